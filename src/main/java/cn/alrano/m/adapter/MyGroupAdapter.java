/*
 * Lists groups by title using the view-holder pattern. A row is inflated only when the list offers
 * no recycled view; its child views are then looked up once, stored in a ViewHolder and attached
 * as the view's tag, and later calls reuse them. Only the title is bound from each GroupInfo.
 */
package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.GroupInfo;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class MyGroupAdapter extends BaseAdapter {
    private List<GroupInfo> list;
    private BaseActivity context;
    private LayoutInflater inflater;
    public MyGroupAdapter(BaseActivity context, List<GroupInfo> list) {
        this.context = context;
        this.list = list;
        // Calling toString() here means the list must be non-null at construction, even though
        // getCount tolerates null.
        LogUtils.e(list.toString());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is nothing to recycle. Otherwise the tag is read back,
        // which works because every row this adapter creates is given a ViewHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mygroup_item, null);
            holder = new ViewHolder();
            holder.img_group_head = (ImageView) convertView.findViewById(R.id.img_group_head);
            holder.img_group_dot = (ImageView) convertView.findViewById(R.id.img_group_dot);
            holder.tv_group_title = (TextView) convertView.findViewById(R.id.tv_group_title);
            holder.img_group_manage = (ImageView) convertView.findViewById(R.id.img_group_manage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        GroupInfo groupInfo = list.get(position);
        // Rows are reused, so anything bound must be set on every call. Only the title is bound,
        // so the three image views keep whatever the layout gives them.
        holder.tv_group_title.setText(groupInfo.getTitle());

        return convertView;
    }


    /**
     * Holds one row's child views so that a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        private ImageView img_group_head, img_group_dot, img_group_manage;
        private TextView tv_group_title;

    }


}
