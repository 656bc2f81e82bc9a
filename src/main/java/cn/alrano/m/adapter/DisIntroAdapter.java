/*
 * Shows an album header's coupon tags in a nested RecyclerView, one tag name per row. Each tag
 * passes its click on to the view that directly contains the given recyclerView. Tapping a tag
 * therefore does whatever tapping the surrounding header does, instead of being absorbed by the
 * tag's TextView.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.SpecialBean;

import java.util.List;

/**
 * 专辑头部的优惠标签：一行标签，点一个标签等于点标签条所在的那一栏
 */
public class DisIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SpecialBean.CouponsBean> coupons;
    private RecyclerView recyclerView;

    public DisIntroAdapter(Context context, List<SpecialBean.CouponsBean> coupons, RecyclerView recyclerView) {
        this.context = context;
        this.coupons = coupons;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dis_intro, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder h = (TagViewHolder) holder;
        h.tvTag.setText(coupons.get(position).getTag_name());
        h.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getParent can be null before attachment or a ViewParent that is not a View. In
                // either case the click does nothing. Otherwise performClick runs the parent's own
                // OnClickListener.
                if (recyclerView.getParent() instanceof View) {
                    ((View) recyclerView.getParent()).performClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null coupons list gives an empty tag row.
        return coupons == null ? 0 : coupons.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        TagViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_dis_tag);
        }
    }
}
