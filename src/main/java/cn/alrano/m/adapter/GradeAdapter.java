/*
 * Shows grade names as a selectable list, marks the entry chosen by id, and reports row taps by
 * position. The constructor sets each bean's click flag from clickId, and binding reads that flag
 * to select the text. Each row carries its position as a tag, which lets onClick report which
 * entry was tapped.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FenLeiBean;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeViewHolder> implements View.OnClickListener{

    private Context context;
    private List<FenLeiBean.CategoryBean.DataBean> dataBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public GradeAdapter(Context context, List<FenLeiBean.CategoryBean.DataBean> dataBeans, String clickId){
        this.context = context;
        for (FenLeiBean.CategoryBean.DataBean dataBean : dataBeans){
            // Every bean whose id equals clickId is marked and all others are unmarked, so a
            // clickId that matches nothing leaves no selection.
            if (clickId.equals(dataBean.getId())){
                dataBean.setClick(true);
            }else dataBean.setClick(false);
        }
        this.dataBeans = dataBeans;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grade, parent, false);
        view.setOnClickListener(this);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GradeViewHolder holder, int position) {
        // onClick casts this tag back to an int to report the position.
        holder.itemView.setTag(position);
        holder.tvGrade.setText(dataBeans.get(position).getName());
        // The selected state drives how the text looks; setting it in both branches also resets
        // recycled rows.
        if (dataBeans.get(position).isClick()){
            holder.tvGrade.setSelected(true);
        }else holder.tvGrade.setSelected(false);
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null){
            mOnItemClickListener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setDataBeans(List<FenLeiBean.CategoryBean.DataBean> dataBeans) {
        // Only swaps the list: click flags are not recomputed, and the caller must notify the
        // adapter before rows redraw.
        this.dataBeans = dataBeans;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    class GradeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.ll_grade)
        LinearLayout llGrade;
        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
