/*
 * Shows a goods activity page together with its award progress and lets the user type a phrase to
 * include in a share request. onCreate reads the ids from the intent, sets up the user list with a
 * non-scrolling layout manager and the text box listeners, then calls getData. A successful
 * response is parsed into activePageBean, which fills the page, the received and remaining counts
 * and the list adapter. The hint, counter and keyboard handlers read activePageBean afterwards.
 * The two share buttons build the same map for customShara, differing only in its second argument.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.PresentAdpater;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.ActivePageBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.views.SoftKeyboardStateWatcher;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class PresentNToOneActivity extends BaseShareActivity implements TextWatcher, TextView.OnEditorActionListener, SoftKeyboardStateWatcher.SoftKeyboardStateListener {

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
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_user)
    RecyclerView rcUser;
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
     * Read from the intent extras in onCreate and sent back unchanged with every share request.
     */
    private String aid;
    private String gid;
    private String id;

    /**
     * Reports keyboard open and close for tvText; onDestroy removes the listener added in
     * onCreate.
     */
    private SoftKeyboardStateWatcher softKeyboardStateHelper;

    /**
     * The sequence given to beforeTextChanged; afterTextChanged compares its length with
     * charMaxNum.
     */
    private CharSequence temp;
    /**
     * Phrase length limit; the counter text in onTextChanged spells out the same 90 separately.
     */
    private final int charMaxNum = 90;
    private int editStart;
    private int editEnd;
    /**
     * Set while the text is over the limit so the warning toast shows only once per overflow.
     */
    private boolean isMaxNum;

    private ActivePageBean activePageBean;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_presentntoone);
        ButterKnife.bind(this);

        // The content stays hidden behind the "no content" layer until getData succeeds.
        llContent.setVisibility(View.GONE);
        flBgNo.setVisibility(View.VISIBLE);

        // Sets the status bar tint to the transparent colour resource through tintManager.
        tintManager.setTintColor(getResources().getColor(R.color.transparent));


        // getExtras() must be non-null and the values must be Strings, or the cast throws.
        aid = (String) getIntent().getExtras().get("aid");
        gid = (String) getIntent().getExtras().get("gid");
        id = (String) getIntent().getExtras().get("id");
        String name = (String) getIntent().getExtras().get("name");

        tvText.addTextChangedListener(this);

        // Scrolling on the user list is turned off with setScrollEnabled(false).
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setScrollEnabled(false);
        rcUser.setLayoutManager(scrollLinearLayoutManager);


        tvText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {

                // While focused the hint is a single space; on losing focus the server phrase
                // comes back once the page data is loaded.
                if (isFocus) {
                    tvText.setHint(" ");
                } else {
                    if (null != activePageBean) {
                        tvText.setHint(activePageBean.getPhrase());
                    }
                }
            }
        });
        // Closing the keyboard reaches onSoftKeyboardClosed, which clears the focus and restores
        // the hint.
        softKeyboardStateHelper = new SoftKeyboardStateWatcher(tvText);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
        tvText.setHorizontallyScrolling(false);
        tvText.setOnEditorActionListener(this);


        pageTitle.setText(name);
        getData(aid, gid);
    }


    /**
     * Posts user/getActivityInfosOfGoods with gid and aid; both callbacks dismiss the loading
     * view, and only a true status shows the content.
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
                    // The JSON data string becomes the bean that every hint restore in this class
                    // checks for null.
                    activePageBean = JSON.parseObject(respInfo.getData(), ActivePageBean.class);
                    title.setText(activePageBean.getTitle());
                    if (null != activePageBean) {
                        tvText.setHint(activePageBean.getPhrase());
                    }
                    text.setText(activePageBean.getRules());
                    // One drawable serves as both placeholder and error image.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
                    Glide.with(PresentNToOneActivity.this).load(activePageBean.getImg()).apply(options).into(ivCvImgActivity);
                    tvSynopsis.setText(activePageBean.getIntro_text());
                    // The award list supplies the received count, the remaining count and the
                    // entries passed to PresentAdpater.
                    tvReceive.setText(activePageBean.getAward_list().getFriend_num());
                    tvSurplus.setText(activePageBean.getAward_list().getLack_num());
                    PresentAdpater adpater = new PresentAdpater(PresentNToOneActivity.this, activePageBean.getAward_list().getList());
                    rcUser.setAdapter(adpater);
                } else {
                    // On a false status the server message is shown; onFailure shows a fixed text
                    // instead. In both cases the content stays hidden.
                    flBgNo.setVisibility(View.VISIBLE);
                    ToastUtils.show(PresentNToOneActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                flBgNo.setVisibility(View.VISIBLE);
                ToastUtils.show(PresentNToOneActivity.this, "获取失败");
            }
        });
    }


    /**
     * Both share cases build the same map with type "100" and the trimmed phrase; they differ only
     * in passing 1 or 2 to customShara.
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
                // The saved uid from the "user" preferences, or "" if none is stored.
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
     * Nothing happens after a share completes.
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
        // Stored so afterTextChanged can measure the text after the change.
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied box gets the server phrase back as its hint.
        if (s.length() == 0) {
            if (null != activePageBean) {
                tvText.setHint(activePageBean.getPhrase());
            }
        }
        // Example: 45 characters reads "45/90".
        num.setText(s.length() + "/90");
    }

    @Override
    public void afterTextChanged(Editable s) {
        editStart = tvText.getSelectionStart();
        editEnd = tvText.getSelectionEnd();
        // Example: typing a 91st character gives 91 > 90. The toast shows only if isMaxNum was
        // false, the character before the cursor is deleted, the text is set again and the cursor
        // returns to its saved start.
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
        // Back with the box focused only clears the focus and returns true, so the screen stays
        // open; otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监听按键
            if (tvText.hasFocus()) {
                tvText.clearFocus();
                if (tvText.getText().toString().trim().length() == 0) {
                    if (null != activePageBean) {
                        tvText.setHint(activePageBean.getPhrase());
                    }
                }
                // Consuming the event keeps the activity from closing on this press.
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
        // Called by the watcher when the keyboard closes; a blank phrase gets the hint again.
        tvText.clearFocus();
        if (tvText.getText().toString().trim().length() == 0) {
            if (null != activePageBean) {
                tvText.setHint(activePageBean.getPhrase());
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the IME "done" action is handled: focus is cleared, the hint is restored if the
        // text is blank, and the keyboard is hidden.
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
        // Returning false lets the editor's default handling run too.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addSoftKeyboardStateListener call in onCreate.
        softKeyboardStateHelper.removeSoftKeyboardStateListener(this);
    }
}
