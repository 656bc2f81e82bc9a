/*
 * Binds each news item to a list row by loading its image, showing the VIP badge only when the
 * member-series flag is set, drawing the title through TitleImageHelper, setting the short
 * description and filling a horizontal tag list from the comma-separated label. onCreateViewHolder
 * works out the shorter screen side and two dp-to-pixel sizes before delegating to the base class,
 * so those fields are ready when convert runs on each bind. After binding, a one-shot pre-draw
 * listener reads the title's laid-out line count and limits the description to one line when the
 * title takes two lines, and to two lines otherwise.
 */
package cn.alrano.m.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.News475Entity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.v50.HomeTagListAdapter;
import cn.alrano.m.viewhelper.TitleImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class New475Adapter extends BaseQuickAdapter<News475Entity, BaseViewHolder> {

    protected int screenWidth;

    private View rl_bg, layout_title_image, item_parent;

    private ImageView iv_img;
    private TextView tv_vip, tv_desc, tv_title, tv_tag1, tv_tag2;
    private RecyclerView tagListView;

    private int dp_12, dp_5;

    public New475Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        // Taking the smaller of width and height gives the same value in portrait and landscape;
        // for example, a 1080x2340 display gives 1080 either way.
        screenWidth = w_screen >= h_screen ? h_screen : w_screen;
        // These are recomputed on every holder creation and shared by all later binds; dp_5 is
        // passed to each TitleImageHelper built in convert.
        dp_12 = PixelsUtil.dip2px(mContext, 12);
        dp_5 = PixelsUtil.dip2px(mContext, 5);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, News475Entity listEntity) {
        layout_title_image = helper.getView(R.id.layout_title_image);
        // A new helper wraps the recycled title-image layout on every bind, so no helper state
        // carries over between items.
        TitleImageHelper titleImageHelper = new TitleImageHelper(layout_title_image, dp_5, 16);

        item_parent = helper.getView(R.id.item_parent);
        rl_bg = helper.getView(R.id.rl_bg);
        iv_img = helper.getView(R.id.iv_img);
        tv_vip = helper.getView(R.id.tv_vip);
        tv_desc = helper.getView(R.id.tv_desc);
        //标签
        tagListView = helper.getView(R.id.rv_tag_list);
        // A fresh horizontal layout manager and tag adapter are attached on every bind, which
        // replaces whatever tag list a recycled row showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagListView.setLayoutManager(linearLayoutManager);
        HomeTagListAdapter tagListAdapter = new HomeTagListAdapter(mContext);
        tagListView.setAdapter(tagListAdapter);
        tv_title = helper.getView(R.id.tv_title);
        GlideUtil.loadNetImage(mContext, iv_img, listEntity.getImg(), false, R.drawable.solid_white);
        // The badge is shown only when the entity exists and its member-series status is true; in
        // every other case it is hidden, so a recycled row never keeps a stale badge.
        if (listEntity == null || !listEntity.getMember_series_status()) //正常的
            tv_vip.setVisibility(View.GONE);
        else tv_vip.setVisibility(View.VISIBLE);


        titleImageHelper.showTitleImage(listEntity.getTitle(), listEntity.getAngle(), listEntity.getAngle_width());


        tv_desc.setText(listEntity.getShort_title());
        showTagViewForLabel(tagListAdapter, listEntity.getLabel());
        //动态监听
        final TextView titleView = tv_title;
        final TextView descView = tv_desc;
        // The title's line count is only known after layout, so it is read in the pre-draw pass
        // rather than right after setText.
        titleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so it runs once per bind and does
                // not run again on every later frame.
                titleView.getViewTreeObserver().removeOnPreDrawListener(this);

                if (titleView.getLineCount() == 2) {
                    descView.setMaxLines(1);
                } else {
                    descView.setMaxLines(2);
                }
                // Returning false cancels this draw, so the frame is redrawn with the
                // description's new line limit already applied.
                return false;
            }
        });

    }

    /**
     * A null or empty label clears the tags. Otherwise the label is split on commas: "a,b" gives
     * two tags, and String.split drops trailing empty pieces, so "a,b," also gives two tags, while
     * ",a" gives an empty first tag.
     */
    private void showTagViewForLabel(HomeTagListAdapter tagListAdapter, String label) {
        if (label == null || label.isEmpty()) {
            tagListAdapter.setTitles(null);
            // The inner adapter is told to refresh so the new titles are shown even though its
            // RecyclerView was just attached.
            tagListAdapter.notifyDataSetChanged();

        } else {
            String[] split = label.split(",");
            ArrayList<String> lists = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                lists.add(split[i]);
            }
            tagListAdapter.setTitles(lists);
            tagListAdapter.notifyDataSetChanged();
        }
    }
}
