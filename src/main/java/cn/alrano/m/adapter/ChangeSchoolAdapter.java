/*
 * Shows a list of SchoolInfo entries as text rows and reuses the changecity_item layout from the
 * city list. The constructor keeps the list itself and passes the same list to MyBaseAdapter
 * through setList. getView inflates a new row per position and sets its text to the school's name.
 */
package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.ChangeSchoolActivity;
import cn.alrano.m.model.SchoolInfo;

import java.util.List;

public class ChangeSchoolAdapter extends MyBaseAdapter {

    private ChangeSchoolActivity context;
    private List<SchoolInfo> list;

    public ChangeSchoolAdapter(ChangeSchoolActivity context, List<SchoolInfo> list) {
        this.context = context;
        this.list = list;
        // The base class receives this same list reference, so both read the same entries.
        setList(list);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup arg2) {
        // Each call inflates a new row instead of reusing contentView; with a null root, the
        // layout params of the row's root are dropped.
        contentView = LayoutInflater.from(context).inflate(R.layout.changecity_item, null);
        TextView tv_select = contentView.findViewById(R.id.tv_select);
        tv_select.setText(list.get(position).getName());
        return contentView;
    }

}
