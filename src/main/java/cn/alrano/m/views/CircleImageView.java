package cn.alrano.m.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar view: the hdodenhof CircleImageView under the app's name (inflated from layouts).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
