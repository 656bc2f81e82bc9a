/*
 * Draws a pie of two wedges, a selected share and the rest, from a CircleProgressData passed to
 * updateData. updateData stores a percentage and an angle on the data object and redraws. onDraw
 * centres a circle with a radius of half the smaller side, fills the selected wedge clockwise from
 * the top, then fills the remainder, and can label each wedge at half the radius.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.alrano.m.model.CircleProgressData;
import cn.alrano.m.utils.PixelsUtil;

public class CircleProgress extends View {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;
    private RectF rectF;
    private CircleProgressData progressData;

    public CircleProgress(Context context) {
        super(context);
        initPaint();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(PixelsUtil.dip2px(this.getContext(),30));
        // The text size is in raw pixels, not scaled by density.
        paint.setTextSize(30);
        rectF = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(viewWidth / 2, viewHeight / 2);
        //以(0,0)为中心，分别以上下左右为起点画矩形Math.min(viewWidth,viewHeight)/2为半径，沿中心顺时针画
        float r = Math.min(viewWidth, viewHeight) / 2;
        rectF.set(-r, -r, r, r);
        if (progressData != null) {
            // -90 degrees is twelve o'clock, and the arcs sweep clockwise from there.
            float startAngle = -90;
            for (int i=0; i < 2; i++) {
                float sweepAngle;
                if (i == 0) {
                    paint.setColor(progressData.selectColor);
                    sweepAngle = progressData.angle;
                } else {
                    paint.setColor(progressData.unselectColor);
                    sweepAngle = 360 - progressData.angle;
                }
                // useCenter true fills each arc as a wedge back to the centre.
                canvas.drawArc(rectF, startAngle, sweepAngle, true , paint);
                if (progressData.drawText) {
                    //画笔文字
                    //圆心角位置
                    float angle = startAngle + sweepAngle / 2;
                    //使用正弦余弦定理测量圆角对应位置的x，y大小
                    float txtX= (float) ((r / 2)*Math.cos(Math.PI * angle / 180));
                    // Canvas y grows downward, so negative angles place the label above the
                    // centre.
                    float txtY=(float) ((r / 2)*Math.sin(Math.PI * angle / 180));
                    //字体和背景颜色最好形成对比，这里选择黑
                    paint.setColor(Color.BLACK);
                    //以x，y坐标为起点写字
                    canvas.drawText(progressData.name,txtX,txtY,paint);
                }
                // After the first wedge this moves the start to that wedge's end; value 1 of total
                // 4 gives 90 degrees, so the rest runs from 0 for 270 degrees.
                startAngle += progressData.angle;
            }
        }
    }

    public void updateData(CircleProgressData progressData) {
        // Null data or a total of zero or less is ignored, and the previous drawing stays.
        if (progressData != null && progressData.total > 0) {
            //根据比率设置角度
            progressData.percentage = progressData.value / (float) progressData.total;
            progressData.angle = 360 * progressData.percentage;
            this.progressData = progressData;
            invalidate();
        }
    }
}
