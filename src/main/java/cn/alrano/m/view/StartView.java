/*
 * Draws a horizontal progress bar as a ViewGroup with two ImageView children: a rounded track from
 * a GradientDrawable and a progress image whose right edge is the field num. The first layout pass
 * creates both children, once the view has a size, and sets their edges directly instead of laying
 * them out. update animates num over half a second with a CountDownTimer; each tick sets isRefish
 * and calls requestLayout, so onLayout copies num onto the progress child. Set zongNum to a
 * positive total before calling update, because it divides the width.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.alrano.m.R;
import cn.alrano.m.utils.DensityUtil;

public class StartView extends ViewGroup {
    /**
     * Set before each requestLayout that should move the progress edge; onLayout clears it after
     * applying num.
     */
    private boolean isRefish = true;
    private Context context;
    private int startNum = 3;//星星数
    private int num;
    private int answerNum;
    private int zongNum = 0;
    private boolean isShowAnim;
    /**
     * Guards initView so the two children are added only once; without it, each layout pass would
     * add another pair.
     */
    private boolean isInit = true;
    private int showNum;

    public StartView(Context context) {
        super(context);
        this.context = context;
    }

    public StartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.startview);
        startNum = typedArray.getInteger(0, 0);
        typedArray.recycle();
    }

    public void setZongNum(int zongNum) {
        this.zongNum = zongNum;
    }

    private void initView() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xffffffff);
        drawable.setStroke(2, Color.parseColor("#FFA70F"));//边框
        drawable.setCornerRadius(40);
        drawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        ImageView ivPersonHead = new ImageView(context);
        ivPersonHead.setBackground(drawable);
        ivPersonHead.setTop(DensityUtil.dip2px(context, 10));
        ivPersonHead.setBottom(getHeight());
        ivPersonHead.setRight(getWidth());
        ivPersonHead.setLeft(DensityUtil.dp2px(context, 3));
        addView(ivPersonHead);
        Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.icon_progress);
        drawable1.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        ImageView ivPersonHead1 = new ImageView(context);
        ivPersonHead1.setBackground(drawable1);
        ivPersonHead1.setTop(DensityUtil.dp2px(context, 11));
        ivPersonHead1.setBottom(getHeight() - DensityUtil.dp2px(context, 1));
        ivPersonHead1.setRight(num);
        ivPersonHead1.setLeft(DensityUtil.dp2px(context, 4));
        addView(ivPersonHead1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (isInit) {
            isInit = false;
            initView();
        }
        if (isRefish) {
            isRefish = false;
            // Index 1 is the progress image because initView adds the track first.
            ImageView ivPersonHead1 = (ImageView) getChildAt(1);
            ivPersonHead1.setRight(num);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void update(final int answer) {
        // Answers above zongNum are ignored and start no animation.
        if (answer <= zongNum) {
            this.answerNum = answer;
            new CountDownTimer(500, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    isRefish = true;
                    isShowAnim = false;
                    // With a width of 300 px, zongNum 10 and answer 3, each step is 300 / 10 = 30
                    // px, so num starts near 60. At 250 ms remaining it is 60 + 30 * 250 / 500 =
                    // 75, and it grows toward 90. The first division is on ints, so any remainder
                    // of the width is lost.
                    num = (int) (getWidth() / zongNum * (answer - 1) + getWidth() / zongNum * (500 - millisUntilFinished) / 500);
                    requestLayout();
                }

                @Override
                public void onFinish() {
                    isShowAnim = true;
                    // On the final answer the edge stops one pixel short of the full width, e.g.
                    // 300 / 10 * 10 - 1 = 299; other answers land on the step boundary, such as 90
                    // for answer 3.
                    if (answer == zongNum) {
                        num = getWidth() / zongNum * answer - 1;
                    } else {
                        num = getWidth() / zongNum * answer;
                    }
                    isRefish = true;
                    requestLayout();
                }
            }.start();
        }
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
        isRefish = true;
        requestLayout();
    }
}
