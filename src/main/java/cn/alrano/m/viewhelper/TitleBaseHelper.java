/*
 * Manages the MainActivity header: the grade label, the search box, the history button and three
 * color themes. The constructor binds views, pads for the status bar, wires the search and history
 * clicks, and starts an asynchronous grade-list fetch whose callback fills the label. setDarkStyle
 * remembers the banner color so the one-argument form can reapply it later; it only applies the
 * color while bannerShow is true and the grade popup is not showing. Subclasses supply
 * tv_search_content, the grade click and the popup.
 */
package cn.alrano.m.viewhelper;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.activity.SearchActivity;
import cn.alrano.m.dialog.SelectGradePopup;
import cn.alrano.m.model.GradeEntity;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.StatusBarUtil;

import com.elvishew.xlog.XLog;

import java.util.List;

/**
 * 头部 基类
 */

public class TitleBaseHelper {

    /**
     * The constructor casts the root view's context, so the helper only works inside a
     * MainActivity.
     */
    public MainActivity activity;
    
    public View header_parent;
    public View ll_grade;
    public ImageView iv_grade;
    public TextView tv_select_grade;
    public View ll_search;
    public ImageView iv_search;
    /**
     * Not assigned in this class; it stays null unless a subclass binds it, hence the null checks
     * wherever it is used.
     */
    public TextView tv_search_content;
    public View rl_history;
    public ImageView iv_history;
    /**
     * Created by subclasses; setDarkStyle reads it to skip restyling while it is showing.
     */
    public SelectGradePopup selectGradePopup;
    /**
     * Groups of grade entries; null until the grade-list callback arrives.
     */
    public List<List<GradeEntity>> gradeList;
    public View coverLayer;
    /**
     * Last color passed to setDarkStyle; it is stored even when the style is not applied.
     */
    public String bannerColor;

    //是否显示BannerView
    private boolean bannerShow;

    public TitleBaseHelper(View rootView) {
        activity = (MainActivity) rootView.getContext();

        //获取布局
        header_parent = rootView.findViewById(R.id.header_parent);
        ll_grade = rootView.findViewById(R.id.ll_grade);
        iv_grade = (ImageView) rootView.findViewById(R.id.iv_grade);
        tv_select_grade = (TextView) rootView.findViewById(R.id.tv_grade);
        ll_search = rootView.findViewById(R.id.ll_search);
        iv_search = (ImageView) rootView.findViewById(R.id.iv_search);
        rl_history = rootView.findViewById(R.id.rl_history);
        iv_history = (ImageView) rootView.findViewById(R.id.iv_history);
        // Looked up in the activity rather than the root view, and handed to the popup by
        // subclasses.
        coverLayer = activity.findViewById(R.id.blackTranslucenceCoverLayer);

        //设置内边距
        int statHight = DensityUtil.getStatHight(activity);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        if (statHight > 0) {
            header_parent.setPadding(0, statHight, 0, 0);
        }

        //设置点击事件
        setOnClickListener();

        //获取最新年级列表
        getGradeList();
    }

    //设置点击事件
    private void setOnClickListener() {

        //搜索点击
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current search text is passed under the "sreach" key, or "" when no search
                // text view is bound.
                Intent intent = new Intent(activity, SearchActivity.class);

                //传values值
                intent.putExtra("sreach", tv_search_content != null ? tv_search_content.getText().toString() : "");
                activity.startActivity(intent);
            }
        });
        //自定义导航栏的历史播放
        rl_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoUtils.GoHistoryPlayerActivity(activity);
            }
        });
    }

    //选择年级列表获取
    private void getGradeList() {
        // When the list arrives it is stored and the label is refreshed from the checked entries.
        HomePresenter.getGradeList(activity, new HomePresenter.GradeListCallback() {
            @Override
            public void onResult(List<List<GradeEntity>> gradeList) {
                TitleBaseHelper.this.gradeList = gradeList;

                //设置年级
                setSelectGrade();

            }
        });
    }

    //设置年级
    public void setSelectGrade() {
        // Scans every entry in every group; if several are checked the last one wins, and with no
        // list or no checked entry the default text stays.
        String selectName = "请选择";

        if (!ListUtils.isEmpty(gradeList)) {
            for (List<GradeEntity> list : gradeList) {
                for (GradeEntity gradeEntity : list) {
                    if (gradeEntity.isChecked()) {
                        selectName = gradeEntity.getGrade();
                    }
                }
            }
        }
        tv_select_grade.setText(selectName);
    }

    //深色模式
    public void setDarkStyle(MainActivity activity) {
        // Does nothing until a banner color has been recorded.
        if (!TextUtils.isEmpty(bannerColor)) {
            setDarkStyle(activity, bannerColor);
        }
    }

    //深色模式
    public void setDarkStyle(MainActivity activity, String bannerColor) {
        XLog.d("设置黑色主题 " + bannerColor);

        // Stored before the checks below, so a color that is skipped now can be applied later
        // through setDarkStyle(activity).
        this.bannerColor = bannerColor;

        if (!isBannerShow()) {
            return;
        }

        //选择年级显示中
        if (selectGradePopup != null && selectGradePopup.isShowing())
            return;

        // A malformed color makes the first parseColor throw before any view changes, so the
        // exception is only logged.
        try {

            //设置状态栏颜色
            StatusBarUtil.setColor(activity, Color.parseColor(bannerColor), 0);
            StatusBarUtil.setDarkMode(activity);

            //设置背景
            header_parent.setBackgroundColor(Color.parseColor(bannerColor));

            //设置箭头
            iv_grade.setImageResource(R.drawable.icon_arrow_down_white);

            //设置搜索
            iv_search.setImageResource(R.drawable.icon_search_white);
            iv_history.setImageResource(R.drawable.icon_history_white);

            //设置textview颜色
            tv_select_grade.setTextColor(Color.WHITE);
            if (tv_search_content != null) {
                tv_search_content.setTextColor(Color.WHITE);
            }

        } catch (Exception e) {

            XLog.d("设置黑色主题 " + e);

        }

    }


    /*   白色主题*/
    public void setWhiteStyle(MainActivity activity) {
        XLog.d("设置白色主题");


        // Applies unconditionally, ignoring bannerShow and the popup state.
        try {

            //状态栏背景
            StatusBarUtil.setColor(activity, Color.WHITE, 0);
            StatusBarUtil.setLightMode(activity);

            //白色背景
            header_parent.setBackgroundColor(Color.WHITE);
            iv_grade.setImageResource(R.drawable.icon_arrow_down_gray);
            // The search icon depends on MainActivity.fragmentIndex: gray for 0 or -1, black for
            // any other value.
            if (MainActivity.fragmentIndex == 0 || MainActivity.fragmentIndex == -1) {

                iv_search.setImageResource(R.drawable.icon_search_gray);

            } else {

                iv_search.setImageResource(R.drawable.icon_search_black);
            }
            iv_history.setImageResource(R.drawable.icon_history_gray);

            //设置textview颜色
            tv_select_grade.setTextColor(Color.parseColor("#222426"));
            if (tv_search_content != null) {
                tv_search_content.setTextColor(Color.parseColor("#969799"));
            }

        } catch (Exception e) {

            XLog.d("设置白色主题 " + e);
        }

    }

    /*   灰色主题*/
    public void setGrayStyle(MainActivity activity) {

        XLog.d("设置灰色主题 ");
        // Same layout as the white theme but with a fixed light-gray background; the search icon
        // is always black.
        String bannerColor = "#f7f7f7";

        try {

            //状态栏背景
            StatusBarUtil.setColor(activity, Color.parseColor(bannerColor), 0);
            StatusBarUtil.setLightMode(activity);

            //灰色背景
            header_parent.setBackgroundColor(Color.parseColor(bannerColor));
            iv_grade.setImageResource(R.drawable.icon_arrow_down_gray);
            iv_search.setImageResource(R.drawable.icon_search_black);
            iv_history.setImageResource(R.drawable.icon_history_gray);

            //设置textview颜色
            tv_select_grade.setTextColor(Color.parseColor("#222426"));
            if (tv_search_content != null) {
                tv_search_content.setTextColor(Color.parseColor("#969799"));
            }

        } catch (Exception e) {
            XLog.d("设置灰色主题 " + e);

        }

    }

    /**
     * Only records the flag; the caller must call a style method afterwards to restyle the header.
     */
    public void setBannerShow(boolean bannerShow) {
        this.bannerShow = bannerShow;
    }

    public boolean isBannerShow() {
        return bannerShow;
    }
}
