/*
 * Draws each day cell of a single-row week strip on top of the base WeekView, with the same
 * visuals as the month view: a filled circle for the selected day, a colored scheme dot, a stroked
 * ring around today, and the day number, with "今" for today. Because the strip has only one row,
 * the draw methods receive only an x position. Every vertical position (circle center, text
 * baseline, dot) is a fixed dp offset from the view's top rather than being derived from the cell
 * height. The text paints are shared across cells, and each branch of onDrawText resets the size
 * and bold state it needs.
 */
package cn.alrano.m.views.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SingleWeekView extends WeekView {
    /**
     * Radius in pixels of both the selected circle and today's ring; it is zero until
     * onPreviewHook assigns it.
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
    
    public SingleWeekView(Context context) {
        super(context);
        // Blur mask filters need a software layer to render. Each setLayerType call replaces the
        // layer paint, so the call for mRingPaint is the one that remains.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
        mSelectedPaint.setColor(Color.parseColor("#71D9C4"));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(Color.parseColor("#71D9C4"));
        mRingPaint.setStyle(Paint.Style.FILL);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);
        mRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        padding = dipToPx(getContext(), 2);
        mPointRadius = dipToPx(context, 3);

        mRingPaint2.setAntiAlias(true);
        mRingPaint2.setColor(Color.parseColor("#F2F8FA"));
        mRingPaint2.setStyle(Paint.Style.STROKE);
        // Stroke paint for today's ring, 2dp wide, drawn around a circle of radius mRadius.
        mRingPaint2.setStrokeWidth(dipToPx(context, 2));
        mRingPaint2.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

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
        // 18dp, which is 1dp smaller than the month view's radius.
        mRadius = dipToPx(getContext(), 18);
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 3;
        // onDrawText overrides this size on every selected cell.
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The vertical center is a fixed 19dp from the top. With an 18dp radius, the circle's top
        // edge sits 1dp below the view's top.
        int cy = dipToPx(getContext(), 19);
        mSelectedPaint.setColor(Color.parseColor("#71D9C4"));
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        //点
        mPointPaint.setColor(calendar.getSchemeColor());
        int cx = x + mItemWidth / 2;
        // The dot sits at a fixed 45dp from the top, below the 26dp text baseline; at density 2
        // that is 90px.
        int cy = dipToPx(getContext(), 45);
        canvas.drawCircle(cx, cy, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // A fixed baseline 26dp from the top, shared by every cell in the row.
        float baselineY = dipToPx(getContext(), 26);
        int cx = x + mItemWidth / 2;

        // Because the paints are shared, every branch sets the size and bold state before drawing,
        // so one cell's styling does not carry over to the next.
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                mSelectTextPaint.setTextSize(dipToPx(getContext(), 16));
            } else {
                mSelectTextPaint.setTextSize(dipToPx(getContext(), 18));
                mSelectTextPaint.setFakeBoldText(false);
            }
            mSelectTextPaint.setColor(0xffffffff);
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    calendar.isCurrentDay() ? baselineY - dipToPx(getContext(), 1) : baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            mSchemeTextPaint.setColor(Color.parseColor("#798291"));
            mCurDayTextPaint.setColor(Color.parseColor("#798291"));
            if (calendar.isCurrentDay()) {
                mCurDayTextPaint.setTextSize(dipToPx(getContext(), 16));
                // Today's ring is centered at 20dp, which is 1dp lower than the selected circle's
                // 19dp center.
                canvas.drawCircle(x + mItemWidth / 2, dipToPx(getContext(), 20), mRadius, mRingPaint2);
            } else {
                mSchemeTextPaint.setTextSize(dipToPx(getContext(), 18));
                mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 18));
                mOtherMonthTextPaint.setFakeBoldText(false);
                mSchemeTextPaint.setFakeBoldText(false);
            }
            // Today uses mCurDayTextPaint, days of the shown month use mSchemeTextPaint, and days
            // from adjacent months use mOtherMonthTextPaint. Today's label is raised 1dp in every
            // branch of this view.
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    calendar.isCurrentDay() ? baselineY - dipToPx(getContext(), 1) : baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));

        } else {//无标记的日期

            // The ring is drawn before the text, so an unmarked today's label is painted over it.
            if (calendar.isCurrentDay()) {
                canvas.drawCircle(x + mItemWidth / 2, dipToPx(getContext(), 20), mRadius, mRingPaint2);
            }
            mCurDayTextPaint.setColor(Color.parseColor("#798291"));
            if (calendar.isCurrentDay()) {
                mCurDayTextPaint.setTextSize(dipToPx(getContext(), 16));
            } else {
                // In this view, unmarked days and scheme days both use 18dp text.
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
        // Rounds to the nearest pixel: 18dp at density 1.5 gives 27.0, plus 0.5 gives 27.5, which
        // truncates to 27.
        return (int) (dpValue * scale + 0.5f);
    }
}
