/*
 * Binds a group of activity entries by inflating one child view per HomeActivityChild into a
 * LinearLayout. Each child shows an image and a title, and on tap navigates with its own redirect
 * fields but with the parent entity's location, after setting that location's desId to the child's
 * id. The container is rebuilt from scratch on each bind.
 */
package cn.alrano.m.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeActivityChild;
import cn.alrano.m.model.HomeActivityEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;

import java.util.List;

public class HomeActivityViewHolder extends BaseViewHolder{
    private View item_parent;///根View
    private LinearLayout ll_container;///活动子项容器
    private LayoutInflater inflater;
    /**
     * Read by the child click listeners when tapped, so they use the entity bound most recently.
     */
    private HomeActivityEntity activityEntity;///活动实体类

    public HomeActivityViewHolder(View itemView) {
        super(itemView);
        item_parent = itemView.findViewById(R.id.item_parent);
        ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        //子view填充者
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void updateUI(final List<CommonViewEntity> itemList, final int position) {
        activityEntity = (HomeActivityEntity) itemList.get(position);
        List<HomeActivityChild> childList = activityEntity.getItemList();
        //清空容器
        ll_container.removeAllViews();
        // A null child list leaves the container empty.
        if (childList == null) {
            return;
        }
        //遍历添加子View
        for (int i = 0; i < childList.size(); i++) {
            // With no root, the child layout's own root layout attributes are not applied, and
            // addView gives it the container's default layout params.
            View childView = inflater.inflate(R.layout.item_home_activity_child, null);
            ll_container.addView(childView);
            showActivityItem(childView,childList.get(i));
        }
    }


    /**
     * 显示活动信息
     */
    private void showActivityItem(View childView, final HomeActivityChild child){
        ImageView iv_img = childView.findViewById(R.id.iv_img);
        TextView tv_name = childView.findViewById(R.id.tv_name);
        //图片
        GlideUtil.loadNetImage(mContext,iv_img, child.getImg(), false,R.drawable.solid_white);
        //名字
        tv_name.setText(child.getTitle());

        //item点击监听
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every child writes into the same location object, e.g. child id 7 sets desId to
                // "7" before navigating.
                activityEntity.getLocation().setDesId(""+ child.getId());
                GoUtils.skipActivity2(mContext,child.getRedirect_type(),child.getRedirect_content(),activityEntity.getLocation());
            }
        });
    }

}
