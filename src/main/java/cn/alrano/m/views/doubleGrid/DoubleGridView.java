package cn.alrano.m.views.doubleGrid;

import android.content.Context;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import cn.alrano.m.R;

/**
 * Filter panel of a drop-down menu: two grids of choices and a confirm button.
 */
public class DoubleGridView extends ScrollView {
    GridViewInScrollView mTopGrid;
    GridViewInScrollView mBottomGrid;
    Button bt_confirm;

    public DoubleGridView(Context context) {
        super(context);
        inflate(context, R.layout.merge_filter_double_grid, this);
        ButterKnife.bind(this, this);
    }
}
