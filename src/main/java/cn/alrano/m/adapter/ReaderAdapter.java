/*
 * Fills a RecyclerView grid with Img34Bean entries. Each cell loads an image and a title, shows a
 * corner label image only when the entry has one, and hands a tap to GoUtils.bannerRedirect with
 * the tapped entry. The item count is the size of the list passed to the constructor, which
 * replaces the initial empty list.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ReaderAdapter extends RecyclerView.Adapter<ReaderAdapter.TongShiClassilyViewHolder> {
    private List<FirstPagerModuleBean.Location5Bean.Img34Bean> location_5 = new ArrayList<>();
    private Context context; //上下文

    public ReaderAdapter(Context context, List<FirstPagerModuleBean.Location5Bean.Img34Bean> location_5) {
        this.context = context;
        this.location_5 = location_5;
    }

    @Override
    public TongShiClassilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gride_reader, null);
        TongShiClassilyViewHolder holder = new TongShiClassilyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TongShiClassilyViewHolder holder, final int position) {
        //加载logo
        RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
        // Both images use bg_noicon as the placeholder and as the fallback when a load fails.
        Glide.with(context).load(location_5.get(position).getImg()).apply(options).into(holder.iv_cv_img_activity);
        holder.tv_title.setText(location_5.get(position).getTitle());
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the label;
        // otherwise the angle value is loaded as an image into it.
        if (!TextUtils.isEmpty(location_5.get(position).getAngle())){
            holder.iv_label.setVisibility(View.VISIBLE);
            Glide.with(context).load(location_5.get(position).getAngle()).apply(options).into(holder.iv_label);
        }else {
            holder.iv_label.setVisibility(View.GONE);
        }
        // The click casts context to BaseActivity, so this adapter must be built with a
        // BaseActivity, or a tap throws ClassCastException.
        holder.audiobook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击跳转
                GoUtils.bannerRedirect((BaseActivity) context, location_5.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return location_5.size();
    }

    /**
     * Finds its four views once when created, so binding only assigns content.
     */
    class TongShiClassilyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;//标题

        ImageView iv_cv_img_activity, iv_label; //logo

        LinearLayout audiobook;

        public TongShiClassilyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_cv_img_activity = itemView.findViewById(R.id.iv_cv_img_activity);
            audiobook= itemView.findViewById(R.id.audiobook);
            iv_label= itemView.findViewById(R.id.iv_label);
        }
    }

}
