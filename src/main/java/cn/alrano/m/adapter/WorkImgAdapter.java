/*
 * Shows a vertical list of images from URL strings, each stretched to nearly the screen width.
 * Binding sizes the holder's ImageView, then loads the URL through Glide into a SimpleTarget kept
 * on the holder. That target's callbacks put the placeholder, error image or loaded drawable into
 * the view. Before each new load, the holder's previous target is cleared, so a recycled row does
 * not receive a late result from the URL it showed before.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class WorkImgAdapter extends RecyclerView.Adapter {
    private List<String> list = new ArrayList<String>();
    private Context context;

    public WorkImgAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    class WorkImgViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        /**
         * Holds the pending or finished Glide request for this holder; it is null until the first
         * bind.
         */
        SimpleTarget<Drawable> target;

        public WorkImgViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_syn);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkImgViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_workimg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WorkImgViewHolder workImgViewHolder = (WorkImgViewHolder) holder;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.jianjie_moren);//占位符
        options.error(R.drawable.jianjie_moren);//异常时加载的图片

        String str = list.get(position);
        // The screen width in pixels, minus what DisplayUtil.dip2px returns for 4, becomes the
        // fixed width of every image.
        int width = ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 4);
        ViewGroup.LayoutParams params = workImgViewHolder.imageView.getLayoutParams();
        params.width = width;
        // The height wraps the content, with the maximum set below capping a very tall image at
        // five times the width.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        workImgViewHolder.imageView.setLayoutParams(params);
        workImgViewHolder.imageView.setMaxWidth(width);
        workImgViewHolder.imageView.setMaxHeight(width * 5);


        // Cancels the earlier request before starting a new one, so the old callback cannot
        // overwrite this row's image.
        if (workImgViewHolder.target != null) {
            Glide.with(context).clear(workImgViewHolder.target);
        }
        // A custom target is used instead of into(imageView), so each drawable is set by hand in
        // the callbacks below.
        workImgViewHolder.target = Glide.with(context).asDrawable().load(str).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Shows the placeholder given in the options at once, replacing any image left
                // from a previous use of the holder.
                workImgViewHolder.imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                workImgViewHolder.imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                workImgViewHolder.imageView.setImageDrawable(resource);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
