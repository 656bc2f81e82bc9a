/*
 * Shows a list of StoryInfo items as rows with a cover image, a title and an intro, serving as the
 * BaseAdapter behind a ListView. The list reference is kept as given and can be swapped with
 * setList. getView reads the list by position each time a row is drawn: it inflates a new row and
 * hands the image load to the shared ImageLoader with MyApplication.todayItemOption.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewFindPlayerAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<StoryInfo> storyList;
    private final ListView list_player;
    private final int width;

    public NewFindPlayerAdapter2(Context context, List<StoryInfo> storyInfos, ListView list_player) {
        this.list_player = list_player;
        this.context = context;
        this.storyList = storyInfos;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics ds = context.getResources().getDisplayMetrics();
        width = ds.widthPixels;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the ListView shows no rows instead of failing before any
        // data arrives.
        return storyList != null ? storyList.size() : 0;
    }

    @Override
    public StoryInfo getItem(int position) {
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only swaps the reference; the ListView redraws the rows after the caller invokes
     * notifyDataSetChanged.
     */
    public void setList(List<StoryInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Logs each bound item at error level through LogUtils, once per drawn row.
        LogUtils.e("newfind "+storyList.get(position));
        StoryInfo info = storyList.get(position);

        // A new row is inflated on every call, replacing the passed-in view, so nothing from an
        // earlier item carries over.
        view = inflater.inflate(R.layout.new_find_now_time_player_item2, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView today_child_intro = (TextView) CommonUtils.initHolder(R.id.today_child_intro, view);

        // The image loads asynchronously into the image view, while the texts below are set
        // straight away.
        ImageLoader.getInstance().displayImage(info.getIcon(), today_child_image, MyApplication.todayItemOption);

        today_child_title.setText(info.getTitle());
        today_child_intro.setText(info.getIntro());


        return view;
    }
}
