/*
 * Lists recharge records, one row each, showing the title, the payment time and the amount. It
 * fills in the hooks that the project's BaseAdapter declares: getHolder inflates recharge_item,
 * bindMyViewHolder copies the record's fields into the row, getViewType always returns 0, and
 * getCount reports the list size. Row views are wired through Butter Knife by the generated
 * RechargeViewHolder binding.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.RechargeRecordInfo;
import cn.alrano.m.view.myrecycler.BaseAdapter;

import java.util.List;

public class RechargeListAdapter extends BaseAdapter {
    private Context context;
    private List<RechargeRecordInfo> listBeans;
    private OnLoadMoreListener mOnLoadMoreListener;

    public RechargeListAdapter(Context context, List<RechargeRecordInfo> listBeans) {
        // BaseAdapter receives the context through super(context). A separate copy is kept here
        // for inflating rows.
        super(context);
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recharge_item, parent, false);
        return new RechargeViewHolder(view);
    }

    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RechargeViewHolder rechargeViewHolder = (RechargeViewHolder) holder;
        rechargeViewHolder.recharge_item_money_tv.setText(listBeans.get(position).getAmount());
        rechargeViewHolder.recharge_item_time_tv.setText(listBeans.get(position).getGmt_payment());
        rechargeViewHolder.recharge_item_title_tv.setText(listBeans.get(position).getTitle());
    }

    @Override
    protected int getViewType(int position) {
        // All records share a single row layout, so every position reports type 0.
        return 0;
    }

    @Override
    protected int getCount() {
        return listBeans.size();
    }

    public void setListBeans(List<RechargeRecordInfo> listBeans) {
        // Only the reference is replaced, with no notify call. The caller must trigger a redraw
        // for the new records to appear.
        this.listBeans = listBeans;
    }

    static class RechargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recharge_item_title_tv)
        TextView recharge_item_title_tv;
        @BindView(R.id.recharge_item_time_tv)
        TextView recharge_item_time_tv;
        @BindView(R.id.recharge_item_money_tv)
        TextView recharge_item_money_tv;

        private RechargeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
