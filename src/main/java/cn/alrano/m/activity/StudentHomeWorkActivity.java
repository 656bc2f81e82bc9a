/*
 * Lists a student's homework for one lesson chapter and lets the student open items, page through
 * them, share them or start submitting work. Start-up runs a chain of posts, each started from the
 * previous callback: getTopLesson loads the lessons and the "last" chapter, getTopChapter loads
 * that lesson's chapters and picks one, getData fetches its homework, checkzuoYe asks whether the
 * student has homework there, and setTopLesson draws the list and the two-column drop-down menu.
 * Chapter picks, pull-down refresh and paging use similar fetches that end in checkzuoYe2 and
 * setData. Fields such as nowLessonInfo, nowHomeWorkChapterInfo, page, hasZuoYe and the three
 * homework lists carry state between these asynchronous steps, so each step relies on the earlier
 * ones having filled them.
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
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.HomeWorkDropMenuAdapter;
import cn.alrano.m.adapter.StudentHomeWorkAdapter;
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
import com.minezo.pulltorefresh.PullToRefreshBase.Mode;
import com.minezo.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作业
 */

public class StudentHomeWorkActivity extends BaseShareActivity implements View.OnClickListener, OnFilterDoneListener {

    /**
     * Pull-to-refresh wrapper around the expandable list. Every request callback except the one in
     * share calls onRefreshComplete on it, on success and on failure, so the refresh spinner stops
     * whichever path is taken.
     */
    private PullToRefreshExpandableListView mFilterContentView;
    private ImageView img_add_work;
    private TextView txt_all, txt_vip, txt_free, txt_according_new, txt_according_hot;
    private List<TextView> listTxts1;
    /**
     * Chapters of the lesson currently shown. getTopChapter and getSelectTop replace it; the
     * drop-down menu and getChapterByTitle read it.
     */
    private List<HomeWorkChapterInfo> homeWorkChapterInfos;
    /**
     * Lessons from the getLesson response. It is set in getTopLesson and used to resolve a lesson
     * id or title back to a lesson object.
     */
    private List<HomeWorkLessonInfo> lessonList;
    private LinearLayout empty_layout;
    private String last = "";
    /**
     * Chapter returned under "last" by getLesson. Unless the screen was opened from live, its
     * lesson id decides which lesson's chapters load first.
     */
    private HomeWorkChapterInfo lastHomeWorkChapterInfo;
    /**
     * Homework entries of the selected chapter, from the "zuoye" key. A fresh load clears and
     * refills it, paging appends to it, and the list shows it after the question and myWork
     * groups.
     */
    private List<HomeWorkInfo> classifyList = new ArrayList<HomeWorkInfo>();
    private ExpandableListView today_explv;
    private StudentHomeWorkAdapter todayAdapter;
    /**
     * question and myWork come from the "question" and "my" keys of getZuoye and keep their
     * earlier contents when a response lacks the key; zuoye holds only the page parsed most
     * recently.
     */
    private List<HomeWorkInfo> question = new ArrayList<HomeWorkInfo>(), myWork = new ArrayList<HomeWorkInfo>(), zuoye;
    private HomeWorkDropMenuAdapter homeWorkDropMenuAdapter;
    private String teacher_id;
    private String type;
    /**
     * hasZuoYe is the sCheckZuoye answer for the current chapter and switches the add button and
     * the group-click behaviour. isSecondClick becomes true on the first lesson change, so later
     * renders update the existing drop-down instead of rebuilding it. noZuoye records that
     * getLesson returned no lessons, and it makes later refresh requests return at once.
     */
    private boolean hasZuoYe = false, isSecondClick = false, noZuoye = false;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Chapter and lesson ids taken from the intent; they are used only when both extras are
     * present.
     */
    private String channelId = "", lessonId = "";
    private boolean isFromLive = false;
    /**
     * One-based page of the current chapter. A fresh load resets it to 1, a load-more raises it
     * before sending, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Lesson shown in the first drop-down column. setTopLesson resolves it by id, and
     * getLessonIdByTitle resolves it by title.
     */
    private HomeWorkLessonInfo nowLessonInfo;
    /**
     * Chapter whose homework is listed. Its id is the channelId sent by the homework and check
     * requests.
     */
    private HomeWorkChapterInfo nowHomeWorkChapterInfo;
    /**
     * Set when a photo is opened so further taps are ignored until onResume clears it.
     */
    public boolean preventDoubleClick = false;

    /**
     * Opens the full-screen photo viewer for a tapped thumbnail. The thumbnail's tag holds its
     * index, and its parent's tag holds the list of image strings. The on-screen rectangle of each
     * sibling is collected so the viewer gets one bound per thumbnail, in child order.
     */
    public View.OnClickListener photoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (preventDoubleClick) {
                return;
            }
            preventDoubleClick = true;
            // The tag must hold an Integer; the cast unboxes it into the position that is passed
            // as "index".
            int index = (int) v.getTag();
            ViewGroup parent = (ViewGroup) v.getParent();
            List<String> imgs= (List<String>) parent.getTag();
            int num = parent.getChildCount();
            // One rectangle per child, so bounds entry i belongs to child i, the same index used
            // for the image strings.
            ArrayList<Rect> boundsList = new ArrayList<Rect>();
            for (int i = 0; i < num; i++) {
                Rect r = new Rect();
                View view = parent.getChildAt(i);
                view.getGlobalVisibleRect(r);
                boundsList.add(r);
            }
            Intent intent = new Intent(activity, PhotoActivity.class);
            // Copies the list into a String array of the same length and order. For example, a
            // list of three strings becomes a three-element array.
            String[] array=new String[imgs.size()];
            for (int i=0;i<array.length;i++) {
                array[i]=imgs.get(i);
            }
            intent.putExtra("imgUrls", array);
            intent.putExtra("index", index);
            intent.putExtra("bounds", boundsList);
            startActivity(intent);
            // Passing zero for both animations turns off the default activity transition.
            overridePendingTransition(0, 0);
        }
    };
    /**
     * Lesson and chapter picked in the submit dialogs. They are passed to the publish screen and
     * are kept apart from the lesson and chapter shown in the list.
     */
    private HomeWorkLessonInfo mSelectLesson;
    /**
     * mLessonItems holds the lessonList titles in order. mChapterItems holds the titles of the
     * chapters fetched for the lesson being submitted, so a chapter dialog position indexes that
     * fetched list directly.
     */
    private List<String> mLessonItems = new ArrayList<String>();
    private List<String> mChapterItems = new ArrayList<String>();
    private HomeWorkChapterInfo mSelectChapterInfo;
    private String showType = "0";
    private String orderDate = "2";

    /**
     * Binds the views, sets the title and starts the load chain with getTopLesson. init must run
     * first because every callback in the chain uses mFilterContentView.
     */
    @Override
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
     * 检查作业-章节
     */
    private void checkzuoYe() {
        // Asks the server (sCheckZuoye) whether the student has homework in the current chapter,
        // then draws the screen with setTopLesson(true), which also builds or updates the
        // drop-down. A non-empty JSON array means yes and an empty array means no; an empty data
        // string leaves hasZuoYe as it was. On a false status the server message is shown and
        // nothing is drawn.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "sCheckZuoye");
        params.put("channelId", nowHomeWorkChapterInfo.getId());
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        if (JSON.parseArray(respInfo.getData()).size() > 0) {
                            hasZuoYe = true;
                        } else {
                            hasZuoYe = false;
                        }
                    }
                    // Only getData calls this check, so the homework lists are already filled when
                    // setTopLesson draws them.
                    setTopLesson(true);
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

    private void checkzuoYe2() {
        // Same check as checkzuoYe, but it ends in setData alone and leaves the drop-down
        // untouched. It runs after a chapter reload or after a further page is loaded.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "sCheckZuoye");
        params.put("channelId", nowHomeWorkChapterInfo.getId());
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        if (JSON.parseArray(respInfo.getData()).size() > 0) {
                            hasZuoYe = true;
                        } else {
                            hasZuoYe = false;
                        }
                    }
                    setData();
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

    private void initFilterDropDownView() {
        // Needs nowLessonInfo set and homeWorkChapterInfos non-empty, which the first load
        // provides through getTopChapter and setTopLesson. The column headers are the current
        // lesson title and current chapter title, and the choices are the full lesson and chapter
        // lists.
        LogUtils.e("HomeWork:" + nowLessonInfo.getTitle() + "," + homeWorkChapterInfos.get(0).getTitle());
        String[] titles = {nowLessonInfo.getTitle(), nowHomeWorkChapterInfo.getTitle()};
        LogUtils.e("Marlo:change：" + homeWorkChapterInfos.size());
        homeWorkDropMenuAdapter = new HomeWorkDropMenuAdapter(this, titles, this, lessonList, homeWorkChapterInfos);
        dropDownMenu.setMenuAdapter(homeWorkDropMenuAdapter);
    }

    private void changeDropDown() {
        // Runs after a lesson change. It passes the new chapter list to the existing adapter and
        // sets the chapter column header to the first chapter, which is also the one getSelectTop
        // selected.
        String[] titles = {nowLessonInfo.getTitle(), homeWorkChapterInfos.get(0).getTitle()};
        LogUtils.e("Marlo:change：" + homeWorkChapterInfos.size());
        homeWorkDropMenuAdapter.setData(homeWorkChapterInfos, titles);
        dropDownMenu.setPositionIndicatorText(1, homeWorkChapterInfos.get(0).getTitle());
    }

    /**
     * 设置上方的选择内容
     */
    private void setDropDownAdapter() {
        LogUtils.e("HomeWork:" + nowLessonInfo.getTitle() + "," + homeWorkChapterInfos.get(0).getTitle());
        String[] titles = {nowLessonInfo.getTitle(), homeWorkChapterInfos.get(0).getTitle()};
        dropDownMenu.setMenuAdapter(new HomeWorkDropMenuAdapter(this, titles, this, lessonList, homeWorkChapterInfos));
    }

    /**
     * 初始化
     */
    private void init() {
        //是否是直播页面过来的---自动到相应的章节去
        if (getIntent().hasExtra("channelId") && getIntent().hasExtra("lessonId")) {
            channelId = getIntent().getStringExtra("channelId");
            lessonId = getIntent().getStringExtra("lessonId");
            // isFromLive stays true for the life of the activity, but only getTopChapter reads it.
            isFromLive = true;
        }
        initGoBack("返回", null);
        initRightImg(R.drawable.img_home_message, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
        img_add_work = (ImageView) findViewById(R.id.img_add_work);
        mFilterContentView = (PullToRefreshExpandableListView) findViewById(R.id.mFilterContentView);
        // The inner ExpandableListView that the adapter and the group-click listeners are attached
        // to.
        today_explv = mFilterContentView.getRefreshableView();
        // Mode.BOTH turns on both gestures: pull-down reloads the chapter from page 1 and pull-up
        // loads the next page.
        mFilterContentView.setMode(Mode.BOTH);
        mFilterContentView.setOnRefreshListener(new OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getSelectChapter();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getSelectChapterMore();
            }
        });
        // Hides the expand arrow. Returning true from this first listener blocks expand and
        // collapse until setData replaces the listener with one that opens homework.
        today_explv.setGroupIndicator(null);
        today_explv.setOnGroupClickListener(new OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        img_add_work.setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isPullUp) {
        // Fetches the homework of nowHomeWorkChapterInfo without a page parameter, replaces
        // classifyList with it and then hands over to checkzuoYe. It is used by the start chain
        // and the lesson-change chain.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getZuoye");
        params.put("channelId", nowHomeWorkChapterInfo.getId());
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // An empty data string leaves the lists as they are and draws nothing.
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Marlo" + respInfo.getData());
                        JSONObject object = JSON.parseObject(respInfo.getData());
                        LogUtils.e("Marlo:" + teacher_id + "," + object.getString("question"));
                        // The "question" and "my" keys are optional; when one is missing, its
                        // earlier list stays.
                        if (object.getString("question") != null) {
                            question = JSON.parseArray(object.getString("question"), HomeWorkInfo.class);
                        }
                        if (object.getString("my") != null) {
                            myWork = JSON.parseArray(object.getString("my"), HomeWorkInfo.class);
                        }
                        LogUtils.e("Marlo" + question.size());
                        zuoye = JSON.parseArray(object.getString("zuoye"), HomeWorkInfo.class);
                        LogUtils.e("Marlo" + zuoye.size());

                        if (object != null) {
                            // Clearing the list keeps the same list object that todayAdapter was
                            // created with.
                            if (classifyList != null) {
                                classifyList.clear();
                            }
                            classifyList.addAll(zuoye);
                            LogUtils.e("Marlo," + classifyList.size());
                            // The check starts only after the homework is stored, so drawing in
                            // its callback sees the new lists.
                            checkzuoYe();
                        }
                    }

                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // Runs on every success path, even though drawing waits for the check callback.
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
     * First request of the chain. The loading indicator shown here is dismissed later by
     * setTopLesson or by the error branches below.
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
                    // An empty string or a literal "[]" means the student has no lesson with
                    // homework. noZuoye then makes pull-down and pull-up end at once.
                    if (!TextUtils.isEmpty(respInfo.getData()) && !"[]".equals(respInfo.getData().toString())) {
                        JSONObject object = JSON.parseObject(respInfo.getData());
                        lastHomeWorkChapterInfo = JSON.parseObject(object.getString("last"), HomeWorkChapterInfo.class);
                        LogUtils.e("HomeWork:" + lastHomeWorkChapterInfo.getTitle());
                        lessonList = JSON.parseArray(object.getString("lessonList"), HomeWorkLessonInfo.class);
                        // Rebuilt in lessonList order so the submit dialog lists the lessons in
                        // the same order.
                        mLessonItems.clear();
                        for (int i = 0; i < lessonList.size(); i++) {
                            mLessonItems.add(lessonList.get(i).getTitle());
                        }
                        LogUtils.e("HomeWork:" + lessonList.size());
                        teacher_id = object.getString("teacher_id");
                        if (lessonList != null) {
                            getTopChapter();
                        }
                    } else {
                        activity.dismissLoading();
                        noZuoye = true;
                        ToastUtils.show(activity, "您没有留有作业的课程");
                    }
                } else {
                    activity.dismissLoading();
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
     * 加载选择后的作业
     */
    public void getSelectChapter() {
        // Reloads the current chapter from page 1, after a pull-down or a chapter pick in the
        // drop-down. It returns at once and only stops the spinner when there are no lessons or no
        // chapter has been chosen yet, for example on a pull-down before the first load has
        // finished.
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
                        LogUtils.e("Marlo" + respInfo.getData());
                        JSONObject object = JSON.parseObject(respInfo.getData());
                        LogUtils.e("Marlo:" + teacher_id + "," + object.getString("question"));
                        if (object.getString("question") != null) {
                            question = JSON.parseArray(object.getString("question"), HomeWorkInfo.class);
                        }
                        if (object.getString("my") != null) {
                            myWork = JSON.parseArray(object.getString("my"), HomeWorkInfo.class);
                        }
                        LogUtils.e("Marlo" + question.size());
                        zuoye = JSON.parseArray(object.getString("zuoye"), HomeWorkInfo.class);
                        LogUtils.e("Marlo" + zuoye.size());

                        if (object != null) {
                            if (classifyList != null) {
                                classifyList.clear();
                            }
                            classifyList.addAll(zuoye);
                            LogUtils.e("Marlo," + classifyList.size());
                            // Ends in checkzuoYe2, so only the list is redrawn; onFilterDone has
                            // already set the drop-down header.
                            checkzuoYe2();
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
     * 加载更多作业
     */
    private void getSelectChapterMore() {
        // Appends the next page of the current chapter. page is raised before sending and sent as
        // "page". For example, after a fresh load page is 1, so a pull-up sends page=2; if that
        // request fails or returns a false status, page goes back to 1 and the next pull-up asks
        // for 2 again.
        if (noZuoye) {
            mFilterContentView.onRefreshComplete();
            return;
        }
        page++;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getZuoye");
        // Uses the intent's channelId when no chapter has been selected yet.
        params.put("channelId", nowHomeWorkChapterInfo == null ? channelId : nowHomeWorkChapterInfo.getId());
        params.put("page", page + "");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Marlo" + respInfo.getData());
                        JSONObject object = JSON.parseObject(respInfo.getData());

                        zuoye = JSON.parseArray(object.getString("zuoye"), HomeWorkInfo.class);
                        LogUtils.e("Marlo" + (zuoye == null ? 0 : zuoye.size()));

                        // An empty or missing "zuoye" array ends paging with a toast, and page
                        // keeps its raised value.
                        if (zuoye != null && zuoye.size() > 0) {
                            classifyList.addAll(zuoye);
                            LogUtils.e("Marlo," + classifyList.size());
                            checkzuoYe2();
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
     * Loads the chapters of the starting lesson: the intent's lessonId when the screen was opened
     * from live, otherwise the lesson of the "last" chapter.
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
                        LogUtils.e("Marlo" + respInfo.getData());
                        homeWorkChapterInfos = JSON.parseArray(respInfo.getData(), HomeWorkChapterInfo.class);
                        // A lesson without chapters has no homework to load.
                        if (homeWorkChapterInfos.isEmpty()) {
                            ToastUtils.show(activity, "暂无数据");
                            mFilterContentView.onRefreshComplete();
                            return;
                        }
                        // When opened from live, the chapter whose id equals the passed channelId
                        // is selected; if several match, the last one wins. If none matches, the
                        // first chapter is selected.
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
                        // Continues the start chain. nowHomeWorkChapterInfo is set before getData
                        // because its id is that request's channelId.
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
     * 上面选择后显示的章节
     */
    private void getSelectTop() {
        // Runs after a lesson is picked in the drop-down. It loads that lesson's chapters, selects
        // the first one and runs getData, whose chain ends in setTopLesson. getLessonIdByTitle has
        // already set isSecondClick, so that call updates the drop-down through changeDropDown.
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
                        LogUtils.e("Marlo" + respInfo.getData());
                        List<HomeWorkChapterInfo> chapters = JSON.parseArray(respInfo.getData(), HomeWorkChapterInfo.class);
                        // An empty chapter array keeps the current chapters, list and page.
                        if (chapters.isEmpty()) {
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

    private void setTopLesson(boolean first) {
        // Ends the start chain and the lesson-change chain. It picks the lesson whose id equals
        // the current chapter's lesson_id; the last match wins, and with no match nowLessonInfo
        // keeps its earlier value. It draws the list when first is true, then builds the drop-down
        // the first time or updates it after a lesson change.
        activity.dismissLoading();
        LogUtils.e("HomeWork:," + lastHomeWorkChapterInfo.getLesson_id());
        for (int i = 0; i < lessonList.size(); i++) {
            LogUtils.e("HomeWork:" + lessonList.get(i).getId());
            if (nowHomeWorkChapterInfo.getLesson_id().equals(lessonList.get(i).getId())) {
                nowLessonInfo = lessonList.get(i);
                LogUtils.e("HomeWork:" + nowLessonInfo.getTitle());
            }
        }
        // Only checkzuoYe calls this method, and it always passes true.
        if (first) {
            setData();
        }
        if (!isSecondClick) {
            LogUtils.e("Marlo:change");
            initFilterDropDownView();
        } else {
            LogUtils.e("Marlo:change");
            changeDropDown();
        }
    }

    @Override
    public void onResume() {
        // Clears the photo double-tap guard when the user comes back, for example from the photo
        // viewer.
        if (preventDoubleClick) {
            preventDoubleClick = false;
        }
        super.onResume();
    }

    /**
     * 初始化底部数据
     */
    protected void setData() {
        // Draws the current lists. The add button shows only when hasZuoYe is true. The adapter is
        // created once and afterwards only given the new lists. The group-click listener is
        // attached again on each call and replaces the one set in init.
        activity.dismissLoading();
        if (hasZuoYe) {
            img_add_work.setVisibility(View.VISIBLE);
        } else {
            img_add_work.setVisibility(View.GONE);
        }
        if (today_explv == null) {
            today_explv = (ExpandableListView) activity.findViewById(R.id.mFilterContentView);
        }
        if (todayAdapter == null) {
            todayAdapter = new StudentHomeWorkAdapter((StudentHomeWorkActivity) activity, classifyList, question, hasZuoYe, myWork);
            today_explv.setAdapter(todayAdapter);
        } else {
            LogUtils.e("Marlo:");
            todayAdapter.setData(classifyList, question, hasZuoYe, myWork);
        }
        todayAdapter.notifyDataSetChanged();
        today_explv.setOnGroupClickListener(new OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (hasZuoYe) {
                    //判断是哪一个作业
                    HomeWorkInfo homeWorkInfo = null;
                    // Groups are ordered as question entries, then myWork, then classifyList. For
                    // example, with 2 questions and 1 own work, groups 0 and 1 open question[0]
                    // and question[1], group 2 opens myWork[0], and group 4 opens classifyList[4 -
                    // 2 - 1] = classifyList[1].
                    if (groupPosition < question.size()) {
                        homeWorkInfo = question.get(groupPosition);
                    } else if (groupPosition < (question.size() + myWork.size())) {
                        homeWorkInfo = myWork.get(groupPosition - question.size());
                    } else {
                        homeWorkInfo = classifyList.get(groupPosition - question.size() - myWork.size());
                    }
                    GoUtils.gotoHomeWorkDetail(activity, homeWorkInfo.getId(), false);
                } else {
                    // When the chapter has no homework for the student, a click starts the submit
                    // flow only if the teacher has posted a question; otherwise a toast asks the
                    // student to wait for one.
                    if (question != null && question.size() > 0) {
                        showSelectWork();
                    } else {
                        ToastUtils.show(activity, "请等待老师布置作业后，再提交自己的作业");
                    }
                }
                // Returning true consumes the click, so groups never expand.
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The add button starts the submit flow: the student picks a lesson, then a chapter, and
        // the publish screen opens.
        if (v.getId() == R.id.img_add_work) {
            LogUtils.e("Marlo:" + lastHomeWorkChapterInfo.getId() + "," + homeWorkChapterInfos.get(0).getId());
            showSelectWork();
        }
    }

    /**
     * 选择课程和章节以提交作业
     */
    private void showSelectWork() {
        NormalListDialogAdapter();

    }


    private void NormalListDialogAdapter() {
        // Lesson picker for submitting work. The chosen title is matched back to a lesson by
        // getLessonIdByTitle2, and that lesson's chapters are then fetched for the second dialog.
        NormalListDialog dialog = new NormalListDialog(activity, mLessonItems);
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

    private void getLessonIdByTitle2(String s) {
        LogUtils.e("HomeWork:" + s);
        // Matches by title, so with duplicate titles the last lesson wins; when nothing matches,
        // mSelectLesson keeps its earlier value.
        for (int i = 0; i < lessonList.size(); i++) {
            if (s.equals(lessonList.get(i).getTitle())) {
                mSelectLesson = lessonList.get(i);
                LogUtils.e("HomeWork:" + nowLessonInfo.getTitle());
            }
        }
        getSelectTop2(mSelectLesson);
    }

    /**
     * 选择最新的课程，重新选章节
     *
     * @param nowLessonInfo
     */
    private void getSelectTop2(HomeWorkLessonInfo nowLessonInfo) {
        // Fetches the chapters of the lesson picked for submission into a local list. It leaves
        // homeWorkChapterInfos and the shown chapter untouched, fills mChapterItems in the same
        // order and opens the chapter dialog. page is reset here as well.
        activity.showLoading();
        page = 1;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getChannel");
        params.put("lessonId", nowLessonInfo.getId());
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        LogUtils.e("Marlo" + respInfo.getData());
                        List<HomeWorkChapterInfo> homeWorkChapterInfos = JSON.parseArray(respInfo.getData(), HomeWorkChapterInfo.class);
                        mChapterItems.clear();
                        for (int i = 0; i < homeWorkChapterInfos.size(); i++) {
                            mChapterItems.add(homeWorkChapterInfos.get(i).getTitle());
                        }
                        showSelectChapter(homeWorkChapterInfos);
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

    private void showSelectChapter(final List<HomeWorkChapterInfo> homeWorkChapterInfos) {
        NormalListDialog dialog = new NormalListDialog(activity, mChapterItems);
        dialog.title("请选择章节");
        dialog.layoutAnimation(null)
                .show(R.style.myDialogAnim);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the fetched list directly because mChapterItems was built
                // from it in the same order.
                mSelectChapterInfo = homeWorkChapterInfos.get(position);
                dialog.dismiss();
                // Opens the publish screen for the chosen lesson and chapter, then closes this
                // activity.
                GoUtils.gotoPublishActivity(activity, mSelectLesson.getId(), mSelectChapterInfo.getId(), 50101);
                activity.finish();
            }
        });
    }

    /**
     * 设置选择的title
     *
     * @param position
     * @param txt
     */
    private void setTops(int position, String txt) {
        // Position 0 is the lesson column and 1 is the chapter column; any other position does
        // nothing.
        if (position == 0) {
            getLessonIdByTitle(txt);
        } else if (position == 1) {
            getChapterByTitle(txt);
        }
    }

    private void getChapterByTitle(String txt) {
        LogUtils.e("HomeWork:" + txt);
        // Matches against the current chapters. With no match, nowHomeWorkChapterInfo stays as it
        // was and the current chapter is simply reloaded.
        for (int i = 0; i < homeWorkChapterInfos.size(); i++) {
            if (txt.equals(homeWorkChapterInfos.get(i).getTitle())) {
                nowHomeWorkChapterInfo = homeWorkChapterInfos.get(i);
                LogUtils.e("HomeWork:" + nowHomeWorkChapterInfo.getTitle());
            }
        }
        getSelectChapter();
    }

    private void getLessonIdByTitle(String txt) {
        LogUtils.e("HomeWork:" + txt);
        for (int i = 0; i < lessonList.size(); i++) {
            if (txt.equals(lessonList.get(i).getTitle())) {
                nowLessonInfo = lessonList.get(i);
                LogUtils.e("HomeWork:" + nowLessonInfo.getTitle());
            }
        }
        // Set before getSelectTop so the setTopLesson call that follows updates the existing
        // drop-down instead of replacing its adapter.
        isSecondClick = true;
        getSelectTop();
    }

    /**
     * title变化了
     */
    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // Applies a drop-down pick. The column index comes from the FilterUrl singleton, while the
        // title passed to setTops is the positionTitle argument. Position 3 skips the header text
        // update.
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        LogUtils.e("HomeWork:" + FilterUrl.instance().position + "," + FilterUrl.instance().singleListPosition + "," + FilterUrl.instance().positionTitle);
        setTops(FilterUrl.instance().position, positionTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared FilterUrl state that this screen's menu wrote into.
        FilterUrl.instance().clear();
    }

    @Override
    public void finishShare() {

    }

    /**
     * 分享作业
     */
    public void share(String id) {
        // Fetches the share details of one homework by its id and passes image, title, description
        // and link to setShareContent. Unlike the other requests, its callbacks leave the refresh
        // view alone.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "zuoye");
        params.put("_a", "getWorkShareMessage");
        params.put("work_id", id);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    JSONObject object = JSON.parseObject(respInfo.getData());
                    String desc = object.getString("desc");
                    String imgUrl = object.getString("imgUrl");
                    String link = object.getString("link");
                    String title = object.getString("title");
                    if (object != null) {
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
