/*
 * Text view that draws its text twice: first whole in the origin colour, then in the change colour
 * clipped to the fraction mProgress of its width, from the left or the right depending on
 * mDirection. It sizes itself exactly to the measured text, so setters that change text or size
 * remeasure and request layout.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.alrano.m.R;

public class ColorTrackView extends View {
private Paint mPaint = new Paint();
//定义两种变色
private static final int DIRECTION_LEFT = 0;
private static final int DIRECTION_RIGHT = 1;

//默认一些数值
private static final int DEFAULT_TEXTSIZE = 12;
private static final int DEFAULT_CHANGE_COLOR = 0xffff0000;
private static final int DEFAULT_ORIGHT_COLOR = 0xff000000;

//设置变色方向
private int mDirection = DIRECTION_LEFT;

//设置View的长宽
private int mWidth;
private int mHeight;

//设置String属性
private String mText;
private int mTextSize;

//进度值
private float mProgress;

//变色颜色
private int mChangeColor;
private int mOriginColor;

//枚举变色方向
public enum Direction{
    Left,Right,

}

//初始化数据，按属性下标读取
private void initDatas(Context context, AttributeSet attrs){
    // Attributes are read by index within the colortractview styleable, so these indices must
    // follow its declared order; missing ones fall back to the defaults given.
    TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.colortractview);
    mText = ta.getString(2);
    //获取字体大小 手机像素密度
    mTextSize = ta.getDimensionPixelOffset(5,sp2px(DEFAULT_TEXTSIZE));

    mDirection = ta.getInt(0,DIRECTION_LEFT);
    mOriginColor = ta.getColor(4, DEFAULT_ORIGHT_COLOR);
    mChangeColor = ta.getColor(3, DEFAULT_CHANGE_COLOR);
    mProgress = ta.getFloat(1, 0f);

    ta.recycle();
}

public ColorTrackView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    //1：初始化属性数据
    initDatas(context,attrs);

    //2：获取控件宽高
    mText = (mText == null? "标题":mText);
    mPaint.setTextSize(mTextSize);
    // Width and height come from the paint here; onMeasure reports them as exact sizes.
    mWidth = (int) mPaint.measureText(mText);
    /**
     * 文字的高度，这个高度包含文字上下的间隙部分
     * mPaint.ascent()为负数
     */
    mHeight = (int) (mPaint.descent() - mPaint.ascent());

}

public ColorTrackView(Context context, AttributeSet attrs) {
    this(context, attrs,0);
}

//  获取字体高度 和宽度

    public ColorTrackView(Context context) {
        // The chained constructor has already set defaults, including placeholder text; this one
        // swaps in a fresh antialiased paint at 12sp and measures against it.
        this(context, null);

        mPaint = new Paint();
        //设置字体
        mPaint.setTextSize(sp2px(12));

        mPaint.setAntiAlias(true);

        mWidth = (int) mPaint.measureText(mText);

        /**
         * 文字的高度，这个高度包含文字上下的间隙部分
         * mPaint.ascent()为负数
         */

        mHeight = (int) (mPaint.descent() - mPaint.ascent());


    }


    //最后就是测量宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are EXACTLY, so the parent's constraints are ignored and the view takes the
        // text's own size.
        super.onMeasure(
                        MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
    }







//就是两个文字分别截一半的画图
@Override
protected void onDraw(Canvas canvas) {
    // With mWidth 100 and progress 0.4 the coloured part is 40px: x 0-40 from the left, or 60-100
    // from the right.
    int currentWidth = (int) (mProgress * mWidth);

    //画不变色
    mPaint.setColor(mOriginColor);
    //mHeight - mPaint.descent()相当于得出baseline
    canvas.drawText(mText, 0, mHeight - mPaint.descent(), mPaint);

    //画变色
    mPaint.setColor(mChangeColor);
    canvas.save();//保存画布状态

    //根据方向判断剪切
    //save之后的操作会影响到整个画布的状态，所以就需要在这个操作画布完成之后restore一下那么之前的状态就会恢复
    if(mDirection == DIRECTION_LEFT){
        RectF rect1 = new RectF(0, 0, currentWidth, mHeight);
        // Both branches clip the same rectangle; only the overload differs.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            canvas.clipRect(rect1);
        }else {
            canvas.clipRect(0, 0, currentWidth, mHeight);
        }

    }else if(mDirection == DIRECTION_RIGHT){
        RectF rect2 = new RectF(mWidth - currentWidth, 0, mWidth, mHeight);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            canvas.clipRect(rect2);
        }else {
            canvas.clipRect(mWidth - currentWidth, 0, mWidth, mHeight);
        }
    }

    // Same text and baseline inside the clip, so the change colour covers only the clipped part.
    canvas.drawText(mText, 0, mHeight - mPaint.descent(), mPaint);

    canvas.restore();

}



//dp-sp-px转换
private int dp2px(int dp){
    int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    return value;

}

private int sp2px(int sp){
    int value = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    return value;

}

public int getmDirection() {
    return mDirection;
}

/**
 * No redraw here; the new direction shows on the next invalidate, such as the setProgress that
 * follows it during tab scrolling.
 */
public void setDirection(int mDirection) {
    this.mDirection = mDirection;
}

public void setProgress(float progress) {
    mProgress=progress;
    //重绘
    invalidate();
}

public void setText(String mText) {
    this.mText = mText;
    // Only the width depends on the text; the height depends on text size alone.
    mWidth = (int) mPaint.measureText(mText);
    requestLayout();
    //重绘
    invalidate();
}
public void setTextOriginColor(int color) {
    this.mOriginColor = color;
    //重绘
    invalidate();
}
public void setTextChangeColor(int color) {
    this.mChangeColor = color;
    //重绘
    invalidate();
}
public void setTextSize(int size) {
	// size is in sp and stored as pixels, so mTextSize differs from the value passed in.
	this.mTextSize = sp2px(size);
    mPaint.setTextSize(mTextSize);
    
    mWidth = (int) mPaint.measureText(mText);

    /**
     * 文字的高度，这个高度包含文字上下的间隙部分
     * mPaint.ascent()为负数
     */

    mHeight = (int) (mPaint.descent() - mPaint.ascent());

    requestLayout();
    //重绘
    invalidate();
}
}
