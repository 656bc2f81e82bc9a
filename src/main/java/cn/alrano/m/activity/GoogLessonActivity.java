/*
 * Shows a paged list of lessons for one category and lets the user narrow it with a hot/new tab, a
 * category popup, a filter popup and a grade popup. Start-up runs a fixed chain: onCreate reads
 * the intent, getTypeDate fetches the category, filter and grade definitions into fenLeiBean,
 * getPop reads the user's saved grade, and getNextDate issues the first getDate call. Later
 * reloads go through getDate with page reset to 1, while load-more increments page and appends.
 * The fields id, fixation, page and hashMap hold the current query and are shared by all handlers,
 * which update them before calling getDate.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.alrano.m.adapter.FeiLeiPopAdapter;
import cn.alrano.m.adapter.GradeAdapter;
import cn.alrano.m.adapter.SaiXuanAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.FenLeiBean;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.TypeListBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// Lesson list of a category, with hot/new tabs, category, filter and grade popups
public class GoogLessonActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_title)
    TextView ivTitle;

    /**
     * Made visible when the first page comes back empty, when a request fails, or when a
     * status-false reply arrives for page 1.
     */
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;


    @BindView(R.id.isage)
    ImageView isage;

    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * Tapping this area reloads page 1; it is shown on network failure and hidden when the list is
     * merely empty.
     */
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;

    @BindView(R.id.ll_hot)
    LinearLayout llHot;

    @BindView(R.id.tv_hot)
    TextView tvHot;

    @BindView(R.id.ll_new)
    LinearLayout llNew;

    @BindView(R.id.tv_new)
    TextView tvNew;

    @BindView(R.id.ll_fenlei)
    LinearLayout llFenlei;

    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;

    @BindView(R.id.iv_fenlei)
    ImageView ivFenlei;

    @BindView(R.id.ivscreen)
    ImageView ivscreen;

    @BindView(R.id.ll_screen)
    LinearLayout llScreen;

    @BindView(R.id.tv_screen)
    TextView tvScreen;

    /**
     * Kept invisible until a replacing load succeeds in getDate.
     */
    @BindView(R.id.ll_fill)
    LinearLayout llFill;

    /**
     * Custom list that provides its own pull-to-refresh header view, which onCreate adds to the
     * adapter.
     */
    @BindView(R.id.rc_result)
    WSRecyclerView rcResult;

    @BindView(R.id.sreach)
    ImageView sreach;
    /**
     * Shows the chosen grade's name or the default label, and opens the grade popup once category
     * data has loaded.
     */
    @BindView(R.id.right_title)
    TextView rightTitle;

    /**
     * List inside the filter popup, bound to a new adapter each time the popup is shown.
     */
    private RecyclerView rcXq;


    /**
     * Filter popup; popupWindow2 is the category popup and popupWindow3 the grade popup. Each is
     * built on its first show and reused afterwards.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;
    private PopupWindow popupWindow3;

    private View ll_pop;

    private RecyclerView rcfenlei;
    private FeiLeiPopAdapter feiLeiPopAdapter;
    /**
     * Grade list inside the grade popup, whose root view is held in inflate below.
     */
    private RecyclerView viewById;
    private ConstraintLayout cl_close;
    private View inflate;
    private TextView reset;
    private TextView sure;
    private Gson gson;
    /**
     * Grade options copied from fenLeiBean in getTypeDate; the grade adapter and its click handler
     * both index into this list, and selection flags are set on these same objects.
     */
    private List<FenLeiBean.CategoryBean.DataBean> data;

    /**
     * Backing list handed to the adapter in onCreate; getDate passes new lists through the
     * adapter's setters.
     */
    private List<FirstPagerModuleBean.Location4Bean> typeListBeans = new ArrayList<>();
    private CustomListAdapter tongYongAdapter;
    /**
     * Navigation data from getTypeDate; null until that request succeeds, so click handlers and
     * pull-to-refresh check it before building queries from it.
     */
    private FenLeiBean fenLeiBean;

    ///判断筛选tab颜色改变
    private boolean is;

    private Handler handler;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Empty when neither tab is selected, otherwise the hottest or newest id from fenLeiBean; kept
     * non-null because equals is called on it directly.
     */
    private String fixation = "";


    /**
     * Category id sent as cid_new; replaced when a category is picked in the popup.
     */
    private String id = "";

    /**
     * Current filter choices keyed by the type strings from fenLeiBean; the grade and the first
     * two filter groups are read from here for every getDate call.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    private TypeListBean typeListBean = new TypeListBean();
    /**
     * One-based page number; reset to 1 for every replacing load and rolled back by getDate when
     * an appending load fails.
     */
    private int page = 1;
    /**
     * True when launched with a serialized label in the v3Type extra instead of a plain category
     * id.
     */
    private boolean isBanner;
    /**
     * Category title from the intent in the non-banner path; when empty or null, getNextDate
     * labels the category tab with the category group name instead.
     */
    private String title;

    /**
     * Set when the category named "全部" is chosen, and cleared by the category popup's dismiss
     * listener after it resets the arrow icon.
     */
    boolean isAll = false;

    /**
     * Label parsed from the v3Type extra; its filtrate supplies the starting category, tab and
     * filter values.
     */
    private FirstPagerModuleBean.Location2Bean.V32LabelBean v3LabelBean;

    /**
     * Sets up views and listeners, reads the starting query from the intent, then starts the load
     * chain with getTypeDate; anything that depends on server data waits for that reply.
     */
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_classify2);
        ButterKnife.bind(this);
        // The search icon is hidden and the right title is reused as the grade selector.
        sreach.setVisibility(View.GONE);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("按年级");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until getTypeDate has stored fenLeiBean, because showGradePop
                // reads grade types from it.
                if (fenLeiBean != null) {
                    getPop(true);
                }
            }
        });
        handler = new Handler();
        back.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this);
        rcResult.setLayoutManager(linearLayoutManager);
        // The adapter must exist before refresh() runs, since refresh() registers the load-more
        // listener on it.
        tongYongAdapter = new CustomListAdapter(this, typeListBeans, rcResult, true);
        tongYongAdapter.addHeaderView(rcResult.getRefreshView());
        rcResult.setAdapter(tongYongAdapter);
        refresh();
        gson = new Gson();
        ivTitle.setText("分类");
        // Hidden but still laid out, so the layout does not shift when getDate shows it.
        llFill.setVisibility(View.INVISIBLE);
        isBanner = getIntent().getBooleanExtra("isBanner", false);
        if (isBanner) {
            String v3Type = (String) getIntent().getExtras().get("v3Type");
            // This local title shadows the field, so the field stays null on the banner path;
            // getNextDate's banner branch does not read it.
            String title = (String) getIntent().getExtras().get("title");

            // The parsed label and its filtrate must be present, since the following lines call
            // into them without a check.
            v3LabelBean = JSON.parseObject(v3Type, FirstPagerModuleBean.Location2Bean.V32LabelBean.class);

            ivTitle.setText(title);

            id = v3LabelBean.getFiltrate().getCid_new();
            // A null fixation becomes "" so later fixation.equals calls do not throw.
            fixation = v3LabelBean.getFiltrate().getFixation() != null ? v3LabelBean.getFiltrate().getFixation() : "";
            // Preloads price and type from the label; getNextDate later marks the matching filter
            // options as selected.
            hashMap.put("price", v3LabelBean.getFiltrate().getPrice());
            hashMap.put("type", v3LabelBean.getFiltrate().getType());


        } else {
            // getExtras() must be non-null on this path too; the id, title and type extras are
            // read by key.
            id = (String) getIntent().getExtras().get("id");
            title = (String) getIntent().getExtras().get("title");
            String type = (String) getIntent().getExtras().get("type");
            hashMap.put("type", type);

            // A non-empty title marks the category tab as active and shows the title in it.
            if (null != title && !"".equals(title)) {

                tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));
                ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));

                tvFenlei.setText(title);
            }
        }

        // Everything that needs server data runs from this request's callbacks.
        getTypeDate();
    }

    /**
     * Reads the user's saved grade from the server and stores it in hashMap under "grade". With
     * isClick true it then opens the grade popup; with false it is the start-up step between
     * getTypeDate and getNextDate.
     */
    private void getPop(final boolean isClick) {

        HashMap<String, String> map = new HashMap<>();
        map.put("_a", "gradeLikeOfUser");
        map.put("_c", "albumlesson");
        map.put("op", "get");
        Retrofit retrofit = Retrofithttp.getRetrofit(this);
        ResponseService responseService = retrofit.create(ResponseService.class);

        Call<JsonObject> call = responseService.publicPostCall(map);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                    MyHttpInfo respInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    if (respInfo.getStatus()) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        // The local flag is set only after the user picks a grade in the popup;
                        // until then the server value is ignored and "0" is used.
                        if ((Boolean) SpUtils.get(GoogLessonActivity.this, "grade", false)) {

                            hashMap.put("grade", jsonObject.getString("grade"));

                            // A grade of "0" shows the default label; any other value shows the
                            // grade name from the reply.
                            if ("0".equals(jsonObject.getString("grade"))) {
                                rightTitle.setText("按年级");

                            } else {
                                rightTitle.setText(jsonObject.getString("name"));
                            }
                        } else {
                            hashMap.put("grade", "0");
                            rightTitle.setText("按年级");
                        }

                        // With isClick false this reply drives the first list load. A false status
                        // ends the chain here, so getNextDate is never reached.
                        if (isClick) {
                            showGradePop();
                        } else {
                            getNextDate();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a failed request the start-up load still runs, using whatever grade hashMap
                // already holds.
                if (!isClick) {
                    getNextDate();
                }
            }

        });


    }

    /**
     * Saves the chosen grade on the server with op=set; both callbacks are empty, so the UI
     * neither waits for nor reacts to the result.
     */
    private void setGrade(String grade) {

        HashMap<String, String> map = new HashMap<>();
        map.put("_a", "gradeLikeOfUser");
        map.put("_c", "albumlesson");
        map.put("op", "set");
        map.put("grade", grade);
        Retrofit retrofit = Retrofithttp.getRetrofit(this);
        ResponseService responseService = retrofit.create(ResponseService.class);

        Call<JsonObject> call = responseService.publicPostCall(map);

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }

        });


    }


    /**
     * Builds the grade popup on first use and rebinds its list and listeners on every show, so
     * each show reflects the current data and selected grade. Requires fenLeiBean, which the
     * right-title listener checks.
     */
    private void showGradePop() {

        if (popupWindow3 == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflate = inflater.inflate(R.layout.pop_grade, null);
            viewById = inflate.findViewById(R.id.rc_grade);
            cl_close = inflate.findViewById(R.id.cl_close);

            popupWindow3 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow3.setAnimationStyle(R.style.showPopupAnimation);
        }

        cl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow3.dismiss();
            }
        });

        // The grade adapter below also receives this stored grade id so it can mark the current
        // choice.
        if ("0".equals(hashMap.get(fenLeiBean.getGrade().getType()))) {
            rightTitle.setText("按年级");
            Log.e("ceshi","3");

        }

        viewById.setLayoutManager(new LinearLayoutManager(this));
        final GradeAdapter gradeAdapter = new GradeAdapter(this, data, hashMap.get(fenLeiBean.getGrade().getType()));
        viewById.setAdapter(gradeAdapter);

        gradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Setting this flag makes later getPop calls use the server grade instead of
                // forcing "0".
                SpUtils.put(GoogLessonActivity.this, "grade", true);

                String id = data.get(position).getId();
                String name = data.get(position).getName();
                // Exactly one option is flagged, matched by id rather than position, and its id is
                // stored under the grade type key that every getDate call reads. Example: picking
                // the option with id "5" flags it, clears the others, and getDate then sends grade
                // "5".
                for (FenLeiBean.CategoryBean.DataBean dataBean : data) {
                    if (dataBean.getId().equals(id)) {
                        dataBean.setClick(true);
                        hashMap.put(fenLeiBean.getGrade().getType(), id);

                    } else {
                        dataBean.setClick(false);
                    }
                }

                // The server update is sent without waiting; the reload below uses the local
                // hashMap value.
                setGrade(id);
                gradeAdapter.setDataBeans(data);
                gradeAdapter.notifyDataSetChanged();

                if ("0".equals(id)) {
                    rightTitle.setText("按年级");
                    Log.e("ceshi","3");

                } else {
                    rightTitle.setText(name);
                }

                // A grade change replaces the list from page 1 as a refresh, so no loading dialog
                // is shown.
                page = 1;

                getDate(page + "", GoogLessonActivity.this.id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, true);

                popupWindow3.dismiss();

            }
        });

        //Make Inactive Items Outside Of PopupWindow
        popupWindow3.setFocusable(true);
        // Set when touch outside of PopupWindow
        popupWindow3.setOutsideTouchable(true);

        popupWindow3.showAsDropDown(commonTitlebarMain, -2, -2, Gravity.CENTER);


    }


    /**
     * Wires pull-to-refresh and load-more; both rebuild the query from the current id, fixation
     * and hashMap.
     */
    private void refresh() {
        rcResult.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {

                // A pull before category data has loaded only stops the refresh indicator.
                if (fenLeiBean == null) {
                    rcResult.refreshComplete();
                    return;
                }
                page = 1;
                getDate(page + "", GoogLessonActivity.this.id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, true);

            }
        });

        tongYongAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is incremented before the request; getDate rolls it back if the
                // appending load fails or returns status false.
                page++;
                getDate(page + "", GoogLessonActivity.this.id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), false, true);
            }
        });

    }

    /**
     * Handles the tab and refresh clicks; all but back need fenLeiBean, so those taps are ignored
     * until it has loaded.
     */
    @OnClick({R.id.back, R.id.ll_hot, R.id.ll_new, R.id.ll_fenlei, R.id.ll_screen, R.id.fl_refresh, R.id.right})
    public void onViewClicked(View view) {
        if (fenLeiBean == null && view.getId() != R.id.back) {
            return;
        }


        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_hot:
                // Tapping an active tab clears it; tapping the other switches. Example: with
                // fixation equal to the hottest id, tapping hot sets fixation to "" and deselects
                // both, while tapping new would set the newest id and select only new.
                if (fixation.equals(fenLeiBean.getHottest().getId())) {
                    tvNew.setSelected(false);
                    tvHot.setSelected(false);
                    fixation = "";
                } else {
                    tvNew.setSelected(false);
                    tvHot.setSelected(true);
                    fixation = fenLeiBean.getHottest().getId();
                }
                // Tab changes reload from page 1 with the loading dialog, since isRefresh is
                // false.
                page = 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);
                break;
            case R.id.ll_new:
                if (fixation.equals(fenLeiBean.getNewest().getId())) {
                    tvNew.setSelected(false);
                    tvHot.setSelected(false);
                    fixation = "";
                } else {
                    tvNew.setSelected(true);
                    tvHot.setSelected(false);
                    fixation = fenLeiBean.getNewest().getId();
                }

                page = 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);
                break;
            // The tab is highlighted and the arrow flipped before the popup opens; the popup's
            // dismiss listener restores the arrow.
            case R.id.ll_fenlei:
                tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));

                ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.up));
                showPopup2(view);
                break;
            case R.id.ll_screen:
                tvScreen.setTextColor(getResources().getColor(R.color.main_text_color));
                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.up));
                showPopup(view);
                break;
            // Reached from the failure view; reloads page 1 without the loading dialog.
            case R.id.fl_refresh:
                page = 1;

                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, true);
                break;

        }
    }


    /**
     * Shows the category popup below the tab and reloads the list when a category is picked. The
     * popup is created once, but its adapter and listeners are replaced on every show.
     */
    private void showPopup2(View view) {

        if (popupWindow2 == null) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflate = inflater.inflate(R.layout.pop_fenlei, null);
            ll_pop = inflate.findViewById(R.id.ll_pop);
            rcfenlei = inflate.findViewById(R.id.rc_fenleilist);
            LinearLayout ll_rc = inflate.findViewById(R.id.ll_rc);
            List<FenLeiBean.CategoryBean.DataBean> data1 = fenLeiBean.getCategory().getData();
            // With more than seven categories the list area is capped at half the window height;
            // otherwise it wraps its content. Both branches create the popup the same way.
            if (data1.size() > 7) {
                ll_rc.getLayoutParams().height = windowHeight / 2;
                popupWindow2 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                popupWindow2 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popupWindow2.setAnimationStyle(R.style.showPopupAnimation);
        }

        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow2.dismiss();
            }
        });



        rcfenlei.setLayoutManager(new LinearLayoutManager(this));
        // The cast requires the category list to be an ArrayList.
        feiLeiPopAdapter = new FeiLeiPopAdapter(this, (ArrayList<FenLeiBean.CategoryBean.DataBean>) fenLeiBean.getCategory().getData());
        rcfenlei.setAdapter(feiLeiPopAdapter);

        //Make Inactive Items Outside Of PopupWindow
        popupWindow2.setFocusable(true);
        // Set when touch outside of PopupWindow
        popupWindow2.setOutsideTouchable(true);

        // A non-null background lets the popup be dismissed by outside touches on older platform
        // versions.
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());

        feiLeiPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                List<FenLeiBean.CategoryBean.DataBean> data = fenLeiBean.getCategory().getData();
                // The field id is updated first so later reloads, pull-to-refresh and load-more
                // use the new category.
                id = data.get(position).getId();


                // Picking the category named "全部" resets the tab text colour and sets isAll so the
                // dismiss listener shows the plain arrow.
                if ("全部".equals(data.get(position).getName())) {
                    tvFenlei.setTextColor(getResources().getColor(R.color.black1));
                    isAll = true;

                }
                ivTitle.setText(data.get(position).getName());

                page = 1;

                getDate(page + "", data.get(position).getId(),
                        fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);

                tvFenlei.setText(data.get(position).getName());
                // Only the picked position is flagged; the flags are set on fenLeiBean's own
                // items, so they persist to the next show.
                ArrayList<FenLeiBean.CategoryBean.DataBean> dataList = new ArrayList<>();
                for (int x = 0; x < data.size(); x++) {
                    FenLeiBean.CategoryBean.DataBean dataBean = data.get(x);
                    if (position == x) {

                        dataBean.setClick(true);

                    } else {
                        dataBean.setClick(false);
                    }
                    dataList.add(dataBean);
                }
                feiLeiPopAdapter.setDataBeans(dataList);
                feiLeiPopAdapter.notifyDataSetChanged();
                popupWindow2.dismiss();

            }
        });

        // From API 24 the popup is placed by window coordinates just under the anchor; older
        // versions use showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Y position just below the anchor view
            int y = location[1] + view.getHeight();

            // On API 25 and later the popup height is set to the space left below the anchor.
            // Example: anchor top 300 and height 120 give y = 420; on a 1920-pixel screen the
            // popup is 1500 pixels tall.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int screenHight = ScreenUtils.getScreenHeight(GoogLessonActivity.this);
                popupWindow2.setHeight(screenHight - y);
            }
            popupWindow2.showAtLocation(view, Gravity.NO_GRAVITY, 0, y);
            popupWindow2.update();

        } else {
            popupWindow2.showAsDropDown(view, -1, -2);
        }


        //dismiss监听
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


                // isAll is consumed once here; any other dismissal, including one without a pick,
                // shows the pressed arrow.
                if (isAll) {
                    isAll = false;
                    ivFenlei.setImageResource(R.drawable.down);
                } else {
                    ivFenlei.setImageResource(R.drawable.down_pess);
                }

            }
        });


    }


    /**
     * Shows the filter popup and, on confirm, rebuilds hashMap from the selected options and
     * reloads page 1. Like the category popup it is built once and rebound on every show.
     */
    private void showPopup(final View parent) {
        if (popupWindow == null) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflate = inflater.inflate(R.layout.pop_screen, null);
            rcXq = inflate.findViewById(R.id.rc_screen);
            ll_pop = inflate.findViewById(R.id.ll_pop);
            reset = inflate.findViewById(R.id.reset);
            sure = inflate.findViewById(R.id.sure);

            int heightPixels = getResources().getDisplayMetrics().heightPixels;

            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.showPopupAnimation);
        }

        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });


        rcXq.setLayoutManager(new LinearLayoutManager(this));
        // The adapter works on fenLeiBean's filter items, so selection flags persist between shows
        // until reset.
        final SaiXuanAdapter saiXuanAdapter = new SaiXuanAdapter(this, fenLeiBean.getFiltrate().getData());
        rcXq.setAdapter(saiXuanAdapter);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reset is applied to the adapter and only reaches the query when the user
                // confirms.
                saiXuanAdapter.reSet(true);
                saiXuanAdapter.notifyDataSetChanged();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The grade is read before clearing, then written back under "grade"; the other
                // keys are rebuilt from the filter groups.
                String grade = hashMap.get(fenLeiBean.getGrade().getType());
                hashMap.clear();
                hashMap.put("grade", grade);
                is = false;
                // Each group type first gets "" so an unselected group sends an empty value; a
                // selected option then overwrites it, the last selected option in a group winning.
                // is ends true when at least one option in any group is selected, which keeps the
                // filter tab highlighted on dismiss.
                for (FenLeiBean.FiltrateBean.DataBeanXX dataBeanXX : fenLeiBean.getFiltrate().getData()) {

                    hashMap.put(dataBeanXX.getType(), "");
                    for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXX.getData()) {

                        if (dataBeanX.isXuanZhong()) {
                            hashMap.put(dataBeanXX.getType(), dataBeanX.getId());
                            is = dataBeanX.isXuanZhong();
                        }
                    }
                }
                page = 1;
                // The reads of get(0) and get(1) require at least two filter groups, as in every
                // getDate call here.
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);

                popupWindow.dismiss();

            }
        });

        //Make Inactive Items Outside Of PopupWindow
        popupWindow.setFocusable(true);
        // Set when touch outside of PopupWindow
        popupWindow.setOutsideTouchable(true);


        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Same placement as the category popup: below the anchor on API 24+, sized to the
        // remaining screen height on API 25+, drop-down on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location1 = new int[2];
            parent.getLocationInWindow(location1);
            // Y position just below the anchor view
            int y1 = location1[1] + parent.getHeight();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int screenHight = ScreenUtils.getScreenHeight(GoogLessonActivity.this);
                popupWindow.setHeight(screenHight - y1);
            }
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, y1);
            popupWindow.update();
        } else {
            popupWindow.showAsDropDown(parent, -1, -2);
        }


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // When a filter is active the tab keeps its colour and shows the pressed arrow;
                // otherwise both revert.
                if (is) {
                    ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                } else {
                    tvScreen.setTextColor(getResources().getColor(R.color.black1));
                    ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down));
                }

            }
        });


    }


    /**
     * Fetches the category, filter and grade definitions and, on success, continues the start-up
     * chain through getPop(false). The loading dialog shown here is dismissed by getDate or by
     * this request's failure.
     */
    public void getTypeDate() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "category");
        map.put("_a", "navigationNew");

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {

                    // Parsed with Gson, while the other replies here are parsed with fastjson.
                    fenLeiBean = gson.fromJson(respInfo.getData(), FenLeiBean.class);
                    // A fresh list of the grade options; the items themselves are shared with
                    // fenLeiBean.
                    data = new ArrayList<>();
                    for (FenLeiBean.CategoryBean.DataBean dataBean : fenLeiBean.getGrade().getData()) {
                        data.add(dataBean);
                    }

                    // The first list load is deferred until the saved grade is known.
                    getPop(false);


                    isage.setVisibility(View.GONE);
                } else {
                    ToastUtils.show(GoogLessonActivity.this.activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(GoogLessonActivity.this.activity, msg);
                }
            }
        });

    }

    /**
     * Issues the first list load and syncs the tabs and popup selections with the starting query.
     * Runs from getPop's start-up path, after fenLeiBean and the grade are in place.
     */
    private void getNextDate() {


        if (isBanner) {

            // On the banner path the request uses the price and type preloaded in onCreate, looked
            // up by the first two filter groups' type keys.
            getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                    hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                    hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);

            if (null != v3LabelBean && null != v3LabelBean.getFiltrate()) {

                // Filter options whose id matches the label's price or type are marked selected
                // and the filter tab highlighted, so the filter popup opens with them checked; is
                // is set so the dismiss listener keeps the highlight.
                for (FenLeiBean.FiltrateBean.DataBeanXX dataBeanXX : fenLeiBean.getFiltrate().getData()) {

                    if ("price".equals(dataBeanXX.getType())) {
                        for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXX.getData()) {

                            if (dataBeanX.getId().equals(v3LabelBean.getFiltrate().getPrice())) {
                                dataBeanX.setXuanZhong(true);
                                tvScreen.setTextColor(getResources().getColor(R.color.main_text_color));
                                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));

                                is = true;
                            }
                        }

                    } else if ("type".equals(dataBeanXX.getType())) {

                        for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXX.getData()) {

                            if (dataBeanX.getId().equals(v3LabelBean.getFiltrate().getType())) {
                                dataBeanX.setXuanZhong(true);


                                tvScreen.setTextColor(getResources().getColor(R.color.main_text_color));
                                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                                is = true;
                            }
                        }

                    }
                }
            }


            // The category matching the starting id is flagged and its name shown in the tab.
            List<FenLeiBean.CategoryBean.DataBean> data = fenLeiBean.getCategory().getData();
            for (FenLeiBean.CategoryBean.DataBean dataBean : data) {
                if (dataBean.getId().equals(id)) {
                    dataBean.setClick(true);


                    tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));
                    tvFenlei.setText(dataBean.getName());

                    ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                }
            }

            // The starting fixation selects the matching tab; any other value leaves both tabs as
            // they are.
            if (fixation.equals(fenLeiBean.getHottest().getId())) {
                tvNew.setSelected(false);
                tvHot.setSelected(true);
            } else if (fixation.equals(fenLeiBean.getNewest().getId())) {
                tvNew.setSelected(true);
                tvHot.setSelected(false);
            }
        } else {

            // Without an intent title the tab shows the category group's name.
            if ("".equals(title) || null == title) {
                tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));
                tvFenlei.setText(fenLeiBean.getCategory().getName());

                ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
            }

            // In this path the first request sends the grade filled in by getPop, with empty price
            // and type.
            getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()), "", "", true, false);
            List<FenLeiBean.CategoryBean.DataBean> data = fenLeiBean.getCategory().getData();
            for (FenLeiBean.CategoryBean.DataBean dataBean : data) {
                if (dataBean.getId().equals(id)) {
                    dataBean.setClick(true);
                }

            }
            // Tab labels are set from the server data in this path only.
            tvHot.setText(fenLeiBean.getHottest().getName());
            tvNew.setText(fenLeiBean.getNewest().getName());

            tvScreen.setText(fenLeiBean.getFiltrate().getName());

        }
    }

    /**
     * Requests one page of lessons and either replaces the list (isNext true) or appends to it
     * (isNext false); isRefresh true skips the loading dialog. On status false or failure it rolls
     * back the page counter for appending loads.
     */
    public void getDate(final String page, String id, String fixation, String grade, String price, String type, final boolean isNext, final boolean isRefresh) {


        // Pull-to-refresh supplies its own indicator, so the dialog is shown only for other loads.
        if (!isRefresh) {
            showLoading();

        }
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "faxian");
        map.put("_a", "getCustomList");
        map.put("page", page);
        map.put("type", "3651");
        map.put("cid_new", id);
        map.put("fixation", fixation);
        map.put("grade", grade);
        map.put("price", price);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                dismissLoading();
                rcResult.refreshComplete();
                dismissLoading();
                if (rcResult != null) {
                    rcResult.refreshComplete();
                }
                // A null reply or empty data leaves the list and empty view as they are.
                if (respInfo == null || TextUtils.isEmpty(respInfo.getData())) {

                } else {

                    if (respInfo.getStatus()) {
                        rcResult.setVisibility(View.VISIBLE);

                        JSONObject data = JSON.parseObject(respInfo.getData());
                        // The reply's list and is_end fields drive the rest, and the title from
                        // the reply replaces the screen title.
                        List<FirstPagerModuleBean.Location4Bean> typeListBeans = JSONArray.parseArray(data.getString("list"), FirstPagerModuleBean.Location4Bean.class);
                        String is_end = data.getString("is_end");
                        String title = data.getString("title");

                        ivTitle.setText(title);
                        boolean hasMore;
                        // is_end equal to "0" sets hasMore false; any other value, including a
                        // missing one, sets it true, and setLoadMore receives the negation.
                        if ("0".equals(is_end)) {

                            hasMore = false;

                        } else {

                            hasMore = true;
                        }
                        // A non-empty page hides the empty view; an empty first page shows the
                        // empty message and hides the refresh area, while an empty later page
                        // changes neither.
                        if (typeListBeans.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                        } else if (Integer.parseInt(page) <= 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            flRefresh.setVisibility(View.GONE);
                            txtEmpty.setText("暂无内容");
                        }
                        tongYongAdapter.setLoadMore(!hasMore);
                        // A replacing load scrolls back to the top and swaps in the new list; an
                        // appending load adds to it.
                        if (isNext) {
                            if (typeListBeans.size() <= 0) {
                                tongYongAdapter.setStat(0);
                            }
                            linearLayoutManager.scrollToPositionWithOffset(0, 0);


                            llFill.setVisibility(View.VISIBLE);
                            tongYongAdapter.setTypeListBeans(typeListBeans);
                            tongYongAdapter.setLoaded();
                            tongYongAdapter.notifyDataSetChanged();
                        } else {

                            tongYongAdapter.setMoreTypeListBeans(typeListBeans);
                            tongYongAdapter.setLoaded();
                            tongYongAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Only appending loads roll the page back, so the next load-more asks for
                        // the same page again. Example: load-more raises page from 2 to 3, the
                        // reply has status false, and page returns to 2.
                        if (!isNext) {
                            GoogLessonActivity.this.page--;
                        }
                        tongYongAdapter.setLoaded();
                        tongYongAdapter.notifyDataSetChanged();

                        // The page argument is the string built from the counter, so parseInt
                        // reads the requested page number.
                        if (Integer.parseInt(page) <= 1) {
                            rcResult.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // Replacing loads leave page at 1; appending ones are rolled back as above.
                if (!isNext) {
                    GoogLessonActivity.this.page--;
                    tongYongAdapter.setLoaded();
                }
                // Any failure shows the empty view with the refresh area visible so the user can
                // tap to reload.
                emptyLayout.setVisibility(View.VISIBLE);
                flRefresh.setVisibility(View.VISIBLE);
                txtEmpty.setText("网络错误，请点击页面刷新～");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(GoogLessonActivity.this.activity, msg);
                }
                rcResult.refreshComplete();

            }


        });
    }


}
