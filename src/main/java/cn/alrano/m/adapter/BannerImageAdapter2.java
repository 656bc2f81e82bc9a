/*
 * Supplies banner pages that each show one network image from a BannerItemEntity. onCreateHolder
 * inflates a page sized to fill the banner, and the holder finds its image view once. onBindView
 * then loads the entry's image into that view through GlideUtil, passing the solid_00ffffff
 * drawable along.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.BannerItemEntity;
import cn.alrano.m.utils.GlideUtil;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * banner 图片
 */
public class BannerImageAdapter2 extends BannerAdapter<BannerItemEntity, BannerImageAdapter2.BannerViewHolder> {

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated without a parent, so the layout params are set by hand to fill the
        // banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_multi_child, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    public BannerImageAdapter2(List<BannerItemEntity> mDataList) {
        super(mDataList);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerItemEntity data, int position, int size) {
        // The context comes from the image view, so the adapter keeps no context of its own.
        Context context = holder.iv_img.getContext();
        GlideUtil.loadNetImage(context, holder.iv_img, data.getImg(), false, R.drawable.solid_00ffffff);
    }

    final class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;

        public BannerViewHolder(@NonNull View child) {
            super(child);
            iv_img = (ImageView) child.findViewById(R.id.iv_img);
        }
    }
}
