/*
 * Shows a list of NewMySubBean.DataBean.ListsBean entries in a RecyclerView with one extra footer
 * row after the last item, and asks a listener for the next page when the user scrolls down to the
 * end. The constructor installs a scroll listener that sets the footer state to LOADING, redraws
 * and calls loadMore, guarded by the loading flag until setLoaded clears it. Data arrives through
 * setList or setMoreTypeListBeans, and getCount and getViewType then map positions 0..n-1 to item
 * rows and position n to the footer. Item taps reach onClick with the position stored as the view
 * tag, and the pin control reports to the top-click listener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnItemTopClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.NewMySubBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.view.myrecycler.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class NewSubAdapter extends BaseAdapter implements  View.OnClickListener  {
    private boolean loading = false;        //上拉加载标记位
    private RecyclerView recyclerView;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Scratch values written on each downward scroll and read only within that same callback.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private boolean isNext = false;
    /**
     * When false, scrolling never triggers a load; changed through setLoadMore.
     */
    private boolean isLoadMore = true;

    /**
     * Footer states kept in STAT; any other value, including the initial 0, makes the footer hide
     * all of its parts.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;       //网络加载时显示正在加载中
    static final int LOADMORE = 3;      //能够加载更多的时候显示点击加载更多
    public int STAT;

    private Context context;
    /**
     * Starts empty, so getCount returns 0 until data is supplied.
     */
    private List<NewMySubBean.DataBean.ListsBean> list = new ArrayList<>();//传参过来的,需要被展示的数据存放的集合

    public NewSubAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.context = context;
        this.recyclerView = recyclerView;

        // The load-more trigger is installed only for a linear layout manager already set at
        // construction; otherwise the adapter never calls loadMore on its own, and a manager set
        // later is not picked up.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Only downward scrolls (positive dy) are checked, so scrolling back up never
                    // starts a load.
                    if (isLoadMore && dy > 0) {
                        visibleItemCount = mLayoutManager.getChildCount();           //当前RecyclerView的所有子项个数
                        totalItemCount = mLayoutManager.getItemCount();              //RecyclerView的所有项个数
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();   //第一个可见的子项

                        // Fires once the visible window reaches the end: with 21 rows (20 items
                        // plus footer), 8 attached children and first visible position 13, 13 + 8
                        // = 21 is not below 21, so a load starts. The loading flag blocks repeat
                        // triggers from later scroll events.
                        if (!loading && totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                            //now load more
                            if (mOnLoadMoreListener != null) {
                                // The footer is switched to its spinner and the whole list redrawn
                                // before the listener is asked for data.
                                setStat(LOADING);
                                notifyDataSetChanged();
                                mOnLoadMoreListener.loadMore();
                            }
                            // Set even when no listener is registered, and it stays true until
                            // setLoaded, so each handled page must be followed by setLoaded or no
                            // further load will start.
                            loading = true;
                        }
                    }
                }
            });
        }
    }
    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // View type 0 is an item row; any other type, which getViewType only ever returns as 1,
        // gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tongyong_purchase, parent, false);
            // Only item rows get this adapter as click listener, so onClick always finds the
            // position tag set during binding.
            view.setOnClickListener(this);//加载布局，设置监听事件
            return new PurchaseTongYongViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);//底部加载更多的布局
            return new MoreViewHolder(view);
        }
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PurchaseTongYongViewHolder) {
            // The position is stored for onClick to read back; it is the bind-time position and is
            // refreshed on each rebind.
            holder.itemView.setTag(position);
            PurchaseTongYongViewHolder holder1 = (PurchaseTongYongViewHolder) holder;
            NewMySubBean.DataBean.ListsBean bean = list.get(position);

            // The same drawable is shown while the logo loads and if the load fails.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
            Glide.with(context).load(bean.getLogo()).apply(options).into(holder1.ivCvImgActivity);
            holder1.title.setText(bean.getTitle());
            // Each branch below sets visibility both ways because a recycled holder keeps whatever
            // state its previous row left behind.
            if ("2".equals(bean.getType())){
                holder1.vadio.setVisibility(View.VISIBLE);
            }else{
                holder1.vadio.setVisibility(View.GONE);
            }

            // is_bottom takes precedence over is_new; with is_new, type "1" shows update_date and
            // any other type todaylesson; with neither flag the badge is hidden.
            if (bean.isIs_bottom()) {
                holder1.ivNew.setVisibility(View.VISIBLE);
                holder1.ivNew.setImageResource(R.drawable.alread_studay);
                holder1.white_zhe.setVisibility(View.VISIBLE);
            } else {
                holder1.ivNew.setVisibility(View.VISIBLE);
                holder1.white_zhe.setVisibility(View.GONE);
                if (bean.isIs_new()) {
                    if ("1".equals(bean.getType())) {
                        holder1.ivNew.setImageResource(R.drawable.update_date);
                    } else {
                        holder1.ivNew.setImageResource(R.drawable.todaylesson);
                    }
                } else {
                    holder1.ivNew.setVisibility(View.GONE);
                }
            }

            holder1.lessonNum.setText(bean.getSlogan());
            if (bean.isIs_top()) {
                holder1.itemTouch.setBackgroundColor(context.getResources().getColor(R.color.color_FFFDF0));
                holder1.istop.setVisibility(View.VISIBLE);
            } else {
                holder1.itemTouch.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder1.istop.setVisibility(View.GONE);

            }
            // The listener captures the bind-time position and is replaced on every bind, so the
            // latest position is the one reported.
            holder1.settop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTopClickListener.onItemClick(v, position);
                }
            });
        } else {
            // Any holder that is not an item row is the footer, drawn from the shared STAT value
            // rather than from list data.
            MoreViewHolder holder1 = (MoreViewHolder) holder;
            switch (STAT) {
                case NOMORE:
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.VISIBLE);
                    // Only in this state does the footer area respond to taps, opening a screen
                    // through GoUtils with fixed arguments.
                    holder1.bgg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.skipActivity(context, "111", "2");
                        }
                    });
                    holder1.bgg.setVisibility(View.VISIBLE);
                    holder1.v_xian.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    break;
                case LOADING:
                    holder1.loading.setVisibility(View.VISIBLE);
                    // setOnClickListener makes a view clickable even when given null, so
                    // setClickable(false) is needed too; together they remove a handler left on a
                    // recycled footer by the NOMORE state.
                    holder1.bgg.setOnClickListener(null);
                    holder1.bgg.setClickable(false);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    holder1.v_xian.setVisibility(View.GONE);
                    break;
                case LOADMORE:
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.VISIBLE);
                    holder1.bgg.setOnClickListener(null);
                    holder1.bgg.setClickable(false);
                    holder1.v_xian.setVisibility(View.GONE);
                    break;
                default:
                    holder1.bgg.setOnClickListener(null);
                    holder1.bgg.setClickable(false);
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    holder1.v_xian.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected int getCount() {
        // Example: 5 beans give 6 rows, positions 0-4 items and 5 the footer; a null or empty list
        // gives 0 rows, so no footer appears either.
        if (list != null && list.size() > 0)
            return list.size() + 1;//最后一行加载更多
        return 0;
    }

    @Override
    protected int getViewType(int position) {
        // The position equal to list.size() is the footer added in getCount; this is only reached
        // when the list is non-empty.
        if (position == list.size()) return 1;//最后一项，是加载更多
        else return 0;
    }

    /**
     * Only stores the state; the footer shows it after the caller or the scroll listener notifies
     * the adapter.
     */
    public void setStat(int STAT) {
        this.STAT = STAT;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * Re-enables the scroll trigger; call it once each requested page has been handled.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setMoreTypeListBeans(List<NewMySubBean.DataBean.ListsBean> data) {
        // Appends to whatever list object is current and marks the footer NOMORE without
        // notifying; callers expecting more pages must set another state afterwards and notify the
        // adapter themselves.
        setStat(NOMORE);
        this.list.addAll(data);
    }

    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    public void setList(List<NewMySubBean.DataBean.ListsBean> list) {//外部方法，传入需要展示的数据。
        // Keeps the caller's list object itself, so later appends here and the caller's own
        // changes act on one shared list.
        this.list = list;
    }
    @Override
    public void onClick(final View view) {

        if (mOnItemClickListener != null) { //注意这里使用getTag方法获取position  
            // The tag is the Integer set in bindMyViewHolder, unboxed by the cast.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());

        }
    }
    /**
     * Receives the tapped row's view and its bind-time position from onClick.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Receives pin-control taps from bindMyViewHolder along with the bind-time position.
     */
    private OnItemTopClickListener onItemTopClickListener = null;

    public void setOnItemTopClickListener(OnItemTopClickListener onItemTopClickListener) {
        this.onItemTopClickListener = onItemTopClickListener;
    }

    /**
     * Returns the live list the adapter draws from, not a copy.
     */
    public List<NewMySubBean.DataBean.ListsBean> getList() {
        return list;
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noMore)
        TextView noMore;
        @BindView(R.id.loading)
        LinearLayout loading;
        @BindView(R.id.load_more)
        TextView loadMore;
        @BindView(R.id.v_xian)
        View v_xian;
        @BindView(R.id.bgg)
        RelativeLayout bgg;

        public MoreViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching generated binding class, which
            // throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }

    class PurchaseTongYongViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cv_img_activity)
        ImageView ivCvImgActivity;
        @BindView(R.id.vadio)
        ImageView vadio;
        @BindView(R.id.istop)
        ImageView istop;
        @BindView(R.id.settop)
        LinearLayout settop;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.cv_img_activity)
        CardView cvImgActivity;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.lesson_num)
        TextView lessonNum;
        @BindView(R.id.v_bottom_gone)
        View vBottomGone;
        @BindView(R.id.item_touch)
        RelativeLayout itemTouch;
        @BindView(R.id.white_zhe)
        LinearLayout white_zhe;

        /**
         * Created only by getHolder for view type 0.
         */
        PurchaseTongYongViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
