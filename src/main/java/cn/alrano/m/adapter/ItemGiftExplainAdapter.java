/*
 * Shows the gift rules as a plain list, one TextView row per string. A null list falls back to the
 * empty ArrayList set at the field, so the list shows no rows.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送说明：一行一条说明文字
 */
public class ItemGiftExplainAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> explains = new ArrayList<>();

    public ItemGiftExplainAdapter(Context context, List<String> explains) {
        this.context = context;
        if (explains != null) {
            this.explains = explains;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_explain, parent, false);
        return new ExplainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ExplainViewHolder) holder).tvExplain.setText(explains.get(position));
    }

    @Override
    public int getItemCount() {
        // Never null here, because the constructor keeps the empty default when given null.
        return explains.size();
    }

    /**
     * Caches the single TextView once per inflated row.
     */
    class ExplainViewHolder extends RecyclerView.ViewHolder {
        private TextView tvExplain;

        public ExplainViewHolder(View itemView) {
            super(itemView);
            tvExplain = itemView.findViewById(R.id.tv_explain);
        }
    }
}
