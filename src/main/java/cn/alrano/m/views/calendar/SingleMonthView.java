/*
 * Draws each day cell of a month grid on top of the base MonthView: a filled circle behind the
 * selected day, a small colored dot at the bottom of cells that carry a scheme, a stroked ring
 * around today's cell, and the day number centered in the cell, with the literal "今" in place of
 * the number for today. The constructor configures the paints once, and onPreviewHook sets the
 * circle radius from screen density. The onDraw methods then restyle text paints that are shared
 * by every cell, so each branch sets the size and bold state it needs rather than relying on what
 * the previous cell left behind.
 */
package cn.alrano.m.views.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SingleMonthView extends MonthView {

    /**
     * Radius in pixels of both the selected circle and today's ring; it is assigned in
     * onPreviewHook, so it stays zero until that runs.
     */
    private int mRadius;
    private Paint mRingPaint = new Paint();
    private Paint mRingPaint2 = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mDisablePaint = new Paint();
    /**
     * 上下左右避免切掉圆圈,设置一定距离margin
     */
    private int padding;
    private int mRingRadius;
    private float mPointRadius;
    private int mH;

    public SingleMonthView(Context context) {
        super(context);

        // Blur mask filters need a software layer to render. Each later setLayerType call replaces
        // the layer paint, so the last call leaves mRingPaint attached.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
        mSelectedPaint.setColor(Color.parseColor("#71D9C4"));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(Color.parseColor("#71D9C4"));
        mRingPaint.setStyle(Paint.Style.FILL);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));

        mRingPaint2.setAntiAlias(true);
        mRingPaint2.setColor(Color.parseColor("#F2F8FA"));
        mRingPaint2.setStyle(Paint.Style.STROKE);
        // Stroke paint for today's ring, 2dp wide, drawn around a circle of radius mRadius.
        mRingPaint2.setStrokeWidth(dipToPx(context, 2));

        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);
        mRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
        mRingPaint2.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
        // The dot radius is also 3dp, so a dot centered 3dp above the cell bottom just reaches the
        // bottom edge.
        padding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 3);
        mDisablePaint.setColor(0xFF9f9f9f);
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setStrokeWidth(dipToPx(context, 2));
        mDisablePaint.setFakeBoldText(false);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xFFff0000);
        mH = dipToPx(context, 18);
    }

    @Override
    protected void onPreviewHook() {
        // At density 3 this is 57px. The selected circle and today's ring share this radius.
        mRadius = dipToPx(getContext(), 19);
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 3;
        // This size only lasts until the first selected cell, because onDrawText sets the size
        // again on every selected cell.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle is centered in the cell, so a 19dp radius fits only in cells at least 38dp
        // wide and high.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSelectedPaint.setColor(Color.parseColor("#71D9C4"));
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //点
        mPointPaint.setColor(calendar.getSchemeColor());
        int cx = x + mItemWidth / 2;
        // For example, a cell at y=300 with height 150px and a padding of 9px (density 3) gives
        // cy=441, and a 9px dot then reaches exactly 450, the cell's bottom.
        int cy = y + mItemHeight - padding;
        canvas.drawCircle(cx, cy, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is the base class's baseline offset within a cell; adding the row's top y
        // places the text for this row.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        // Text paints are shared by all cells, so each branch resets the size and bold state of
        // the paint it is about to draw with.
        if (isSelected) {//选中的日期文字
            mSelectTextPaint.setColor(0xffffffff);
            if (calendar.isCurrentDay()) {
                mSelectTextPaint.setTextSize(dipToPx(getContext(), 16));
            } else {
                mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
                mSelectTextPaint.setFakeBoldText(false);
            }
            // Today's label is drawn 1dp above the baseline; every other day draws its day number
            // on the baseline.
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    calendar.isCurrentDay() ? baselineY - dipToPx(getContext(), 1) : baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            mCurDayTextPaint.setColor(Color.parseColor("#798291"));
            mSchemeTextPaint.setColor(Color.parseColor("#798291"));
            if (calendar.isCurrentDay()) {
                mCurDayTextPaint.setTextSize(dipToPx(getContext(), 16));
                // The ring is drawn before the text, so the label is painted over it.
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mRingPaint2);
            } else {
                mSchemeTextPaint.setTextSize(dipToPx(getContext(), 17));
                mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 17));
                mOtherMonthTextPaint.setFakeBoldText(false);
                mSchemeTextPaint.setFakeBoldText(false);
            }
            // Today uses mCurDayTextPaint, days of the shown month use mSchemeTextPaint, and days
            // from adjacent months use mOtherMonthTextPaint. Here today's label sits 2dp high,
            // compared with 1dp in the other branches.
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    calendar.isCurrentDay() ? baselineY - dipToPx(getContext(), 2) : baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));

        } else {//无标记的日期文字
            // An unmarked today still gets the ring, and it is drawn first so the text covers it.
            if (calendar.isCurrentDay()) {
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mRingPaint2);
        }
            mCurDayTextPaint.setColor(Color.parseColor("#798291"));
            if (calendar.isCurrentDay()) {
                mCurDayTextPaint.setTextSize(dipToPx(getContext(), 16));
            } else {
                // Unmarked days use 18dp text, which is larger than the 17dp used in the selected
                // and scheme branches.
                mCurMonthTextPaint.setTextSize(dipToPx(getContext(), 18));
                mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 18));
                mOtherMonthTextPaint.setFakeBoldText(false);
                mCurMonthTextPaint.setFakeBoldText(false);
            }
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    calendar.isCurrentDay() ? baselineY - dipToPx(getContext(), 1) : baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));

        }
    }

    /**
     * dp和px转换
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 19dp at density 2.75 gives 52.25, plus 0.5 gives 52.75,
        // which truncates to 52.
        return (int) (dpValue * scale + 0.5f);
    }
}
