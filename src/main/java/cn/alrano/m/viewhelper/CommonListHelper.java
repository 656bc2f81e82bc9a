/*
 * Drives a paged list shown in a RecyclerView found under R.id.recyclerView, in either an activity
 * or a fragment's root view. The constructor builds a 375-span grid layout manager, hooks
 * pull-to-refresh and scroll callbacks to optional listeners, and binds a CommonRecycleAdapter
 * over the shared list. Callers bracket each request with onLoadDataBefore, which picks the page
 * and takes a lock, and onLoadDataAfter, which releases it, rebuilds the list with an optional
 * header entity and a footer entity, and notifies the adapter. The show methods then swap between
 * the list and an empty or error layout, depending on whether the list holds anything.
 */
package cn.alrano.m.viewhelper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.adapter.CommonRecycleAdapter;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.model.CommonMoreEntity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.view.myrecycler.WSRecyclerView;
import cn.alrano.m.viewutil.MyViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表管理类
 */
public class CommonListHelper
{
    /**
     * Backing data shared with the adapter; it holds the loaded items plus any header (view type
     * 4369) and footer (view type 4370) entities, so its size counts those too.
     */
    public List<CommonViewEntity> list = new ArrayList<>();
    public CommonRecycleAdapter adapter;
    public GridLayoutManager gridLayoutManager;

    public Activity activity;
    public Fragment fragment;
    public View rootView;

    public WSRecyclerView recyclerView;

    public MyRefreshListener myRefreshListener;
    public MyLoadMoreListener myLoadMoreListener;
    public MyScrollListener myScrollListener;

    /**
     * Page numbers start at 1; page is reset to this for a refresh and incremented once per
     * accepted load-more request.
     */
    private final int Page_Start = 1;
    public int page = Page_Start;

    /**
     * Last state reported by onScrollStateChanged, one of the RecyclerView.SCROLL_STATE_* values.
     */
    public int scrollState;

    /**
     * Set between onLoadDataBefore and onLoadDataAfter, so a second request is refused while one
     * is pending.
     */
    private boolean isLoadingData;
    /**
     * Cleared after the first accepted request, so the loading indicator from showLoading appears
     * only once per helper.
     */
    private boolean isFirstLoad = true;
    /**
     * Reported by the last onLoadDataAfter call; it gates load-more requests and sets the footer's
     * no-more flag. It starts false.
     */
    private boolean hasNextData;


    /**
     * Order matters: the layout manager must exist before the RecyclerView is configured with it,
     * and the RecyclerView must be found before initData passes its refresh view to the adapter.
     * When rootView is null, the activity is used for view lookups and loading indicators;
     * otherwise rootView and the fragment are.
     */
    public CommonListHelper(Activity activity, Fragment fragment, View rootView) {
        this.activity = activity;
        this.fragment = fragment;
        this.rootView = rootView;
        initGridLayoutManager();
        initRecyclerView();
        initData();
    }

    public CommonListHelper(Activity activity) {
        this(activity, null, null);
    }

    public CommonListHelper(Fragment fragment, View rootView) {
        this(fragment.getActivity(), fragment, rootView);
    }

    private void initGridLayoutManager() {
        //初始化一行显示375格的gridLayoutManager,用于列表不同类型view兼容
        gridLayoutManager = new GridLayoutManager(activity, 375, GridLayoutManager.VERTICAL, false);
        // Every row spans 375 units, and each item's width comes from MyViewType.getSpanSize for
        // its view type. The lookup reads adapter, which is only assigned later in initData, so it
        // relies on layout not running before the adapter is set.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return MyViewType.getSpanSize(adapter.getItemViewType(position));
            }
        });
    }


    private void initRecyclerView() {
        if (rootView == null)
            recyclerView = activity.findViewById(R.id.recyclerView);
        else
            recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Forwards the recycler view's refresh-complete callback to the refresh listener, if one
        // is set.
        recyclerView.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                if (myRefreshListener != null)
                    myRefreshListener.onRefresh();
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (myScrollListener != null)
                    myScrollListener.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // 非滚动状态

                        // 加载更多，最后一个item可见时
                        if (gridLayoutManager != null && gridLayoutManager.findLastVisibleItemPosition() >= (gridLayoutManager.getItemCount() - 1)) {
                            if (myLoadMoreListener != null)
                                myLoadMoreListener.onLoadMore();
                        }
                        break;
                    }
                }
            }
        });

    }

    private void initData() {
        // The adapter gets this same list instance, so changes to list followed by
        // notifyDataSetChanged are what the adapter shows.
        list = new ArrayList<>();
        adapter = new CommonRecycleAdapter(activity, fragment, recyclerView.getRefreshView(), list);
        recyclerView.setAdapter(adapter);

    }

    private void refreshComplete() {
        if (recyclerView != null)
            recyclerView.refreshComplete();
    }

    /**
     * The cast needs a BaseActivity when there is no rootView and a BaseFragment otherwise.
     */
    private void showLoading() {
        if (rootView == null)
            ((BaseActivity) activity).showLoading();
        else
            ((BaseFragment) fragment).showLoading();
    }

    private void dismissLoading() {
        if (rootView == null)
            ((BaseActivity) activity).dismissLoading();
        else
            ((BaseFragment) fragment).dismissLoading();
    }

    /**
     * Adds the view-type 4369 entity only on the first page, and only when isEmpty is true, which
     * onLoadDataAfter passes when the new batch holds at least one item.
     */
    private void addRefreshHeader(boolean isEmpty) {
        //非下拉刷新添加header
        if (!isFirstPage())
            return;
        //空数据不添加header
        if (!isEmpty){
            return;
        }

        CommonViewEntity entity = new CommonViewEntity();
        entity.setViewType(4369);
        list.add(entity);
    }


    /**
     * Keeps the footer last. Older 4370 entities are removed, scanning backwards so removals do
     * not shift unvisited indices, and then one new entity is appended after the data just added.
     * Nothing is added when no load-more listener is set or the list is empty; type is stored on
     * the footer entity.
     */
    private void addLoadmoreOrNomore(int type) {
        //先移除之前的footer, 再添加分页
        if (myLoadMoreListener == null)
            return;
        if (list.size() == 0)
            return;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getViewType() == 4370) {
                list.remove(i);
            }
        }

        CommonMoreEntity entity = new CommonMoreEntity();
        entity.setViewType(4370);
        entity.setNoMoreType(type);
        // noMoreData is the inverse of the hasNextData flag just recorded by onLoadDataAfter.
        if (hasNextData()) {
            entity.setNoMoreData(false);
        } else {
            entity.setNoMoreData(true);
        }
        list.add(entity);
    }


    private boolean isLocked() {
        return isLoadingData;
    }

    private void locked() {
        isLoadingData = true;
    }

    private void unLocked() {
        isLoadingData = false;
    }

    private boolean isFirstPage() {
        return page == Page_Start;
    }

    private void setFirstPage() {
        page = Page_Start;
    }

    private void setMorePage() {
        page++;
    }

    private void setHasNextData(boolean hasNextData) {
        this.hasNextData = hasNextData;
    }

    private boolean hasNextData() {
        return hasNextData;
    }

    private boolean isFirstLoad() {
        return isFirstLoad;
    }

    private void setFirstLoad() {
        isFirstLoad = false;
    }


    /**
     * Returns true when the caller should skip the request: while a request is pending, or on a
     * load-more when the last result reported no further data. Otherwise it sets the page (reset
     * to 1 for a refresh; for a load-more, page 2 becomes 3), shows the loading indicator on the
     * very first request, takes the lock and returns false. Each false return must be followed by
     * onLoadDataAfter, or the lock is never released.
     */
    public boolean onLoadDataBefore(boolean isFirstPage) {
        if (isLocked())
            return true;
        if (isFirstPage)
            setFirstPage();
        else {
            if (!hasNextData())
                return true;
            setMorePage();
        }
        if (isFirstLoad()) {
            showLoading();
            setFirstLoad();
        }

        locked();
        return false;
    }

    /**
     * 刷新数据
     */
    public void onLoadDataAfter(List<CommonViewEntity> newDatas, boolean hasNextData) {
        // Uses noMoreType 1 for the footer.
        onLoadDataAfter(newDatas, hasNextData, 1);
    }

    /**
     * Releases the lock and hides both indicators before touching data, so this must run even for
     * a failed request, for example with a null list; otherwise later requests stay refused. A
     * first-page result replaces the list and later pages append: 10 items and then 10 more give
     * 20 data entries plus one footer.
     */
    public void onLoadDataAfter(List<CommonViewEntity> newDatas, boolean hasNextData, int noMoreType) {
        unLocked();
        dismissLoading();
        refreshComplete();
        setHasNextData(hasNextData);

        if (isFirstPage()) list.clear();

        boolean isEmpty = (newDatas != null && newDatas.size() > 0);
        addRefreshHeader(isEmpty);
        if (isEmpty) {
            list.addAll(newDatas);
        }
        addLoadmoreOrNomore(noMoreType);
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up R.id.layout_content_empty on each call and does nothing if it is absent. Header and
     * footer entities count toward the size, so the empty layout shows only when the list is truly
     * empty, such as after a first page that returned no items.
     */
    public void showContentOrEmpty(int emptyRes, String emptyText) {
        View layoutEmpty;
        if (rootView == null)
            layoutEmpty = activity.findViewById(R.id.layout_content_empty);
        else
            layoutEmpty = rootView.findViewById(R.id.layout_content_empty);

        if (layoutEmpty == null)
            return;
        if (list == null || list.size() == 0) {
            //空列表时显示
            recyclerView.setVisibility(View.GONE);

            layoutEmpty.setVisibility(View.VISIBLE);
            ImageView iv_content_empty = layoutEmpty.findViewById(R.id.iv_content_empty);
            iv_content_empty.setImageResource(emptyRes);
            TextView tv_content_empty = layoutEmpty.findViewById(R.id.tv_content_empty);
            tv_content_empty.setText(emptyText);
        } else {
            //有数据时显示
            recyclerView.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same swap as showContentOrEmpty, but against R.id.empty_layout. The retry click is
     * bound to fl_refresh only while the error layout is shown, and a null listener makes the
     * click do nothing.
     */
    public void showContentOrNeterr(String text, final AgainRequestListener againRequestListener) {
        View layoutEmpty;
        if (rootView == null)
            layoutEmpty = activity.findViewById(R.id.empty_layout);
        else
            layoutEmpty = rootView.findViewById(R.id.empty_layout);

        if (layoutEmpty == null)
            return;
        if (list == null || list.size() == 0) {
            //空列表时显示
            recyclerView.setVisibility(View.GONE);

            layoutEmpty.setVisibility(View.VISIBLE);
            TextView tv_content_empty = layoutEmpty.findViewById(R.id.txt_empty);
            tv_content_empty.setText(text);

            View fl_refresh = layoutEmpty.findViewById(R.id.fl_refresh);
            fl_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (againRequestListener != null) {
                        againRequestListener.againRequest();
                    }
                }
            });
        } else {
            //有数据时显示
            recyclerView.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    public View getChildByViewType(int viewType) {
        if (list == null)
            return null;
        for (int i = 0; i < list.size(); i++) {
            CommonViewEntity entity = list.get(i);
            // The list index is used as an adapter position. Returns the view of the first match,
            // or null if none or if that item is not currently laid out.
            if (entity.getViewType() == viewType) {
                return gridLayoutManager.findViewByPosition(i);
            }
        }
        return null;
    }

    /**
     * Positions past the end of the list return null; a valid position also returns null when its
     * view is not currently laid out.
     */
    public View getChildByPosition(int position) {
        if (list == null || position >= list.size())
            return null;
        return gridLayoutManager.findViewByPosition(position);
    }


    public void setRefreshListener(MyRefreshListener myRefreshListener) {
        this.myRefreshListener = myRefreshListener;
    }

    public void setLoadMoreListener(MyLoadMoreListener myLoadMoreListener) {
        this.myLoadMoreListener = myLoadMoreListener;
    }

    public void setScrollListener(MyScrollListener myScrollListener) {
        this.myScrollListener = myScrollListener;
    }


    /**
     * Called from the recycler view's refresh-complete callback.
     */
    public interface MyRefreshListener {
        void onRefresh();
    }

    /**
     * Called when scrolling stops with the last item visible.
     */
    public interface MyLoadMoreListener {
        void onLoadMore();
    }

    public interface MyScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Called when the fl_refresh area of the error layout is clicked.
     */
    public interface AgainRequestListener {
        void againRequest();
    }

}
