/*
 * Feeds a RecyclerView with purchased-course rows followed by one footer row whose look reflects a
 * load state, and drives paging from the scroll position. When the list scrolls down to its end, a
 * listener attached in the constructor sets the footer to LOADING, redraws, and asks the
 * registered OnLoadMoreListener for more. The loading flag then blocks repeat requests until
 * setLoaded is called, and appending a page through setMoreTypeListBeans switches the footer to
 * NOMORE. Row taps reach the item click listener through the position stored in the row's tag, and
 * taps on the pin area reach the top click listener.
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
import cn.alrano.m.model.NewPurchaseBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.view.myrecycler.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PurchaseTongYongAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Footer states held in STAT; any other value, including the initial 0, hides every footer
     * view.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;
    static final int LOADMORE = 3;
    public int STAT;
    /**
     * Set when a load-more request fires and cleared only by setLoaded, so the scroll check does
     * not fire again until then.
     */
    private boolean loading = false;
    private boolean isNext = false;

    /**
     * When false, the scroll listener ignores scrolling entirely, which turns paging off.
     */
    private boolean isLoadMore = true;

    private List<NewPurchaseBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;

    //--------------- 加载更多相关数据-------------------
    private int totalItemCount;
    private int visibleItemCount;
    private int firstVisibleItem;
    private RecyclerView recyclerView;
    //加载更多监听
    private OnLoadMoreListener mOnLoadMoreListener;
    //------------------------------------------------

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemTopClickListener onItemTopClickListener = null;

    /**
     * The scroll listener is attached only if recyclerView already has a LinearLayoutManager, so
     * the layout manager must be set before this adapter is built; otherwise paging never
     * triggers.
     */
    public PurchaseTongYongAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.context = context;
        this.recyclerView = recyclerView;
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //recycle滑动监听
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isLoadMore) {
                        // Only downward scrolling (positive dy) is checked, so scrolling up never
                        // starts a load.
                        if (dy > 0) {
                            visibleItemCount = mLayoutManager.getChildCount();
                            totalItemCount = mLayoutManager.getItemCount();
                            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                            // True once the last adapter position is on screen: with 21 positions
                            // (20 rows plus the footer), a first visible position of 15 and 6
                            // children, 21 <= 15 + 6 fires.
                            if (!loading && totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                                if (mOnLoadMoreListener != null) {
                                    // The footer is redrawn as a spinner before the load-more
                                    // callback runs.
                                    setStat(LOADING);
                                    notifyDataSetChanged();
                                    mOnLoadMoreListener.loadMore();
                                }
                                // Set even when no listener is registered, so the check stays
                                // latched until setLoaded.
                                loading = true;
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Type 0 is a course row whose click goes to this adapter's onClick; any other type gets
        // the load-more footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tongyong_purchase, parent, false);
            view.setOnClickListener(this);
            return new PurchaseTongYongViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
        return new MoreViewHolder(view);
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder vh, final int position) {
        if (vh instanceof PurchaseTongYongViewHolder) {
            // onClick later reads this tag back as the position, so it must be set on every bind
            // for recycled views.
            vh.itemView.setTag(position);
            final PurchaseTongYongViewHolder tongYongHolder = (PurchaseTongYongViewHolder) vh;
            NewPurchaseBean.DataBean.ListBean asset = list.get(position);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
            Glide.with(context).load(asset.getLogo()).apply(options).into(tongYongHolder.ivCvImgActivity);

            tongYongHolder.title.setText(asset.getTitle());
            // Type 2 rows show the vadio marker. Each marker and overlay handled below gets an
            // explicit state on every path, so a recycled holder does not keep the previous row's
            // look.
            if ("2".equals(asset.getType())){
                tongYongHolder.vadio.setVisibility(View.VISIBLE);
            }else {
                tongYongHolder.vadio.setVisibility(View.GONE);
            }

            // Bottom rows always show the alread_studay badge and the white_zhe overlay, and add
            // is_over only when use_end is true; for example, a bottom row that has not ended
            // shows the badge and overlay but no is_over.
            if (asset.isIs_bottom()){
                tongYongHolder.ivNew.setVisibility(View.VISIBLE);
                tongYongHolder.ivNew.setImageResource(R.drawable.alread_studay);

                tongYongHolder.white_zhe.setVisibility(View.VISIBLE);
                if (asset.getUse_end()) {
                    tongYongHolder.white_zhe.setVisibility(View.VISIBLE);
                    tongYongHolder.is_over.setVisibility(View.VISIBLE);
                }else {
                    tongYongHolder.is_over.setVisibility(View.GONE);
                }

            }else{

                // Rows that are not at the bottom show the overlay and is_over together only when
                // use_end is true, and hide both otherwise.
                if (asset.getUse_end()) {
                    tongYongHolder.white_zhe.setVisibility(View.VISIBLE);
                    tongYongHolder.is_over.setVisibility(View.VISIBLE);
                }else {
                    tongYongHolder.is_over.setVisibility(View.GONE);
                    tongYongHolder.white_zhe.setVisibility(View.GONE);
                }


                tongYongHolder.ivNew.setVisibility(View.VISIBLE);

                // The badge stays only on new rows: type 1 gets update_date, any other type gets
                // todaylesson, and rows that are not new end with the badge GONE.
                if (asset.isIs_new()) {
                    tongYongHolder.ivNew.setVisibility(View.VISIBLE);
                    if ("1".equals(asset.getType())){
                        tongYongHolder.ivNew.setImageResource(R.drawable.update_date);
                    }else {
                        tongYongHolder.ivNew.setImageResource(R.drawable.todaylesson);
                    }
                } else {
                    tongYongHolder.ivNew.setVisibility(View.GONE);
                }

            }

            tongYongHolder.lessonNum.setText(asset.getSlogan());
            //判断是否置顶来确定背景色
            if (asset.isIs_top()) {
                // Pinned rows get the color_FFFDF0 background and the istop icon; other rows reset
                // to white with the icon hidden.
                tongYongHolder.itemTouch.setBackgroundColor(context.getResources().getColor(R.color.color_FFFDF0));
                tongYongHolder.istop.setVisibility(View.VISIBLE);
            } else {
                tongYongHolder.itemTouch.setBackgroundColor(context.getResources().getColor(R.color.white));
                tongYongHolder.istop.setVisibility(View.GONE);
            }

            tongYongHolder.settop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position to the top click listener, which has to be
                    // registered before a tap reaches here.
                    onItemTopClickListener.onItemClick(v,position);
                }
            });

        } else {
            MoreViewHolder holder1 = (MoreViewHolder) vh;
            // Footer contents follow STAT: in each named state exactly one of noMore, loading or
            // loadMore is visible, and v_xian is hidden in every case.
            switch (STAT) {
                case NOMORE:
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.VISIBLE);
                    // In the NOMORE state, the bgg area becomes visible, and a tap on it opens
                    // another screen through GoUtils.skipActivity with fixed arguments.
                    holder1.bgg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoUtils.skipActivity(context, "111","2");

                        }
                    });
                    holder1.bgg.setVisibility(View.VISIBLE);
                    holder1.v_xian.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    break;
                case LOADING:
                    holder1.loading.setVisibility(View.VISIBLE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    holder1.v_xian.setVisibility(View.GONE);
                    holder1.bgg.setVisibility(View.GONE);
                    break;
                case LOADMORE:
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.VISIBLE);
                    holder1.v_xian.setVisibility(View.GONE);
                    holder1.bgg.setVisibility(View.GONE);
                    break;
                default:
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    holder1.v_xian.setVisibility(View.GONE);
                    holder1.bgg.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected int getCount() {
        // An empty or null list yields no positions at all, so even the footer is absent;
        // otherwise the footer adds one, so 20 rows give 21.
        if (list != null && list.size() > 0) {
            return list.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    protected int getViewType(int position) {
        // The position just past the last row, equal to list.size(), is the footer.
        if (position == list.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setStat(int stat) {
        this.STAT = stat;
    }

    public void setLoadMore(boolean flag) {
        this.isLoadMore = flag;
    }

    /**
     * Call after a load-more request completes; until then, the scroll listener will not request
     * again.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Appends a page to the held list and marks the footer NOMORE. The loading flag is left as it
     * is, so setLoaded still has to be called for paging to resume.
     */
    public void setMoreTypeListBeans(List<NewPurchaseBean.DataBean.ListBean> list) {
        setStat(NOMORE);
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置上拉加载更多
     *
     * @param mLoadMoreListener 加载更多接口
     */
    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    public List<NewPurchaseBean.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later appends from setMoreTypeListBeans also change that
     * caller's list.
     */
    public void setList(List<NewPurchaseBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the position set in bindMyViewHolder and is unboxed to int here.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemTopClickListener(OnItemTopClickListener onItemTopClickListener) {
        this.onItemTopClickListener = onItemTopClickListener;
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noMore)
        TextView noMore;//已经没有更多数据
        @BindView(R.id.loading)
        LinearLayout loading;//正在加载
        @BindView(R.id.load_more)
        TextView loadMore;//加载更多
        @BindView(R.id.v_xian)
        View v_xian;
        @BindView(R.id.bgg)
        RelativeLayout bgg;

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
        @BindView(R.id.is_over)
        ImageView is_over;

        PurchaseTongYongViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
