/*
 * Adapts draggable category tiles for AbsTileAdapter's drag-drop grid. Each entity is drawn as a
 * TileView with a title and a loaded image, sized from the window width. The inflated root of
 * category_layout is treated as a TileView in two places: when reading an entity back for a drag,
 * and when handing it the selection listener and data. A new tile is inflated on every call, and
 * convertView is thrown away.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solart.dragdrop.IDragEntity;
import cc.solart.dragdrop.adapter.AbsTileAdapter;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.SimpleDragEntity;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.views.TileView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class SimpleTileAdapter extends AbsTileAdapter {

    private TileView.OnSelectedListener mListener;
    private LayoutInflater inflater;
    private int width, height;

    public SimpleTileAdapter(Context context, DragDropListener dropListener,
                             TileView.OnSelectedListener listener) {
        super(context, dropListener);
        this.mListener = listener;
        this.inflater = LayoutInflater.from(context);
        // Tile image size is the first element of CommonUtils.getWindowParams minus 30, halved,
        // with the height at a 140:169 ratio. For 1080 this gives width 525 and height 73500/169 =
        // 434 after integer division. The cast means the context must be an Activity.
        width = (CommonUtils.getWindowParams((Activity) context)[0] - 30) / 2;
        height = width * 140 / 169;
    }

    @Override
    protected IDragEntity getDragEntity(View view) {
        return ((TileView)view).getDragEntity();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IDragEntity entity = getItem(position);
        convertView = inflater.inflate(R.layout.category_layout, null);
        TextView category_title = (TextView) CommonUtils.initHolder(R.id.category_title, convertView);
        ImageView category_img = (ImageView) CommonUtils.initHolder(R.id.category_img, convertView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        category_img.setLayoutParams(params);
        // Null and blank placeholder entries keep their grid slot but are drawn invisible. Only a
        // SimpleDragEntity gets a title and an image; any other entity type stays visible with the
        // layout's defaults.
        if (entity == null || entity == AbsTileAdapter.BLANK_ENTRY) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            if (entity instanceof SimpleDragEntity) {
                category_title.setText(((SimpleDragEntity) entity).getName());
                ImageLoader.getInstance().displayImage(((SimpleDragEntity) entity).getImg(),category_img,MyApplication.categoryItemOption);
            }
            convertView.setVisibility(View.VISIBLE);
        }

        ((TileView)convertView).setListener(mListener);
        ((TileView) convertView).renderData( getItem(position));
        return convertView;
    }
}
