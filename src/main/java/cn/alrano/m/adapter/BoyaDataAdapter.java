/*
 * Shows ambassador promotion courses as cards, one per EnvoyBean.GoodsListBean. Each card has a
 * Glide-loaded cover, the title, the intro, the price and the reward, and tapping it opens the
 * album for that item's gid. The constructor keeps the caller's list, or an empty list when given
 * null. onBindViewHolder reads that list by position, and getItemCount caps the row count at
 * MAX_SHOW unless isAll is true.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.EnvoyBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 大使推广课程：封面、标题、简介、价格、可得奖励；点击进入专辑。isAll 为 false 时最多显示 12 门
 */
public class BoyaDataAdapter extends RecyclerView.Adapter {

    private static final int MAX_SHOW = 12;
    private Context context;
    private List<EnvoyBean.GoodsListBean> goodsListBeans = new ArrayList<>();
    private boolean isAll;

    /**
     * A null goodsListBeans keeps the empty ArrayList set at the field, so getItemCount returns 0
     * instead of throwing.
     */
    public BoyaDataAdapter(Context context, List<EnvoyBean.GoodsListBean> goodsListBeans, boolean isAll, RecyclerView recyclerView) {
        this.context = context;
        if (goodsListBeans != null) {
            this.goodsListBeans = goodsListBeans;
        }
        this.isAll = isAll;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boya_data, parent, false);
        return new BoyaDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BoyaDataViewHolder dataViewHolder = (BoyaDataViewHolder) holder;
        final EnvoyBean.GoodsListBean bean = goodsListBeans.get(position);
        dataViewHolder.tvTitle.setText(bean.getTitle());
        dataViewHolder.tvIntro.setText(bean.getIntro());
        // Price and reward are joined to the prefix exactly as the bean returns them, with no
        // rounding or formatting, so a price of 9.9 reads "¥9.9".
        dataViewHolder.tvPrice.setText("¥" + bean.getPrice());
        dataViewHolder.tvReward.setText("奖励¥" + bean.getReward());
        Glide.with(context).load(bean.getLogo()).into(dataViewHolder.ivLogo);
        // The listener is set again on every bind and captures the final bean, so a recycled row
        // opens the album of the item it now shows. The last two arguments are passed as empty
        // strings.
        dataViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoUtils.gotoAlbumActivity(context, bean.getGid(), "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 20 items and isAll false, 12 rows show and positions 12 to 19 are never bound. With
        // 5 items, all 5 show whatever isAll is.
        if (!isAll && goodsListBeans.size() > MAX_SHOW) {
            return MAX_SHOW;
        }
        return goodsListBeans.size();
    }

    /**
     * Looks up the five child views once per inflated row, so binding does no findViewById calls.
     */
    class BoyaDataViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivLogo;
        private TextView tvTitle, tvIntro, tvPrice, tvReward;

        public BoyaDataViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvIntro = itemView.findViewById(R.id.tv_intro);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvReward = itemView.findViewById(R.id.tv_reward);
        }
    }
}
