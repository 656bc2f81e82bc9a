/*
 * Seek bar that draws its own thumb, the played and total time labels at its two ends, and, while
 * touched, a rounded "played/total" bubble with a downward arrow above the thumb. Touch handling
 * only toggles the touch flag and thumb radius before passing every event to the base seek bar.
 * onDraw reads that state plus the progress drawable bounds it caches in rect_seek. setPlayTime
 * redraws at once, while setZongTime only stores the total for the next draw. Horizontal positions
 * are offset by half the bubble width, matching the left padding set in the constructor.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.alrano.m.R;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.viewutil.DisplayUtil;

public class TSeekBar extends AppCompatSeekBar {

    private int mTitleTextColor;
    private boolean isThouch;
    private float mTitleTextSize;
    private int radiue;
    private int sanJiaoW;
    private int sanJiaoH;
    private int cirW;
    private int cirH;
    private int rect;
    private int pading;
    private int hight;
    private String time = "00:00";
    private String playTime = "00:00";

    Paint paint;
    private Context context;
    private boolean isClick;
    private Paint.FontMetrics fm;
    private float numTextWidth;
    private String mTitleText;
    private Paint paint1;
    private int oldsign;
    private boolean mInterceptClick;
    private float img_width;
    private float img_height;
    private Bitmap map;
    /**
     * bounds of the progress drawable
     */
    private Rect rect_seek;
    /**
     * the text align
     */
    private int textAlign;
    private float textBaselineY;
    private float textCenterX;

    public TSeekBar(Context context) {
        this(context, null);
    }

    public TSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TSeekBar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // Styled attributes are matched by raw index: index 1 sets the text color and index 2 the
        // text size. Other indices are ignored, so an unset color or size stays 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TSeekBar, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {

                case 1:
                    mTitleTextColor = a.getColor(attr, 0xffffffff);
                    break;
                case 2:
                    mTitleTextSize = a.getDimension(attr, 15);
                    break;
            }
        }
        a.recycle();

        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setTextSize(mTitleTextSize);
        paint.setColor(mTitleTextColor);
        paint1 = new Paint();

        paint1.setAntiAlias(true);
        paint1.setTextSize(mTitleTextSize);
        paint1.setColor(mTitleTextColor);

        // Sizes are converted from dp once here; if dip2px yields 270 for cirW, the left padding
        // below becomes 135+15=150.
        radiue = DisplayUtil.dip2px(context, 5);
        sanJiaoW = DisplayUtil.dip2px(context, 8);
        sanJiaoH = DisplayUtil.dip2px(context, 5);
        cirW = DisplayUtil.dip2px(context, 90);
        cirH = DisplayUtil.dip2px(context, 20);
        rect = DisplayUtil.dip2px(context, 15);
        pading = DisplayUtil.dip2px(context, 50);
        hight = DisplayUtil.dip2px(context, 50);

        // leave room for the bubble on the left and right, and for the arrow on top
        setPadding((int) Math.ceil(cirW) / 2 + 15, sanJiaoH + 5, (int) Math.ceil(cirW) / 2 + sanJiaoH, 0);
        textAlign = TEXT_ALIGN_CENTER_HORIZONTAL | TEXT_ALIGN_CENTER_VERTICAL;

    }

    public void setZongTime(String time) {
        this.time = time;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Bounds are captured before drawing, so after the first frame rect_seek is also available
        // to onTouchEvent and interceptAction.
        rect_seek = getProgressDrawable().getBounds();
        super.onDraw(canvas);

        setTextLocation();

        // Integer math: with a 600 px track, progress 30 and max 100 this is 600*30/100=180 before
        // conversion to float.
        float process = rect_seek.width() * getProgress() / getMax();

        if (isThouch) {

            paint.setColor(context.getResources().getColor(R.color.main_bg_color));

            RectF bubbleRect = new RectF();

            fm = paint.getFontMetrics();
            numTextWidth = paint.measureText(mTitleText);

            bubbleRect.top = 0;
            bubbleRect.bottom = cirH;
            // Continuing the example with cirW 270 and sanJiaoW 24, the bubble spans
            // 180-(135-12)+135=192 to 180+135+135=450. The arrow below it points at
            // 180+12+135=327, the same x as the thumb circle.
            bubbleRect.left = (float) (process - (cirW / 2 - sanJiaoW / 2) + Math.ceil(cirW) / 2);
            bubbleRect.right = (float) (process + cirW / 2 + Math.ceil(cirW) / 2);

            canvas.drawRoundRect(bubbleRect, rect, rect, paint);
            Path path = new Path();

            path.moveTo((float) (process + Math.ceil(cirW) / 2), cirH);
            path.lineTo((float) (process + sanJiaoW / 2 + Math.ceil(cirW) / 2), cirH + sanJiaoH);
            path.lineTo((float) (process + sanJiaoW + Math.ceil(cirW) / 2), cirH);
            path.close();
            canvas.drawPath(path, paint);

            int textSize = DisplayUtil.sp2px(context, 12);
            paint.setTextSize(textSize);
            paint.setColor(context.getResources().getColor(R.color.white));
            // 文字的基 y
            float baseLineY = (int) (bubbleRect.centerY() - fm.top / 2 - fm.bottom / 2);

            // Subtracting the average of the font's top and bottom metrics puts the text's
            // vertical middle on the bubble's center line, and half the measured width centers it
            // horizontally.
            canvas.drawText(mTitleText, bubbleRect.centerX() - numTextWidth / 2, baseLineY, paint);

        }
        paint.setColor(context.getResources().getColor(R.color.main_bg_color));

        paint1.setColor(context.getResources().getColor(R.color.white));

        if (DisplayUtil.px2dip(context, radiue) < 6) {

            // A white circle two pixels larger is drawn first, then the colored circle of radius
            // radiue on top, leaving a white ring. radiue is 5 dp when idle and 12 dp while
            // touched, and the center sits 7 dp above hight.
            canvas.drawCircle((float) (process + sanJiaoW / 2 + Math.ceil(cirW) / 2), hight - DensityUtil.dip2px(context, 7), radiue + 2, paint1);
            canvas.drawCircle((float) (process + sanJiaoW / 2 + Math.ceil(cirW) / 2), hight - DensityUtil.dip2px(context, 7), radiue, paint);

        } else {
            canvas.drawCircle((float) (process + sanJiaoW / 2 + Math.ceil(cirW) / 2), hight - DensityUtil.dip2px(context, 7), radiue + 2, paint1);
            canvas.drawCircle((float) (process + sanJiaoW / 2 + Math.ceil(cirW) / 2), hight - DensityUtil.dip2px(context, 7), radiue, paint);
        }

        paint.setTextSize(DisplayUtil.sp2px(context, 12));
        paint.setColor(Color.BLACK);
        // Played time starts near the left edge, and the total is placed past the track's right
        // end using the pading and rect offsets; both share a baseline 3 dp above hight.
        canvas.drawText(playTime, sanJiaoH + 0, hight - DensityUtil.dip2px(context, 3), paint);
        canvas.drawText(time, (rect_seek.width() + pading + rect), hight - DensityUtil.dip2px(context, 3), paint);

    }

    public void setOnclik(boolean isClick) {
        this.isClick = isClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        try {
            float x = evt.getX();
            float x1 = evt.getRawX();
            float y = evt.getY();
            float y1 = evt.getRawY();
            int i = 0;
            if (rect_seek != null) {

                // This runs only once onDraw has cached rect_seek. A max of 0 makes this division
                // throw, which the catch below turns into the idle reset.
                i = rect_seek.width() * getProgress() / getMax();
            }

            int action = evt.getAction();

            switch (action) {

                case MotionEvent.ACTION_DOWN: {


                    // Down enlarges the thumb to 12 dp and shows the bubble, and up or cancel
                    // restores the idle look.
                    isClick = true;
                    radiue = DisplayUtil.dip2px(context, 12);
                    isThouch = true;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    radiue = DisplayUtil.dip2px(context, 5);
                    isThouch = false;
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    radiue = DisplayUtil.dip2px(context, 5);
                    isThouch = false;
                    break;
                }
                default:
                    break;
            }

            invalidate();
            // Every event still reaches the base seek bar, so dragging and progress updates work
            // normally; this override only changes the drawn look.
            return super.onTouchEvent(evt);
        } catch (Exception e) {

            // Any exception in the handling above restores the idle radius and hides the bubble
            // before delegating.
            radiue = DisplayUtil.dip2px(context, 5);
            isThouch = false;
            invalidate();
            return super.onTouchEvent(evt);
        }
    }

    /**
     * Each flag has its own bit so flags can be combined with |; the constructor's
     * center-horizontal|center-vertical value is 4096+256=4352.
     */
    public static final int TEXT_ALIGN_LEFT = 1;
    public static final int TEXT_ALIGN_RIGHT = 1 << 4;
    public static final int TEXT_ALIGN_CENTER_VERTICAL = 1 << 8;
    public static final int TEXT_ALIGN_CENTER_HORIZONTAL = 1 << 12;
    public static final int TEXT_ALIGN_TOP = 1 << 16;
    public static final int TEXT_ALIGN_BOTTOM = 1 << 20;


    /**
     * builds the "played/total" bubble text
     */
    private void setTextLocation() {
        mTitleText = playTime + "/" + time;
    }

    /**
     * 重置 位置
     */
    public void resetDate() {
        // Restores the same idle look as ACTION_UP, for callers that need it outside a touch
        // gesture.
        radiue = DisplayUtil.dip2px(context, 5);
        isThouch = false;
        invalidate();

    }

    /**
     * Whether the point lies in the enlarged touch area around the progress drawable.
     *
     * @param x The x coordinate.
     * @param y The y coordinate.
     */
    private boolean interceptAction(float x, float y) {
        if (rect_seek == null) {
            rect_seek = getProgressDrawable().getBounds();
        }
        // rect_seek.top, rect_seek.bottom 是 控件高度可触控的范围
        int activeTop = rect_seek.top;
        // With bounds 150..750 by 10..40, the active area becomes x 100..800 and y 10..140: 50 px
        // wider on each side and 100 px deeper below.
        int activeBottom = rect_seek.bottom + 100;
        Rect activeRect = new Rect(rect_seek.left - 50, activeTop, rect_seek.right + 50, activeBottom);
        // 当前座标是否在可触控的范围内
        return activeRect.contains((int) x, (int) y);
    }

    public void interceptAction(boolean interceptClick) {
        this.mInterceptClick = interceptClick;
    }


}
