/*
 * Hosts a pager of the views list under a title row and a sliding cursor bar, leaving titles,
 * title changes and data loading to subclasses. onCreate runs findView, then the getTitleContents
 * hook, then initLoadMode and setViewPager, so a subclass can set itemCount, index, boolLoadFirst
 * and fill views before the load flags and adapter are built from them. A page selection, by swipe
 * or by a MyOnClickListener tap, goes through MyOnPageChangeListener. That listener slides the
 * cursor, updates index, calls changeTitleView and, while boolLoadFirst is true, calls getData at
 * most once per page. The cursor is created on the first pre-draw pass, once cursorParent has a
 * measured width.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.R;
import cn.alrano.m.adapter.MyPagerAdapter;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.views.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：BaseViewPageActivity </br>
 * 类说明：ViewPage相关操作 </br>
 */
public abstract class BaseViewPageActivity extends BaseShareActivity {
	public TextView common_right_text;
	public LinearLayout empty_layout;
	protected MyPagerAdapter myPagerAdapter;
	protected ViewGroup titleParent;
	protected ViewGroup cursorParent;
	protected ViewGroup topParent;
	public MyViewPager viewPager;
	public List<View> views = new ArrayList<View>();
	/**
	 * Current page; startAnimation reads it as the cursor's starting slot and initLoadMode uses it
	 * as a list index, so it must stay below itemCount.
	 */
	public int index = 0;
	//页面数量
	public int itemCount=2;
	private boolean ifPreDraw=true;
	private boolean hideCursorParent=false;
	private List<Boolean> boolLoadData=new ArrayList<Boolean>();
	public boolean boolLoadFirst=true;//boolLoadFirst为true时，页面加载一次刷新获取数据，再点击标题时不刷新数据


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.base_viewpage_layout);
		super.onCreate(savedInstanceState);
		findView();
		getTitleContents();
		initLoadMode();
		setViewPager();
		addAnimationView();
	}

	public abstract void getTitleContents();
	//点击切换标题或首次打开时被调用
	public abstract void changeTitleView(int position);
	//被调用获取数据的方法
	public abstract void getData();

	private void findView() {
		this.titleParent = (ViewGroup) findViewById(R.id.titleParent);
		this.cursorParent = (ViewGroup) findViewById(R.id.cursorParent);
		this.topParent = (ViewGroup) findViewById(R.id.topParent);
		this.viewPager = (MyViewPager) findViewById(R.id.viewPager);
		this.empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
		this.common_right_text=(TextView)findViewById(R.id.common_right_text);
	}
	
	private void initLoadMode(){
		// Every page starts unloaded. When boolLoadFirst is true the starting page is marked
		// loaded, so selecting it never triggers getData from the listener. When it is false the
		// flags stay false and getData runs on every selection.
		for(int i=0;i<itemCount;i++){
			boolLoadData.add(false);
		}
		if(boolLoadFirst){
			boolLoadData.set(index, true);
		}
	}
	
	/**
	 * 给viewpage设置页面
	 */
	private void setViewPager(){
		myPagerAdapter = new MyPagerAdapter(this,views);
		viewPager.setAdapter(myPagerAdapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	protected class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
		private int offset=0;
		public MyOnPageChangeListener(){
			// Computed once from the full screen width: 1080 px with two pages gives 540 px per
			// step.
			offset = getOffset();
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// getData takes no argument, so index is updated before it and getData can read the
			// current page from it.
			startAnimation(position,offset);
			index = position;
			changeTitleView(position);
			if(!boolLoadData.get(position)){
				getData();
				if(boolLoadFirst)
					boolLoadData.set(position, true);
			}
		}	
	}
	
	protected class MyOnClickListener implements View.OnClickListener {
		private int position=0;

		public MyOnClickListener(int i) {
			position=i;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * 计算移动位置
	 * @return
	 */
	private int getOffset() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int srceenWidth = dm.widthPixels;
		return srceenWidth / itemCount;
	}

	/***
	 * 开始移动动画
	 */
	private void startAnimation(int position, int offset) {
		Animation animation = null;
		// The loop yields an animation only when position is in 0..itemCount-1. For example, index
		// 0, position 1 and offset 540 slide the cursor from x 0 to x 540. Fill-after keeps the
		// cursor at the end point, and nothing runs while the cursor has not been created yet.
		for (int i = 0; i < itemCount; i++) {
			if (i == position) {
				animation = new TranslateAnimation(index * offset, i * offset,
						0, 0);
				break;
			} else {
				animation = null;
			}
		}
		if (null != animation && null != cursor) {
			animation.setFillAfter(true);
			animation.setDuration(300);
			cursor.startAnimation(animation);
		}
	}

	private View cursor;
	private void addAnimationView(){
		cursorParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The listener stays attached and fires before every draw, so the flag limits
				// setup to the first pass; returning true lets that draw go ahead.
				if(ifPreDraw){
					ifPreDraw = false;
					int offset=cursorParent.getMeasuredWidth()/itemCount;
					getCursor(offset);
					getTitleView(offset);
					// When the pager already shows index, changeTitleView is called directly
					// rather than relying on setCurrentItem to report a page that is already
					// current.
					if(viewPager.getCurrentItem()==index)
						changeTitleView(index);
					viewPager.setCurrentItem(index);
				}
				return true;
			}
		});
	}
	
	/***
	 * 创建移动的滚动条
	 * @param offset
	 */
	private void getCursor(int offset){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(offset,DensityUtil.dip2px(this, 2));
		cursor = new View(this);
		cursor.setLayoutParams(params);
		cursor.setBackgroundColor(getResources().getColor(R.color.text_blue_color));
		cursorParent.addView(cursor);
		// The flag is checked only here, so hideCursorParent has an effect only if it is called
		// before the first pre-draw.
		if(hideCursorParent)
			cursorParent.setVisibility(View.GONE);
	}
	
	public void hideCursorParent(){
		hideCursorParent=true;
	}
	/**
	 * 创建需要展示的标题，子类可重写此方法
	 * @param offset
	 */
	public void getTitleView(int offset){
	}
}
