/*
 * Feeds an ExpandableListView with groups of NewLineStoryInfo: each group is a date header, and
 * each child is a JSONObject from the group's getDatas list. getGroupView shows only the date.
 * getChildView converts the child JSON into a StoryInfo with fillThis, then fills the shared
 * mycustom_item row with image, title, intro and an optional anchor line, hiding the type and
 * count views. The counts guard against a null list. The view methods index the list directly, so
 * they rely on the framework asking only for positions within those counts.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.NewLineStoryInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewLineTwoAdapter extends BaseExpandableListAdapter {

    private Context context;

    private List<NewLineStoryInfo> list;

    private int width;
    private int height;

    public NewLineTwoAdapter(Activity context, List<NewLineStoryInfo> list) {
        this.context = context;
        this.list = list;
        // Takes two fifths of the first value from CommonUtils.getWindowParams minus 20, dividing
        // before multiplying so the result truncates. For 1080, (1060 / 5) * 2 gives 424, and the
        // height 424 * 19 / 26 gives 309.
        width = (CommonUtils.getWindowParams(context)[0]-20) / 5 * 2;
        height = width * 19 / 26;
    }

    /**
     * Replaces the reference only; call notifyDataSetChanged afterwards so the expandable list
     * redraws.
     */
    public void setData(List<NewLineStoryInfo> list) {

        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int ret = 0;
        // A null list, or a group with no datas list, yields zero children, so that group can
        // expand without error.
        if (list != null && list.get(groupPosition).getDatas() != null) {
            ret = list.get(groupPosition).getDatas().size();
        }
        return ret;
    }

    @Override
    public NewLineStoryInfo getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public JSONObject getChild(int groupPosition, int childPosition) {
        // Every child entry must be a JSONObject, or this throws ClassCastException.
        return list.get(groupPosition).getDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are plain positions, which change whenever the data is replaced, so
        // they are reported as not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Each header is inflated fresh and shows only the group's date.
        View view = LayoutInflater.from(context).inflate(R.layout.newline_group_item, null);
        TextView today_group_date = (TextView) CommonUtils.initHolder(R.id.today_group_date, view);

        today_group_date.setText(list.get(groupPosition).getDate());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // fillThis copies the child JSON into a new StoryInfo on every call, so the row always
        // reflects the current JSON.
        StoryInfo tongShiInfo = new StoryInfo();
        tongShiInfo.fillThis(list.get(groupPosition).getDatas().get(childPosition));
        // Both the raw JSON and the filled StoryInfo are logged at error level for every child
        // drawn.
        LogUtils.e("chienNewLinetwo:" + list.get(groupPosition).getDatas().get(childPosition));
        LogUtils.e("chienNewLinetwo:" + tongShiInfo.toString());
        View view = LayoutInflater.from(context).inflate(R.layout.mycustom_item, null);
        ImageView today_child_image = (ImageView) CommonUtils.initHolder(R.id.today_child_image, view);
        TextView txt_item_intro = (TextView) CommonUtils.initHolder(R.id.txt_item_intro, view);
        TextView today_child_title = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView txt_custom_type = (TextView) CommonUtils.initHolder(R.id.txt_custom_type, view);
        TextView song_item_num = (TextView) CommonUtils.initHolder(R.id.song_item_num, view);
        TextView sub_red_update = (TextView) CommonUtils.initHolder(R.id.sub_red_update, view);
        TextView txt_zhubo_name = (TextView) CommonUtils.initHolder(R.id.txt_zhubo_name, view);
        LinearLayout ll_txt_author = (LinearLayout) CommonUtils.initHolder(R.id.ll_txt_author, view);

        // The type and count views of the shared layout are hidden, since this adapter sets no
        // values for them.
        txt_custom_type.setVisibility(View.GONE);
        song_item_num.setVisibility(View.GONE);

        ImageLoader.getInstance().displayImage(tongShiInfo.getIcon(), today_child_image, MyApplication.todayItemOption);
        txt_item_intro.setText(tongShiInfo.getIntro());
        today_child_title.setText(tongShiInfo.getTitle());

        // TextUtils.isEmpty treats null and "" alike, so an item without an anchor hides the whole
        // author row instead of showing an empty name.
        if (!TextUtils.isEmpty(tongShiInfo.getAnchor())) {
            ll_txt_author.setVisibility(View.VISIBLE);
            txt_zhubo_name.setText(tongShiInfo.getAnchor());
        } else {

            ll_txt_author.setVisibility(View.GONE);
        }


        return view;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, so child clicks reach the list's click listener.
        return true;
    }
}
