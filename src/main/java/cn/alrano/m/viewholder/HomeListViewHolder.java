/*
 * Binds a home list row: cover image, optional VIP badge, a title drawn by TitleImageHelper, the
 * short title as description, and a horizontal strip of tags parsed from a comma-separated label.
 * After the title is laid out, a one-shot pre-draw check limits the description to one line when
 * the title takes two lines, and to two lines otherwise. The row tap writes the entity id into its
 * location and navigates through GoUtils.skipActivity2.
 */
package cn.alrano.m.viewholder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeListEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.v50.HomeTagListAdapter;
import cn.alrano.m.viewhelper.TitleImageHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeListViewHolder extends BaseViewHolder {

    private View item_parent;
    private View rl_bg;
    private ImageView iv_img;
    private TextView tv_vip;

    private View layout_title_image;
    private TextView tv_title;
    private TextView tv_desc;

    private TitleImageHelper titleImageHelper;
    private RecyclerView tagListView;
    private HomeTagListAdapter tagListAdapter;

    private int dp_12;
    private int dp_5;

    public HomeListViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        rl_bg = itemView.findViewById(R.id.rl_bg);
        iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
        tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
        layout_title_image = itemView.findViewById(R.id.layout_title_image);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        tagListView = (RecyclerView) itemView.findViewById(R.id.rv_tag_list);

        // The tag strip keeps one adapter for the holder's life; each bind only swaps its titles
        // and notifies it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagListView.setLayoutManager(layoutManager);
        tagListAdapter = new HomeTagListAdapter(mContext);
        tagListView.setAdapter(tagListAdapter);

        dp_12 = PixelsUtil.dip2px(mContext, 12);
        dp_5 = PixelsUtil.dip2px(mContext, 5);

        titleImageHelper = new TitleImageHelper(layout_title_image, dp_5, 16);
        // Looked up inside layout_title_image, the layout the helper draws into, so its line count
        // reflects the helper's output.
        tv_title = (TextView) layout_title_image.findViewById(R.id.tv_title);
    }

    @Override
    public void updateUI(List<CommonViewEntity> datas, int pos) {
        final HomeListEntity listEntity = (HomeListEntity) datas.get(pos);

        GlideUtil.loadNetImage(mContext, iv_img, listEntity.getImg(), false, R.drawable.solid_white);

        if (listEntity.getMember_series_status()) {
            tv_vip.setVisibility(View.VISIBLE);
        } else {
            tv_vip.setVisibility(View.GONE);
        }

        String title = listEntity.getTitle();

        String angle = listEntity.getAngle();
        String angle_width = listEntity.getAngle_width();
        titleImageHelper.showTitleImage(title, angle, angle_width);

        tv_desc.setText(listEntity.getShort_title());

        showTagViewForLabel(listEntity.getLabel());

        // The last element of a group gets rounded bottom corners and bottom padding; both are
        // reset otherwise because the holder is reused.
        if (listEntity.isEndEle()) {
            rl_bg.setBackgroundResource(R.drawable.solid_white_corners_bl12br12);
            item_parent.setPadding(dp_12, 0, dp_12, dp_12);
        } else {
            rl_bg.setBackgroundResource(R.drawable.solid_white);
            item_parent.setPadding(dp_12, 0, dp_12, 0);
        }

        // 标题占两行时，描述只显示一行
        tv_title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tv_title.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tv_title.getLineCount() == 2) {
                    tv_desc.setMaxLines(1);
                } else {
                    tv_desc.setMaxLines(2);
                }
                // Returning false cancels this drawing pass, so the frame is redrawn with the new
                // maxLines instead of showing the old limit for one frame.
                return false;
            }
        });

        item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listEntity.getHomeLocation().setDesId(listEntity.getId());
                GoUtils.skipActivity2(mContext, listEntity.getRedirect_type(), listEntity.getRedirect_content(), listEntity.getHomeLocation());
            }
        });
    }

    private void showTagViewForLabel(String label) {
        // A null or empty label clears the tags by passing null to the adapter, so a reused holder
        // shows no stale tags.
        if (label == null || label.isEmpty()) {
            tagListAdapter.setTitles(null);
            tagListAdapter.notifyDataSetChanged();
            return;
        }

        // String.split drops trailing empty strings but keeps inner ones: "a,b," gives [a, b]
        // while "a,,b" gives [a, , b].
        String[] labels = label.split(",");
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            titles.add(labels[i]);
        }
        tagListAdapter.setTitles(titles);
        tagListAdapter.notifyDataSetChanged();
    }
}
