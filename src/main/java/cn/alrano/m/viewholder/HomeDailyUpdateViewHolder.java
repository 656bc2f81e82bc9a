/*
 * Binds a row holding an image banner built from the entity's child list. This holder is the
 * banner's click listener and navigates to the tapped child through GoUtils.
 */
package cn.alrano.m.viewholder;

import android.view.View;

import cn.alrano.m.R;
import cn.alrano.m.adapter.BannerImageAdapter4;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeDailyUpdateChild;
import cn.alrano.m.model.HomeDailyUpdateEntity;
import cn.alrano.m.utils.GoUtils;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeDailyUpdateViewHolder extends BaseViewHolder implements OnBannerListener {

    private View item_parent;
    private Banner banner;

    private HomeDailyUpdateEntity updateEntity;
    private List<HomeDailyUpdateChild> itemList;

    public HomeDailyUpdateViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        banner = (Banner) itemView.findViewById(R.id.banner);
    }

    @Override
    public void updateUI(List<CommonViewEntity> datas, int pos) {
        updateEntity = (HomeDailyUpdateEntity) datas.get(pos);
        itemList = updateEntity.getItemList();

        // A null or empty list hides the banner so no earlier row's content stays visible.
        if (itemList == null || itemList.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }

        banner.setVisibility(View.VISIBLE);
        // A new adapter is created on every bind, so the banner shows the current itemList.
        banner.setAdapter(new BannerImageAdapter4(itemList))
                .setOnBannerListener(this);
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // itemList is replaced on each bind, so a click for an index the current list lacks is
        // ignored.
        if (itemList == null || position >= itemList.size()) {
            return;
        }

        HomeDailyUpdateChild item = itemList.get(position);
        GoUtils.skipActivity(mContext, item.getRedirect_type(), item.getRedirect_content(), updateEntity.getLocation());
    }
}
