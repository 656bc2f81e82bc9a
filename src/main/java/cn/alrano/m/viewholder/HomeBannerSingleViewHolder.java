/*
 * Shows one banner image scaled to the screen width less 12dp on each side, inside a white
 * container whose shape depends on whether the entity is the end element. updateUI records the
 * bound entity, starts an asynchronous bitmap download and styles the container straight away.
 * When the bitmap arrives, the callback resizes the image view to keep the bitmap's aspect ratio,
 * unless a newer bind has replaced boundEntity. Taps open the entity's banner redirect.
 */
package cn.alrano.m.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.BannerSingleEntity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.PixelsUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * 检查价配：广告-Banner(单图)
 */
public class HomeBannerSingleViewHolder extends BaseViewHolder {

    //渲染UI相关
    private View item_parent, rl_container;
    private ImageView iv_img;
    /**
     * 12dp converted to pixels once in the constructor and reused for padding on every bind.
     */
    private int dp_12;
    /**
     * The entity most recently bound, so a late bitmap from an earlier bind is ignored.
     */
    private BannerSingleEntity boundEntity;

    public HomeBannerSingleViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        rl_container = itemView.findViewById(R.id.rl_container);
        iv_img = itemView.findViewById(R.id.iv_img);

        dp_12 = PixelsUtil.dip2px(mContext, 12);
    }

    @Override
    public void updateUI(List<CommonViewEntity> mEntity, int position) {

        BannerSingleEntity singleEntity = (BannerSingleEntity)mEntity.get(position);

        // Must be assigned before the download starts; the callback compares it with its own
        // captured entity, so only the newest bind's bitmap is shown.
        boundEntity = singleEntity;
        GlideUtil.downloadBitmap(mContext, singleEntity.getImg_url(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (boundEntity != singleEntity) {
                    return;
                }

                int width = resource.getWidth();
                int height = resource.getHeight();

                LogUtils.e("onResourceReady width " + width);
                LogUtils.e("onResourceReady height " + height);

                //计算该图片宽高
                int realWidth = screenWidth - 2 * PixelsUtil.dip2px(mContext,12);//左右各12dp
                // Example: a 1080 px screen with 12dp at 36 px gives realWidth 1008; a 750 x 300
                // bitmap then gets 300 * 1008 / 750 = 403 px of height.
                int realHeight = height * realWidth / width;

                LogUtils.e("onResourceReady realWidth " + realWidth);
                LogUtils.e("onResourceReady realHeight " + realHeight);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(realWidth, realHeight);

                iv_img.setLayoutParams(layoutParams);
                iv_img.setImageBitmap(resource);
            }
        });


        // The end element gets a white background with rounded bottom corners and 12dp of bottom
        // padding; others get a plain white background and no bottom padding. Both branches set
        // both values because a recycled holder keeps the previous bind's style.
        if (singleEntity.isEndEle()) {
            rl_container.setBackgroundResource(R.drawable.solid_white_corners_bl12br12);
            item_parent.setPadding(dp_12, 0, dp_12, dp_12);
        } else {
            rl_container.setBackgroundResource(R.drawable.solid_white);
            item_parent.setPadding(dp_12, 0, dp_12, 0);
        }

        item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the local captured at bind time, so a tap opens the entity from this
                // holder's latest updateUI.
                GoUtils.bannerRedirect((BaseActivity) mContext, singleEntity);
            }
        });
    }
}
