/*
 * Helpers for picking and cropping an avatar image. selectPhoto opens the gallery, and
 * getImageContentUri turns a file path into a media-store content Uri, inserting a row when none
 * matches. getZoomIntent builds the crop intent that writes its result to a given Uri.
 */
package cn.alrano.m.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像：从相册选图（请求码 0）和裁剪
 */
public class PhotoUtils {

    /** 打开相册选图，结果回到 onActivityResult 的请求码 0 */
    public static void selectPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 0);
    }

    /** 文件在媒体库中的 content Uri，不在库中时插入一条 */
    public static Uri getImageContentUri(File file, Context context) {
        String path = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        // The finally block closes the cursor on the found-and-return path as well as when no row
        // matches.
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                // A matching row id of 42, for example, yields EXTERNAL_CONTENT_URI with "/42"
                // appended.
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // Only the DATA path is set on the new row; the resolver can return null if the insert
        // fails.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** 系统裁剪：1:1，300x300，结果写到 out */
    public static Intent getZoomIntent(Uri in, Uri out) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        // The grant flags apply to the intent's data Uri, which here is in.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false the bitmap is not put in the result intent, so the caller reads
        // the cropped image from out.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", "JPEG");
        return intent;
    }
}
