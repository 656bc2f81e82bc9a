/*
 * Shows a row of group member avatars in a RecyclerView, built from a list of image URLs.
 * getItemCount decides how many cells exist, and adds one trailing cell when isFinish is false.
 * onBindViewHolder picks, for each position, between a loaded avatar, a join-more icon and a
 * spell-group icon. Each holder gets its two views bound by ButterKnife when it is created.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GroupPersonAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> list = new ArrayList<>();
    private boolean isFinish;

    public GroupPersonAdapter(Context hContext, List<String> hlist, boolean isFinish) {
        this.context = hContext;
        this.list = hlist;
        this.isFinish = isFinish;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_person, parent, false);
        return new GroupPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupPersonViewHolder viewHolder = (GroupPersonViewHolder) holder;
        // Every branch sets imColon's visibility because holders are reused; otherwise a recycled
        // first cell would keep its visible mark at later positions.
        if (position == 0) {
            viewHolder.imColon.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position)).into(viewHolder.civHead);
        } else if (position == 4 && position != list.size() - 1) {
            viewHolder.imColon.setVisibility(View.GONE);
            viewHolder.civHead.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_join_more));
        } else if (position == list.size()) {
            viewHolder.imColon.setVisibility(View.GONE);
            viewHolder.civHead.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_tospellgroup));
        } else {
            Glide.with(context).load(list.get(position)).into(viewHolder.civHead);
            viewHolder.imColon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // More than 5 entries are capped at 5 cells. For example, 8 entries give 5 cells, with
        // position 4 replaced by the join-more icon. When isFinish is false and there are 3 (or 5)
        // entries, there are 4 (or 6) cells, the last being the spell-group icon, as the caller's
        // span count expects.
        if (isFinish) {
            return list.size() <= 5 ? list.size() : 5;
        } else {
            return list.size() <= 5 ? list.size() + 1 : 5;

        }
    }


    class GroupPersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.im_colon)
        ImageView imColon;

        public GroupPersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
