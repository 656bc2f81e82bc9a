/*
 * Writes a bitmap as a JPEG into the shared image collection through MediaStore and returns the
 * new entry's Uri, or null on failure.
 */
package cn.alrano.m.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 图片保存到相册
 */
public class ImageUtils {

    /** 保存到相册，返回图片的 Uri，失败返回 null */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        // The file is named by the current time in milliseconds.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            // Quality 100 gives the least JPEG compression and the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            // An entry was already inserted, so it is removed to avoid leaving an empty image in
            // the gallery.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            return null;
        }
    }
}
