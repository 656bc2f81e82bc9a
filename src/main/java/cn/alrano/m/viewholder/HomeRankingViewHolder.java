/*
 * Binds a ranking card by inflating one row view per ranking entry into a container and filling
 * each row with a header image, a paged banner of sub-items and a total-count label. updateUI
 * empties the container first, so each bind rebuilds every row from the current entity.
 * showRankItem fills one row and sets its tap handler.
 */
package cn.alrano.m.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.BannerImageAdapter5;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeRankingChild;
import cn.alrano.m.model.HomeRankingEntity;
import cn.alrano.m.model.HomeRankingSubChild;
import cn.alrano.m.model.HomeRankingSubGroup;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingViewHolder extends BaseViewHolder {

    private View item_parent;
    private LinearLayout ll_container;
    private LayoutInflater inflater;
    private HomeRankingEntity rankingEntity;

    public HomeRankingViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        ll_container = itemView.findViewById(R.id.ll_container);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void updateUI(final List<CommonViewEntity> dataList, final int position) {
        rankingEntity = (HomeRankingEntity) dataList.get(position);
        List<HomeRankingChild> dataLists = rankingEntity.getItemList();
        // Drops the rows of an earlier bind; a null item list leaves the container empty.
        ll_container.removeAllViews();
        if (dataLists != null) {
            for (int i = 0; i < dataLists.size(); i++) {
                View view = inflater.inflate(R.layout.item_home_ranking_child, null);
                ll_container.addView(view);
                showRankItem(view, dataLists.get(i));
            }
        }
    }

    /**
     * Each row is freshly inflated, so when the sub-list is null or empty the row gets no banner
     * adapter, count text or tap handler from here.
     */
    private void showRankItem(View view, final HomeRankingChild child) {
        ImageView iv_top_bg = view.findViewById(R.id.iv_top_bg);
        Banner banner = view.findViewById(R.id.banner);
        banner.setLoopTime(5000);
        LinearLayout ll_count = view.findViewById(R.id.ll_count);
        TextView tv_count = view.findViewById(R.id.tv_count);

        GlideUtil.loadNetImage(mContext, iv_top_bg, child.getImg(), false, R.drawable.solid_white);
        List<HomeRankingSubChild> lists = child.getList();
        if (lists != null && lists.size() != 0) {
            // Packs sub-items into groups of at most four, starting a new group once the current
            // one holds four: 9 sub-items become 4, 4 and 1.
            List<HomeRankingSubGroup> groupList = new ArrayList<>();
            HomeRankingSubGroup group = new HomeRankingSubGroup();
            groupList.add(group);
            for (HomeRankingSubChild subChild : lists) {
                if (group.getSubList().size() > 3) {
                    group = new HomeRankingSubGroup();
                    groupList.add(group);
                }
                group.getSubList().add(subChild);
            }

            banner.setAdapter(new BannerImageAdapter5(groupList));
            // The count is the total number of sub-items, not the number of banner groups.
            tv_count.setText("查看全部" + lists.size() + "课");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View apply) {
                    // Sets the entry's id on the card's location, then redirects with fixed type
                    // "1" and the entry's target URL; rankingEntity is read at tap time, so the
                    // latest bound entity is used.
                    rankingEntity.getLocation().setDesId(child.getId());
                    GoUtils.skipActivity(mContext, "1", child.getTarget_url(), rankingEntity.getLocation());
                }
            });
        }
    }
}
