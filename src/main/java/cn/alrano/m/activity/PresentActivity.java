/*
 * Shows a goods activity page and lets the user type a short phrase that goes into a share
 * request. onCreate reads the activity, goods and record ids from the intent extras, wires the
 * text box listeners and then calls getData, which fills the page from the server response and
 * stores it in activePageBean. The hint, the character counter and the keyboard handlers all read
 * activePageBean, so until the response arrives the hint is not restored. The share buttons
 * collect the ids, the stored uid and the trimmed phrase into a map for customShara.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.ActivePageBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.SoftKeyboardStateWatcher;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class PresentActivity extends BaseShareActivity implements TextWatcher, TextView.OnEditorActionListener, SoftKeyboardStateWatcher.SoftKeyboardStateListener {

    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.fl_bg_no)
    FrameLayout flBgNo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_cv_img_activity)
    ImageView ivCvImgActivity;
    @BindView(R.id.cv_img_activity)
    CardView cvImgActivity;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_text)
    EditText tvText;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.wx_shara)
    LinearLayout wxShara;
    @BindView(R.id.friends_share)
    LinearLayout friendsShare;


    /**
     * Copied from the intent extras in onCreate; each share request sends them back unchanged.
     */
    private String aid;
    private String gid;
    private String id;
    private ActivePageBean activePageBean;


    /**
     * 记录软键盘状态
     */
    private SoftKeyboardStateWatcher softKeyboardStateHelper;

    /**
     * The sequence passed to beforeTextChanged, read by afterTextChanged to test the length
     * against charMaxNum.
     */
    private CharSequence temp;
    /**
     * Limit on phrase length; onTextChanged writes the same 90 into the counter as a fixed string,
     * so both must change together.
     */
    private final int charMaxNum = 90;
    private int editStart;
    private int editEnd;
    /**
     * True while the previous edit went over the limit, so the warning toast shows once per
     * overflow rather than on every extra key.
     */
    private boolean isMaxNum;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_present);
        ButterKnife.bind(this);

        // The "no content" layer stays on screen until getData succeeds.
        llContent.setVisibility(View.GONE);
        flBgNo.setVisibility(View.VISIBLE);

        // getExtras() must be non-null and hold String values under these keys, or the cast fails.
        aid = (String) getIntent().getExtras().get("aid");
        gid = (String) getIntent().getExtras().get("gid");
        id = (String) getIntent().getExtras().get("id");
        String name = (String) getIntent().getExtras().get("name");
        tvText.addTextChangedListener(this);
        tvText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // A blank space replaces the hint while editing; losing focus puts the server
                // phrase back, if the page data has loaded.
                if (isFocus) {
                    tvText.setHint(" ");
                } else {
                    if (null != activePageBean) {
                        tvText.setHint(activePageBean.getPhrase());

                    }
                }
            }
        });
        // The watcher calls onSoftKeyboardClosed below, so hiding the keyboard also clears the
        // focus and restores the hint.
        softKeyboardStateHelper = new SoftKeyboardStateWatcher(tvText);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
        tvText.setHorizontallyScrolling(false);
        tvText.setOnEditorActionListener(this);
        pageTitle.setText(name);
        getData(aid, gid);
    }


    /**
     * Posts the user/getActivityInfosOfGoods request with gid and aid; both callbacks dismiss the
     * loading view started here, and the content layout appears only when the response status is
     * true.
     */
    private void getData(String aid, String gid) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "getActivityInfosOfGoods");
        map.put("gid", gid);
        map.put("aid", aid);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                boolean status = respInfo.getStatus();
                if (status) {
                    llContent.setVisibility(View.VISIBLE);
                    flBgNo.setVisibility(View.GONE);
                    // The response data string is parsed as JSON into the bean that the hint logic
                    // elsewhere depends on.
                    activePageBean = JSON.parseObject(respInfo.getData(), ActivePageBean.class);
                    title.setText(activePageBean.getTitle());
                    if (null != activePageBean) {
                        tvText.setHint(activePageBean.getPhrase());
                    }
                    text.setText(activePageBean.getRules());
                    // The same placeholder is used while loading and when the image fails.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
                    Glide.with(PresentActivity.this).load(activePageBean.getImg()).apply(options).into(ivCvImgActivity);
                    tvSynopsis.setText(activePageBean.getIntro_text());
                } else {
                    // On a false status, or in onFailure, the content stays hidden and a toast
                    // shows the server message or a fixed text.
                    flBgNo.setVisibility(View.VISIBLE);
                    ToastUtils.show(PresentActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                flBgNo.setVisibility(View.VISIBLE);
                ToastUtils.show(PresentActivity.this, "获取失败");
            }
        });
    }


    /**
     * Both share buttons send an identical map with type "100"; only the second argument of
     * customShara differs, 1 or 2.
     */
    @OnClick({R.id.back, R.id.wx_shara, R.id.friends_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wx_shara:
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("type", "100");
                map.put("aid", aid);
                map.put("gid", gid);
                // The uid saved in the "user" preferences, with "" when none is stored.
                map.put("fid", (String) SpUtils.get(activity, "uid", "", "user"));
                map.put("phrase", tvText.getText().toString().trim());
                customShara(map, 1);


                break;
            case R.id.friends_share:
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", id);
                hashMap.put("type", "100");
                hashMap.put("aid", aid);
                hashMap.put("gid", gid);
                hashMap.put("fid", (String) SpUtils.get(activity, "uid", "", "user"));
                hashMap.put("phrase", tvText.getText().toString().trim());
                customShara(hashMap, 2);
                break;
        }
    }

    /**
     * No action is taken here once a share finishes.
     */
    @Override
    public void finishShare() {

    }

    /**
     * 输入框变化监听
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Kept so afterTextChanged can check the length after the edit has been applied.
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Puts the hint back once the box is emptied, for example after deleting every character.
        if (s.length() == 0) {
            if (null != activePageBean) {
                tvText.setHint(activePageBean.getPhrase());
            }
        }
        // Example: 12 characters shows "12/90".
        num.setText(s.length() + "/90");
    }

    @Override
    public void afterTextChanged(Editable s) {
        editStart = tvText.getSelectionStart();
        editEnd = tvText.getSelectionEnd();
        // Example: at 90 characters, typing one more gives 91 > 90. The toast shows only if
        // isMaxNum was false, then the character just before the cursor is removed and the cursor
        // is put back at the position it had.
        if (temp.length() > charMaxNum) {
            if (!isMaxNum) {
                Toast.makeText(this, "你输入的字数已经超过了限制！", Toast
                        .LENGTH_SHORT).show();
            }
            isMaxNum = true;
            s.delete(editStart - 1, editEnd);
            int tempSelection = editStart;
            tvText.setText(s);
            tvText.setSelection(tempSelection);
        } else {
            isMaxNum = false;
        }
    }

    /**
     * 软键盘状态处理
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press while the box has focus only drops the focus and is consumed by
        // returning true; a later press reaches the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监听按键
            if (tvText.hasFocus()) {
                tvText.clearFocus();
                if (tvText.getText().toString().trim().length() == 0) {
                    if (null != activePageBean) {
                        tvText.setHint(activePageBean.getPhrase());
                    }
                }
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

    }

    @Override
    public void onSoftKeyboardClosed() {
        // Runs when the watcher reports the keyboard closed; an empty or whitespace-only phrase
        // gets the server hint back.
        tvText.clearFocus();
        if (tvText.getText().toString().trim().length() == 0) {
            if (null != activePageBean) {
                tvText.setHint(activePageBean.getPhrase());
            }
        }
    }

    /**
     * Only the IME "done" action is handled: focus is cleared, the hint restored if the text is
     * blank, and the keyboard hidden.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //隐藏键盘
            tvText.clearFocus();
            if (tvText.getText().toString().trim().length() == 0) {
                if (null != activePageBean) {
                    tvText.setHint(activePageBean.getPhrase());
                }
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the action to the editor's default handling as well.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate, pairing the add and remove calls.
        softKeyboardStateHelper.removeSoftKeyboardStateListener(this);
    }
}
