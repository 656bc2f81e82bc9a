/*
 * Shows a paged list of albums filtered by category, sort order, grade, price and type, with three
 * popups for changing those filters. Start-up runs as a chain: onCreate reads the intent,
 * getTypeDate loads the filter metadata into fenLeiBean, getPop(false) reads the user's saved
 * grade, and getNextDate marks the preset choices and makes the first list request. Every list
 * load goes through getDate, which takes the current page, id and fixation plus values from the
 * shared hashMap, looked up by the type names that fenLeiBean reports. getDate replaces the list
 * when isNext is true and appends when it is false, so callers reset page to 1 before a fresh
 * query.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import cn.alrano.m.adapter.FeiLeiPopAdapter;
import cn.alrano.m.adapter.GradeAdapter;
import cn.alrano.m.adapter.SaiXuanAdapter;
import cn.alrano.m.adapter.TongYongAdapter;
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
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewClassifyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.iv_fenlei)
    ImageView ivFenlei;
    @BindView(R.id.ll_fenlei)
    LinearLayout llFenlei;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.ivscreen)
    ImageView ivscreen;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.rc_result)
    WSRecyclerView rcResult;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_fill)
    LinearLayout llFill;
    @BindView(R.id.isage)
    ImageView isage;
    private RecyclerView rcGrade;

    /**
     * Given to TongYongAdapter at construction; later data reaches the adapter through
     * setTypeListBeans and setMoreTypeListBeans.
     */
    private ArrayList<TypeListBean.DataBean> jsonArray = new ArrayList<>();//数据源
    private TongYongAdapter tongYongAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;
    private PopupWindow popupWindow3;
    private RecyclerView rcXq;
    private RecyclerView rcfenlei;
    private FeiLeiPopAdapter feiLeiPopAdapter;
    /**
     * Sort id sent as "fixation". Empty means no sort; otherwise it equals the hottest or newest
     * id from fenLeiBean, which the two sort tabs compare against.
     */
    private String fixation = "";//排序
    /**
     * Category id sent as "cid_new". It comes from the intent or the banner filter, and the
     * category popup replaces it.
     */
    private String id = "";//分类
    private ConstraintLayout cl_close;
    private Gson gson;
    private FenLeiBean fenLeiBean;
    /**
     * Current filter values, keyed by the type names in fenLeiBean (the grade type and the first
     * two filtrate types). Every getDate call made after a click reads from it, and the filter
     * popup's confirm button rebuilds it.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private TypeListBean typeListBean = new TypeListBean();
    /**
     * One-based page number. Load-more increments it before requesting, and a failed load-more
     * decrements it again.
     */
    private int page = 1;
    private View ll_pop;
    private TextView reset;
    private TextView sure;
    /**
     * Grade entries shown in the grade popup. The list is new, but it holds the same item objects
     * as fenLeiBean, so click flags set here also change those objects.
     */
    private List<FenLeiBean.CategoryBean.DataBean> data;
    private View gradeView;
    private Handler handler;
    private boolean isBanner;
    private FirstPagerModuleBean.Location2Bean.V32LabelBean v3LabelBean;
    private String title;
    /**
     * Set by the filter confirm button and by the banner preset. The filter popup's dismiss
     * listener reads it to decide whether the screen header stays highlighted.
     */
    private boolean hasFilter;//判断筛选框是有选中筛选

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_classify2);
        // setContentView must run first so that every @BindView field is filled before the lines
        // below use it.
        ButterKnife.bind(this);
        sreach.setVisibility(View.GONE);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("按年级");
        // Re-reads the saved grade from the server before opening the grade list, so the popup
        // starts from the current value.
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPop(true);
            }
        });

        handler = new Handler();
        back.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this);
        rcResult.setLayoutManager(linearLayoutManager);


        tongYongAdapter = new TongYongAdapter(this, jsonArray, rcResult, true);
        View refreshView = rcResult.getRefreshView();
        // The recycler's pull-to-refresh view goes in as the adapter's header, so it scrolls with
        // the list.
        tongYongAdapter.addHeaderView(refreshView);
        rcResult.setAdapter(tongYongAdapter);
        // Registers the pull-to-refresh and load-more listeners. Both read fenLeiBean, which is
        // still null at this point.
        refresh();
        gson = new Gson();
        ivTitle.setText("分类");
        llFill.setVisibility(View.INVISIBLE);
        // Banner path: the "v3Type" extra is JSON for a V32LabelBean, whose filtrate sets the
        // category, sort, price and type before the metadata arrives.
        isBanner = getIntent().getBooleanExtra("isBanner", false);
        if (isBanner) {//来自首页的大banner
            String filter = (String) getIntent().getExtras().get("v3Type");
            title = (String) getIntent().getExtras().get("title");
            v3LabelBean = JSON.parseObject(filter, FirstPagerModuleBean.Location2Bean.V32LabelBean.class);
            ivTitle.setText(title);
            id = v3LabelBean.getFiltrate().getCid_new();
            // A missing fixation becomes "", because later code calls fixation.equals(...) and
            // needs a non-null value.
            fixation = v3LabelBean.getFiltrate().getFixation() != null ? v3LabelBean.getFiltrate().getFixation() : "";
            // Stored under the literal keys "price" and "type". getDate reads hashMap by the type
            // names in fenLeiBean, so these values are only picked up when those names match.
            hashMap.put("price", v3LabelBean.getFiltrate().getPrice());
            hashMap.put("type", v3LabelBean.getFiltrate().getType());

        } else {//来自首页其他栏目


            // Other entry points pass a plain category id and an optional title; getExtras() must
            // be non-null here.
            id = (String) getIntent().getExtras().get("id");
            title = (String) getIntent().getExtras().get("title");

            // A non-empty title marks the category header as already chosen and shows the title.
            // With no title, getNextDate later shows the parent category name instead.
            if (title != null && !"".equals(title)) {//来自分类的标题条
                tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));
                ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                tvFenlei.setText(title);
            }
        }
        // Starts the chain getTypeDate, then getPop(false), then getNextDate, then getDate. No
        // list request is made until the metadata has loaded.
        getTypeDate();//请求刷选框数据


    }

    /**
     * Reads the user's saved grade into hashMap under "grade". A server grade of "0" means no
     * grade, and the label falls back to "按年级". With isClick true, from the title-bar button, it
     * opens the grade list. With false, during start-up, it continues to the first list load. On
     * failure during start-up, the retry area is shown.
     */
    private void getPop(boolean isClick) {
        // This local map shadows the field and holds only the request parameters; the field is
        // reached through NewClassifyActivity.this below.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_a", "gradeLikeOfUser");
        hashMap.put("_c", "albumlesson");
        hashMap.put("op", "get");
        Retrofithttp.getRetrofit(this).create(ResponseService.class)
                .publicPostCall(hashMap)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null or empty body is ignored. On start-up that ends the chain, so no
                        // list is requested.
                        if (response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                            MyHttpInfo myHttpInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                            if (myHttpInfo.getStatus()) {
                                JSONObject jsonObject = JSON.parseObject(myHttpInfo.getData());
                                // Stored under the literal key "grade", the same key the filter
                                // confirm button rewrites.
                                NewClassifyActivity.this.hashMap.put("grade", jsonObject.getString("grade"));

                                if ("0".equals(jsonObject.getString("grade"))) {
                                    rightTitle.setText("按年级");
                                } else {
                                    rightTitle.setText(jsonObject.getString("name"));
                                }
                                if (isClick) {
                                    showGradePop();//年级列表
                                } else {

                                    getNextDate();
                                }
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!isClick) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            flRefresh.setVisibility(View.VISIBLE);
                            txtEmpty.setText("网络错误，请点击页面刷新～");
                        }
                    }
                });

    }

    /**
     * Saves the chosen grade on the server with op "set". The response and any failure are
     * ignored; the caller has already updated the label and hashMap either way.
     */
    private void setGrade(String grade) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_a", "gradeLikeOfUser");
        hashMap.put("_c", "albumlesson");
        hashMap.put("op", "set");
        hashMap.put("grade", grade);
        Retrofithttp.getRetrofit(this).create(ResponseService.class)
                .publicPostCall(hashMap)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });

    }

    /**
     * Builds the grade popup on first use and reuses it afterwards. Each call makes a new adapter
     * from data and the current grade value. It does nothing until fenLeiBean has loaded, because
     * it needs the grade type key.
     */
    private void showGradePop() {
        if (fenLeiBean == null) {
            return;
        }
        if (popupWindow3 == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gradeView = inflater.inflate(R.layout.pop_grade, null);
            rcGrade = gradeView.findViewById(R.id.rc_grade);
            cl_close = gradeView.findViewById(R.id.cl_close);
            popupWindow3 = new PopupWindow(gradeView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow3.setAnimationStyle(R.style.showPopupAnimation);

        }

        cl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow3.dismiss();
            }
        });
        // A grade value of "0" means no grade is chosen, so the label falls back to "按年级".
        if ("0".equals(hashMap.get(fenLeiBean.getGrade().getType()))) {
            rightTitle.setText("按年级");
            Log.e("ceshi", "3");
        }
        rcGrade.setLayoutManager(new LinearLayoutManager(NewClassifyActivity.this));
        GradeAdapter gradeAdapter = new GradeAdapter(NewClassifyActivity.this, data, hashMap.get(fenLeiBean.getGrade().getType()));
        rcGrade.setAdapter(gradeAdapter);
        // Marks the clicked grade by comparing ids, saves it on the server, updates the label and
        // reloads page 1. isRefresh is true, so no loading dialog is shown.
        gradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records in preferences under "grade" that the user has picked a grade at least
                // once.
                SpUtils.put(NewClassifyActivity.this, "grade", true);
                String id = data.get(position).getId();
                String name = data.get(position).getName();
                // Every entry whose id equals the clicked id gets lit and written to hashMap; all
                // other entries are cleared.
                for (FenLeiBean.CategoryBean.DataBean dataBean : data) {


                    if (dataBean.getId().equals(id)) {
                        dataBean.setClick(true);
                        hashMap.put(fenLeiBean.getGrade().getType(), id);
                    } else {
                        dataBean.setClick(false);
                    }
                }
                setGrade(id);//修改年级接口
                gradeAdapter.setDataBeans(data);
                gradeAdapter.notifyDataSetChanged();
                if ("0".equals(id)) {
                    rightTitle.setText("按年级");
                    Log.e("ceshi", "3");
                } else {
                    rightTitle.setText(name);
                }
                page = 1;
                // NewClassifyActivity.this.id is needed here because the local id holds the grade
                // id, while the field holds the category id.
                getDate(page + "", NewClassifyActivity.this.id, fixation,
                        hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, true);
                popupWindow3.dismiss();

            }
        });
        popupWindow3.setFocusable(true);
        popupWindow3.setOutsideTouchable(true);
        popupWindow3.showAsDropDown(commonTitlebarMain, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * Set when the "全部" category is chosen. The category popup's dismiss listener reads it to show
     * the plain arrow instead of the pressed one, then resets it.
     */
    boolean isAll = false;

    /**
     * Wires the two list listeners. Both restart or continue the query with the same filter values
     * the click handlers use.
     */
    private void refresh() {
        rcResult.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // A pull before the metadata has loaded only stops the refresh animation, because
                // the filter keys come from fenLeiBean.
                if (fenLeiBean == null) {
                    rcResult.refreshComplete();
                    return;
                }

                // Pull-to-refresh restarts at page 1 with isNext true, so the list is replaced,
                // and isRefresh true, so no loading dialog is shown.
                page = 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, true);

            }
        });
        tongYongAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Advances the page before the call. If the call fails, getDate steps it back: for
                // example, a failed page 3 returns page to 2, so the next scroll asks for page 3
                // again. isNext is false, so the results are appended.
                page++;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), false, true);
            }
        });
    }

    @OnClick({R.id.back, R.id.rc_result, R.id.ll_fenlei, R.id.ll_hot, R.id.ll_new, R.id.ll_screen, R.id.fl_refresh})
    public void onViewClicked(View view) {
        // Until fenLeiBean loads, only back does anything, because every other branch reads ids or
        // filter types from it.
        if (fenLeiBean == null && view.getId() != R.id.back) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The retry area reloads page 1 without the loading dialog.
            case R.id.fl_refresh:
                page = 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, true);
                break;

            case R.id.ll_fenlei://分类
                tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));
                ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.up));
                showPopup2(view);
                break;

            case R.id.ll_hot://热门
                // Tapping hot while already sorted by hottest clears fixation to "" and deselects
                // both tabs. Otherwise hot is selected and new is deselected, because only one
                // sort applies at a time.
                if (fixation.equals(fenLeiBean.getHottest().getId())) {
                    tvNew.setSelected(false);
                    tvHot.setSelected(false);
                    fixation = "";
                } else {
                    tvNew.setSelected(false);
                    tvHot.setSelected(true);
                    fixation = fenLeiBean.getHottest().getId();
                }
                // A sort change always restarts from page 1 with the loading dialog shown
                // (isRefresh false).
                page = 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);
                break;
            case R.id.ll_new://新品
                // Same toggle as hot, but for the newest id.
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
            case R.id.ll_screen://筛选
                tvScreen.setTextColor(getResources().getColor(R.color.main_text_color));
                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.up));
                showPopup(view);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the category popup on first use. Each show makes a new adapter from fenLeiBean's
     * category list, so click flags set earlier are still shown.
     */
    private void showPopup2(View parent) {
        if (popupWindow2 == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.pop_fenlei, null);
            ll_pop = contentView.findViewById(R.id.ll_pop);
            rcfenlei = contentView.findViewById(R.id.rc_fenleilist);
            LinearLayout ll_rc = contentView.findViewById(R.id.ll_rc);

            // With more than seven categories, the list container's height is capped at half of
            // windowHeight. Both branches then create the same popup.
            if (fenLeiBean.getCategory().getData().size() > 7) {

                int height = windowHeight / 2;
                ViewGroup.LayoutParams layoutParams = ll_rc.getLayoutParams();
                layoutParams.height = height;

                popupWindow2 = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            } else {

                popupWindow2 = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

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
        feiLeiPopAdapter = new FeiLeiPopAdapter(this, (ArrayList<FenLeiBean.CategoryBean.DataBean>) fenLeiBean.getCategory().getData());

        rcfenlei.setAdapter(feiLeiPopAdapter);

        popupWindow2.setFocusable(true);
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
        // Switches the category: stores the id, puts the name in the title and the header, reloads
        // page 1 with the loading dialog, and lights only the clicked row by position.
        feiLeiPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<FenLeiBean.CategoryBean.DataBean> data = fenLeiBean.getCategory().getData();
                id = data.get(position).getId();
                // Choosing "全部" turns the header back to the normal color and sets isAll, so the
                // dismiss listener shows the plain arrow.
                if ("全部".equals(data.get(position).getName())) {
                    tvFenlei.setTextColor(getResources().getColor(R.color.black1));
                    isAll = true;
                }
                ivTitle.setText(data.get(position).getName());
                page = 1;
                // Passes the clicked id directly; it is the same value just stored in the id
                // field.
                getDate(page + "", data.get(position).getId(), fixation,
                        hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);
                tvFenlei.setText(data.get(position).getName());
                ArrayList<FenLeiBean.CategoryBean.DataBean> dataBeans = new ArrayList<>();
                // Click flags are set on the shared category objects, so the next showPopup2 and
                // the banner preset see the same selection.
                for (int i = 0; i < data.size(); i++) {//重置数据模型
                    FenLeiBean.CategoryBean.DataBean dataBean = data.get(i);
                    if (position == i) {
                        dataBean.setClick(true);//点亮
                    } else {
                        dataBean.setClick(false);
                    }
                    dataBeans.add(dataBean);
                }


                feiLeiPopAdapter.setDataBeans(dataBeans);
                feiLeiPopAdapter.notifyDataSetChanged();
                popupWindow2.dismiss();

            }
        });
        // On API 24 and above, the popup is placed by absolute position, with its top at the
        // anchor's bottom edge. For example, an anchor at y 300 with height 120 gives 420; on API
        // 25 and above with a 1920 px screen, the height becomes 1500, so the popup fills the area
        // below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            int x = location[1] + parent.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int windowHeight = ScreenUtils.getScreenHeight(this);
                popupWindow2.setHeight(windowHeight - x);
            }
            popupWindow2.showAtLocation(parent, Gravity.NO_GRAVITY, 0, x + 0);
            popupWindow2.update();
        } else {
            // Older versions use an anchored drop-down instead.
            popupWindow2.showAsDropDown(parent, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//从控件左下角显示
        }
        // On close, the arrow shows plain after "全部" and pressed after any other category, which
        // marks a category as chosen.
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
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
     * Builds the filter popup on first use and makes a new adapter from fenLeiBean's filtrate data
     * on every show. Selection state lives in isXuanZhong on those model objects, and both the
     * confirm button and the banner preset use it.
     */
    private void showPopup(final View parent) {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.pop_screen, null);
            rcXq = contentView.findViewById(R.id.rc_screen);
            ll_pop = contentView.findViewById(R.id.ll_pop);
            reset = contentView.findViewById(R.id.reset);
            sure = contentView.findViewById(R.id.sure);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int k = dm.heightPixels;//说的是px

            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.showPopupAnimation);


        }
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        rcXq.setLayoutManager(new LinearLayoutManager(this));
        SaiXuanAdapter saiXuanAdapter = new SaiXuanAdapter(NewClassifyActivity.this, fenLeiBean.getFiltrate().getData());
        rcXq.setAdapter(saiXuanAdapter);
        // Reset only clears the choices shown in the adapter; nothing is requested until the
        // confirm button is pressed.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saiXuanAdapter.reSet(true);
                saiXuanAdapter.notifyDataSetChanged();
            }
        });
        // Confirm rebuilds hashMap from scratch. It keeps the grade value, then for each filter
        // type stores either "" or the id of the selected option, and reloads page 1.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade value is read by the grade type key and put back under the literal key
                // "grade".
                String grandTpe = hashMap.get(fenLeiBean.getGrade().getType());
                hashMap.clear();
                hashMap.put("grade", grandTpe);
                hasFilter = false;
                // If several options of one type are selected, the last one in list order wins,
                // because each put overwrites the one before.
                for (FenLeiBean.FiltrateBean.DataBeanXX dataBeanXXX : fenLeiBean.getFiltrate().getData()) {
                    hashMap.put(dataBeanXXX.getType(), "");
                    for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXXX.getData()) {
                        if (dataBeanX.isXuanZhong()) {
                            hashMap.put(dataBeanXXX.getType(), dataBeanX.getId());
                            // Becomes true as soon as any option is selected and never returns to
                            // false within the loop.
                            hasFilter = dataBeanX.isXuanZhong();
                        }
                    }

                }
                page = 1;
                // Only the first two filtrate types are sent, as price and type, so the metadata
                // must have at least two entries.
                getDate(page + "", id, fixation,
                        hashMap.get(fenLeiBean.getGrade().getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                        hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false)
                ;
                popupWindow.dismiss();

            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            int x = location[1] + parent.getHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int windowHeight = ScreenUtils.getScreenHeight(this);
                popupWindow.setHeight(windowHeight - x);
            }
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, x + 0);
            popupWindow.update();
        } else {
            popupWindow.showAsDropDown(parent, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//从控件左下角显示
        }
        // On close, any active filter keeps the header color and the pressed arrow; with no
        // filter, both go back to normal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if (hasFilter) {
                    ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                } else {
                    tvScreen.setTextColor(getResources().getColor(R.color.black1));
                    ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down));

                }

            }
        });

    }


    /**
     * Loads the filter metadata (categories, grades, sorts and filtrate) and, on success,
     * continues start-up through getPop(false).
     */
    public void getTypeDate() {
        showLoading();
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("_c", "category");
        hashMap1.put("_a", "navigationNew");
        sendRetrofitPost(hashMap1, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // Once set, fenLeiBean lets the click handlers, refresh and the popups
                    // proceed.
                    fenLeiBean = gson.fromJson(respInfo.getData(), FenLeiBean.class);
                    data = new ArrayList();
                    for (FenLeiBean.CategoryBean.DataBean dataBean : fenLeiBean.getGrade().getData()) {
                        data.add(dataBean);

                    }
                    // The loading dialog stays open here and is closed when getDate's response
                    // arrives.
                    getPop(false);//请求grandType
                    isage.setVisibility(View.GONE);

                } else {
                    // On a false status, the server message is shown and start-up stops, so no
                    // list request is made.
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }


            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * Makes the first list request and sets the header, tabs and selection flags to match the
     * entry path.
     */
    private void getNextDate() {
        if (isBanner) {//首页banner
            // The banner path sends every preset filter value; page is still 1 at this point.
            getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getGrade().getType()),
                    hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()),
                    hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), true, false);
            // Marks the filter options that match the banner's price and type ids, so the filter
            // popup opens with them selected and the screen header shows as active.
            if (v3LabelBean != null && v3LabelBean.getFiltrate() != null) {
                for (FenLeiBean.FiltrateBean.DataBeanXX dataBeanXX : fenLeiBean.getFiltrate().getData()) {
                    if ("price".equals(dataBeanXX.getType())) {
                        for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXX.getData()) {
                            if (dataBeanX.getId().equals(v3LabelBean.getFiltrate().getPrice())) {
                                dataBeanX.setXuanZhong(true);
                                tvScreen.setTextColor(getResources().getColor(R.color.main_text_color));

                                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                                hasFilter = true;
                            }
                        }
                    } else if ("type".equals(dataBeanXX.getType())) {
                        for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXX.getData()) {
                            if (dataBeanX.getId().equals(v3LabelBean.getFiltrate().getType())) {
                                dataBeanX.setXuanZhong(true);
                                tvScreen.setTextColor(getResources().getColor(R.color.main_text_color));
                                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                                hasFilter = true;
                            }
                        }
                    }

                }
            }
            // Lights the category whose id equals the preset id and shows its name in the header.
            for (FenLeiBean.CategoryBean.DataBean dataBean : fenLeiBean.getCategory().getData()) {
                if (dataBean.getId().equals(id)) {
                    dataBean.setClick(true);
                    tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));
                    tvFenlei.setText(dataBean.getName());
                    ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                }
            }
            // Lights the sort tab that matches fixation. An empty fixation lights neither tab
            // unless a metadata id is empty too.
            if (fixation.equals(fenLeiBean.getHottest().getId())) {
                tvNew.setSelected(false);
                tvHot.setSelected(true);
            } else if (fixation.equals(fenLeiBean.getNewest().getId())) {
                tvNew.setSelected(true);
                tvHot.setSelected(false);
            }
        } else {//其他
            // With no title from the intent, the header shows the parent category name from the
            // metadata.
            if (title == null || "".equals(title)) {
                tvFenlei.setTextColor(getResources().getColor(R.color.main_text_color));
                tvFenlei.setText(fenLeiBean.getCategory().getName());
                ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
            }
            // The first load on this path sends empty grade, price and type, even when getPop has
            // stored a grade in hashMap.
            getDate(page + "", id, fixation, "", "", "", true, false);
            for (FenLeiBean.CategoryBean.DataBean dataBean : fenLeiBean.getCategory().getData()) {
                if (dataBean.getId().equals(id)) {
                    dataBean.setClick(true);
                }
            }
            // The sort and filter tab labels are taken from the metadata only on this path.
            tvHot.setText(fenLeiBean.getHottest().getName());
            tvNew.setText(fenLeiBean.getNewest().getName());
            tvScreen.setText(fenLeiBean.getFiltrate().getName());
        }


    }

    /**
     * Requests one page of albums; every parameter is sent as a string. isNext true replaces the
     * list (a fresh query), and false appends (load-more). isRefresh true skips the loading
     * dialog, for pull-to-refresh, retry and grade changes.
     */
    public void getDate(String page, String cid, String fix, String grade, String price, String type, boolean isNext, boolean isRefresh) {
        if (!isRefresh) {
            showLoading();
        }
        HashMap<String, String> hashMap1 = new HashMap<>();
        hashMap1.put("_c", "album");
        hashMap1.put("_a", "filteralbumnew");

        hashMap1.put("page", page);
        hashMap1.put("cid_new", cid);
        hashMap1.put("fixation", fix);
        hashMap1.put("grade", grade);
        hashMap1.put("price", price);
        hashMap1.put("type", type);

        sendRetrofitPost(hashMap1, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Both indicators are stopped first, so neither stays visible whatever the status.
                dismissLoading();
                rcResult.refreshComplete();
                if (respInfo.getStatus()) {
                    // The first time the user arrives with the title "年级", the grade popup opens
                    // once; the "isShowGrade" preference stops it from opening again.
                    if (!(Boolean) SpUtils.get(NewClassifyActivity.this, "isShowGrade", false) && "年级".equals(title)) {//从年级入口进入且尚未弹出过时弹出年级选择

                        SpUtils.put(NewClassifyActivity.this, "isShowGrade", true);
                        showGradePop();
                    }
                    typeListBean = JSONObject.parseObject(respInfo.getData(), TypeListBean.class);
                    // An empty page on a fresh query shows the "no content" state without the
                    // retry area. On load-more, an empty page leaves the list as it is.
                    if (typeListBean.getData().size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else if (isNext) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        flRefresh.setVisibility(View.GONE);
                        txtEmpty.setText("该分类下没有内容");
                    }

                    // Load-more stays enabled only while the server reports a next page.
                    tongYongAdapter.setLoadMore(typeListBean.isNext());
                    if (isNext) {

                        if (typeListBean.getData().size() <= 0) {
                            // For an empty fresh result, the more and no-more footers are removed.
                            tongYongAdapter.setStat(0);//去掉有更多 和 没有更多数据
                        }
                        llFill.setVisibility(View.VISIBLE);
                        tongYongAdapter.setTypeListBeans(typeListBean.getData());//list集合重新加载进去
                        tongYongAdapter.setLoaded();
                        tongYongAdapter.notifyDataSetChanged();
                    } else {
                        tongYongAdapter.setMoreTypeListBeans(typeListBean.getData());
                        tongYongAdapter.setLoaded();
                        tongYongAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A failed load-more rolls page back. This method's page parameter shadows the
                    // field, so the field is reached through NewClassifyActivity.this.
                    if (!isNext) {
                        NewClassifyActivity.this.page--;
                        tongYongAdapter.setLoaded();
                    }
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!isNext) {
                    NewClassifyActivity.this.page--;
                    tongYongAdapter.setLoaded();
                }
                // Any failure shows the retry area and its message, including a failed load-more
                // over an existing list.
                emptyLayout.setVisibility(View.VISIBLE);
                flRefresh.setVisibility(View.VISIBLE);
                txtEmpty.setText("网络错误，请点击页面刷新～");
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                rcResult.refreshComplete();
            }
        });
    }
}
