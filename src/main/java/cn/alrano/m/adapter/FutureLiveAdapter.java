/*
 * Renders upcoming live lessons from a fastjson JSONArray. The row whose "today" is 1 gets a
 * closable tip, a live icon and two active buttons, while the other rows get greyed buttons.
 * Tapping the begin button opens a confirmation dialog, and confirming posts updateLiveSite
 * through swiLive. On success, refresh reloads the list and flips isLive. The channel id, LiveInfo
 * and isLive fields are written by getView and refresh and read by the click handlers, so they
 * reflect the last today row bound or fetched.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * @ClassName: FutureLiveAdapter
 * @Description: 即将直播Adapter
 */
public class FutureLiveAdapter extends BaseAdapter {
    private Context context;
    private JSONArray list;
    private int width, height;
    /**
     * getView sets this true for a today row with live_status 1, and refresh inverts it after each
     * successful switch.
     */
    private boolean isLive = false;//当前直播状态
    /**
     * Read by the confirm button when the dialog is accepted, not captured per row.
     */
    private String live_channal_id = "";//直播课频道ID
    private String tip;//提示
    private BounceTopEnter mBasIn;
    private SlideBottomExit mBasOut;
    /**
     * Passed to the live screen by both the enter button and refresh.
     */
    private LiveInfo live_info;//当天直播的信息

    public FutureLiveAdapter(Activity context, JSONArray list) {
        this.context = context;
        this.list = list;
        int[] params = CommonUtils.getWindowParams(context);
        width = params[0];
    }

    public void setData(JSONArray list) {
        // Swaps the array without notifying the view.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null array yields zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The row is turned to a string and parsed again as a JSONObject. getIntValue returns 0
        // for a missing key, so a row without "today" is treated as not today.
        JSONObject itemjob = JSON.parseObject(list.get(position).toString());
        String channel_type = itemjob.getString("channel_type");
        String lesson_title = itemjob.getString("lesson_title");
        String live_time = itemjob.getString("live_time");
        String title = itemjob.getString("title");
        int today = itemjob.getIntValue("today");
        final int live_status = itemjob.getIntValue("live_status");//直播状态 0结束 1 开始

        // Each call inflates a fresh row, so listeners and colours set below never carry over from
        // another item.
        View view = LayoutInflater.from(context).inflate(R.layout.futurelive_child_item, null);

        final RelativeLayout rl_show_tip = CommonUtils.initHolder(R.id.rl_show_tip, view);//显示提示，当今天有直播时，会显示提示，否则不显示。
        final ImageView img_close_tip = CommonUtils.initHolder(R.id.img_close_tip, view);

        final TextView tv_today_title = CommonUtils.initHolder(R.id.tv_today_title, view);
        final ImageView img_today_live = CommonUtils.initHolder(R.id.img_today_live, view);//直播中的图标
        final TextView tv_live_time = CommonUtils.initHolder(R.id.tv_live_time, view);
        final TextView tv_live_title = CommonUtils.initHolder(R.id.tv_live_title, view);
        final TextView tv_live_type = CommonUtils.initHolder(R.id.tv_live_type, view);
        final TextView tv_live_begin = CommonUtils.initHolder(R.id.tv_live_begin, view);//开启直播
        final TextView tv_into_live = CommonUtils.initHolder(R.id.tv_into_live, view);

        //数据初始化
        tv_today_title.setText(lesson_title);
        tv_live_time.setText(live_time);
        tv_live_title.setText(title);
        tv_live_type.setText(channel_type);

        if (today == 1) {
            // The "config" field is parsed into LiveInfo and stored on the adapter. If several
            // rows have today == 1, the one bound last wins.
            LiveInfo info = JSON.parseObject(itemjob.getString("config"), LiveInfo.class);
            live_channal_id = info.getChannel_id();
            live_info = info;
            //显示今天直播内容的提示
            rl_show_tip.setVisibility(View.VISIBLE);
            img_today_live.setVisibility(View.VISIBLE);
            img_close_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    rl_show_tip.setVisibility(View.GONE);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Only a row already live gets the highlighted enter button and the end-live label.
            if (live_status == 1) {
                isLive = true;
                tv_into_live.setTextColor(context.getResources().getColor(R.color.white));
                tv_into_live.setBackgroundResource(R.drawable.ruture_live_into_bg);
                tv_live_begin.setText("结束直播");
            }

            //开启直播
            tv_live_begin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The dialog question is built from the button's current label, so it asks
                    // about starting or ending depending on that label.
                    normalDialogStyleTwo(tip, tv_live_begin, tv_into_live, live_status);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            //进入直播
            tv_into_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Opens the live screen with the adapter's current live_info.
                    LogicUtil.gotoLiveActivity(context, "live_today", live_info, null, null);//正在直播跳入界面
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            // Non-today rows get grey, inactive styling, and no click listeners are set on their
            // buttons.
            tv_into_live.setTextColor(context.getResources().getColor(R.color.color_999999));
            tv_into_live.setBackgroundResource(R.drawable.ruture_live_into_bg3);

            tv_live_begin.setTextColor(context.getResources().getColor(R.color.color_999999));
            tv_live_begin.setBackgroundResource(R.drawable.ruture_live_into_bg3);
            tv_live_begin.setText("将要直播");
        }
        return view;
    }

    /**
     * 确认切换直播状态的对话框
     */
    private void normalDialogStyleTwo(String tip, TextView status, TextView into, int live_status) {
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        final NormalDialog dialog = new NormalDialog(context);
        // For example, a label of "结束直播" gives the prompt "确定要结束直播吗？".
        dialog.content("确定要" + status.getText() + "吗？")//
                .style(1)//
                .titleTextSize(23)//
                .showAnim(mBasIn)//
                .dismissAnim(mBasOut)//
                .show();

        // The first callback only closes the dialog; the second starts the status switch and then
        // closes it.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // Uses the channel id held on the adapter when the button is tapped.
                        swiLive(live_channal_id, status, into);
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 改变直播的状态
     */
    private void swiLive(String channel_id, final TextView live_status, final TextView tv_into_live) {
        RequestParams params = new RequestParams();
        // _c and _a name the server controller and action; channel_id selects the channel to
        // switch.
        params.addQueryStringParameter("_c", "lesson");
        params.addQueryStringParameter("_a", "updateLiveSite");
        params.addQueryStringParameter("channel_id", channel_id);
        // Only a success callback is given, so the labels change only after the server reply
        // succeeds.
        RequesNetUtil.submitDataWithPost((BaseActivity) context, params, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String json) {
                refresh(live_status, tv_into_live);
            }
        });
    }

    /**
     * 刷新界面
     */
    private void refresh(final TextView live_status, final TextView tv_into_live) {
        // Reloads the upcoming list and takes the today row's channel id and LiveInfo again. The
        // adapter is notified of the new list, and the two TextViews passed in are updated.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "lesson");
        params.addQueryStringParameter("_a", "lessonWillChannle");
        // Adds the shared public request parameters supplied by NetUtils.
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(context));
        RequesNetUtil.submitDataWithPost((BaseActivity) context, params, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String json) {
                // The new array replaces the old one and the rows are redrawn.
                list = JSON.parseArray(json);
                notifyDataSetChanged();
                // Rescans the new array; the last row with today == 1 supplies the channel id and
                // LiveInfo.
                for (int i = 0; i < list.size(); i++) {
                    JSONObject itemjob = JSON.parseObject(list.get(i).toString());
                    int today = itemjob.getIntValue("today");
                    if (today == 1) {
                        LiveInfo info = JSON.parseObject(itemjob.getString("config"), LiveInfo.class);
                        live_channal_id = info.getChannel_id();
                        live_info = info;
                    }
                }
                LogUtils.e("chien:" + isLive);
                // Inverts the flag. Going from false to true toasts "开始直播了", relabels the button
                // "结束直播", whitens the enter button and opens the live screen. Going from true to
                // false relabels it "开始直播" and greys the enter button.
                isLive = isLive ? false : true;
                LogUtils.e("chien:" + isLive);
                if (isLive) {
                    LogUtils.e("chien:" + isLive);
                    ToastUtils.show(context, "开始直播了");
                    live_status.setText("结束直播");
                    tv_into_live.setTextColor(context.getResources().getColor(R.color.white));
                    tv_into_live.setBackgroundResource(R.drawable.ruture_live_into_bg);
                    LogicUtil.gotoLiveActivity(context, "live_today", live_info, null, null);//正在直播跳入界面
                } else {
                    LogUtils.e("chien:" + isLive);
                    ToastUtils.show(context, "结束直播了");
                    live_status.setText("开始直播");
                    tv_into_live.setTextColor(context.getResources().getColor(R.color.color_999999));
                    tv_into_live.setBackgroundResource(R.drawable.ruture_live_into_bg3);
                }
            }
        });
    }

}
