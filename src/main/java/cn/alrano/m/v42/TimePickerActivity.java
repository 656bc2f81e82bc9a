/*
 * Runs a two-step month-range picker. The intent's "data" extra supplies the selectable "yyyy-MM"
 * months, the initial start and end dates and an offset, and a four-column grid shows the twelve
 * months of one year at a time. Step 1 records the start month and step 2 the end month; the left
 * and right buttons move between the steps, cancel or confirm. Every redraw goes through update(),
 * which rewrites the months list in place and tells the adapter, which holds that same list, to
 * refresh; taps come back through the adapter's listener. On closing, finish() returns the start
 * date, the end date and a computed month count.
 */
package cn.alrano.m.v42;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TimePickerActivity extends BaseActivity {
    private int currentPickingStep = 1;  // 用来标记现在是在选择开始期还是结束期，1是开始期 2是结束期
    /**
     * Year bounds for the year arrows, taken in prepareData from the first and last optional_month
     * entries; they are compared only after parsing to int.
     */
    private String firstYear = "";
    private String lastYear = "";
    private String startYear = "";
    /**
     * Year whose twelve months the grid shows; each year change rewrites this string and then
     * calls update().
     */
    private String currentYear = "";
    /**
     * Picked dates in "yyyy-MM" form, seeded from the config's start and end dates; finish()
     * returns them as "s" and "e".
     */
    private String startSelectDate = "";
    private String endSelectDate = "";
    private boolean isOldPublication; // 标记结束日期是否在可选月份中
    private HashSet<String> monthSet = new HashSet<>(); // 可以选择的日期Set
    private HashMap<String, Integer> monthIndexMap = new HashMap<>(); // key为两位数的月份，value为对应的index
    private HashMap<Integer, String> indexMonthMap = new HashMap<>(); // key为index，value为对应的两位数月份
    private ArrayList<String> monthTitles = new ArrayList<>();
    private ArrayList<String> rawDates = new ArrayList<>(); // 展示到UI上面的设定时间，值为 “yyyy-MM” 的样式
    /**
     * Twelve reusable cell items, index 0 for January. The adapter keeps this same list object, so
     * whatever updateMonthData writes here is what it draws.
     */
    private ArrayList<MonthItem> months = new ArrayList<>();

    RelativeLayout leftClick;
    RelativeLayout rightClick;
    TextView leftBtnTitle;
    TextView rightBtnTitle;
    TextView timeTitle;
    TextView yearTitle;
    ImageView prevYearImage;
    ImageView nextYearImage;
    View prevYearClick;
    View nextYearClick;

    RecyclerView monthView;
    TimePickerMonthAdapter monthAdapter;

    /**
     * Config read from the intent. prepareData reads the first entry of optional_month, so an
     * empty list throws there.
     */
    private XhhAlbumModel.Btn.BtnItem.BtnConfig dataSource;
    /**
     * Only the step-1 cancel button sets this true, which makes finish() skip setting a result.
     */
    private boolean userCancelled = false; // 记录用户是否按了取消操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupViews must run before update() because update writes to the views. prepareData must
        // also run first, because it creates the twelve months and rawDates slots that update
        // overwrites by index.
        super.onCreate(savedInstanceState);
        // 页面布局
        setContentView(R.layout.activity_time_picker);
        // 数据获取
        dataSource = (XhhAlbumModel.Btn.BtnItem.BtnConfig) getIntent().getSerializableExtra("data");
        // 设置 view 部分
        setupViews();
        // 准备数据
        prepareData();
        // 更新页面
        update();
    }

    /**
     * Binds views and listeners only. The adapter receives the months list while it is still empty
     * and sees the later entries because it keeps the same reference.
     */
    private void setupViews() {
        // recyclerview
        monthView = (RecyclerView) findViewById(R.id.rv_month);
        monthAdapter = new TimePickerMonthAdapter(this);
        monthAdapter.setMonths(months);
        monthAdapter.setmOnSelectDateChangedListener(new TimePickerMonthAdapter.OnSelectDateChangedListener() {
            @Override
            public void selectDateChangedFor(int idx) {
                handleSelectDateChangedFor(idx);
            }
        });
        // Four columns lay the twelve months out as three rows.
        GridLayoutManager mgr = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        monthView.setLayoutManager(mgr);
        monthView.setAdapter(monthAdapter);
        // Adds fixed pixel gaps around every cell: 8 above and below, 12 at each side.
        monthView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 8;
                outRect.bottom = 8;
                outRect.left = 12;
                outRect.right = 12;
            }
        });

        // 绑定左右按钮
        leftClick = (RelativeLayout) findViewById(R.id.rl_left_click);
        rightClick = (RelativeLayout) findViewById(R.id.rl_right_click);
        leftBtnTitle = (TextView) findViewById(R.id.tv_left_btn_title);
        rightBtnTitle = (TextView) findViewById(R.id.tv_right_btn_title);
        leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftBtnClick();
            }
        });
        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClick();
            }
        });

        // 绑定 title 相关可变的东西
        timeTitle = (TextView) findViewById(R.id.tv_time_title);
        yearTitle = (TextView) findViewById(R.id.tv_year_title);
        prevYearImage = (ImageView) findViewById(R.id.iv_prev_year);
        nextYearImage = (ImageView) findViewById(R.id.iv_next_year);
        prevYearClick = findViewById(R.id.v_prev_year_click);
        nextYearClick = findViewById(R.id.v_next_year_click);

        // 绑定 上一年和下一年 的 点击
        prevYearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrevYearClicked();
            }
        });
        nextYearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextYearClicked();
            }
        });

    }

    /**
     * Goes through the overridden finish(), so the result is set before the fade-out transition
     * runs.
     */
    private void dismiss() {
        finish();
        overridePendingTransition(R.anim.fade_out,R.anim.fade_out);
    }

    /**
     * Every close except the step-1 cancel button comes here with userCancelled false and returns
     * RESULT_OK. When the month count cannot be computed, no result is set, so the caller gets
     * the default canceled result.
     */
    @Override
    public void finish() {
        // 用户未取消时返回选择结果
        if (!userCancelled) {
            Intent intent = new Intent();
            intent.putExtra("s", startSelectDate);
            intent.putExtra("e", endSelectDate);
            // m 的数值需要单独算一下
            int m = getTotalMonthsForDates(startSelectDate, endSelectDate);
            if (m != -1) {
                intent.putExtra("m", String.valueOf(m));
                setResult(RESULT_OK, intent);
            }
        }
        super.finish();
    }

    /**
     * 获取从一个日期到另一个日期一共包含多少个月
     * @param startDate 开始年月
     * @param endDate 结束年月
     * @return 返回总月份数，-1 为无法计算
     */
    private int getTotalMonthsForDates(String startDate, String endDate) {
        // When the end date is one of the optional months, the count is end index − start index +
        // 1. For example, optional [2020-01, 2020-02, 2020-03] with start 2020-02 and end 2020-03
        // gives 2 − 1 + 1 = 2. Either date missing from the list gives -1.
        if (isOldPublication) {
            // 结束日期在可选月份中，可以直接通过索引下标的减法得到总月份数
            int idxStart = getMonthIndexFromOptionalMonthsForMonth(startDate);
            int idxEnd = getMonthIndexFromOptionalMonthsForMonth(endDate);
            if (idxStart == -1 || idxEnd == -1) {
                return -1;
            }
            return idxEnd-idxStart + 1;
        } else {
            // 使用可选月份的总数减去开始时间的下标，再加上偏移量
            int idxStart = getMonthIndexFromOptionalMonthsForMonth(startDate);
            if (idxStart == -1) {
                return -1;
            }
            // Otherwise the count runs from the start to the last optional month and then adds
            // getRealOffset(); the end date plays no part. With three optional months, start at
            // index 1 and offset "3", the result is 3 − 1 − 1 + 1 + 2 = 4.
            return dataSource.getOptional_month().size() - 1 - idxStart + 1 + getRealOffset();
        }
    }

    /**
     * 获取偏移的月份数量
     * @return offset 的整数值减一
     */
    private int getRealOffset() {
        // Throws NumberFormatException when offset is not an integer string; an offset of "1" adds
        // nothing to the count.
        return Integer.parseInt(dataSource.getOffset())-1;
    }

    /**
     * 从可选的固定期刊日期的集合中获取对应月份的下标
     * @param month 月份
     * @return 下标值，-1 为 未找到对应值
     */
    private int getMonthIndexFromOptionalMonthsForMonth(String month) {
        // Linear scan with exact string equality, so the month must use the same "yyyy-MM" form as
        // the list; with duplicates, the first match wins.
        int ans = -1;
        for (int i=0; i<dataSource.getOptional_month().size(); i++) {
            if (month.equals(dataSource.getOptional_month().get(i))) {
                ans = i;
                break;
            }
        }
        return ans;
    }

    // 根据当前步骤记录点击选中的月份
    private void handleSelectDateChangedFor(int idx) {
        // idx is the grid position 0–11, turned into a two-digit month and joined to the shown
        // year. For example, currentYear "2021" and idx 2 give "2021-03".
        switch (currentPickingStep) {
            case 1:
                startSelectDate = currentYear + "-" + indexMonthMap.get(idx);
                // Keeps the end from falling before the start: picking 2021-05 while the end is
                // 2021-03 moves the end to 2021-05. When the end date is not one of the optional
                // months, this adjustment is skipped.
                if (isOldPublication && needDisableFor(endSelectDate, startSelectDate)) {
                    endSelectDate = startSelectDate;
                }
                break;
            case 2:
                // When the end date is not one of the optional months, taps in step 2 leave the
                // end date as it came from the config.
                if (isOldPublication) {
                    endSelectDate = currentYear + "-" + indexMonthMap.get(idx);
                }
                break;
        }
    }

    private void onPrevYearClicked() {
        if (!hasPrevYear()) {
            ToastUtils.show(activity, "没有更多年份可选啦...");
            return;
        }
        addOrMinusOneYearToCurrentYearAdd(false);
        update();
    }

    private void onNextYearClicked() {
        if (!hasNextYear()) {
            ToastUtils.show(activity, "没有更多年份可选啦...");
            return;
        }
        addOrMinusOneYearToCurrentYearAdd(true);
        update();
    }

    // 当前年加一或者减一
    private void addOrMinusOneYearToCurrentYearAdd(boolean isAddOne) {
        // Parses and re-formats the year string, so a non-numeric year throws
        // NumberFormatException here.
        int y = Integer.parseInt(currentYear);
        if (isAddOne) {
            y++;
        } else {
            y--;
        }
        currentYear = String.valueOf(y);
    }

    // 判断是否有上一年和下一年
    private boolean hasPrevYear() {
        // In step 2 with an end date outside the optional months, year paging is locked, and
        // updatePrevAndNextYear shows both arrows as unavailable.
        if (currentPickingStep == 2 &&!isOldPublication) {
            return false;
        }
        // For example, optional months from 2019-11 through 2021-02 allow paging across 2019, 2020
        // and 2021.
        return Integer.parseInt(currentYear) > Integer.parseInt(firstYear);
    }
    private boolean hasNextYear() {
        if (currentPickingStep == 2 && !isOldPublication) {
            return false;
        }
        return Integer.parseInt(currentYear) < Integer.parseInt(lastYear);
    }

    private void prepareData() {
        // The order matters: the lookup tables and the twelve placeholder slots must exist before
        // update() runs. monthSet turns the enabled check in updateMonthData into a set lookup.
        prepareMonthTitles();
        prepareMonthIndexMap();
        prepareIndexMonthMap();
        prepareIsOldPublicationData();
        prepareMonthsAndRawDatesData();
        monthSet.addAll(dataSource.getOptional_month());
        // The grid opens on the start date's year.
        currentYear = getYearFromDate(dataSource.getStart_date());
        startYear = getYearFromDate(dataSource.getStart_date());
        firstYear = getYearFromDate(dataSource.getOptional_month().get(0));
        lastYear = getYearFromDate(dataSource.getOptional_month().get(dataSource.getOptional_month().size()-1));
        startSelectDate = dataSource.start_date;
        endSelectDate = dataSource.end_date;
    }

    /**
     * Creates twelve blank slots, so the index-based set() and get() calls in
     * updateRawDatesForYear and updateMonthData have entries to work on.
     */
    private void prepareMonthsAndRawDatesData() {
        for (int i=0; i<12; i++) {
            rawDates.add("");
            months.add(new MonthItem());
        }
    }

    /**
     * True only when end_date exactly equals one of the optional months. This decides whether the
     * end can be picked, whether step 2 can change year, and which formula counts the months.
     */
    private void prepareIsOldPublicationData() {
        for (int i=0; i<dataSource.getOptional_month().size(); i++) {
            if (dataSource.getOptional_month().get(i).equals(dataSource.getEnd_date())) {
                isOldPublication = true;
                return;
            }
        }
        isOldPublication = false;
    }

    private void prepareIndexMonthMap() {
        indexMonthMap.put(0,"01");
        indexMonthMap.put(1,"02");
        indexMonthMap.put(2,"03");
        indexMonthMap.put(3,"04");
        indexMonthMap.put(4,"05");
        indexMonthMap.put(5,"06");
        indexMonthMap.put(6,"07");
        indexMonthMap.put(7,"08");
        indexMonthMap.put(8,"09");
        indexMonthMap.put(9,"10");
        indexMonthMap.put(10,"11");
        indexMonthMap.put(11,"12");
    }

    private void prepareMonthIndexMap() {
        monthIndexMap.put("01", 0);
        monthIndexMap.put("02", 1);
        monthIndexMap.put("03", 2);
        monthIndexMap.put("04", 3);
        monthIndexMap.put("05", 4);
        monthIndexMap.put("06", 5);
        monthIndexMap.put("07", 6);
        monthIndexMap.put("08", 7);
        monthIndexMap.put("09", 8);
        monthIndexMap.put("10", 9);
        monthIndexMap.put("11", 10);
        monthIndexMap.put("12", 11);
    }

    private void prepareMonthTitles() {
        monthTitles.add("一月");
        monthTitles.add("二月");
        monthTitles.add("三月");
        monthTitles.add("四月");
        monthTitles.add("五月");
        monthTitles.add("六月");
        monthTitles.add("七月");
        monthTitles.add("八月");
        monthTitles.add("九月");
        monthTitles.add("十月");
        monthTitles.add("十一月");
        monthTitles.add("十二月");
    }

    private String getYearFromDate(String date) {
        // Splits on "-": "2020-03" gives "2020", and a string with no "-" is returned whole.
        String[] tmp = date.split("-");
        return tmp[0];
    }

    private String getMonthFromDate(String date) {
        // A string with no "-" has no second part, so tmp[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] tmp = date.split("-");
        return tmp[1];
    }

    private int getMonthIndexFromDate(String date) {
        String m = getMonthFromDate(date);
        // Needs a two-digit month: "2020-3" has no key in monthIndexMap, and unboxing the null
        // lookup throws NullPointerException.
        return monthIndexMap.get(m).intValue();
    }

    // 用来做 UI 全局更新
    private void update() {
        // All three parts read currentYear and currentPickingStep, so callers set those before
        // calling update().
        updateTitles();
        updateMonthView();
        updatePrevAndNextYear();
    }

    // 更新可变的 上一年和下一年 箭头
    private void updatePrevAndNextYear() {
        // prev
        if (hasPrevYear()) {
            prevYearImage.setImageResource(R.drawable.xhh_subscribe_buy_prev_year_angle);
        } else {
            prevYearImage.setImageResource(R.drawable.xhh_subscribe_buy_no_prev_year_angle);
        }

        // next
        if (hasNextYear()) {
            nextYearImage.setImageResource(R.drawable.xhh_subscribe_buy_next_year_angle);
        } else {
            nextYearImage.setImageResource(R.drawable.xhh_subscribe_buy_no_next_year_angle);
        }
    }

    private void updateMonthView() {
        updateMonthData();
        monthAdapter.notifyDataSetChanged();
    }

    private void updateMonthData() {
        updateRawDatesForYear(currentYear);
        // 更新 months 数据
        for (int i=0; i<rawDates.size(); i++) {
            MonthItem it = months.get(i);
            // Clearing every flag first leaves at most one item selected, and only the switch
            // below sets one.
            it.setSelected(false);
            it.setTitle(monthTitles.get(i));
            // A cell is enabled only if its "yyyy-MM" is an optional month. For example, year 2020
            // with optional {2020-02, 2020-03} enables just February and March; step 2 then also
            // greys out any month before the start date.
            it.setEnabled(monthSet.contains(rawDates.get(i)));
            if (!it.isEnabled()) {
            } else if (currentPickingStep == 2) {
                if (needDisableFor(rawDates.get(i), startSelectDate)) {
                    it.setEnabled(false);
                }
            }
        }

        /// 设置 selected
        switch (currentPickingStep) {
            case 1:
                // The picked date is highlighted only when it falls in the year on screen;
                // otherwise no cell is selected.
                if (!currentYear.equals(getYearFromDate(startSelectDate))) {
                    break;
                }
                int idx = getMonthIndexFromDate(startSelectDate);
                months.get(idx).setSelected(true);
                break;
            case 2:
                if (!currentYear.equals(getYearFromDate(endSelectDate))) {
                    break;
                }
                idx = getMonthIndexFromDate(endSelectDate);
                months.get(idx).setSelected(true);
                break;
            default:
                break;
        }
    }

    // 判断传进来的日期是否需要置灰：早于开始日期时置灰
    private boolean needDisableFor(String curDate, String startDate) {
        // Example: 2020-03 against start 2020-05 gives true (same year, earlier month). 2021-01
        // against 2020-05 gives false, because months are compared only when the years are equal.
        int curY = Integer.parseInt(getYearFromDate(curDate));
        int startY = Integer.parseInt(getYearFromDate(startDate));

        if (curY < startY) {
            return true;
        }
        int curM = getMonthIndexFromDate(curDate);
        int startM = getMonthIndexFromDate(startDate);

        return ( curY == startY) && (curM < startM);
    }

    // 用来更新 raw dates 的 固定数据值。 例如 2020-03， 为了方便对比
    private void updateRawDatesForYear(String year) {
        rawDates.set(0, year + "-01");
        rawDates.set(1, year + "-02");
        rawDates.set(2, year + "-03");
        rawDates.set(3, year + "-04");
        rawDates.set(4, year + "-05");
        rawDates.set(5, year + "-06");
        rawDates.set(6, year + "-07");
        rawDates.set(7, year + "-08");
        rawDates.set(8, year + "-09");
        rawDates.set(9, year + "-10");
        rawDates.set(10, year + "-11");
        rawDates.set(11, year + "-12");
    }

    private void updateTitles() {
        updateBtnTitles();
        updateYearAndTimeTitle();
    }

    private void updateBtnTitles() {
        // Labels follow the step: step 1 shows cancel and next, step 2 shows back and confirm.
        switch (currentPickingStep) {
            case 1:
                leftBtnTitle.setText("取消");
                leftBtnTitle.setTextColor(Color.parseColor("#636770"));
                rightBtnTitle.setText("下一步");
                rightBtnTitle.setTextColor(Color.parseColor("#282A2E"));
                break;
            case 2:
                leftBtnTitle.setText("上一步");
                leftBtnTitle.setTextColor(Color.parseColor("#282A2E"));
                rightBtnTitle.setText("确定");
                rightBtnTitle.setTextColor(Color.parseColor("#282A2E"));
            default:
                break;
        }
    }

    private void onLeftBtnClick() {
        // Step 1 closes without a result. Step 2 returns to step 1 on the start date's year and
        // keeps the chosen end date.
        switch (currentPickingStep) {
            case 1:
                userCancelled = true;
                dismiss();
                break;
            case 2:
                currentPickingStep = 1;
                currentYear = getYearFromDate(startSelectDate);
                update();
                break;
            default:
                break;
        }
    }

    private void onRightBtnClick() {
        // Step 1 advances and shows the end date's year. Step 2 closes through finish(), which
        // returns the dates and the month count.
        switch (currentPickingStep) {
            case 1:
                currentPickingStep = 2;
                currentYear = getYearFromDate(endSelectDate);
                update();
                break;
            case 2:
                userCancelled = false;
                dismiss();
                break;
        }
    }

    // 更新年月标题
    private void updateYearAndTimeTitle() {
        switch (currentPickingStep) {
            case 1:
                timeTitle.setText("订阅开始");
                break;
            default:
                timeTitle.setText("订阅结束");
                break;
        }
        yearTitle.setText(currentYear + "年");
    }

    // 年月 recycler view 的 item
    public class MonthItem {
        private boolean selected;
        private boolean enabled;
        private String title;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
