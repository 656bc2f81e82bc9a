/*
 * Shows a list of hot search keywords, each with an optional image, and reports taps to one
 * listener. The adapter is its own click handler: every inflated row gets it in
 * onCreateViewHolder, onBindViewHolder stores the row's position as the view tag, and onClick
 * reads that tag back to tell the listener which item was tapped.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.HotBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索
 */
public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> implements View.OnClickListener {

    private List<HotBean> list = new ArrayList<>();

    private Context context;

    public HotAdapter(Context context, List<HotBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view = LayoutInflater.from(context).inflate(R.layout.item_sreach_hot, parent, false);
        // One handler serves all rows; rows are told apart only by the tag set during binding.
        view.setOnClickListener(this);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HotViewHolder holder, int position) {
        // Set on every bind rather than at creation because a recycled row view moves to new
        // positions; onClick casts this tag to Integer.
        holder.itemView.setTag(position);

        holder.textView.setText(list.get(position).getKeyword());

        // An empty or null image address hides the image with GONE, so a recycled row does not
        // keep a picture from an earlier item.
        if (!TextUtils.isEmpty(list.get(position).getHot_pic())) {
            holder.iv_hot.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getHot_pic())
                    .into(holder.iv_hot);
        } else {
            holder.iv_hot.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View view) {
        // Taps before a listener is set, or after it is set to null, are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class HotViewHolder extends RecyclerView.ViewHolder  {
        TextView textView;
        ImageView iv_hot;
        public HotViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.search_hot);
            iv_hot = (ImageView) itemView.findViewById(R.id.iv_hot);
        }
    }
}
