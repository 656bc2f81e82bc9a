/*
 * Feeds a RecyclerView with rows built from Location4Bean items, plus one footer row at the end
 * when isNext is set. The constructor attaches a scroll listener: when a downward scroll reaches
 * the last item, it sets the footer to LOADING, redraws and calls the OnLoadMoreListener. The
 * loading flag then blocks further calls until setLoaded is invoked. Callers supply data through
 * setTypeListBeans or setMoreTypeListBeans and choose the footer look with setStat, then must
 * notify the adapter themselves. Tapping a row opens a screen chosen by its redirect type.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.alrano.m.activity.CompilationsActivity;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.BaseAdapter;
import cn.alrano.m.viewutil.CenterAlignImageSpan;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 新数据适配器
 * 内容呈现：中长列表
 */
public class CustomListAdapter extends BaseAdapter {
    /**
     * These are the footer states that bindMyViewHolder reads from STAT. The initial value 0
     * matches none of them, so every footer view starts hidden.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;
    static final int LOADMORE = 3;

    public int STAT;
    /**
     * The list passed in is stored by reference and shared with the caller; setMoreTypeListBeans
     * and setTypeListBeans change it in place.
     */
    private List<FirstPagerModuleBean.Location4Bean> typeListBeans = new ArrayList<>();
    private Context context;
    private String sreach;

    public CustomListAdapter(Context context, List<FirstPagerModuleBean.Location4Bean> typeListBeans, RecyclerView more_recycleview, boolean isNext) {
        super(context);
        this.context = context;
        this.typeListBeans = typeListBeans;
        // isNext decides whether getCount adds the footer row.
        this.isNext = isNext;
        LinearLayoutManager mLayoutManager;
        // Without a RecyclerView, or without a LinearLayoutManager, the constructor returns before
        // attaching the scroll listener, so loadMore is never triggered by scrolling.
        // GridLayoutManager extends LinearLayoutManager, so it passes this check too.
        if (more_recycleview == null)
            return;

        // 目前只支持线性布局
        // 如果你需要支持GridLayoutManager或StaggeredGridLayoutManager，则修改这部分代码
        if (more_recycleview.getLayoutManager() instanceof LinearLayoutManager) {
            mLayoutManager = (LinearLayoutManager) more_recycleview.getLayoutManager();
        } else {
            return;
        }
        more_recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLoadMore) {
                    // Only downward scrolls are checked. The counts include the footer row because
                    // they come from the layout manager's item count.
                    if (dy > 0) {
                        visibleItemCount = mLayoutManager.getChildCount(); //当前页面可见item个数
                        totalItemCount = mLayoutManager.getItemCount(); //底部全部显示后，计算总item个数
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition(); //第一个可见的item下标
                        if (!loading) {
                            // Example: 21 items including the footer, 7 children on screen and
                            // first visible index 14 give 7 + 14 = 21, so the end counts as
                            // reached.
                            if (totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                                // End has been reached
                                if(mOnLoadMoreListener != null) {
                                    // The footer state is set and the adapter redrawn before the
                                    // listener starts loading, so the footer shows the LOADING
                                    // view.
                                    setStat(LOADING);
                                    CustomListAdapter.this.notifyDataSetChanged();
                                    mOnLoadMoreListener.loadMore();
                                }
                               // This is set even when no listener is registered, and from then on
                               // nothing fires until setLoaded resets it.
                               loading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // getViewType returns 1 for positions inside the list; any other type inflates the footer
        // layout.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);
            return new TongYongViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
            return new MoreViewHolder(v);
        }
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof TongYongViewHolder) {
            holder.itemView.setTag(position);
            final FirstPagerModuleBean.Location4Bean bean = typeListBeans.get(position);
            final TongYongViewHolder tongYongViewHolder = (TongYongViewHolder) holder;
            final String title=bean.getTitle();
            final String short_title=bean.getShort_title();
            final TextPaint mTextPaint = tongYongViewHolder.title.getPaint();
            mTextPaint.setTextSize(tongYongViewHolder.title.getTextSize());
            // The bean is stored as the title's tag so the asynchronous image callback can tell
            // whether this holder has since been rebound to another bean.
            tongYongViewHolder.title.setTag(bean);
            if(!TextUtils.isEmpty(bean.getAngle())){
                // The plain title shows first and is replaced by the badge version once the image
                // arrives.
                tongYongViewHolder.title.setText(title);
                Glide.with(context).asDrawable().load(bean.getAngle()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable drawable, final Transition<? super Drawable> transition) {
                        // The image result belongs to an older bind of this reused holder, so it
                        // is dropped.
                        if (tongYongViewHolder.title.getTag() != bean) {
                            return;
                        }

                        // Scales the badge to 16dp high while keeping its aspect ratio, with a 3px
                        // left offset. Example: a 40x20 image, where 16dp is 48px, gets a right
                        // edge of 40 * 48 / 20 = 96.
                        drawable.setBounds(3, 0, drawable.getIntrinsicWidth() * DisplayUtil.dip2px(context, 16) / drawable.getIntrinsicHeight(), DisplayUtil.dip2px(context, 16));
                        //创建CenterAlignImageSpan
                        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                        //创建SpannableString在，分配图片占位符对应的字符串
                        SpannableString string = new SpannableString("   ");
                        // Only the first of the three spaces carries the image; the other two
                        // separate it from the appended title.
                        string.setSpan(span, 0, 1, 1);
                        tongYongViewHolder.title.setText(string);
                        tongYongViewHolder.title.append(title);
                        // The synopsis is limited to one line until layout shows whether the title
                        // fits.
                        tongYongViewHolder.tvSynopsis.setMaxLines(1);
                        tongYongViewHolder.title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //如果标题在两行的时候，显示一行
                                Log.e("drawable",mTextPaint.measureText(title) + drawable.getIntrinsicWidth() * DisplayUtil.dip2px(context, 16) / drawable.getIntrinsicHeight() + "  " + tongYongViewHolder.title.getWidth());
                                // The measured text width plus the scaled badge width is compared
                                // with the title view's width. If the sum is wider, the title
                                // wraps and the synopsis gets one line; otherwise it gets two.
                                if (mTextPaint.measureText(title) + drawable.getIntrinsicWidth() * DisplayUtil.dip2px(context, 16) / drawable.getIntrinsicHeight() > tongYongViewHolder.title.getWidth()) {
                                    tongYongViewHolder.tvSynopsis.setMaxLines(1);
                                } else {
                                    tongYongViewHolder.tvSynopsis.setMaxLines(2);
                                }
                                // The listener removes itself after the first layout pass, so the
                                // check runs once per bind.
                                tongYongViewHolder.title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                });
            }else {
                // Without a badge, the title's line count is only known after layout, so the check
                // waits for the next draw.
                tongYongViewHolder.title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        //如果标题在两行的时候，显示一行
                        if(tongYongViewHolder.title.getLineCount()>1){
                            tongYongViewHolder.tvSynopsis.setMaxLines(1);
                        }else {
                            tongYongViewHolder.tvSynopsis.setMaxLines(2);
                        }
                        tongYongViewHolder.title.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
                tongYongViewHolder.ivNew.setVisibility(View.GONE);
                tongYongViewHolder.title.setText(title);
            }
            tongYongViewHolder.tvSynopsis.setText(short_title);
            // parseColor throws IllegalArgumentException on a string it cannot parse. An empty or
            // null color falls back to R.color.list_price.
            if(!TextUtils.isEmpty(typeListBeans.get(position).getColor())){
                tongYongViewHolder.lessonNum.setTextColor(Color.parseColor(typeListBeans.get(position).getColor()));
            }else {
                tongYongViewHolder.lessonNum.setTextColor(context.getResources().getColor(R.color.list_price));
            }
            // Type "2" shows the vadio image; every other type hides it.
            if("2".equals(typeListBeans.get(position).getType())){
                tongYongViewHolder.vadio.setVisibility(View.VISIBLE);
            }else {
                tongYongViewHolder.vadio.setVisibility(View.GONE);
            }
            tongYongViewHolder.lessonNum.setText(bean.getComment());
            tongYongViewHolder.price.setText(bean.getInline_price());
            // setFlags replaces all paint flags, keeping only strike-through and anti-aliasing, so
            // the list price is drawn crossed out.
            tongYongViewHolder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The same drawable stands in while the image loads and when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(context).load(bean.getImg()).apply(options).into(tongYongViewHolder.ivCvImgActivity);

            tongYongViewHolder.item_touch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is looked up by the position captured at bind time, in whichever
                    // list the adapter holds when the click happens.
                    FirstPagerModuleBean.Location4Bean location4Bean=typeListBeans.get(position);
                    // Each redirect_type opens a different screen; an unknown type does nothing.
                    // Type "1" needs a connection, and links containing "alrano.com" use a
                    // different web activity from other links.
                    if("1".equals(location4Bean.getRedirect_type())){
                        if(NetUtils.isConnected(context)){
                            if(location4Bean.getRedirect_content().contains("alrano.com")){
                                GoUtils.gotoOpenWebActivity(context,""+location4Bean.getRedirect_content(),0);
                            }else {
                                GoUtils.gotoPubWebviewActivity(context, "" + location4Bean.getRedirect_content(), null);
                            }
                        }else {
                            ToastUtils.show(context,"网络暂时不可用，请检查你的网络设置");
                        }
                    }else if("2".equals(location4Bean.getRedirect_type())){
                        // Album ids are passed with a fourth argument of "1", and lesson ids (type
                        // "4") with "2".
                        GoUtils.gotoAlbumActivity(context, "",String.valueOf(location4Bean.getAlbum_id()),"1");
                    }else if("3".equals(location4Bean.getRedirect_type())){
                        GoUtils.gotoPlayerActivity(context, String.valueOf(location4Bean.getRedirect_content()), false, false);
                    }else if("4".equals(location4Bean.getRedirect_type())){
                        GoUtils.gotoAlbumActivity(context, "",String.valueOf(location4Bean.getLesson_id()),"2");
                    }else if("5".equals(location4Bean.getRedirect_type())){
                        GoUtils.GoVideoActivity(context,location4Bean.getRedirect_content());
                    }else if("6".equals(location4Bean.getRedirect_type())){
                        // Type "6" opens CompilationsActivity directly, passing the redirect
                        // content as a String extra named "id".
                        Intent intent = new Intent(context, CompilationsActivity.class);
                        intent.putExtra("id", "" + location4Bean.getRedirect_content());
                        context.startActivity(intent);
                    }else if("7".equals(location4Bean.getRedirect_type())){
                        GoUtils.gotoReaderBook(context,location4Bean.getRedirect_content());
                    }
                }
            });
        }else {
            final MoreViewHolder moreHolder = (MoreViewHolder) holder;
            // STAT selects the footer views: LOADING shows only loading, LOADMORE only loadMore,
            // and NOMORE shows noMore together with bgg. v_xian is hidden in every state.
            switch (STAT) {
                case NOMORE:
                    moreHolder.loading.setVisibility(View.GONE);
                    moreHolder.noMore.setVisibility(View.VISIBLE);
                    // In the NOMORE state, tapping bgg calls GoUtils.skipActivity with fixed
                    // arguments.
                    moreHolder.bgg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            GoUtils.skipActivity(context, "111", "2");
                        }
                    });
                    moreHolder.bgg.setVisibility(View.VISIBLE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    moreHolder.loadMore.setVisibility(View.GONE);
                    break;
                case LOADMORE:
                    moreHolder.loading.setVisibility(View.GONE);
                    moreHolder.noMore.setVisibility(View.GONE);
                    moreHolder.loadMore.setVisibility(View.VISIBLE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    moreHolder.bgg.setVisibility(View.GONE);
                    break;
                case LOADING:
                    moreHolder.loading.setVisibility(View.VISIBLE);
                    moreHolder.noMore.setVisibility(View.GONE);
                    moreHolder.loadMore.setVisibility(View.GONE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    moreHolder.bgg.setVisibility(View.GONE);
                    break;
                default:
                    moreHolder.loading.setVisibility(View.GONE);
                    moreHolder.noMore.setVisibility(View.GONE);
                    moreHolder.loadMore.setVisibility(View.GONE);
                    moreHolder.v_xian.setVisibility(View.GONE);
                    moreHolder.bgg.setVisibility(View.GONE);
                    break;
            }
        }

    }
    /**
     * Scratch values that the scroll listener overwrites on each check.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * True from a load-more trigger until setLoaded is called; it blocks repeated triggers while a
     * load runs.
     */
    private boolean loading = false;
    private boolean isNext = false;
    /**
     * setLoadMore(false) stops the scroll listener from checking at all.
     */
    private boolean isLoadMore = true;
    public void setLoadMore(final boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Must be called once a load finishes, or no further load-more call can fire.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    protected int getCount() {
        // Example: 10 beans with isNext give 11 positions, and the last one is the footer.
        if(isNext){
            return typeListBeans.size() + 1;
        }else{
            return typeListBeans.size();
        }
    }

    @Override
    protected int getViewType(final int position) {
        // The position equal to the list size, which is the footer, yields type 2.
        if(typeListBeans.size()>position){
            return 1;
        }
        return 2;
    }

    /**
     * The previously held list object, if different from the one passed in, is emptied before the
     * reference is swapped, so a caller still holding it sees it cleared. No notify is issued here.
     */
    public void setTypeListBeans(List<FirstPagerModuleBean.Location4Bean> typeListBeans){
        if (this.typeListBeans != typeListBeans) {
            this.typeListBeans.clear();
        }
        this.typeListBeans=typeListBeans;
    }

    public void setMoreTypeListBeans(List<FirstPagerModuleBean.Location4Bean> typeListBeans){
        // Every append marks the footer as NOMORE, so call setStat afterwards to show another
        // state. The beans are added to the held list itself, so the caller's list object grows
        // too. No notify is issued.
        setStat(NOMORE);
        this.typeListBeans.addAll(typeListBeans);
    }

    public void setStat(int STAT) {
        // Only stores the value. The footer changes on its next bind, so a notify is needed before
        // the new state shows.
        this.STAT = STAT;
    }

    public void setSreach(String sreach) {
        this.sreach = sreach;
    }

    /**
     * ButterKnife.bind fills these fields through CustomListAdapter$MoreViewHolder_ViewBinding, so
     * they must stay non-private and match the ids in item_loadingmore.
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

        public MoreViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * The views of item_classify are looked up once per holder, and bindMyViewHolder reuses them
     * each time the row is recycled.
     */
    class TongYongViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tvSynopsis;
        TextView lessonNum;
        TextView price;
        ImageView ivNew, ivCvImgActivity,vadio;
        LinearLayout item_touch;
        CardView cvImgActivity;
        public TongYongViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            tvSynopsis = (TextView) itemView.findViewById(R.id.tv_synopsis);
            lessonNum = (TextView) itemView.findViewById(R.id.lesson_num);
            price = (TextView) itemView.findViewById(R.id.price);
            cvImgActivity = (CardView) itemView.findViewById(R.id.cv_img_activity);
            ivNew = (ImageView) itemView.findViewById(R.id.iv_new);
            vadio = (ImageView) itemView.findViewById(R.id.vadio);
            ivCvImgActivity = (ImageView) itemView.findViewById(R.id.iv_cv_img_activity);
            item_touch = (LinearLayout) itemView.findViewById(R.id.item_touch);
        }
    }


}
