/*
 * Shows the goods offered on the payment screen as a RecyclerView list. setPayBean swaps in the
 * data and redraws. getItemCount reads the bean's goods list. Each row is inflated from
 * v41_goods_item, and its holder gets its views from Butter Knife. onBindViewHolder fills the
 * title, slogan, price and logo.
 */
package cn.alrano.m.v41;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.PayBean;

import com.bumptech.glide.Glide;

/**
 *
 * 支付界面，商品列表Adapter
 *
 */

public class V41GoodsListAdapter extends RecyclerView.Adapter {

    private Context context;
    private PayBean payBean;

    public V41GoodsListAdapter(Context context) {
        this.context = context;
    }

    // 传入商品列表数据源
    public void setPayBean(PayBean bean) {
        this.payBean = bean;
        // Without this call the list would keep showing the previous bean's rows.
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
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.v41_goods_item, parent, false);
        return new GoodsItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row index maps straight into the goods list. Binding only happens when getItemCount
        // is nonzero, which requires payBean to be set.
        PayBean.GoodsItem goodsModel = payBean.getSpecification_goods_list().get(position);

        if (holder instanceof GoodsItemViewHolder) {
            GoodsItemViewHolder viewHolder = (GoodsItemViewHolder) holder;
            viewHolder.title.setText(goodsModel.getTitle());
            viewHolder.intro.setText(goodsModel.getSlogan());
            // A price of 30 is shown as "¥30元".
            viewHolder.price.setText("¥" + goodsModel.getPrice() + "元");

            // Glide fetches the logo in the background and places it into the image view once it
            // has loaded.
            Glide.with(this.context).load(goodsModel.getLogo()).into(viewHolder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean counts as an empty list, so the adapter can be attached before any data
        // arrives.
        return payBean == null ? 0 : payBean.getSpecification_goods_list().size();
    }

    public class GoodsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v41_goods_image_view)
        ImageView imageView;
        @BindView(R.id.v41_goods_title)
        TextView title;
        @BindView(R.id.v41_goods_intro)
        TextView intro;
        @BindView(R.id.v41_goods_price)
        TextView price;

        public GoodsItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class; those fields stay
            // null if this call is skipped.
            ButterKnife.bind(this, itemView);
        }
    }
}
