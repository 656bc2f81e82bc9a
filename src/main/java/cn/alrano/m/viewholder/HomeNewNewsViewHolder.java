/*
 * Binds a home card holding a two-column news grid and a horizontal e-book row, both fed from the
 * bound NewNewsEntity. The constructor builds both adapters and their click handlers; updateUI
 * stores the entity, gives the parent layout an explicit height worked out from the news count,
 * and hands the two lists to the adapters. Clicks index into the entity's own lists, which are the
 * same lists given to the adapters.
 */
package cn.alrano.m.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.EBookAdapter;
import cn.alrano.m.adapter.NewNewsAdapter;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.EBookEntity;
import cn.alrano.m.model.NewNewsEntity;
import cn.alrano.m.model.NewsEntity;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PixelsUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.List;

public class HomeNewNewsViewHolder extends BaseViewHolder {
    private NewNewsEntity listEntity;

    private LinearLayout view;
    private RecyclerView recyclerView;
    private RecyclerView recyEbook;

    private NewNewsAdapter newNewsAdapter;
    private EBookAdapter eBookAdapter;

    public HomeNewNewsViewHolder(View itemView) {
        super(itemView);

        view = itemView.findViewById(R.id.item_parent);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        recyEbook = itemView.findViewById(R.id.recyEbook);

        newNewsAdapter = new NewNewsAdapter(R.layout.item_home_new_news_sub);
        eBookAdapter = new EBookAdapter(R.layout.item_ebook);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(newNewsAdapter);
        recyEbook.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyEbook.setAdapter(eBookAdapter);
        
        newNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                NewsEntity entity = listEntity.getNewsEntityList().get(i);
                GoUtils.skipActivity2(mContext, entity.getRedirect_type(), entity.getRedirect_content(), listEntity.getLocation());
            }
        });

        eBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                EBookEntity entity = listEntity.geteBookEntityList().get(i);
                GoUtils.skipActivity2(mContext, entity.getRedirect_type(), entity.getRedirect_content(), listEntity.getLocation());
            }
        });
    }

    @Override
    public void updateUI(final List<CommonViewEntity> dataList, final int position) {
        listEntity = (NewNewsEntity) dataList.get(position);
        // Each grid cell is half of the screen width left after 68dp; for example at 1080px wide,
        // if 68dp is 204px, (1080 - 204) / 2 = 438px.
        int itemWidth = (screenWidth - PixelsUtil.dip2px(mContext, 68)) / 2;
        int count = listEntity.getNewsEntityList().size();
        // Turns the item count into grid rows, rounding up: 5 items give 2 + 1 = 3 rows, and 0
        // items give 0.
        count = count / 2 + count % 2;

        // Logs only the rows-times-cell-width part, not the full height set below.
        XLog.d("recyclerViewHeight * count = " + (itemWidth * count));
        // Height is a fixed 140dp, plus one cell width and 56dp per row, plus 16dp per pair of
        // items; with the numbers above, 48px per 16dp and 5 items, 420 + (438 + 168) * 3 + 48 * 5
        // / 2 = 2358px.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                PixelsUtil.dip2px(mContext, 124 + 16) + (itemWidth + PixelsUtil.dip2px(mContext, 44+12)) * count + (PixelsUtil.dip2px(mContext, 16) * listEntity.getNewsEntityList().size() / 2));
        params1.setMargins(0, 0, 0, PixelsUtil.dip2px(mContext, 16));
        view.setLayoutParams(params1);

        newNewsAdapter.setNewData(listEntity.getNewsEntityList());
        eBookAdapter.setNewData(listEntity.geteBookEntityList());
    }
}
