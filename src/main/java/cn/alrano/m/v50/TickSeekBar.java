/*
 * Draws coloured dots over a seek bar after the normal bar is drawn, one dot per TickData. Each
 * dot is placed by its position compared with the bar's max. setTicks replaces the whole list and
 * asks for a redraw.
 */
package cn.alrano.m.v50;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * SeekBar that draws a small mark at each tick position (in units of the bar's max).
 */
public class TickSeekBar extends AppCompatSeekBar {

    public static class TickData {
        int position;
        /**
         * A colour resource id, turned into a colour through ContextCompat on every draw.
         */
        int colorRes;

        public TickData(int position, int colorRes) {
            this.position = position;
            this.colorRes = colorRes;
        }
    }

    private List<TickData> ticks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTicks(List<TickData> ticks) {
        this.ticks = ticks;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The radius is 2 dp, which is 6 pixels at density 3.
        float radius = getResources().getDisplayMetrics().density * 2;
        for (TickData tick : ticks) {
            paint.setColor(ContextCompat.getColor(getContext(), tick.colorRes));
            // Example: with left padding 10, width 200, max 100 and position 25, x = 10 +
            // 200*25/100 = 60. Math.max(1, …) keeps a max of 0 from dividing by zero. Each dot is
            // centred at half the view height.
            float x = getPaddingLeft() + width * tick.position / (float) Math.max(1, getMax());
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
