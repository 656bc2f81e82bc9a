/*
 * Feeds a RecyclerView with the items of one search section, shown as icons. The caller supplies
 * the section through setSection. Each row loads the item's logo through GlideUtil and shows a
 * video badge for redirect type "4". Item count and binding both read the same section list.
 */
package cn.alrano.m.v41;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.utils.GlideUtil;

/**
 *
 * section右侧横向列表item的Adapter
 *
 */

public class XhhBuySearchItemAdapter extends RecyclerView.Adapter<XhhBuySearchItemAdapter.ItemViewHolder> {

    private Context context;
    private XhhBuySearchSectionModel section;

    // 获取section数据源
    public XhhBuySearchSectionModel getSection() {
        return section;
    }

    // 设置section数据源
    public void setSection(XhhBuySearchSectionModel section) {
        // Setting the section does not by itself redraw rows that are already bound.
        this.section = section;
    }

    public XhhBuySearchItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.xhh_buysearch_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // The position indexes into the current section's list, so it must match the list
        // getItemCount reported.
        XhhBuySearchItemModel item = this.section.getList().get(position);
        //设置图标
        GlideUtil.loadNetImage(this.context, itemViewHolder.imageView, item.getLogo(), false, R.drawable.solid_white);

        // INVISIBLE keeps the badge's space, so icons line up whether or not the video badge is
        // shown.
        if (item.getRedirect_type().equals("4")) {
            //显示视频播放图标
            itemViewHolder.videoImageView.setVisibility(View.VISIBLE);
        } else {
            //隐藏视频播放图标
            itemViewHolder.videoImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null section gives an empty row so the adapter can be attached before data arrives.
        return this.section == null ? 0 : this.section.getList().size();
    }

    //ItemViewHolder对象持有器
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;//图标
        ImageView videoImageView;//视频播放图标

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            videoImageView = (ImageView) itemView.findViewById(R.id.buysearch_video);
        }
    }
}
