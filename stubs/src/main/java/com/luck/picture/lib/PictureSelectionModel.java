// Stand-in for PictureSelector 2.x's option chain: keeps the options that shape the result, delivers it to onActivityResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }
    /**
     * These options are ignored here. In PictureSelector they set the minimum count, columns,
     * cropping, camera and previews.
     */
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel selectionMode(int mode) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }
    public PictureSelectionModel rotateEnabled(boolean b) { return this; }
    public PictureSelectionModel scaleEnabled(boolean b) { return this; }

    /** The picked files (RESULT_OK) or RESULT_CANCELED reach the activity's onActivityResult(requestCode, …). */
    public void forResult(final int requestCode) {
        // No gallery activity is started, unlike PictureSelector. The paths set by testPick, cut
        // to maxSelectNum, go to the activity's onActivityResult, which is found by reflection up
        // the class chain, on a later main-loop turn.
        List<String> paths = PictureSelector.sPicked;
        PictureSelector.sPicked = null;
        final Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        if (paths != null && !paths.isEmpty()) {
            ArrayList<LocalMedia> list = new ArrayList<>();
            for (String path : paths.subList(0, Math.min(paths.size(), maxSelectNum))) {
                // compress only marks each item; no compressed copy is made as PictureSelector
                // does.
                list.add(new LocalMedia(path, compress));
            }
            data.putExtra(PictureSelector.EXTRA_RESULT, list);
            resultCode = Activity.RESULT_OK;
        }
        final int code = resultCode;
        final Activity activity = selector.activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                    try {
                        Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        m.setAccessible(true);
                        m.invoke(activity, requestCode, code, data);
                        return;
                    } catch (NoSuchMethodException e) {
                        // look in the super class
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
