/*
 * Builds a mixed home-feed list for a RecyclerView in four index ranges: one row per FirstPageBean
 * module, then the Location4Bean rows of data_list, then the information rows of informationList,
 * then one footer row. getCount and getViewType share these range offsets, and bindMyViewHolder
 * uses the same offsets to index the two lists. Module rows take their content from the
 * FirstPagerModuleBean, or from JSON text in the strings map keyed by the module's location. A
 * scroll listener set up in the constructor shows the loading footer and calls the load-more
 * listener near the end; callers append rows with the setMore methods and clear the in-progress
 * flag with setLoaded.
 */
package cn.alrano.m.adapter;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.FirstPageBean;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.view.FindHeaderView;
import cn.alrano.m.view.myrecycler.BaseAdapter;
import cn.alrano.m.views.AutoScrollViewPager;
import cn.alrano.m.viewutil.CenterAlignImageSpan;
import cn.alrano.m.viewutil.DisplayUtil;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the holder-creation, count, view-type and binding hooks of the project's BaseAdapter.
 * The view types returned by getViewType must match the branches in getHolder, and the holder
 * classes made there decide which branch of bindMyViewHolder runs.
 */
public class NewFindAdapter extends BaseAdapter {
    /**
     * Footer states kept in STAT and read when the footer row binds. NOMORE shows the end view
     * with its click target, LOADING shows the progress view, and LOADMORE shows the load-more
     * text. Any other value, including the initial 0, hides every footer part.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;
    static final int LOADMORE = 3;


    /**
     * pos and i page the every-day block three items at a time. Each click of its change button
     * shows the items from i * 3 and then moves i on, wrapping to 0. With 9 items: i = 1 shows
     * 3..5 and i becomes 2; the next click shows 6..8 and i wraps to 0; the next shows 0..2.
     */
    public int pos = 0;
    public int i = 1;
    /**
     * Touch coordinates for the icon-grid swipe handling: x1 and y1 are taken on ACTION_DOWN and
     * x2 and y2 on ACTION_UP. They are adapter fields, so every bound LessonViewHolder writes the
     * same four values.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * Current footer state, one of NOMORE, LOADING or LOADMORE. It only changes what the footer
     * shows after the footer row is rebound, so a notify call must follow a change.
     */
    public int STAT;
    /**
     * Snapshot from the most recent downward scroll event, used only inside the load-more check.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Location4Bean rows placed straight after the module rows. setFirstPagerModuleBean replaces
     * this list only when location 6 has entries. setMoreTypeLocation4BeanListBeans appends to it,
     * and every added row pushes the information rows further down.
     */
    private List<FirstPagerModuleBean.Location4Bean> data_list = new ArrayList<>();
    /**
     * Information rows placed after data_list. setFirstPagerModuleBean replaces this list only
     * when location 11 has entries, and setMoreTypeListBeans appends to it.
     */
    private List<FirstPagerModuleBean.Location11Bean.DataListBean> informationList = new ArrayList<>();
    /**
     * Module descriptors, one list row each. The size of this list is the offset where data_list
     * rows begin. When it is empty, getCount returns 0, so nothing shows, not even the footer.
     */
    private List<FirstPageBean> firstPageBean = new ArrayList<>();
    /**
     * JSON array text for a module, keyed by that module's location. The inform, universal,
     * TongShi, HaoWu, HaoJu and ShaoNianShuo rows parse their content from here at bind time.
     */
    private HashMap<String, String> strings = new HashMap<>();
    private Context context;
    private BaseActivity activity;
    private FirstPagerModuleBean firstPagerModuleBean;
    private int page = 1;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set to true when the scroll listener fires a load and cleared only by setLoaded. While it is
     * true, further scrolling to the end does not fire again.
     */
    private boolean loading = false; // 是否正在加载
    private boolean isNext = false; // 是否还有下一页
    /**
     * Read in onScrolled before any end-of-list check; setLoadMore turns automatic loading off or
     * on.
     */
    private boolean isLoadMore = true; // 是否加载加载更多的View
    /**
     * View-type ids. Some types are named fields (0, 1, 8 and 10 to 16) and others are plain
     * literals (2 to 7 and 9). getViewType and getHolder must agree on every value, and no two
     * kinds of row may share one.
     */
    private int BINNER = 0;
    private int MUNE = 1;

    /**
     * 8 sits between the literal types 7 and 9, so renumbering either side must keep all ids
     * distinct.
     */
    private int READER = 8;
    private int INFORM = 10;
    private int INFORMATIONFLOW_TYPE_1 = 11;
    private int INFORMATIONFLOW_TYPE_2 = 12;

    /**
     * Types 13 to 16 come from module ids "12" to "15" in getViewType. HAOWU, HAOJU and
     * SHAONIANSHUO inflate the same layout but get different holder classes, which gives each a
     * different bind branch.
     */
    private int NEW_UNVERSAL = 13;
    private int HAOWU = 14;
    private int HAOJU = 15;
    private int SHAONIANSHUO = 16;

    private List<Boolean> booleans = new ArrayList<>();

    /**
     * The hosting list; only its layout manager is used, and only in the constructor.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced on every bind of the every-day row. The change button's click updates whichever
     * instance this field holds when it is clicked.
     */
    public LessonAdapter lessonAdapter;
    /**
     * Receives the background color interpolated between banner pages while the banner scrolls.
     */
    public FindHeaderView findHeaderView;

    /**
     * Stores the collaborators and sets up automatic load-more. The listener is added only when
     * the list's layout manager is a LinearLayoutManager; GridLayoutManager extends it and also
     * qualifies. Any other manager, or a null list, means load-more is never triggered from
     * scrolling.
     */
    public NewFindAdapter(Context context, RecyclerView recyclerView, FirstPagerModuleBean firstPagerModuleBean, List<FirstPageBean> firstPageBean, BaseActivity activity, FindHeaderView findHeaderView) {
        super(context);
        this.context = context;
        this.firstPagerModuleBean = firstPagerModuleBean;
        this.firstPageBean = firstPageBean;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.findHeaderView = findHeaderView;
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The end-of-list check runs only while isLoadMore is set and only for
                    // downward scrolls (dy > 0), so upward and horizontal scrolls never start a
                    // load.
                    super.onScrolled(recyclerView, dx, dy);
                    // 是否开启自动加载更多
                    if (isLoadMore) {
                        if (dy > 0) {
                            visibleItemCount = mLayoutManager.getChildCount(); // 可见的列表中的Item个数
                            totalItemCount = mLayoutManager.getItemCount(); // 列表Item总数
                            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition(); // 可见的列表中的第一个Item的位置
                            // 没有正在加载， 列表总Item数 <= 可见的列表中的Item个数+可见的列表中的第一个Item的位置
                            if (!loading && totalItemCount <= visibleItemCount + firstVisibleItem) {
                                // With 20 items and 5 visible starting at index 15, 20 <= 5 + 15
                                // holds and a load fires; if the first visible index is 14, 20 <=
                                // 19 fails. The footer is switched to LOADING and redrawn before
                                // loadMore runs, so the spinner is showing while the request is
                                // made.
                                if (null != mOnLoadMoreListener) {
                                    setStat(NewFindAdapter.LOADING);
                                    notifyDataSetChanged();
                                    mOnLoadMoreListener.loadMore();
                                }

                                // Set even when no listener is attached, so the check stays off
                                // until setLoaded clears it.
                                loading = true;
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Exposes the in-progress flag that the scroll listener sets and setLoaded clears.
     */
    public boolean getLondeing() {
        return loading;
    }


    /**
     * Turns a view type into an inflated layout and its holder. Several types share a layout but
     * use different holder classes: 3 and NEW_UNVERSAL both use layout_tongyong, while 4, HAOWU,
     * HAOJU and SHAONIANSHUO all use layout_tongshi. Any type without a branch, such as 5, falls
     * through to ViewHolder5 with item_no_item.
     */
    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        if (viewType == BINNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.today_banner_layout, parent, false);
            BannerViewHolder viewHolder = new BannerViewHolder(view);
            return viewHolder;
        } else if (viewType == MUNE) {
            View view = LayoutInflater.from(context).inflate(R.layout.griditem_type, parent, false);
            LessonViewHolder viewHolder = new LessonViewHolder(view);

            return viewHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tongyong, parent, false);
            UniversalViewHolder viewHolder = new UniversalViewHolder(view);
            return viewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.new_find_everydaylistener, parent, false);
            EverydayViewHolder viewHolder = new EverydayViewHolder(view);
            return viewHolder;
        } else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tongshi, parent, false);
            TongShiViewHolder viewHolder = new TongShiViewHolder(view);
            return viewHolder;
        }else if (viewType == HAOWU) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tongshi, parent, false);
            HaoWuViewHolder viewHolder = new HaoWuViewHolder(view);
            return viewHolder;
        } else if (viewType == HAOJU) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tongshi, parent, false);
            HaoJuViewHolder viewHolder = new HaoJuViewHolder(view);
            return viewHolder;
        } else if (viewType == SHAONIANSHUO) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tongshi, parent, false);
            ShaoNianShuoViewHolder viewHolder = new ShaoNianShuoViewHolder(view);
            return viewHolder;
        } else if (viewType == NEW_UNVERSAL) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tongyong, parent, false);
            UniversalViewHolder2 viewHolder = new UniversalViewHolder2(view);
            return viewHolder;
        } else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cainixihuan, parent, false);
            CaiNiLikeViewHolder viewHolder = new CaiNiLikeViewHolder(view);
            return viewHolder;
        } else if (viewType == READER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_reader, parent, false);
            ReaderViewHolder viewHolder = new ReaderViewHolder(view);
            return viewHolder;
        } else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_classify2, parent, false);
            TongYongViewHolder viewHolder = new TongYongViewHolder(view);
            return viewHolder;
        } else if (viewType == 9) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
            MoreViewHolder viewHolder = new MoreViewHolder(view);
            return viewHolder;
        } else if (viewType == INFORM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_find_inform, parent, false);
            InformViewHolder viewHolder = new InformViewHolder(view);
            return viewHolder;
        } else if (viewType == INFORMATIONFLOW_TYPE_1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_informationtype_1, parent, false);
            InformationType1 viewHolder = new InformationType1(view);
            return viewHolder;
        } else if (viewType == INFORMATIONFLOW_TYPE_2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_informationtype_2, parent, false);
            InformationType2 viewHolder = new InformationType2(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_no_item, parent, false);
            ViewHolder5 viewHolder = new ViewHolder5(view);
            return viewHolder;
        }

    }

    /**
     * Only records the state. The footer shows it after the next rebind, which onScrolled forces
     * with notifyDataSetChanged; the setMore methods do not notify.
     */
    public void setStat(int stat) {
        STAT = stat;
    }


    /**
     * Total rows = modules + data_list + informationList + 1 footer. For example, 5 modules, 10
     * data rows and 4 information rows give 20 rows, and index 19 is the footer. With no modules
     * the count is 0 whatever the other lists hold.
     */
    @Override
    protected int getCount() {
        return firstPageBean.size() == 0 ? 0 : firstPageBean.size() + data_list.size() + informationList.size() + 1;
    }

    /**
     * The first matching branch wins. Module rows are typed by getModule_type_id; each module
     * check is guarded by the firstPageBean size, so positions past the modules reach the range
     * checks below. A module row whose id matches no branch falls to the data_list range check and
     * gets type 7.
     */
    @Override
    protected int getViewType(int position) {
        if (firstPageBean.size() > position && "1".equals(firstPageBean.get(position).getModule_type_id())) {
            return BINNER;
        } else if (firstPageBean.size() > position && "2".equals(firstPageBean.get(position).getModule_type_id())) {
            return MUNE;
        } else if (firstPageBean.size() > position && "3".equals(firstPageBean.get(position).getModule_type_id())) {
            return 2;
        } else if (firstPageBean.size() > position && "4".equals(firstPageBean.get(position).getModule_type_id())) {
            return 3;
        } else if (firstPageBean.size() > position && "12".equals(firstPageBean.get(position).getModule_type_id())) {
            return NEW_UNVERSAL;
        }
        else if (firstPageBean.size() > position && "13".equals(firstPageBean.get(position).getModule_type_id())) {
            return HAOWU;
        } else if (firstPageBean.size() > position && "14".equals(firstPageBean.get(position).getModule_type_id())) {
            return HAOJU;
        } else if (firstPageBean.size() > position && "15".equals(firstPageBean.get(position).getModule_type_id())) {
            return SHAONIANSHUO;
        } else if (firstPageBean.size() > position && "9".equals(firstPageBean.get(position).getModule_type_id())) {
            return INFORM;
        } else if (firstPageBean.size() > position && "8".equals(firstPageBean.get(position).getModule_type_id()) && firstPagerModuleBean.getLocation_5() != null) {
            if (firstPagerModuleBean.getLocation_5().getImg_3_4()!=null&&firstPagerModuleBean.getLocation_5().getImg_3_4().size()>0){
                return READER;
            }else if (firstPagerModuleBean.getLocation_5().getImg_2_1()!=null&&firstPagerModuleBean.getLocation_5().getImg_2_1().size()>0){
                return READER;
            }
            return 5;
        } else if (firstPageBean.size() > position && "7".equals(firstPageBean.get(position).getModule_type_id())) {
            return 4;
        } else if (firstPageBean.size() > position && ("6".equals(firstPageBean.get(position).getModule_type_id()) || "11".equals(firstPageBean.get(position).getModule_type_id()))) {
            return 6;
        } else if (position < data_list.size() + firstPageBean.size()) {
            return 7;
        } else if (position < data_list.size() + firstPageBean.size() + informationList.size()) {
            // The list index is the position minus both earlier ranges: with 5 modules, 10 data
            // rows and position 16, the entry is informationList[1]. info_type "1" selects layout
            // type 1; any other value, including null, selects type 2.
            if ("1".equals(informationList.get(position - data_list.size() - firstPageBean.size()).getInfo_type())) {
                return INFORMATIONFLOW_TYPE_1;
            } else {
                return INFORMATIONFLOW_TYPE_2;
            }
        } else if (position == data_list.size() + firstPageBean.size() + informationList.size()) {
            return 9;
        } else {
            return 5;
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. Adding a new holder class therefore
     * needs its own instanceof branch here, or it reaches the ViewHolder5 cast at the end.
     */
    @Override
    protected void bindMyViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            // The banner, icon-grid, every-day and grid rows need the module bean, so they bind
            // nothing until setFirstPagerModuleBean has supplied one.
            if (firstPagerModuleBean == null) {
                return;
            }
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            // 设置首页的图片宽高
            int with = context.getResources().getDisplayMetrics().widthPixels;
            //设置容器资源
            RelativeLayout.LayoutParams params = null;
            // Banner height is two fifths of the screen width, divided first and then doubled. A
            // 1080 px width gives 216 * 2 = 432 px, and 1084 px gives the same 432.
            int x = with / 5 * 2;
            params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, x);
            bannerViewHolder.banner.setLayoutParams(params);

            // Each bind builds a fresh pager adapter, rebuilds the dots with the first one
            // selected, restarts auto-scroll with a 4500 ms interval, and returns the pager to
            // page 0.
            NewImagePagerAdapter pagerAdapter = new NewImagePagerAdapter(context, firstPagerModuleBean.getLocation_1(), activity, false);
            bannerViewHolder.banner.setAdapter(pagerAdapter);
            bannerViewHolder.banner.setAutoScrollDurationFactor(3.0);
            bannerViewHolder.banner.setInterval(4500);
            setDots(0, bannerViewHolder.today_banner_dot_ll);
            bannerViewHolder.banner.startAutoScroll();
            bannerViewHolder.banner.setCurrentItem(0);
            // The listener is kept on the holder, so rebinding a recycled banner row removes the
            // previous listener first; otherwise the listeners would stack and each would drive
            // the header color.
            if (bannerViewHolder.pageChangeListener != null) {
                bannerViewHolder.banner.removeOnPageChangeListener(bannerViewHolder.pageChangeListener);
            }
            bannerViewHolder.banner.addOnPageChangeListener(bannerViewHolder.pageChangeListener = new ViewPager.OnPageChangeListener() {
                private int darkVibrantColor;
                private int darkVibrantColor1;
                private int darkVibrantColor2;
                // Scroll direction derived from the change in positionOffsetPixels since the last
                // callback: 1 when the offset grows, 0 when it shrinks, -1 when unchanged.
                private int right = -1;
                private int newPosition = -1;
                private int lastValue = 0;

                @Override
                public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    if (this.lastValue > positionOffsetPixels) {
                        right = 0;
                    } else if (this.lastValue < positionOffsetPixels) {
                        right = 1;
                    } else {
                        right = -1;
                    }
                    // Background colors of the current page and the next page, with an empty value
                    // replaced by a fixed fallback. The modulo maps any pager position onto the
                    // list, e.g. position 7 with 3 banners reads index 1. This relies on
                    // location_1 having at least one entry, since the modulo divides by its size.
                    // Color.parseColor throws IllegalArgumentException on malformed text.
                    darkVibrantColor = Color.parseColor(TextUtils.isEmpty(firstPagerModuleBean.getLocation_1().get(position % firstPagerModuleBean.getLocation_1().size()).getBackground_color()) ? "#E0E0E0"
                            : firstPagerModuleBean.getLocation_1().get(position % firstPagerModuleBean.getLocation_1().size()).getBackground_color());
                    darkVibrantColor1 = Color.parseColor(TextUtils.isEmpty(firstPagerModuleBean.getLocation_1().get((position + 1) % firstPagerModuleBean.getLocation_1().size()).getBackground_color()) ? "#E0E0E0"
                            : firstPagerModuleBean.getLocation_1().get((position + 1) % firstPagerModuleBean.getLocation_1().size()).getBackground_color());
                    // Computed only for positions above 0, because Java's % keeps the sign and
                    // position - 1 would otherwise give a negative index.
                    if (position > 0) {
                        darkVibrantColor2 = Color.parseColor(TextUtils.isEmpty(firstPagerModuleBean.getLocation_1().get((position - 1) % firstPagerModuleBean.getLocation_1().size()).getBackground_color()) ? "#E0E0E0"
                                : firstPagerModuleBean.getLocation_1().get((position - 1) % firstPagerModuleBean.getLocation_1().size()).getBackground_color());
                    }

                    // While a drag is in progress, ViewPager reports the left page as position and
                    // the fraction toward the next page as positionOffset. Both directions
                    // therefore blend from the current color to the next one; at an offset of 0.25
                    // the header gets a color a quarter of the way there.
                    if (positionOffsetPixels != 0) {

                        if (right == 1) {
                            int mainColor = ContextCompat.getColor(context, R.color.main_text_color);
                            int k = (Integer) evaluator.evaluate(positionOffset, darkVibrantColor, darkVibrantColor1);
                            findHeaderView.setColor(k);
                        } else if (right == 0) {
                            int mainColor = ContextCompat.getColor(context, R.color.main_text_color);
                            int k = (Integer) evaluator.evaluate(positionOffset, darkVibrantColor, darkVibrantColor1);
                            findHeaderView.setColor(k);
                        }

                    } else if (position == 0) {
                        findHeaderView.setColor(darkVibrantColor);
                    }

                    // Stored so the next callback can tell the direction by comparing offsets.
                    lastValue = positionOffsetPixels;
                }

                // Moves the highlight to the dot for the selected page. This happens only when the
                // dot count equals the banner count, that is, after setDots has built the dots for
                // the current list.
                @Override
                public void onPageSelected(final int position) {
                    if (bannerViewHolder.today_banner_dot_ll.getChildCount() == firstPagerModuleBean.getLocation_1().size()) {

                        // Maps the pager position onto the list; e.g. position 5 with 4 banners
                        // highlights dot 1.
                        int position2 = position % firstPagerModuleBean.getLocation_1().size();
                        if (position2 < 0) {
                            position2 = 0;
                        }
                        for (int i = 0; i < firstPagerModuleBean.getLocation_1().size(); i++) {
                            if (i == position2) { // 设置选中的图片组件
                                ((ImageView) bannerViewHolder.today_banner_dot_ll.getChildAt(i)).setImageResource(R.drawable.dot_white);
                            } else {
                                // 未选中的图片组件
                                ((ImageView) bannerViewHolder.today_banner_dot_ll.getChildAt(i)).setImageResource(R.drawable.dot_black);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(final int state) {

                }
            });
        } else if (holder instanceof LessonViewHolder) {
            if (firstPagerModuleBean == null) {
                return;
            }

            LessonViewHolder holder1 = (LessonViewHolder) holder;
            // Two 5-column grids, one fed with getBig_icon and one with getIcon. A tap in either
            // grid forwards the tapped entry to bannerbtnOnClick.
            final GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 5);
            holder1.viewPager.setLayoutManager(linearLayoutManager);
            final GridLayoutManager manager1 = new GridLayoutManager(context, 5);
            holder1.viewPager2.setLayoutManager(manager1);
            TypeAdapter adapter = new TypeAdapter(context, firstPagerModuleBean.getLocationNew2Bean().getBig_icon());
            holder1.viewPager.setAdapter(adapter);

            TypeAdapter2 typeAdapter2 = new TypeAdapter2(context, firstPagerModuleBean.getLocationNew2Bean().getIcon());
            holder1.viewPager2.setAdapter(typeAdapter2);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    bannerbtnOnClick(firstPagerModuleBean.getLocationNew2Bean().getBig_icon().get(position));
                }
            });

            typeAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    bannerbtnOnClick(firstPagerModuleBean.getLocationNew2Bean().getIcon().get(position));
                }
            });

            // Paging on the first grid is driven by this listener. A release that moved more than
            // 50 px vertically returns false. Otherwise a horizontal move of more than 5 px pages
            // the grid, and the event is reported as consumed.
            holder1.viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        x1 = event.getX();
                        y1 = event.getY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //当手指离开的时候
                        x2 = event.getX();
                        // Example: down at (100, 40), up at (60, 45). The vertical move is 5 px,
                        // under 50, and x1 - x2 = 40 > 5, so this is a leftward swipe.
                        y2 = event.getY();
                        if (y1 - y2 > 50) {
                            return false;
                        } else if (y2 - y1 > 50) {
                            return false;
                        }
                        // A leftward swipe jumps to item 6, and a rightward swipe returns to item
                        // 0. Either jump happens only when location_2 has more than 6 entries.
                        if (x1 - x2 > 5) {
                            //向左滑
                            if (firstPagerModuleBean.getLocation_2().size() > 6) {
                                //  执行当前所在gridview下一页要扩展的动作
                                linearLayoutManager.scrollToPositionWithOffset(6, 0);
                            }
                            return true;
                        } else if (x2 - x1 > 5) {
                            //向右滑
                            if (firstPagerModuleBean.getLocation_2().size() > 6) {
                                //  执行当前所在gridview上一页要扩展的动作
                                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        }
                    }
                    return true;
                }
            });

        } else if (holder instanceof EverydayViewHolder) {
            if (firstPagerModuleBean == null) {
                return;
            }
            final EverydayViewHolder holder1 = (EverydayViewHolder) holder;
            // A null location_3 hides the whole every-day block, but the row itself stays in the
            // list.
            if (firstPagerModuleBean.getLocation_3() == null) {
                holder1.ll_everyday.setVisibility(View.GONE);
            } else {
                holder1.ll_everyday.setVisibility(View.VISIBLE);
                holder1.tv_title.setText(firstPageBean.get(position).getModule_name());
                holder1.tv_title.setTypeface(MyApplication.typeFace);
                holder1.list_player.setLayoutManager(new LinearLayoutManager(context));
                // The lesson adapter gets MyApplication.storyInfo's id when MyApplication.IsClose
                // is set, and -1 otherwise.
                if (MyApplication.IsClose)
                    lessonAdapter = new LessonAdapter(context, firstPagerModuleBean.getLocation_3(), MyApplication.storyInfo.getId());
                else {
                    lessonAdapter = new LessonAdapter(context, firstPagerModuleBean.getLocation_3(), -1);
                }
                holder1.list_player.setAdapter(lessonAdapter);
                holder1.ll_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads i as left by the previous click, starting at 1, so the first click
                        // shows items 3 to 5.
                        pos = i * 3;
                        LogUtils.e("chien," + "i" + pos);
                        // Swaps in a new group only when three full items exist from pos. With 8
                        // items: i = 1 shows 3..5, and because 8 / 3 - 1 = 1, i wraps to 0; the
                        // next click shows 0..2. Items 6 and 7 never form a group of their own.
                        if ((pos + 3) <= firstPagerModuleBean.getLocation_3().size()) {
                            List<FirstPagerModuleBean.Location3Bean> list = firstPagerModuleBean.getLocation_3().subList(pos, pos + 3);
                            lessonAdapter.setLocation_3(list);
                            lessonAdapter.notifyDataSetChanged();
                        }
                        if (i < firstPagerModuleBean.getLocation_3().size() / 3 - 1) {
                            i++;
                        } else {
                            i = 0;
                        }

                    }
                });
            }

        } else if (holder instanceof InformViewHolder) {
            // Binds only when the strings map has JSON for this module's location, and then uses
            // only the first parsed entry.
            InformViewHolder inFormViewholder = (InformViewHolder) holder;
            if (strings.containsKey(firstPageBean.get(position).getLocation())) {
                List<FirstPagerModuleBean.Location8Bean> list2 = JSON.parseArray(strings.get(firstPageBean.get(position).getLocation()), FirstPagerModuleBean.Location8Bean.class);
                if (list2.size() > 0) {
                    final FirstPagerModuleBean.Location8Bean location8Bean = list2.get(0);
                    // Type "1" shows the text layout, with the angle image falling back to a
                    // bundled icon. Any other type shows one image at screen width with its height
                    // wrapped, capped at eight times the width.
                    if ("1".equals(location8Bean.getType())) {
                        inFormViewholder.iv_inform.setVisibility(View.GONE);
                        inFormViewholder.ll_inform.setVisibility(View.VISIBLE);
                        inFormViewholder.tvInform.setText(location8Bean.getTitle());
                        inFormViewholder.contentTitle.setText(location8Bean.getContent_title());
                        inFormViewholder.contentIntro.setText(location8Bean.getContent_intro());
                        RequestOptions prof = new RequestOptions().placeholder(R.drawable.icon_inform).error(R.drawable.icon_inform);
                        Glide.with(context).load(location8Bean.getAngle()).apply(prof).into(inFormViewholder.angle);
                    } else {
                        inFormViewholder.iv_inform.setVisibility(View.VISIBLE);
                        inFormViewholder.ll_inform.setVisibility(View.GONE);
                        int width = ScreenUtils.getScreenWidth(context);
                        ViewGroup.LayoutParams lp = inFormViewholder.iv_inform.getLayoutParams();
                        lp.width = width;
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        inFormViewholder.iv_inform.setLayoutParams(lp);
                        inFormViewholder.iv_inform.setMaxWidth(width);
                        inFormViewholder.iv_inform.setMaxHeight(width * 8);
                        Glide.with(context).load(location8Bean.getImg_url()).into(inFormViewholder.iv_inform);
                    }
                    // Tapping the whole frame redirects with the first entry. Because the context
                    // is cast to BaseActivity, the adapter must have been built with a
                    // BaseActivity context.
                    inFormViewholder.fl_inform.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoUtils.bannerRedirect((BaseActivity) context, location8Bean);
                        }
                    });

                }
            }

        } else if (holder instanceof UniversalViewHolder) {
            // Binds only once the strings map is non-empty. The "more" control shows when the
            // module says showMore and, when tapped, opens that module's more page.
            final UniversalViewHolder universalViewHolder = (UniversalViewHolder) holder;
            if (strings.size() > 0) {
                universalViewHolder.txt_change.setVisibility(firstPageBean.get(position).showMore() ? View.VISIBLE : View.GONE);
                universalViewHolder.txt_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.GoFirstPageMoreRedirect(activity, firstPageBean.get(position));
                    }
                });


                // The module's JSON is parsed as Location4Bean entries; a null result hides the
                // three-item block, and otherwise the entries are listed vertically.
                List<FirstPagerModuleBean.Location4Bean> list = JSON.parseArray(strings.get(firstPageBean.get(position).getLocation()), FirstPagerModuleBean.Location4Bean.class);
                if (list == null) {
                    universalViewHolder.ll_three.setVisibility(View.GONE);
                } else {
                    universalViewHolder.ll_three.setVisibility(View.VISIBLE);
                    universalViewHolder.tv_title.setText(firstPageBean.get(position).getModule_name());
                    universalViewHolder.tv_title.setTypeface(MyApplication.typeFace);
                    universalViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    FirstTongYongAdapter adapter = new FirstTongYongAdapter(context, list, activity);
                    universalViewHolder.recyclerView.setAdapter(adapter);
                }
                // The separator view is hidden only when this row is at adapter position 3 and
                // location 5 is present; in every other case it shows.
                if (position==3&&firstPagerModuleBean.getLocation_5()!=null){
                    universalViewHolder.view.setVisibility(View.GONE);

                }else {
                    universalViewHolder.view.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof UniversalViewHolder2) {
            // Same flow as the universal row above, but the entries are parsed as Location13Bean
            // and shown by FirstTongYong2Adapter.
            final UniversalViewHolder2 universalViewHolder2 = (UniversalViewHolder2) holder;
            if (strings.size() > 0) {
                universalViewHolder2.txt_change.setVisibility(firstPageBean.get(position).showMore() ? View.VISIBLE : View.GONE);
                universalViewHolder2.txt_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.GoFirstPageMoreRedirect(activity, firstPageBean.get(position));
                    }
                });


                List<FirstPagerModuleBean.Location13Bean> list = JSON.parseArray(strings.get(firstPageBean.get(position).getLocation()), FirstPagerModuleBean.Location13Bean.class);
                if (list == null) {
                    universalViewHolder2.ll_three.setVisibility(View.GONE);
                } else {
                    universalViewHolder2.ll_three.setVisibility(View.VISIBLE);
                    universalViewHolder2.tv_title.setText(firstPageBean.get(position).getModule_name());
                    universalViewHolder2.tv_title.setTypeface(MyApplication.typeFace);
                    universalViewHolder2.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    FirstTongYong2Adapter adapter = new FirstTongYong2Adapter(context, list, activity);
                    universalViewHolder2.recyclerView.setAdapter(adapter);
                }
                if (position==3&&firstPagerModuleBean.getLocation_5()!=null){
                    universalViewHolder2.view.setVisibility(View.GONE);

                }else {
                    universalViewHolder2.view.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof TongShiViewHolder) {//同时 类型

            // A TongShi row binds only when the module bean exists and strings holds JSON for its
            // location; a null parse hides the block.
            if (firstPagerModuleBean == null) {
                return;
            }
            if (strings.containsKey(firstPageBean.get(position).getLocation())) {
                final List<FirstPagerModuleBean.Location4Bean> list = JSON.parseArray(strings.get(firstPageBean.get(position).getLocation()), FirstPagerModuleBean.Location4Bean.class);
                TongShiViewHolder tongShiViewHolder = (TongShiViewHolder) holder;
                if (list == null) {
                    tongShiViewHolder.ll_tongshi.setVisibility(View.GONE);
                } else {
                    tongShiViewHolder.txt_change.setVisibility(firstPageBean.get(position).showMore() ? View.VISIBLE : View.GONE);
                    tongShiViewHolder.ll_tongshi.setVisibility(View.VISIBLE);
                    tongShiViewHolder.tv_title.setText(firstPageBean.get(position).getModule_name());
                    tongShiViewHolder.tv_title.setTypeface(MyApplication.typeFace);
                    tongShiViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    final TongShiClassifyAdapter tongShiAdapter = new TongShiClassifyAdapter(context, list);
                    tongShiViewHolder.recyclerView.setAdapter(tongShiAdapter);
                    // The grid has 3 columns and is capped at 6 items, i.e. two rows: 8 entries
                    // show 6, and 4 entries show 4.
                    int count = list.size();
                    tongShiAdapter.setCount(count > 6 ? 6 : count);
                    tongShiViewHolder.txt_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.GoFirstPageMoreRedirect(activity, firstPageBean.get(position));
                        }
                    });
                }
            }

        } else if (holder instanceof HaoWuViewHolder) {//联动互动推荐相关视图  好物推荐

            // Same flow as TongShi, but with HaoWuAdapter on 2 columns.
            if (firstPagerModuleBean == null) {
                return;
            }
            if (strings.containsKey(firstPageBean.get(position).getLocation())) {
                final List<FirstPagerModuleBean.Location4Bean> list = JSON.parseArray(strings.get(firstPageBean.get(position).getLocation()), FirstPagerModuleBean.Location4Bean.class);
                HaoWuViewHolder tongShiViewHolder = (HaoWuViewHolder) holder;
                if (list == null) {
                    tongShiViewHolder.ll_tongshi.setVisibility(View.GONE);
                } else {
                    tongShiViewHolder.txt_change.setVisibility(firstPageBean.get(position).showMore() ? View.VISIBLE : View.GONE);
                    tongShiViewHolder.ll_tongshi.setVisibility(View.VISIBLE);
                    tongShiViewHolder.tv_title.setText(firstPageBean.get(position).getModule_name());
                    tongShiViewHolder.tv_title.setTypeface(MyApplication.typeFace);
                    tongShiViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    final HaoWuAdapter tongShiAdapter = new HaoWuAdapter(context, list);
                    tongShiViewHolder.recyclerView.setAdapter(tongShiAdapter);
                    // Capped at 4 items, two rows of two: 7 entries show 4, and 3 show 3.
                    int count = list.size();
                    tongShiAdapter.setCount(count > 4 ? 4 : count);
                    tongShiViewHolder.txt_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.GoFirstPageMoreRedirect(activity, firstPageBean.get(position));
                        }
                    });
                }
            }

        } else if (holder instanceof HaoJuViewHolder) {//联动互动推荐相关视图 好句推荐

            // Same flow with HaoJuAdapter on one column, and every parsed entry is shown.
            if (firstPagerModuleBean == null) {
                return;
            }
            if (strings.containsKey(firstPageBean.get(position).getLocation())) {
                final List<FirstPagerModuleBean.Location4Bean> list = JSON.parseArray(strings.get(firstPageBean.get(position).getLocation()), FirstPagerModuleBean.Location4Bean.class);
                HaoJuViewHolder tongShiViewHolder = (HaoJuViewHolder) holder;
                if (list == null) {
                    tongShiViewHolder.ll_tongshi.setVisibility(View.GONE);
                } else {
                    tongShiViewHolder.txt_change.setVisibility(firstPageBean.get(position).showMore() ? View.VISIBLE : View.GONE);
                    tongShiViewHolder.ll_tongshi.setVisibility(View.VISIBLE);
                    tongShiViewHolder.tv_title.setText(firstPageBean.get(position).getModule_name());
                    tongShiViewHolder.tv_title.setTypeface(MyApplication.typeFace);
                    tongShiViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
                    final HaoJuAdapter tongShiAdapter = new HaoJuAdapter(context, list);
                    tongShiViewHolder.recyclerView.setAdapter(tongShiAdapter);
                    int count = list.size();
                    tongShiAdapter.setCount(count);
                    tongShiViewHolder.txt_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.GoFirstPageMoreRedirect(activity, firstPageBean.get(position));
                        }
                    });
                }
            }

        } else if (holder instanceof ShaoNianShuoViewHolder) {//联动互动推荐相关视图 少年硕

            // Same flow as HaoJu with ShaoNianShuoAdapter: one column with every parsed entry.
            if (firstPagerModuleBean == null) {
                return;
            }
            if (strings.containsKey(firstPageBean.get(position).getLocation())) {
                final List<FirstPagerModuleBean.Location4Bean> list = JSON.parseArray(strings.get(firstPageBean.get(position).getLocation()), FirstPagerModuleBean.Location4Bean.class);
                ShaoNianShuoViewHolder tongShiViewHolder = (ShaoNianShuoViewHolder) holder;
                if (list == null) {
                    tongShiViewHolder.ll_tongshi.setVisibility(View.GONE);
                } else {
                    tongShiViewHolder.txt_change.setVisibility(firstPageBean.get(position).showMore() ? View.VISIBLE : View.GONE);
                    tongShiViewHolder.ll_tongshi.setVisibility(View.VISIBLE);
                    tongShiViewHolder.tv_title.setText(firstPageBean.get(position).getModule_name());
                    tongShiViewHolder.tv_title.setTypeface(MyApplication.typeFace);
                    tongShiViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
                    final ShaoNianShuoAdapter tongShiAdapter = new ShaoNianShuoAdapter(context, list);
                    tongShiViewHolder.recyclerView.setAdapter(tongShiAdapter);
                    int count = list.size();
                    tongShiAdapter.setCount(count);
                    tongShiViewHolder.txt_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.GoFirstPageMoreRedirect(activity, firstPageBean.get(position));
                        }
                    });
                }
            }

        } else if (holder instanceof CaiNiLikeViewHolder) {
            // Only the module title is bound for this row type.
            CaiNiLikeViewHolder caiNiLikeViewHolder = (CaiNiLikeViewHolder) holder;
            caiNiLikeViewHolder.tv_title.setText(firstPageBean.get(position).getModule_name());
            caiNiLikeViewHolder.tv_title.setTypeface(MyApplication.typeFace);
        } else if (holder instanceof ReaderViewHolder) {
            // Starts with both views hidden, shows the background block when location 5 exists,
            // then fills it. The first 2:1 image becomes a tappable header, the background color
            // comes from the bean or a fixed fallback, and the 3:4 images go into a 3-column grid.
            ReaderViewHolder readerViewHolder = (ReaderViewHolder) holder;
            readerViewHolder.ivNor.setVisibility(View.GONE);
            readerViewHolder.ll_bg.setVisibility(View.GONE);
            if (firstPagerModuleBean.getLocation_5() != null) {
                readerViewHolder.ll_bg.setVisibility(View.VISIBLE);
                if (!ListUtils.isEmpty(firstPagerModuleBean.getLocation_5().getImg_2_1())) {
                    FirstPagerModuleBean.Location5Bean.Img21Bean img21Bean = firstPagerModuleBean.getLocation_5().getImg_2_1().get(0);
                    readerViewHolder.ivImag.setVisibility(View.VISIBLE);
                    Glide.with(context).load(img21Bean.getImg()).into(readerViewHolder.ivImag);
                    readerViewHolder.ivImag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.bannerRedirect((BaseActivity) context, img21Bean);

                        }
                    });

                } else {
                    readerViewHolder.ivImag.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(firstPagerModuleBean.getLocation_5().getBackground_color())) {
                    readerViewHolder.rcBook.setBackgroundColor(Color.parseColor(firstPagerModuleBean.getLocation_5().getBackground_color()));
                    readerViewHolder.ll_reader.setBackgroundColor(Color.parseColor(firstPagerModuleBean.getLocation_5().getBackground_color()));
                } else {
                    readerViewHolder.rcBook.setBackgroundColor(Color.parseColor("#FAF1E1"));
                    readerViewHolder.ll_reader.setBackgroundColor(Color.parseColor("#FAF1E1"));
                }
                if (!ListUtils.isEmpty(firstPagerModuleBean.getLocation_5().getImg_3_4())) {
                    readerViewHolder.rcBook.setVisibility(View.VISIBLE);
                    ReaderAdapter adapter = new ReaderAdapter(context, firstPagerModuleBean.getLocation_5().getImg_3_4());
                    readerViewHolder.rcBook.setLayoutManager(new GridLayoutManager(context, 3));
                    readerViewHolder.rcBook.setAdapter(adapter);
                } else {
                    readerViewHolder.rcBook.setVisibility(View.GONE);
                }
                // The block is hidden again when both image lists are present but empty.
                // getViewType gives READER only when at least one list has entries, so this
                // applies to a stale holder or data that changed after typing.
                if (firstPagerModuleBean.getLocation_5().getImg_3_4() != null &&
                        firstPagerModuleBean.getLocation_5().getImg_3_4().size() <= 0&&firstPagerModuleBean.getLocation_5().getImg_2_1() != null &&
                        firstPagerModuleBean.getLocation_5().getImg_2_1().size() <= 0) {
                    readerViewHolder.ll_bg.setVisibility(View.GONE);
                }
            } else
                readerViewHolder.ll_bg.setVisibility(View.GONE);
        } else if (holder instanceof TongYongViewHolder) {
            // The data_list index is the position minus the module count: with 5 modules, position
            // 7 reads data_list[2]. Module rows typed 7 have position below the module count, fail
            // this check, and bind nothing.
            if (position - firstPageBean.size() > -1) {
                final TongYongViewHolder tongYongViewHolder = (TongYongViewHolder) holder;
                final FirstPagerModuleBean.Location4Bean location4Bean = data_list.get(position - firstPageBean.size());
                final String title = location4Bean.getTitle();
                final String intro = location4Bean.getShort_title();
                // The bean is stored as the title's tag so the deferred layout and image callbacks
                // can tell whether this holder has since been rebound to another item, and stop if
                // so.
                tongYongViewHolder.title.setTag(location4Bean);
                // Title width is known only after layout, so the fitting logic waits for the next
                // global layout pass.
                tongYongViewHolder.title.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed first so the listener runs once per bind, and not on
                                // every later layout pass.
                                tongYongViewHolder.title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (tongYongViewHolder.title.getTag() != location4Bean) {
                                    return;
                                }
                                // The paint is synced with the view's text size before measuring
                                // so the measured width matches what will be drawn.
                                TextPaint textPaint = tongYongViewHolder.title.getPaint();
                                textPaint.setTextSize(tongYongViewHolder.title.getTextSize());
                                int width = 0;
                                // When an angle image will be prefixed, eight spaces are measured
                                // ahead of the title to count the room that image takes.
                                if (!TextUtils.isEmpty(location4Bean.getAngle())) {
                                    width = (int) textPaint.measureText("        " + title);

                                } else {
                                    width = (int) textPaint.measureText(title);

                                }
                                // A title wider than the view limits the synopsis to 1 line, and
                                // one that fits allows 2 lines. Both branches then set the title,
                                // with the image prefix or as plain text, and the synopsis.
                                if (width > tongYongViewHolder.title.getWidth()) {
                                    tongYongViewHolder.tvSynopsis.setMaxLines(1);
                                    if (!TextUtils.isEmpty(location4Bean.getAngle())) {
                                        // The angle image loads asynchronously, and the title text
                                        // is set only once it arrives.
                                        Glide.with(context).asDrawable().load(location4Bean.getAngle()).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                // Skips the result if the holder now shows a
                                                // different bean, so a late image cannot overwrite
                                                // another row's title.
                                                if (tongYongViewHolder.title.getTag() != location4Bean) {
                                                    return;
                                                }
                                                // The image gets a 3 px left inset and a box 30 dp
                                                // wide by 16 dp high, converted to pixels. The span
                                                // covers the first four of five spaces, and the
                                                // title is appended after them.
                                                resource.setBounds(3, 0, DisplayUtil.dip2px(context, 30f), DisplayUtil.dip2px(context, 16f));
                                                CenterAlignImageSpan span = new CenterAlignImageSpan(resource);
                                                SpannableString spannableString = new SpannableString("     ");
                                                spannableString.setSpan(span, 0, spannableString.length() - 1, 1);
                                                tongYongViewHolder.title.setText(spannableString);
                                                tongYongViewHolder.title.append(title);

                                            }
                                        });
                                    } else {
                                        // With no angle image, the new marker is hidden and the
                                        // title is shown plain.
                                        tongYongViewHolder.ivNew.setVisibility(View.GONE);
                                        tongYongViewHolder.title.setText(title);

                                    }
                                    tongYongViewHolder.tvSynopsis.setText(intro);
                                } else {
                                    tongYongViewHolder.tvSynopsis.setMaxLines(2);
                                    if (!TextUtils.isEmpty(location4Bean.getAngle())) {
                                        Glide.with(context).asDrawable().load(location4Bean.getAngle()).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                if (tongYongViewHolder.title.getTag() != location4Bean) {
                                                    return;
                                                }
                                                resource.setBounds(3, 0, DisplayUtil.dip2px(context, 30f), DisplayUtil.dip2px(context, 16f));
                                                CenterAlignImageSpan span = new CenterAlignImageSpan(resource);
                                                SpannableString spannableString = new SpannableString("     ");
                                                spannableString.setSpan(span, 0, spannableString.length() - 1, 1);
                                                tongYongViewHolder.title.setText(spannableString);
                                                tongYongViewHolder.title.append(title);

                                            }
                                        });
                                    } else {
                                        tongYongViewHolder.ivNew.setVisibility(View.GONE);
                                        tongYongViewHolder.title.setText(title);

                                    }
                                    tongYongViewHolder.tvSynopsis.setText(intro);

                                }
                            }
                        });

                // Type "2" shows the vadio marker; any other type hides it.
                if ("2".equals(location4Bean.getType())) {
                    tongYongViewHolder.vadio.setVisibility(View.VISIBLE);
                } else {
                    tongYongViewHolder.vadio.setVisibility(View.GONE);
                }
                tongYongViewHolder.v_bottom_gone.setVisibility(View.GONE);
                tongYongViewHolder.lessonNum.setTextColor(context.getResources().getColor(R.color.black1));
                tongYongViewHolder.lessonNum.setText(location4Bean.getComment());
                tongYongViewHolder.price.setText(location4Bean.getPrice());

                // The cover image shows a bundled placeholder while loading and on failure. A tap
                // on the row is sent to GoUtils.skipByType with this bean.
                RequestOptions prof = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
                Glide.with(context).load(location4Bean.getImg()).apply(prof).into(tongYongViewHolder.ivCvImgActivity);
                tongYongViewHolder.cv_new.setVisibility(View.GONE);
                tongYongViewHolder.item_touch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.skipByType(context, location4Bean);
                    }
                });
            }

        } else if (holder instanceof InformationType1) {
            InformationType1 informationType1 = (InformationType1) holder;
            // Index = position minus modules minus data rows: with 5 modules, 10 data rows and
            // position 16, this reads informationList[1].
            final FirstPagerModuleBean.Location11Bean.DataListBean dataListBean = informationList.get(position - data_list.size() - firstPageBean.size());
            Glide.with(context).load(dataListBean.getImg()).into(informationType1.ivImg);
            // The intro line joins author, listen count and date with two spaces between each.
            informationType1.tvIntro.setText(dataListBean.getAuthor() + "  " + dataListBean.getListen_cnt() + "  " + dataListBean.getDate());
            if ("4".equals(dataListBean.getRedirect_type())) {
                informationType1.ivVideo.setVisibility(View.VISIBLE);
            } else {
                informationType1.ivVideo.setVisibility(View.GONE);
            }
            // Tagging lets the async image callback below skip a holder that has moved on to
            // another entry.
            informationType1.tvTitle.setTag(dataListBean);
            if (!TextUtils.isEmpty(dataListBean.getAngle())) {
                Glide.with(context).asDrawable().load(dataListBean.getAngle()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (informationType1.tvTitle.getTag() != dataListBean) {
                            return;
                        }
                        // The image is scaled to 16 dp high while keeping its aspect ratio,
                        // multiplying before the integer division. At 16 dp = 48 px, an image of
                        // 60x20 gets 48 * 60 / 20 = 144 px width.
                        int width = DisplayUtil.dip2px(context, 16f) * resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                        resource.setBounds(3, 0, width, DisplayUtil.dip2px(context, 16f));
                        CenterAlignImageSpan span = new CenterAlignImageSpan(resource);
                        // The span covers the first of two spaces, and the title is appended after
                        // them.
                        SpannableString spannableString = new SpannableString("  ");
                        spannableString.setSpan(span, 0, spannableString.length() - 1, 1);
                        informationType1.tvTitle.setText(spannableString);
                        informationType1.tvTitle.append(dataListBean.getTitle());

                    }
                });
            } else {
                informationType1.tvTitle.setText(dataListBean.getTitle());

            }
            // Top padding of the intro depends on how many lines the title takes. Redirect type
            // "6" uses 33, 52 or 72 dp; other types use 26, 45 or 65 dp, and type "10" uses 30 dp
            // for one line. The line count is read before any async image prefix is applied.
            if ("6".equals(dataListBean.getRedirect_type())) {
                if (informationType1.tvTitle.getLineCount() >= 3) {
                    informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 33), 0, 0);
                } else if (informationType1.tvTitle.getLineCount() == 2) {
                    informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 52), 0, 0);
                } else if (informationType1.tvTitle.getLineCount() == 0) {
                    // getLineCount is 0 before the title has been laid out, so title length stands
                    // in for it. More than 26 characters gets the smallest padding, 13 to 26 the
                    // middle one, and fewer than 13 the largest. A 20-character title of type "6"
                    // gets 52 dp.
                    if (dataListBean.getTitle().length() >= 39) {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 33), 0, 0);
                    } else if (dataListBean.getTitle().length() > 26) {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 33), 0, 0);
                    } else if (dataListBean.getTitle().length() >= 13) {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 52), 0, 0);
                    } else {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 72), 0, 0);
                    }
                } else {
                    // Reached only for exactly one laid-out line.
                    informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 72), 0, 0);
                }

            } else {
                // Same scheme as above with the smaller set of paddings.
                if (informationType1.tvTitle.getLineCount() >= 3) {
                    informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 26), 0, 0);
                } else if (informationType1.tvTitle.getLineCount() == 2) {
                    informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 45), 0, 0);
                } else if (informationType1.tvTitle.getLineCount() == 0) {
                    if (dataListBean.getTitle().length() >= 39) {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 26), 0, 0);
                    } else if (dataListBean.getTitle().length() > 26) {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 26), 0, 0);
                    } else if (dataListBean.getTitle().length() >= 13) {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 45), 0, 0);
                    } else {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 65), 0, 0);
                    }
                } else {
                    // Exactly one laid-out line: type "10" gets 30 dp and every other type 65 dp.
                    if ("10".equals(dataListBean.getRedirect_type())) {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 30), 0, 0);
                    } else {
                        informationType1.tvIntro.setPadding(0, DensityUtil.dip2px(context, 65), 0, 0);
                    }


                }
            }

            // A tap reports a click with the item id and the fixed code "46", then navigates by
            // the item's redirect type and content.
            informationType1.ll_type1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.postOnclick(context, dataListBean.getId(), "46");
                    GoUtils.skipActivity2(context, dataListBean.getRedirect_type(), dataListBean.getRedirect_content());
                }
            });
            // The ivCom marker shows only for redirect type "6".
            if ("6".equals(dataListBean.getRedirect_type())) {
                informationType1.ivCom.setVisibility(View.VISIBLE);
            } else {
                informationType1.ivCom.setVisibility(View.GONE);
            }

        } else if (holder instanceof InformationType2) {
            // The plain information layout: image, title and intro only, with no angle prefix and
            // no padding rules. Taps are handled as for type 1.
            InformationType2 type = (InformationType2) holder;
            final FirstPagerModuleBean.Location11Bean.DataListBean dataListBean = informationList.get(position - data_list.size() - firstPageBean.size());
            Glide.with(context).load(dataListBean.getImg()).into(type.ivImg);
            type.tvTitle.setText(dataListBean.getTitle());
            type.tvIntro.setText(dataListBean.getAuthor() + "  " + dataListBean.getListen_cnt() + "  " + dataListBean.getDate());
            type.ll_type2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.postOnclick(context, dataListBean.getId(), "46");
                    GoUtils.skipActivity2(context, dataListBean.getRedirect_type(), dataListBean.getRedirect_content());
                }
            });
        } else if (holder instanceof MoreViewHolder) {
            // Shows exactly one footer part for the current STAT; the divider is hidden in every
            // state.
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;

            switch (STAT) {
                case LOADING:
                    moreViewHolder.loading.setVisibility(View.VISIBLE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    moreViewHolder.v_xian.setVisibility(View.GONE);
                    moreViewHolder.bgg.setVisibility(View.GONE);
                    break;
                // The end-of-list state also shows a tappable area that calls GoUtils.skipActivity
                // with the fixed arguments "111" and "1".
                case NOMORE:
                    moreViewHolder.loading.setVisibility(View.GONE);
                    moreViewHolder.noMore.setVisibility(View.VISIBLE);
                    moreViewHolder.bgg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoUtils.skipActivity(context, "111", "1");
                        }
                    });
                    moreViewHolder.bgg.setVisibility(View.VISIBLE);
                    moreViewHolder.v_xian.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    break;
                case LOADMORE:
                    moreViewHolder.loading.setVisibility(View.GONE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.VISIBLE);
                    moreViewHolder.v_xian.setVisibility(View.GONE);
                    moreViewHolder.bgg.setVisibility(View.GONE);
                    break;
                default:
                    moreViewHolder.loading.setVisibility(View.GONE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    moreViewHolder.v_xian.setVisibility(View.GONE);
                    moreViewHolder.bgg.setVisibility(View.GONE);
                    break;
            }
        } else {
            // The fallback holder has no fields, so nothing is bound.
            ViewHolder5 viewHolder5 = (ViewHolder5) holder;
        }
    }

    /**
     * Holds the two icon grids of the MUNE row; both fields are RecyclerViews despite their names.
     */
    class LessonViewHolder extends RecyclerView.ViewHolder {
        RecyclerView viewPager;
        RecyclerView viewPager2;

        public LessonViewHolder(View itemView) {
            super(itemView);
            viewPager =  itemView.findViewById(R.id.grid_type);
            viewPager2 =  itemView.findViewById(R.id.grid_type_two);
        }
    }

    /**
     * Views of a layout_tongyong row: title, "more" control, entry list, the three-item block and
     * a separator view.
     */
    class UniversalViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout txt_change;
        RecyclerView recyclerView;
        LinearLayout ll_three;
        ImageView left_bg;
        ImageView right_bg;
        View view;

        public UniversalViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            txt_change = itemView.findViewById(R.id.txt_change);
            recyclerView =  itemView.findViewById(R.id.rc_tongshi);
            ll_three =  itemView.findViewById(R.id.ll_three);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
            view =  itemView.findViewById(R.id.view);
        }
    }
    /**
     * Same views as UniversalViewHolder. It is a separate class so bindMyViewHolder gives
     * NEW_UNVERSAL rows their own branch.
     */
    class UniversalViewHolder2 extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout txt_change;
        RecyclerView recyclerView;
        LinearLayout ll_three;
        ImageView left_bg;
        ImageView right_bg;
        View view;

        public UniversalViewHolder2(View itemView) {
            super(itemView);
            tv_title =  itemView.findViewById(R.id.tv_title);
            txt_change =  itemView.findViewById(R.id.txt_change);
            recyclerView =  itemView.findViewById(R.id.rc_tongshi);
            ll_three =  itemView.findViewById(R.id.ll_three);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
            view =  itemView.findViewById(R.id.view);
        }
    }

    /**
     * Views of the every-day row; ll_change is the control that pages the lesson list.
     */
    class EverydayViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView txt_change;
        RecyclerView list_player;
        LinearLayout ll_everyday;
        LinearLayout ll_change;
        ImageView left_bg;
        ImageView right_bg;

        public EverydayViewHolder(View itemView) {
            super(itemView);
            tv_title =  itemView.findViewById(R.id.tv_title);
            txt_change =  itemView.findViewById(R.id.txt_change);
            list_player =  itemView.findViewById(R.id.list_player);
            ll_everyday =  itemView.findViewById(R.id.ll_everyday);
            ll_change =  itemView.findViewById(R.id.ll_change);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
        }
    }

    /**
     * Empty holder for item_no_item, used for every view type getHolder does not match.
     */
    class ViewHolder5 extends RecyclerView.ViewHolder {
        public ViewHolder5(View itemView) {
            super(itemView);
        }
    }

    /**
     * Views of a layout_tongshi row. HaoWuViewHolder, HaoJuViewHolder and ShaoNianShuoViewHolder
     * read the same ids but are separate classes so each gets its own bind branch.
     */
    class TongShiViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_more;
        RecyclerView recyclerView;
        LinearLayout ll_tongshi;
        LinearLayout txt_change;
        ImageView left_bg;
        ImageView right_bg;
        ImageView iv_find_more;

        public TongShiViewHolder(View itemView) {
            super(itemView);
            tv_title =  itemView.findViewById(R.id.tv_title);
            tv_more =  itemView.findViewById(R.id.tv_more);
            recyclerView =  itemView.findViewById(R.id.rc_tongshi);
            ll_tongshi =  itemView.findViewById(R.id.ll_tongshi);
            txt_change =  itemView.findViewById(R.id.txt_change);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
            iv_find_more =  itemView.findViewById(R.id.iv_find_more);
        }
    }

    class HaoWuViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_more;
        RecyclerView recyclerView;
        LinearLayout ll_tongshi;
        LinearLayout txt_change;
        ImageView left_bg;
        ImageView right_bg;
        ImageView iv_find_more;

        public HaoWuViewHolder(View itemView) {
            super(itemView);
            tv_title =  itemView.findViewById(R.id.tv_title);
            tv_more =  itemView.findViewById(R.id.tv_more);
            recyclerView =  itemView.findViewById(R.id.rc_tongshi);
            ll_tongshi =  itemView.findViewById(R.id.ll_tongshi);
            txt_change =  itemView.findViewById(R.id.txt_change);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
            iv_find_more =  itemView.findViewById(R.id.iv_find_more);
        }
    }

    class HaoJuViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_more;
        RecyclerView recyclerView;
        LinearLayout ll_tongshi;
        LinearLayout txt_change;
        ImageView left_bg;
        ImageView right_bg;
        ImageView iv_find_more;

        public HaoJuViewHolder(View itemView) {
            super(itemView);
            tv_title =  itemView.findViewById(R.id.tv_title);
            tv_more =  itemView.findViewById(R.id.tv_more);
            recyclerView =  itemView.findViewById(R.id.rc_tongshi);
            ll_tongshi =  itemView.findViewById(R.id.ll_tongshi);
            txt_change =  itemView.findViewById(R.id.txt_change);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
            iv_find_more =  itemView.findViewById(R.id.iv_find_more);
        }
    }

    class ShaoNianShuoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_more;
        RecyclerView recyclerView;
        LinearLayout ll_tongshi;
        LinearLayout txt_change;
        ImageView left_bg;
        ImageView right_bg;
        ImageView iv_find_more;

        public ShaoNianShuoViewHolder(View itemView) {
            super(itemView);
            tv_title =  itemView.findViewById(R.id.tv_title);
            tv_more =  itemView.findViewById(R.id.tv_more);
            recyclerView =  itemView.findViewById(R.id.rc_tongshi);
            ll_tongshi =  itemView.findViewById(R.id.ll_tongshi);
            txt_change =  itemView.findViewById(R.id.txt_change);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
            iv_find_more =  itemView.findViewById(R.id.iv_find_more);
        }
    }

    /**
     * Banner pager, its dot row and the page listener currently attached, which is kept so a
     * rebind can remove it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        AutoScrollViewPager banner;
        LinearLayout today_banner_dot_ll;
        RelativeLayout ll_fu;
        ViewPager.OnPageChangeListener pageChangeListener;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner =  itemView.findViewById(R.id.today_banner_pager);
            today_banner_dot_ll =  itemView.findViewById(R.id.today_banner_dot_ll);
            ll_fu =  itemView.findViewById(R.id.ll_fu);
        }
    }

    /**
     * Title-only holder for the item_cainixihuan row.
     */
    class CaiNiLikeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView left_bg;
        ImageView right_bg;

        public CaiNiLikeViewHolder(View itemView) {
            super(itemView);
            tv_title =  itemView.findViewById(R.id.tv_title);
            left_bg =  itemView.findViewById(R.id.left_bg);
            right_bg =  itemView.findViewById(R.id.right_bg);
        }
    }

    /**
     * Views of one data_list row: title with optional image prefix, synopsis, comment and price
     * texts, cover image and markers.
     */
    class TongYongViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView tvSynopsis;
        TextView lessonNum;
        TextView price;
        CardView cvImgActivity;
        CardView cv_new;
        ImageView ivNew;
        ImageView vadio;
        ImageView ivCvImgActivity;
        LinearLayout item_touch;
        View v_bottom_gone;

        public TongYongViewHolder(View itemView) {
            super(itemView);
            title =  itemView.findViewById(R.id.title);
            tvSynopsis =  itemView.findViewById(R.id.tv_synopsis);
            lessonNum =  itemView.findViewById(R.id.lesson_num);
            price =  itemView.findViewById(R.id.price);
            cvImgActivity =  itemView.findViewById(R.id.cv_img_activity);
            cv_new = itemView.findViewById(R.id.cv_new);
            ivNew = itemView.findViewById(R.id.iv_new);
            vadio = itemView.findViewById(R.id.vadio);
            ivCvImgActivity =  itemView.findViewById(R.id.iv_cv_img_activity);
            item_touch =  itemView.findViewById(R.id.item_touch);
            v_bottom_gone = itemView.findViewById(R.id.v_bottom_gone);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which needs them to be
     * non-private.
     */
    public class ReaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rc_book)
        RecyclerView rcBook;
        @BindView(R.id.ll_reader)
        LinearLayout ll_reader;
        @BindView(R.id.iv_nor)
        ImageView ivNor;
        @BindView(R.id.iv_imag)
        ImageView ivImag;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public ReaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife-bound views of the inform row: the image-only view and the text layout that
     * bindMyViewHolder switches between.
     */
    class InformViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_inform)
        ImageView iv_inform;

        @BindView(R.id.fl_inform)
        FrameLayout fl_inform;
        @BindView(R.id.ll_inform)
        LinearLayout ll_inform;
        @BindView(R.id.angle)
        ImageView angle;
        @BindView(R.id.tv_inform)
        TextView tvInform;
        @BindView(R.id.content_title)
        TextView contentTitle;
        @BindView(R.id.content_intro)
        TextView contentIntro;

        InformViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * ButterKnife-bound views of an information row with info_type "1".
     */
    class InformationType1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.ll_type1)
        LinearLayout ll_type1;
        @BindView(R.id.iv_com)
        ImageView ivCom;


        public InformationType1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife-bound footer parts toggled by STAT.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_more)
        TextView loadMore;
        @BindView(R.id.noMore)
        TextView noMore;
        @BindView(R.id.loading)
        LinearLayout loading;
        @BindView(R.id.v_xian)
        View v_xian;
        @BindView(R.id.bgg)
        RelativeLayout bgg;


        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the module bean and redraws the whole list. data_list and informationList are
     * swapped only when location 6 or location 11 has entries; an empty or missing location keeps
     * the rows already held.
     */
    public void setFirstPagerModuleBean(FirstPagerModuleBean firstPagerModuleBean) {
        this.firstPagerModuleBean = firstPagerModuleBean;
        if (firstPagerModuleBean.getLocation_6() != null && firstPagerModuleBean.getLocation_6().getData_list() != null && firstPagerModuleBean.getLocation_6().getData_list().size() > 0) {
            data_list = firstPagerModuleBean.getLocation_6().getData_list();
        }
        if (firstPagerModuleBean.getLocation_11() != null && firstPagerModuleBean.getLocation_11().getData_list() != null && firstPagerModuleBean.getLocation_11().getData_list().size() > 0) {
            informationList = firstPagerModuleBean.getLocation_11().getData_list();
        }
        notifyDataSetChanged();
    }

    //设置更新的数据
    public void setFirstPageBean(List<FirstPageBean> firstPageBean) {
        // Replaces the module list but does not redraw; the change shows after the next notify,
        // e.g. from setFirstPagerModuleBean.
        this.firstPageBean = firstPageBean;
        page = 1;

    }

    /**
     * Turns the scroll-triggered load-more check on or off.
     */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    /**
     * 设置为已加载状态
     */
    public void setLoaded() {
        // Must be called after each load finishes; until then the scroll listener will not fire
        // another load.
        loading = false;
    }

    //添加加载更多的数据
    public void setMoreTypeListBeans(List<FirstPagerModuleBean.Location11Bean.DataListBean> typeListBeans) {
        // Appends information rows and sets the footer to NOMORE without notifying, so the caller
        // must refresh the list for both to show.
        setStat(NOMORE);
        informationList.addAll(typeListBeans);
    }

    /**
     * Appends data_list rows, which pushes every information row down by the number added. It also
     * sets NOMORE without notifying.
     */
    public void setMoreTypeLocation4BeanListBeans(List<FirstPagerModuleBean.Location4Bean> typeListBeans) {
        setStat(NOMORE);
        data_list.addAll(typeListBeans);
    }

    /**
     * 设置监听器
     * @param mLoadMoreListener
     */
    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        // Without a listener the scroll check still sets loading, but no load is requested.
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    /*-------------- 轮播图层点击事件 --------------*/
    private void bannerbtnOnClick(final FirstPagerModuleBean.Location2Bean bannerbtnInfo) {
        // Forwards the tapped icon entry to GoUtils.skipByType.
        GoUtils.skipByType(context, bannerbtnInfo);

    }

    /**
     * Rebuilds the dot row with one 5 dp high dot per banner and 2 dp side padding, white for
     * cur_position and black for the rest. When location_1 is null nothing is changed, and the old
     * dots stay.
     */
    private void setDots(int cur_position, LinearLayout today_banner_dot_ll) {
        if (firstPagerModuleBean.getLocation_1() != null) {
            today_banner_dot_ll.removeAllViews();
            for (int i = 0; i < firstPagerModuleBean.getLocation_1().size(); i++) {
                ImageView imageview = new ImageView(activity);
                if (i == cur_position) {
                    imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 5)));
                    imageview.setImageResource(R.drawable.dot_white);
                } else {
                    imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 5)));
                    imageview.setImageResource(R.drawable.dot_black);
                }
                imageview.setPadding(DensityUtil.dip2px(context, 2), 0, DensityUtil.dip2px(context, 2), 0);
                today_banner_dot_ll.addView(imageview);
            }
        }
    }

    /**
     * Replaces the map without redrawing; rows read it only when they next bind.
     */
    public void setStrings(HashMap<String, String> strings) {
        this.strings = strings;
    }

    /**
     * ButterKnife-bound views of an information row whose info_type is not "1".
     */
    class InformationType2 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.ll_type2)
        LinearLayout ll_type2;

        public InformationType2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
