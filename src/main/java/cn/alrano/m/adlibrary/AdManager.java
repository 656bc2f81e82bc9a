/*
 * Builds a full-screen translucent dialog entirely in code, with no layout file. A centred column
 * holds a ViewPager of ad images and a close text below it. Callers construct it with an Activity
 * and the ad list, use the chained setters, then call showAdDialog; dismissAdDialog closes
 * whatever dialog was last shown. The image and close listeners are read only when a click
 * happens, so they may be set even after the dialog is shown. Bounciness and speed are read only
 * inside showAdDialog, and only for animType -11.
 */
package cn.alrano.m.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.R;
import cn.alrano.m.adlibrary.bean.AdInfo;
import cn.alrano.m.adlibrary.utils.DisplayUtil;
import cn.alrano.m.utils.GlideUtil;

import java.util.List;

/**
 * 全屏弹窗广告: 一页一张图, 点图回调 OnImageClickListener, 点下方关闭按钮关闭
 */
public class AdManager {
    private Activity context;
    private List<AdInfo> advInfoListList;
    private Dialog dialog;
    private View.OnClickListener onCloseClickListener;
    private OnImageClickListener onImageClickListener;
    /**
     * Divided by 10 to give the OvershootInterpolator tension, so the default 8 gives 0.8.
     */
    private double bounciness = 8;
    /**
     * Becomes a duration of 2000 / speed ms, with speeds below 1 treated as 1; the default 12
     * gives 2000 / 12 = 166.67, cast to 166 ms.
     */
    private double speed = 12;

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }

    public AdManager(Activity context, List<AdInfo> advInfoListList) {
        this.context = context;
        this.advInfoListList = advInfoListList;
    }

    /**
     * Unlike the other setters this one returns void, so it cannot sit inside a setter chain.
     */
    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    //弹出时的回弹幅度
    public AdManager setBounciness(double bounciness) {
        this.bounciness = bounciness;
        return this;
    }

    //弹出速度, 越大越快
    public AdManager setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    public void showAdDialog(int animType) {
        // Nothing is shown for a finishing Activity or for a null or empty list. This check also
        // guards AdAdapter.getCount, which calls size() on the list directly.
        if (context.isFinishing() || advInfoListList == null || advInfoListList.isEmpty())
            return;
        // Example: on a 1080 px wide screen the pager is 810 px wide and 810 * 4 / 3 = 1080 px
        // tall, a 3:4 portrait area.
        int width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new AdAdapter());
        content.addView(viewPager, new LinearLayout.LayoutParams(width, width * 4 / 3));

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        // 12 dp on each side, for example 36 px at density 3.
        int padding = DisplayUtil.dip2px(context, 12);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's close listener runs first, and the dialog is then dismissed whether
                // or not a listener is set.
                if (onCloseClickListener != null)
                    onCloseClickListener.onClick(v);
                dismissAdDialog();
            }
        });
        content.addView(close);

        FrameLayout root = new FrameLayout(context);
        // Centring the wrap-content column inside a full-screen frame places it in the middle of
        // the dialog.
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Each call builds a new Dialog and overwrites this field, so dismissAdDialog reaches only
        // the most recent one.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The semi-transparent black background dims the screen around the content.
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        dialog.show();

        // Any other animType shows the dialog with no animation.
        if (animType == -11) {
            //-11: 自下而上弹出, bounciness 越大回弹越明显
            TranslateAnimation animation = new TranslateAnimation(0, 0, context.getResources().getDisplayMetrics().heightPixels, 0);
            // The content starts one screen height below its place and slides up. Example: with
            // speed 12 this takes 166 ms.
            animation.setDuration((long) (2000 / Math.max(speed, 1)));
            // A higher tension overshoots the final position further before settling; for example,
            // bounciness 8 gives a tension of 0.8.
            animation.setInterpolator(new OvershootInterpolator((float) bounciness / 10));
            content.startAnimation(animation);
        }
    }

    /**
     * Does nothing if no dialog has been built yet or it is already closed.
     */
    public void dismissAdDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Each page is a plain ImageView, created on demand and removed again when the pager drops it.
     * instantiateItem returns the view itself as the page key, which is why isViewFromObject can
     * compare by identity.
     */
    private class AdAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return advInfoListList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final AdInfo adInfo = advInfoListList.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads the ad's image URL into the page, with solid_white as the fallback drawable.
            GlideUtil.loadNetImage(context, imageView, adInfo.getActivityImg(), false, R.drawable.solid_white);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only reports the tapped AdInfo and does not dismiss the dialog;
                    // closing is left to the listener or the close button.
                    if (onImageClickListener != null)
                        onImageClickListener.onImageClick(v, adInfo);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
