/*
 * Shows an audio episode's comments in one list: every hot comment as its own row with the
 * best-comment badge, then the newest comments, then a load-more footer. Positions map to data by
 * subtracting hotCount. One TalkListHelper binds both kinds of comment row and the footer. Praise
 * waits for the server: the bean is updated and the list redrawn only when the status is true. The
 * data setters do not notify, so callers refresh after setting data.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.PopupPlayWindowUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单集音频的全部评论：精选（热门）评论带标识在前，最新评论在后，最后是加载更多
 */
public class AllPlayTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private BaseActivity activity;
    private AllTalkBean.DataBean dataBean;
    /**
     * Replaced by setNewestBeans and appended to by setMoreNewestBeans.
     */
    private List<AllTalkBean.DataBean.NewestBean> newestBeans = new ArrayList<>();
    private String id;
    private TalkListHelper talks;

    static final int HOT = 0;
    static final int NEWEST = 1;
    static final int LOADMORE = 3;

    public AllPlayTalkAdapter(Context context, RecyclerView recyclerView, BaseActivity activity) {
        this.context = context;
        this.activity = activity;
        // Praise ignores the row views it is given and goes through gotoZan. Reply opens the
        // episode reply popup, which needs the activity as well as the context.
        talks = new TalkListHelper(context, recyclerView) {
            @Override
            void praise(AllTalkBean.DataBean.NewestBean bean, ImageView ivZan, TextView imgZan) {
                gotoZan(bean);
            }

            @Override
            void reply(View v, AllTalkBean.DataBean.NewestBean bean) {
                PopupPlayWindowUtil.initPopupWindow(v, context, activity, bean.getGoods_id(), bean.getId(), bean.getNickname(), "回复");
            }
        };
    }

    public void setId(String id) {
        this.id = id;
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
        // Adds into the list object that setNewestBeans stored; nothing is redrawn until the
        // caller notifies.
        this.newestBeans.addAll(newestBeans);
    }

    //设置是否能加载更多
    public void setLoadMore(boolean isLoadMore) {
        talks.paging.setLoadMore(isLoadMore);
    }

    public void setLoaded() {
        talks.paging.setLoaded();
    }

    private int hotCount() {
        // Null data or a null hotest list counts as zero hot rows.
        return dataBean == null || dataBean.getHotest() == null ? 0 : dataBean.getHotest().size();
    }

    @Override
    public int getItemCount() {
        if (dataBean == null) {
            return 0;
        }
        // One extra row is added for the footer. For example, 2 hot and 3 newest comments give 6
        // rows.
        return hotCount() + newestBeans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Continuing the example: rows 0–1 are HOT, rows 2–4 are NEWEST (newest index = position −
        // 2) and row 5 is LOADMORE.
        if (position < hotCount()) {
            return HOT;
        } else if (position - hotCount() < newestBeans.size()) {
            return NEWEST;
        }
        return LOADMORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both kinds of comment use the same layout but have separate holder classes and view
        // types, so onBindViewHolder can tell them apart by class.
        if (viewType == HOT) {
            return new TlakViewHolder1(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
        } else if (viewType == NEWEST) {
            return new TlakViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
        }
        return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TlakViewHolder1) {
            TlakViewHolder1 h = (TlakViewHolder1) holder;
            // The badge is set explicitly on every bind, visible here and gone for newest rows,
            // instead of relying on the layout's default.
            h.img_best_comment.setVisibility(View.VISIBLE);
            talks.bindTalk(dataBean.getHotest().get(position), h.civHead, h.tvName, h.ivZan, h.imgZan, h.text, h.rc_reply, h.reply);
        } else if (holder instanceof TlakViewHolder) {
            TlakViewHolder h = (TlakViewHolder) holder;
            h.img_best_comment.setVisibility(View.GONE);
            talks.bindTalk(newestBeans.get(position - hotCount()), h.civHead, h.tvName, h.ivZan, h.imgZan, h.text, h.rc_reply, h.reply);
        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder h = (MoreViewHolder) holder;
            talks.bindMore(h.loading, h.noMore, h.loadMore, h.v_xian);
        }
    }

    //点赞
    private void gotoZan(final AllTalkBean.DataBean.NewestBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "item");
        map.put("_a", "commentPraise");
        map.put("id", bean.getId());
        // Sent through the activity's Retrofit helper. Unlike the lesson adapter, nothing changes
        // locally until the server answers.
        activity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    bean.setIs_already(true);
                    bean.setCount(bean.getCount() + 1);
                    // Redrawn from the beans: by the time the reply comes, the tapped row may show
                    // another comment.
                    notifyDataSetChanged();
                } else {
                    // A false status leaves the bean untouched and only shows the server's
                    // message.
                    ToastUtils.show(context, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // Failure messages are shown only when they are non-empty.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(context, msg);
                }
            }
        });
    }

    //精选评论
    class TlakViewHolder1 extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        ImageView img_best_comment;
        ImageView ivZan;
        TextView imgZan;
        TextView text;
        RecyclerView rc_reply;
        ImageView reply;

        TlakViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //最新评论
    class TlakViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civHead;
        TextView tvName;
        ImageView img_best_comment;
        ImageView ivZan;
        TextView imgZan;
        TextView text;
        RecyclerView rc_reply;
        ImageView reply;

        TlakViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //加载更多
    class MoreViewHolder extends RecyclerView.ViewHolder {
        TextView noMore;
        LinearLayout loading;
        TextView loadMore;
        View v_xian;
        RelativeLayout bgg;

        MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
