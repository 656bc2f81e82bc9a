/*
 * Shows the lessons of one interaction. It reads interactionId and gid from the launching intent
 * and posts a getLessons request; on success it fills the RecyclerView, an optional title line and
 * a header image. On API 23 and up, a scroll listener fades a white top bar in through
 * setSystemBarAlpha and switches the status bar tint and close icon once isWhite is set. onResume
 * reloads the list whenever a saved token exists, except while isfirst marks the onCreate request
 * of a logged-in user as still pending. An "isLogin" event carrying false closes the screen.
 */
package cn.alrano.m.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.AnswerListAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AnswerListBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

public class AnswerListActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.slv_list)
    ScrollView slvList;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.rc_answerlist)
    RecyclerView rcAnswerlist;
    @BindView(R.id.tv_shownum)
    TextView tvShownum;
    @BindView(R.id.bg)
    ImageView bg;
    /**
     * mDistance holds the last vertical scroll offset; maxDistance scales it into the alpha passed
     * to setSystemBarAlpha.
     */
    int mDistance = 0;
    int maxDistance = 255;
    private String gid;
    private boolean isWhite;
    private String interactionId;
    /**
     * Set only when the user is logged in at creation, and cleared by either callback of getData,
     * so onResume skips just the duplicate request.
     */
    private boolean isfirst = false;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_answerlist);
        ButterKnife.bind(this);
         if (isLogin()) {
            isfirst = true;
        }
        tvShownum.setVisibility(View.GONE);
        bg.setVisibility(View.VISIBLE);
        // The status bar starts transparent, matching the alpha 0 applied below.
        tintManager.setStatusBarTintResource(R.color.transparent);
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(this);
        // The list itself is told not to scroll; the page scrolls through slvList, whose listener
        // drives the bar fade.
        manager.setScrollEnabled(false);
        rcAnswerlist.setLayoutManager(manager);
        interactionId = getIntent().getStringExtra("interactionId");
        gid = getIntent().getStringExtra("gid");
        getData(interactionId, gid);
        setSystemBarAlpha(0);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the bar
        // stays transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            slvList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    mDistance = scrollY;
                    // Since maxDistance is 255, alpha comes out at about scrollY, e.g. scrollY 300
                    // gives an alpha near 300; values above 255 are allowed because
                    // setSystemBarAlpha treats 460 as fully opaque. Negative offsets from
                    // overscroll are clamped to 0.
                    int alpha = (int) (mDistance * 1.0f / maxDistance * 255);
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    // isWhite still holds the result of the previous setSystemBarAlpha call, so
                    // the tint and icon switch one scroll event after the background turns fully
                    // white.
                    if (!isWhite) {
                        tintManager.setStatusBarTintResource(R.color.transparent);
                        ivClose.setImageDrawable(getResources().getDrawable(R.drawable.backwhiteh));
                    } else {
                        tintManager.setStatusBarTintResource(R.color.color_473732);
                        ivClose.setImageDrawable(getResources().getDrawable(R.drawable.goback));

                    }
                    setSystemBarAlpha(alpha);
                }
            });
        }

    }

    /**
     * Both callbacks clear isfirst, so a later onResume may reload whether this request succeeded
     * or failed.
     */
    private void getData(String interaction_id, final String gid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "interaction");
        map.put("_a", "getLessons");
        map.put("interaction_id", interaction_id);
        map.put("gid", gid);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                isfirst=false;
                if (respInfo.getStatus()) {
                    bg.setVisibility(View.GONE);
                    AnswerListBean bean = JSON.parseObject(respInfo.getData(), AnswerListBean.class);
                    // The title line is shown only when angle_title is non-empty; otherwise it
                    // stays hidden, as set in onCreate.
                    if (!TextUtils.isEmpty(bean.getAngle_title())) {
                        tvShownum.setVisibility(View.VISIBLE);
                        tvShownum.setText(bean.getAngle_title());
                    } else {
                        tvShownum.setVisibility(View.GONE);
                    }
                    // Every successful load, including each reload from onResume, installs a new
                    // adapter built from the fresh list.
                    rcAnswerlist.setAdapter(new AnswerListAdapter(AnswerListActivity.this, bean.getLessons_list(), gid));
                    Glide.with(AnswerListActivity.this).load(bean.getBanner()).into(ivHeader);
                } else {
                    ToastUtils.show(AnswerListActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                isfirst=false;
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_shownum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_shownum:
                break;
        }
    }

    /**
     * Maps the scroll alpha to the background's opacity through an integer percentage: alpha 230
     * gives i = 230*100/460 = 50 and i1 = 50*255/100 = 127. At 460 or above the bar is opaque
     * white and isWhite is set.
     */
    private void setSystemBarAlpha(int alpha) {
        if (alpha >= 460) {
            isWhite = true;
            flBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else {
            isWhite = false;
            int i = alpha * 100 / 460;
            int i1 = i * 255 / 100;
            flBg.setBackgroundColor(Color.argb(i1, 255, 255, 255));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, so the list reflects changes made elsewhere, but
        // only when a non-empty token is saved.
        if (!isfirst) {
            String token = (String) SpUtils.get(activity, "token", "", "token");
            if (!TextUtils.isEmpty(token)) {
                getData(interactionId, gid);
            }
        }
    }

    /**
     * Receives the "isLogin" event through org.simple.eventbus; a logout closes this screen, and a
     * login leaves it open.
     */
    @Subscriber(tag = "isLogin")
    public void isLogin(boolean isLogin) {
        if (!isLogin) {
            finish();
        }
    }
}
