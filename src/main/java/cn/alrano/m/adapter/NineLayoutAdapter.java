/*
 * Supplies the image views for a nine-grid of pictures, one per URL string in the list. Each image
 * is loaded through Universal Image Loader with the app-wide albumDetailOption settings.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.w4lle.library.NineGridAdapter;

import java.util.List;

import cn.alrano.m.MyApplication;

/**
 * 作业九宫格图片
 */
public class NineLayoutAdapter extends NineGridAdapter {

    public NineLayoutAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(int i, View convertView) {
        // A recycled view is reused only if it is an ImageView; otherwise a new one is made.
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each list entry is cast to String and used as the image URL.
        ImageLoader.getInstance().displayImage((String) list.get(i), iv, MyApplication.albumDetailOption);
        return iv;
    }
}
