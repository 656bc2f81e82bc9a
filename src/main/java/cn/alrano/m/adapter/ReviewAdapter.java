/*
 * ListView adapter for past live sessions held in a fastjson JSONArray. For each row, getView
 * parses the element into a JSONObject and reads channel_type, lesson_title, live_time and title
 * for display. It also parses the "config" string into a LiveItemInfo. The row's re-join button
 * opens the live screen in "live_history" mode with that config.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.GoUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ReviewAdapter extends BaseAdapter {
    private Context context;
    private JSONArray list;
    private int width, height;

    public ReviewAdapter(Activity context, JSONArray list) {
        this.context = context;
        this.list = list;
        width = CommonUtils.getWindowParams(context)[0];
    }

    public void setData(JSONArray list) {
        // setData does not call notifyDataSetChanged, so the caller must refresh the list view
        // after replacing the data.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which matches hasStableIds returning false.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Converting the element to text and parsing it again yields a JSONObject whether the
        // array holds JSON objects or JSON strings.
        final JSONObject object = JSON.parseObject(list.get(position).toString());

        String channel_type = object.getString("channel_type");
        String lesson_title = object.getString("lesson_title");
        String live_time = object.getString("live_time");
        String title = object.getString("title");
        final LiveItemInfo info = JSON.parseObject(object.getString("config"), LiveItemInfo.class);
        // convertView is never reused: every call inflates a new row and looks up its views again.
        View child = LayoutInflater.from(context).inflate(R.layout.review_child_item, null);
        TextView tvTitle = (TextView) CommonUtils.initHolder(R.id.tv_today_title, child);
        TextView tvTime = (TextView) CommonUtils.initHolder(R.id.tv_live_time, child);
        TextView tvInfoTitle = (TextView) CommonUtils.initHolder(R.id.tv_live_title, child);
        TextView tvCourseType = (TextView) CommonUtils.initHolder(R.id.tv_live_type, child);
        TextView tvReJoin = (TextView) CommonUtils.initHolder(R.id.tv_into_live, child);

        tvTitle.setText(lesson_title);
        tvTime.setText(live_time);
        tvInfoTitle.setText(title);
        tvCourseType.setText(channel_type);

        // info is captured per call, so each row's button opens the config belonging to that row.
        tvReJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoUtils.gotoLiveActivity(context, "live_history", null, info, null);
            }
        });

        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


}
