/*
 * Binds an album's coupons into a RecyclerView, one row per CouponsBean in the given list, each
 * row showing amount, tag, condition, validity and flag text.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.SpecialBean;

import java.util.List;

/**
 * 专辑页的优惠券列表
 */
public class AblumCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SpecialBean.CouponsBean> coupons;

    public AblumCouponAdapter(Context context, List<SpecialBean.CouponsBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialBean.CouponsBean bean = coupons.get(position);
        // onCreateViewHolder only ever creates CouponViewHolder, so this cast always holds.
        CouponViewHolder h = (CouponViewHolder) holder;
        h.tvMoney.setText("¥" + bean.getMoney());
        h.tvTag.setText(bean.getTag_name());
        // The range is appended after a space only when it is non-empty. For example, condition
        // "满100可用" with range "限专辑" shows "满100可用 限专辑", while an empty range shows just "满100可用".
        h.tvCondition.setText(TextUtils.isEmpty(bean.getRange()) ? bean.getCondition() : bean.getCondition() + " " + bean.getRange());
        // An empty validity sets the text to "", which also clears whatever a recycled row showed
        // before.
        h.tvValidity.setText(TextUtils.isEmpty(bean.getValidity()) ? "" : "有效期" + bean.getValidity());
        h.tvFlag.setText(bean.getFlag_name());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return coupons == null ? 0 : coupons.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney, tvTag, tvCondition, tvValidity, tvFlag;

        CouponViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_coupon_money);
            tvTag = itemView.findViewById(R.id.tv_coupon_tag);
            tvCondition = itemView.findViewById(R.id.tv_coupon_condition);
            tvValidity = itemView.findViewById(R.id.tv_coupon_validity);
            tvFlag = itemView.findViewById(R.id.tv_coupon_flag);
        }
    }
}
