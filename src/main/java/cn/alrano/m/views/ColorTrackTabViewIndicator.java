/*
 * Horizontal tab strip in which setTitles builds one equally weighted cell per title, each holding
 * a ColorTrackView, and a coloured line one tab wide is drawn along the bottom. tabScrolled moves
 * the line and splits the text colour between the two tabs the scroll lies between. Tapping a cell
 * colours only that tab and reports its index. setTitles must run before tabSelected or
 * tabScrolled, which read viewList and divide by mTabCount.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ColorTrackTabViewIndicator extends LinearLayout
{
	private static final int COLOR_TEXT_NORMAL = 0xFF333333;
	private static final int COLOR_INDICATOR_COLOR = 0xFF43C3A4;

	private String[] mTitles;
	private int mTabCount;
	
	private int mIndicatorColor = COLOR_INDICATOR_COLOR;

	private Paint mPaint = new Paint();
	private float mTranslationX;
	private int mTabWidth;
	
	private List<ColorTrackView> viewList = new ArrayList();
	
	/**
	 * Set by setOnClick or setTitles, whichever ran last; may stay null.
	 */
	CorlorTrackTabBack icallBack = null;

    public void setOnClick(CorlorTrackTabBack icb)
    {
    	this.icallBack = icb;
    }
	public ColorTrackTabViewIndicator(Context context)
	{
		this(context, null);
	}

	public ColorTrackTabViewIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mPaint.setColor(mIndicatorColor);
		mPaint.setStrokeWidth(2);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);
		// mTabCount is 0 until setTitles runs. This guard skips the division then, and mTabWidth
		// follows the latest size change or setTitles call.
		if (mTabCount != 0) {
			mTabWidth = w / mTabCount;

		}

	}

	public void setTitles(String[] titles,CorlorTrackTabBack iBack)
	{
		this.mTitles = titles;
		mTabCount = titles.length;
		if (mTabCount != 0) {
			// getWidth() is 0 before the first layout, and onSizeChanged recomputes the width
			// later.
			mTabWidth = getWidth() / mTabCount;
		}
		this.icallBack = iBack;
		generateTitleView();

	}
	 public interface CorlorTrackTabBack
		{
			void onClickButton(Integer tag);
		}
	public void setIndicatorColor(int indicatorColor)
	{
		mIndicatorColor = indicatorColor;
		// Only the underline takes this colour; the tab text keeps COLOR_INDICATOR_COLOR as its
		// change colour.
		mPaint.setColor(mIndicatorColor);
		invalidate();
	}
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// Children draw first so the line lies over them; it sits 2px above the bottom, matching
		// the stroke width, and save/restore keeps the translation from leaking.
		super.dispatchDraw(canvas);
		// 绘制indicator
		canvas.save();
		canvas.translate(mTranslationX, getHeight() - 2);
		canvas.drawLine( 0,0 , mTabWidth,0, mPaint);
		canvas.restore();
	}
	public void tabSelected(int position) {
		ColorTrackView left = viewList.get(position);
		left.setProgress(1);
	}
	public void tabScrolled(int position, float positionOffset) {

		// The width is divided as integers before the float is applied: a 900px strip with three
		// tabs at position 1, offset 0.5 gives 300 * 1.5 = 450.
		mTranslationX = getWidth() / mTabCount * (position + positionOffset);
		invalidate();
		// At offset 0 no neighbour at position + 1 is read, so a settled last tab does not index
		// past viewList.
		if(positionOffset == 0 ){
			return;
		}else {
			ColorTrackView left = viewList.get(position);
			ColorTrackView right = viewList.get(position + 1);
			// Direction 1 clips from the right edge and 0 from the left, so colour drains out of
			// the leaving tab toward its right while it grows into the entering tab from its left;
			// at offset 0.3 they show 0.7 and 0.3.
			left.setDirection(1);
			left.setProgress(1 - positionOffset);
			right.setDirection(0);
			right.setProgress(positionOffset);
		}

	}

	
	 @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	        return super.dispatchTouchEvent(ev);
	    }
	/**
	 * 设置布局中view的一些必须属性
	 */
	private void generateTitleView()
	{
		if (getChildCount() > 0)
		{
			this.removeAllViews();
		}
		// Clearing both the children and viewList keeps them index-aligned when setTitles runs
		// again.
		viewList.clear();
		int count = mTitles.length;

		// 设置平分占有的空间
		setWeightSum(count);
		
		for (int i = 0; i < count; i++)
		{
			LinearLayout baoguo = new LinearLayout(getContext());
			baoguo.setOrientation(LinearLayout.HORIZONTAL);
			baoguo.setGravity(Gravity.CENTER);
			baoguo.setTag(i);
			baoguo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View view) {
					// Every child must be a cell built here whose first child is a ColorTrackView,
					// or these casts fail.
					for (int j = 0 ; j < getChildCount(); j++){
						((ColorTrackView) ((LinearLayout) getChildAt(j)).getChildAt(0)).setProgress(0);
					}
					((ColorTrackView) ((LinearLayout) view).getChildAt(0)).setProgress(1);

					if (icallBack != null) {
						icallBack.onClickButton(((Integer) view.getTag()));
					}

				}
			});
			LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
			lp.weight = 1;

			ColorTrackView tv = new ColorTrackView(getContext());
			LayoutParams lpt = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(lpt);
			tv.setTag(i);
			tv.setText(mTitles[i]);
			// 设置颜色
			tv.setTextOriginColor(COLOR_TEXT_NORMAL);
			tv.setTextChangeColor(COLOR_INDICATOR_COLOR);
			tv.setTextSize(14);

			if(i == 0 ){
				tv.setProgress(1);
			}

			baoguo.addView(tv);
			viewList.add(tv);
			addView(baoguo, lp);
		}

	}
	
	 public void  setTabSelected(int positon)
	{
	}

}
