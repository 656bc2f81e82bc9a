/*
 * Lists option strings such as grades and reports which one was tapped. The adapter itself is the
 * single click listener, set on each row when the row is created. Binding stores the row's
 * position in the view tag, and onClick reads that tag back and passes it to the registered
 * OnItemClickListener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 支付页必填项的下拉选项（年级等），点击回调位置
 */
public class PayGradeAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<String> strings;
    private OnItemClickListener mOnItemClickListener = null;

    public PayGradeAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_grade, parent, false);
        // The listener is set once per created view, not on every bind.
        view.setOnClickListener(this);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled view reports its current position. For
        // example, a view first bound at 0 and later rebound at 7 reports 7.
        holder.itemView.setTag(position);
        ((GradeViewHolder) holder).tvGrade.setText(strings.get(position));
    }

    @Override
    public int getItemCount() {
        return strings == null ? 0 : strings.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is unboxed to an int. With no listener registered, a tap does nothing.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGrade;

        public GradeViewHolder(View itemView) {
            super(itemView);
            tvGrade = itemView.findViewById(R.id.tv_grade);
        }
    }
}
