/*
 * Lays out a lesson's comments as one flat RecyclerView: an optional row that nests the hot
 * comments, a "最新评论" title row, one row per newest comment, then a load-more footer. getCount and
 * getViewType work out each position's kind from whether hot comments exist, and bindMyViewHolder
 * uses the same offset to index newestBeans. Comment rows and the footer are bound by a
 * TalkListHelper, whose praise and reply hooks this adapter fills in. Its paging object receives
 * the load-more listener and flags. The data setters do not refresh the list, so callers must
 * notify after setting data.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.PopupLessonWindowUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.view.myrecycler.BaseAdapter;
import cn.alrano.m.view.myrecycler.WSRecyclerView;
import cn.alrano.m.views.CircleImageView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程（直播/视频课）的全部评论：刷新头部、热门评论、“最新评论”标题、最新评论、加载更多
 */
public class AllLessonTalkAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setDataBean is called; while it is null the adapter reports no rows at all, even
     * if newestBeans has entries.
     */
    private AllTalkBean.DataBean dataBean;
    /**
     * Replaced by setNewestBeans and appended to by setMoreNewestBeans, so later pages add to
     * whichever list was set last.
     */
    private List<AllTalkBean.DataBean.NewestBean> newestBeans = new ArrayList<>();
    private String id;
    private TalkListHelper talks;

    /**
     * View types: TAB is the "最新评论" title row and LOADMORE is the footer.
     */
    static final int HOT = 0;
    static final int TAB = 1;
    static final int TALK = 2;
    static final int LOADMORE = 3;

    public AllLessonTalkAdapter(Context context, WSRecyclerView recyclerView, Context activity, String id) {
        super(context);
        this.context = context;
        this.id = id;
        // Praise updates the bean's flag and count and the row's icons at once, then sends the
        // request. Reply opens the lesson reply popup, addressed to the comment's author.
        talks = new TalkListHelper(context, recyclerView) {
            @Override
            void praise(AllTalkBean.DataBean.NewestBean bean, ImageView ivZan, TextView imgZan) {
                bean.setIs_already(true);
                bean.setCount(bean.getCount() + 1);
                showPraised(ivZan, imgZan, bean.getCount());
                gotoZan(bean.getId());
            }

            @Override
            void reply(View v, AllTalkBean.DataBean.NewestBean bean) {
                PopupLessonWindowUtil.initPopupWindow(v, context, bean.getGoods_id(), bean.getId(), bean.getNickname(), "回复");
            }
        };
    }

    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        talks.paging.setOnLoadMoreListener(mLoadMoreListener);
    }

    public void setDataBean(AllTalkBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setNewestBeans(List<AllTalkBean.DataBean.NewestBean> newestBeans) {
        this.newestBeans = newestBeans;
    }

    public void setMoreNewestBeans(List<AllTalkBean.DataBean.NewestBean> newestBeans) {
        // Adds into the list object that setNewestBeans stored (the caller's own list); nothing is
        // redrawn until the caller notifies.
        this.newestBeans.addAll(newestBeans);
    }

    //设置是否能加载更多
    public void setLoadMore(boolean isLoadMore) {
        talks.paging.setLoadMore(isLoadMore);
    }

    public void setLoaded() {
        talks.paging.setLoaded();
    }

    private boolean hasHot() {
        // Hot comments count only when the list is non-null and non-empty, so an empty hotest list
        // drops the hot row entirely.
        return dataBean != null && dataBean.getHotest() != null && dataBean.getHotest().size() > 0;
    }

    @Override
    protected int getCount() {
        if (dataBean == null) {
            return 0;
        }
        // There are three fixed rows when hot comments exist (hot block, title, footer) and two
        // without them. For example, hot comments plus 4 newest gives 7 rows.
        return newestBeans.size() + (hasHot() ? 3 : 2);
    }

    @Override
    protected int getViewType(int position) {
        // first is the position of the first newest comment. With hot comments and 4 newest, the
        // rows are 0 HOT, 1 TAB, 2–5 TALK and 6 LOADMORE. Without hot comments they are 0 TAB, 1–4
        // TALK and 5 LOADMORE.
        int first = hasHot() ? 2 : 1;
        if (hasHot() && position == 0) {
            return HOT;
        } else if (position == first - 1) {
            return TAB;
        } else if (position - first < newestBeans.size()) {
            return TALK;
        }
        return LOADMORE;
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        if (viewType == HOT) {
            return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_talk, parent, false));
        } else if (viewType == TAB) {
            return new TabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_talk, parent, false));
        } else if (viewType == TALK) {
            return new TlakViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
        }
        return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false));
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotViewHolder) {
            HotViewHolder h = (HotViewHolder) holder;
            h.tabTalk.setText("热门评论");
            h.write_talk.setVisibility(View.GONE);
            // A new manager and inner adapter are built on every bind, so the nested list always
            // shows the current hotest list. Nested scrolling is disabled on the inner list so the
            // outer list handles scrolling.
            ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(context);
            manager.setScrollEnabled(false);
            h.rcHottalk.setNestedScrollingEnabled(false);
            h.rcHottalk.setLayoutManager(manager);
            h.rcHottalk.setAdapter(new LessonCommentAdapter(context, false, dataBean.getHotest(), id));
        } else if (holder instanceof TabViewHolder) {
            TabViewHolder h = (TabViewHolder) holder;
            h.tab_talk.setText("最新评论");
            // findViewById returns null when the layout lacks the view, so this is checked before
            // hiding it.
            if (h.write_talk != null) {
                h.write_talk.setVisibility(View.GONE);
            }
        } else if (holder instanceof TlakViewHolder) {
            TlakViewHolder h = (TlakViewHolder) holder;
            // This is the same offset getViewType uses: the first newest comment sits at position
            // 2 when hot comments exist and at position 1 when they don't.
            talks.bindTalk(newestBeans.get(position - (hasHot() ? 2 : 1)), h.civHead, h.tvName, h.ivZan, h.imgZan, h.text, h.rc_reply, h.reply);
        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder h = (MoreViewHolder) holder;
            talks.bindMore(h.loading, h.noMore, h.loadMore, h.v_xian);
        }
    }

    //点赞
    private void gotoZan(String id) {
        // Posts the lesson comment praise through the shared Retrofit client. The local count was
        // already raised before the request, so a reply is only used to toast msg when status is
        // false.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "lesson");
        map.put("_a", "commentPraise");
        map.put("id", id);
        ResponseService responseService = Retrofithttp.getRetrofit(context).create(ResponseService.class);
        responseService.publicPostCall(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null && body.has("status") && !body.get("status").getAsBoolean() && body.has("msg")) {
                    ToastUtils.show(context, body.get("msg").getAsString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        /**
         * The hot block carries its own heading, set to "热门评论", and a nested list of the hot
         * comments.
         */
        TextView tabTalk, write_talk;
        RecyclerView rcHottalk;

        HotViewHolder(View itemView) {
            super(itemView);
            tabTalk = itemView.findViewById(R.id.tab_talk);
            write_talk = itemView.findViewById(R.id.write_talk);
            rcHottalk = itemView.findViewById(R.id.rc_hottalk);
        }
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView tab_talk, write_talk;

        TabViewHolder(View itemView) {
            super(itemView);
            tab_talk = itemView.findViewById(R.id.tab_talk);
            write_talk = itemView.findViewById(R.id.write_talk);
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        TextView noMore, loadMore;
        LinearLayout loading;
        View v_xian;
        RelativeLayout bgg;

        MoreViewHolder(View itemView) {
            super(itemView);
            noMore = itemView.findViewById(R.id.noMore);
            loading = itemView.findViewById(R.id.loading);
            loadMore = itemView.findViewById(R.id.load_more);
            v_xian = itemView.findViewById(R.id.v_xian);
            bgg = itemView.findViewById(R.id.bgg);
        }
    }

    class TlakViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName, imgZan, text;
        ImageView ivZan, reply;
        RecyclerView rc_reply;

        TlakViewHolder(View itemView) {
            super(itemView);
            civHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            imgZan = itemView.findViewById(R.id.img_zan);
            text = itemView.findViewById(R.id.text);
            ivZan = itemView.findViewById(R.id.iv_zan);
            reply = itemView.findViewById(R.id.reply);
            rc_reply = itemView.findViewById(R.id.rc_reply);
        }
    }
}
