/*
 * Shows recharge options as a list of text tiles, one per RechargeInfo. Binding sets each tile's
 * title and chooses its style from isSel: a selected tile gets white text on the filled 4cc7b2
 * background, and any other tile gets 4cc7b2 text on a white background. A tap reports the row's
 * position to the listener set through setOnItemClickListener. The adapter never changes isSel
 * itself, so a tile's look changes only when the caller updates the items and asks for a redraw.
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
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.RechargeInfo;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ReplyViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    private List<RechargeInfo> list;
    private Context context;

    public RechargeAdapter(Context context, List<RechargeInfo> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, final int position) {
        holder.item_recharge_tv.setText(list.get(position).getTitle());
        if (list.get(position).isSel()) {
            holder.item_recharge_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_4cc7b2_8));
            holder.item_recharge_tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.item_recharge_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_white_8));
            holder.item_recharge_tv.setTextColor(context.getResources().getColor(R.color.color_4cc7b2));
        }
        // The click handler is attached only if a listener was already set when the row was bound.
        // A listener set later reaches only rows that are bound after that.
        if (mOnItemClickListener != null) {
            holder.item_recharge_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so it stays correct only while
                    // the list order is unchanged since that bind.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // list must not be null; there is no null check here.
        return list.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class ReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recharge_tv)
        TextView item_recharge_tv;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
