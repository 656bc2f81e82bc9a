/*
 * Lists reward rows showing the course title, a description, and the amount with a leading plus.
 * Paging runs through a LoadMoreScroll the adapter attaches to the given RecyclerView. The caller
 * registers a listener with addOnLoadMoreListener, appends each fetched page with
 * setMoreTypeListBeans, switches paging with setLoadMore, and reports the end of a load with
 * setLoaded.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.RewardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖励：课程名、奖励说明、奖励金额；滑到底部时加载下一页
 */
public class MyRewardAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty and only grows, because pages are appended and never replaced.
     */
    private List<RewardBean> rewardBeans = new ArrayList<>();
    private final LoadMoreScroll loadMore;

    public MyRewardAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        // The scroll watcher is created once, tied to the recycler passed in.
        loadMore = new LoadMoreScroll(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_reward, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
        RewardBean rewardBean = rewardBeans.get(position);
        rewardViewHolder.tvGoodsTitle.setText(rewardBean.getGoods_title());
        rewardViewHolder.tvDesc.setText(rewardBean.getCash_user_desc());
        // Prefixed with a plus, e.g. a cash_money of 5.00 shows as "+5.00".
        rewardViewHolder.tvMoney.setText("+" + rewardBean.getCash_money());
    }

    @Override
    public int getItemCount() {
        return rewardBeans.size();
    }

    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        loadMore.setOnLoadMoreListener(mLoadMoreListener);
    }

    public void setMoreTypeListBeans(List<RewardBean> rewardBeans) {
        // Appends without notifying the adapter, so the caller must notify it before the new rows
        // show. A null page throws from addAll.
        this.rewardBeans.addAll(rewardBeans);
    }

    /**
     * @param isLoadMore true 允许上拉加载更多， false 禁止上拉加载更多
     */
    public void setLoadMore(boolean isLoadMore) {
        loadMore.setLoadMore(isLoadMore);
    }

    public void setLoaded() {
        loadMore.setLoaded();
    }

    class RewardViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGoodsTitle, tvDesc, tvMoney;

        public RewardViewHolder(View itemView) {
            super(itemView);
            tvGoodsTitle = itemView.findViewById(R.id.tv_goods_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
