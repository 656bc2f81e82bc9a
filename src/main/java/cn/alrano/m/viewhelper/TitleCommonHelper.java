/*
 * Static helpers that style the shared header_parent bar of any BaseActivity: the title text and
 * color, the background, a left back button that finishes the activity, up to two right icon
 * buttons with callbacks, and the status bar color and mode. The public style methods choose the
 * colors and back icon, then go through the setTitleBar overloads, where the shorter one passes no
 * second right button. No state is kept and views are looked up again on every call.
 */
package cn.alrano.m.viewhelper;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.StatusBarUtil;

/**
 * 通用头部 工具
 */

public class TitleCommonHelper {

    //更新头部标题
    public static void updateTitle(BaseActivity activity, String title) {
        // Assumes the activity's layout has header_parent containing tv_title.
        View header_parent = activity.findViewById(R.id.header_parent);
        TextView tv_title = (TextView) header_parent.findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    //设置透明风格
    public static void setTransparentStyle(BaseActivity activity, String title, int iconId, RightCallback rightCallback) {
        View header_parent = activity.findViewById(R.id.header_parent);

        // Alpha zero makes the bar see-through; it is paired with a white back icon, a white title
        // and dark status bar mode.
        int parseColor = Color.parseColor("#00000000");
        setTitleBar(activity, header_parent, parseColor, R.drawable.back_white2, title, Color.WHITE, iconId, rightCallback);

        //状态栏背景设置
        StatusBarUtil.setColor(activity, parseColor, 0);

        //状态栏深色模式设置（白色图标）
        StatusBarUtil.setDarkMode(activity);
    }

   //白色头部
    public static void setWhiteStyle(BaseActivity activity, String title, int iconId, RightCallback rightCallback) {
        // Passes 0 and null, so no second right button is set up.
        setWhiteStyle(activity, title, iconId, rightCallback, 0, null);
    }


    public static void setWhiteStyle(BaseActivity activity, String title, int iconId, RightCallback rightCallback, int iconId2, RightCallback2 rightCallback2) {
        View header_parent = activity.findViewById(R.id.header_parent);

        // White background with the gray back icon and a dark title color.
        setTitleBar(activity, header_parent, Color.WHITE, R.drawable.back_gray, title, Color.parseColor("#25282E"),
                iconId, rightCallback, iconId2, rightCallback2);

        //状态栏背景设置
        StatusBarUtil.setColor(activity, Color.WHITE, 0);
        //状态浅色栏设置
        StatusBarUtil.setLightMode(activity);
    }

    private static void setTitleBar(final BaseActivity activity, View header_parent, int color, int iconId, String title, int titleColor,
                                    int iconId2, RightCallback rightCallback) {
        // Fills in no second right button.
        setTitleBar(activity, header_parent, color, iconId, title, titleColor, iconId2, rightCallback, 0, null);
    }

    /**
     * Despite the names, iconId3 is the first right icon and iconId2 the second; any id of 0 or
     * less leaves that button's image and listener untouched.
     */
    private static void setTitleBar(final BaseActivity activity, View header_parent, int color, int iconId, String title, int titleColor,
                                    int iconId3, final RightCallback rightCallback, int iconId2, final RightCallback2 rightCallback2) {
        View rl_left = header_parent.findViewById(R.id.rl_left);
        ImageView iv_left = (ImageView) header_parent.findViewById(R.id.iv_left);
        TextView tv_title = (TextView) header_parent.findViewById(R.id.tv_title);
        View rl_right = header_parent.findViewById(R.id.rl_right);
        ImageView iv_right = (ImageView) header_parent.findViewById(R.id.iv_right);

        View rl_right2 = header_parent.findViewById(R.id.rl_right2);
        ImageView iv_right2 = (ImageView) header_parent.findViewById(R.id.iv_right2);


        //设置内边距
        int statHight = DensityUtil.getStatHight(activity);
        // Same status bar padding as the home header so the title sits below the status bar.
        if (statHight > 0) {
            header_parent.setPadding(0, statHight, 0, 0);
        }

        //设置背景色
        header_parent.setBackgroundColor(color);
        //设置标题
        tv_title.setText(title);
        tv_title.setTextColor(titleColor);

        //左侧图标
        if (iconId > 0) {
            // The back button is wired only when a left icon is given; tapping it finishes the
            // activity.
            iv_left.setImageResource(iconId);

            //点击事件
            rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }

        //右侧图标
        if (iconId3 > 0) {
            iv_right.setImageResource(iconId3);

            //点击事件
            rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null callback makes the button tappable but does nothing.
                    if (rightCallback != null) {
                        rightCallback.onClick();
                    }
                }
            });
        }

        //右侧图标2
        if (iconId2 > 0) {
            iv_right2.setImageResource(iconId2);

            //点击事件
            rl_right2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same null handling as the first right button.
                    if (rightCallback2 != null) {
                        rightCallback2.onClick();
                    }
                }
            });
        }
    }

    /**
     * 右侧按钮点击事件
     */
    public interface RightCallback {
        /**
         * Called when the first right button is tapped.
         */
        void onClick();
    }
    public interface RightCallback2 {
        /**
         * Called when the second right button is tapped.
         */
        void onClick();
    }
}
