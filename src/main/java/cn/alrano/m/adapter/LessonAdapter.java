/*
 * Lists at most three home page lessons as playable rows and marks the one whose redirect id
 * equals the current id as playing. Tapping a row's play area records the click, makes that row's
 * redirect id the new current id, redraws all rows so the highlight moves, and opens the player
 * for that lesson.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.GoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单节课音频播放adapter
 */

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessAdapterViewHolder> {

    private List<FirstPagerModuleBean.Location3Bean> location_3 = new ArrayList<>();
    private Context context;
    /**
     * Id of the lesson shown as playing, compared as text with each item's redirect id.
     */
    private int id;
    public LessonAdapter(Context context, List<FirstPagerModuleBean.Location3Bean> location_3, int id) {
        this.context = context;
        this.location_3 = location_3;
        this.id = id;
    }

    /**
     * Does not redraw by itself; the caller must notify the adapter afterwards.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public LessAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_listen, parent, false);
        return new LessAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LessAdapterViewHolder holder, final int position) {

        holder.titlename.setText(location_3.get(position).getTitle());
        holder.time.setText(location_3.get(position).getTimeout());

        // The id is turned into a string to compare, e.g. id 12 matches redirect id "12" but not
        // "012".
        if (location_3.get(position).getRedirect_id().equals(id+"")) {
            holder.ivListener.setBackground(context.getResources().getDrawable(R.drawable.imv_anim_bg2));
            holder.titlename.setTextColor(context.getResources().getColor(R.color.color_FD6460));
            // The cast needs imv_anim_bg2 to be an animation drawable; starting it here makes the
            // playing row animate as soon as it is bound.
            AnimationDrawable drawable = (AnimationDrawable) holder.ivListener.getBackground();
            drawable.start();
        } else {
            holder.titlename.setTextColor(context.getResources().getColor(R.color.color_393834));
            holder.ivListener.setBackground(context.getResources().getDrawable(R.drawable.paly_everyday));
        }
        holder.goplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.ivListener.setBackground(context.getResources().getDrawable(R.drawable.imv_anim_bg));
                GoUtils.postOnclick(context,location_3.get(position).getId(),"38");
                AnimationDrawable drawable = (AnimationDrawable) holder.ivListener.getBackground();
                drawable.start();
                // Parsing needs a numeric redirect id. notifyDataSetChanged then rebinds every
                // row, so the tapped row takes the playing style and the previous one returns to
                // paly_everyday.
                id = Integer.parseInt(location_3.get(position).getRedirect_id());
                notifyDataSetChanged();
                GoUtils.gotoPlayerActivity(context,location_3.get(position).getRedirect_id(),false,false);
            }
        });

    }

    @Override
    public int getItemCount() {

        // Caps the rows at three, e.g. five lessons still show only the first three.
        if (location_3.size()>3){
            return 3;
        }
        return location_3.size();
    }


    /**
     * Replacing the list does not notify the adapter; the caller must do so.
     */
    public void setLocation_3(List<FirstPagerModuleBean.Location3Bean> location_3) {
        this.location_3 = location_3;
    }

    class LessAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_listener)
        ImageView ivListener;
        @BindView(R.id.titlename)
        TextView titlename;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.goplay)
        LinearLayout goplay;
        public LessAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
