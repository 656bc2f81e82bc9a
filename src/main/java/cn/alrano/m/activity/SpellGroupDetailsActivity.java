/*
 * Shows the details of one group-buy order. On creation it reads a goods id, a group id and a flag
 * from the launching intent, then loads the group from the server through getData. A successful
 * response is parsed into spellGroupBean, which then drives the title layout, the price text, the
 * buttons and result text shown for status "1", "2" or "3", the avatar grid and, for status "3", a
 * countdown. The activity registers with EventBus so two tagged events can reload it. Leaving by
 * the back arrow or the back key posts two events before finishing.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.GroupPersonAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SpellGroupBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 拼团详情
 */
public class SpellGroupDetailsActivity extends BaseShareActivity {
@BindView(R.id.back)
ImageView back;
@BindView(R.id.tv_title)
TextView tvTitle;
@BindView(R.id.paixu)
TextView paixu;
@BindView(R.id.share)
ImageView share;
@BindView(R.id.common_titlebar_main)
LinearLayout commonTitlebarMain;
@BindView(R.id.iv_cv_img_activity)
ImageView ivCvImgActivity;
@BindView(R.id.cv_img_activity)
CardView cvImgActivity;
@BindView(R.id.title)
TextView title;
@BindView(R.id.tv_synopsis)
TextView tvSynopsis;
@BindView(R.id.price)
TextView price;
@BindView(R.id.group_price)
TextView groupPrice;
@BindView(R.id.v_bottom_gone)
View vBottomGone;
@BindView(R.id.tv_order_state)
TextView tvOrderState;
@BindView(R.id.time)
TextView time;
@BindView(R.id.ll_doing)
LinearLayout llDoing;
@BindView(R.id.tv_result)
TextView tvResult;
@BindView(R.id.rc_num)
RecyclerView rcNum;
@BindView(R.id.fl_gotogroup)
FrameLayout flGotogroup;
@BindView(R.id.fl_invite)
FrameLayout flInvite;
@BindView(R.id.fl_send_friendcir)
LinearLayout flSendFriendcir;
@BindView(R.id.ll_invite)
LinearLayout llInvite;
@BindView(R.id.tv_group_probability)
TextView tvGroupProbability;
@BindView(R.id.iv_spell)
ImageView ivSpell;
@BindView(R.id.tv_finish)
TextView tvFinish;


    /**
     * Goods id from the intent; it goes into the request and under two keys of each share map.
     */
    private String gid;
    /**
     * Group id, first taken from the intent and later replaced by refreshNewGroup, so later loads,
     * payment and sharing use the newest value.
     */
    private String group_id;
    /**
     * When true, a formed group (status "1") also shows fl_gotogroup; it comes from the intent and
     * refreshNewGroup forces it to true.
     */
    private boolean isSpecial = false;
    /**
     * Null until the first successful response; the fl_gotogroup click reads its status and gid.
     */
    private SpellGroupBean spellGroupBean;
    /**
     * Created only for status "3"; kept so a reload can cancel the previous timer and onDestroy
     * can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_spellgroupdetails);
        ButterKnife.bind(this);
        // Registering here is what lets refreshDate and refreshNewGroup receive their tagged
        // events.
        EventBus.getDefault().register(this);
        paixu.setVisibility(View.GONE);
        tvTitle.setText("拼团详情");
        // getStringExtra returns null for a missing extra, and that null goes straight into the
        // request map.
        gid = getIntent().getStringExtra("gid");
        group_id = getIntent().getStringExtra("group_id");
        isSpecial = getIntent().getBooleanExtra("isSpecial", false);
        getData(gid, group_id);
    }

    /**
     * Each call builds a new request and a new callback, so the callback's adapter and layout
     * manager start out null on every load; the loading indicator shown here is dismissed on both
     * success and failure.
     */
    private void getData(String gid, String group_id) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "group");
        map.put("_a", "groupInfos");
        map.put("gid", gid);
        map.put("group_id", group_id);

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            private GroupPersonAdapter groupPersonAdapter;
            private GridLayoutManager gridLayoutManager;

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                // A false status only shows the server message in a toast, and the views keep
                // whatever an earlier load set.
                if (respInfo.getStatus()) {
                    ivSpell.setVisibility(View.GONE);
                    spellGroupBean = JSON.parseObject(respInfo.getData(), SpellGroupBean.class);
                    // The title width is 0 until layout, so the measuring waits for a layout pass.
                    title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Once: setText below lays the view out again
                            title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            TextPaint p = title.getPaint();
                            p.setTextSize(title.getTextSize());
                            // Example: a title measuring 420 px in a 360 px wide view will wrap,
                            // so the synopsis gets one line; one measuring 300 px leaves room for
                            // two.
                            float textLength = p.measureText(spellGroupBean.getTitle());
                            if ((int) textLength > title.getWidth()) {
                                tvSynopsis.setMaxLines(1);
                                title.setText(spellGroupBean.getTitle());
                                tvSynopsis.setText(spellGroupBean.getIntro());
                            } else {
                                tvSynopsis.setMaxLines(2);
                                title.setText(spellGroupBean.getTitle());
                                tvSynopsis.setText(spellGroupBean.getIntro());
                            }
                        }
                    });
                    price.setText("单买¥" + spellGroupBean.getPrice());
                    String sum = "¥" + spellGroupBean.getGroup_price();
                    SpannableString spanString = new SpannableString(sum);
                    int color = getResources().getColor(R.color.main_text_color);
                    TextAppearanceSpan span1 = new TextAppearanceSpan(SpellGroupDetailsActivity.this, R.style.style5, color);
                    // The span starts at index 1, so the "¥" at index 0 keeps the view's default
                    // look and only the digits get style5 and the main text color; for "¥39.9"
                    // only "39.9" is styled.
                    spanString.setSpan(span1, 1, sum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupPrice.setTypeface(MyApplication.typeFace2);
                    groupPrice.setText(spanString);
                    // Each of the three status branches builds the adapter and the grid layout
                    // manager that rcNum receives after the branches.
                    if ("1".equals(spellGroupBean.getStatus())) {
                        //已成团
                        tvResult.setVisibility(View.VISIBLE);
                        if (isSpecial) {
                            flGotogroup.setVisibility(View.VISIBLE);
                        } else {
                            flGotogroup.setVisibility(View.GONE);
                        }
                        flInvite.setVisibility(View.VISIBLE);
                        llDoing.setVisibility(View.GONE);
                        tvFinish.setText("完成");
                        flGotogroup.setBackground(ContextCompat.getDrawable(SpellGroupDetailsActivity.this, R.drawable.icon_invitefriends));
                        tvGroupProbability.setVisibility(View.GONE);
                        tvResult.setText("已成团");
                        List<String> avatar = spellGroupBean.getAvatar();
                        // This is the only branch that passes true to the adapter.
                        groupPersonAdapter = new GroupPersonAdapter(SpellGroupDetailsActivity.this, avatar, true);
                        int spanCount;
                        // Columns equal the avatar count, capped at five: 3 avatars give 3 columns
                        // and 8 give 5.
                        if (spellGroupBean.getAvatar().size() <= 5) {
                            spanCount = spellGroupBean.getAvatar().size();
                        } else {
                            spanCount = 5;
                        }
                        gridLayoutManager = new GridLayoutManager(SpellGroupDetailsActivity.this, spanCount);
                    } else if ("2".equals(spellGroupBean.getStatus())) {
                        //拼团失败
                        tvResult.setVisibility(View.VISIBLE);
                        flGotogroup.setVisibility(View.GONE);
                        flInvite.setVisibility(View.VISIBLE);
                        llDoing.setVisibility(View.GONE);
                        tvGroupProbability.setVisibility(View.GONE);
                        tvResult.setTextColor(getResources().getColor(R.color.color_FD6460));
                        tvResult.setText("拼团失败，已自动退款");
                        List<String> avatar = spellGroupBean.getAvatar();
                        groupPersonAdapter = new GroupPersonAdapter(SpellGroupDetailsActivity.this, avatar, false);
                        int spanCount;
                        // One column more than the avatar count while there are five or fewer: 3
                        // avatars give 4 columns and 5 give 6, but 6 or more give 5.
                        if (spellGroupBean.getAvatar().size() <= 5) {
                            spanCount = spellGroupBean.getAvatar().size() + 1;
                        } else {
                            spanCount = 5;
                        }
                        gridLayoutManager = new GridLayoutManager(SpellGroupDetailsActivity.this, spanCount);
                    } else if ("3".equals(spellGroupBean.getStatus())) {
                        //拼团中
                        tvResult.setVisibility(View.GONE);
                        // Members of the group see the invite row; anyone else sees the join
                        // button, and the probability text is hidden.
                        if (spellGroupBean.isIn_it()) {
                            flGotogroup.setVisibility(View.GONE);
                            llInvite.setVisibility(View.VISIBLE);
                        } else {
                            flGotogroup.setVisibility(View.VISIBLE);
                            llInvite.setVisibility(View.GONE);
                            tvGroupProbability.setVisibility(View.GONE);
                        }
                        List<String> avatar = spellGroupBean.getAvatar();
                        groupPersonAdapter = new GroupPersonAdapter(SpellGroupDetailsActivity.this, avatar, false);
                        int spanCount;
                        if (spellGroupBean.getAvatar().size() <= 5) {
                            spanCount = spellGroupBean.getAvatar().size() + 1;
                        } else {
                            spanCount = 5;
                        }
                        gridLayoutManager = new GridLayoutManager(SpellGroupDetailsActivity.this, spanCount);
                        tvOrderState.setTypeface(MyApplication.typeFace2);
                        tvOrderState.setText(spellGroupBean.getRemine() + "");
                        // The product logo is loaded only in this branch.
                        Glide.with(SpellGroupDetailsActivity.this).load(spellGroupBean.getLogo()).into(ivCvImgActivity);
                        // expire_time is in seconds, so it is scaled to milliseconds before the
                        // current time is subtracted; an expiry 90 s ahead gives 90000. A
                        // non-numeric value makes parseLong throw NumberFormatException.
                        long timeLimit = Long.parseLong(spellGroupBean.getExpire_time()) * 1000 - System.currentTimeMillis();
                        // The EventBus subscribers can run getData again, so an older timer is
                        // cancelled first; otherwise two timers would both write to time.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Ticks every 50 ms. onFinish writes the zero format, so the display ends
                        // at zero rather than at the value of the last tick.
                        countDownTimer = new CountDownTimer(timeLimit, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                time.setTypeface(MyApplication.typeFace2);
                                time.setText(TimeUtils.getTimeShort2(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                time.setTypeface(MyApplication.typeFace2);
                                time.setText(TimeUtils.getTimeShort2(0));
                            }
                        };
                        countDownTimer.start();
                    }

                    // Applied after the branches because each branch only prepares the adapter and
                    // the layout manager.
                    rcNum.setLayoutManager(gridLayoutManager);
                    rcNum.setAdapter(groupPersonAdapter);

                } else {
                    ToastUtils.show(SpellGroupDetailsActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // On failure the loading indicator is dismissed and nothing else changes; no
                // message is shown.
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.back, R.id.fl_gotogroup, R.id.fl_invite, R.id.fl_send_friendcir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                EventBus.getDefault().post("", "PayResult");
                EventBus.getDefault().post("", "PayResult1");
                finish();
                break;
            case R.id.fl_gotogroup:
                // Reads spellGroupBean, so it depends on an earlier successful load. For status
                // "1" it closes the screen just like the back arrow; otherwise it opens payment
                // for this goods id and group.
                if ("1".equals(spellGroupBean.getStatus())) {
                    //已成团 点击 查看拼团
                    EventBus.getDefault().post("", "PayResult");
                    EventBus.getDefault().post("", "PayResult1");
                    finish();
                } else {
                    //点击立即参团
                    GoUtils.gotoPay(SpellGroupDetailsActivity.this, spellGroupBean.getGid() + "", "1", group_id, true);
                }
                break;
            case R.id.fl_invite:
                //点击邀请好友
                HashMap<String, String> map = new HashMap<>();
                // The invite and friend-circle cases build the same four entries and differ only
                // in the second argument passed to customShara.
                map.put("goods_id", gid);
                map.put("type", "200");
                map.put("group_id", group_id);
                map.put("id", gid);
                customShara(map, 1);
                break;
            case R.id.fl_send_friendcir:
                //点击发送朋友圈
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("goods_id", gid);
                map1.put("id",gid);
                map1.put("type", "200");
                map1.put("group_id", group_id);
                customShara(map1, 2);

                break;
        }
    }

    /**
     * Overrides the BaseShareActivity hook with an empty body.
     */
    @Override
    public void finishShare() {

    }

    /**
     * Reloads with the current ids; the payload is ignored.
     */
    @Subscriber(tag="groupPayResult")
    public void refreshDate(String a){
        // Called from an EventBus post tagged "groupPayResult".
        getData(gid,group_id);
    }

    @Subscriber(tag = "refresh")
    public void refreshNewGroup(String group_id) {
        // The parameter shadows the field, so this.group_id is needed to store the new group
        // before reloading.
        isSpecial = true;
        this.group_id = group_id;
        getData(gid, group_id);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same two events as the back arrow and finishes, then still passes
        // the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按下的是BACK键
            EventBus.getDefault().post("", "PayResult");
            EventBus.getDefault().post("", "PayResult1");
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the 50 ms ticks from writing to the time view once the activity is
        // destroyed.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

}
