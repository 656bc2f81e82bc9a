/*
 * Lists coupons, each row showing amount, condition, range, validity and a state label. In pay
 * mode (isPay) a check icon marks the coupon whose id equals couponId, and the "去使用" label is left
 * blank. The adapter itself is the click listener for every row: bindMyViewHolder stores the row's
 * position in its tag, and onClick passes that position to the item listener. The paging flags and
 * the load-more listener are forwarded to a LoadMoreScroll built on the given RecyclerView.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllowedCouponBean;
import cn.alrano.m.view.myrecycler.BaseAdapter;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import java.util.List;

/**
 * 我的优惠券；支付选券时勾选当前使用的券，不可用或过期的券置灰
 */
public class AllowedCouponAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<AllowedCouponBean.ListsBean> listsBean;
    private boolean isPay;
    private String couponId;
    private OnItemClickListener mOnItemClickListener;
    private final LoadMoreScroll loadMore;

    public AllowedCouponAdapter(Context context, List<AllowedCouponBean.ListsBean> listsBean, WSRecyclerView recyclerView,
                                boolean isPay, String couponId, boolean isNext) {
        super(context);
        this.context = context;
        this.listsBean = listsBean;
        this.isPay = isPay;
        this.couponId = couponId;
        loadMore = new LoadMoreScroll(recyclerView);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_allowed_coupon, parent, false);
        // One listener object serves all rows; the position is read from the tag, not from the
        // holder.
        view.setOnClickListener(this);
        return new CouponViewHolder(view);
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);
        bind((CouponViewHolder) holder, listsBean.get(position));
    }

    private void bind(CouponViewHolder holder, AllowedCouponBean.ListsBean bean) {
        holder.tvMoney.setText("¥" + bean.getMoney());
        holder.tvCondition.setText(bean.getCondition());
        holder.tvRange.setText(bean.getRange());
        holder.tvTime.setText("有效期" + bean.getStart_time() + "-" + bean.getEnd_time());
        // Not-allowed takes precedence over expired: an allowed but expired coupon reads "已过期",
        // while one that is both reads "不可使用".
        if (!bean.isIs_allowed()) {
            holder.tvState.setText("不可使用");
        } else if (bean.isIs_out()) {
            holder.tvState.setText("已过期");
        } else {
            holder.tvState.setText(isPay ? "" : "去使用");
        }
        // The row is faded to half opacity in either unusable case.
        holder.itemView.setAlpha(bean.isIs_allowed() && !bean.isIs_out() ? 1f : 0.5f);
        // 支付选券：勾选当前使用的券
        holder.ivCheck.setVisibility(isPay ? View.VISIBLE : View.GONE);
        // A coupon with a null id is never checked, and a null couponId matches no coupon.
        holder.ivCheck.setSelected(isPay && bean.getId() != null && bean.getId().equals(couponId));
    }

    @Override
    protected int getCount() {
        return listsBean.size();
    }

    @Override
    protected int getViewType(int position) {
        // All rows share one view type.
        return 1;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public List<AllowedCouponBean.ListsBean> getListsBean() {
        return listsBean;
    }

    public void setListsBean(List<AllowedCouponBean.ListsBean> listsBean) {
        this.listsBean = listsBean;
    }

    public void setMoreTypeListBeans(List<AllowedCouponBean.ListsBean> listsBean) {
        // Adds into the list last given to the constructor or setListsBean; neither setter
        // redraws, so the caller must notify.
        this.listsBean.addAll(listsBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        loadMore.setOnLoadMoreListener(mLoadMoreListener);
    }

    /**
     * @param isLoadMore true 允许上拉加载更多， false 禁止上拉加载更多
     */
    public void setLoadMore(boolean isLoadMore) {
        // Forwards to LoadMoreScroll, as do addOnLoadMoreListener and setLoaded.
        loadMore.setLoadMore(isLoadMore);
    }

    public void setLoaded() {
        loadMore.setLoaded();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMoney, tvCondition, tvRange, tvTime, tvState;
        private ImageView ivCheck;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvCondition = itemView.findViewById(R.id.tv_condition);
            tvRange = itemView.findViewById(R.id.tv_range);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
