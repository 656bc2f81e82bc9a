// Stand-in for PictureSelector 2.x's SubsamplingScaleImageView: a plain ImageView showing the image at the given state.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    private float maxScale = 2f;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setImage(ImageSource source, ImageViewState state) {
        // the viewer shows local files (the callers hand it a file:// Uri)
        setImageBitmap(BitmapFactory.decodeFile(source.uri.getPath()));
        float s = Math.min(state.scale, maxScale);
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate(-state.center.x * s, -state.center.y * s);
        m.postRotate(state.orientation);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
    }
}
