package cn.alrano.m.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.interfaces.OnLoadMoreListener;

/**
 * Paging of the coupon, reward and comment lists: a downward scroll that shows the last item calls
 * loadMore once, and no more calls come until setLoaded. Lists without a LinearLayoutManager
 * are not listened to.
 */
class LoadMoreScroll extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLayoutManager;
    private OnLoadMoreListener mOnLoadMoreListener;
    //是否正在加载
    boolean loading = false;
    //是否允许上拉加载更多
    boolean isLoadMore = true;

    LoadMoreScroll(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (isLoadMore && dy > 0 && !loading
                && mLayoutManager.getItemCount() <= mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition()) {
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.loadMore();
            }
            loading = true;
        }
    }

    void setOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    void setLoaded() {
        loading = false;
    }
}
