/*
 * Lists stories for a player section of the find page: one freshly inflated row per StoryInfo,
 * showing only its title in the free-play text view. setList replaces the list without notifying,
 * so the caller must call notifyDataSetChanged. A null list gives zero rows.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class NewFindPlayerAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<StoryInfo> storyList;
    private final ListView list_player;

    public NewFindPlayerAdapter(Context context, List<StoryInfo> storyInfos,ListView list_player) {
        this.list_player=list_player;
        this.context = context;
        this.storyList = storyInfos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return storyList != null ? storyList.size() : 0;
    }

    @Override
    public StoryInfo getItem(int position) {
        // There is no bounds check here, so the index must stay below getCount.
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setList(List<StoryInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtils.e("newfind "+storyList.get(position));
        StoryInfo info = storyList.get(position);
        // convertView is discarded and a new row is inflated on every call, so nothing from a
        // recycled row survives.
        convertView=inflater.inflate(R.layout.new_find_now_time_player_item,null);

        TextView txt_free_play=(TextView)CommonUtils.initHolder(R.id.txt_free_play,convertView);
        txt_free_play.setText(info.getTitle());
        return convertView;
    }
}
