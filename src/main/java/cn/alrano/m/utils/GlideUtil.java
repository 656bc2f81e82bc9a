/*
 * Loads network images into views or bitmaps with Glide, skipping the request when the context is
 * an Activity that is finishing or destroyed.
 */
package cn.alrano.m.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide 加载网络图片
 */
public class GlideUtil {

    /**
     * @param isCircle    是否裁成圆形
     * @param placeholder 占位图和出错图
     */
    public static void loadNetImage(Context context, ImageView imageView, String url, boolean isCircle, int placeholder) {
        if (closed(context)) {
            return;
        }
        // The same resource shows while loading and on error.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (isCircle) {
            options = options.circleCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 下载图片为 Bitmap 交给 target
     */
    public static void downloadBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
        if (closed(context)) {
            return;
        }
        // Decoded as a Bitmap rather than a Drawable and delivered to the given target.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /**
     * 页面已关闭或正在关闭：不再往里加载
     */
    private static boolean closed(Context context) {
        // Only Activities are checked; any other context, such as an application context, always
        // loads. Glide.with throws on a destroyed Activity, and this guard keeps such calls from
        // reaching it.
        return context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing());
    }
}
