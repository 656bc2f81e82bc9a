/*
 * Paints a header shape in one colour: a rectangle over the top five sixths of the view, closed at
 * the bottom by the lower half of an oval that reaches past both sides, so the bottom edge is
 * curved. Both paints start transparent, so nothing shows until setColor gives them a colour and
 * redraws.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FindHeaderView extends View {
    private Paint mPaint;// 用于绘制Header
    private Paint rectanglePaint;// 用于绘制矩形部分 使其与Header自然过渡
    private Context context;

    public FindHeaderView(Context context) {
        super(context);
        this.context = context;
        initData();
    }

    public FindHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    public FindHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
    }

    public FindHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initData();
    }

    private void initData() {
        rectanglePaint = new Paint();
        rectanglePaint.setStyle(Paint.Style.FILL);
        rectanglePaint.setColor(Color.TRANSPARENT);
        rectanglePaint.setAntiAlias(true); // 抗锯齿

        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.TRANSPARENT);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 600 px tall view gives height 100, a rectangle from 0 to 500 and an oval from
        // 300 to 600, whose lower half spans 450 to 600 and overlaps the rectangle.
        int height = getHeight() / 6;
        RectF rectBox = new RectF(0, 0, getWidth(), getHeight() - height);
        // The oval reaches 45 px beyond each side, so the ends of the curve fall outside the view.
        RectF oval = new RectF(-45, getHeight() - height * 3, getWidth() + 45, getHeight());
        // A start of 360 equals 0, the rightmost point, and a 180 degree clockwise sweep traces
        // the lower half; with useCenter false, the chord and the arc enclose the filled
        // half-oval.
        canvas.drawArc(oval, 360, 180, false, mPaint);
        canvas.drawRect(rectBox, rectanglePaint);


    }

    public void setColor(int color) {
        this.rectanglePaint.setColor(color);
        this.mPaint.setColor(color);
        invalidate();
    }

}
