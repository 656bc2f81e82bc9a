/*
 * A ListView that asks an OnLoadListener for the next page once the user stops scrolling, or
 * starts a touch scroll, with the end of the list in view, and shows a footer with a spinner and
 * text while loading. onScroll records how far down the list is visible, and onScrollStateChanged
 * compares that with the item count to decide whether to start a load. isLoading blocks a second
 * load until the caller reports back through loadComplete. After setComplete(true) the footer
 * shows only the completion text and no further loads start. A listener must be set before the end
 * can be reached, because the trigger calls it directly.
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

public class PageListView extends ListView implements AbsListView.OnScrollListener {
    private View footerView;
    private TextView tv_isload,tv_complete;
    private ProgressBar progressBar;
    private OnLoadListener onLoadListener;
    /**
     * Both are copied from the latest onScroll callback; the item count includes the footer, since
     * it is added to the list.
     */
    int totalItemCount = 0;
    int lastVisibleItem = 0;
    boolean isLoading = false;
    boolean isComplete = false;

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public PageListView(Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.footer, null);
        progressBar=(ProgressBar)footerView.findViewById(R.id.progress);
        tv_isload=(TextView)footerView.findViewById(R.id.tv);
        tv_complete=(TextView)footerView.findViewById(R.id.tv_complete);
        // The footer stays hidden until the first load starts, but it is already counted as an
        // item.
        footerView.setVisibility(View.GONE);
        setOnScrollListener(this);
        addFooterView(footerView);

    }



    public void setComplete(boolean isComplete){
    	this.isComplete=isComplete;
        if(isComplete){
            tv_isload.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tv_complete.setVisibility(View.VISIBLE);
        }else{
            tv_complete.setVisibility(View.GONE);
            tv_isload.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With 20 rows plus the footer, the count is 21, and first visible 12 plus 9 visible gives
        // 21, so a load starts.
        if(lastVisibleItem == totalItemCount&&(scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL)) {
            if(isComplete){
                tv_isload.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tv_complete.setVisibility(View.VISIBLE);
            }else{
                if(!isLoading) {
                    tv_complete.setVisibility(View.GONE);
                    tv_isload.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);

                    // isLoading is set before onLoad runs, so a listener that calls loadComplete
                    // at once clears the flag and does not leave it stuck on.
                    isLoading = true;
                    footerView.setVisibility(View.VISIBLE);
                    onLoadListener.onLoad();

                }
            }
        }
    }
    public void setOnloadListener(OnLoadListener mListener){
        this.onLoadListener=mListener;
    }
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        Log.e("page ",firstVisibleItem+","+visibleItemCount+","+totalItemCount);
        // This is one past the last visible position, which is why it can equal the total count.
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    /**
     * Once complete, the footer stays visible with only the completion text; otherwise it is
     * hidden until the next load.
     */
    public void loadComplete() {
        if(!isComplete) {
            footerView.setVisibility(View.GONE);
        }else{
            tv_isload.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tv_complete.setVisibility(View.VISIBLE);
        }
        isLoading = false;
        invalidate();
    }
    public interface OnLoadListener {
        public void onLoad();
    }
}
