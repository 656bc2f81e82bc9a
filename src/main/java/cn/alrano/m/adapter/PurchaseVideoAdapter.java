/*
 * Feeds a RecyclerView with a week-calendar header at position 0, one row per purchased item, and
 * a footer row whose content follows STAT. The constructor adds a scroll listener that, on
 * reaching the bottom while scrolling down, switches the footer to LOADING and calls the load-more
 * listener once; setLoaded must be called to arm it again. setMoreTypeListBeans appends a page and
 * sets the footer to NOMORE. setVideoHeaderBean supplies the calendar data; choosing a date fills
 * in that day's lesson and remembers its channel id, which the skip button passes to isSkip to
 * query the server.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.AllLessonActivity;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnItemTopClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewPurchaseBean;
import cn.alrano.m.model.VideoHeaderBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseVideoAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Footer states read by the footer binding; NOMORE is also the view type getViewType returns
     * for the footer, which getHolder sends to its last branch.
     */
    static final int NOMORE = 1;
    static final int LOADING = 2;
    static final int LOADMORE = 3;
    /**
     * Current footer state; while it is still 0 the footer binding takes its default branch and
     * hides every footer view.
     */
    public int STAT;
    private Context context;
    /**
     * Set to true whenever the bottom is reached, even when no load-more listener is set; only
     * setLoaded clears it, so the trigger fires once per load.
     */
    private boolean loading = false;
    private boolean isNext = false;
    /**
     * When false, the scroll listener ignores every scroll and no further page is requested.
     */
    private boolean isLoadMore = true;

    private List<NewPurchaseBean.DataBean.ListBean> list = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemTopClickListener onItemTopClickListener=null;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * View type of the calendar header; 5 keeps it apart from 0 for item rows and NOMORE (1) for
     * the footer.
     */
    private int CALENDAR = 5;
    private RecyclerView recyclerView;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private VideoHeaderBean videoHeaderBean;
    /**
     * Channel id of the lesson on the selected calendar day, or "0" once a day without a lesson is
     * selected; the skip button sends its value at the time of the tap.
     */
    private String lessonid="0";

    /**
     * Load-more detection is set up only when the RecyclerView already has a LinearLayoutManager;
     * with another manager, or none yet, the listener is never added and loadMore is never called
     * from here.
     */
    public PurchaseVideoAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.context = context;
        this.recyclerView = recyclerView;
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls (dy > 0) are checked. Example: 10 rows in total, 6
                    // attached children and first visible position 4 give 4 + 6 = 10, which is not
                    // below 10, so the end counts as reached.
                    if (isLoadMore) {
                        if (dy > 0) {
                            visibleItemCount = mLayoutManager.getChildCount();
                            totalItemCount = mLayoutManager.getItemCount();
                            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                            if (!loading && (totalItemCount <= (visibleItemCount + firstVisibleItem))) {
                                if (mOnLoadMoreListener != null) {
                                    // The footer is switched to LOADING and redrawn before the
                                    // listener runs, so the spinner shows while the next page is
                                    // fetched.
                                    setStat(LOADING);
                                    notifyDataSetChanged();
                                    mOnLoadMoreListener.loadMore();
                                }
                                loading = true;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tongyong_purchase, parent, false);
            view.setOnClickListener(this);
            return new PurchaseTongYongViewHolder(view);
        } else if (viewType == CALENDAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_purchase_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loadingmore, parent, false);
            return new MoreViewHolder(view);
        }
    }


    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header branch: builds the calendar range, the coloured markers and the lesson summary
        // from videoHeaderBean, or an empty state when no header data is set.
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Locks the calendar to a single week row.
            headerViewHolder.calendarLayout.setModeOnlyWeekView();
            if (videoHeaderBean != null) {
                // Start and end dates are split on "-" and read as year, month, day; a string with
                // fewer than three parts or a non-numeric part throws while binding.
                String[] startTime = videoHeaderBean.getStart_date().split("-");
                String[] endTime = videoHeaderBean.getEnd_date().split("-");
                headerViewHolder.calendarView.setRange(Integer.parseInt(startTime[0]), Integer.parseInt(startTime[1]), Integer.parseInt(startTime[2]), Integer.parseInt(endTime[0]), Integer.parseInt(endTime[1]), Integer.parseInt(endTime[2]));
                Map<String, Calendar> map = new HashMap<>();
                // date string (yyyy-MM-dd) -> index in the date list
                final Map<String, Integer> integerMap = new HashMap<>();
                // For each entry in the date list, records its index under its date string and
                // adds a marker coloured by lesson status ("1" gets the first colour, any other
                // value the second). Duplicate dates overwrite earlier entries in both maps.
                for (int i = 0; i < videoHeaderBean.getDate_list().size(); i++) {
                    VideoHeaderBean.DateListBean dateListBean = videoHeaderBean.getDate_list().get(i);
                    integerMap.put(dateListBean.getDate(), i);
                    String[] dateTime = dateListBean.getDate().split("-");
                    // The same marker is built twice, once for its toString() used as the scheme
                    // map key and once as the value, since setSchemeDate takes a map keyed that
                    // way.
                    map.put(getSchemeCalendar(Integer.parseInt(dateTime[0]), Integer.parseInt(dateTime[1]), Integer.parseInt(dateTime[2]), dateListBean.getLesson_status().equals("1") ? Color.parseColor("#71D9C4") : Color.parseColor("#DDE4E6"), "假").toString(),
                    getSchemeCalendar(Integer.parseInt(dateTime[0]), Integer.parseInt(dateTime[1]), Integer.parseInt(dateTime[2]), dateListBean.getLesson_status().equals("1") ? Color.parseColor("#71D9C4") : Color.parseColor("#DDE4E6"), "假"));
                }
                // Moves the week view to today each time the header is bound.
                headerViewHolder.calendarView.scrollToCalendar(headerViewHolder.calendarView.getCurYear(),
                    headerViewHolder.calendarView.getCurMonth(),
                    headerViewHolder.calendarView.getCurDay());
                // The click reads lessonid when tapped, so it uses whichever day was selected or
                // shown last.
                headerViewHolder.ll_skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSkip(lessonid);
                    }
                });
                headerViewHolder.calendarView.setSchemeDate(map);
                // On each date selection the day is turned into the same zero-padded key used in
                // integerMap to decide whether that day has a lesson.
                headerViewHolder.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarOutOfRange(Calendar calendar) {
                    }

                    @Override
                    public void onCalendarSelect(Calendar calendar, boolean isClick) {
                        // Months and days below 10 get a leading zero, e.g. month 3 and day 7
                        // become "03" and "07", to match the stored date strings.
                        String key = calendar.getYear() + "-" + ((calendar.getMonth() > 9) ? calendar.getMonth() : "0" + calendar.getMonth()) + "-" + ((calendar.getDay() > 9) ? calendar.getDay() : "0" + calendar.getDay());
                        if (integerMap.containsKey(key)) {
                            headerViewHolder.nonelesson.setVisibility(View.GONE);
                            headerViewHolder.iv_label.setVisibility(View.VISIBLE);
                            // Only the first channel of the matching day is shown; a day whose
                            // channel list is empty would throw here. The lesson count comes from
                            // the day entry, not the channel.
                            VideoHeaderBean.DateListBean.ChannelBean channelBean = videoHeaderBean.getDate_list().get(integerMap.get(key)).getChannel().get(0);
                            headerViewHolder.albumName.setText(channelBean.getLesson_name());
                            headerViewHolder.lessonNum.setText(videoHeaderBean.getDate_list().get(integerMap.get(key)).getChannel_cnt());
                            headerViewHolder.lessonTime.setText(channelBean.getLive_time());
                            headerViewHolder.tvLessonTitle.setText(channelBean.getChannel_name());
                            lessonid = channelBean.getChannel_id();
                        } else {
                            // A day with no lesson resets the skip target to "0" and shows the
                            // no-lesson message.
                            lessonid = "0";
                            headerViewHolder.lessonNum.setText("0");
                            headerViewHolder.nonelesson.setVisibility(View.VISIBLE);
                            headerViewHolder.iv_label.setVisibility(View.GONE);
                        }

                    }
                });
                // Same lookup for today's date, so the summary is filled in before the user
                // selects any day.
                String curDay = headerViewHolder.calendarView.getCurYear() + "-" + ((headerViewHolder.calendarView.getCurMonth() > 9) ? headerViewHolder.calendarView.getCurMonth() : "0" + headerViewHolder.calendarView.getCurMonth()) + "-" + ((headerViewHolder.calendarView.getCurDay() > 9) ? headerViewHolder.calendarView.getCurDay() : "0" + headerViewHolder.calendarView.getCurDay());
                if (integerMap.containsKey(curDay)) {
                    headerViewHolder.nonelesson.setVisibility(View.GONE);
                    headerViewHolder.iv_label.setVisibility(View.VISIBLE);
                    VideoHeaderBean.DateListBean.ChannelBean channelBean = videoHeaderBean.getDate_list().get(integerMap.get(curDay)).getChannel().get(0);
                    headerViewHolder.albumName.setText(channelBean.getLesson_name());
                    headerViewHolder.lessonNum.setText(videoHeaderBean.getDate_list().get(integerMap.get(curDay)).getChannel_cnt());
                    headerViewHolder.lessonTime.setText(channelBean.getLive_time());
                    headerViewHolder.tvLessonTitle.setText(channelBean.getChannel_name());
                    lessonid = channelBean.getChannel_id();
                } else {
                    headerViewHolder.lessonNum.setText("0");
                    headerViewHolder.nonelesson.setVisibility(View.VISIBLE);
                    headerViewHolder.iv_label.setVisibility(View.GONE);
                }
                // Opens the all-lessons screen with the selected day under the "date" extra,
                // formatted with the same zero padding as the lookup keys.
                headerViewHolder.llAllesson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AllLessonActivity.class);
                        intent.putExtra("date", headerViewHolder.calendarView.getSelectedCalendar().getYear() + "-" + (headerViewHolder.calendarView.getSelectedCalendar().getMonth() > 9 ? headerViewHolder.calendarView.getSelectedCalendar().getMonth() : "0" + headerViewHolder.calendarView.getSelectedCalendar().getMonth()) + "-" + (headerViewHolder.calendarView.getSelectedCalendar().getDay() > 9 ? headerViewHolder.calendarView.getSelectedCalendar().getDay() : "0" + headerViewHolder.calendarView.getSelectedCalendar().getDay()));
                        context.startActivity(intent);
                    }
                });
            } else {
                // Without header data the header shows a lesson count of "0" and the no-lesson
                // message, but the all-lessons link still works for the selected day.
                headerViewHolder.lessonNum.setText("0");
                headerViewHolder.nonelesson.setVisibility(View.VISIBLE);
                headerViewHolder.iv_label.setVisibility(View.GONE);
                headerViewHolder.llAllesson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AllLessonActivity.class);
                        intent.putExtra("date", headerViewHolder.calendarView.getSelectedCalendar().getYear() + "-" + (headerViewHolder.calendarView.getSelectedCalendar().getMonth() > 9 ? headerViewHolder.calendarView.getSelectedCalendar().getMonth() : "0" + headerViewHolder.calendarView.getSelectedCalendar().getMonth()) + "-" + (headerViewHolder.calendarView.getSelectedCalendar().getDay() > 9 ? headerViewHolder.calendarView.getSelectedCalendar().getDay() : "0" + headerViewHolder.calendarView.getSelectedCalendar().getDay()));
                        context.startActivity(intent);
                    }
                });
            }
        } else if (holder instanceof PurchaseTongYongViewHolder) {
            // The tag is the list index, one less than the adapter position because the header
            // takes position 0; onClick reads it back. Example: adapter position 3 maps to list
            // index 2.
            holder.itemView.setTag(position - 1);
            PurchaseTongYongViewHolder tongYongViewHolder = (PurchaseTongYongViewHolder) holder;
            NewPurchaseBean.DataBean.ListBean listBean = list.get(position - 1);
            // The same placeholder image is shown while the logo loads and when loading fails.
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);
            Glide.with(context).load(listBean.getLogo()).apply(mOptions).into(tongYongViewHolder.ivCvImgActivity);
            tongYongViewHolder.title.setText(listBean.getTitle());
            // Type "2" shows the vadio icon; every other type hides it, so recycled rows never
            // keep a stale icon.
            if ("2".equals(listBean.getType())) {
                tongYongViewHolder.vadio.setVisibility(View.VISIBLE);
            } else {
                tongYongViewHolder.vadio.setVisibility(View.GONE);
            }
            // For is_bottom items the badge always shows alread_studay and the overlay is always
            // visible; is_over follows use_end.
            if (listBean.isIs_bottom()) {
                tongYongViewHolder.ivNew.setVisibility(View.VISIBLE);
                tongYongViewHolder.ivNew.setImageResource(R.drawable.alread_studay);
                tongYongViewHolder.white_zhe.setVisibility(View.VISIBLE);
                if (listBean.getUse_end()) {
                    tongYongViewHolder.white_zhe.setVisibility(View.VISIBLE);
                    tongYongViewHolder.is_over.setVisibility(View.VISIBLE);
                } else {
                    tongYongViewHolder.is_over.setVisibility(View.GONE);
                }
            } else {
                // For other items, use_end alone decides whether the overlay and is_over are
                // shown.
                if (listBean.getUse_end()) {
                    tongYongViewHolder.white_zhe.setVisibility(View.VISIBLE);
                    tongYongViewHolder.is_over.setVisibility(View.VISIBLE);
                } else {
                    tongYongViewHolder.is_over.setVisibility(View.GONE);
                    tongYongViewHolder.white_zhe.setVisibility(View.GONE);
                }
                // ivNew is first made visible, then hidden unless is_new is set; new items of type
                // "1" get update_date and all other new items get todaylesson.
                tongYongViewHolder.ivNew.setVisibility(View.VISIBLE);
                if (listBean.isIs_new()) {
                    tongYongViewHolder.ivNew.setVisibility(View.VISIBLE);
                    if ("1".equals(listBean.getType())) {
                        tongYongViewHolder.ivNew.setImageResource(R.drawable.update_date);
                    } else {
                        tongYongViewHolder.ivNew.setImageResource(R.drawable.todaylesson);
                    }
                } else {
                    tongYongViewHolder.ivNew.setVisibility(View.GONE);
                }
            }
            tongYongViewHolder.lessonNum.setText(listBean.getSlogan());
            // Pinned items get a tinted background and the pin marker; both are reset otherwise,
            // which matters because holders are reused.
            if (listBean.isIs_top()){
                tongYongViewHolder.itemTouch.setBackgroundColor(context.getResources().getColor(R.color.color_FFFDF0));
                tongYongViewHolder.istop.setVisibility(View.VISIBLE);
            }else{
                tongYongViewHolder.itemTouch.setBackgroundColor(context.getResources().getColor(R.color.white));
                tongYongViewHolder.istop.setVisibility(View.GONE);
            }
            // The pin button reports the list index; setOnItemTopClickListener must have been
            // called before a tap, since the field is used without a null check.
            tongYongViewHolder.settop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTopClickListener.onItemClick(v,position-1);
                }
            });
        } else {
            // Footer branch: STAT decides which of the loading, no-more and load-more views are
            // visible.
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            switch (STAT) {
                case NOMORE:
                    moreViewHolder.loading.setVisibility(View.GONE);
                    moreViewHolder.noMore.setVisibility(View.VISIBLE);
                    // In the NOMORE state the bgg area is shown and a tap on it calls
                    // GoUtils.skipActivity with fixed arguments.
                    moreViewHolder.bgg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GoUtils.skipActivity(context, "111", "2");
                        }
                    });
                    moreViewHolder.bgg.setVisibility(View.VISIBLE);
                    moreViewHolder.v_xian.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    break;
                case LOADING:
                    moreViewHolder.loading.setVisibility(View.VISIBLE);
                    moreViewHolder.noMore.setVisibility(View.GONE);
                    moreViewHolder.loadMore.setVisibility(View.GONE);
                    moreViewHolder.v_xian.setVisibility(View.GONE);
                    moreViewHolder.bgg.setVisibility(View.GONE);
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
            }
        }
    }

    @Override
    protected int getCount() {
        if (list != null && list.size() > 0) {
            return list.size() + 2;
        } else {
            return 0;
        }
    }

    @Override
    protected int getViewType(int position) {
        if (position == 0) {
            return CALENDAR;
        } else if (position == list.size() + 1) {
            return NOMORE;
        } else {
            return 0;
        }
    }


    /**
     * Only stores the state; the caller has to refresh the adapter for the footer to change.
     */
    public void setStat(int stat) {
        STAT = stat;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Must be called after each load finishes, or the scroll listener will never request another
     * page.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Appends a page to the current list and sets the footer to NOMORE in one step, then redraws
     * all rows.
     */
    public void setMoreTypeListBeans(List<NewPurchaseBean.DataBean.ListBean> list) {
        setStat(NOMORE);
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        this.mOnLoadMoreListener = mLoadMoreListener;
    }

    /**
     * Returns the list the adapter uses itself, so changes made through it show after the next
     * refresh.
     */
    public List<NewPurchaseBean.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list itself rather than a copy; later appends through setMoreTypeListBeans
     * change the caller's list too.
     */
    public void setList(List<NewPurchaseBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemTopClickListener(OnItemTopClickListener onItemTopClickListener) {
        this.onItemTopClickListener = onItemTopClickListener;
    }

    /**
     * Item row views; ButterKnife.bind in the constructor fills these fields through the matching
     * binding class.
     */
    class PurchaseTongYongViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.iv_cv_img_activity)
        ImageView ivCvImgActivity;
        @BindView(R.id.cv_img_activity)
        CardView cvImgActivity;
        @BindView(R.id.vadio)
        ImageView vadio;
        @BindView(R.id.istop)
        ImageView istop;
        @BindView(R.id.settop)
        LinearLayout settop;
        @BindView(R.id.lesson_num)
        TextView lessonNum;
        @BindView(R.id.v_bottom_gone)
        View vBottomGone;
        @BindView(R.id.item_touch)
        RelativeLayout itemTouch;
        @BindView(R.id.white_zhe)
        LinearLayout white_zhe;
        @BindView(R.id.is_over)
        ImageView is_over;

        PurchaseTongYongViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer row views, filled by ButterKnife.bind in the constructor.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.noMore)
        TextView noMore;
        @BindView(R.id.loading)
        LinearLayout loading;
        @BindView(R.id.load_more)
        TextView loadMore;
        @BindView(R.id.v_xian)
        View v_xian;
        @BindView(R.id.bgg)
        RelativeLayout bgg;

        public MoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Calendar header views, filled by ButterKnife.bind in the constructor.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.calendarView)
        CalendarView calendarView;
        @BindView(R.id.calendarLayout)
        CalendarLayout calendarLayout;
        @BindView(R.id.lesson_num)
        TextView lessonNum;
        @BindView(R.id.ll_allesson)
        LinearLayout llAllesson;
        @BindView(R.id.album_name)
        TextView albumName;
        @BindView(R.id.lesson_time)
        TextView lessonTime;
        @BindView(R.id.tv_lesson_title)
        TextView tvLessonTitle;
        @BindView(R.id.nonelesson)
        TextView nonelesson;
        @BindView(R.id.ll_skip)
        LinearLayout ll_skip;
        @BindView(R.id.iv_label)
        ImageView iv_label;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a calendar day marked with the given colour and scheme text; the header binding uses
     * it both as the scheme map key (via toString) and as the value.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Replaces the header data and redraws every row, so the header is bound again with the new
     * range and markers.
     */
    public void setVideoHeaderBean(VideoHeaderBean videoHeaderBean) {
        this.videoHeaderBean = videoHeaderBean;
        notifyDataSetChanged();
    }
    /**
     * This runs asynchronously. The result either opens the video screen or shows a toast, and
     * a failed call shows a toast too.
     */
    private void isSkip(String channel_id) {
        // Asks the "live" / "liveConfig" endpoint for the given channel id, which can be "0" when
        // no lesson day is selected.
        Call<JsonObject> call = Retrofithttp.getRetrofit(context)
                .create(ResponseService.class)
                .getLiveConfig("live", "liveConfig", channel_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A missing or empty body, or a response whose status is false, leads to no action
                // at all.
                if (response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                    MyHttpInfo myHttpInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    if (myHttpInfo.getStatus()) {
                        JSONObject jsonObject = JSON.parseObject(myHttpInfo.getData());
                        LiveBean.VideoBean videoBeen = JSON.parseObject(jsonObject.getString("Video"), LiveBean.VideoBean.class);
                        // Status 2 or 4 opens the video screen for this channel; any other status
                        // shows the server's status description as a toast.
                        if (videoBeen.getChannel_status().getStatus() == 2 || videoBeen.getChannel_status().getStatus() == 4) {
                            GoUtils.GoVideoActivity(context, channel_id);
                        } else {
                            ToastUtils.show(context, videoBeen.getChannel_status().getStatus_desc());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures only show a fixed retry message; nothing is
                // retried automatically.
                ToastUtils.show(context, "网络连接失败，请稍后重试");
            }
        });
    }
}
