/*
 * Maps each integer view type of a multi-type RecyclerView list to the view holder and layout that
 * render it: home page sections, daily picks, book lists, the header and load-more rows, and the
 * xhh_buysearch rows. This subclass only creates holders; the inflater and mContext it uses come
 * from CommonAdapter, which also receives the entities. The caller-built header layout is wrapped
 * as is for the header type, and the fragment goes both to the superclass and to the multi-banner
 * holder.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.v41.XhhBuySearchFooterViewHolder;
import cn.alrano.m.v41.XhhBuySearchHeaderViewHolder;
import cn.alrano.m.v41.XhhBuySearchItemViewHolder;
import cn.alrano.m.viewholder.BookListViewHolder;
import cn.alrano.m.viewholder.DailySiftItemViewHolder;
import cn.alrano.m.viewholder.DailySiftTopViewHolder;
import cn.alrano.m.viewholder.DefaultViewHolder;
import cn.alrano.m.viewholder.HeaderViewHolder;
import cn.alrano.m.viewholder.HomeActivityViewHolder;
import cn.alrano.m.viewholder.HomeBannerMultiViewHolder;
import cn.alrano.m.viewholder.HomeBannerSingle2ViewHolder;
import cn.alrano.m.viewholder.HomeBannerSingleViewHolder;
import cn.alrano.m.viewholder.HomeBookViewHolder;
import cn.alrano.m.viewholder.HomeCategoryGroupViewHolder;
import cn.alrano.m.viewholder.HomeCategoryViewHolder;
import cn.alrano.m.viewholder.HomeDailyLessonViewHolder;
import cn.alrano.m.viewholder.HomeDailySiftViewHolder;
import cn.alrano.m.viewholder.HomeDailyUpdateViewHolder;
import cn.alrano.m.viewholder.HomeLimitTimeViewHolder;
import cn.alrano.m.viewholder.HomeListViewHolder;
import cn.alrano.m.viewholder.HomeNew475ViewHolder;
import cn.alrano.m.viewholder.HomeNewNewsViewHolder;
import cn.alrano.m.viewholder.HomeNewWelfareViewHolder;
import cn.alrano.m.viewholder.HomeRankingViewHolder;
import cn.alrano.m.viewholder.HomeTitleViewHolder;
import cn.alrano.m.viewholder.HomeTodayFindViewHolder;
import cn.alrano.m.viewholder.MoreViewHolder;

import java.util.List;

public class CommonRecycleAdapter extends CommonAdapter {

    /**
     * The caller must build this header fully, since type 4369 wraps this exact instance instead
     * of inflating any layout.
     */
    private LinearLayout mHeaderLayout;
    /**
     * Kept here, as well as passed to super, because the type 1 multi-banner holder needs it.
     */
    private Fragment mFragment;

    /**
     * The header is stored but not touched here; it is only used when a row of type 4369 is
     * created.
     */
    public CommonRecycleAdapter(Context mContext, Fragment mFragment, LinearLayout mHeaderLayout, List<CommonViewEntity> entities) {
        super(mContext, mFragment, entities);
        this.mHeaderLayout = mHeaderLayout;
        this.mFragment = mFragment;
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case pairs one type value with one layout and holder; case order has no effect, so
        // a new section only needs a value not already used here.
        switch (viewType){
            case 1:
                // Only this holder receives the fragment.
                return new HomeBannerMultiViewHolder(inflater.inflate(R.layout.item_home_banner_multi, null),mFragment);

            case 2:
                return new HomeBannerSingleViewHolder(inflater.inflate(R.layout.item_home_banner_single, null));

            case 3:
                return new HomeBannerSingle2ViewHolder(inflater.inflate(R.layout.item_home_banner_single2, null));

            case 4:
                return new HomeCategoryViewHolder(inflater.inflate(R.layout.item_home_category, null));

            // Type 4370 is the load-more row built from layout_more.
            case 4370:
                return new MoreViewHolder(inflater.inflate(R.layout.layout_more,null));

            // The same LinearLayout instance is reused, and a view can have only one parent, so it
            // serves as a single header row.
            case 4369:
                return new HeaderViewHolder(mHeaderLayout);

            case 13:
                return new HomeNewWelfareViewHolder(inflater.inflate(R.layout.item_home_new_welfare, null));

            case 14:
                return new HomeDailyLessonViewHolder(inflater.inflate(R.layout.item_home_daily_lesson, null));

            case 15:
                return new HomeDailyUpdateViewHolder(inflater.inflate(R.layout.item_home_daily_update, null));

            case 11:
                return new HomeActivityViewHolder(inflater.inflate(R.layout.item_home_activity, null));

            case 12:
                return new HomeTitleViewHolder(inflater.inflate(R.layout.item_home_title, null));

            case 8:
                return new HomeRankingViewHolder(inflater.inflate(R.layout.item_home_ranking, null));

            case 9:
                return new HomeListViewHolder(inflater.inflate(R.layout.item_home_list, null));

            case 10:
                return new HomeBookViewHolder(inflater.inflate(R.layout.item_home_book, null));

            case 7:
                return new HomeLimitTimeViewHolder(inflater.inflate(R.layout.item_home_limittime, null));

            case 6:
                return new HomeDailySiftViewHolder(inflater.inflate(R.layout.item_home_daily_sift, null));

            case 16:
                return new DailySiftTopViewHolder(inflater.inflate(R.layout.item_daily_sift_top, null));

            case 17:
                return new DailySiftItemViewHolder(inflater.inflate(R.layout.item_daily_sift_item, null));

            case 19:
                return new BookListViewHolder(inflater.inflate(R.layout.item_book_list, null));

            case 18:
                return new HomeCategoryGroupViewHolder(inflater.inflate(R.layout.item_home_category_group, null));

            // Types 27 to 29 inflate against parent without attaching, so the root element's XML
            // layout_width, layout_height and margins take effect; the cases with a null root lose
            // those attributes and get the RecyclerView's default params.
            case 27:
                return new HomeNewNewsViewHolder(inflater.inflate(R.layout.item_home_new_news,parent,false));

            case 28:
                return new HomeTodayFindViewHolder(inflater.inflate(R.layout.item_home_today_find,parent,false));

            case 29:
                return new HomeNew475ViewHolder(inflater.inflate(R.layout.item_home_new_475,parent,false));


            // Types 20 to 22 create the xhh_buysearch header, item and footer rows from the v41
            // holders.
            case 20:
                return new XhhBuySearchHeaderViewHolder(inflater.inflate(R.layout.xhh_buysearch_header, null));
            case 21:
                return new XhhBuySearchItemViewHolder(inflater.inflate(R.layout.xhh_buysearch_item, null));
            case 22:
                return new XhhBuySearchFooterViewHolder(inflater.inflate(R.layout.xhh_buysearch_footer, null));

            // Any unlisted type falls back to an empty View, so an unexpected value gives a blank
            // row instead of a null holder.
            default:
                return new DefaultViewHolder(new View(mContext));
        }
    }
}
