/*
 * ListView that is its own scroll listener and drives paged loading. onScroll records the scroll
 * position and adds a footer once not all items fit on screen. onScrollStateChanged calls onLoad
 * when the end is on screen, the scroll is idle or touch-driven, no load is under way and
 * setComplete(true) has not been called. The host calls loadComplete after each load and
 * setComplete once nothing is left.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.alrano.m.R;

import com.lidroid.xutils.util.LogUtils;

public class PageListView2 extends ListView implements
AbsListView.OnScrollListener {
	private ProgressBar progressBar;
	private TextView tv_isload;
	private TextView tv_complete;
	/**
	 * Root of the inflated footer; footer below is its child mFooter, so onScroll and removeFooter
	 * toggle the inner view while loading toggles the root.
	 */
	private View footerView;
	int totalItemCount = 0;
	int lastVisibleItem = 0;
	boolean isLoading = false;
	boolean isComplete = false;
	private OnLoadListener onLoadListener;
	private View footer;
	
	public PageListView2(Context context) {
		super(context);
		initView(context);
	}

	public PageListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public void initView(Context context) {			
		LayoutInflater inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.footer, null);
		progressBar = (ProgressBar) footerView.findViewById(R.id.progress);
		tv_isload = (TextView) footerView.findViewById(R.id.tv);
		tv_complete = (TextView) footerView.findViewById(R.id.tv_complete);
		footer = footerView.findViewById(R.id.mFooter);
		footerView.setVisibility(View.GONE);
		setOnScrollListener(this);
	}
	
	private boolean isFew()
	{
		if (getCount() > 0)
		{
			int fp = getFirstVisiblePosition();
			int lp = getLastVisiblePosition();
			View v = getChildAt(lp - fp);
			Log.e("chien", "fp"+fp + ",lp" + lp + ",v.getBottom" + v.getBottom() + ",this.getBottom" + this.getBottom());
			
			if (v.getBottom()< this.getBottom()){
 
				return true;
			}
		}
 
		return false;
	}
	
	public void setComplete(boolean isComplete) {
		this.isComplete=isComplete;
		if (isComplete) {
			tv_isload.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			tv_complete.setVisibility(View.VISIBLE);
		} else {
			tv_complete.setVisibility(View.GONE);
			tv_isload.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}
	}
 

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// lastVisibleItem is one past the last visible index, so it equals the count exactly when
		// the last row is on screen. The fling state is excluded, so a fling to the end triggers
		// only once it settles to idle.
		if (lastVisibleItem == totalItemCount) {
			if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ) || (scrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)) {
				if (!this.isComplete) {
					if (!isLoading) {
						tv_complete.setVisibility(View.GONE);
						tv_isload.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.VISIBLE);
						isLoading = true;
						
						footerView.setVisibility(View.VISIBLE);
						// onLoadListener is not null-checked, so setOnloadListener must run before
						// the list can reach its end.
						onLoadListener.onLoad();
					}
				} else {
					tv_isload.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					tv_complete.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	
	public void setOnloadListener(OnLoadListener mListener) {
		onLoadListener = mListener;
	}

	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCountt) {
		Log.e("pageList ", firstVisibleItem + "," + visibleItemCount + "," + totalItemCountt);
		// First 15 and visible 5 give 20; with a total of 20 the end is on screen. Once added, the
		// footer is part of the total.
		lastVisibleItem = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCountt;
		if(totalItemCountt != 0 && totalItemCountt>visibleItemCount)
		{
			LogUtils.e("pageList "+getFooterViewsCount());
			// The footer is added only once; later calls just show or hide its inner view.
			if(getFooterViewsCount()==0)
			{
				addFooterView(footerView);
			}else{
				footer.setVisibility(View.VISIBLE);
			}
		}else{
			LogUtils.e("pageList "+getFooterViewsCount());
			if(getFooterViewsCount()!=0)
			{
				footer.setVisibility(View.GONE);
			}
		}
	}
	public void removeFooter()
	{
		footer.setVisibility(GONE);
	}
	public void loadComplete() {
		if (!isComplete) {
			footerView.setVisibility(GONE);
		} else {
			tv_isload.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			tv_complete.setVisibility(View.VISIBLE);
		}

		// Cleared so the next arrival at the end can request another page.
		isLoading = false;
		invalidate();
	}

	public interface OnLoadListener {

		public void onLoad();

	}
	private boolean isFirst = true;
}
