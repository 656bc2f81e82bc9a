/*
 * Builds the filter bar of the bought audio list from NewPurchaseBean filter types. A new TextView
 * is created on every getView call and the recycled view is ignored. Each label's width is the
 * given width divided by the item count, capped at four. The label whose type equals the chosen
 * type is blue and the rest are black. setList and setType both redraw the bar.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.NewPurchaseBean;

import java.util.List;

/**
 * The filter bar of the bought audio list: one label per filter type, the chosen one highlighted.
 * Up to four labels share the given width.
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private Context context;
    private int width;
    private List<NewPurchaseBean.DataBean.FiltrateTypeBean> list;
    private String type;

    public HorizontalListViewAdapter(Context context, int width, List<NewPurchaseBean.DataBean.FiltrateTypeBean> list) {
        this.context = context;
        this.width = width;
        this.list = list;
    }

    public void setList(List<NewPurchaseBean.DataBean.FiltrateTypeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public NewPurchaseBean.DataBean.FiltrateTypeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView text = new TextView(context);
        // A width of 1080 with 3 items gives 360 per label. With 6 items each label gets 270, so
        // the bar is wider than the given width. The Math.max keeps the divisor at least 1 for an
        // empty list.
        text.setLayoutParams(new LinearLayout.LayoutParams(width / Math.min(4, Math.max(1, getCount())), ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        text.setPadding(0, 20, 0, 20);
        String itemType = getItem(position).getType();
        text.setText(itemType);
        // A null chosen type leaves every label black. A null type on an item throws
        // NullPointerException here because equals is called on it.
        text.setTextColor(context.getResources().getColor(itemType.equals(type) ? R.color.text_blue_color : R.color.black));
        return text;
    }
}
