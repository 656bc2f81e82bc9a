/*
 * Lists e-book entries as rows inflated into a vertical container, one row per child of the bound
 * entity. updateUI clears the container, then inflates and fills a row for each child through
 * showBookItem. Each row shows a cover, a VIP tag, a title and a short title, and opens the
 * child's redirect on tap.
 */
package cn.alrano.m.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeBookChild;
import cn.alrano.m.model.HomeBookEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;

import java.util.List;

/**
 * 自定义-电子书
 */
public class HomeBookViewHolder extends BaseViewHolder {

    private View item_parent;
    private HomeBookEntity bookEntity;
    private LinearLayout ll_container;
    private LayoutInflater inflater;

    public HomeBookViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        ll_container = itemView.findViewById(R.id.ll_container);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void updateUI(List<CommonViewEntity> mEntity, int position) {

        bookEntity = (HomeBookEntity) mEntity.get(position);
        List<HomeBookChild> itemList = bookEntity.getItemList();

        // Clearing first keeps a recycled holder from appending rows to those of its previous
        // bind; a null item list leaves the container empty.
        ll_container.removeAllViews();

        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                // Inflated with a null root, so the row's own root layout attributes are not
                // applied and addView gives it default parameters.
                View view = inflater.inflate(R.layout.item_home_book_child, null);
                ll_container.addView(view);
                showBookItem(view, itemList.get(i));
            }
        }
    }

    private void showBookItem(View view, HomeBookChild child) {

        ImageView iv_img = view.findViewById(R.id.iv_img);
        TextView tv_vip = view.findViewById(R.id.tv_vip);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_desc = view.findViewById(R.id.tv_desc);

        GlideUtil.loadNetImage(mContext, iv_img, child.getImg(), false, R.drawable.solid_white);

        // The tag is hidden with GONE, so a non-VIP row leaves no gap where the tag would sit.
        if (child.getMember_series_status()) {
            tv_vip.setVisibility(View.VISIBLE);
        } else {
            tv_vip.setVisibility(View.GONE);
        }
        tv_name.setText(child.getTitle());
        tv_desc.setText(child.getShort_title());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes this child's id into the entity's shared location object before
                // navigating, so that object holds the id of the last tapped child.
                bookEntity.getLocation().setDesId(child.getId());
                GoUtils.skipActivity2(mContext, child.getRedirect_type(), child.getRedirect_content(), bookEntity.getLocation());
            }
        });

    }

}
