/*
 * Shows news entries in a two-column grid with square image boxes sized from the shorter screen
 * side, which onCreateViewHolder stores before convert needs it on each bind. Each bind sets the
 * title and short title, shows the update badge only when the label equals "更新", sizes the image
 * box and the cell, sets margins from the column and row, and loads the image through GlideUtil.
 */
package cn.alrano.m.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.NewsEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.PixelsUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewNewsAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {
    protected int screenWidth;

    public NewNewsAdapter(int layoutResId) {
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
    protected void convert(BaseViewHolder baseViewHolder, NewsEntity newsEntity) {
        TextView title = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView bought_update = (TextView) baseViewHolder.getView(R.id.tv_bought_update);
        TextView desc = (TextView) baseViewHolder.getView(R.id.tv_desc);
        ImageView img_bg = (ImageView) baseViewHolder.getView(R.id.img_bg);
        title.setText(newsEntity.getTitle());
        desc.setText(newsEntity.getShort_title());
        // The label is compared exactly, so a null label or any other text hides the badge.
        bought_update.setVisibility("更新".equals(newsEntity.getLabel()) ? View.VISIBLE : View.GONE);

        LinearLayout rl = (LinearLayout) baseViewHolder.getView(R.id.item);
        RelativeLayout item_rel = baseViewHolder.getView(R.id.item_rel);
        // For example, with a 1080 px short side and a density of 3, 76dp is 228 px, so each
        // square image box is (1080 - 228) / 2 = 426 px.
        int all_width = (screenWidth - PixelsUtil.dip2px(mContext, 76)) / 2;
        LinearLayout.LayoutParams rel_params = new LinearLayout.LayoutParams(all_width, all_width);
        item_rel.setLayoutParams(rel_params);

        // The cell is the image box height plus 66dp for the text below it; at a density of 3 that
        // is 426 + 198 = 624 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(all_width, PixelsUtil.dip2px(mContext, 66) + all_width);

        int mar_s = PixelsUtil.dip2px(mContext, 16);
        int mar_m = PixelsUtil.dip2px(mContext, 12);
        int mar_s0 = PixelsUtil.dip2px(mContext, 10);
        // Positions 0 and 1 get no top margin. Even positions get a 16dp left margin, and odd
        // positions get 10dp on the left and 16dp on the right, so the gap between the columns
        // stays fixed.
        int pos = baseViewHolder.getBindingAdapterPosition();
        if (pos < 2) {
            mar_m = 0;
        }
        if (pos % 2 == 0) {
            params.setMargins(mar_s, mar_m, 0, 0);
        } else {
            params.setMargins(mar_s0, mar_m, mar_s, 0);

        }
        rl.setLayoutParams(params);
        GlideUtil.loadNetImage(mContext, img_bg, newsEntity.getImg(), false, R.drawable.solid_white);

    }
}
