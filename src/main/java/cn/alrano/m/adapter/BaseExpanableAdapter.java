package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import cn.alrano.m.activity.BaseActivity;

import java.util.List;

/**
 * Base of the expandable lists whose groups are the entries of list; subclasses give the children
 * and the rows.
 */
public abstract class BaseExpanableAdapter<T> extends BaseExpandableListAdapter {
    protected BaseActivity activity;
    protected LayoutInflater inflater;
    protected List<T> list;

    public BaseExpanableAdapter(BaseActivity activity, List<T> list) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.list = list;
    }

    /**
     * Swaps the list only; the caller calls notifyDataSetChanged.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return list.get(groupPosition);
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
        return false;
    }
}
