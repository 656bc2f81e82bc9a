/*
 * Shows a list of live lessons, giving each row its title, start message and logo, and decides on
 * tap whether the lesson can be opened. getCount and bindMyViewHolder read the subBeans list,
 * which setSubBeans can replace. A tap checks the channel type, whether the lesson is recorded,
 * and its record or live status. A playable lesson first pauses StarrySky audio, then opens either
 * GoUtils' video screen or LiveActivity. Any other lesson only shows a toast.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.LiveActivity;
import cn.alrano.m.model.MyLiveInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzx.starrysky.StarrySky;

import java.util.ArrayList;
import java.util.List;

public class MyLiveLessonAdapter extends BaseAdapter {

    private Context context;
    private List<MyLiveInfo.TodayBean> subBeans = new ArrayList<>();


    public MyLiveLessonAdapter(Context context, List<MyLiveInfo.TodayBean> subBeans) {
        super(context);
        this.context = context;
        this.subBeans = subBeans;
    }

    /**
     * viewType 1 inflates the look-all layout, and any other value inflates the lesson row layout.
     * Inflating with parent and false leaves the attaching to the RecyclerView.
     */
    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_lookall, parent, false);
                return new LookAllViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_tongyong_purchase, parent, false);
                return new SpecialCatalogViewHolder(view);
        }
    }

    @Override
    protected int getCount() {
        // The row count equals the number of lessons in the current list.
        return subBeans.size();
    }

    public void setSubBeans(List<MyLiveInfo.TodayBean> subBeans) {
        this.subBeans = subBeans;
        // Without this notify, the RecyclerView would keep showing rows built from the old list.
        notifyDataSetChanged();
    }

    @Override
    protected int getViewType(int position) {
        // Every position reports type 0, which getHolder maps to the lesson row layout.
        return 0;
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only lesson rows are filled; a LookAllViewHolder passes through untouched.
        if (holder instanceof MyLiveLessonAdapter.SpecialCatalogViewHolder) {
            final MyLiveLessonAdapter.SpecialCatalogViewHolder holder1 = (MyLiveLessonAdapter.SpecialCatalogViewHolder) holder;
            holder1.title.setText(subBeans.get(position).getTitle());
            holder1.lessonNum.setText(subBeans.get(position).getStart_msg());
            // These three views are hidden on each lesson-row bind, so a row never shows them,
            // whatever a recycled holder displayed before.
            holder1.whiteZhe.setVisibility(View.GONE);
            holder1.istop.setVisibility(View.GONE);
            holder1.settop.setVisibility(View.GONE);
            //placeholder设置占位图,error设置错误图
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(context).load(subBeans.get(position).getLogo()).apply(options).into(holder1.ivCvImgActivity);
            // The listener reads subBeans at tap time, using the position captured when the row
            // was bound.
            holder1.itemTouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Putting the constant first in equals means a null channel type falls to the
                    // LiveActivity branch instead of throwing.
                    if ("1".equals(subBeans.get(position).getChannel_type())) {
                        // For a recorded lesson, only record_status 2 opens it, passing false as
                        // the last argument. Any other status shows the not-started message.
                        if (subBeans.get(position).isIs_record()) {
                            if ("2".equals(subBeans.get(position).getRecord_status())) {
                                //有回放。暂停正在播放的音频
                                StarrySky.with().pauseMusic();
                                GoUtils.GoVideoActivity(context, subBeans.get(position).getId(), false);
                            } else {
                                ToastUtils.show(context, "未到上课时间");
                            }
                        } else {
                            // An unrecorded lesson opens with true when live_status is 2 or 3.
                            // Status 4 shows the ended message, and anything else, including null,
                            // shows the not-started message.
                            if ("2".equals(subBeans.get(position).getLive_status())
                                    || "3".equals(subBeans.get(position).getLive_status())) {
                                //当前直播课程没有回放--可以去直播
                                StarrySky.with().pauseMusic();
                                GoUtils.GoVideoActivity(context, subBeans.get(position).getId(), true);
                            } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                ToastUtils.show(context, "课程已结束");
                            } else {
                                ToastUtils.show(context, "未到上课时间");
                            }
                        }
                    } else {
                        // Same checks as above, but a playable lesson starts LiveActivity with the
                        // lesson id under lessonid and isLive set as in the other branch. For
                        // example, channel_type 5, not recorded, live_status 3 starts it with
                        // isLive true.
                        if (subBeans.get(position).isIs_record()) {
                            if ("2".equals(subBeans.get(position).getRecord_status())) {
                                //有回放。暂停正在播放的音频
                                StarrySky.with().pauseMusic();
                                Intent intent = new Intent(context, LiveActivity.class);
                                intent.putExtra("lessonid", subBeans.get(position).getId());
                                intent.putExtra("isLive", false);
                                context.startActivity(intent);
                            } else {
                                ToastUtils.show(context, "未到上课时间");
                            }
                        } else {
                            if ("2".equals(subBeans.get(position).getLive_status())
                                    || "3".equals(subBeans.get(position).getLive_status())) {
                                //可以去直播。暂停正在播放的音频
                                StarrySky.with().pauseMusic();
                                Intent intent = new Intent(context, LiveActivity.class);
                                intent.putExtra("lessonid", subBeans.get(position).getId());
                                intent.putExtra("isLive", true);
                                context.startActivity(intent);
                            } else if ("4".equals(subBeans.get(position).getLive_status())) {
                                ToastUtils.show(context, "课程已结束");
                            } else {
                                ToastUtils.show(context, "未到上课时间");
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Lesson row views, filled by ButterKnife.bind through the matching binding class.
     */
    class SpecialCatalogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cv_img_activity)
        ImageView ivCvImgActivity;
        @BindView(R.id.vadio)
        ImageView vadio;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.cv_img_activity)
        CardView cvImgActivity;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.lesson_num)
        TextView lessonNum;
        @BindView(R.id.istop)
        ImageView istop;
        @BindView(R.id.settop)
        LinearLayout settop;
        @BindView(R.id.v_bottom_gone)
        View vBottomGone;
        @BindView(R.id.white_zhe)
        LinearLayout whiteZhe;
        @BindView(R.id.item_touch)
        RelativeLayout itemTouch;

        public SpecialCatalogViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks up its only view with findViewById instead of ButterKnife, so it needs no binding
     * class.
     */
    class LookAllViewHolder extends RecyclerView.ViewHolder {
        LinearLayout look;

        public LookAllViewHolder(View itemView) {
            super(itemView);
            look = itemView.findViewById(R.id.look);
        }
    }
}
