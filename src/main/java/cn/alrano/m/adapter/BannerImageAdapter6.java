/*
 * Supplies banner pages of welfare goods; each page is a HomeNewWelfareGroup laid out as three
 * fixed cells. The holder gathers each cell's image, price, name and label views into parallel
 * lists in cell order. onBindView walks the cells, filling one cell per child and hiding the cells
 * left over. Every cell's click goes to the same destination, taken from the HomeNewWelfareEntity
 * passed to the constructor, not from the tapped child.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.HomeNewWelfareChild;
import cn.alrano.m.model.HomeNewWelfareEntity;
import cn.alrano.m.model.HomeNewWelfareGroup;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;

import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 banner - 福利商品，每页3项
 */
public class BannerImageAdapter6 extends BannerAdapter<HomeNewWelfareGroup, BannerImageAdapter6.BannerViewHolder> {

    /**
     * Shared by every page and cell. Its id, redirect type, redirect content and location drive
     * each click, whatever child was tapped.
     */
    private HomeNewWelfareEntity newWelfare;

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_welfare_group, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    public BannerImageAdapter6(List<HomeNewWelfareGroup> mDataList, HomeNewWelfareEntity newWelfare) {
        super(mDataList);
        this.newWelfare = newWelfare;
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeNewWelfareGroup data, int position, int size) {
        List<HomeNewWelfareChild> childList = data.getChildList();
        // Loops over the three cells, not over the children, so any child past the third is not
        // shown. For example, two children fill cells 0 and 1 and make cell 2 INVISIBLE, so it
        // still takes up its space.
        for (int i = 0; i < holder.childList.size(); i++) {
            if (i < childList.size()) {
                // Visibility is set again for filled cells because a reused page may have hidden
                // them before.
                holder.childList.get(i).setVisibility(View.VISIBLE);
                holder.showChild(i, childList.get(i));
            } else {
                holder.childList.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    final class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * These four lists share one index: entry i of each belongs to cell i, added by addChilds
         * in the order child_1, child_2, child_3.
         */
        public List<View> childList = new ArrayList<>();
        private List<ImageView> imgList = new ArrayList<>();
        private List<TextView> priceList = new ArrayList<>();
        private List<TextView> nameList = new ArrayList<>();
        private List<TextView> labelList = new ArrayList<>();
        private String moneySymbol;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // Read once per holder and put in front of every price.
            moneySymbol = view.getContext().getResources().getString(R.string.moneySymbol);
            addChilds(view.findViewById(R.id.child_1));
            addChilds(view.findViewById(R.id.child_2));
            addChilds(view.findViewById(R.id.child_3));
        }

        /**
         * Must be called in cell order, since showChild and onBindView find a cell's views by its
         * position in the lists.
         */
        private void addChilds(View child) {
            childList.add(child);
            imgList.add((ImageView) child.findViewById(R.id.iv_img));
            priceList.add((TextView) child.findViewById(R.id.tv_price));
            nameList.add((TextView) child.findViewById(R.id.tv_name));
            labelList.add((TextView) child.findViewById(R.id.tv_label));
        }

        public void showChild(int i, HomeNewWelfareChild item) {
            View view = childList.get(i);
            ImageView iv_img = imgList.get(i);
            TextView tv_price = priceList.get(i);
            TextView tv_name = nameList.get(i);
            TextView tv_label = labelList.get(i);

            Context context = itemView.getContext();
            GlideUtil.loadNetImage(context, iv_img, item.getImg(), false, R.drawable.solid_00ffffff);
            // For example, a price of 9.9 shows as the money symbol followed by 9.9.
            tv_price.setText(moneySymbol + item.getPrice());
            tv_name.setText(item.getTitle());
            tv_label.setText(item.getLabel());
            // The listener is replaced on each bind. Before navigating, it writes the entity's id
            // into its location as desId, so skipActivity receives that location with the id set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newWelfare.getLocation().setDesId(newWelfare.getId());
                    GoUtils.skipActivity(context, newWelfare.getRedirect_type(),
                            newWelfare.getRedirect_content(), newWelfare.getLocation());
                }
            });
        }
    }
}
