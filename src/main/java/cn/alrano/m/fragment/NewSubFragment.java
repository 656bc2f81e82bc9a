/*
 * Shows the user's subscriptions as a pull-down-to-refresh list that a drop-down menu can filter
 * by content type and sort order. onCreateView reads an optional "newSubs" list from the
 * arguments, which is handed to the adapter. getData handles the first load and pull refresh,
 * saves each successful response to the "NewSubCache" entry and falls back to that cache on
 * failure. The menu calls onFilterDone, which maps the chosen title to the shared showType or
 * orderDate through setTops and reloads through getSelectData. setData decides among the list, the
 * empty layout and the tip text, and routes group taps by entry type.
 */
package cn.alrano.m.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.NewSubDropMenuAdapter;
import cn.alrano.m.adapter.NewSubFragmentAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FilterUrl;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewSubInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.minezo.pulltorefresh.PullToRefreshBase;
import com.minezo.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class NewSubFragment extends BaseFragment implements OnFilterDoneListener {

    private View view;

    private LiveItemInfo job = null;
    TextView tip_text;
    private LinearLayout empty_layout;
    public PullToRefreshExpandableListView mFilterContentView ;
    private ExpandableListView today_explv;
    private NewSubFragmentAdapter todayAdapter;
    /**
     * Shared between the adapter and every loader; most paths clear and refill this list rather
     * than replacing it.
     */
    public List<NewSubInfo> classifyList = new ArrayList<>();
    private ArrayList<SubscribInfo> newSubs;
    /**
     * Query value for the type filter, "0" by default; setTops changes it from a menu title and
     * both loaders send it.
     */
    public String showType = "0";
    public String orderDate = "2";//按更新日期=2

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.new_sub_fragment_layout, null);
            // The "newSubs" argument is optional; without it the adapter receives null.
            if (getArguments()!=null&& getArguments().containsKey("newSubs")){
               newSubs= getArguments().getParcelableArrayList("newSubs");
           }
            init();
            initFilterDropDownView();
            getData(false);
        }
        return view;
    }

    DropDownMenu dropDownMenu;

    private void initFilterDropDownView() {
        // Labels shown on the menu tabs initially; they match the defaults of orderDate and
        // showType.
        String titleList[] = {"按更新日期","全部", };
        dropDownMenu.setMenuAdapter(new NewSubDropMenuAdapter(activity, titleList, this));
    }

    private void init() {
        tip_text = (TextView)view.findViewById(R.id.tip_text);
        dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
        empty_layout = (LinearLayout) view.findViewById(R.id.empty_layout);
        mFilterContentView = (PullToRefreshExpandableListView) view.findViewById(R.id.mFilterContentView);

        today_explv = mFilterContentView.getRefreshableView();
        // PULL_FROM_START allows only the pull-down gesture, so the pull-up handler below is not
        // reached by gesture.
        mFilterContentView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mFilterContentView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(true);
            }
        });
        today_explv.setGroupIndicator(null);
        today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Placeholder that swallows group clicks until setData installs the listener that
                // opens the tapped entry.
                return true;
            }
        });
    }


    /**
     * Sends the current showType and orderDate; the isPullUp flag has no effect on the request or
     * on how results are merged.
     */
    private void getData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "subscribe");
        params.addQueryStringParameter("_a", "getData");
        params.addQueryStringParameter("showType", showType);
        params.addQueryStringParameter("orderDate", orderDate);

        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.kidsapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                String token = (String) SpUtils.get(activity, "token", "", "token");
                LogUtils.e("tobin" + TextUtils.isEmpty(token) + "," + classifyList);
                // With no stored token and nothing loaded yet, the response is not read at all:
                // the tip text is shown and the spinner stopped.
                if (TextUtils.isEmpty(token) && classifyList.size() == 0) {
                    tip_text.setVisibility(View.VISIBLE);
                    mFilterContentView.onRefreshComplete();
                } else {
                    if (respInfo.getStatus()) {
                        LogUtils.e("tobin");
                        if (!TextUtils.isEmpty(respInfo.getData())) {
                            LogUtils.e("Tobin" + respInfo.getData());
                            List<NewSubInfo> tempClassifyList = JSON.parseArray(respInfo.getData(), NewSubInfo.class);
                            LogUtils.e("Tobin" + respInfo.getData());
                            if (tempClassifyList != null) {
                                if (classifyList != null) {
                                    classifyList.clear();
                                }

                                classifyList.addAll(tempClassifyList);
                                LogUtils.e("Tobin" + tempClassifyList.size() + "," + classifyList.size());
                                // Saves the raw response JSON off the main thread so onFailure can
                                // restore this exact list later.
                                new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected Void doInBackground(Void... params) {
                                        MyDb.insertOrUpdate("NewSubCache", respInfo.getData(), null);
                                        return null;
                                    }
                                }.execute();
                                setData();
                            }
                        }
                    } else {
                        LogUtils.e("tobin");
                        ToastUtils.show(activity, respInfo.getMsg());
                    }
                    mFilterContentView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }

                // 请求失败时读取缓存
                try {
                    // On network failure the last saved response is parsed and shown; a bad or
                    // missing cache entry is caught and logged, keeping the current list.
                    String todaycache = MyDb.select("NewSubCache");
                    logger("SubCache ", (todaycache == null) ? "缓存为空" : todaycache.toString());
                    if (!TextUtils.isEmpty(todaycache)) {
                        logger("取缓存 SubCache");
                        // Unlike the other loaders, this assigns a new list object, and setData
                        // then passes that object to the adapter.
                        classifyList = JSON.parseArray(todaycache, NewSubInfo.class);
                        setData();
                    }
                } catch (Exception e) {
                    logger("SubCache ", " 缓存出问题了 " + e.toString());
                    e.printStackTrace();
                }
                error.printStackTrace();
                mFilterContentView.onRefreshComplete();
            }
        });
    }

    /**
     * Always hides the tip text. A non-empty list hides the empty layout, creates or refreshes the
     * adapter and installs the group tap handler. An empty list refreshes the adapter and shows
     * the empty layout only for a user with a stored token.
     */
    public void setData() {
        String token = (String) SpUtils.get(activity, "token", "", "token");
            tip_text.setVisibility(View.GONE);
            if (classifyList.size() > 0) {
                LogUtils.e("tobin");
                empty_layout.setVisibility(View.GONE);

                if (today_explv == null) {
                    today_explv = (ExpandableListView) activity.findViewById(R.id.page_list);
                }

                if (todayAdapter == null) {
                    LogUtils.e("tobin：" + classifyList.size() + classifyList.get(0).getStick());
                            todayAdapter = new NewSubFragmentAdapter(NewSubFragment.this,activity, classifyList,newSubs);
                            today_explv.setAdapter(todayAdapter);
                } else {
                    LogUtils.e("tobin:" + classifyList.get(0).getStick());
                    todayAdapter.setData(classifyList);
                }
                todayAdapter.notifyDataSetChanged();

                today_explv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        // Type 1 records the album as clicked in the local database, hides the
                        // row's red update marker in place and opens the album. Type 2 opens the
                        // lesson purchase screen. Other types are consumed without action.
                        NewSubInfo info = classifyList.get(groupPosition);
                        if (info.getType() == 1) {
                                // The album id is a string here and must parse as an integer; a
                                // non-numeric id throws before navigation.
                                MyDb.updateSubClick(Integer.parseInt(info.getAlbum_id()), 1);
                                ((ImageView) CommonUtils.initHolder(R.id.sub_red_update, v)).setVisibility(View.GONE);
                            LogicUtil.gotoAlbumActivity(activity, String.valueOf(info.getAlbum_id()));
                        } else if (info.getType() == 2) {
                            LogicUtil.gotoPurchaseLessonActivity(activity, String.valueOf(info.getLesson_id()));
                        }
                        return true;
                    }
                });

            } else {
                LogUtils.e("tobin");
                // When no adapter has been created yet, the update throws; the catch lets the
                // method still reach the empty-layout check.
                try {
                    todayAdapter.setData(classifyList);
                    todayAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(token)) {
                    empty_layout.setVisibility(View.VISIBLE);
                }
            }
    }

    /**
     * Each title changes only one of the two parameters, so the other filter's choice is kept.
     * Example: choosing the add-date title sets orderDate to "1" while showType stays as it was,
     * and then the list is requested again. An unmatched title changes nothing but still triggers
     * the reload.
     */
    private void setTops(String txt) {
        switch (txt){
            case "全部":
                showType="0";
                break;
            case "专辑":
                showType="1";
                break;
            case "课程":
                showType="2";
                break;
            case "按更新日期":
                orderDate="2";
                break;
            case "按添加日期":
                orderDate="1";
                break;
        }
        getSelectData(false);
    }

    /**
     * Same request as getData, but with no token check, no cache write, no cache fallback and no
     * call to stop the refresh spinner.
     */
    public void getSelectData(final boolean isPullUp) {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "subscribe");
        params.addQueryStringParameter("_a", "getData");
        params.addQueryStringParameter("showType", showType);
        params.addQueryStringParameter("orderDate", orderDate);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("http://api.kidsapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {

                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        List<NewSubInfo> tempClassifyList = JSON.parseArray(respInfo.getData(), NewSubInfo.class);
                        if (tempClassifyList != null && !tempClassifyList.isEmpty()) {
                            LogUtils.e("tobin:" + tempClassifyList.get(0).getStick());
                        }
                        if (tempClassifyList != null) {
                            if (classifyList != null) {
                                classifyList.clear();
                            }
                            classifyList.addAll(tempClassifyList);
                            if (!classifyList.isEmpty()) {
                                LogUtils.e("tobin:" + classifyList.get(0).getStick());
                            }
                            setData();
                        }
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
                error.printStackTrace();
            }
        });
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        if (position != 3) {
            dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        }
        dropDownMenu.close();
        setTops(positionTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // FilterUrl is a process-wide instance, so it is cleared here to keep the next fragment
        // instance from inheriting this menu's selection.
        FilterUrl.instance().clear();
    }
    public static final String LIVE = "recommentFragment_live";

}
