/*
 * A TextView that paints a flat band behind the lower part of every text line, then draws the text
 * over it.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextVIew extends AppCompatTextView {

    private Paint mPaint;

    public MyTextVIew(Context context) {
        super(context);
        init();
    }

    public MyTextVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FCEE6F")); // 设置画笔颜色
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int i;
        int startY, endY;
        int lineCount = getLineCount();
        for (i = 1; i < lineCount + 1; i++) {
            // Each line gets an equal share of the measured height, and its band covers the bottom
            // five twelfths in integer pixels: 120 px for 2 lines gives 60 per line, 60 / 12 * 5 =
            // 25, so bands at 35–60 and 95–120. With no lines the loop does not run.
            startY = getMeasuredHeight() / lineCount * i -  getMeasuredHeight() / lineCount / 12 * 5;
            endY = getMeasuredHeight() / lineCount * i;
            canvas.drawRect(0, startY, getMeasuredWidth(), endY, mPaint);
        }
        // Drawing the text after the bands keeps it on top of them.
        super.onDraw(canvas);
    }
}
