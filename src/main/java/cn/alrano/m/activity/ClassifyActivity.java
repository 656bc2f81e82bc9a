/*
 * Shows a paged album list for one category, narrowed by a newest or hottest ordering and by
 * filter groups picked in two popups. The launching intent seeds the category id, the ordering id
 * in fixation and, for banner launches, filter selections in hashMap. getTypeDate then loads the
 * category and filter menus into fenLeiBean; the ordering buttons and both popups do nothing until
 * it has. Each list request goes through getDate, which sends id, fixation and the values of the
 * first three filter groups, then replaces or appends the adapter's rows while the shared page
 * counter tracks the position.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.FeiLeiPopAdapter;
import cn.alrano.m.adapter.SaiXuanAdapter;
import cn.alrano.m.adapter.TongYongAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.FenLeiBean;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.TypeListBean;
import cn.alrano.m.utils.AnimationUtils;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//全部分类
public class ClassifyActivity extends BaseActivity {


    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    @BindView(R.id.ll_fill)
    LinearLayout llFill;
    @BindView(R.id.rc_result)
    WSRecyclerView rcResult;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.ll_fenlei)
    LinearLayout llFenlei;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    private RecyclerView rcXq;
    private View ll_pop;
    private PopupWindow popupWindow;
    private PopupWindow popupWindow2;
    private TextView reset;
    private TextView sure;
    @BindView(R.id.iv_fenlei)
    ImageView ivFenlei;
    @BindView(R.id.ivscreen)
    ImageView ivscreen;

    /**
     * Built in onCreate around jsonArray and rcResult; getDate swaps or appends its rows, and
     * refresh() hangs the load-more callback on it.
     */
    private TongYongAdapter tongYongAdapter;
    private FirstPagerModuleBean.Location2Bean.V3LabelBean v3LabelBean;

    /**
     * Empty row list handed to the adapter when it is built; getDate passes later rows to the
     * adapter directly.
     */
    private ArrayList<TypeListBean.DataBean> jsonArray = new ArrayList<>();

    /**
     * Category, ordering and filter menus from the navigation request; null until getTypeDate
     * succeeds, which is what the null checks in the click handlers and the pull-to-refresh
     * callback test.
     */
    private FenLeiBean fenLeiBean;
    private String fixation = "";//热门,最新 (热门的id 最火的id<空为默认>)
    private String id = "";//分类id
    /**
     * Maps a filter group's type to the chosen item id. Banner launches fill it from the intent;
     * the screen popup's confirm button rebuilds it with an empty string for each group left
     * unselected. A type never put here reads back as null.
     */
    private HashMap<String, String> hashMap = new HashMap<>();


    private Handler handler;

    private boolean is;//筛选选中的标志
    /**
     * True when launched with the isBanner extra; picks how onCreate reads the intent and how
     * getTypeDate's success sets up the screen.
     */
    private boolean isBanner;

    @BindView(R.id.isage)
    ImageView isage;
    private Gson gson;
    //分页
    private boolean isLoading;//是否正在加载
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private boolean loading = true;
    /**
     * Starts at 1 and is reset to 1 before every replacing request, raised by one per load more
     * and lowered again when an appending request fails, so a failed load of page 3 leaves 2 and
     * the next load more asks for 3 again.
     */
    private int page = 1;//页码
    private RecyclerView rcfenlei;
    private FeiLeiPopAdapter feiLeiPopAdapter;
    private TypeListBean typeListBean = new TypeListBean();//列表请求bean

    /**
     * Kept so a replacing load can scroll the list back to its first row.
     */
    private LinearLayoutManager linearLayoutManager;//列表组件
    private String title;//其他页面跳转过来带的标题
    @BindView(R.id.sreach)
    ImageView sreach;

    /**
     * refresh() registers callbacks that read fenLeiBean. Load more relies on getTypeDate having
     * loaded it first; a pull to refresh before then only ends the pull indicator.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify2);
        ButterKnife.bind(this);
        sreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClassifyActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        // Handler() binds to the looper of the thread running onCreate, the main thread, so the
        // tag animation thread in getTypeDate can post UI work through it.
        handler = new Handler();
        back.setVisibility(View.VISIBLE);
        //处理列表recycler
        linearLayoutManager = new LinearLayoutManager(this);
        rcResult.setLayoutManager(linearLayoutManager);

        tongYongAdapter = new TongYongAdapter(this, jsonArray, rcResult, true);
        tongYongAdapter.addHeaderView(rcResult.getRefreshView());
        // The adapter must exist before refresh() runs, since refresh() registers the load-more
        // listener on it.
        rcResult.setAdapter(tongYongAdapter);
        //刷新
        refresh();

        gson = new Gson();
        ivTitle.setText("分类");//标题
        // The filter bar stays invisible, still taking its space, until the first replacing
        // getDate success shows it.
        llFill.setVisibility(View.INVISIBLE);
        isBanner = this.getIntent().getBooleanExtra("isBanner", false);
        if (isBanner) {
            // Banner launches carry the label set as a JSON string in v3Type, parsed with
            // fastjson; its category, ordering and filter parts are each optional.
            String v3Type = (String) this.getIntent().getExtras().get("v3Type");
            String title = (String) this.getIntent().getExtras().get("title");
            v3LabelBean = JSON.parseObject(v3Type, FirstPagerModuleBean.Location2Bean.V3LabelBean.class);
            ivTitle.setText(title);
            if (v3LabelBean != null && v3LabelBean.getCategory() != null) {
                FirstPagerModuleBean.Location2Bean.V3LabelBean.CategoryBean category = v3LabelBean.getCategory();
                id = category.getId();
                if (category.getName() != null && !"".equals(category.getName())) {
                    tvFenlei.setText(category.getName());
                }
            }
            // If both newest and hottest are present the hottest id is assigned last and wins;
            // getTypeDate later highlights the button whose id matches.
            if (v3LabelBean != null && v3LabelBean.getNewest() != null) {
                fixation = v3LabelBean.getNewest().getId();
            }
            if (v3LabelBean != null && v3LabelBean.getHottest() != null) {
                fixation = v3LabelBean.getHottest().getId();
            }
            // Copies each preset filter into hashMap by type, so the first list request already
            // carries them; a second entry of the same type overwrites the first.
            if (v3LabelBean != null && v3LabelBean.getFiltrate() != null && v3LabelBean.getFiltrate().size() > 0) {
                for (FirstPagerModuleBean.Location2Bean.V3LabelBean.NewestBean newestBean : v3LabelBean.getFiltrate()) {
                    hashMap.put(newestBean.getType(), newestBean.getId());
                }
            }

        } else {
            // Plain launches need an extras bundle; title is kept in the field because
            // getTypeDate's success reads it. The banner branch keeps its title local, leaving the
            // field null.
            id = (String) this.getIntent().getExtras().get("id");
            String title = (String) this.getIntent().getExtras().get("title");
            this.title = title;
            // A non-empty title gives the category button the active look that getTypeDate
            // otherwise applies with the server's category name.
            if (title != null && !"".equals(title)) {
                tvFenlei.setTextColor(this.getResources().getColor(R.color.main_text_color));
                ivFenlei.setImageDrawable(this.getResources().getDrawable(R.drawable.down_pess));
                tvFenlei.setText(title);
            }
        }
        // Runs last so its success callback sees the id, fixation and hashMap set above.
        getTypeDate();

    }


    /**
     * Registers the two list callbacks. Pull to refresh restarts at page 1 and replaces the rows;
     * load more raises page and appends. Both pass isRefresh true so no loading dialog covers the
     * list, and both read the values of the first three filter groups, so fenLeiBean must hold at
     * least three.
     */
    private void refresh() {
        rcResult.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                if (fenLeiBean == null) {
                    rcResult.refreshComplete();
                    return;
                }
                page = 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), true, true);
            }
        });
        //加载更多

        tongYongAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page += 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), false, true);
            }
        });
    }


    /**
     * The newest and hottest buttons toggle: tapping the active one clears fixation to an empty
     * string, asking for all orderings. With fixation equal to the newest id, tapping newest
     * deselects both and sends an empty fixation; tapping hottest instead selects hottest and
     * sends its id. Every ordering change restarts at page 1, replaces the list and shows the
     * loading dialog.
     */
    @OnClick({R.id.back, R.id.fl_refresh, R.id.ll_new, R.id.ll_hot, R.id.ll_screen, R.id.ll_fenlei, R.id.ivscreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.fl_refresh:
                // The retry frame reloads page 1 with the current category, ordering and filters,
                // as a pull to refresh does.
                page = 1;
                //重新刷数据
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), true, true);
                break;
            case R.id.ll_new:
                if (fenLeiBean == null) break;
                if (fixation.equals(fenLeiBean.getNewest().getId())) {//点两次变成全部
                    tvNew.setSelected(false);
                    tvHot.setSelected(false);
                    fixation = "";
                } else {
                    tvNew.setSelected(true);
                    tvHot.setSelected(false);
                    fixation = fenLeiBean.getNewest().getId();
                }
                page = 1;
                //重新刷数据
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), true, false);
                break;
            case R.id.ll_hot:
                if (fenLeiBean == null) break;
                if (fixation.equals(fenLeiBean.getHottest().getId())) {//点两次变成全部
                    tvNew.setSelected(false);
                    tvHot.setSelected(false);
                    fixation = "";
                } else {
                    tvNew.setSelected(false);
                    tvHot.setSelected(true);
                    fixation = fenLeiBean.getHottest().getId();
                }
                page = 1;
                //重新刷数据
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), true, false);
                break;
            case R.id.ll_screen:
                if (fenLeiBean == null) break;
                //弹出窗
                tvScreen.setTextColor(this.getResources().getColor(R.color.main_text_color));
                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.up));
                showPopup(view);
                break;
            case R.id.ll_fenlei:
                if (fenLeiBean == null) break;
                tvFenlei.setTextColor(this.getResources().getColor(R.color.main_text_color));
                ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.up));
                showPopup2(view);
                break;
        }
    }

    /**
     * Opens the category popup below the anchor. The window is built once and reused, but the list
     * adapter is rebuilt from fenLeiBean's category data on every opening, so click flags set on
     * those beans carry over between openings. Picking an item sets id, reloads page 1, renames
     * the button and closes the popup.
     */
    private void showPopup2(View v) {
        View v2;
        if (null == popupWindow2) {
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            v2 = inflater.inflate(R.layout.pop_fenlei, null);
            ll_pop = v2.findViewById(R.id.ll_pop);
            rcfenlei = (RecyclerView) v2.findViewById(R.id.rc_fenleilist);
            LinearLayout ll_rc = v2.findViewById(R.id.ll_rc);
            // 创建PopupWindow对象
            if (fenLeiBean.getCategory().getData().size() > 7) {
                int height = windowHeight / 2;
                ViewGroup.LayoutParams layoutParams = ll_rc.getLayoutParams();
                layoutParams.height = height;
                popupWindow2 = new PopupWindow(v2, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            } else {
                popupWindow2 = new PopupWindow(v2, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }


            popupWindow2.setAnimationStyle(R.style.showPopupAnimation);
        }

        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
            }
        });
        //创建列表
        rcfenlei.setLayoutManager(new LinearLayoutManager(this));
        feiLeiPopAdapter = new FeiLeiPopAdapter(ClassifyActivity.this, (ArrayList<FenLeiBean.CategoryBean.DataBean>) fenLeiBean.getCategory().getData());
        rcfenlei.setAdapter(feiLeiPopAdapter);
        // 设置PopupWindow外部区域是否可触摸
        popupWindow2.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow2.setOutsideTouchable(true); //设置PopupWindow可触摸区域意外的部分进行关闭
        // The background drawable is set together with outside touch so that a tap outside the
        // content closes the popup.
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());

        feiLeiPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //先刷数据
                List<FenLeiBean.CategoryBean.DataBean> dataBeans = fenLeiBean.getCategory().getData();
                // Storing the new id here makes later pull to refresh, load more and ordering
                // changes keep this category.
                id = dataBeans.get(postion).getId();
                // Choosing the entry named 全部 returns the button text to the inactive colour and
                // sets isAll, so the dismiss listener shows the plain down arrow once.
                if ("全部".equals(dataBeans.get(postion).getName())) {
                    tvFenlei.setTextColor(getResources().getColor(R.color.black1));
                    isAll = true;
                }
                page = 1;
                getDate(page + "", dataBeans.get(postion).getId(), fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), true, false);
                //冲掉列表
                tvFenlei.setText(dataBeans.get(postion).getName());
                // Marks only the tapped row as clicked; these are the beans inside fenLeiBean, so
                // the mark still shows the next time the popup opens.
                ArrayList<FenLeiBean.CategoryBean.DataBean> dataBeans1 = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    FenLeiBean.CategoryBean.DataBean dataBean = dataBeans.get(i);
                    if (postion == i) {
                        dataBean.setClick(true);
                    } else {
                        dataBean.setClick(false);
                    }
                    dataBeans1.add(dataBean);
                }
                feiLeiPopAdapter.setDataBeans(dataBeans1);
                feiLeiPopAdapter.notifyDataSetChanged();
                popupWindow2.dismiss();
            }
        });
        //兼容性处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // From API 24 the popup is placed by window coordinates just under the anchor; from
            // API 25 its height is also set to the rest of the screen. An anchor with top 300 px
            // and height 120 gives y 420, and on a 1920 px screen a height of 1500. Older versions
            // use showAsDropDown.
            int[] location = new int[2];
            v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            int y = location[1] + v.getHeight();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int screenHeight = ScreenUtils.getScreenHeight(this);
                popupWindow2.setHeight(screenHeight - y);

            }

            popupWindow2.showAtLocation(v, Gravity.NO_GRAVITY, 0, y);
            popupWindow2.update();

        } else {
            popupWindow2.showAsDropDown(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // On close the arrow shows the pressed down icon while a category other than 全部 is chosen;
        // isAll is cleared after one use.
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
     * Set when 全部 is picked in the category popup and consumed by that popup's dismiss listener.
     */
    boolean isAll = false;

    /**
     * Opens the full-screen filter popup below the anchor. The window and its views are created
     * once; each opening builds a fresh SaiXuanAdapter over fenLeiBean's filter groups, so the
     * selection it shows lives in those beans. Reset calls the adapter's reSet and redraws;
     * hashMap and the list change only when the confirm button rebuilds hashMap and reloads page
     * 1.
     */
    private void showPopup(final View parent) {
        View v;
        if (null == popupWindow) {
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            v = inflater.inflate(R.layout.pop_screen, null);
            rcXq = (RecyclerView) v.findViewById(R.id.rc_screen);
            ll_pop = v.findViewById(R.id.ll_pop);
            reset = v.findViewById(R.id.reset);
            sure = v.findViewById(R.id.sure);

            DisplayMetrics dm = getResources().getDisplayMetrics();

            int ht = dm.heightPixels;
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.showPopupAnimation);

        }

        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //创建列表
        rcXq.setLayoutManager(new LinearLayoutManager(this));
        final SaiXuanAdapter saiXuanAdapter = new SaiXuanAdapter(ClassifyActivity.this, fenLeiBean.getFiltrate().getData());
        rcXq.setAdapter(saiXuanAdapter);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saiXuanAdapter.reSet(true);
                saiXuanAdapter.notifyDataSetChanged();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each group first gets an empty string, then the id of a selected item; with two
                // selected items in one group the later one wins. is ends true when any item in
                // any group is selected, e.g. one price chosen and nothing else gives is true and
                // empty strings for the other groups.
                hashMap.clear();
                is = false;
                for (FenLeiBean.FiltrateBean.DataBeanXX filtrate : fenLeiBean.getFiltrate().getData()) {
                    hashMap.put(filtrate.getType(), "");
                    for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX data : filtrate.getData()) {
                        if (data.isXuanZhong()) {
                            hashMap.put(filtrate.getType(), data.getId());
                            is = data.isXuanZhong();
                        }
                    }
                }

                page = 1;
                getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), true, false);
                popupWindow.dismiss();
            }
        });

        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true); //设置PopupWindow可触摸区域意外的部分进行关闭
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //兼容性处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Same placement as the category popup: window coordinates under the anchor from API
            // 24, height trimmed to the rest of the screen from API 25, showAsDropDown before
            // that.
            int[] location = new int[2];
            parent.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
            int y = location[1] + parent.getHeight();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                int screenHeight = ScreenUtils.getScreenHeight(this);
                popupWindow.setHeight(screenHeight - y);

            }

            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, y);
            popupWindow.update();

        } else {
            popupWindow.showAsDropDown(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // While any filter is chosen the button keeps its active colour with the pressed down
        // icon; otherwise colour and arrow return to the inactive look.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (is) {
                    ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                } else {
                    tvScreen.setTextColor(ClassifyActivity.this.getResources().getColor(R.color.black1));
                    ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down));

                }
            }
        });
    }

    /*
     * 获取筛选的东西
     * */
    public void getTypeDate() {
        // Fetches the category, ordering and filter menus. On success the banner path requests
        // page 1 with the preset filters and then marks the matching menu items as selected; the
        // plain path requests page 1 with empty filter values and marks the category whose id
        // matches.
        showLoading();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("_c", "category");
        mParams.put("_a", "navigation");
        sendRetrofitPost(mParams, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    fenLeiBean = gson.fromJson(respInfo.getData(), FenLeiBean.class);
                    // isage is hidden first; it only reappears through the tag animation below.
                    isage.setVisibility(View.GONE);
                    if (isBanner) {
                        // The presets were put in hashMap in onCreate, so this first request
                        // already carries them; the loops after it only bring the menu beans and
                        // the filter button in line with those presets.
                        getDate(page + "", id, fixation, hashMap.get(fenLeiBean.getFiltrate().getData().get(0).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(1).getType()), hashMap.get(fenLeiBean.getFiltrate().getData().get(2).getType()), true, false);//第一次刷新数据
                        if (v3LabelBean != null && v3LabelBean.getFiltrate() != null && v3LabelBean.getFiltrate().size() > 0) {
                            for (FenLeiBean.FiltrateBean.DataBeanXX dataBeanXX : fenLeiBean.getFiltrate().getData()) {//外层循环是筛选bean
                                for (FirstPagerModuleBean.Location2Bean.V3LabelBean.NewestBean newestBean : v3LabelBean.getFiltrate()) {
                                    // A menu item is marked selected when its group type and its
                                    // id both equal a preset entry, e.g. a preset with type
                                    // "price" and id "7" marks the item with id "7" in the price
                                    // group; any match also sets is and highlights the filter
                                    // button.
                                    if (dataBeanXX.getType().equals(newestBean.getType())) {//如果筛选bean类型相等
                                        for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXX.getData()) {
                                            if (dataBeanX.getId().equals(newestBean.getId())) {
                                                dataBeanX.setXuanZhong(true);
                                                tvScreen.setTextColor(ClassifyActivity.this.getResources().getColor(R.color.main_text_color));
                                                ivscreen.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                                                is = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hottest is checked first, matching onCreate where the hottest id
                        // overwrites the newest; an empty fixation highlights neither button.
                        if (fixation.equals(fenLeiBean.getHottest().getId())) { //有默认值传 显示高亮
                            tvNew.setSelected(false);
                            tvHot.setSelected(true);
                        } else if (fixation.equals(fenLeiBean.getNewest().getId())) {
                            tvNew.setSelected(true);
                            tvHot.setSelected(false);
                        }
                        //处理动画
                        for (FenLeiBean.FiltrateBean.DataBeanXX bean : fenLeiBean.getFiltrate().getData()) {
                            // For a group typed "tag", the check reads that group's value. A
                            // missing or empty value does not pass the check.
                            if ("tag".equals(bean.getType())) {//有标签
                                if (!TextUtils.isEmpty(hashMap.get(bean.getType()))) {//判断有没有这个标签
                                    // The worker thread only waits; both animation steps are
                                    // posted to the main-thread handler: show over 500 ms, a 2500
                                    // ms pause, then hide over 2000 ms.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.post(runnableUi2);
                                            try {
                                                Thread.sleep(2500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }

                                            handler.post(runnableUi);

                                        }
                                    }).start();
                                }
                            }
                        }

                    } else {
                        //判断有没有title跟id匹配
                        if (title == null || "".equals(title)) {
                            // Without a title from the intent the button takes the category name
                            // from the menu response and the active look.
                            tvFenlei.setTextColor(ClassifyActivity.this.getResources().getColor(R.color.main_text_color));
                            tvFenlei.setText(fenLeiBean.getCategory().getName());
                            ivFenlei.setImageDrawable(getResources().getDrawable(R.drawable.down_pess));
                        }
                        // Plain launches send empty strings for tag, price and type instead of
                        // reading hashMap, which holds nothing on this path.
                        getDate(page + "", id, fixation, "", "", "", true, false);//第一次刷新数据
                        // Marks the launched category so the popup shows it as chosen; a null id
                        // matches nothing.
                        for (FenLeiBean.CategoryBean.DataBean dataBean : fenLeiBean.getCategory().getData()) {
                            if (dataBean.getId().equals(id)) {
                                dataBean.setClick(true);
                            }
                        }
                        // Ordering and filter labels come from the server on this path; the banner
                        // path keeps the layout's texts.
                        tvHot.setText(fenLeiBean.getHottest().getName());
                        tvNew.setText(fenLeiBean.getNewest().getName());
                        tvScreen.setText(fenLeiBean.getFiltrate().getName());
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
            }
        });
    }

    /**
     * Hide step of the tag animation, posted 2500 ms after the show step.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            //更新界面

            AnimationUtils.showAndHiddenAnimation(isage, AnimationUtils.AnimationState.STATE_HIDDEN, 2000);
        }
    };
    /**
     * Show step of the tag animation, posted first.
     */
    Runnable runnableUi2 = new Runnable() {
        @Override
        public void run() {
            //更新界面

            AnimationUtils.showAndHiddenAnimation(isage, AnimationUtils.AnimationState.STATE_SHOW, 500);
        }
    };

    /**
     * Requests one page of albums for category cid, ordering fixation and three filter values.
     * isNext true means the rows replace the list and the view scrolls to the top; false means
     * they are appended. isRefresh true skips the loading dialog; pull to refresh, load more and
     * the retry frame pass it. Every outcome ends the pull indicator.
     */
    public void getDate(String page, String cid, String fixation, String tag, String price, String type, final boolean isNext, final boolean isRefresh) {
        if (!isRefresh)
            showLoading();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("_c", "album");
        mParams.put("_a", "filteralbum");
        // All values go into the map as strings; a null filter value read from hashMap is put in
        // as null.
        mParams.put("page", page);
        mParams.put("cid", cid);
        mParams.put("fixation", fixation);
        mParams.put("tag", tag);
        mParams.put("price", price);
        mParams.put("type", type);


        sendRetrofitPost(mParams, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                rcResult.refreshComplete();
                dismissLoading();
                if (respInfo.getStatus()) {
                    typeListBean = JSONObject.parseObject(respInfo.getData(), TypeListBean.class);
                    // An empty page shows the empty message and hides the retry frame. A load
                    // more page that comes back empty leaves the list showing.
                    if (typeListBean.getData().size() > 0 || !isNext) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        flRefresh.setVisibility(View.GONE);
                        txtEmpty.setText("该分类下没有内容");
                    }
                    // The response's own isNext flag, not the parameter, tells the adapter whether
                    // another page can be loaded.
                    tongYongAdapter.setLoadMore(typeListBean.isNext());
                    if (isNext) {
                        if (typeListBean.getData().size() <= 0) {
                            tongYongAdapter.setStat(0);
                        }
                        // Replacing scrolls back to the first row and reveals the filter bar
                        // hidden in onCreate.
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        llFill.setVisibility(View.VISIBLE);
                        tongYongAdapter.setTypeListBeans(typeListBean.getData());
                        tongYongAdapter.setLoaded();
                        tongYongAdapter.notifyDataSetChanged();
                    } else {
                        tongYongAdapter.setMoreTypeListBeans(typeListBean.getData());
                        tongYongAdapter.setLoaded();
                        tongYongAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Only an append moved page forward, so only then is it moved back, letting
                    // the next load more ask for the same page again.
                    if (!isNext) {
                        ClassifyActivity.this.page--;
                        tongYongAdapter.setLoaded();
                    }
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                rcResult.refreshComplete();
                if (!isNext) {
                    ClassifyActivity.this.page--;
                    tongYongAdapter.setLoaded();
                }
                // Any failure, including an appended page, shows the network error text with the
                // retry frame visible; tapping it reloads page 1.
                emptyLayout.setVisibility(View.VISIBLE);
                flRefresh.setVisibility(View.VISIBLE);
                txtEmpty.setText("网络错误，请点击页面刷新～");
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
            }
        });
    }


}
