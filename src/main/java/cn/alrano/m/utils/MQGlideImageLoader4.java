/*
 * Adapts Glide to the chat SDK's image loader interface. displayImage loads a path into a view
 * with the given placeholder, error image and size, and reports success to the SDK's listener.
 * downloadImage decodes a path into a Bitmap and reports success or failure. Both return at once
 * and deliver their results only through the listeners, and each checks the listener for null
 * before calling it.
 */
package cn.alrano.m.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * 在线客服（美洽）聊天页用 Glide 加载图片
 */
public class MQGlideImageLoader4 extends MQImageLoader {

    @Override
    public void displayImage(Activity activity, final ImageView imageView, final String path, int loadingResId, int failResId,
                             int width, int height, final MQDisplayImageListener displayImageListener) {
        // override makes Glide decode at the SDK's requested width and height instead of the
        // view's measured size.
        RequestOptions options = new RequestOptions().placeholder(loadingResId).error(failResId).override(width, height);
        Glide.with(activity).load(path).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide show the error image; the SDK listener is not told
                // about display failures.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (displayImageListener != null) {
                    displayImageListener.onSuccess(imageView, path);
                }
                // Returning false lets Glide put the drawable into the view as usual; the listener
                // is only notified.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void downloadImage(Context context, final String path, final MQDownloadImageListener downloadImageListener) {
        // CustomTarget's no-argument constructor requests the original size, so the bitmap is
        // decoded at full resolution.
        Glide.with(context).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (downloadImageListener != null) downloadImageListener.onSuccess(path, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (downloadImageListener != null) downloadImageListener.onFailed(path);
            }

            // Nothing is kept from the bitmap, so there is nothing to release when the load is
            // cleared.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
