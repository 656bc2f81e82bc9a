/*
 * Lays out category icons in rows of five inside a vertical container. updateUI clears the
 * container and inflates one row per group of five items. It then calls showChild for each slot
 * with the item's index into itemList. showChild fills a slot with an image, a title and a click
 * handler, or hides the slot when the index runs past the list. A tap picks one of two navigation
 * helpers by the item's redirect type.
 */
package cn.alrano.m.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeCategoryEntity;
import cn.alrano.m.model.HomeCategoryGroup;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;

import java.util.List;

/**
 * 检查价配：新版分类-座头鲸
 */
public class HomeCategoryGroupViewHolder extends BaseViewHolder {

    //渲染UI相关
    private View item_parent;
    private LinearLayout ll_container;
    private LayoutInflater inflater;
    //数据相关
    private HomeCategoryGroup categoryGroup;
    /**
     * Kept as a field because showChild reads items from it by absolute index.
     */
    private List<HomeCategoryEntity> itemList;

    public HomeCategoryGroupViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);

        ll_container = itemView.findViewById(R.id.ll_container);
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public void updateUI(List<CommonViewEntity> mEntity, int position) {

        categoryGroup = (HomeCategoryGroup) mEntity.get(position);
        itemList = categoryGroup.getItemList();

        ll_container.removeAllViews();

        if (itemList != null) {

            // Example: 12 items give rows starting at i = 0, 5 and 10; the third row fills slots
            // for items 10 and 11 only.
            for (int i = 0; i < itemList.size(); i = i + 5) {

                View view = inflater.inflate(R.layout.item_home_category_item, null);
                ll_container.addView(view);

                //第一个子元素
                showChild(view.findViewById(R.id.child_1), i);
                //第二个子元素
                showChild(view.findViewById(R.id.child_2), i + 1);
                //第三个子元素
                showChild(view.findViewById(R.id.child_3), i + 2);
                //第四个子元素
                showChild(view.findViewById(R.id.child_4), i + 3);
                //第五个子元素
                showChild(view.findViewById(R.id.child_5), i + 4);

            }
        }

    }

    private void showChild(View view, int position) {

        // Slots past the end are INVISIBLE rather than GONE, so they keep their space and the last
        // row's items line up with the columns above.
        if (position < itemList.size()) {

            HomeCategoryEntity childData = itemList.get(position);

            view.setVisibility(View.VISIBLE);

            ImageView iv_img = view.findViewById(R.id.iv_img);
            TextView tv_title = view.findViewById(R.id.tv_title);

            GlideUtil.loadNetImage(mContext, iv_img, childData.getImg_url(), false, R.drawable.solid_white);
            tv_title.setText(childData.getTitle());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RedirectEntity redirectEntity = new RedirectEntity();
                    redirectEntity.setType(childData.getRedirect_type());
                    redirectEntity.setTarget_content(childData.getRedirect_content());

                    // These four type codes go through a RedirectEntity built from the item's
                    // redirect fields; any other type is passed whole to skipByType.
                    if (redirectEntity.getType().equals("121")
                            || redirectEntity.getType().equals("112")
                            || redirectEntity.getType().equals("119") || redirectEntity.getType().equals("120")) {
                        GoUtils.skipByRedirectType(mContext, redirectEntity);
                    } else {
                        GoUtils.skipByType(mContext, childData);
                    }

                }
            });


        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }


}
