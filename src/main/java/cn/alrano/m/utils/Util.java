/*
 * Groups small UI helpers: one shared loading dialog, dp and px conversion through DensityUtil,
 * one-time guide overlays keyed by a preference flag, saving a bitmap to the gallery and
 * formatting download progress.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import cn.alrano.m.R;
import cn.alrano.m.dialog.LoadDialog;

import java.util.Locale;

/**
 * 加载框、尺寸换算、引导页和保存图片
 */
public class Util {
    /**
     * Only one dialog is tracked at a time; showLoading closes the previous one before replacing
     * it.
     */
    private static LoadDialog loadDialog;

    /**
     * 显示加载框(dialog.LoadDialog), 由 dismissLoading 关闭
     */
    public static void showLoading(Context context) {
        dismissLoading();
        loadDialog = new LoadDialog(context, R.style.dialog, false);
        loadDialog.show();
    }

    public static void dismissLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later call starts fresh.
        loadDialog = null;
    }

    public static int getPX(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int getDP(Context context, int px) {
        return DensityUtil.px2dip(context, px);
    }

    /**
     * 引导层是否还没看过
     */
    public static boolean checkIfShowTip(Context context, String tag) {
        // A tag never saved reads as false, so the guide shows until setGuideClick stores true.
        return !(boolean) SpUtils.get(context, tag, false);
    }

    /**
     * 点击引导层: 记为已看过并隐藏, 有下一层时显示下一层
     */
    public static void setGuideClick(Context context, String tag, View nextGuide, View guide) {
        // The seen flag is stored before the views change, so the guide stays hidden next time
        // even if a view call below fails.
        SpUtils.put(context, tag, true);
        guide.setVisibility(View.GONE);
        if (nextGuide != null) {
            nextGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存图片到系统相册
     */
    public static boolean saveImage2(Bitmap bitmap, String name, String description, Context context) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, description);
        // insertImage returns null when the insert fails; then no toast is shown and false is
        // returned.
        if (uri == null) {
            return false;
        }
        ToastUtils.show(context, "已保存到相册");
        return true;
    }

    /**
     * 下载进度文字, 如 "1.20M/3.45M"
     */
    public static String getDownloadPerSize(long finished, long total) {
        // Divides by 1048576 (1024 × 1024), so 1258291 bytes gives "1.20M". The fixed locale keeps
        // the decimal point independent of the device setting.
        return String.format(Locale.CHINA, "%.2fM/%.2fM", finished / 1048576f, total / 1048576f);
    }
}
