/*
 * Draws the text layout twice: first with the TextView's own paint switched to a translucent black
 * stroke, then through TextView's normal drawing on top.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字: 先用半透明黑色描边, 再画本来的文字
 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() != null) {
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            // Stroke width scales with the text size, e.g. 48 px text gives a 6 px stroke, half of
            // it outside each glyph edge.
            paint.setStrokeWidth(getTextSize() / 8);
            paint.setColor(Color.parseColor("#66000000"));
            canvas.save();
            // Translates to the origin TextView itself draws its layout at, so the outline lines
            // up with the fill drawn by super.onDraw.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // The style goes back to FILL because the paint belongs to the TextView and
            // super.onDraw draws with it.
            paint.setStyle(Paint.Style.FILL);
        }
        //文字颜色由TextView自己设回
        super.onDraw(canvas);
    }
}
