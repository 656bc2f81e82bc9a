/*
 * Binds a list row showing a two-column grid of entries from a HomeTodayFindMulti. updateUI sizes
 * the row's parent from the screen width and the entry count. With four or fewer entries the
 * adapter gets the whole list; with more it gets one page of four, chosen by clickHuanIndex. That
 * index advances on every bind and wraps, so each rebind of the row shows the next page.
 */
package cn.alrano.m.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.NewFindTodayAdapter;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeTodayFindEntity;
import cn.alrano.m.model.HomeTodayFindMulti;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PixelsUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeTodayFindViewHolder extends BaseViewHolder {

    /**
     * Pages of four entries, keyed by page number from 0; cleared and rebuilt on every bind with
     * more than four entries.
     */
    HashMap<Integer , ArrayList<HomeTodayFindEntity>> dataMap = new HashMap<>();

    private LinearLayout view;
    private RecyclerView recyclerView;
    private NewFindTodayAdapter newFindTodayAdapter;
    private HomeTodayFindMulti listEntity;
    /**
     * Page to show on the next bind; it lives in the holder, so it carries over from one bind to
     * the next.
     */
    private int clickHuanIndex = 0;

    public HomeTodayFindViewHolder(View itemView) {
        super(itemView);

        view = itemView.findViewById(R.id.item_parent);
        recyclerView = itemView.findViewById(R.id.recyclerView);

        newFindTodayAdapter
                = new NewFindTodayAdapter(R.layout.item_home_today_find_sub);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(newFindTodayAdapter);

        newFindTodayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                HomeTodayFindEntity data = (HomeTodayFindEntity) baseQuickAdapter.getItem(position);

                // listEntity is read when the cell is tapped, so the location passed is that of
                // the row bound most recently.
                GoUtils.skipActivity2(mContext, data.getRedirect_type(), data.getRedirect_content(),listEntity.getLocation());

            }
        });
    }

    @Override
    public void updateUI(List<CommonViewEntity> list, int position) {
        listEntity = (HomeTodayFindMulti) list.get(position);
        XLog.d("updateUI HomeTodayFindViewHolder --> "+position + "  "+listEntity.getHomeTodayFindEntityList());


        int itemWidth ;


        // Cell size is half the screen width less 68dp, then two thirds of that: with 1080px and
        // 68dp as 204px, (1080 - 204) / 2 = 438, and 438 * 2 / 3 = 292.
        itemWidth = (screenWidth - (PixelsUtil.dip2px(mContext, 68))) / 2;
        itemWidth = itemWidth*2/3;

        /**
         * 给 itemParent 赋值高度
         */

        int size = listEntity.getHomeTodayFindEntityList().size();

        if(size > 4){
            // Two rows of cells plus two 16dp gaps and 4dp; with 292px cells, 16dp as 48px and 4dp
            // as 12px: 584 + 96 + 12 = 692.
            LinearLayout.LayoutParams params
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    2*itemWidth+PixelsUtil.dip2px(mContext, 16)*2+ PixelsUtil.dip2px(mContext, 1*4));
            params.setMargins(0, 0, 0, PixelsUtil.dip2px(mContext, 16));
            view.setLayoutParams(params);


            //item数量超过4个，每页渲染4个，循环指点
            dataMap.clear();
            // If the entry count shrank so that the stored page no longer exists, start again from
            // page 0.
            if (clickHuanIndex >= size/4) {
                clickHuanIndex = 0;
            }
            // Only full groups of four become pages: with 10 entries size/4 is 2, giving entries
            // 0-3 and 4-7.
            for (int i = 0 ; i < size/4;i++){
                ArrayList<HomeTodayFindEntity> mList = new ArrayList<>();
                for (int j=i*4;j<(i+1)*4;j++){

                    mList.add(listEntity.getHomeTodayFindEntityList().get(j));
                }
                dataMap.put(i,mList);

            }
             newFindTodayAdapter.setNewData(dataMap.get(clickHuanIndex));

             // Advance for the next bind, wrapping after the last page; with two pages the index
             // runs 0, 1, 0.
             if(clickHuanIndex<size/4-1){
                 clickHuanIndex++; 
             }else if (clickHuanIndex==size/4-1){
                 clickHuanIndex = 0;
             }



        }else {  //集合大小不超过4


            // Rows are size/2 rounded up, and the gap term multiplies before halving. With the
            // figures above, 3 entries give 2 * 292 + 48 * 3 / 2 + 12 = 668; 0 entries leave only
            // 12px.
            int RecyclerViewHHHHHHHHHH
                    = (size/2 + size%2)*itemWidth+ PixelsUtil.dip2px(mContext, 16)*size/2
                    +PixelsUtil.dip2px(mContext, 1*4);

            LinearLayout.LayoutParams params
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    RecyclerViewHHHHHHHHHH);
            params.setMargins(0, 0, 0, PixelsUtil.dip2px(mContext, 16));
            view.setLayoutParams(params);

            newFindTodayAdapter.setNewData(listEntity.getHomeTodayFindEntityList());
        }




    }
}
