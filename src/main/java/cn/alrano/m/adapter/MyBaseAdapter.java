package cn.alrano.m.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the plain list adapters: keeps the rows' list; subclasses draw the rows.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    private List<T> list;

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
