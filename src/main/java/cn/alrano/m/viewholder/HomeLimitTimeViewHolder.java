/*
 * Binds a limited-time row by clearing its container and inflating one child view per item, each
 * with an image, an optional VIP badge and a title drawn by TitleImageHelper. A child's tap writes
 * the item id into the entity's location and navigates through GoUtils.skipActivity2, unless the
 * item's end time has passed.
 */
package cn.alrano.m.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeLimitTimeChild;
import cn.alrano.m.model.HomeLimitTimeEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.viewhelper.TitleImageHelper;

import java.util.List;

public class HomeLimitTimeViewHolder extends BaseViewHolder {

    private View item_parent;
    private LinearLayout ll_container;

    private LayoutInflater inflater;

    private HomeLimitTimeEntity limitTimeEntity;

    private int dp_5;

    public HomeLimitTimeViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);

        inflater = LayoutInflater.from(mContext);
        dp_5 = PixelsUtil.dip2px(mContext, 5);
    }

    @Override
    public void updateUI(List<CommonViewEntity> datas, int pos) {
        limitTimeEntity = (HomeLimitTimeEntity) datas.get(pos);
        List<HomeLimitTimeChild> itemList = limitTimeEntity.getItemList();

        // Clearing first is needed because a reused holder still has the previous row's children;
        // a null list leaves the container empty.
        ll_container.removeAllViews();
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                // Inflated with no parent, so the child root's layout attributes are not applied
                // and addView gives it the container's default layout params.
                View itemView = inflater.inflate(R.layout.item_home_limittime_child, null);
                ll_container.addView(itemView);

                showLimitTimeItem(itemView, itemList.get(i));
            }
        }
    }

    private void showLimitTimeItem(View itemView, final HomeLimitTimeChild item) {
        ImageView iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        TextView tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);

        View layout_title_image = itemView.findViewById(R.id.layout_title_image);
        // One helper per child view, since each child has its own title layout.
        TitleImageHelper titleImageHelper = new TitleImageHelper(layout_title_image, dp_5, 13);

        GlideUtil.loadNetImage(mContext, iv_img, item.getImg(), false, R.drawable.solid_white);

        if (item.getMember_series_status()) {
            tv_vip.setVisibility(View.VISIBLE);
        } else {
            tv_vip.setVisibility(View.GONE);
        }

        String title = item.getTitle();

        String angle = item.getAngle();
        String angle_width = item.getAngle_width();
        titleImageHelper.showTitleImage(title, angle, angle_width);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 限时活动已结束时不跳转
                if (item.getEnt_time_mil() != 0) {
                    long timeLeft = item.getEnt_time_mil() * 1000L - System.currentTimeMillis();
                    if (timeLeft <= 0) {
                        return;
                    }
                }

                limitTimeEntity.getLocation().setDesId(item.getId());
                GoUtils.skipActivity2(mContext, item.getRedirect_type(), item.getRedirect_content(), limitTimeEntity.getLocation());
            }
        });
    }
}
