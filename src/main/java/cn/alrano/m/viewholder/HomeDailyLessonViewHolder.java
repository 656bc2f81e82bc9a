/*
 * Binds one daily-lesson row: it loads the cover image, title and short title, then branches on
 * the live status. For status 1 it shows the start time, and the status label becomes a button
 * that asks for calendar permission, adds a calendar event once permission is granted, and toasts
 * the outcome. Any other status shows a live label and leaves that label inert. The row tap reads
 * lessonEntity at click time, so it acts on the most recently bound entity: status 1 only toasts,
 * and every other status navigates through GoUtils.
 */
package cn.alrano.m.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeDailyLessonEntity;
import cn.alrano.m.utils.CalendarReminderUtils;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.utils.ToastUtils;

import java.util.List;

public class HomeDailyLessonViewHolder extends BaseViewHolder {

    private View item_parent;
    private View rl_bg;
    private ImageView iv_img;
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_statue;

    /**
     * Twelve dp converted to pixels once in the constructor, then used as side and bottom padding
     * on every bind.
     */
    private int dp_12;

    /**
     * Replaced on each bind and read later by the click listeners and addCalendarEvent, so a tap
     * uses whatever entity is bound when it happens.
     */
    private HomeDailyLessonEntity lessonEntity;

    public HomeDailyLessonViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        rl_bg = itemView.findViewById(R.id.rl_bg);
        iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        tv_time1 = (TextView) itemView.findViewById(R.id.tv_time1);
        tv_time2 = (TextView) itemView.findViewById(R.id.tv_time2);
        tv_statue = (TextView) itemView.findViewById(R.id.tv_statue);

        dp_12 = PixelsUtil.dip2px(mContext, 12);
    }

    @Override
    public void updateUI(List<CommonViewEntity> datas, int pos) {
        lessonEntity = (HomeDailyLessonEntity) datas.get(pos);

        GlideUtil.loadNetImage(mContext, iv_img, lessonEntity.getImg(), false, R.drawable.solid_white);
        tv_title.setText(lessonEntity.getTitle());
        tv_desc.setText(lessonEntity.getShort_title());

        // Only the value 1 takes the calendar branch; every other value, including unknown ones,
        // is treated as live.
        if (lessonEntity.getLive_status() == 1) {
            // 未开始
            tv_time1.setVisibility(View.VISIBLE);
            tv_time1.setText(lessonEntity.getLive_time());
            tv_time2.setText("开播");
            tv_statue.setText("添加日历");
            tv_statue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is added only when the permission callback reports a grant; a
                    // denial does nothing visible here.
                    PermissionUtil.requestCalendarPermission((BaseActivity) mContext, new BaseActivity.OnGrantResult() {
                        @Override
                        public void onResult(boolean isGrant) {
                            if (isGrant) {
                                addCalendarEvent();
                            }
                        }
                    });
                }
            });
        } else {
            // 直播中
            tv_time1.setVisibility(View.GONE);
            tv_time2.setText("直播中");
            tv_statue.setText("立即观看");
            // a reused holder drops the calendar click, so the tap reaches the row
            tv_statue.setOnClickListener(null);
            tv_statue.setClickable(false);
        }

        // The last element of a group gets rounded bottom corners and a 12 dp bottom padding; the
        // else branch resets both because the holder may be reused from a last-element row.
        if (lessonEntity.isEndEle()) {
            rl_bg.setBackgroundResource(R.drawable.solid_white_corners_bl12br12);
            item_parent.setPadding(dp_12, 0, dp_12, dp_12);
        } else {
            rl_bg.setBackgroundResource(R.drawable.solid_white);
            item_parent.setPadding(dp_12, 0, dp_12, 0);
        }

		item_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if (lessonEntity.getLive_status() == 1) {
                    // 未开始
                    ToastUtils.show(MyApplication.getInstance(), "未到上课时间");
                } else {
                    // 直播中
                    GoUtils.skipActivity(mContext, lessonEntity.getRedirect_type(), lessonEntity.getRedirect_content(), lessonEntity.getLocation());
                }
			}
		});
    }

    private void addCalendarEvent() {
        // Casts mContext to MainActivity, so this holder must be shown inside that activity or the
        // cast throws ClassCastException. The bound lesson's goods id is passed in, and the
        // callback toasts success or failure.
        CalendarReminderUtils.addCalendarEvent((MainActivity) mContext, lessonEntity.getGoods_id(), new CalendarReminderUtils.AddCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    ToastUtils.show(MyApplication.getInstance(), "添加成功");
                } else {
                    ToastUtils.show(MyApplication.getInstance(), "添加失败");
                }
            }
        });
    }
}
