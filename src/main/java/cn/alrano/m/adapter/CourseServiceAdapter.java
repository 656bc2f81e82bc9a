/*
 * Binds one course-service item into a reused row of a BaseQuickAdapter list. It loads the label
 * and icon images through GlideUtil with a white fallback, sets the title and intro text, and
 * switches the arrow and tv_ziliao by item type. It then rebuilds a grid of small tag TextViews
 * from the item's string list. Clicks on tv_ziliao are registered as child clicks, so the screen
 * that owns the adapter handles them through its item-child click listener.
 */
package cn.alrano.m.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrano.m.R;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.v42.XhhAlbumCourseServiceItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvishew.xlog.XLog;

import java.util.List;

public class CourseServiceAdapter extends BaseQuickAdapter<XhhAlbumCourseServiceItemBean, BaseViewHolder> {

    /**
     * The row layout must contain every id looked up in convert, since getView is called for each
     * of them on every bind.
     */
    public CourseServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, XhhAlbumCourseServiceItemBean item) {
        XLog.d("课程服务 convert");
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_new = helper.getView(R.id.img_new);
        GlideUtil.loadNetImage(mContext, img_new, item.getLabel(), false, R.drawable.solid_white);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_ziliao = helper.getView(R.id.tv_ziliao);
        ImageView img_right_arrow = helper.getView(R.id.img_right_arrow);
        GlideUtil.loadNetImage(mContext, img_icon, item.getIcon(), false, R.drawable.solid_white);
        // getType() must not be null here, or equals throws. Type "1" shows tv_ziliao instead of
        // the arrow, and every other type shows the arrow.
        if (item.getType().equals("1")) {
            //电子资料包可点击
            img_right_arrow.setVisibility(View.GONE);
            tv_ziliao.setVisibility(View.VISIBLE);
        } else {
            img_right_arrow.setVisibility(View.VISIBLE);
            tv_ziliao.setVisibility(View.GONE);
        }
        // This check runs after the first one, so type "5" ends with both the arrow and tv_ziliao
        // hidden.
        if (item.getType().equals("5")) {
            img_right_arrow.setVisibility(View.GONE);
            tv_ziliao.setVisibility(View.GONE);
        }
        tv_title.setText(item.getTitle());
        tv_desc.setText(item.getIntro());
        GridLayout gridLayout = helper.getView(R.id.gridLayout);
        // Holders are reused, so the previous item's tags are removed before new ones are added;
        // without this, tags would pile up across binds.
        gridLayout.removeAllViews();
        List<String> list = item.getList();
        if (list != null && list.size() > 0) {
            gridLayout.setVisibility(View.VISIBLE);
            // With 5 tags this gives 5 / 3 + 5 % 3 = 1 + 2 = 3 rows; with 6 tags it gives 2 + 0 =
            // 2.
            gridLayout.setRowCount(list.size() / 3 + list.size() % 3);
            int margin = DensityUtil.dip2px(mContext, 10);
            int hor_padding = DensityUtil.dip2px(mContext, 8);
            int ver_padding = DensityUtil.dip2px(mContext, 4);
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText(list.get(i));
                textView.setPadding(hor_padding, ver_padding, hor_padding, ver_padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(Color.parseColor("#919294"));
                textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_f7f7f7_4dp));
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.setMargins(0, 0, margin, margin);
                textView.setLayoutParams(layoutParams);
                gridLayout.addView(textView);
            }
        } else {
            gridLayout.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_ziliao);
    }
}
