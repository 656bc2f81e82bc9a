/*
 * Binds a welfare card that shows its entries in a banner, in groups of up to three, and opens the
 * entity's redirect target when the card is tapped.
 */
package cn.alrano.m.viewholder;

import android.view.View;

import cn.alrano.m.R;
import cn.alrano.m.adapter.BannerImageAdapter6;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeNewWelfareChild;
import cn.alrano.m.model.HomeNewWelfareEntity;
import cn.alrano.m.model.HomeNewWelfareGroup;
import cn.alrano.m.utils.GoUtils;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 新首页-福利显示
 */

public class HomeNewWelfareViewHolder extends BaseViewHolder {

    private View item_parent;
    private Banner banner;
    /**
     * Kept as a field because the click listener reads it at tap time, so a tap always acts on the
     * latest bound entity.
     */
    private HomeNewWelfareEntity newWelfare;
    private List<HomeNewWelfareChild> itemList;

    public HomeNewWelfareViewHolder(View itemView) {
        super(itemView);
        item_parent = itemView.findViewById(R.id.item_parent);
        banner = itemView.findViewById(R.id.banner);
    }

    @Override
    public void updateUI(final List<CommonViewEntity> dataList, final int position) {

        newWelfare = (HomeNewWelfareEntity) dataList.get(position);
        itemList = newWelfare.getList();
        // A null or empty list clears the banner adapter and click listener from an earlier bind.
        if (itemList != null && itemList.size() != 0) {
            // Packs children into groups of at most three: a new group starts only once the
            // current one already holds three, so 7 children become 3, 3 and 1, and the first
            // group is never left empty.
            List<HomeNewWelfareGroup> groupList = new ArrayList<>();
            HomeNewWelfareGroup group = new HomeNewWelfareGroup();
            groupList.add(group);
            for (HomeNewWelfareChild child : itemList) {
                if (group.getChildList().size() > 2) {
                    group = new HomeNewWelfareGroup();
                    groupList.add(group);
                }
                group.getChildList().add(child);
            }

            banner.setAdapter(new BannerImageAdapter6(groupList, newWelfare));
            item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity's id is written into its location object just before the
                    // redirect, so skipActivity receives that location with the id set.
                    newWelfare.getLocation().setDesId(newWelfare.getId());
                    GoUtils.skipActivity(mContext, newWelfare.getRedirect_type(), newWelfare.getRedirect_content(), newWelfare.getLocation());
                }
            });
        } else {
            banner.setAdapter(new BannerImageAdapter6(new ArrayList<HomeNewWelfareGroup>(), newWelfare));
            item_parent.setOnClickListener(null);
        }
    }

}
