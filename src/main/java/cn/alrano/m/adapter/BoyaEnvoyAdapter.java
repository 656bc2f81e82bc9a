/*
 * Shows a fixed three-row list built from a single EnvoyBean. Row 0 is a money header, row 1 is a
 * nested goods list and row 2 is a text explanation. getItemViewType returns the position itself,
 * so onCreateViewHolder picks the layout by position and onBindViewHolder picks the content by
 * holder class. Every row reads the same envoyBean when it binds, and each click starts another
 * activity with FLAG_ACTIVITY_NEW_TASK.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.MyRewardActivity;
import cn.alrano.m.activity.WXWithrewardActivity;
import cn.alrano.m.activity.WithDrawClassActivity;
import cn.alrano.m.activity.WithdrewActivity;
import cn.alrano.m.model.EnvoyBean;

public class BoyaEnvoyAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to start activities, so it may be a non-Activity context.
     */
    private Context context;
    /**
     * The one data source for all three rows, held by reference and read again on every bind.
     */
    private EnvoyBean envoyBean;

    public BoyaEnvoyAdapter(Context context, EnvoyBean envoyBean) {
        this.context = context;
        this.envoyBean = envoyBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the row position (see getItemViewType), so 0, 1 and 2 map to the head, list
        // and explanation layouts.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_boya_head, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_boya_list, parent, false);
            return new BoyaListViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_boya_explain, parent, false);
            return new ExplainViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // Applies the shared MyApplication.typeFace2 to the cash amount before its text is
            // set.
            headViewHolder.money.setTypeface(MyApplication.typeFace2);
            headViewHolder.money.setText(envoyBean.getCash_money());
            headViewHolder.tvResidue.setText(envoyBean.getAudit_money());
            headViewHolder.llReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyRewardActivity.class);
                    // With a non-Activity context, startActivity requires FLAG_ACTIVITY_NEW_TASK,
                    // and this flag is added on every click path here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            headViewHolder.llWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WithdrewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            headViewHolder.tvGetmoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WXWithrewardActivity.class);
                    // The cash amount is passed under the key "moeny", spelled this way, so the
                    // receiving side must use the same key.
                    intent.putExtra("moeny", envoyBean.getCash_money());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof BoyaListViewHolder) {
            BoyaListViewHolder boyaListViewHolder = (BoyaListViewHolder) holder;
            // Each bind creates a new LinearLayoutManager and a new nested BoyaDataAdapter over
            // the current goods list.
            boyaListViewHolder.rcBoyadata.setLayoutManager(new LinearLayoutManager(context));
            boyaListViewHolder.rcBoyadata.setAdapter(new BoyaDataAdapter(context, envoyBean.getGoods_list(), false, boyaListViewHolder.rcBoyadata));
            // The "more" frame appears only when there are at least 12 goods: with 12 it is
            // VISIBLE, with 11 it is GONE.
            if (envoyBean.getGoods_list().size() >= 12) {
                boyaListViewHolder.fl_more.setVisibility(View.VISIBLE);
            } else {
                boyaListViewHolder.fl_more.setVisibility(View.GONE);
            }
            boyaListViewHolder.txtChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WithDrawClassActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof ExplainViewHolder) {
            ExplainViewHolder explainViewHolder = (ExplainViewHolder) holder;
            // Strips literal "<br/>" tags without adding line breaks, so "a<br/>b" is shown as
            // "ab".
            String sxid = envoyBean.getActivity_desc().replace("<br/>", "");
            explainViewHolder.activity.setText(sxid);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the data holds, which matches the three view
        // types.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The type equals the position, which gives each of the three rows its own layout.
        return position;
    }

    /**
     * Header row; ButterKnife fills its fields through
     * BoyaEnvoyAdapter$HeadViewHolder_ViewBinding.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.tv_getmoney)
        TextView tvGetmoney;
        @BindView(R.id.tv_residue)
        TextView tvResidue;
        @BindView(R.id.ll_reward)
        LinearLayout llReward;
        @BindView(R.id.ll_withdraw)
        LinearLayout llWithdraw;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Goods row; it holds the nested RecyclerView and the "more" and change controls.
     */
    class BoyaListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rc_boyadata)
        RecyclerView rcBoyadata;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_find_more)
        ImageView ivFindMore;
        @BindView(R.id.txt_change)
        LinearLayout txtChange;
        @BindView(R.id.fl_more)
        FrameLayout fl_more;

        BoyaListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Explanation row; its single TextView is found directly with findViewById instead of through
     * ButterKnife.
     */
    class ExplainViewHolder extends RecyclerView.ViewHolder {

        private TextView activity;

        ExplainViewHolder(View view) {
            super(view);
            activity = (TextView) view.findViewById(R.id.activity);
        }
    }
}
