/*
 * Binds a home-page section title with an optional countdown and an optional more link whose label
 * and look depend on the location's module type. updateUI sets the title, cancels any countdown
 * left on the main-thread handler, starts a new one only for type 16, then styles and wires the
 * more link. countTime reads the location field on every tick, so it counts toward the end time of
 * the latest bind.
 */
package cn.alrano.m.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.model.HomeTitleEntity;
import cn.alrano.m.utils.DateUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PixelsUtil;

import java.util.List;

/**
 * 新首页-标题
 */

public class HomeTitleViewHolder extends BaseViewHolder {

    private View item_parent;
    private TextView tv_title;
    private View ll_more;
    private TextView tv_more_txt;
    private ImageView right_arrow;
    private View rl_time;
    private TextView tv_time_txt;
    private HomeTitleEntity titleEntity;
    private HomeLocation location;

    /**
     * Bound to the main looper so countdown ticks run on the UI thread and can update views
     * directly.
     */
    private Handler handler;

    public HomeTitleViewHolder(View itemView) {
        super(itemView);
        item_parent = itemView.findViewById(R.id.item_parent);
        tv_title = itemView.findViewById(R.id.tv_title);
        ll_more = itemView.findViewById(R.id.ll_more);
        tv_more_txt = itemView.findViewById(R.id.tv_more_txt);
        right_arrow = itemView.findViewById(R.id.right_arrow);
        rl_time = itemView.findViewById(R.id.rl_time);
        tv_time_txt = itemView.findViewById(R.id.tv_time_txt);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void updateUI(final List<CommonViewEntity> dataList, final int position) {

        titleEntity = (HomeTitleEntity) dataList.get(position);
        location = titleEntity.getLocation();
        tv_title.setText(location.getModule_name());
        int moduleTypeId = location.getModule_type_id();
        // Must run before countTime so that at most one tick is pending on this handler.
        handler.removeCallbacksAndMessages(null);
        if (moduleTypeId == 16) {
            rl_time.setVisibility(View.VISIBLE);
            countTime();
        } else {
            rl_time.setVisibility(View.GONE);
        }

        // Type 29 never shows the more link, even when GoUtils.hasMore allows it; for other types
        // the type picks the label below.
        if (GoUtils.hasMore(location) && moduleTypeId != 29) {
            // Every branch resets text, color, left icon and arrow, because a recycled holder may
            // still carry the icon and teal color of an earlier type-28 bind.
            if (moduleTypeId == 3) {
                tv_more_txt.setText("更多免费听");
                tv_more_txt.setTextColor(Color.parseColor("#6E6F70"));
                tv_more_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                right_arrow.setVisibility(View.VISIBLE);
            } else if (moduleTypeId == 24) {
                tv_more_txt.setText("课程表");
                tv_more_txt.setTextColor(Color.parseColor("#6E6F70"));
                tv_more_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                right_arrow.setVisibility(View.VISIBLE);
            } else if (moduleTypeId == 26) {
                tv_more_txt.setText("全部");
                tv_more_txt.setTextColor(Color.parseColor("#6E6F70"));
                tv_more_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                right_arrow.setVisibility(View.VISIBLE);
            } else if (moduleTypeId == 28) {
                // Type 28 alone shows a left icon with 4dp padding and hides the arrow.
                tv_more_txt.setText("换一换");
                Drawable drawable = ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.img_huanyihuan);
                tv_more_txt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_more_txt.setCompoundDrawablePadding(PixelsUtil.dip2px(MyApplication.getInstance(), 4));
                tv_more_txt.setTextColor(Color.parseColor("#19BDA9"));
                right_arrow.setVisibility(View.GONE);
            } else {
                tv_more_txt.setText("更多");
                tv_more_txt.setTextColor(Color.parseColor("#6E6F70"));
                tv_more_txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                right_arrow.setVisibility(View.VISIBLE);
            }
            ll_more.setVisibility(View.VISIBLE);
            // The listener reads the location field at tap time, so it follows the latest bind.
            ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.moreRedirect(mContext, location);
                }
            });
        } else {
            ll_more.setVisibility(View.GONE);
        }
    }

    private void countTime() {
        // Remaining milliseconds are the end time in seconds times 1000 minus now, and the long
        // literal makes the product long; an end time of 1,000,100 s at now = 1,000,000,000 ms
        // leaves 100,000 ms.
        final long time = location.getEnd_time() * 1000L - System.currentTimeMillis();
        // The text is set before the delay, so the first value shows at once and a non-positive
        // remainder is still passed to DateUtils once before the chain ends.
        tv_time_txt.setText(DateUtils.dayHourMin(time));
        // Reposts itself every second while the remaining time from this tick is positive, then
        // stops. Each updateUI removes any earlier chain, and a bind of type 16 starts a new one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    countTime();
                }
            }
        }, 1000);

    }
}
