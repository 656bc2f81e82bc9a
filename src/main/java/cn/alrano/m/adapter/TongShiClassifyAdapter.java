/*
 * Shows image-and-title cells from a list of Location4Bean entries, but the row count comes from a
 * separately set count rather than from the list size. Glide loads each image, showing the same
 * drawable while loading and on error. Tapping a cell's container hands its bean to
 * GoUtils.skipByType. Callers supply or replace the list first, then call setCount, which also
 * refreshes the view.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TongShiClassifyAdapter extends RecyclerView.Adapter<TongShiClassifyAdapter.TongShiClassilyViewHolder> {
    private Context context;
    private List<FirstPagerModuleBean.Location4Bean> location_5 = new ArrayList<>();
    /**
     * Returned as-is by getItemCount, so nothing is shown until setCount is called. Binding reads
     * location_5.get(position), so the count must not exceed the list size.
     */
    private int count = 0;// 显示item的个数

    public TongShiClassifyAdapter(Context context, List<FirstPagerModuleBean.Location4Bean>location_5) {
        this.context = context;
        this.location_5 = location_5;
    }

    @Override
    public TongShiClassilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_tongshi, null);
        return new TongShiClassilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TongShiClassilyViewHolder holder, final int position) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_noicon)//加载成功之前占位图
                .error(R.drawable.bg_noicon);//加载错误之后的错误图
        Glide.with(context).load(location_5.get(position).getImg()).apply(options).into(holder.iv_cv_img_activity);

        holder.tv_title.setText(location_5.get(position).getTitle());

        // The listener captures the position from this bind. A recycled holder gets a new listener
        // on its next bind.
        holder.audiobook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoUtils.skipByType(context,location_5.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return count;
    }
    /**
     * Swaps the list without notifying RecyclerView. Follow it with setCount so the rows are
     * rebound against the new list.
     */
    public void setLocation_5(List<FirstPagerModuleBean.Location4Bean> location_5) {
        this.location_5 = location_5;
    }
    public void setCount(int count) {
        this.count = count;
        // Rebinds every visible row, so a new list set earlier also takes effect here.
        notifyDataSetChanged();
    }

    class TongShiClassilyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_cv_img_activity;
        LinearLayout audiobook;

        public TongShiClassilyViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            iv_cv_img_activity = itemView.findViewById(R.id.iv_cv_img_activity);
            audiobook = itemView.findViewById(R.id.audiobook);
        }
    }


}
