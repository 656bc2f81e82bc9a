/*
 * Backs an expandable list of upcoming live sessions: each LiveInfo in the inherited list is a
 * group, and the LiveItemInfo entries in its own sublist are that group's children. The list and
 * inflater come from BaseExpanableAdapter. Group rows show the title, teacher and live time, and
 * child rows show only a title. Both kinds of row are inflated fresh on every call.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.ListUtils;

import java.util.List;

public class LiveFutureAdapter extends BaseExpanableAdapter<LiveInfo> {

    public LiveFutureAdapter(BaseActivity context, List<LiveInfo> list) {
        super(context, list);

    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // When ListUtils reports the outer list or the group's sublist as empty, the count is 0
        // and the group has no rows to expand. Otherwise it is the sublist size, for example 3 for
        // a three-item sublist.
        return !ListUtils.isEmpty(list)&&!ListUtils.isEmpty(list.get(groupPosition).getList()) ? list.get(groupPosition).getList().size() : 0;
    }

    @Override
    public LiveItemInfo getChild(int groupPosition, int childPosition) {
        // There is no bounds check here, so callers must keep childPosition below getChildrenCount
        // for that group.
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the expandable list does not treat child rows as
        // selectable or clickable items.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LiveInfo info =list.get(groupPosition);
        View view=inflater.inflate(R.layout.willlive_list_item, null);
        TextView hist_lesson_item_name= (TextView) CommonUtils.initHolder(R.id.willive_lesson_item_name,view);
        TextView hist_lesson_item_teacher= (TextView) CommonUtils.initHolder(R.id.willive_lesson_item_teacher,view);
        TextView hist_lesson_item_time= (TextView) CommonUtils.initHolder(R.id.willive_lesson_item_time,view);
        TextView tvItemNotView= (TextView) CommonUtils.initHolder(R.id.tv_item_not_view,view);
        hist_lesson_item_name.setText(info.getTitle());
        hist_lesson_item_teacher.setText(info.getTeacher());
        hist_lesson_item_time.setText(info.getLive_time());

        return view;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.historylive_review_item, null);
        // Reads the same entry getChild returns, going straight to the group's sublist.
        final LiveItemInfo itemInfo=list.get(groupPosition).getList().get(childPosition);
        TextView tv_hisliv_title= (TextView) CommonUtils.initHolder(R.id.tv_group_title2,view);
        tv_hisliv_title.setText(itemInfo.getTitle());
        return view;
    }
}
