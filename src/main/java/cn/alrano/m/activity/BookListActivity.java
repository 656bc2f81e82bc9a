/*
 * Shows a paged list of picture books fetched by HomePresenter.getBookList for the "id" and
 * "location" extras, with a row of grade filters above it. CommonListHelper holds the paging
 * state: getData asks it whether a load may start, sends its page with the request, and hands back
 * the new items with a has-more flag. Each first-page load also rebuilds the grade row, and a tap
 * on a grade stores its id in grade and reloads from the first page, so the filter and the list
 * stay in step.
 */
package cn.alrano.m.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.BookData;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.GradeLevelEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.viewhelper.CommonListHelper;
import cn.alrano.m.viewhelper.TitleCommonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘本二级页面: 一个自定义列表的绘本, 可按年级筛选, 上拉加载下一页
 */
public class BookListActivity extends BaseActivity {
    private String id;
    private HomeLocation location;
    /**
     * Grade id sent with each request; it stays empty until the server's select_grade or a tap
     * fills it, so the very first request goes out with no grade.
     */
    private String grade = "";
    private LinearLayout ll_grade;
    /**
     * Its page field is the page number sent with every request.
     */
    public CommonListHelper commonListHelper;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_book_list);
        id = getIntent().getStringExtra("id");
        location = (HomeLocation) getIntent().getSerializableExtra("location");
        ll_grade = findViewById(R.id.ll_grade);
        TitleCommonHelper.setWhiteStyle(activity, "", 0, null);
        commonListHelper = new CommonListHelper(activity);
        commonListHelper.setRefreshListener(new CommonListHelper.MyRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        commonListHelper.setLoadMoreListener(new CommonListHelper.MyLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        getData(true);
    }

    /**
     * isFirstPage true restarts from the first page (first load, refresh or a grade tap); false
     * fetches the next page for load-more.
     */
    private void getData(final boolean isFirstPage) {
        // When the helper returns true the load is dropped and no request is sent.
        if (commonListHelper.onLoadDataBefore(isFirstPage))
            return;
        HomePresenter.getBookList(activity, id, grade, commonListHelper.page, location, new HomePresenter.BookListCallback() {
            @Override
            public void onResult(BookData bookData) {
                // A null response still reaches onLoadDataAfter with an empty list and has-more
                // false, so the helper can end the load and show the empty view.
                List<CommonViewEntity> newList = new ArrayList<>();
                if (bookData != null) {
                    TitleCommonHelper.updateTitle(activity, bookData.getTitle());
                    // Only first-page loads rebuild the grade row, so loading more pages leaves
                    // the filter as it was.
                    if (isFirstPage)
                        showGrades(bookData.getGrade_label(), bookData.getSelect_grade());
                    if (bookData.getList() != null)
                        newList.addAll(bookData.getList());
                }
                // is_end 为0时还有下一页
                commonListHelper.onLoadDataAfter(newList, bookData != null && bookData.getIs_end() == 0);
                commonListHelper.showContentOrEmpty(R.drawable.xhh_content_empty, "暂无内容");
            }
        });
    }

    //年级筛选
    private void showGrades(List<GradeLevelEntity> grades, String selectGrade) {
        ll_grade.removeAllViews();
        if (grades == null)
            return;
        // The server's choice is adopted only while no grade is set, so a tapped grade survives
        // reloads: select_grade "3" with grade "" gives "3", but after a tap on "5" later
        // responses leave it at "5".
        if (TextUtils.isEmpty(grade) && selectGrade != null)
            grade = selectGrade;
        int padding = DensityUtil.dip2px(activity, 12);
        for (final GradeLevelEntity entity : grades) {
            TextView tv = new TextView(activity);
            tv.setText(entity.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, 0, padding, 0);
            // The chip whose id equals the current grade takes the theme colour and the rest stay
            // dark grey; getId() must not be null here.
            tv.setTextColor(entity.getId().equals(grade) ? getResources().getColor(R.color.theme_color) : Color.parseColor("#25282E"));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new grade restarts at the first page, which also redraws this row with the
                    // new highlight.
                    grade = entity.getId();
                    getData(true);
                }
            });
            ll_grade.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
