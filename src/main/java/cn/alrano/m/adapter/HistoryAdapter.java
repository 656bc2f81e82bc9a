/*
 * Shows past search terms, one text row per HistoryDate. All rows share one click listener, the
 * adapter itself. Each row gets it once when created, onBindViewHolder writes the row's position
 * into the view's tag, and onClick reads the tag back to report that position to the
 * OnItemClickListener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.greenentity.HistoryDate;
import cn.alrano.m.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 搜索历史
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> implements View.OnClickListener {

    private List<HistoryDate> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public HistoryAdapter(Context context, List<HistoryDate> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<HistoryDate> list) {
        this.list = list;
        // Replaces the whole list and redraws every row.
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sreach_history, parent, false);
        // The listener is attached once per inflated view, not on every bind; the tag written in
        // onBindViewHolder tells onClick which row was hit.
        view.setOnClickListener(this);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // The tag must be rewritten on every bind because recycled views move between positions.
        // onClick casts it back to Integer.
        holder.itemView.setTag(position);
        holder.textView.setText(list.get(position).getSreachHis());
    }

    @Override
    public int getItemCount() {
        // Has no null check, so a null list throws NullPointerException here.
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // A click before setOnItemClickListener is called does nothing.
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.search_history);
        }
    }
}
