/*
 * Feeds a grid with square ImageViews: one per image path in the list, then an add-icon cell as
 * long as the total stays within MainConstant.MAX_SELECT_PIC_NUM.
 */
package cn.alrano.m.imagepick;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import cn.alrano.m.R;

/**
 * 发布作业: 已选图片 + 最后一格"添加"(满 9 张时不显示)
 */
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public GridViewAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Adds one for the add cell, then drops it when that would pass the cap; with a cap of 9,
        // 8 paths give 9 cells and 9 paths also give 9.
        int count = mList == null ? 1 : mList.size() + 1;
        return count > MainConstant.MAX_SELECT_PIC_NUM ? mList.size() : count;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path behind it, so it returns null.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Each cell is a quarter of the screen width on both sides.
        int size = mContext.getResources().getDisplayMetrics().widthPixels / 4;
        iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < mList.size()) {
            iv.setImageBitmap(BitmapFactory.decodeFile(mList.get(position)));
        } else {
            iv.setImageResource(R.drawable.icon_add);
        }
        return iv;
    }
}
