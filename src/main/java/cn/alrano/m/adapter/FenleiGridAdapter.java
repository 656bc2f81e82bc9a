/*
 * Provides the views for a drag-and-drop tile grid of NewSelectInfo items on top of
 * AbsTileAdapter. The constructor works out one tile image size from the screen width. getView
 * reuses or inflates a TileView, applies that size, attaches the selection listener and renders
 * the item. getDragEntity returns the dragged tile's entity to the base class.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.solart.dragdrop.IDragEntity;
import cc.solart.dragdrop.adapter.AbsTileAdapter;

import cn.alrano.m.R;
import cn.alrano.m.model.NewSelectInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.views.TileView;

import java.util.List;

public class FenleiGridAdapter extends AbsTileAdapter {

    private LayoutInflater inflater;
    private int width;
    private int height;
    private Context context;
    private TileView.OnSelectedListener mListener;
    private List<NewSelectInfo> list;

    public FenleiGridAdapter(Activity context, DragDropListener dragDropListener,
                             TileView.OnSelectedListener listener, List<NewSelectInfo> list) {
        super(context, dragDropListener);
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        int[] params = CommonUtils.getWindowParams(context);
        // Two columns after subtracting 30 px. For example, a width of 1080 gives (1080-30)/2 =
        // 525, and the height is then 525*140/169 = 434 after integer division.
        width = (params[0] - 30) / 2;
        height = width * 140 / 169;
        mListener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TileView view = null;
        // Only a TileView is reused; any other recycled view is discarded and a new tile is
        // inflated.
        if (convertView != null && convertView instanceof TileView) {
            view = (TileView) convertView;
        }
        if (view == null) {
            view = (TileView) View.inflate(mContext, R.layout.category_layout, null);
        }
        ImageView img = (ImageView) view.findViewById(R.id.tile_image);
        // A fresh LayoutParams is applied on each bind, so reused tiles keep the computed size.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        img.setLayoutParams(lp);
        view.setListener(mListener);
        view.renderData(getItem(position));
        return view;
    }

    @Override
    protected IDragEntity getDragEntity(View view) {
        // The cast assumes the view is a TileView, which getView ensures for the views it returns.
        return ((TileView) view).getDragEntity();
    }
}
