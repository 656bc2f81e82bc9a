/*
 * Supplies course tiles for a find page, each a freshly inflated row showing the course image and
 * title. The image is loaded through the shared ImageLoader. setList swaps the list without
 * notifying, so the caller must refresh the view.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.CourseInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewFindCourseAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CourseInfo> storyList;
    private final int width;
    private final HorizontalScrollView list_player;

    public NewFindCourseAdapter(Context context, List<CourseInfo> storyInfos,HorizontalScrollView list_player) {
        this.list_player=list_player;
        this.context = context;
        this.storyList = storyInfos;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics ds =context.getResources().getDisplayMetrics();
        width = ds.widthPixels;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never called with a null list.
        return storyList != null ? storyList.size() : 0;
    }

    @Override
    public CourseInfo getItem(int position) {
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setList(List<CourseInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Logs the item at error level on every bind; get(position) must stay within getCount.
        LogUtils.e("newfind "+storyList.get(position));
        CourseInfo info = storyList.get(position);

            // convertView is replaced on each call, so a tile never reuses an earlier view.
            convertView=inflater.inflate(R.layout.new_find_course_child_item,null);
        ImageView todayChildImage = (ImageView)CommonUtils.initHolder(R.id.today_child_image,convertView);
        TextView todayChildTitle = (TextView)CommonUtils.initHolder(R.id.today_child_title,convertView);

        // The image load is asynchronous and uses the application-wide display options in
        // MyApplication.todayItemOption.
        ImageLoader.getInstance().displayImage(info.getImage(),todayChildImage, MyApplication.todayItemOption);

        todayChildTitle.setText(info.getTitle());

        return convertView;
    }
}
