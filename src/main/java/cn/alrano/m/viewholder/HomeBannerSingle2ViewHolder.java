/*
 * Shows one banner image at the screen width less 12dp on each side and opens the banner's
 * redirect on tap. updateUI starts an asynchronous bitmap download. When the bitmap arrives, the
 * image view is resized to keep its aspect ratio. The singleEntity field records the latest bind
 * so that a download finishing after a rebind is dropped.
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
 * 检查价配：广告-Banner(单图【不留白-居中】)
 */
public class HomeBannerSingle2ViewHolder extends BaseViewHolder {

    //渲染UI相关
    private View item_parent;
    private ImageView iv_img;
    //数据相关
    private BannerSingleEntity singleEntity;

    public HomeBannerSingle2ViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        iv_img = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void updateUI(List<CommonViewEntity> mEntity, int position) {

        singleEntity = (BannerSingleEntity)mEntity.get(position);
        // Captured per call; a recycled holder's later updateUI overwrites the field, so the
        // callback sees a mismatch and discards the old bitmap.
        final BannerSingleEntity boundEntity = singleEntity;

        GlideUtil.downloadBitmap(mContext, singleEntity.getImg_url(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Ignore results for an entity this holder is no longer bound to.
                if (boundEntity != singleEntity) {
                    return;
                }

                int width = resource.getWidth();
                int height = resource.getHeight();

                LogUtils.e("onResourceReady width " + width);
                LogUtils.e("onResourceReady height " + height);

                //计算该图片宽高
                int realWidth = screenWidth - 2 * PixelsUtil.dip2px(mContext,12);//左右各12dp
                // Example: a 1080 px screen where 12dp is 36 px gives realWidth 1008; a 750 x 300
                // bitmap then gets 300 * 1008 / 750 = 403 px, truncated by integer division.
                int realHeight = height * realWidth / width;

                LogUtils.e("onResourceReady realWidth " + realWidth);
                LogUtils.e("onResourceReady realHeight " + realHeight);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(realWidth, realHeight);

                iv_img.setLayoutParams(layoutParams);
                iv_img.setImageBitmap(resource);
            }
        });

        item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field when tapped, so the redirect always uses the most recently bound
                // entity.
                GoUtils.bannerRedirect((BaseActivity) mContext, singleEntity);
            }
        });
    }



}
