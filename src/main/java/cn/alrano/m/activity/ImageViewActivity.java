/*
 * Shows one image, named by the "image" intent extra, in a zoomable view and lets the user save it
 * to storage. onCreate has Glide download the source to a file and hands that file to a
 * SubsamplingScaleImageView, which decodes from the file URI itself. The save button starts a
 * second Glide load, this time as a Bitmap, which save2DCIM passes to SaveSdCardUtil under a
 * timestamped name. savaBitmap is a separate path that writes a Bitmap as JPEG into a MyImg folder
 * itself and asks the media scanner to index it.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.utils.SaveSdCardUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageViewActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);

        final SubsamplingScaleImageView photoView = findViewById(R.id.photoview);
        TextView save_image = findViewById(R.id.save_image);
        // The same string is reused by the save click listener, so it is final and can be captured
        // by the anonymous classes.
        final String img = getIntent().getStringExtra("image");

        // Allows pinch zoom up to a scale of 10.
        photoView.setMaxScale(10f);

        // downloadOnly yields a File rather than a decoded Bitmap, which suits a view that reads
        // from a file URI.
        Glide.with(ImageViewActivity.this).downloadOnly().load(img).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                // The state argument gives an explicit start: scale 1, centre point (0,0),
                // orientation 0.
                photoView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1, new PointF(0, 0), 0));
            }
        });

        save_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                save2DCIM(ImageViewActivity.this.activity, img);
            }
        });

    }

    private void save2DCIM(Context context, String img) {
        // Saving needs decoded pixels, so the image is loaded again, this time as a Bitmap.
        Glide.with(context).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    // The file name is the current time in milliseconds plus ".jpg", so saves made
                    // in different milliseconds get different names.
                    String soucePath = SaveSdCardUtil.saveMyBitmap(ImageViewActivity.this, System.currentTimeMillis() + ".jpg", resource);
                    Toast.makeText(ImageViewActivity.this, "已保存到" + soucePath, Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ImageViewActivity.this, "您没有打开存储权限，请手动打开", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes the bitmap to the MyImg folder on external storage only when that storage is mounted;
     * otherwise it only shows a toast asking to check the SD card.
     */
    public void savaBitmap(String name, Bitmap bitmap) {
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = null;
            String path = "";
            FileOutputStream fileOutputStream = null;
            try {
                // getCanonicalPath can throw IOException, which is why the path is built inside
                // the try.
                path = Environment.getExternalStorageDirectory().getCanonicalPath()+"/MyImg";
                file = new File(path);
                //文件夹不存在，则创建文件夹
                if(!file.exists()){
                    // mkdirs also creates missing parent folders; its result is not checked, so a
                    // failure surfaces as an exception from the FileOutputStream below.
                    file.mkdirs();
                }
                String filePath = path+"/"+name;

                fileOutputStream = new FileOutputStream(filePath);
                // Quality 100 is the highest JPEG setting; the output is JPEG whatever extension
                // the name carries.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();

                Uri uri = Uri.fromFile(new File(filePath));
                // The scan broadcast asks the system media scanner to index the new file so
                // gallery apps can list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                Toast.makeText(this, "图片已保存到"+path, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Log.e("ceshi", e.getMessage());
                e.printStackTrace();
            }finally {
                try {
                    if(fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

}
