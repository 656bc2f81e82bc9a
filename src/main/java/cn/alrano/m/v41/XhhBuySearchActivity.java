/*
 * Searches the user's purchased content and shows the results as one flat list. The keyboard
 * search action sets the keyword and resets paging. fetchData posts the request. prepareDataUsing
 * turns each returned section into a header row, item rows and a footer row for CommonListHelper
 * to show. Pull-to-refresh reloads page 1, and load-more requests the next page. The fields page,
 * isFirstPage, sections and searchWord are shared across these callbacks and are read again when a
 * response arrives.
 */
package cn.alrano.m.v41;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewhelper.CommonListHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 搜索已购中内容页面
public class XhhBuySearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.clear)
    ImageView clear;

    XhhBuySearchSectionAdapter sectionAdapter;

    /**
     * The page number and isFirstPage are always set together. isFirstPage decides whether header
     * and footer rows are built and whether module_type is sent.
     */
    private int page;
    private boolean isFirstPage;
    /**
     * Replaced by each response. The last section's isNext and module_type drive load-more.
     */
    private List<XhhBuySearchSectionModel> sections = new ArrayList<>();
    private List<CommonViewEntity> commonList = new ArrayList<>();
    public CommonListHelper commonListHelper; // 通用列表帮助类变量

    private String searchWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhh_buy_search);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Starts on page 1. No request is sent here; the first search waits for the keyboard search
     * action.
     */
    private void init() {
        isFirstPage = true;
        page = 1;

        // 默认获取输入焦点
        etSearch.requestFocus();

        // 设置字段监听
        etSearch.addTextChangedListener(this);
        // 设置软键盘搜索按钮监听
        etSearch.setOnEditorActionListener(this);

        // 初始化通用列表帮助类
        commonListHelper = new CommonListHelper(activity);

        // 设置刷新监听器
        commonListHelper.setRefreshListener(new CommonListHelper.MyRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses the current searchWord from page 1.
                page = 1;
                isFirstPage = true;
                fetchData(true);
            }
        });

        // 设置加载更多监听器
        commonListHelper.setLoadMoreListener(new CommonListHelper.MyLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request; onFailure steps it back if the load fails.
                page++;
                isFirstPage = false;
                fetchData(false);
            }
        });
    }

    @OnClick({R.id.clear, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                handleClearTextField();
                break;
            case R.id.tv_back:
                handleGoBack();
                break;
        }
    }

    /**
     * Clearing empties searchWord too. afterTextChanged then hides the clear button.
     */
    private void handleClearTextField() {
        etSearch.requestFocus();
        etSearch.setText("");
        searchWord = "";
    }

    private void handleGoBack() {
        // 先隐藏掉键盘
        hideKeyboard();
        finish();// 直接结束此页面
    }

    // 隐藏掉键盘
    private void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        // Takes the window token from whichever view currently holds focus.
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Flattens the response's module_data sections into rows. Views 20, 21 and 22 are the header,
     * item and footer view types the list helper draws.
     */
    private void prepareDataUsing(JSONObject obj) {
        sections = JSON.parseArray(obj.getJSONArray("module_data").toString(), XhhBuySearchSectionModel.class);
        // No sections means nothing matched. The list is cleared and the empty view is shown, with
        // no load-more offered.
        if (sections.size() == 0) {
            commonList.clear();
            commonListHelper.onLoadDataAfter(commonList, false, 2);
            commonListHelper.showContentOrEmpty(R.drawable.xhh_content_empty, "没有在已购中找到相关的内容");
            return;
        }
        commonList.clear();
        for (int i = 0; i < sections.size(); i++) {
            XhhBuySearchSectionModel sectionModel = sections.get(i);
            // 只有刚刚进入搜索页才有section标题栏，上拉加载更多时不需要
            if (isFirstPage == true) {
                BuySearchHeaderEntity headerEntity = new BuySearchHeaderEntity();
                headerEntity.setViewType(20);
                headerEntity.setName(sectionModel.getName());
                commonList.add(headerEntity);
            }
            for (int j = 0; j < sectionModel.getList().size(); j++) {
                XhhBuySearchItemModel model = sectionModel.getList().get(j);
                BuySearchItemEntity itemEntity = new BuySearchItemEntity();
                itemEntity.setViewType(21);
                itemEntity.setLogo(model.getLogo());
                itemEntity.setTitle(model.getTitle());
                itemEntity.setDesc(model.getIntro());
                itemEntity.setComment(model.getComment());
                itemEntity.setKeyword(searchWord);
                itemEntity.setRedirectType(model.getRedirect_type());
                itemEntity.setRedirectContent(model.getRedirect_content());
                itemEntity.setModuleType(sectionModel.getModule_type());
                // For example, with two sections of 2 and 3 items, only item 2 of section 1 is
                // marked last. The final item of the final section is not.
                if (j == (sectionModel.getList().size() - 1) && i != (sections.size() - 1)) {
                    //同一个section最后一个item且不是最后一个section时，标记为最后一个（隐藏分割线）
                    itemEntity.setLast(true);
                } else {
                    itemEntity.setLast(false);
                }
                commonList.add(itemEntity);
            }
            // 只有第一页才添加footer
            if (isFirstPage) {
                BuySearchFooterEntity footerEntity = new BuySearchFooterEntity();
                footerEntity.setViewType(22);
                // Only the footer of the final section is marked last, which hides it there.
                if (i == (sections.size() - 1)) {
                    footerEntity.setLast(true);
                } else {
                    footerEntity.setLast(false);
                }
                commonList.add(footerEntity);
            }
        }
        // Reached only with at least one section, which updateViews relies on when it reads the
        // last element.
        updateViews();
    }

    // 更新页面
    private void updateViews() {
        // The last section's isNext flag decides whether the helper still offers load-more.
        boolean isVaild = sections.get(sections.size() - 1).isNext();
        commonListHelper.onLoadDataAfter(commonList, isVaild, 2);

        // 只有没有数据时显示“缺省”视图
        commonListHelper.showContentOrEmpty(R.drawable.xhh_content_empty, "没有在已购中找到相关的内容");
    }

    /**
     * Sends one search request for the current page and keyword. The callback either rebuilds the
     * list or rolls back the paging state.
     */
    private void fetchData(final boolean firstPage) {
        // A true result from the helper aborts the request before loading is shown.
        if (commonListHelper.onLoadDataBefore(firstPage)) {
            return;
        }

        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "search");
        map.put("_a", "searchV4");
        map.put("type", "4"); // 搜索所有已购
        map.put("page", String.valueOf(page));
        map.put("keywords", searchWord);

        if (!isFirstPage) {
            // Later pages ask only for the module type of the last section received, so load-more
            // continues the final section of the previous page.
            map.put("module_type", sections.get(sections.size() - 1).getModule_type());
        }
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Loading is dismissed before parsing. A false status, or an exception while
                // parsing or building the list, ends as a failure with the server's message.
                activity.dismissLoading();
                try {
                    if (respInfo.getStatus()) {
                        JSONObject data = JSON.parseObject(respInfo.getData());
                        prepareDataUsing(data);
                        return;
                    }
                } catch (Exception e) {
                }
                onFailure(null, respInfo.getMsg());
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!firstPage) {
                    // Gives the page back, so the next pull-up asks for the same page again.
                    page--;
                }
                // Frees the list helper, so a refresh or a new search can run; a failed first
                // page offers no load-more.
                commonListHelper.onLoadDataAfter(null, !firstPage, 2);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit updates searchWord but starts no search. The new word applies on the next
        // search action, refresh or load-more.
        searchWord = editable.toString();
        if (TextUtils.isEmpty(searchWord)) {
            clear.setVisibility(View.INVISIBLE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }

    // 设置软键盘搜索按钮监听
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 先隐藏掉键盘
            hideKeyboard();
            searchWord = etSearch.getText().toString();
            // An empty box only shows a hint toast, so the server is never asked with no keyword.
            if (!"".equals(searchWord)) {
                page = 1;
                isFirstPage = true;
                fetchData(true);
            } else {
                Toast.makeText(this, "请输入搜索的字", Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes the search action; other actions fall through to the default
            // handling.
            return true;
        }
        return false;
    }
}
