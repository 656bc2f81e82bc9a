/*
 * Supplies banner pages for ranking entries. Each page is a HomeRankingSubGroup shown as up to
 * three text rows. The holder caches the three row views once, and onBindView clears them, then
 * writes the index and title of each child that exists.
 */
package cn.alrano.m.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.HomeRankingSubChild;
import cn.alrano.m.model.HomeRankingSubGroup;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页 banner - 3项滚动
 */
public class BannerImageAdapter5 extends BannerAdapter<HomeRankingSubGroup, BannerImageAdapter5.BannerViewHolder> {

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated without a parent, so the match-parent params on the next line give
        // it the banner's full size.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_ranking_name, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    public BannerImageAdapter5(List<HomeRankingSubGroup> mDataList) {
        super(mDataList);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeRankingSubGroup data, int position, int size) {
        // Fills at most three rows from subList, which must be non-null. Extra entries are
        // ignored, and rows past the list size are cleared.
        List<HomeRankingSubChild> subList = data.getSubList();
        // Clearing first keeps a reused page from still showing rows of the group it displayed
        // before.
        holder.tv_name_1.setText("");
        holder.tv_name_2.setText("");
        holder.tv_name_3.setText("");
        if (subList.size() > 0) {
            HomeRankingSubChild child1 = subList.get(0);
            // Each row reads as the element index, two spaces, then the title. For example, index
            // 1 with title X gives "1  X". A two-entry list fills rows one and two and leaves the
            // third empty.
            holder.tv_name_1.setText(child1.getEleIndex() + "  " + child1.getTitle());
        }
        if (subList.size() > 1) {
            HomeRankingSubChild child2 = subList.get(1);
            holder.tv_name_2.setText(child2.getEleIndex() + "  " + child2.getTitle());
        }
        if (subList.size() > 2) {
            HomeRankingSubChild child3 = subList.get(2);
            holder.tv_name_3.setText(child3.getEleIndex() + "  " + child3.getTitle());
        }
    }

    final class BannerViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name_1;
        private TextView tv_name_2;
        private TextView tv_name_3;

        public BannerViewHolder(@NonNull View child) {
            super(child);
            tv_name_1 = (TextView) child.findViewById(R.id.tv_name_1);
            tv_name_2 = (TextView) child.findViewById(R.id.tv_name_2);
            tv_name_3 = (TextView) child.findViewById(R.id.tv_name_3);
        }
    }
}
