/*
 * Supplies one-line text banner pages, one per HomeDailyUpdateChild, each showing that entry's
 * title. onCreateHolder inflates the page and stretches it to match the banner. The holder caches
 * the name view, so onBindView only has to set the text.
 */
package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.HomeDailyUpdateChild;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页 banner
 */
public class BannerImageAdapter4 extends BannerAdapter<HomeDailyUpdateChild, BannerImageAdapter4.BannerViewHolder> {

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No parent is given to inflate, so the match-parent params set below are what size the
        // page.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_multi_child3, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    public BannerImageAdapter4(List<HomeDailyUpdateChild> mDataList) {
        super(mDataList);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeDailyUpdateChild data, int position, int size) {
        // Only the title is bound; this adapter adds no click handling to the page.
        holder.tv_name.setText(data.getTitle());
    }

    final class BannerViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public BannerViewHolder(@NonNull View child) {
            super(child);
            tv_name = (TextView) child.findViewById(R.id.tv_name);
        }
    }
}
