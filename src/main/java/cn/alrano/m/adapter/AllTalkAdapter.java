/*
 * Shows a comment list in one RecyclerView: an optional hot-comments block, a latest-comments
 * header, one row per newest comment and a footer whose look follows STAT. getItemCount and
 * getItemViewType derive positions from whether dataBean has hot comments, and onBindViewHolder
 * uses the same offsets to index newestBeans. A scroll listener, installed only for a
 * LinearLayoutManager, sets STAT to LOADING and calls the OnLoadMoreListener when the list end
 * comes into view. Callers then supply data through setNewestBeans or setMoreNewestBeans, call
 * setLoaded to allow the next load, and call setLoadMore to stop. Like, reply and text taps first
 * check for a stored login token.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.WriteTalkActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PopupWindowUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.views.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllTalkAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setDataBean is called, and while null the list shows no rows. Its hot list
     * decides whether comment rows start at position 2 (hot block plus header) or at position 1
     * (header alone).
     */
    private AllTalkBean.DataBean dataBean;
    /**
     * Rows of the latest comments. setNewestBeans replaces this reference with the caller's list
     * without copying, so setMoreNewestBeans later appends into that same list object.
     */
    private List<AllTalkBean.DataBean.NewestBean> newestBeans = new ArrayList<>();
    /**
     * Passed to WriteTalkActivity as the "id" extra and to SpecialTalkAdapter; gotoZan takes its
     * own id parameter, which shadows this field.
     */
    private String id;
    /**
     * Sends the like request, owns the window whose soft-input mode the reply tap changes, and
     * hosts the reply popup.
     */
    private BaseActivity allTlakCommentActivity;
    private boolean isWrith;

    private RecyclerView recyclerView;
    /**
     * Set when the scroll listener fires a load and cleared only by setLoaded, so no second load
     * starts before the caller reports the first one done.
     */
    private boolean loading = false;
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    private boolean isNext = false;
    /**
     * When false, the scroll listener returns at once and never fires a load.
     */
    private boolean isLoadMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;


    /**
     * Footer states held in STAT. LOADMORE also serves as the footer's view type in
     * getItemViewType and onCreateViewHolder.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;
    static final int LOADMORE = 3;
    /**
     * Starts at 0, which matches no constant, so the footer binds through the default branch with
     * every part hidden until a state is set.
     */
    public int STAT;

    public AllTalkAdapter(Context context, RecyclerView recyclerView, BaseActivity allTlakCommentActivity, String id, boolean isWrith) {
        this.context = context;
        this.id = id;
        this.isWrith = isWrith;
        this.allTlakCommentActivity = allTlakCommentActivity;
        this.recyclerView = recyclerView;
        // The listener is attached only when a LinearLayoutManager is already set on the list at
        // construction; with any other manager or none, scrolling never triggers a load.
        if (recyclerView != null &&
                recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView,
                                                         int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            if (!isLoadMore) {
                                return;
                            }
                            // Only downward scrolls count. The end is reached when the last
                            // visible position meets the item count: with 12 items, first visible
                            // 5 and 7 children on screen, 12 <= 12 fires a load.
                            if (dy > 0) {
                                visibleItemCount = mLayoutManager.getChildCount();
                                totalItemCount = mLayoutManager.getItemCount();
                                firstVisibleItem = mLayoutManager
                                        .findFirstVisibleItemPosition();
                                if (!loading
                                        && totalItemCount <= (visibleItemCount + firstVisibleItem)) {
                                    if (mOnLoadMoreListener != null) {
                                        // The footer switches to the spinner before the listener
                                        // runs, and notifyDataSetChanged redraws it.
                                        setStat(LOADING);
                                        notifyDataSetChanged();
                                        mOnLoadMoreListener.loadMore();
                                    }
                                    // Set even when no listener is registered, so one end-of-list
                                    // scroll with none attached blocks later triggers until
                                    // setLoaded is called.
                                    loading = true;
                                }
                            }
                        }
                    });
        }
    }

    public void setStat(int stat) {
        STAT = stat;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 is the hot block, 1 the latest-comments header,
        // 2 a comment row and LOADMORE the footer. Any other value yields null.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_hot_talk, parent, false);
            return new HotViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tab_talk, parent, false);
            return new CaiNiLikeViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            return new TlakViewHolder(view);
        } else if (viewType == LOADMORE) {//加载更多
            View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
            return new MoreViewHolder(view);
        }
        return null;
    }

    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HotViewHolder) {
            HotViewHolder holder1 = (HotViewHolder) holder;
            // The hot block is filled only when hot comments exist; otherwise the whole block is
            // hidden. A new layout manager and SpecialTalkAdapter are made on every bind, so the
            // nested list always shows the current hot list.
            if (dataBean != null && dataBean.getHotest().size() > 0) {
                holder1.ll_hot.setVisibility(View.VISIBLE);
                holder1.tabTalk.setText("热门评论");
                // write_talk is hidden but still given a listener that opens WriteTalkActivity
                // with the adapter's id, so the tap works once the view is made visible.
                holder1.write_talk.setVisibility(View.GONE);
                holder1.write_talk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WriteTalkActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                    }
                });
                holder1.rcHottalk.setNestedScrollingEnabled(false);
                ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(context);
                manager.setScrollEnabled(false);
                holder1.rcHottalk.setLayoutManager(manager);
                SpecialTalkAdapter adapter = new SpecialTalkAdapter(context, dataBean.getHotest(), allTlakCommentActivity, false, id);
                holder1.rcHottalk.setAdapter(adapter);
            } else {
                holder1.ll_hot.setVisibility(View.GONE);
            }
        } else if (holder instanceof CaiNiLikeViewHolder) {
            CaiNiLikeViewHolder holder1 = (CaiNiLikeViewHolder) holder;
            holder1.tab_talk.setText("最新评论");
            // The header's write button is hidden and wired only when dataBean has no hot
            // comments; with hot comments its visibility and click handling stay as inflated.
            if (dataBean != null && (dataBean.getHotest() == null || dataBean.getHotest().size() <= 0)) {
                holder1.write_talk.setVisibility(View.GONE);
                holder1.write_talk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WriteTalkActivity.class);
                        intent.putExtra("id", id);
                        context.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof TlakViewHolder) {
            final AllTalkBean.DataBean.NewestBean bean;
            // Same offsets as getItemViewType: with hot comments, position 2 reads newestBeans[0];
            // without them, position 1 does.
            if (dataBean.getHotest() != null && dataBean.getHotest().size() > 0) {
                bean = newestBeans.get(position - 2);
            } else {
                bean = newestBeans.get(position - 1);
            }
            final TlakViewHolder tlakViewHolder = (TlakViewHolder) holder;
            // bg_noicon shows while the avatar loads and when loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
            Glide.with(context).load(bean.getHeadimgurl()).apply(options).into(tlakViewHolder.civHead);
            tlakViewHolder.tvName.setText(bean.getNickname());
            tlakViewHolder.imgZan.setText(bean.getCount() + "");
            // A recycled holder may still show another comment's like state, so both branches set
            // the text color and the icon. The unliked branch restores zanColors, which were taken
            // when the holder was created.
            if (bean.isIs_already()) {
                tlakViewHolder.imgZan.setTextColor(Color.parseColor("#25CCB8"));
                tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_zan));
            } else {
                tlakViewHolder.imgZan.setTextColor(tlakViewHolder.zanColors);
                tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_no_zan));
            }
            tlakViewHolder.ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLongin()) {
                        // isLongin runs first and may open the login screen; a tap on an
                        // already-liked comment then sends nothing.
                        if (!bean.isIs_already()) {
                            gotoZan(bean.getId(), bean);
                        }
                    }
                }
            });

            // Replies get their own nested list with nested scrolling turned off, and a new
            // ReplyAdapter is made on each bind. With no replies the list is hidden, so a recycled
            // row shows no stale replies.
            if (bean.getSub() != null && bean.getSub().size() > 0) {
                tlakViewHolder.rc_reply.setVisibility(View.VISIBLE);
                tlakViewHolder.rc_reply.setNestedScrollingEnabled(false);
                ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(context);
                manager.setScrollEnabled(false);
                tlakViewHolder.rc_reply.setLayoutManager(manager);
                ReplyAdapter adapter = new ReplyAdapter(context, bean.getSub());
                tlakViewHolder.rc_reply.setAdapter(adapter);
            } else {
                tlakViewHolder.rc_reply.setVisibility(View.GONE);
            }
            tlakViewHolder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLongin()) {
                        // The reply button forces the soft keyboard visible before opening the
                        // reply popup; a tap on the comment text opens the same popup without
                        // changing the input mode.
                        allTlakCommentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        PopupWindowUtil.initPopupWindow(v, context, allTlakCommentActivity, bean.getGoods_id(), bean.getId(), bean.getNickname());
                    }
                }
            });
            tlakViewHolder.text.setText(bean.getContent());
            tlakViewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLongin()) {
                        PopupWindowUtil.initPopupWindow(v, context, allTlakCommentActivity, bean.getGoods_id(), bean.getId(), bean.getNickname());
                    }
                }
            });

        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder holder1 = (MoreViewHolder) holder;
            // NOMORE hides every part and paints the background white, LOADING shows only the
            // spinner and LOADMORE only the load-more text. Only NOMORE sets the background, so
            // the other states keep whatever background the view last had.
            switch (STAT) {
                case NOMORE:
                    holder1.bgg.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.v_xian.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    break;
                case LOADING:
                    holder1.loading.setVisibility(View.VISIBLE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    holder1.v_xian.setVisibility(View.GONE);
                    break;
                case LOADMORE:
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.VISIBLE);
                    holder1.v_xian.setVisibility(View.GONE);
                    break;
                default:
                    holder1.loading.setVisibility(View.GONE);
                    holder1.noMore.setVisibility(View.GONE);
                    holder1.loadMore.setVisibility(View.GONE);
                    holder1.v_xian.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Stores the data without notifying the list; callers must call notifyDataSetChanged
     * themselves.
     */
    public void setDataBean(AllTalkBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public int getItemCount() {
        // With 5 newest comments and a hot block there are 5 + 3 = 8 rows: hot block, header, 5
        // comments and footer. Without hot comments there are 5 + 2 = 7: header, 5 comments and
        // footer.
        if (dataBean == null) {
            return 0;
        } else if (dataBean.getHotest() != null && dataBean.getHotest().size() > 0) {
            return newestBeans.size() + 3;
        } else {
            return newestBeans.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is 0 while dataBean is null, so dataBean is set whenever a position is
        // asked for here. With hot comments and 5 newest, position 7 fails the comment test (7 - 2
        // = 5) and becomes the footer.
        if (dataBean.getHotest() != null && dataBean.getHotest().size() > 0) {   //有热门评论时
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else if (newestBeans != null && position == newestBeans.size() + 3) {
                return LOADMORE;
            } else if (newestBeans != null && position - 2 < newestBeans.size()) {
                return 2;
            } else {
                return LOADMORE;
            }
        } else {   //没有热门评论时
            if (position == 0) {
                return 1;
            } else if (newestBeans != null && position == newestBeans.size() + 2) {
                return LOADMORE;
            } else if (newestBeans != null && position - 1 < newestBeans.size()) {
                return 2;
            } else {
                return LOADMORE;
            }
        }
    }


    //设置是否能加载更多
    public void setLoadMore(boolean isLoadMore) {
        // Sets the footer to NOMORE on every call, whatever value is passed; isLoadMore alone
        // decides whether scrolling can trigger further loads.
        setStat(NOMORE);
        this.isLoadMore = isLoadMore;
    }

    /**
     * Call after each load ends, whether it succeeded or failed, so the next scroll to the end can
     * trigger a load again.
     */
    public void setLoaded() {
        loading = false;
    }


    //点赞
    private void gotoZan(String id, final AllTalkBean.DataBean.NewestBean bean) {
        // Request parameters for the like call; here id is the comment id passed in, not the
        // adapter's id field.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "albumlesson");
        map.put("_a", "praiseComment");
        map.put("id", id);

        allTlakCommentActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A false status shows the server message and leaves the bean unchanged.
                if (respInfo.getStatus()) {
                    bean.setIs_already(true);
                    // The bean keeps the new count, and the list is redrawn from the beans: by the
                    // time the reply comes, the tapped holder may show another comment.
                    bean.setCount(bean.getCount() + 1);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(context, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failure with an empty or null message shows nothing.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(context, msg);
                }
            }
        });
    }

    //判断是否登录
    public boolean isLongin() {
        // TextUtils.isEmpty treats null and "" alike as logged out; in that case the login screen
        // opens and the caller's action is skipped.
        if (TextUtils.isEmpty((String) SpUtils.get(context, "token", "", "token"))) {
            GoUtils.GoLoginActivity(context);
            return false;
        } else {
            return true;
        }
    }

    public void setNewestBeans(List<AllTalkBean.DataBean.NewestBean> newestBeans) {
        // Keeps the caller's list itself, so later appends and the caller's own changes affect
        // each other. Nothing redraws until notifyDataSetChanged is called.
        this.newestBeans = newestBeans;
    }

    public void setMoreNewestBeans(List<AllTalkBean.DataBean.NewestBean> newestBeans) {
        // Appends in place to the current list; if setNewestBeans was never called, this is the
        // adapter's own initial ArrayList.
        this.newestBeans.addAll(newestBeans);
    }

    /**
     * Holds the hot block's title, write button, nested hot list and its wrapper, which
     * ButterKnife fills from the item view.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tab_talk)
        TextView tabTalk;
        @BindView(R.id.rc_hottalk)
        RecyclerView rcHottalk;
        @BindView(R.id.ll_hot)
        LinearLayout ll_hot;
        @BindView(R.id.write_talk)
        TextView write_talk;

        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row whose two views are looked up by hand with findViewById rather than through
     * ButterKnife.
     */
    class CaiNiLikeViewHolder extends RecyclerView.ViewHolder {
        TextView tab_talk, write_talk;

        public CaiNiLikeViewHolder(View itemView) {
            super(itemView);
            tab_talk = itemView.findViewById(R.id.tab_talk);
            write_talk = itemView.findViewById(R.id.write_talk);
        }
    }

    //加载更多部分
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

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //item样式
    class TlakViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.img_zan)
        TextView imgZan;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.rc_reply)
        RecyclerView rc_reply;
        @BindView(R.id.reply)
        ImageView reply;
        /**
         * Text colors of imgZan as inflated, read in the constructor before any bind recolors the
         * view, so the unliked state can restore them.
         */
        ColorStateList zanColors;


        public TlakViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            zanColors = imgZan.getTextColors();
        }
    }
}
