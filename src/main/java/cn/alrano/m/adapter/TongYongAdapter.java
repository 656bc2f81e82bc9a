/*
 * Lists album and audio entries from a paged list. When isNext is set, one footer row is added
 * after them, and its look follows STAT (loading, load more, no more). A scroll listener on the
 * supplied RecyclerView notices when the user scrolls down to the last row, switches the footer to
 * LOADING and calls the OnLoadMoreListener; the loading flag then blocks further calls until
 * setLoaded. Callers append the next page with setMoreTypeListBeans, which also sets NOMORE, and
 * must refresh the adapter themselves. Content rows load a cover and an optional tag icon with
 * Glide, and give the synopsis one or two lines depending on whether the title wraps.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.TypeListBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.view.myrecycler.BaseAdapter;
import cn.alrano.m.viewutil.CenterAlignImageSpan;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * TongYongAdapter
 * 通用分类  专辑     音频
 */
public class TongYongAdapter extends BaseAdapter {
    /**
     * Footer state, normally NOMORE, LOADING or LOADMORE. It starts at 0, which matches no case
     * and falls to the default branch when the footer is bound.
     */
    public int STAT;

    private Context context;
    //存放分页拿到的所有数据
    private List<TypeListBean.DataBean> typeListBeans;
    private String sreach;

    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * The scroll listener is only attached when the RecyclerView already has a
     * LinearLayoutManager, since the visible-position checks need it. Otherwise load-more never
     * fires on its own.
     */
    public TongYongAdapter(Context context, List<TypeListBean.DataBean> typeListBeans, RecyclerView more_recycleview, boolean isNext) {
        super(context);
        this.context = context;
        this.typeListBeans = typeListBeans;
        this.isNext = isNext;

        if (more_recycleview != null && more_recycleview.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) more_recycleview.getLayoutManager();
            more_recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Only downward scrolls count, and only while setLoadMore has not turned the
                    // feature off.
                    if (isLoadMore && dy > 0) {
                        // 总的条目数量
                        totalItemCount = mLayoutManager.getItemCount();
                        // 第一个可见item的位置
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();;
                        // 显示界面上的Item条目个数
                        visibleItemCount = mLayoutManager.getChildCount();

                        // Fires once the last item is on screen. Example: 20 entries plus footer
                        // give totalItemCount 21; with firstVisibleItem 15 and 6 children visible,
                        // 21 <= 21 triggers. loading is set even when no listener is registered,
                        // so the check stays blocked until setLoaded.
                        if (!loading && totalItemCount <= visibleItemCount + firstVisibleItem) {
                            if (mOnLoadMoreListener != null) {
                                // The state is set and the adapter refreshed before the callback,
                                // so the footer shows the spinner while the next page loads.
                                setStat(LOADING);
                                notifyDataSetChanged();
                                mOnLoadMoreListener.loadMore();
                            }
                            loading = true;
                        }
                    }
                }
            });

        }

    }
    /**
     * Values from the most recent qualifying scroll event. They are only used inside the scroll
     * listener.
     */
    private int visibleItemCount;
    private int firstVisibleItem;
    private int totalItemCount;
    //是否正在加载
    private boolean loading = false;
    //判断是否有更多加载

    private boolean isNext = false;

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Type 1 is a content row; any other type, in practice the 2 from getViewType, gets the
        // loading footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classify, parent,false);
            return new TongYongViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent,false);
            return new MoreViewHolder(view);
        }
    }

    //接口回调 上拉加载更多监听
    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }


    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof TongYongViewHolder) { //tab 专辑 跟 音频分类
            holder.itemView.setTag(position);
            final TypeListBean.DataBean bean = typeListBeans.get(position);
            final TongYongViewHolder tongYongViewHolder = (TongYongViewHolder) holder;
            // The bean stored as the title's tag lets the asynchronous icon callback detect that
            // this holder has since been rebound to another entry.
            tongYongViewHolder.title.setTag(bean);

            final String title=bean.getTitle();
            String intro=bean.getIntro();
            final TextPaint mTextPaint = tongYongViewHolder.title.getPaint();
            // Keeps the paint's size in step with the view, so measureText below reflects the text
            // as drawn.
            mTextPaint.setTextSize(tongYongViewHolder.title.getTextSize());

            // Only values containing "http" are loaded as a tag icon. Anything else takes the
            // plain-title branch.
            if (!TextUtils.isEmpty(bean.getTag_image())&&bean.getTag_image().contains("http")){
                // The plain title is shown right away. The icon is prepended only when Glide
                // delivers it.
                tongYongViewHolder.title.setText(title);
                Glide.with(context).asDrawable().load(bean.getTag_image()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable drawable, Transition<? super Drawable> transition) {
                       // Skips a result that arrives after the holder was reused for a different
                       // bean, so one row's icon cannot land in another row.
                       if (tongYongViewHolder.title.getTag() != bean) {
                           return;
                       }
                       // Scales the icon to 16dp high while keeping its aspect ratio, offset 3px
                       // from the left. Example: a 60x30 image at 3x density gives 16dp = 48px and
                       // width 60*48/30 = 96px, using integer division.
                       drawable.setBounds(3,0,(drawable.getIntrinsicWidth()*DisplayUtil.dip2px(context,16))/drawable.getIntrinsicHeight(),DisplayUtil.dip2px(context,16));


                        CenterAlignImageSpan imageSpan;
                        imageSpan = new CenterAlignImageSpan(drawable);
                        // The span covers the first of the two spaces; the second space is a gap
                        // between the icon and the title.
                        SpannableString spanString = new SpannableString("  ");
                        spanString.setSpan(imageSpan, 0, 1, 1);
                        tongYongViewHolder.title.setText(spanString);
                        // append adds the title after the icon span without replacing it.
                        tongYongViewHolder.title.append(title);
                        // One synopsis line is the default until the layout below measures whether
                        // the title wraps.
                        tongYongViewHolder.tvSynopsis.setMaxLines(1);
                        // Width is only known after layout. The icon width plus the measured title
                        // width is compared with the view width: if it is wider, the title wraps
                        // and the synopsis gets one line, otherwise two. The listener removes
                        // itself after the first run.
                        tongYongViewHolder.title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                Log.e("drawable",mTextPaint.measureText(title)+ (drawable.getIntrinsicWidth()*DisplayUtil.dip2px(context,16))/drawable.getIntrinsicHeight()+"  "+tongYongViewHolder.title.getWidth());
                                if (mTextPaint.measureText(title)+((drawable.getIntrinsicWidth()*DisplayUtil.dip2px(context,16))/drawable.getIntrinsicHeight())>tongYongViewHolder.title.getWidth()){
                                    tongYongViewHolder.tvSynopsis.setMaxLines(1);
                                }else{
                                    tongYongViewHolder.tvSynopsis.setMaxLines(2);
                                }

                                tongYongViewHolder.title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                });
            }else{
                // Without a tag icon, the separate "new" image is hidden.
                tongYongViewHolder.ivNew.setVisibility(View.GONE);
                tongYongViewHolder.title.setText(title);
                // Line count is only known just before drawing, so this listener sets the synopsis
                // to one line when the title wraps and two when it does not. It removes itself
                // after one use; returning true lets the draw continue.
                tongYongViewHolder.title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (tongYongViewHolder.title.getLineCount()>1){
                            tongYongViewHolder.tvSynopsis.setMaxLines(1);
                        }else{
                            tongYongViewHolder.tvSynopsis.setMaxLines(2);
                        }
                        tongYongViewHolder.title.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });

            }

            tongYongViewHolder.tvSynopsis.setText(intro);
            // Type "2" entries show the vadio marker; every other type hides it.
            if ("2".equals(typeListBeans.get(position).getType())) {
                tongYongViewHolder.vadio.setVisibility(View.VISIBLE);
            } else {
                tongYongViewHolder.vadio.setVisibility(View.GONE);
            }
            // A non-empty color string must be in a form Color.parseColor accepts, or it throws
            // IllegalArgumentException. An empty or null color falls back to the list_price
            // resource color.
            if (!TextUtils.isEmpty(typeListBeans.get(position).getColor())) {
                tongYongViewHolder.lessonNum.setTextColor(Color.parseColor(typeListBeans.get(position).getColor()));
            } else {
                tongYongViewHolder.lessonNum.setTextColor(context.getResources().getColor(R.color.list_price));
            }
            tongYongViewHolder.lessonNum.setText(typeListBeans.get(position).getNumber());
            tongYongViewHolder.price.setText(typeListBeans.get(position).getInline_price());
            // Sets the flags outright, adding strike-through to the inline price.
            tongYongViewHolder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)//加载成功之前占位图
                    .error(R.drawable.bg_noicon);//加载错误之后的错误图
            Glide.with(context).load(typeListBeans.get(position).getLogo()).apply(options).into(tongYongViewHolder.ivCvImgActivity);

            // The click uses the bind-time position. A null content id is passed on as an empty
            // string.
            tongYongViewHolder.item_touch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.gotoAlbumActivity(context, typeListBeans.get(position).getId(), typeListBeans.get(position).getContent_id() == null ? "":typeListBeans.get(position).getContent_id(),
                            typeListBeans.get(position).getType());
                }
            });
        } else { //底部 加载view
            final MoreViewHolder moreHolder = (MoreViewHolder) holder;
            // Each state shows exactly one of loading, noMore or loadMore, and always hides
            // v_xian.
            switch (STAT) {
                case LOADING: // 正在加载
                    moreHolder.loading.setVisibility(View.VISIBLE);
                    moreHolder.noMore.setVisibility(View.GONE);
                    moreHolder.loadMore.setVisibility(View.GONE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    break;
                case LOADMORE: // 有更多数据
                    moreHolder.loading.setVisibility(View.GONE);
                    moreHolder.noMore.setVisibility(View.GONE);
                    moreHolder.loadMore.setVisibility(View.VISIBLE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    break;
                case NOMORE: // 没有更多数据
                    moreHolder.loading.setVisibility(View.GONE);
                    moreHolder.noMore.setVisibility(View.VISIBLE);
                    // In the no-more state, tapping bgg opens another screen through
                    // GoUtils.skipActivity with fixed arguments.
                    moreHolder.bgg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.skipActivity(context, "111", "2");
                        }
                    });
                    moreHolder.bgg.setVisibility(View.VISIBLE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    moreHolder.loadMore.setVisibility(View.GONE);
                    break;
                // Covers the initial 0 and any unknown value. It looks like NOMORE, but it leaves
                // bgg's visibility as it already was.
                default:
                    moreHolder.loading.setVisibility(View.GONE);
                    moreHolder.noMore.setVisibility(View.VISIBLE);
                    moreHolder.bgg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.skipActivity(context, "111", "2");
                        }
                    });
                    moreHolder.loadMore.setVisibility(View.GONE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    break;
            }
        }

    }


    /**
     * Footer states stored in STAT through setStat and read by the switch in bindMyViewHolder.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;
    static final int LOADMORE = 3;


    class TongYongViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_touch;
        TextView title,tvSynopsis,lessonNum,price;
        CardView cvImgActivity;
        ImageView ivNew,vadio,ivCvImgActivity;

        public TongYongViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tvSynopsis = itemView.findViewById(R.id.tv_synopsis);
            lessonNum = itemView.findViewById(R.id.lesson_num);
            price = itemView.findViewById(R.id.price);
            cvImgActivity = itemView.findViewById(R.id.cv_img_activity);
            ivNew = itemView.findViewById(R.id.iv_new);
            vadio = itemView.findViewById(R.id.vadio);
            ivCvImgActivity = itemView.findViewById(R.id.iv_cv_img_activity);
            item_touch = itemView.findViewById(R.id.item_touch);
        }
    }

    /**
     * Fields stay package-visible so the generated ButterKnife binding can assign them in the
     * constructor.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noMore)
        TextView noMore;
        @BindView(R.id.loading)
        LinearLayout loading;
        @BindView(R.id.bgg)
        RelativeLayout bgg;
        @BindView(R.id.load_more)
        TextView loadMore;
        @BindView(R.id.v_xian)
        View v_xian;

        public MoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * On by default; setLoadMore(false) stops the scroll listener from triggering loads.
     */
    private boolean isLoadMore =true;

    /**
     * @param isLoadMore true 允许上拉加载更多， false 禁止上拉加载更多
     */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * Must be called when a requested page has arrived. Until then the scroll listener will not
     * call loadMore again.
     */
    public void setLoaded() {

        loading = false;
    }

    @Override
    protected int getCount() {

        // With isNext the footer occupies the index equal to the list size. Example: 20 entries
        // give 21 rows, and row 20 is the footer.
        if (isNext ) {
            return typeListBeans.size()+1;
        } else {
            return typeListBeans.size();
        }
    }

    @Override
    protected int getViewType(int position) {

        // Any position at or beyond the list size is the footer, type 2.
        if (typeListBeans.size() > position) {
            return 1;
        } else {
            return 2;
        }
    }
    /**
     * Empties the previously held list, which is the same object passed to the constructor or a
     * previous call, then switches to the new one. Nothing is notified, so the caller must
     * refresh.
     */
    public void setTypeListBeans(List<TypeListBean.DataBean> typeListBeans) {
        this.typeListBeans.clear();
        this.typeListBeans = typeListBeans;

    }

    /**
     * Appends into the currently held list, so a list the caller still holds grows too. It always
     * marks the footer NOMORE and does not notify.
     */
    public void setMoreTypeListBeans(List<TypeListBean.DataBean> typeListBeans) {
        setStat(NOMORE);
        this.typeListBeans.addAll(typeListBeans);

    }
    public void setStat(int mSTAT) {
        this.STAT = mSTAT;
    }

    public void setSreach(String sreach) {
        this.sreach = sreach;
    }
}
