/*
 * Binds a home-page card whose vertical list switches between two age-group lists through a
 * two-tab bar, plus an optional more link. The constructor wires the tab, item and more-link
 * listeners once per holder; updateUI then stores the bound entity, rebuilds the two tabs and
 * picks the list to show. Every listener reads listEntity at event time, so updateUI must run
 * before any tap. The chosen tab lives in the static MyApplication.NEWS_AGE_CLICK_INDEX: a tab tap
 * writes it and each later bind restores it, so the choice carries across rebinds and across
 * holders.
 */
package cn.alrano.m.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.New475Adapter;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeNew475Entity;
import cn.alrano.m.model.News475Entity;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class HomeNew475ViewHolder extends BaseViewHolder {
    private CommonTabLayout tabLayout;
    private LinearLayout layout_more;

    private HomeNew475Entity listEntity;
    private ArrayList<CustomTabEntity> tabEntityArrayList;

    private LinearLayout view;
    private RecyclerView recyclerView;

    private New475Adapter new475Adapter;

    public HomeNew475ViewHolder(View itemView) {
        super(itemView);

        XLog.d("my pos HomeNew475ViewHolder");

        view = itemView.findViewById(R.id.item_parent);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        tabLayout = itemView.findViewById(R.id.tabLayout);
        // Tab 0 feeds the juvenile list and any other index feeds the children list, each with its
        // own indicator color; updateUI makes the same choice so a bind and a tap show the same
        // state.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position);
                if (position == 0) {
                    new475Adapter.setNewData(listEntity.getList_juvenile());
                    ToastUtils.show(mContext, "切换至少年版");
                    tabLayout.setIndicatorColor(Color.parseColor("#665BFF"));
                } else {
                    new475Adapter.setNewData(listEntity.getList_children());
                    ToastUtils.show(mContext, "切换至儿童版");
                    tabLayout.setIndicatorColor(Color.parseColor("#FF9926"));
                }

                XLog.d("my pos is " + (getLayoutPosition() - 1));
                // Written after the list swap so the next updateUI, on this or any other holder of
                // this card, reopens the same tab.
                MyApplication.NEWS_AGE_CLICK_INDEX = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        new475Adapter = new New475Adapter(R.layout.item_home_new_sub_475_v2);
        new475Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                News475Entity entity;
                // Position i indexes whichever list the current tab put into the adapter, so this
                // branch must stay in step with the tab-to-list mapping in the tab listener and in
                // updateUI.
                if (tabLayout.getCurrentTab() == 0) {
                    entity = listEntity.getList_juvenile().get(i);
                } else {
                    entity = listEntity.getList_children().get(i);
                }
                GoUtils.skipActivity2(mContext, entity.getRedirect_type(), entity.getRedirect_content(), listEntity.getLocation());
            }
        });
        recyclerView.setAdapter(new475Adapter);

        layout_more = itemView.findViewById(R.id.layout_more);
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoUtils.moreRedirect(mContext, listEntity.getLocation());
            }
        });
    }

    @Override
    public void updateUI(final List<CommonViewEntity> dataList, final int position) {
        XLog.d("my pos is updateUI " + position);
        listEntity = (HomeNew475Entity) dataList.get(position);

        // The tab list is created once per holder and cleared on every bind, so after each bind it
        // holds exactly the two tabs built below.
        if (tabEntityArrayList == null) {
            tabEntityArrayList = new ArrayList<>();
        }
        tabEntityArrayList.clear();
        tabEntityArrayList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                // Reads listEntity when called, not when the tab is built, and falls back to the
                // fixed label if the entity, its location or that location's title is missing or
                // empty.
                return listEntity != null && listEntity.getLocation() != null && !TextUtils.isEmpty(listEntity.getLocation().getTitleShaoNian()) ? listEntity.getLocation().getTitleShaoNian() : "少年版 | 9岁+";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.drawable.icon_big_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.icon_big_def;
            }
        });
        tabEntityArrayList.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return listEntity != null && listEntity.getLocation() != null && !TextUtils.isEmpty(listEntity.getLocation().getTitleErTong()) ? listEntity.getLocation().getTitleErTong() : "儿童版 | 5-8岁";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.drawable.icon_child_select;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.icon_child_def;
            }
        });
        // setTabData must come first, since getTitleView(0) and getTitleView(1) below expect both
        // tabs to exist already.
        tabLayout.setTabData(tabEntityArrayList);
        tabLayout.getTitleView(0).setGravity(Gravity.CENTER);
        tabLayout.getTitleView(1).setGravity(Gravity.CENTER);
        // Restores the last tab chosen anywhere; any value other than 0 shows the children list
        // below.
        tabLayout.setCurrentTab(MyApplication.NEWS_AGE_CLICK_INDEX);

        if (MyApplication.NEWS_AGE_CLICK_INDEX == 0) {
            new475Adapter.setNewData(listEntity.getList_juvenile());
            tabLayout.setIndicatorColor(Color.parseColor("#665BFF"));
        } else {
            new475Adapter.setNewData(listEntity.getList_children());
            tabLayout.setIndicatorColor(Color.parseColor("#FF9926"));
        }

        // The more link is shown or hidden on every bind, so a recycled holder never keeps the
        // previous card's visibility.
        if (GoUtils.hasMore(((HomeNew475Entity) dataList.get(position)).getLocation())) {
            layout_more.setVisibility(View.VISIBLE);
        } else {
            layout_more.setVisibility(View.GONE);
        }
    }

}
