/*
 * Shows a list of filter entries, one text label per row, and marks a label selected when its
 * entry's isXuanZhong flag is set. The adapter itself is the click listener of every row:
 * onBindViewHolder stores the bound position as the row's tag, and onClick reads it back to tell
 * the registered OnItemClickListener which row was tapped.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FenLeiBean;

import java.util.ArrayList;
import java.util.List;

public class FenleiListAdapter extends RecyclerView.Adapter<FenleiListAdapter.TongShiClassilyViewHolder> implements View.OnClickListener {
    private Context context;
    private List<FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX> dataBeanXES = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    public FenleiListAdapter(Context context, List<FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX> dataBeanXES) {
        this.context = context;
        this.dataBeanXES = dataBeanXES;

    }


    @Override
    public TongShiClassilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_fenlei, null);
        // One listener serves all rows, so the row is identified by the view's tag, not by the
        // view itself.
        view.setOnClickListener(this);
        return new TongShiClassilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TongShiClassilyViewHolder holder, final int position) {

        // onClick casts this tag to int, so it has to be set on every bind, recycled views
        // included.
        holder.itemView.setTag(position);
        holder.textView.setText(dataBeanXES.get(position).getName() + " ");
        // Both branches set the state, so a recycled view never keeps the previous row's
        // selection.
        if (dataBeanXES.get(position).isXuanZhong()) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return dataBeanXES.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Keeps the given list by reference; rows show its contents when the RecyclerView next binds
     * them.
     */
    public void setDataBeans(List<FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX> dataBeanXES) {

        this.dataBeanXES = dataBeanXES;
    }

    class TongShiClassilyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;


        public TongShiClassilyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tongshiname);

        }
    }
}
