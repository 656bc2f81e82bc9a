/*
 * Shows the deduction entries of a PayBean in a RecyclerView, one row per element of
 * getDeduction(). setPayBean replaces the data and refreshes every row. getItemCount reports zero
 * until a bean is set, so rows are only bound after that. Each bound row gets a description, a
 * negated amount with a 元 suffix, and a separator that is hidden on the last row.
 */
package cn.alrano.m.v43;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.PayBean;

public class PayDeductionListAdapter extends RecyclerView.Adapter {
    private PayBean payBean;
    private Context context;

    public PayDeductionListAdapter(Context context) {
        this.context = context;
    }

    public void setPayBean(PayBean payBean) {
        this.payBean = payBean;
        notifyDataSetChanged();
    }

    public PayBean getPayBean() {
        return payBean;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.pay_deduction_list_item, parent, false);
        return new DeductionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes getDeduction() directly, so that list must keep its size between a
        // refresh and the binding of its rows.
        PayBean.DeductionItem item = payBean.getDeduction().get(position);
        DeductionItemViewHolder itemHolder = (DeductionItemViewHolder) holder;
        itemHolder.title.setText(item.getDesc());
        itemHolder.amount.setText("-" + item.getAmount() + "元");

        // Visibility is set in both branches because holders are recycled, and a row that was once
        // bound last would otherwise keep its hidden separator. With 3 items, only position 2
        // hides it.
        if (position == payBean.getDeduction().size() - 1) {
            itemHolder.sepa.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.sepa.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {

        return null == payBean ? 0 : payBean.getDeduction().size();
    }

    public class DeductionItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_deduction_title)
        TextView title;
        @BindView(R.id.tv_deduction_amount)
        TextView amount;

        @BindView(R.id.v_pay_deduction_item_sepa)
        View sepa;

        public DeductionItemViewHolder(View itemView) {
            super(itemView);
            // Fills title, amount and sepa from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
