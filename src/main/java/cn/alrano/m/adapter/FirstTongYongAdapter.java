/*
 * Binds Location4Bean entries into uniform cards, each with a cover image, a title, a short intro,
 * a comment line and a price. The title's size is measured only after its first global layout,
 * when its width is known. If the entry has an angle URL, Glide loads that image and inserts it
 * before the title as a CenterAlignImageSpan, and the combined width then limits the intro to one
 * or two lines. Each entry can also show a vadio icon and a comment color of its own. A tap first
 * reports the entry through GoUtils.postOnclick and then navigates with GoUtils.skipActivity2.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.viewutil.CenterAlignImageSpan;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class FirstTongYongAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FirstPagerModuleBean.Location4Bean> typeListBeans = new ArrayList<>();
    private BaseActivity baseActivity;


    public FirstTongYongAdapter(Context context, List<FirstPagerModuleBean.Location4Bean> typeListBeans, BaseActivity baseActivity) {
        this.context = context;
        this.typeListBeans = typeListBeans;
        this.baseActivity = baseActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every position reports type 1, so this is the path for all holders.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classify2, parent, false);
            return new TongYongViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TongYongViewHolder) {
            // Records the bound position so the later image callback can tell whether this holder
            // still shows the same row.
            holder.itemView.setTag(position);
            final TongYongViewHolder tongYongViewHolder = (TongYongViewHolder) holder;
            tongYongViewHolder.v_bottom_gone.setVisibility(View.GONE);
            final FirstPagerModuleBean.Location4Bean location4Bean = typeListBeans.get(position);
            final String title = location4Bean.getTitle();
            String intro = location4Bean.getShort_title();
            final TextPaint mTextPaint = tongYongViewHolder.title.getPaint();
            // The paint is given the view's text size so that measureText below agrees with the
            // rendered title.
            mTextPaint.setTextSize(tongYongViewHolder.title.getTextSize());

            // Width-dependent work waits for layout because getWidth is 0 before it; removing the
            // listener on entry keeps it to one run per bind.
            tongYongViewHolder.title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tongYongViewHolder.title.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (!TextUtils.isEmpty(location4Bean.getAngle())) {
                        tongYongViewHolder.title.setText(title);
                        Glide.with(context).asDrawable().load(location4Bean.getAngle()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // A holder recycled to another position during the download has a
                                // different tag, so the drawable is ignored rather than drawn into
                                // an unrelated title.
                                if (!Integer.valueOf(position).equals(tongYongViewHolder.itemView.getTag())) {
                                    return;
                                }
                                // The height is whatever dip2px returns for 16, and the width is
                                // scaled in proportion with integer math: for a 60x30 image and a
                                // height of 48, the right edge is 60*48/30 = 96.
                                resource.setBounds(3, 0, resource.getIntrinsicWidth() * DisplayUtil.dip2px(context, 16f) / resource.getIntrinsicHeight(), DisplayUtil.dip2px(context, 16f));

                                CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(resource);
                                // The image span takes the first space; the second stays as a gap
                                // before the appended title.
                                SpannableString spannableString = new SpannableString("  ");
                                spannableString.setSpan(centerAlignImageSpan, 0, 1, 1);
                                tongYongViewHolder.title.setText(spannableString);
                                tongYongViewHolder.title.append(title);

                                float aFloat = mTextPaint.measureText(title);
                                // Title width plus scaled image width against the view width: 250
                                // + 96 = 346 fits in a 400 px view, so the intro may use two
                                // lines; in a 320 px view it would be held to one.
                                if (aFloat + resource.getIntrinsicWidth() * DisplayUtil.dip2px(context, 16f) / resource.getIntrinsicHeight() > tongYongViewHolder.title.getWidth()) {
                                    tongYongViewHolder.tvSynopsis.setMaxLines(1);
                                } else {
                                    tongYongViewHolder.tvSynopsis.setMaxLines(2);
                                }
                            }
                        });
                    } else {
                        tongYongViewHolder.ivNew.setVisibility(View.GONE);
                        tongYongViewHolder.title.setText(title);
                        Log.e("drawable", mTextPaint.measureText(title) + " " + tongYongViewHolder.title.getWidth());
                        float aFloat = mTextPaint.measureText(title);
                        // With no image, only the title's own width is compared, for example 420
                        // px against a 400 px view, which holds the intro to one line.
                        if (aFloat > tongYongViewHolder.title.getWidth()) {
                            tongYongViewHolder.tvSynopsis.setMaxLines(1);

                        } else {
                            tongYongViewHolder.tvSynopsis.setMaxLines(2);


                        }
                    }
                    // Set right after the branch, so with an image the intro text appears before
                    // the download ends and its line limit changes afterward.
                    tongYongViewHolder.tvSynopsis.setText(intro);
                }
            });
            // Putting the constant first means a null type simply hides the icon instead of
            // failing.
            if ("2".equals(typeListBeans.get(position).getType())) {
                tongYongViewHolder.vadio.setVisibility(View.VISIBLE);
            } else {
                tongYongViewHolder.vadio.setVisibility(View.GONE);
            }
            // An empty or null color string uses the black1 resource; any other value goes to
            // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
            if (!TextUtils.isEmpty(typeListBeans.get(position).getColor())) {
                tongYongViewHolder.lessonNum.setTextColor(Color.parseColor(typeListBeans.get(position).getColor()));
            }  else {
                tongYongViewHolder.lessonNum.setTextColor(context.getResources().getColor(R.color.black1));
            }

            tongYongViewHolder.lessonNum.setText(typeListBeans.get(position).getComment());
            tongYongViewHolder.price.setText(typeListBeans.get(position).getPrice());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            // The bg_noicon drawable shows while the image loads and also if the load fails.
            Glide.with(context).load(typeListBeans.get(position).getImg()).apply(options).into(tongYongViewHolder.ivCvImgActivity);
            tongYongViewHolder.cv_new.setVisibility(View.GONE);

            tongYongViewHolder.item_touch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap reports the entry's album id and id before navigating, both read at
                    // tap time from the position captured at bind.
                    GoUtils.postOnclick(context,typeListBeans.get(position).getAlbum_id(),typeListBeans.get(position).getId());
                    GoUtils.skipActivity2(context, typeListBeans.get(position).getRedirect_type(), typeListBeans.get(position).getRedirect_content());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return typeListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {

        return 1;
    }

    class TongYongViewHolder extends RecyclerView.ViewHolder {

        TextView title, tvSynopsis, lessonNum, price;
        CardView cvImgActivity, cv_new;
        ImageView ivNew, vadio, ivCvImgActivity;
        LinearLayout item_touch;
        View v_bottom_gone;

        public TongYongViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            tvSynopsis = itemView.findViewById(R.id.tv_synopsis);


            lessonNum = itemView.findViewById(R.id.lesson_num);
            price = itemView.findViewById(R.id.price);
            cvImgActivity = itemView.findViewById(R.id.cv_img_activity);
            cv_new = itemView.findViewById(R.id.cv_new);
            ivNew = itemView.findViewById(R.id.iv_new);
            vadio = itemView.findViewById(R.id.vadio);
            ivCvImgActivity = itemView.findViewById(R.id.iv_cv_img_activity);
            item_touch = itemView.findViewById(R.id.item_touch);
            v_bottom_gone = itemView.findViewById(R.id.v_bottom_gone);
        }
    }
}
