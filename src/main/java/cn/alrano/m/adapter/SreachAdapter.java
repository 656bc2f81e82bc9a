/*
 * Feeds a `RecyclerView` of search results with three row kinds: an optional top row when the
 * first item has type "10", regular result rows, and a trailing footer row that exists only when
 * `isNext` adds one extra position. A scroll listener set up in the constructor detects when the
 * user scrolls down to the end. It then switches the footer to its loading state, calls the
 * registered `OnLoadMoreListener`, and blocks further triggers until `setLoaded` is called. The
 * caller appends the next page with `setMoreTypeListBeans`, which also resets the footer state.
 * Regular rows highlight every occurrence of the term given to `setSreach` in the title and the
 * synopsis.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import cn.alrano.m.model.TypeListBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewutil.CenterAlignImageSpan;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class SreachAdapter extends RecyclerView.Adapter {
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Snapshot of the layout manager's counts, refreshed on every downward scroll and read only by
     * the end-of-list check.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Becomes true once a load-more has been triggered and stays true until `setLoaded`, so
     * further scrolling cannot fire the listener twice for one page.
     */
    private boolean loading = false;
    private Context context;
    private List<TypeListBean.DataBean> typeListBeans;

    /**
     * These constants serve as view types and also as footer states in `STAT`. As view types,
     * NOMORE is a regular result row, LOADMORE is the top row and LOADING is the footer. As footer
     * states, LOADING shows the spinner, LOADMORE shows the load-more text and NOMORE hides
     * everything.
     */
    final static int NOMORE = 1;
    final static int LOADING = 2;//正在加载数据
    final static int LOADMORE = 3;
    /**
     * Footer state read when the footer row is bound; it starts at 0, which falls to the default
     * branch and hides every footer view.
     */
    public int STAT;
    /**
     * Search term to highlight; null, empty, or a term starting with "@" turns highlighting off.
     */
    private String sreach;
    /**
     * When true, `getItemCount` reserves one position past the data for the footer row.
     */
    private boolean isNext = false;
    /**
     * Master switch for the scroll trigger; while false, scrolling never requests more data.
     */
    private boolean isLoadMore = true;

    /**
     * The load-more listener is attached only when a `RecyclerView` is given and its layout
     * manager is a `LinearLayoutManager`; otherwise the adapter never requests more data on its
     * own.
     */
    public SreachAdapter(Context context, List<TypeListBean.DataBean> typeListBeans, RecyclerView more_recycleview, boolean isNext) {
        this.context = context;
        this.typeListBeans = typeListBeans;
        this.isNext = isNext;
        if (more_recycleview != null) {
            if (more_recycleview.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) more_recycleview
                        .getLayoutManager();
                more_recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (isLoadMore) {
                            // Upward or purely horizontal scrolls (dy of 0 or less) cannot reach
                            // the end of the list, so they are ignored.
                            if (dy <= 0)
                            {
                                return;
                            }
                            visibleItemCount = linearLayoutManager.getChildCount();
                            totalItemCount = linearLayoutManager.getItemCount();
                            firstVisibleItem = linearLayoutManager
                                    .findFirstVisibleItemPosition();

                            // Fires when the last visible position reaches the end. Example: 20
                            // items, first visible 14, 6 children on screen gives 14 + 6 = 20 >=
                            // 20, so a load starts. The count includes the footer when `isNext` is
                            // set.
                            if (!loading
                                    && totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                                if (mOnLoadMoreListener != null) {

                                    // The state is set before `notifyDataSetChanged` so the
                                    // rebound footer already shows the spinner while the listener
                                    // loads.
                                    setStat(LOADING);
                                    notifyDataSetChanged();
                                    mOnLoadMoreListener.loadMore();
                                }
                                // Set even when no listener is registered, so the check stays off
                                // until `setLoaded` re-arms it.
                                loading = true;
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Regular rows use `item_classify`, the top row uses `item_sreach_top`, and every other
        // type (the footer) uses `item_loadingmore`.
        if (viewType == NOMORE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false);
            RecyclerView.ViewHolder tongYongViewHolder = new TongYongViewHolder(view);
            return tongYongViewHolder;
        } else {
            if (viewType == LOADMORE) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_sreach_top, parent, false);
                RecyclerView.ViewHolder tongYongViewHolder = new TopViewHolder(view);
                return tongYongViewHolder;

            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
                RecyclerView.ViewHolder moreViewHolder = new MoreViewHolder(view);
                return moreViewHolder;

            }
        }
    }

    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TongYongViewHolder) {
            // `str` is the intro and the `ktitle` joined with nothing between them; it fills the
            // synopsis line.
            holder.itemView.setTag(position);
            final TypeListBean.DataBean dataBean = typeListBeans.get(position);
            TongYongViewHolder tongYongViewHolder = (TongYongViewHolder) holder;
            final String title = typeListBeans.get(position).getTitle();
            final String str = typeListBeans.get(position).getIntro() + typeListBeans.get(position).getKtitle();
            TextPaint mTextPaint = tongYongViewHolder.title.getPaint();
            mTextPaint.setTextSize(tongYongViewHolder.title.getTextSize());
            // The bound item is tagged on the title view so the asynchronous image callback below
            // can tell whether this row still shows the same item.
            tongYongViewHolder.title.setTag(R.id.title, dataBean);
            if (!TextUtils.isEmpty(dataBean.getTag_image())) {
                float textWidth = mTextPaint.measureText("         " + title);
            } else {
                float textWidth = mTextPaint.measureText(title);
            }
            // With a tag image, the plain title and synopsis show until the image arrives; then the
            // title is rebuilt with the image span first and the title appended. A callback for a
            // row since rebound to another item is ignored.
            if (!TextUtils.isEmpty(dataBean.getTag_image())) {
                tongYongViewHolder.title.setText(title);
                tongYongViewHolder.tvSynopsis.setText(str);
                Glide.with(context).asDrawable().load(dataBean.getTag_image()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (tongYongViewHolder.title.getTag(R.id.title) != dataBean) {
                            return;
                        }
                        // Scales the tag image to 16dp high and keeps its aspect ratio, with a 3px
                        // left inset. Example: with a 32x16 image at a density where 16dp is 48px,
                        // the width becomes 32 * 48 / 16 = 96, so the bounds run from x=3 to x=96.
                        resource.setBounds(3, 0, resource.getIntrinsicWidth() * DisplayUtil.dip2px(context, 16) / resource.getIntrinsicHeight(), DisplayUtil.dip2px(context, 16));
                        CenterAlignImageSpan imgSpan = new CenterAlignImageSpan(resource);
                        // The image span covers the first of two spaces; the second space
                        // separates the image from the title appended after it.
                        SpannableString ss = new SpannableString("  ");
                        ss.setSpan(imgSpan, 0, 1, 1);
                        // This replaces the plain title set before the load, and the title text is
                        // appended after the image below.
                        tongYongViewHolder.title.setText(ss);

                        // Same highlighting as in the no-image branch, except that the highlighted
                        // title is appended after the image span instead of replacing the text.
                        if (sreach != null && !"".equals(sreach) && !sreach.startsWith("@")) {
                            SpannableStringBuilder highlight = new SpannableStringBuilder(title);
                            int n1 = title.indexOf(sreach);
                            int len1 = sreach.length();

                            // The search resumes one character after each match, so overlapping
                            // matches are all colored. For example, "aa" in "aaa" is found at 0
                            // and at 1.
                            while (n1 != -1) {
                                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_color));
                                highlight.setSpan(span, n1, n1 + len1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                n1 = title.indexOf(sreach, n1 + 1);
                            }
                            int n = str.indexOf(sreach);
                            // A match deep in the synopsis is pulled into view. The text keeps the
                            // first 11 characters, adds "...", then resumes at the match. Example:
                            // a 30-character synopsis with the term at index 20 becomes characters
                            // 0 to 10, "...", then characters 20 to 29, which puts the match at
                            // index 14. No match (n of -1) takes the else branch.
                            if (n > 13) {
                                String substring = str.substring(n);
                                // Only reached when n > 13, so the synopsis is longer than 13
                                // characters and cutting 11 characters cannot go out of range.
                                String substring1 = str.substring(0, 11);
                                final String replace = substring1 + "..." + substring;
                                SpannableStringBuilder highlight1 = new SpannableStringBuilder(replace);

                                // Match positions are found again in the shortened string because
                                // the cut shifts every index.
                                int index = replace.indexOf(sreach);
                                int len = sreach.length();
                                while (index != -1) {
                                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.main_bg_color));
                                    highlight1.setSpan(span, index, index + len, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                    index = replace.indexOf(sreach, index + 1);
                                }

                                tongYongViewHolder.title.append(highlight);
                                tongYongViewHolder.tvSynopsis.setText(highlight1);
                            } else {
                                int index = str.indexOf(sreach);
                                int len = sreach.length();
                                SpannableStringBuilder highlight2 = new SpannableStringBuilder(str);
                                while (index != -1) {

                                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.main_bg_color));
                                    highlight2.setSpan(span, index, index + len, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                    index = str.indexOf(sreach, index + 1);
                                }
                                tongYongViewHolder.title.append(highlight);
                                tongYongViewHolder.tvSynopsis.setText(highlight2);
                            }
                        } else {
                            tongYongViewHolder.title.append(title);
                            tongYongViewHolder.tvSynopsis.setText(str);
                        }
                        // If the title and the image together are wider than the title view, the
                        // synopsis gets one line, otherwise two, which keeps the row height
                        // roughly constant.
                        float textWidth = mTextPaint.measureText(title) + resource.getIntrinsicWidth() * DisplayUtil.dip2px(context, 16) / resource.getIntrinsicHeight();
                        if (textWidth > tongYongViewHolder.title.getWidth()) {
                            tongYongViewHolder.tvSynopsis.setMaxLines(1);
                        } else {
                            tongYongViewHolder.tvSynopsis.setMaxLines(2);
                        }
                    }
                });
            } else {
                // Without a tag image only the title text is measured for the same one-or-two-line
                // choice.
                float textWidth = mTextPaint.measureText(title);
                if (textWidth > tongYongViewHolder.title.getWidth()) {
                    tongYongViewHolder.tvSynopsis.setMaxLines(1);
                } else {
                    tongYongViewHolder.tvSynopsis.setMaxLines(2);
                }
                if (sreach != null && !"".equals(sreach) && !sreach.startsWith("@")) {
                    SpannableStringBuilder highlight = new SpannableStringBuilder(title);
                    int n1 = title.indexOf(sreach);
                    int len1 = sreach.length();
                    while (n1 != -1) {

                        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.main_text_color));
                        highlight.setSpan(span, n1, n1 + len1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        n1 = title.indexOf(sreach, n1 + 1);
                    }
                    int n = str.indexOf(sreach);
                    // Here both the shortened and the full synopsis share one highlighting loop
                    // over `replace`, unlike the image branch.
                    String replace = "";
                    SpannableStringBuilder highlight1;
                    if (n > 13) {
                        String substring = str.substring(n);
                        String substring1 = str.substring(0, 11);
                        replace = substring1 + "..." + substring;
                        highlight1 = new SpannableStringBuilder(replace);
                    } else {
                        replace = str;
                        highlight1 = new SpannableStringBuilder(replace);
                    }

                    int index = replace.indexOf(sreach);
                    int len = sreach.length();
                    while (index != -1) {

                        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.main_bg_color));
                        highlight1.setSpan(span, index, index + len, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        index = replace.indexOf(sreach, index + 1);
                    }
                    tongYongViewHolder.title.setText(highlight);
                    tongYongViewHolder.tvSynopsis.setText(highlight1);
                } else {
                    tongYongViewHolder.title.setText(title);
                    tongYongViewHolder.tvSynopsis.setText(str);
                }
            }


            // Type "2" shows the video marker icon.
            if (typeListBeans.get(position).getType() != null && "2".equals(typeListBeans.get(position).getType())) {
                tongYongViewHolder.vadio.setVisibility(View.VISIBLE);
            } else {
                tongYongViewHolder.vadio.setVisibility(View.GONE);
            }

            // A non-empty color must be in a form `Color.parseColor` accepts, such as "#RRGGBB",
            // or the call throws `IllegalArgumentException`. An empty color falls back to the list
            // price color.
            if (!TextUtils.isEmpty(typeListBeans.get(position).getColor())) {
                tongYongViewHolder.lessonNum.setTextColor(Color.parseColor(typeListBeans.get(position).getColor()));
            } else {
                tongYongViewHolder.lessonNum.setTextColor(context.getResources().getColor(R.color.list_price));
            }
            tongYongViewHolder.lessonNum.setText(typeListBeans.get(position).getPrice());

            tongYongViewHolder.price.setText(typeListBeans.get(position).getInline_price());
            // Type "3" items use the collection layout with its own image view; every other type
            // loads the logo into the card image.
            if ("3".equals(typeListBeans.get(position).getType())) {
                tongYongViewHolder.ll_collection.setVisibility(View.VISIBLE);
                tongYongViewHolder.cvImgActivity.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_noicon)
                        .error(R.drawable.bg_noicon);
                Glide.with(context).load(typeListBeans.get(position).getLogo()).apply(options).into(tongYongViewHolder.iv_cv_img_activity1);
            } else {
                tongYongViewHolder.ll_collection.setVisibility(View.GONE);
                tongYongViewHolder.cvImgActivity.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_noicon)
                        .error(R.drawable.bg_noicon);
                Glide.with(context).load(typeListBeans.get(position).getLogo()).apply(options).into(tongYongViewHolder.ivCvImgActivity);
            }

            // The click handler captures the bind-time `position` and reads the list again when
            // tapped, so it opens whatever item is at that index at click time.
            tongYongViewHolder.item_touch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collections open by their content id; everything else opens the album screen
                    // with the item id and its type.
                    if ("3".equals(typeListBeans.get(position).getType())) {
                        GoUtils.gotoCompilation(context, typeListBeans.get(position).getContent_id());
                    } else {
                        GoUtils.gotoAlbumActivity(context, typeListBeans.get(position).getId(), "", typeListBeans.get(position).getType());
                    }
                }
            });

        } else if (holder instanceof TopViewHolder) {
            final TypeListBean.DataBean dataBean = typeListBeans.get(position);
            TopViewHolder tongYongViewHolder = (TopViewHolder) holder;
            String title = typeListBeans.get(position).getTitle();
            String str = typeListBeans.get(position).getIntro() + typeListBeans.get(position).getKtitle();

            // A non-empty logo selects the layout with an icon; otherwise the text-only layout is
            // shown and its own title and intro views are filled.
            if (!TextUtils.isEmpty(dataBean.getLogo())) {
                tongYongViewHolder.flHaveImg.setVisibility(View.VISIBLE);
                tongYongViewHolder.flNoImg.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.bg_noicon)
                        .error(R.drawable.bg_noicon);
                Glide.with(context).load(typeListBeans.get(position).getLogo()).apply(options).into(tongYongViewHolder.ivIcon);
                tongYongViewHolder.tvTitle.setText(title);
                tongYongViewHolder.tvIntro.setText(str);
            } else {
                tongYongViewHolder.flNoImg.setVisibility(View.VISIBLE);
                tongYongViewHolder.flHaveImg.setVisibility(View.GONE);
                tongYongViewHolder.tvTitle2.setText(title);
                tongYongViewHolder.tvIntro2.setText(str);
            }

            // The item's content id is passed as the key `gotoNext` switches on, and its number as
            // the target passed to the screen that opens.
            tongYongViewHolder.fl_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoNext(dataBean.getContent_id(), dataBean.getNumber());
                }
            });

        } else {
            // Any holder that is neither a regular row nor the top row is the footer, and its look
            // depends only on `STAT`.
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            moreViewHolder.bgg.setBackgroundColor(context.getResources().getColor(R.color.white));
            switch (STAT) {
                case LOADING:
                    //正在加载
                    moreViewHolder.loading.setVisibility(View.VISIBLE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    break;
                case NOMORE:
                    moreViewHolder.loading.setVisibility(View.GONE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    break;
                case LOADMORE:
                    moreViewHolder.loading.setVisibility(View.GONE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.VISIBLE);
                    break;
                default:
                    moreViewHolder.loading.setVisibility(View.GONE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Picks a destination screen from `type` and passes `Content` to it. A type with no case does
     * nothing, and a null `type` makes the string switch throw `NullPointerException`.
     */
    private void gotoNext(String type, String Content) {
        switch (type) {
            case "1":
                GoUtils.gotoAlbumActivity(context, "", String.valueOf(Content), "1");
                break;
            case "2":
                GoUtils.gotoPlayerActivity(context, String.valueOf(Content), false,
                        false);
                break;
            case "3":
                // Web content opens only with a connection. Otherwise a toast asks the user to
                // check the network settings.
                if (NetUtils.isConnected(context)) {
                    // Links containing that host open in one web screen; every other link opens in
                    // the generic webview.
                    if (Content.contains("appsite.example")) {
                        GoUtils.gotoOpenWebActivity(context, "" + Content, 0);
                    } else {
                        GoUtils.gotoPubWebviewActivity(context, "" + Content, null);
                    }
                } else {
                    ToastUtils.show(context, "网络暂时不可用，请检查你的网络设置");
                }
                break;
            case "4":
                GoUtils.gotoAlbumActivity(context, "", String.valueOf(Content), "2");
                break;
            case "8":
                Intent intent = new Intent(context, CompilationsActivity.class);
                intent.putExtra("id", "" + Content);
                context.startActivity(intent);
                break;
            case "7":
                GoUtils.gotoFullVideoActivity(context, Content);
                break;
            case "9":
                GoUtils.GoVideoActivity(context, Content);
                break;
        }
    }

    /**
     * Position 0 is the top row only when the first item has type "10". Other positions inside the
     * list are regular rows, and the extra position past the end is the footer. Example: 5 items
     * with `isNext` true gives a count of 6, and position 5 becomes the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (typeListBeans != null && typeListBeans.size() > 0
                && position == 0 && "10".equals(typeListBeans.get(0).getType())) {
            return LOADMORE;
        }
        // Unlike the first check, this one assumes the list is non-null.
        if (typeListBeans.size() > position) {
            return NOMORE;
        }
        return LOADING;
    }


    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Must be called once a load-more request finishes, successfully or not; until then the scroll
     * listener will not trigger again.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Replaces the list reference without notifying the `RecyclerView`, so the caller has to
     * refresh the view.
     */
    public void setTypeListBeans(List<TypeListBean.DataBean> typeListBeans) {
        this.typeListBeans = typeListBeans;
    }

    /**
     * Appends to the list currently held, which changes the caller's list object in place, and
     * sets the footer state. Nothing is notified here, so the caller must refresh the view and
     * call `setLoaded` to re-arm paging.
     */
    public void setMoreTypeListBeans(List<TypeListBean.DataBean> typeListBeans1) {
        setStat(NOMORE);
        typeListBeans.addAll(typeListBeans1);
    }

    public void setStat(int stat) {
        STAT = stat;
    }

    /**
     * With `isNext` set, one extra position past the data holds the footer row.
     */
    @Override
    public int getItemCount() {
        if (isNext) {
            return typeListBeans.size() + 1;
        } else {
            return typeListBeans.size();
        }
    }

    /**
     * Holder for a regular result row; its views are looked up directly with `findViewById` rather
     * than through view binding.
     */
    class TongYongViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tvSynopsis;
        TextView lessonNum;
        TextView price;
        CardView cvImgActivity;
        ImageView ivNew;
        ImageView vadio;
        ImageView ivCvImgActivity;
        LinearLayout item_touch;
        LinearLayout ll_collection;
        ImageView iv_cv_img_activity1;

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
            ll_collection = itemView.findViewById(R.id.ll_collection);
            iv_cv_img_activity1 = itemView.findViewById(R.id.iv_cv_img_activity1);
        }
    }

    /**
     * Footer holder; its views are filled in by the generated
     * `SreachAdapter$MoreViewHolder_ViewBinding` through `ButterKnife.bind`.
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

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Top-row holder with two alternative layouts, one with an icon and one without, plus the tap
     * target `fl_img`.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gotoNext)
        FrameLayout gotoNext;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.gotoNext1)
        FrameLayout gotoNext1;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_intro2)
        TextView tvIntro2;
        @BindView(R.id.fl_have_img)
        FrameLayout flHaveImg;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.cv_img_activity)
        CardView cvImgActivity;
        @BindView(R.id.fl_no_img)
        FrameLayout flNoImg;
        @BindView(R.id.fl_img)
        FrameLayout fl_img;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Takes effect only for rows bound afterwards, so the caller has to refresh the list to
     * re-highlight visible rows.
     */
    public void setSreach(String sreach) {
        this.sreach = sreach;
    }
}
