/*
 * Lays out a list of text menu entries two per row in a RecyclerView. Each row is inflated from
 * one layout that holds both a two-entry block and a single-entry block. getItemCount rounds the
 * entry count up to whole rows, and onBindViewHolder maps row position to entries position*2 and
 * position*2+1. It switches to the single block only for the lone last entry of an odd-length
 * list. Tapping an entry passes its redirect type and link to GoUtils.skipActivity.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.MineModelBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MineMoudle1_2Adapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the caller's list itself, because the constructor stores the passed reference over
     * this empty one. Changes to that list show only after the adapter is notified.
     */
    private List<MineModelBean.TextMenuBean> text_menu = new ArrayList<>();

    public MineMoudle1_2Adapter(Context context, List<MineModelBean.TextMenuBean> text_menu) {
        this.context = context;
        this.text_menu = text_menu;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. Passing parent with false gives the row the parent's
        // layout params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_moudle1_2, parent, false);
        return new TypeThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only TypeThreeViewHolder.
        final TypeThreeViewHolder holder1 = (TypeThreeViewHolder) holder;

        //如果文字列表的数量为list.size%2为1，则最后一个item元素需要特殊处理
        if (position * 2 == text_menu.size() - 1) {
            final MineModelBean.TextMenuBean dataBean = text_menu.get(position * 2);
            // Both blocks get their visibility set on each bind, since a recycled holder keeps
            // whatever the previous row showed.
            holder1.llTwo.setVisibility(View.GONE);
            holder1.llOne.setVisibility(View.VISIBLE);
            holder1.llOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating with an empty string turns the redirect type into the String
                    // this call takes.
                    GoUtils.skipActivity(context,
                            dataBean.getRedirect_type() + "",
                            dataBean.getLink());
                }
            });
            holder1.tvTitle.setText(dataBean.getName());
            //placeholder设置占位图,error设置错误图
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(context).load(dataBean.getIcon()).apply(options).into(holder1.icon);
            // The tag image loads without the placeholder and error options used for the icon.
            Glide.with(context).load(dataBean.getTag()).into(holder1.ivLabel);
            holder1.tvNum.setText(dataBean.getValue());
        } else {
            //如果是正常的整数，两个元素占一行
            final MineModelBean.TextMenuBean textMenuBean = text_menu.get(position * 2);
            // Index position*2+1 exists here because the lone-last-entry case took the other
            // branch.
            final MineModelBean.TextMenuBean dataBean = text_menu.get(position * 2 + 1);
            holder1.llTwo.setVisibility(View.VISIBLE);
            holder1.llOne.setVisibility(View.GONE);
            holder1.ll_icon_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.skipActivity(context,
                            textMenuBean.getRedirect_type() + "",
                            textMenuBean.getLink());
                }
            });
            holder1.tvTitleOne.setText(textMenuBean.getName());
            // These options also serve the second entry's icon further down.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(context).load(textMenuBean.getIcon()).apply(options).into(holder1.iconOne);
            Glide.with(context).load(textMenuBean.getTag()).into(holder1.ivOne);
            holder1.tvNumOne.setText(textMenuBean.getValue());
            holder1.ll_icon_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.skipActivity(context,
                            dataBean.getRedirect_type() + "",
                            dataBean.getLink());
                }
            });
            holder1.tvTitleTwo.setText(dataBean.getName());
            Glide.with(context).load(dataBean.getIcon()).apply(options).into(holder1.iconTwo);
            Glide.with(context).load(dataBean.getTag()).into(holder1.ivTwo);
            holder1.tvNumTwo.setText(dataBean.getValue());
        }


    }

    /**
     * Rounds up to whole rows: 5 entries give 5/2+1 = 3 rows, 4 entries give 2, and an empty list
     * gives 0, so nothing is bound.
     */
    @Override
    public int getItemCount() {
        //如果是偶数，直接除以二；奇数加1除以二
        return text_menu.size() % 2 == 1 ? text_menu.size() / 2 + 1 : text_menu.size() / 2;
    }

    /**
     * Holds the views for both row blocks. ButterKnife.bind in the constructor fills them through
     * the matching binding class.
     */
    class TypeThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_one)
        ImageView iconOne;
        @BindView(R.id.tv_title_one)
        TextView tvTitleOne;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.tv_num_one)
        TextView tvNumOne;
        @BindView(R.id.icon_two)
        ImageView iconTwo;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.tv_num_two)
        TextView tvNumTwo;
        @BindView(R.id.ll_two)
        LinearLayout llTwo;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.ll_one)
        LinearLayout llOne;
        @BindView(R.id.ll_icon_one)
        LinearLayout ll_icon_one;
        @BindView(R.id.ll_icon_two)
        LinearLayout ll_icon_two;

        public TypeThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
