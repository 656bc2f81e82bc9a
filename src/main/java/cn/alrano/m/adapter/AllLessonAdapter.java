/*
 * RecyclerView adapter that lists live lesson channels, one row per ChannelBean. When the list is
 * empty it still reports one row, and that row shows the "no lesson" text instead of the lesson
 * layout. Tapping a lesson row calls isSkip, which asks the server for the channel's live config.
 * The video screen opens only when the live status is 2 or 4; for any other status the server's
 * status text is shown. setListBeans replaces the data and redraws every row.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.VideoHeaderBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLessonAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so before any data arrives the adapter shows the single placeholder row.
     */
    private List<VideoHeaderBean.DateListBean.ChannelBean> listBeans = new ArrayList<>();
    private Context context;

    public AllLessonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("positiondate3", viewType+"   "+listBeans.size());
        View itemView= LayoutInflater.from(context).inflate(R.layout.item_lesson,parent,false);
        AllLessonViewHolder viewHolder = new AllLessonViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("positiondate", position+"   "+listBeans.size());
        if (holder instanceof  AllLessonViewHolder){
            AllLessonViewHolder viewHolder = (AllLessonViewHolder) holder;
            // An empty list means this is the placeholder row, so the lesson layout is hidden and
            // the no-lesson text is shown.
            if (listBeans.size()>0){
                viewHolder.tv_nolesson.setVisibility(View.GONE);
                viewHolder.ll_lesson.setVisibility(View.VISIBLE);
                // The click handler captures this bind's position and looks up that channel id
                // when tapped.
                viewHolder.ll_lesson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSkip(listBeans.get(position).getChannel_id());
                    }
                });

                viewHolder.startdate.setText(listBeans.get(position).getLive_time());
                viewHolder.tvalbum.setText(listBeans.get(position).getLesson_name());
                viewHolder.tvTitle.setText(listBeans.get(position).getChannel_name());
                viewHolder.enddate.setText(listBeans.get(position).getEnd_time());
            }else {
                viewHolder.tv_nolesson.setVisibility(View.VISIBLE);
                viewHolder.ll_lesson.setVisibility(View.GONE);

            }

        }


    }

    @Override
    public int getItemCount() {
        Log.e("positiondate1", "   "+listBeans.size());
        // Example: 0 beans gives 1 row (the placeholder); 3 beans give 3 rows.
        return listBeans.size()>0?listBeans.size():1;
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("positiondate2", position+"   "+listBeans.size());
        // Every row uses the default view type, so one layout serves both lesson and placeholder
        // rows.
        return super.getItemViewType(position);
    }

    class AllLessonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.startdate)
        TextView startdate;
        @BindView(R.id.tvalbum)
        TextView tvalbum;
        @BindView(R.id.enddate)
        TextView enddate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nolesson)
        TextView tv_nolesson;
        @BindView(R.id.ll_lesson)
        LinearLayout ll_lesson;
        AllLessonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Keeps the passed list itself instead of copying it; notifyDataSetChanged redraws all rows.
     */
    public void setListBeans(List<VideoHeaderBean.DateListBean.ChannelBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Asks the server for the channel's live config before opening the player. A failed call is
     * logged and reported to the user with a toast.
     */
    private void isSkip(final String lessonid){
        final ResponseService service = Retrofithttp.getRetrofit(context).create(ResponseService.class);
        final Call<JsonObject> call = service.getLiveConfig("live","liveConfig",lessonid);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null or empty body is ignored without a message.
                if (response.body()!=null&&!TextUtils.isEmpty(response.body().toString())){
                    MyHttpInfo myHttpInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    // A false status is also ignored without a message.
                    if (myHttpInfo.getStatus()) {
                        // The data field is JSON whose "Video" entry holds the channel's live
                        // status.
                        JSONObject all = JSON.parseObject(myHttpInfo.getData());
                        LiveBean.VideoBean liveBean = JSON.parseObject(all.getString("Video"), LiveBean.VideoBean.class);
                        // 直播状态为 2 或 4 时才进入播放页
                        if (liveBean.getChannel_status().getStatus() == 2||liveBean.getChannel_status().getStatus()==4) {
                            GoUtils.GoVideoActivity(context,lessonid);
                        }else {
                            // Shows the status text that came from the server.
                            ToastUtils.show(context,liveBean.getChannel_status().getStatus_desc());
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("AllLessonAdapter", "liveConfig request failed", t);
                ToastUtils.show(context, "网络连接失败，请稍后重试");
            }
        });
    }
}
