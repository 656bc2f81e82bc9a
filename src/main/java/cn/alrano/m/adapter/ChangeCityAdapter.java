/*
 * Shows a list of Country entries as simple text rows, one area name per row. The constructor
 * keeps its own reference to the list and also hands the same list to MyBaseAdapter through
 * setList. getView inflates a new changecity_item row for every position and fills it from the
 * stored list.
 */
package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.ChangeCityActivity;
import cn.alrano.m.model.Country;

import java.util.List;

public class ChangeCityAdapter extends MyBaseAdapter {

    private ChangeCityActivity context;
    private List<Country> list;

    public ChangeCityAdapter(ChangeCityActivity context, List<Country> list) {
        this.context = context;
        this.list = list;
        // The same list object goes to the base class, so both read one shared list.
        setList(list);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup arg2) {
        // A new row is inflated on every call and the recycled contentView is ignored; with a null
        // root, the layout params of the row's root are not applied.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.changecity_item, null);
        TextView tv_select = contentView
                .findViewById(R.id.tv_select);
        tv_select.setText(list.get(position).getArea_name());
        return contentView;
    }

}
