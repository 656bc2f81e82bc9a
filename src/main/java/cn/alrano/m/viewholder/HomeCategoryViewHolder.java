/*
 * Binds one category tile, with its image, title and an optional bottom shade, and routes taps by
 * redirect type. Each updateUI resets the background to white, sizes the shade from the screen
 * width, and turns the shade and a 12dp bottom margin on or off by the tile's adapter position. A
 * tap uses one of two navigation helpers by the tile's redirect type.
 */
package cn.alrano.m.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeCategoryEntity;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;

import java.util.List;

/**
 * 检查价配：新版分类-座头鲸
 */
public class HomeCategoryViewHolder extends BaseViewHolder {

    //渲染UI相关
    private View item_parent, rl_bg, bg_shade;
    private ImageView iv_img;
    private TextView tv_title;

    public HomeCategoryViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        rl_bg = itemView.findViewById(R.id.rl_bg);
        bg_shade = itemView.findViewById(R.id.bg_shade);
        iv_img = itemView.findViewById(R.id.iv_img);
        tv_title = itemView.findViewById(R.id.tv_title);
    }


    @Override
    public void updateUI(List<CommonViewEntity> mEntity, int position) {
        // Set on every bind so a recycled tile never keeps another colour.
        item_parent.setBackgroundColor(Color.parseColor("#ffffff"));

        // The entry at position must be a HomeCategoryEntity, or the cast throws.
        HomeCategoryEntity categoryEntity = (HomeCategoryEntity) mEntity.get(position);

        GlideUtil.loadNetImage(mContext, iv_img, categoryEntity.getImg_url(), false, R.drawable.solid_white);
        tv_title.setText(categoryEntity.getTitle());

        int width = screenWidth * 2 / 72;

        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Shade height is 32/375 of the screen width; a 1080 px screen gives 34560 / 375,
        // truncated to 92 px.
        int height = screenWidth * 32 / 375;
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        param2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bg_shade.setLayoutParams(param2);


        // Only positions 7 to 11 inclusive, five tiles, get the shade and a 12dp bottom margin.
        // Both branches set visibility and margin so a recycled holder drops the previous tile's
        // state.
        if(7<=position && position<=11){
            bg_shade.setVisibility(View.VISIBLE);
            param1.setMargins(0, 0, 0, DensityUtil.dip2px(mContext, 12));//左、上、右、下
        } else{
            bg_shade.setVisibility(View.INVISIBLE);
            param1.setMargins(0, 0, 0, 0);//左、上、右、下
        }



        rl_bg.setLayoutParams(param1);

        item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RedirectEntity redirectEntity = new RedirectEntity();
                redirectEntity.setType(categoryEntity.getRedirect_type());
                redirectEntity.setTarget_content(categoryEntity.getRedirect_content());

                // The same four type codes as in the grouped category view go through a
                // RedirectEntity; any other type is passed whole to skipByType.
                if (redirectEntity.getType().equals("121")
                        || redirectEntity.getType().equals("112")
                        || redirectEntity.getType().equals("119") || redirectEntity.getType().equals("120")) {
                    GoUtils.skipByRedirectType(mContext, redirectEntity);
                } else {
                    GoUtils.skipByType(mContext, categoryEntity);
                }

            }
        });


    }


}
