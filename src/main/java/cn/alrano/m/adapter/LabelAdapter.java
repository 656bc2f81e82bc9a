/*
 * Shows a list of label images, one per row; each list entry is an image address that Glide loads
 * into the row's image view.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲标签adapter
 */

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list = new ArrayList<>();
    private Context context;

    /**
     * The list must not be null, since getItemCount and binding read it directly.
     */
    public LabelAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_label,parent,false);

        return new LableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LableViewHolder instances,
        // whatever the view type.
        LableViewHolder labelHolder = (LableViewHolder) holder;
        Glide.with(context).load(list.get(position)).into(labelHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LableViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public LableViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_label);
        }
    }
}
