/*
 * Lays out "today find" entries as a two-column grid in which each cell's width is half of the
 * shorter screen side minus 68dp and its height is two thirds of that width. onCreateViewHolder
 * stores the shorter screen side, which convert needs on each bind to size the cell and to set
 * margins from the item's column and row before loading the image and the stroked title text.
 */
package cn.alrano.m.adapter;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.alrano.m.R;
import cn.alrano.m.model.HomeTodayFindEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.views.StrokeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewFindTodayAdapter extends BaseQuickAdapter<HomeTodayFindEntity, BaseViewHolder> {
    protected int screenWidth;

    public NewFindTodayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        screenWidth = w_screen >= h_screen ? h_screen : w_screen;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeTodayFindEntity homeTodayFindEntity) {
        RoundedImageView img_bg = (RoundedImageView) baseViewHolder.getView(R.id.img_bg);
        StrokeTextView tv_desc = (StrokeTextView) baseViewHolder.getView(R.id.tv_desc);
        RelativeLayout rl = (RelativeLayout) baseViewHolder.getView(R.id.item);
        // For example, with a 1080 px short side and a density of 3, 68dp is 204 px, so the width
        // is (1080 - 204) / 2 = 438 and the height is 438 * 2 / 3 = 292.
        int all_width = (screenWidth - PixelsUtil.dip2px(mContext, 68)) / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(all_width, all_width * 2 / 3);
        int mar_s = PixelsUtil.dip2px(mContext, 16);
        int mar_m = PixelsUtil.dip2px(mContext, 12);
        int mar_s0 = PixelsUtil.dip2px(mContext, 8);
        // Positions 0 and 1 form the first row and get no top margin. Even positions sit in the
        // left column with a 16dp left margin, and odd positions get 8dp on the left and 16dp on
        // the right. A position of -1 (no position) falls into the no-top-margin, right-column
        // case.
        int pos = baseViewHolder.getBindingAdapterPosition();
        if (pos < 2) {
            mar_m = 0;
        }
        if (pos % 2 == 0) {
            layoutParams.setMargins(mar_s, mar_m, 0, 0);
        } else {
            layoutParams.setMargins(mar_s0, mar_m, mar_s, 0);

        }
        // New params are set on every bind, so a recycled cell always takes the size and margins
        // of its current position.
        rl.setLayoutParams(layoutParams);
        GlideUtil.loadNetImage(mContext, img_bg, homeTodayFindEntity.getImg(), false, R.drawable.solid_white);
        tv_desc.setText(homeTodayFindEntity.getTitle());
    }
}
