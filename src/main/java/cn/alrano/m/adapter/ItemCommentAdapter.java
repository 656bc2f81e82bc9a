/*
 * Supplies rows for a comment list: position 0 becomes a header row built from the comment-header
 * layout, and every later position becomes a row built from the comment-item layout. getView looks
 * up each row's views but fills none of them from the list. The row count is fixed rather than
 * taken from the story list, so the list matters only to getItem and setList.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class ItemCommentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<StoryInfo> storyList;
    private final int width;
    private final ListView list_player;

    public ItemCommentAdapter(Context context, List<StoryInfo> storyInfos,ListView list_player) {
        this.list_player=list_player;
        this.context = context;
        this.storyList = storyInfos;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics ds =context.getResources().getDisplayMetrics();
        width = ds.widthPixels;
    }

    @Override
    public int getCount() {
        // Both branches yield 5, so the list always shows one header and four comment rows,
        // whether storyList is null, empty or longer.
        return storyList != null ? 5 : 5;
    }

    @Override
    public StoryInfo getItem(int position) {
        // Positions run from 0 to 4 because of getCount, so every row resolves here only when the
        // list holds at least five entries.
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swapping the list does not call notifyDataSetChanged, so the caller must do that for the
     * rows to redraw.
     */
    public void setList(List<StoryInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogUtils.e("comment position"+position);
        // Position alone picks the layout. convertView is replaced by a new inflation on each
        // call, so a recycled header is never reused as a comment row, or the other way round.
        if(position==0){
          convertView = inflater.inflate(R.layout.lesson_comment_header, null);
            TextView txtLeaveWord = (TextView)CommonUtils.initHolder(R.id.txt_leave_word,convertView);
        }else{
            convertView =inflater.inflate(R.layout.lesson_comment_item, null);
            ImageView todayChildImage=(ImageView)CommonUtils.initHolder(R.id.today_child_image,convertView);
            TextView   txtCommentName=(TextView)CommonUtils.initHolder(R.id.txt_comment_name,convertView);
            TextView   txtCommentTime=(TextView)CommonUtils.initHolder(R.id.txt_comment_time,convertView);
            LinearLayout llayoutToZan=(LinearLayout)CommonUtils.initHolder(R.id.llayout_to_zan,convertView);
            TextView txtCommentCotext=(TextView)CommonUtils.initHolder(R.id.txt_comment_cotext,convertView);

        }
        return convertView;
    }
}
