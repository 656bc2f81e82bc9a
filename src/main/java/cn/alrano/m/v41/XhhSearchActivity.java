/*
 * Runs a keyword search screen. The text field keeps searchWord current on every edit, and the
 * search button hides the keyboard and posts that word to the server. The data in a successful
 * reply is parsed as JSON, and its module_data array becomes section models that a new section
 * adapter shows in the list. ButterKnife must bind the views in onCreate before init touches the
 * text field.
 */
package cn.alrano.m.v41;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XhhSearchActivity extends BaseActivity implements TextWatcher , TextView.OnEditorActionListener {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.goback)
    FrameLayout goback;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Copy of the text field's content, refreshed by afterTextChanged and onEditorAction;
     * fetchData sends no request while it is null or empty.
     */
    private String searchWord;
    private List<XhhBuySearchSectionModel> sections = new ArrayList<>();
    XhhBuySearchSectionAdapter sectionAdapter;
    @BindView(R.id.list)
    RecyclerView recyclerView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhh_search);
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        etSearch.requestFocus();
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
    }

    /**
     * The search button hides the keyboard before it requests, so the soft keyboard does not cover
     * the results; the back button closes the screen.
     */
    @OnClick({R.id.tv_search, R.id.goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                hideKeyboard();
                fetchData();
                break;
            case R.id.goback:
                finish();
                break;
            default:
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Expects the parsed reply to carry a module_data array, and each of its elements becomes one
     * section. An empty array returns before updateViews, so the list already on screen is not
     * replaced.
     */
    private void prepareDataUsing(JSONObject jsonObject) {

        JSONArray sectionsArray = jsonObject.getJSONArray("module_data");

        sections = JSON.parseArray(sectionsArray.toString(),XhhBuySearchSectionModel.class);

        Log.d("","");

        if (sections.size() == 0) {
            return;
        }

        updateViews();

    }

    /**
     * Builds a new layout manager and adapter on each search that returns results, and hands the
     * adapter its sections before attaching it.
     */
    private void updateViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        sectionAdapter = new XhhBuySearchSectionAdapter(this);

        sectionAdapter.setSections(sections);

        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * Posts _c=search, _a=searchV4 and the keyword. Both callbacks dismiss the loading indicator
     * shown here. On success, a false status leaves the screen unchanged; on failure, the message
     * is toasted only when it is non-empty.
     */
    private void fetchData() {
        if (TextUtils.isEmpty(searchWord)) {
            Toast.makeText(this, "请输入搜索的关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading();

        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("_c", "search");
        postMap.put("_a", "searchV4");
        postMap.put("keywords", searchWord);

        sendRetrofitPost(postMap, new MyHttpRequestCallBack<MyHttpInfo>() {


            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                try {
                    if (respInfo.getStatus()) {
                        JSONObject jo = JSON.parseObject(respInfo.getData());
                        prepareDataUsing(jo);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, deletions included, so searchWord matches the field; clearing the
     * field leaves it empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        searchWord = s.toString();
        Log.d("","");
    }

    /**
     * Handles the keyboard's search key by hiding the keyboard and rereading the field into
     * searchWord. A toast appears only when both the text and the hint are empty. Returning true
     * marks the action as handled; any other action returns false and gets the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            hideKeyboard();
            searchWord = etSearch.getText().toString();
            if ("".equals(searchWord) && TextUtils.isEmpty(etSearch.getHint())) {
                Toast.makeText(this, "请输入搜索的字", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
