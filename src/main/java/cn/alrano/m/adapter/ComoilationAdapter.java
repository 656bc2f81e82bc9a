/*
 * Shows a compilation page in a RecyclerView: the image list fills the first rows, entries from
 * sub follow as course rows, and a footer row is appended while load-more is enabled. Positions
 * span both lists, so course rows read sub at position minus image.size(), and getItemCount and
 * getItemViewType must agree on this layout. Paging runs through the scroll listener added in the
 * constructor: it shows the loading footer and calls OnLoadMoreListener.loadMore once. The loading
 * flag then blocks further calls until setLoaded, and setMoreTypeListBeans appends the next page
 * and blanks the footer.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.CompilationBean;
import cn.alrano.m.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ComoilationAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;//  上下文
    private List<String> image = new ArrayList<>();
    private List<CompilationBean.DataBean.SubBean> sub = new ArrayList<>();

    /**
     * STAT starts at 0, which matches none of these values, so the footer falls to the default
     * branch and hides every view.
     */
    static final int NOMORE = 1;    //显示没有更多
    static final int LOADING = 2;   //显示正在加载更多
    static final int LOADMORE = 3;  //显示加载更多

    // 加载状态
    public int STAT;
    /**
     * Set when a load is triggered and cleared only by setLoaded, so the listener fires once per
     * page however many scroll events reach the bottom.
     */
    private boolean loading = false;
    private boolean isNext = false;//是否有下一页
    /**
     * Governs both the extra footer row counted in getItemCount and whether the scroll listener
     * checks for the bottom at all.
     */
    private boolean isLoadMore = true;//是否加载更多

    //分页
    private OnLoadMoreListener mOnLoadMoreListener;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * These three are scratch values, written and read only inside the scroll listener.
     */
    private int visibleItemCount;//  可见的条目数
    private int totalItemCount;//  RecyclerView的条目数
    private int firstVisibleItem;//第一条的位置
    /**
     * The listener is attached only if the RecyclerView already has a LinearLayoutManager or a
     * subclass such as GridLayoutManager, so set the layout manager before creating this adapter
     * or paging never starts.
     */
    public ComoilationAdapter(final Context context , RecyclerView recyclerView) {
        this.context = context;

        if(recyclerView!=null){
            if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);


                        //是否加载更多
                        if (isLoadMore) {
                            //通过dy来判断是否向下滑动了
                            if (dy > 0) {
                                visibleItemCount = mLayoutManager.getChildCount();//可见的条目数
                                totalItemCount = mLayoutManager.getItemCount();//RecyclerView的条目数
                                // Bottom check example: with 8 items, first visible position 3 and
                                // 5 visible children, 5 + 3 = 8 >= 8, so the end is reached.
                                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                                // 滑动到底的条件
                                if (!loading && totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                                    if(mOnLoadMoreListener!= null ){
                                        //添加脚布局之后刷新
                                        setStat(LOADING);
                                        // Refreshing before loadMore lets the footer switch to its
                                        // loading view before any new data arrives.
                                        notifyDataSetChanged();

                                        mOnLoadMoreListener.loadMore();
                                    }
                                    // Set even when no listener is registered, so the check stays
                                    // off until setLoaded.
                                    loading = true;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is an image row, 2 a course row and 3 the footer.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_synopsis, parent, false);
            SynopsisViewHolder s = new SynopsisViewHolder(view);
            return s;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);

            // Only course rows send clicks to this adapter, and onClick reads the position tag set
            // in onBindViewHolder.
            view.setOnClickListener(this);
            TongYongViewHolder t = new TongYongViewHolder(view);
            return t;
        } else if (viewType == 3) {//底部显示更多
            View view=LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
            MoreViewHolder p=new MoreViewHolder(view);
            return p;
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SynopsisViewHolder) {
            SynopsisViewHolder s = (SynopsisViewHolder) holder;
            //加载图片
            RequestOptions options = new RequestOptions();
            options .placeholder(R.drawable.jianjie_moren)
                    .error(R.drawable.jianjie_moren);
            // The image spans the full screen width, wraps its height and is capped at five times
            // the width; a 1080 px screen allows up to 5400 px.
            int width = ScreenUtils.getScreenWidth(context);
            //图片，高度自适应
            ViewGroup.LayoutParams layoutParams = s.img_syn.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            s.img_syn.setLayoutParams(layoutParams);
            s.img_syn.setMaxWidth(width);
            s.img_syn.setMaxHeight(width * 5);
            // Image rows come first, so position indexes image directly.
            Glide.with(context).load(image.get(position)).apply(options).into(s.img_syn);
            s.zhezhao.setVisibility(View.GONE);
        } else if (holder instanceof TongYongViewHolder) {
            // The tag is the adapter position, not the sub index: with 2 images the first course
            // row is tagged 2 and reads sub[0].
            holder.itemView.setTag(position);
            TongYongViewHolder t = (TongYongViewHolder) holder;
            String title = sub.get(position-image.size()).getTitle();
            String synopsis = sub.get(position-image.size()).getIntro();
            // Titles longer than 13 characters limit the synopsis to one line, while 13 or fewer
            // allow two.
            if (title.length()>13){
                t.tvSynopsis.setMaxLines(1);
                t.title.setText(title);
                t.tvSynopsis.setText(synopsis);
            }else {
                t.tvSynopsis.setMaxLines(2);
                t.title.setText(title);
                t.tvSynopsis.setText(synopsis);
            }
            if ("2".equals(sub.get(position - image.size()).getType())){//视频
                t.vadio.setVisibility(View.VISIBLE);
            }else {
                t.vadio.setVisibility(View.GONE);
            }
            t.lessonNum.setText(sub.get(position-image.size()).getNumber());
            t.price.setText(sub.get(position-image.size()).getInline_price());//原价
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing on
            // the price text.
            t.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);   //中间划线
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(context).load(sub.get(position-image.size()).getLogo()).apply(options).into(t.ivCvImgActivity);
        }else if (holder instanceof MoreViewHolder){
            MoreViewHolder p = (MoreViewHolder)holder;
            // LOADING shows only the progress view and LOADMORE only the load-more text; NOMORE
            // and any other value hide all four views.
            switch (STAT){
                case NOMORE:
                    p.loading.setVisibility(View.GONE);
                    p.noMore.setVisibility(View.GONE);
                    p.v_xian.setVisibility(View.GONE);
                    p.loadMore.setVisibility(View.GONE);
                    break;
                case LOADING :
                    p.loading.setVisibility(View.VISIBLE);
                    p.noMore.setVisibility(View.GONE);
                    p.loadMore.setVisibility(View.GONE);
                    p.v_xian.setVisibility(View.GONE);
                    break;
                case LOADMORE:
                    p.loading.setVisibility(View.GONE);
                    p.noMore.setVisibility(View.GONE);
                    p.loadMore.setVisibility(View.VISIBLE);
                    p.v_xian.setVisibility(View.GONE);
                    break;
                default:
                    p.loading.setVisibility(View.GONE);
                    p.noMore.setVisibility(View.GONE);
                    p.loadMore.setVisibility(View.GONE);
                    p.v_xian.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 是否加载更多
     * @param isLoadMore
     */
    public void setLoadMore(boolean isLoadMore){
        // This changes getItemCount, so call notifyDataSetChanged for the footer row to appear or
        // disappear.
        this.isLoadMore = isLoadMore;
    }

    /**
     * 上拉加载完成
     */
    public void setLoaded() {
        // Must be called when a page request ends, whether it succeeds or fails, or the scroll
        // listener stays blocked.
        loading = false;
    }

    /**
     * 设置list并添加
     * @param newList
     */
    public void setMoreTypeListBeans(List<CompilationBean.DataBean.SubBean> newList){
        // Appends into the list object last passed to setSub, so the caller's list grows too;
        // NOMORE leaves the footer blank until the next load.
        setStat(NOMORE);
        sub.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 2 images, 5 courses and load-more on, the count is 8 and the last row is the
        // footer; with no courses only image rows are counted and no footer is added.
        if (image.size()>0&&sub.size()>0){
            return isLoadMore?image.size()+sub.size()+1:image.size()+sub.size();
        }else if (sub.size()>0){
            return isLoadMore?sub.size() + 1:sub.size();
        }
        return image.size();
    }
    /**
     * 添加分页监听
     * @param mLoadMoreListener
     */
    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mOnLoadMoreListener = mLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: with 2 images and 5 courses, positions 0–1 give 1, 2–6 give 2, and
        // 7 gives the footer type 3.
        if (image.size() > 0 && sub.size() > 0) {//如果有轮播
            if (position < image.size()) {
                return 1;
            } else if (position < image.size() + sub.size()) {
                return 2;
            } else {
                return isLoadMore? 3 : 5;
            }
        } else if (sub.size()>0){//没轮播
            if (position < sub.size()) {
                return 2;
            }{
                return isLoadMore? 3 : 5;
            }
        }else {
            // With no courses, every position is an image row.
            return 1;
        }
    }
    /**
     * 更改加载状态
     * @param stat
     */
    public void setStat(int stat) {
        // Only stores the value; the footer reflects it at its next bind.
        STAT = stat;
    }
    /**
     * Replaces the reference without refreshing, so call notifyDataSetChanged afterwards; setImage
     * behaves the same.
     */
    public void setSub(List<CompilationBean.DataBean.SubBean> sub) {
        this.sub =sub;
    }
    public void setImage(List<String> image) {
        this.image = image;
    }

    /**
     * 轮播图ViewHolder
     */
    class SynopsisViewHolder extends RecyclerView.ViewHolder{
        ImageView img_syn,zhezhao;

        public SynopsisViewHolder( View itemView) {
            super(itemView);
            img_syn= (ImageView) itemView.findViewById(R.id.img_syn);
            zhezhao= (ImageView) itemView.findViewById(R.id.zhezhao);

        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener!=null){
            // The Integer tag is unboxed here, and the listener gets the adapter position, so it
            // must subtract the image count to index sub.
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * Only one listener is kept, and with none set, clicks are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    class TongYongViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView tvSynopsis;
        TextView lessonNum;
        TextView price;
        CardView cvImgActivity;
        ImageView ivNew;
        ImageView ivCvImgActivity;
        ImageView vadio;
        LinearLayout item_touch;

        public TongYongViewHolder( View itemView) {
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
     * ButterKnife.bind fills these fields through ComoilationAdapter$MoreViewHolder_ViewBinding,
     * so they must stay non-private and non-final.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.load_more)
        TextView loadMore;
        @BindView(R.id.noMore)
        TextView noMore;
        @BindView(R.id.loading)
        LinearLayout loading;
        @BindView(R.id.v_xian)
        View v_xian;

        public MoreViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
