/*
 * Fills an adapter-backed grid of FM channels, one cell per FrequencyInfo showing its name. Each
 * cell is the platform's simple_list_item_1 TextView. It is centred once when inflated and has its
 * text set on every call, and recycled cells are reused.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alrano.m.model.FrequencyInfo;

import java.util.List;

/**
 * FM频道宫格: one cell per channel, showing its name.
 */
public class FrequencyGridAdapter extends BaseAdapter {
    private Context context;
    private List<FrequencyInfo> list;

    public FrequencyGridAdapter(Context context, List<FrequencyInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FrequencyInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Gravity is set only on a fresh inflation because a recycled cell already carries it. The
        // TextView casts rely on simple_list_item_1 having a TextView as its root.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            ((TextView) view).setGravity(Gravity.CENTER);
        }
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }
}
