/*
 * Lists payment methods, each row showing a name, a checkbox and a platform icon, and forwards row
 * taps to an OnItemClickListener. During binding, each row's view is tagged with its position. The
 * adapter itself is the click listener and reads that tag back to report the position.
 * setPaymentBeans swaps the list and refreshes all rows.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.PayBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftPayModesAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<PayBean.PaymentBean> paymentBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private HashMap<String, String> arrayMap = new HashMap<>();
    private int fouchPos = -1;

    public GiftPayModesAdapter(Context context, List<PayBean.PaymentBean> paymentBeans){
        this.context = context;
        this.paymentBeans = paymentBeans;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 for every position, so this branch inflates every row and
        // gives its view this adapter as click listener.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gift_pay, parent, false);
            view.setOnClickListener(this);
            return new PayMentViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PayMentViewHolder) {
            // onClick reports this tag, so it is reset on each bind as recycled rows move to new
            // positions.
            holder.itemView.setTag(position);
            final PayMentViewHolder holder1 = (PayMentViewHolder) holder;
            holder1.tvPay.setText(paymentBeans.get(position).getName());
            // The checkbox only mirrors the bean's on flag; nothing here writes a toggle back to
            // the bean.
            holder1.ckPay.setChecked(paymentBeans.get(position).getOn());
            // A platform value of "0" shows icon_weixin; any other value, including null, shows
            // icon_zfb.
            if ("0".equals(paymentBeans.get(position).getPayment_platform())) {
                holder1.ivPay.setImageResource(R.drawable.icon_weixin);
            }else
                holder1.ivPay.setImageResource(R.drawable.icon_zfb);

            // The divider is hidden only under the last row: with 3 methods, position 2 hides it
            // while 0 and 1 show it.
            if (paymentBeans.size() - 1 == position) {
                holder1.v_bottom.setVisibility(View.GONE);
            } else
                holder1.v_bottom.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        if (paymentBeans.size() > 0){
            return paymentBeans.size();
        }else return 0;
    }

    @Override
    public void onClick(View v) {
        // A tap on a view without a tag is dropped rather than reported.
        if (mOnItemClickListener != null && v.getTag() != null) {
            mOnItemClickListener.onItemClick(v, (int)v.getTag());
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setPaymentBeans(List<PayBean.PaymentBean> paymentBeans) {
        this.paymentBeans = paymentBeans;
        notifyDataSetChanged();
    }

    public List<PayBean.PaymentBean> getPaymentBeans() {
        return paymentBeans;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * A holder that finds its views by id in its constructor instead of through annotations.
     */
    public class InputViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private EditText ed_content;
        private LinearLayout ll_select;
        private TextView tv_content;
        private FrameLayout fl_select;

        public InputViewHolder(View itemView){
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            ed_content = itemView.findViewById(R.id.ed_content);
            ll_select = itemView.findViewById(R.id.ll_select);
            tv_content = itemView.findViewById(R.id.tv_content);
            fl_select = itemView.findViewById(R.id.fl_select);
        }
    }

    class PayMentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_pay)
        ImageView ivPay;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.ck_pay)
        CheckBox ckPay;
        @BindView(R.id.ll_pay)
        LinearLayout llPay;
        @BindView(R.id.v_bottom)
        View v_bottom;
        public PayMentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
