/*
 * Shows a teacher's homework for one lesson and chapter, loaded by POST requests whose "_c" and
 * "_a" params pick the server action. Startup runs as a chain of callbacks: getTopLesson fetches
 * the lessons and the last-used chapter, getTopChapter fetches that lesson's chapters, getData
 * fetches the homework, and setTopLesson draws the list and builds the two-header drop-down menu.
 * Picks in the drop-down come back through onFilterDone and setTops, which either refetch chapters
 * for a new lesson or reload one chapter; pull-down reloads from page 1 and pull-up appends the
 * next page. The current lesson, chapter, list contents, hasPublish and power are shared fields
 * that the adapter and the click handlers read. A separate path, from the add button or a group
 * click when nothing is published, picks a lesson and then a chapter in two dialogs, opens the
 * publish screen and finishes this activity.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.HomeWorkAdapter;
import cn.alrano.m.adapter.HomeWorkDropMenuAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FilterUrl;
import cn.alrano.m.model.HomeWorkChapterInfo;
import cn.alrano.m.model.HomeWorkInfo;
import cn.alrano.m.model.HomeWorkLessonInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PhotoActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.lidroid.xutils.util.LogUtils;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnFilterDoneListener so the drop-down menu adapter, which is given this activity, can
 * report picks; OnClickListener serves only img_add_work.
 */
public class HomeWorkActivity extends BaseShareActivity implements View.OnClickListener, OnFilterDoneListener {
    private String last = "";
    /**
     * Homework rows shown after the published ones; reloads clear and refill this same instance,
     * and pull-up appends to it, so the adapter that holds it sees each change.
     */
    private List<HomeWorkInfo> classifyList = new ArrayList<HomeWorkInfo>();
    private PullToRefreshExpandableListView mFilterContentView;
    private HomeWorkAdapter todayAdapter;
    private ExpandableListView today_explv;
    /**
     * Last page of "zuoye" items parsed from a getZuoye response; overwritten by every load.
     */
    private List<HomeWorkInfo> zuoye;
    /**
     * Published items, shown as the first groups of the list ahead of classifyList.
     */
    private List<HomeWorkInfo> question = new ArrayList<HomeWorkInfo>();
    private String teacher_id;
    private ImageView img_add_work;
    /**
     * False until a lesson is picked in the drop-down; setTopLesson builds the menu adapter while
     * false and only updates it afterwards.
     */
    private boolean isSecondClick = false;
    /**
     * True when the latest question list is non-empty; it shows the add button and makes a group
     * click open a detail page instead of the publish dialogs.
     */
    private boolean hasPublish = false;
    /**
     * Set when the lesson response has no object; getSelectChapter and getSelectChapterMore then
     * skip their requests.
     */
    private boolean noZuoye = false;
    /**
     * channelId and lessonId come from the launching intent and are used only when both extras
     * exist, which also sets isFromLive.
     */
    private String channelId = "";
    private String lessonId = "";
    private boolean isFromLive = false;
    /**
     * Lessons from getLesson; their ids are matched against a chapter's lesson_id, and their
     * titles fill mLessonItems in the same order.
     */
    private List<HomeWorkLessonInfo> lessonList;
    /**
     * Chapters of the lesson currently shown in the drop-down; replaced by getTopChapter and
     * getSelectTop.
     */
    private List<HomeWorkChapterInfo> homeWorkChapterInfos;
    private List<TextView> listTxts1;
    private TextView txt_all;
    private TextView txt_according_new;
    private TextView txt_according_hot;
    private TextView txt_free;
    private TextView txt_vip;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Lesson whose title fills the first drop-down header.
     */
    private HomeWorkLessonInfo nowLessonInfo;
    /**
     * Lesson picked in the publish dialog, kept apart from nowLessonInfo so the shown list does
     * not change.
     */
    private HomeWorkLessonInfo mSelectLesson;
    /**
     * Chapter whose id is sent as "channelId" by every getZuoye request.
     */
    private HomeWorkChapterInfo nowHomeWorkChapterInfo;
    private HomeWorkChapterInfo mSelectChapterInfo;
    /**
     * Parsed from "last" in the lesson response; outside live mode its lesson_id picks the first
     * lesson to load.
     */
    private HomeWorkChapterInfo lastHomeWorkChapterInfo;
    private HomeWorkDropMenuAdapter homeWorkDropMenuAdapter;
    /**
     * Taken from each getZuoye reply; "0" blocks publishing, and any other value, null included,
     * allows the publish dialogs.
     */
    public String power = "";
    /**
     * Set when the photo viewer opens so repeated taps do nothing; onResume clears it on return.
     */
    public boolean preventDoubleClick = false;
    private String type;

    /**
     * Views are bound and looked up before getTopLesson runs, because every request callback calls
     * onRefreshComplete on mFilterContentView.
     */
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.home_work_layout);
        ButterKnife.bind(this);
        initGoBack(null, null);
        setTitle("作业");
        init();
        getTopLesson();
    }


    /**
     * Builds the menu adapter with the current lesson and chapter titles as the two headers and
     * this activity as the filter listener; nowLessonInfo and nowHomeWorkChapterInfo must both be
     * set by then.
     */
    private void initFilterDropDownView() {
        LogUtils.e("HomeWork:" + nowLessonInfo.getTitle() + "," + homeWorkChapterInfos.get(0).getTitle());
        final String[] headers = {nowLessonInfo.getTitle(), nowHomeWorkChapterInfo.getTitle()};

        LogUtils.e("Alex:change：" + homeWorkChapterInfos.size());
        homeWorkDropMenuAdapter = new HomeWorkDropMenuAdapter(this, headers, this, lessonList, homeWorkChapterInfos);
        dropDownMenu.setMenuAdapter(homeWorkDropMenuAdapter);
    }

    /**
     * Keeps the existing menu adapter and swaps in the new chapter list, resetting the chapter
     * header (index 1) to the first chapter, which matches getSelectTop choosing chapter 0;
     * homeWorkChapterInfos must not be empty.
     */
    private void changeDropDown() {
        final String[] headers = {nowLessonInfo.getTitle(), homeWorkChapterInfos.get(0).getTitle()};
        LogUtils.e("Alex:change：" + homeWorkChapterInfos.size());
        homeWorkDropMenuAdapter.setData(homeWorkChapterInfos, headers);
        dropDownMenu.setPositionIndicatorText(1, homeWorkChapterInfos.get(0).getTitle());

    }

    /**
     * Live mode needs both extras; with only one of them, the default path through
     * lastHomeWorkChapterInfo is used.
     */
    private void init() {
        if (getIntent().hasExtra("channelId") && getIntent().hasExtra("lessonId")) {
            channelId = getIntent().getStringExtra("channelId");
            lessonId = getIntent().getStringExtra("lessonId");
            isFromLive = true;
        }
        initGoBack("返回", null);
        initRightImg(R.drawable.img_home_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        img_add_work = (ImageView) findViewById(R.id.img_add_work);
        mFilterContentView = (PullToRefreshExpandableListView) findViewById(R.id.mFilterContentView);
        today_explv = mFilterContentView.getRefreshableView();
        // BOTH enables the two pull directions: down reloads the chapter from page 1, up loads the
        // next page.
        mFilterContentView.setMode(PullToRefreshBase.Mode.BOTH);

        mFilterContentView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getSelectChapter();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getSelectChapterMore();
            }

        });

        today_explv.setGroupIndicator(null);
        // Until setData installs its own listener, group clicks are consumed so nothing expands or
        // opens.
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        img_add_work.setOnClickListener(this);
    }

    /**
     * Page counter for getZuoye. getSelectChapter and getSelectTop reset it to 1,
     * and getSelectChapterMore advances it before each request.
     */
    private int page = 1;

    /**
     * Appends the next page of the current chapter. From page 1, a pull-up sends page 2; if the
     * server reports failure or the request fails, page goes back to 1, so the next pull asks for
     * page 2 again.
     */
    private void getSelectChapterMore() {
        if (noZuoye || nowHomeWorkChapterInfo == null) {
            mFilterContentView.onRefreshComplete();
            return;
        }
        page++;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getZuoye");
        params.put("channelId", nowHomeWorkChapterInfo.getId());
        params.put("page", page + "");

        // Only "zuoye" is read here; question and power keep the values from the last full load.
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Alex" + respInfo.getData());
                        JSONObject paramsJson = JSON.parseObject(respInfo.getData());
                        zuoye = JSON.parseArray(paramsJson.getString("zuoye"), HomeWorkInfo.class);
                        LogUtils.e("Alex" + (zuoye == null ? 0 : zuoye.size()));
                        // A null or empty page leaves classifyList as it is and just shows a
                        // toast.
                        if (zuoye != null && zuoye.size() > 0) {
                            classifyList.addAll(zuoye);
                            LogUtils.e("Alex," + classifyList.size());
                            setData();
                        } else {
                            ToastUtils.show(activity, "全部加载完了");
                        }
                    } else {
                        ToastUtils.show(activity, "全部加载完了");
                    }
                } else {
                    page--;
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // Each branch ends with onRefreshComplete so the pull indicator stops.
                mFilterContentView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                page--;
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                mFilterContentView.onRefreshComplete();
            }
        });
    }

    /**
     * Fetches the first set of homework for nowHomeWorkChapterInfo without a page param, then
     * setTopLesson both draws it and builds or updates the drop-down; the chapter must already be
     * set.
     */
    private void getData(final boolean isPullUp) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getZuoye");
        params.put("channelId", nowHomeWorkChapterInfo.getId());

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Alex" + respInfo.getData());
                        JSONObject paramsJson = JSON.parseObject(respInfo.getData());
                        LogUtils.e("Alex:" + teacher_id + "," + paramsJson.getString("question"));
                        // When "question" is absent, the previous question list is kept. On the
                        // first load, that list starts empty.
                        if (paramsJson.getString("question") != null) {
                            question = JSON.parseArray(paramsJson.getString("question"), HomeWorkInfo.class);
                        }
                        // hasPublish follows whatever question list is current, including one kept
                        // from an earlier response.
                        if (question.size() > 0) {
                            hasPublish = true;
                        } else {
                            hasPublish = false;
                        }
                        LogUtils.e("Alex" + question.size());

                        zuoye = JSON.parseArray(paramsJson.getString("zuoye"), HomeWorkInfo.class);
                        // A missing "power" key stores null, which the "0" checks treat as
                        // allowed.
                        power = paramsJson.getString("power");
                        LogUtils.e("Alex" + zuoye.size());

                        if (paramsJson != null) {

                            // Clearing and refilling instead of assigning a new list keeps the
                            // adapter's reference valid.
                            if (classifyList != null) {
                                classifyList.clear();
                            }
                            classifyList.addAll(zuoye);
                            LogUtils.e("Alex," + classifyList.size());
                            setTopLesson(true);
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                mFilterContentView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                mFilterContentView.onRefreshComplete();
            }
        });
    }

    /**
     * First request of the startup chain; the loading dialog opened here is closed by setTopLesson
     * or setData once homework arrives, or in the no-object branch.
     */
    private void getTopLesson() {
        activity.showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getLesson");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // A body of exactly "[]" counts as no data, because the rest of this branch
                    // parses the body as an object.
                    if (!TextUtils.isEmpty(respInfo.getData()) && !"[]".equals(respInfo.getData().toString())) {
                        LogUtils.e("Alex" + respInfo.getData());
                        JSONObject paramsJson = JSON.parseObject(respInfo.getData());
                        if (paramsJson != null) {
                            lastHomeWorkChapterInfo = JSON.parseObject(paramsJson.getString("last"), HomeWorkChapterInfo.class);
                            LogUtils.e("HomeWork:" + lastHomeWorkChapterInfo.getTitle());
                            lessonList = JSON.parseArray(paramsJson.getString("lessonList"), HomeWorkLessonInfo.class);
                            // mLessonItems is rebuilt in lessonList order so a dialog position
                            // maps back to a title.
                            mLessonItems.clear();
                            for (int i = 0; lessonList != null && i < lessonList.size(); i++) {
                                mLessonItems.add(lessonList.get(i).getTitle());
                            }
                            LogUtils.e("HomeWork:" + (lessonList == null ? 0 : lessonList.size()));
                            teacher_id = paramsJson.getString("teacher_id");

                            // Chapters are requested only when the lesson list parsed; otherwise
                            // the chain stops here.
                            if (lessonList != null) {
                                getTopChapter();
                            }
                        } else {
                            activity.dismissLoading();
                            noZuoye = true;
                            ToastUtils.show(activity, "您没有留有作业的课程");
                        }
                    } else {
                        ToastUtils.show(activity, "暂无数据");
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                mFilterContentView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                mFilterContentView.onRefreshComplete();
            }
        });
    }

    /**
     * Reloads the current chapter from page 1, replacing question, power and the list; it runs on
     * pull-down and after a chapter pick, and calls setData only, leaving the drop-down headers as
     * they are.
     */
    public void getSelectChapter() {
        if (noZuoye || nowHomeWorkChapterInfo == null) {
            mFilterContentView.onRefreshComplete();
            return;
        }
        activity.showLoading();
        // Resetting page here means the next pull-up asks for page 2.
        page = 1;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getZuoye");
        params.put("channelId", nowHomeWorkChapterInfo.getId());

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Alex" + respInfo.getData());
                        JSONObject paramsJson = JSON.parseObject(respInfo.getData());
                        LogUtils.e("Alex:" + teacher_id + "," + paramsJson.getString("question"));
                        if (paramsJson.getString("question") != null) {
                            question = JSON.parseArray(paramsJson.getString("question"), HomeWorkInfo.class);
                        }
                        if (question.size() > 0) {
                            hasPublish = true;
                        } else {
                            hasPublish = false;
                        }
                        LogUtils.e("Alex" + question.size());
                        zuoye = JSON.parseArray(paramsJson.getString("zuoye"), HomeWorkInfo.class);
                        power = paramsJson.getString("power");
                        LogUtils.e("Alex" + zuoye.size());
                        if (paramsJson != null) {

                            if (classifyList != null) {
                                classifyList.clear();
                            }
                            classifyList.addAll(zuoye);
                            LogUtils.e("Alex," + classifyList.size());
                            setData();
                        }
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                mFilterContentView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                mFilterContentView.onRefreshComplete();
            }
        });
    }

    /**
     * Second step of startup: asks for the chapters of the intent's lessonId in live mode, or of
     * the last-used chapter's lesson otherwise.
     */
    private void getTopChapter() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getChannel");
        if (isFromLive) {
            params.put("lessonId", lessonId);
        } else {
            params.put("lessonId", lastHomeWorkChapterInfo.getLesson_id());
        }
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Alex" + respInfo.getData());
                        homeWorkChapterInfos = JSON.parseArray(respInfo.getData(), HomeWorkChapterInfo.class);
                        // A lesson without chapters has no homework to load.
                        if (homeWorkChapterInfos.isEmpty()) {
                            ToastUtils.show(activity, "暂无数据");
                            mFilterContentView.onRefreshComplete();
                            return;
                        }
                        // In live mode, the chapter is chosen by matching the channelId extra, and
                        // the last match wins. If nothing matches, the first chapter is chosen.
                        if (isFromLive) {
                            for (int i = 0; i < homeWorkChapterInfos.size(); i++) {
                                if (channelId.equals(homeWorkChapterInfos.get(i).getId())) {
                                    nowHomeWorkChapterInfo = homeWorkChapterInfos.get(i);
                                }
                            }
                            if (nowHomeWorkChapterInfo == null) {
                                nowHomeWorkChapterInfo = homeWorkChapterInfos.get(0);
                            }
                        } else {
                            nowHomeWorkChapterInfo = homeWorkChapterInfos.get(0);
                        }
                        LogUtils.e("HomeWork:" + homeWorkChapterInfos.size());
                        // The chosen chapter's homework is loaded next, and the drop-down is built
                        // only after that reply.
                        getData(false);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                mFilterContentView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                mFilterContentView.onRefreshComplete();
            }
        });
    }


    /**
     * Picks the lesson whose id equals the current chapter's lesson_id, the last match winning;
     * with no match nowLessonInfo keeps its earlier value. Its only caller passes first as true.
     */
    private void setTopLesson(boolean first) {
        activity.dismissLoading();
        LogUtils.e("HomeWork:," + lastHomeWorkChapterInfo.getLesson_id());
        for (int i = 0; i < lessonList.size(); i++) {
            LogUtils.e("HomeWork:" + lessonList.get(i).getId());
            if (nowHomeWorkChapterInfo.getLesson_id().equals(lessonList.get(i).getId())) {
                nowLessonInfo = lessonList.get(i);
                LogUtils.e("HomeWork:" + nowLessonInfo.getTitle());
            }
        }
        if (first) {
            setData();
        }
        // The menu adapter is built once; after a lesson pick in the drop-down only its data and
        // chapter header are updated.
        if (!isSecondClick) {
            LogUtils.e("Alex:change");
            initFilterDropDownView();
        } else {
            LogUtils.e("Alex:change");
            changeDropDown();
        }
    }


    private void setTopLessonHasId() {
        activity.dismissLoading();
        setData();
        changeDropDown();

    }

    /**
     * Returning from the photo viewer resumes this activity, which re-enables photoListener.
     */
    @Override
    public void onResume() {
        if (preventDoubleClick) {
            preventDoubleClick = false;
        }
        super.onResume();
    }

    /**
     * Shows the add button only when something is published, creates the adapter on first use and
     * updates it afterwards, then installs the group click handler that reads the current question
     * and classifyList.
     */
    protected void setData() {
        LogUtils.e("Alex:" + hasPublish);
        activity.dismissLoading();
        if (hasPublish) {
            img_add_work.setVisibility(View.VISIBLE);
        } else {
            img_add_work.setVisibility(View.GONE);

        }
        if (today_explv == null) {
            today_explv = (ExpandableListView) activity.findViewById(R.id.mFilterContentView);
        }
        if (todayAdapter == null) {
            LogUtils.e("Alex:" + hasPublish);
            todayAdapter = new HomeWorkAdapter((HomeWorkActivity) activity, classifyList, question, hasPublish);
            today_explv.setAdapter(todayAdapter);
        } else {
            LogUtils.e("Alex:" + hasPublish);
            todayAdapter.setData(classifyList, question, hasPublish);
        }
        todayAdapter.notifyDataSetChanged();
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups list questions first, then classifyList: with 2 questions, group 3 opens
                // classifyList.get(1).
                if (hasPublish) {
                    HomeWorkInfo info;
                    if (groupPosition < question.size()) {
                        info = question.get(groupPosition);
                    } else {
                        info = classifyList.get(groupPosition - question.size());
                    }
                    GoUtils.gotoHomeWorkDetail(activity, info.getId(), false);
                } else {
                    // With nothing published, a click on a group leads to publishing, subject to
                    // the same power check as the add button.
                    if ("0".equals(power)) {
                        ToastUtils.show(activity, "您没有权限发布作业");

                    } else {
                        showSelectWork();
                    }
                }
                return true;
            }
        });
    }

    private void showSelectWork() {
        NormalListDialogAdapter();
    }

    /**
     * Lists lesson titles in lessonList order; the picked title is resolved back to a lesson by
     * getLessonIdByTitle2.
     */
    private void NormalListDialogAdapter() {
        final NormalListDialog dialog = new NormalListDialog(activity, mLessonItems);
        dialog.title("请选择课程");
        dialog.layoutAnimation(null)
                .show(R.style.myDialogAnim);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                getLessonIdByTitle2(mLessonItems.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add_work:
                if ("0".equals(power)) {
                    ToastUtils.show(activity, "您没有权限发布作业");

                } else {
                    showSelectWork();
                }
                break;
        }
    }


    /**
     * Opens the photo viewer for a tapped thumbnail. It expects the view's tag to be its Integer
     * index and the parent's tag to be the List of image URLs, and it passes the on-screen rect of
     * every sibling as "bounds".
     */
    public View.OnClickListener photoListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (preventDoubleClick) {
                return;
            }
            // The flag stays set until onResume, so a second tap before the viewer opens is
            // ignored.
            preventDoubleClick = true;
            int index = (Integer) v.getTag();
            ViewGroup vg = (ViewGroup) v.getParent();
            List<String> videoPosters = (List<String>) vg.getTag();
            int size = vg.getChildCount();
            ArrayList<Rect> viewLocationRect = new ArrayList<Rect>();
            for (int i = 0; i < size; i++) {
                Rect rect = new Rect();
                vg.getChildAt(i).getGlobalVisibleRect(rect);
                viewLocationRect.add(rect);
            }
            Intent i = new Intent(activity, PhotoActivity.class);
            int len = videoPosters.size();
            String posters[] = new String[len];
            for (int j = 0; j < len; j++) {
                posters[j] = videoPosters.get(j);
            }
            i.putExtra("imgUrls", posters);
            i.putExtra("index", index);
            i.putExtra("bounds", viewLocationRect);
            startActivity(i);
            // Passing 0 for both animations turns off the default window transition.
            overridePendingTransition(0, 0);
        }
    };
    /**
     * Position 0 is the lesson header and 1 the chapter header; any other position does nothing.
     */
    private void setTops(int position, String headerTitle) {
        if (position == 0) {
            getLessonIdByTitle(headerTitle);
        } else if (position == 1) {
            getChapterByTitle(headerTitle);
        }
    }

    /**
     * Selects the chapter by title, the last match winning; with no match the current chapter
     * stays and is reloaded.
     */
    private void getChapterByTitle(String headerTitle) {
        LogUtils.e("HomeWork:" + headerTitle);
        for (int i = 0; i < homeWorkChapterInfos.size(); i++) {
            if (headerTitle.equals(homeWorkChapterInfos.get(i).getTitle())) {
                nowHomeWorkChapterInfo = homeWorkChapterInfos.get(i);
                LogUtils.e("HomeWork:" + nowHomeWorkChapterInfo.getTitle());
            }
        }
        getSelectChapter();
    }

    /**
     * Marks that the menu already exists, so the reply path through setTopLesson updates the
     * chapter header instead of rebuilding the adapter.
     */
    private void getLessonIdByTitle(String headerTitle) {
        LogUtils.e("HomeWork:" + headerTitle);
        for (int i = 0; i < lessonList.size(); i++) {
            if (headerTitle.equals(lessonList.get(i).getTitle())) {
                nowLessonInfo = lessonList.get(i);
                LogUtils.e("HomeWork:" + nowLessonInfo.getTitle());
            }
        }
        isSecondClick = true;
        getSelectTop();
    }

    /**
     * Finds the publish lesson by title, the last match winning; with no match the previous
     * mSelectLesson is passed on.
     */
    private void getLessonIdByTitle2(String headerTitle) {
        LogUtils.e("HomeWork:" + headerTitle);
        for (int i = 0; i < lessonList.size(); i++) {
            if (headerTitle.equals(lessonList.get(i).getTitle())) {
                mSelectLesson = lessonList.get(i);
                LogUtils.e("HomeWork:" + nowLessonInfo.getTitle());
            }
        }
        getSelectTop2(mSelectLesson);
    }

    /**
     * Loads the chapters of the lesson picked in the drop-down, selects the first one, resets
     * paging and reloads homework through getData.
     */
    private void getSelectTop() {
        activity.showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getChannel");
        params.put("lessonId", nowLessonInfo.getId());

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Alex" + respInfo.getData());
                        List<HomeWorkChapterInfo> chapters = JSON.parseArray(respInfo.getData(), HomeWorkChapterInfo.class);
                        // An empty chapter array keeps the current chapters, list and page.
                        if (chapters == null || chapters.isEmpty()) {
                            ToastUtils.show(activity, "暂无数据");
                            mFilterContentView.onRefreshComplete();
                            return;
                        }
                        homeWorkChapterInfos = chapters;
                        nowHomeWorkChapterInfo = homeWorkChapterInfos.get(0);
                        page = 1;
                        LogUtils.e("HomeWork:" + homeWorkChapterInfos.size());
                        getData(false);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                mFilterContentView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                mFilterContentView.onRefreshComplete();
            }
        });
    }

    /**
     * Titles in the same order as lessonList, shown by the lesson dialog.
     */
    private List<String> mLessonItems = new ArrayList<>();
    /**
     * Titles in the same order as the chapter list handed to showSelectChapter, so a dialog
     * position indexes both.
     */
    private List<String> mChapterItems = new ArrayList<>();

    /**
     * Fetches chapters for the publish dialog only; homeWorkChapterInfos and the current chapter
     * are left unchanged.
     */
    private void getSelectTop2(HomeWorkLessonInfo mSelectLesson) {
        activity.showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getChannel");
        params.put("lessonId", mSelectLesson.getId());

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Alex" + respInfo.getData());
                        List<HomeWorkChapterInfo> mhomeWorkChapterInfos = JSON.parseArray(respInfo.getData(), HomeWorkChapterInfo.class);
                        mChapterItems.clear();
                        for (int i = 0; i < mhomeWorkChapterInfos.size(); i++) {
                            mChapterItems.add(mhomeWorkChapterInfos.get(i).getTitle());
                        }
                        showSelectChapter(mhomeWorkChapterInfos);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                mFilterContentView.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                mFilterContentView.onRefreshComplete();
            }
        });
    }

    /**
     * The picked position indexes the chapter list directly; the publish screen gets the lesson
     * id, the chapter id and the request code 50101, and this activity then finishes.
     */
    private void showSelectChapter(final List<HomeWorkChapterInfo> mhomeWorkChapterInfos) {
        final NormalListDialog dialog = new NormalListDialog(activity, mChapterItems);
        dialog.title("请选择章节");
        dialog.layoutAnimation(null)
                .show(R.style.myDialogAnim);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectChapterInfo = mhomeWorkChapterInfos.get(position);
                dialog.dismiss();
                GoUtils.gotoPublishActivity(activity, mSelectLesson.getId(),mSelectChapterInfo.getId(), 50101);
                activity.finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The position and title used come from the FilterUrl singleton, while setTops gets
     * positionTitle; urlValue is not read. For position 3, the header text is not changed.
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {

        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        LogUtils.e("HomeWork:" + FilterUrl.instance().position + "," + FilterUrl.instance().singleListPosition + "," + FilterUrl.instance().positionTitle);
        setTops(FilterUrl.instance().position, positionTitle);
    }

    /**
     * Clears the shared FilterUrl state so a later screen starts with no stale pick.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FilterUrl.instance().clear();
    }

    @Override
    public void finishShare() {

    }

    /**
     * Requests share text, image and link for one homework id and passes them to setShareContent;
     * a reply with no object is dropped without a message.
     */
    public void share(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getWorkShareMessage");
        params.put("work_id", id);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    JSONObject paramsJson = JSON.parseObject(respInfo.getData());
                    if (paramsJson == null) {
                        return;
                    }
                    String desc = paramsJson.getString("desc");
                    String imgUrl = paramsJson.getString("imgUrl");
                    String link = paramsJson.getString("link");
                    String title = paramsJson.getString("title");
                    if (paramsJson != null) {
                        setShareContent(imgUrl, title, desc, link, null);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
