/*
 * Draws the bitmap through a BitmapShader onto a rounded-rect path, so the picture is stretched to
 * the path's bounds and clipped by the corner radii. The setters store the radii and shadow values
 * and invalidate. onDraw rebuilds the rect, path, shadow paint and shader from that state on every
 * pass. When a shadow radius is set, a white copy of the path is drawn first with a shadow layer,
 * and the bitmap fill then covers it, so only the shadow shows around the edges.
 */
package cn.alrano.m.view.shadow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a bitmap scaled to fill the view, with rounded corners and, when set, a drop shadow.
 */
public class RadiusView extends View {
    private Bitmap bitmap;
    /**
     * Path.addRoundRect expects eight values, an x and a y radius per corner, clockwise from top
     * left. setRadius fills both values of each corner the same, so corners are circular.
     */
    private final float[] radii = new float[8];
    private int shadowDx, shadowDy, shadowRadius, shadowColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadiusView(Context context) {
        super(context);
    }

    public RadiusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** Corner radii in px: top left, top right, bottom right, bottom left. */
    public void setRadius(int tl, int tr, int br, int bl) {
        radii[0] = radii[1] = tl;
        radii[2] = radii[3] = tr;
        radii[4] = radii[5] = br;
        radii[6] = radii[7] = bl;
        invalidate();
    }

    public void setShadow(int dx, int dy, int radius, int color) {
        shadowDx = dx;
        shadowDy = dy;
        shadowRadius = radius;
        shadowColor = color;
        // A shadow layer under a path drawing is rendered by a software layer; a
        // hardware-accelerated canvas may not draw it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The shadow needs room: the picture is inset by the shadow's radius and offset.
        int pad = shadowRadius;
        // The right and bottom edges lose the pad plus the absolute offset, so the offset shadow
        // stays inside the view; the left and top lose only the pad. Example: width 200, height
        // 100, shadowRadius 8, dx 4, dy 6 gives the rect (8, 8, 188, 86).
        RectF rect = new RectF(pad, pad, getWidth() - pad - Math.abs(shadowDx), getHeight() - pad - Math.abs(shadowDy));
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        if (shadowRadius > 0) {
            Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The fill is opaque white so the shadow layer has a solid shape to cast from; the
            // bitmap drawn afterwards hides the fill itself.
            shadow.setColor(0xFFFFFFFF);
            shadow.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            canvas.drawPath(path, shadow);
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        // FILL scales each axis on its own, so the bitmap is stretched to the rect without keeping
        // its aspect ratio.
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        canvas.drawPath(path, paint);
    }
}
