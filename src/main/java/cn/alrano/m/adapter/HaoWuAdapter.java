/*
 * Shows the location4 entries of the first-page module as grid cells with an image and a title.
 * Tapping the audiobook container passes the entry's redirect type and content to
 * GoUtils.skipActivity2. The cell count is the count field set through setCount, independent of
 * the list, so setLocation4Beans is followed by setCount to redraw.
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

public class HaoWuAdapter extends RecyclerView.Adapter<HaoWuAdapter.HaoWuItemViewHolder> {
    private Context context;

    private List<FirstPagerModuleBean.Location4Bean> location4Beans = new ArrayList<>();
    /**
     * Zero until setCount runs. A count above the list size makes get(position) throw when a cell
     * is bound.
     */
    private int count = 0;

    public HaoWuAdapter(Context hcontext, List<FirstPagerModuleBean.Location4Bean> hlist) {
        context = hcontext;
        location4Beans = hlist;
    }

    @Override
    public HaoWuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_haowu, null);
        HaoWuItemViewHolder viewHolder = new HaoWuItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HaoWuItemViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_noicon)
                .error(R.drawable.bg_noicon);

        // bg_noicon serves as both the loading placeholder and the error image.
        Glide.with(context).load(location4Beans.get(position).getImg()).apply(options).into(holder.iv_cv_img_activity);
        holder.tv_title.setText(location4Beans.get(position).getTitle());
        // The listener reads the list when tapped, so it uses whichever list setLocation4Beans
        // last stored.
        holder.audiobook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoUtils.skipActivity2(context,location4Beans.get(position).getRedirect_type(),location4Beans.get(position).getRedirect_content());
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class HaoWuItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_cv_img_activity;
        LinearLayout audiobook;

        public HaoWuItemViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_cv_img_activity = (ImageView) itemView.findViewById(R.id.iv_cv_img_activity);
            audiobook = (LinearLayout) itemView.findViewById(R.id.audiobook);
        }

    }

    public void setLocation4Beans(List<FirstPagerModuleBean.Location4Bean> location4Beans) {
        this.location4Beans = location4Beans;
    }

    /**
     * The only method here that redraws the grid, through notifyDataSetChanged.
     */
    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }
}
