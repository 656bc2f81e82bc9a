/*
 * Shows a paged list of items for the category id passed in the intent, with an optional filter by
 * grade chosen in a popup. Start-up is a chain of requests: getTypeDate loads the grade options,
 * getPop(false) then reads the user's saved grade into hashMap, and only after that does
 * getCustomData fetch page 1. The page field is shared by pull-to-refresh (reset to 1), load-more
 * (incremented) and the retry area. getCustomData either replaces or appends the adapter's rows
 * depending on isNext. Picking a grade in the popup saves it on the server, resets page to 1 and
 * reloads the list.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.CustomListAdapter;
import cn.alrano.m.adapter.GradeAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.FenLeiBean;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomListActivity extends BaseActivity {

    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.rc_result)
    WSRecyclerView rcResult;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Category id from the intent; sent with every list request, including reloads from the retry
     * area and the grade popup.
     */
    private String id;
    private CustomListAdapter tongYongAdapter;
    /**
     * Empty list handed to the adapter at construction; later pages reach the adapter through
     * setTypeListBeans and setMoreTypeListBeans, not through this field.
     */
    private List<FirstPagerModuleBean.Location4Bean> typeListBeans = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Number of the last requested list page. It is 0 until onCreate sets it to 1, is reset to 1
     * by refresh and grade changes, and is incremented by load-more and decremented again when
     * that load-more fails.
     */
    private int page = 0;
    /**
     * Created on the first showGradePop call and reused by later calls.
     */
    private PopupWindow popupWindow3;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    private View inflate;
    private RecyclerView rcGrade;
    /**
     * Holds the grade selection. getPop stores the server's value under "grade", which
     * getCustomData sends; the popup reads and writes the entry keyed by the grade category's
     * type.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private FenLeiBean fenLeiBean;
    /**
     * Grade options copied from the navigation response; the popup adapter shows them, and item
     * clicks flip their click flags.
     */
    private List<FenLeiBean.CategoryBean.DataBean> data;
    private boolean icon;
    private String type;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    private ConstraintLayout cl_close;
    @BindView(R.id.ll_fill)
    LinearLayout llFill;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_coustomlist);
        ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        sreach.setVisibility(View.GONE);
        llFill.setVisibility(View.VISIBLE);
        // Both extras are read without a null check on the bundle, so the activity must be started
        // with an extras bundle.
        id = getIntent().getExtras().getString("id");
        type = (String) getIntent().getExtras().get("type");

        // Starts the load chain; the list itself is fetched only once the grade is known, in
        // getPop's callback.
        getTypeDate(type);
        //弹窗
        rightTitle.setText("按年级");


        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the saved grade again before opening the popup, so the checked entry and
                // the title match the server.
                getPop(true);


            }
        });


        linearLayoutManager = new LinearLayoutManager(this);
        rcResult.setLayoutManager(linearLayoutManager);
        tongYongAdapter = new CustomListAdapter(this, typeListBeans, rcResult, true);
        tongYongAdapter.addHeaderView(rcResult.getRefreshView());
        rcResult.setAdapter(tongYongAdapter);
        refresh();
        // The chain started by getTypeDate is asynchronous, so this runs before getPop(false)
        // reads page, and the first request asks for page 1.
        page = 1;
        flRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry action shown after a failed first page; it reloads the current page,
                // replaces the rows and shows the loading dialog.
                getCustomData(id, page, true, true);
            }
        });


    }

    private void refresh() {
        rcResult.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                page = 1;
                // isNext true replaces the rows instead of appending them, and isrefish false
                // skips the loading dialog for pull-to-refresh.
                getCustomData(id, page, true, false);
            }
        });
        tongYongAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advanced before the request is sent; onFailure rolls it back if this request
                // fails.
                page++;
                getCustomData(id, page, false, false);
            }
        });
    }

    /**
     * isNext chooses between replacing the rows (first load, refresh, grade change, retry) and
     * appending them (load-more), and isrefish only controls the loading dialog. The page
     * parameter is a copy taken when the call is made, so callbacks compare it with the field to
     * tell whether a newer request has reset paging.
     */
    private void getCustomData(String id, final int page, final boolean isNext, boolean isrefish) {
        if (isrefish) {
            showLoading();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("_a", "getCustomList");
        map.put("_c", "faxian");
        map.put("page", page + "");
        // Null until getPop has stored a grade, and "0" after getPop fails during start-up.
        map.put("grade", hashMap.get("grade"));
        map.put("id", id);
        ResponseService serviceCall = Retrofithttp.getRetrofit(this)
                .create(ResponseService.class);
        Call<JsonObject> loginBeanCall = serviceCall
                .publicPostCall(map);
        loginBeanCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                boolean ismore = true;
                dismissLoading();
                // rcResult is cleared in onDestroy, so a response that arrives after the activity
                // is gone skips this.
                if (rcResult != null) {
                    rcResult.refreshComplete();
                }


                // Parsing and view updates run inside this block; any exception is only printed.
                try {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                        MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                        if (info.getStatus()) {

                            rcResult.setVisibility(View.VISIBLE);

                            JSONObject object = JSON.parseObject(info.getData());
                            List<FirstPagerModuleBean.Location4Bean> list = JSONArray.parseArray(object.getString("list"), FirstPagerModuleBean.Location4Bean.class);
                            String isEnd = object.getString("is_end");
                            String title = object.getString("title");
                            // The filter entry is shown or hidden only when the response carries a
                            // filtrate flag; otherwise it keeps its current visibility.
                            if (object.containsKey("filtrate")) {
                                final boolean filtrate = object.getBoolean("filtrate");
                                if (filtrate) {
                                    rightTitle.setVisibility(View.VISIBLE);
                                } else {
                                    rightTitle.setVisibility(View.GONE);
                                }
                            }

                            ivTitle.setText(title);

                            // Example: is_end "0" gives stat 0 and keeps load-more on; "1" or a
                            // missing key gives 1 and turns it off.
                            int stat = 1;
                            if ("0".equals(isEnd)) {
                                stat = 0;
                            }
                            if (list.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                // An empty later page keeps the rows already shown; only an empty
                                // first page switches to the empty view and hides the retry area.
                                if (page <= 1) {

                                    emptyLayout.setVisibility(View.VISIBLE);
                                    flRefresh.setVisibility(View.GONE);
                                    txtEmpty.setText("暂无内容");
                                }
                            }
                            // "is_end" of "0" means more pages are available
                            if (stat != 0) {
                                ismore = false;
                            }
                            tongYongAdapter.setLoadMore(ismore);

                            if (isNext) {

                                // An empty replacing result sets the adapter's stat to 0 before
                                // the empty list is set.
                                if (list.size() <= 0) {
                                    tongYongAdapter.setStat(0);
                                }

                                // Scrolls back to the top because the rows are being replaced, for
                                // example after a grade change.
                                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                                llFill.setVisibility(View.VISIBLE);
                                tongYongAdapter.setTypeListBeans(list);
                                tongYongAdapter.setLoaded();
                                tongYongAdapter.notifyDataSetChanged();
                            } else {
                                tongYongAdapter.setMoreTypeListBeans(list);
                                tongYongAdapter.setLoaded();
                                tongYongAdapter.notifyDataSetChanged();
                            }
                        } else {
                            tongYongAdapter.setLoaded();
                            tongYongAdapter.notifyDataSetChanged();
                            // A failed status on a later page keeps the rows already shown; on the
                            // first page the list is swapped for the empty view.
                            if (page <= 1) {
                                rcResult.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                dismissLoading();
                tongYongAdapter.setLoaded();
                // A failed load-more gives its page back, so the next one asks for it again.
                if (!isNext && CustomListActivity.this.page == page) {
                    CustomListActivity.this.page--;
                }
                // Returns before touching any view once onDestroy has cleared rcResult.
                if (rcResult == null) {
                    return;
                }
                rcResult.refreshComplete();
                // Unlike an empty result, a failed first page also shows the retry area.
                if (page <= 1) {
                    rcResult.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    flRefresh.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that late network callbacks can tell the activity is gone, through the null
        // checks in getCustomData.
        rcResult = null;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {

        finish();
    }

    /**
     * Reads the user's saved grade from the server. With isClick true it then opens the grade
     * popup; with false it loads the list, which is how start-up reaches getCustomData.
     */
    private void getPop(final boolean isClick) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_a", "gradeLikeOfUser");
        map.put("_c", "albumlesson");
        map.put("op", "get");

        ResponseService serviceCall = Retrofithttp.getRetrofit(this)
                .create(ResponseService.class);
        Call<JsonObject> loginBeanCall = serviceCall
                .publicPostCall(map);
        loginBeanCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                    MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    if (info.getStatus()) {
                        JSONObject object = JSON.parseObject(info.getData());


                        {


                            // Stored under "grade" so the next getCustomData sends it; a value of
                            // "0" means no grade and sets the title back to its default label.
                            hashMap.put("grade", object.getString("grade"));
                            if ("0".equals(object.getString("grade"))) {
                                rightTitle.setText("按年级");

                            } else {


                                rightTitle.setText(object.getString("name"));
                            }
                        }

                        // Only a successful status reaches here; an unsuccessful one neither opens
                        // the popup nor loads the list.
                        if (isClick) {
                            showGradePop();
                        } else {
                            getCustomData(id, page, true, true);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LogUtils.e("");
                // A failed lookup from the title click does nothing, and the popup stays closed.
                if (!isClick) {
                    // The saved grade is unknown, so the list is asked for with no grade ("0").
                    hashMap.put("grade", "0");
                    getCustomData(id, page, true, true);
                }
            }
        });


    }

    /**
     * Loads the navigation categories and keeps the grade entries in data for the popup. Either
     * status continues to getPop(false), so the list still loads when the status is false; only a
     * transport failure stops the chain here.
     */
    public void getTypeDate(String type) {

        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "category");
        map.put("_a", "navigationNew");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    fenLeiBean = JSON.parseObject(respInfo.getData(), FenLeiBean.class);
                    data = new ArrayList<>();
                    // Rebuilt on every successful call, replacing any earlier options.
                    for (FenLeiBean.CategoryBean.DataBean bean1 : fenLeiBean.getGrade().getData()) {
                        data.add(bean1);
                    }
                    getPop(false);


                } else {
                    // fenLeiBean is left as it was on this path, so if it is still null the grade
                    // popup will not open.
                    ToastUtils.show(activity, respInfo.getMsg());
                    getPop(false);
                }
            }


            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Saves the chosen grade on the server. Its response and failure are ignored, and the list
     * reload does not wait for it.
     */
    private void setGrade(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_a", "gradeLikeOfUser");
        map.put("_c", "albumlesson");
        map.put("op", "set");
        map.put("grade", id);


        ResponseService serviceCall = Retrofithttp.getRetrofit(this)
                .create(ResponseService.class);
        Call<JsonObject> loginBeanCall = serviceCall
                .publicPostCall(map);
        loginBeanCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    //弹窗
    private void showGradePop() {
        // Without grade options there is nothing to show, so the title click does nothing.
        if (fenLeiBean == null || fenLeiBean.getGrade() == null) {
            return;
        }
        // The popup view is inflated once and reused; the adapter and listeners below are rebuilt
        // each time the popup opens.
        if (popupWindow3 == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflate = mLayoutInflater.inflate(R.layout.pop_grade, null);
            rcGrade = inflate.findViewById(R.id.rc_grade);
            cl_close = inflate.findViewById(R.id.cl_close);

            popupWindow3 = new PopupWindow(inflate, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            popupWindow3.setAnimationStyle(R.style.showPopupAnimation);
        }

        cl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow3.dismiss();
            }
        });


        // Sets the title back to the default label when the selection stored under the grade type
        // key is "0".
        if (fenLeiBean != null && fenLeiBean.getGrade() != null && hashMap.get(fenLeiBean.getGrade().getType()) != null && "0".equals(hashMap.get(fenLeiBean.getGrade().getType()))) {
            rightTitle.setText("按年级");
            Log.e("ceshi", "3");
        }


        rcGrade.setLayoutManager(new LinearLayoutManager(this));
        // Passes the current selection, or "0" when none is stored, so the adapter can mark the
        // checked grade.
        final GradeAdapter gradeAdapter = new GradeAdapter(this, data, hashMap.get(fenLeiBean.getGrade().getType()) != null ? hashMap.get(fenLeiBean.getGrade().getType()) : "0");

        rcGrade.setAdapter(gradeAdapter);

        gradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                SpUtils.put(CustomListActivity.this, "grade1", (Boolean) true);

                // Reads by position from data, the same list the adapter was built with.
                String id = data.get(position).getId();
                String name = data.get(position).getName();
                // Every bean whose id equals the clicked id is marked and all others are cleared,
                // and the choice is stored under the grade type key.
                for (FenLeiBean.CategoryBean.DataBean bean : data) {
                    if (bean.getId().equals(id)) {
                        bean.setClick(true);
                        hashMap.put(fenLeiBean.getGrade().getType(), id);


                    } else {
                        bean.setClick(false);
                    }
                }


                setGrade(id);

                // Paging restarts from 1, and the list is replaced with the loading dialog shown
                // before the popup closes.
                page = 1;
                getCustomData(CustomListActivity.this.id, page, true, true);

                gradeAdapter.setDataBeans(data);
                gradeAdapter.notifyDataSetChanged();
                if ("0".equals(id)) {
                    rightTitle.setText("按年级");
                    Log.e("ceshi", "3");
                } else {
                    rightTitle.setText(name);
                }
                page = 1;
                popupWindow3.dismiss();
            }
        });


        // Focusable and outside-touchable let a touch outside the popup or the back key dismiss
        // it.
        popupWindow3.setFocusable(true);
        popupWindow3.setOutsideTouchable(true);

        // Anchored below the title bar and sized to match its parent, so it covers the content
        // beneath.
        popupWindow3.showAsDropDown(commonTitlebarMain, -2, -2, Gravity.CENTER);
    }
}
