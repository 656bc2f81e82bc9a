/*
 * Shows one purchased-content menu as a paged RecyclerView list with an optional filter dropdown,
 * and lets the user pin items or mark them finished. Control starts at onViewCreated, whose
 * loadData calls fetchData. The first successful response runs init once to wire the list, the
 * filter and the adapter callbacks, and every response then goes through prepareDataUsing. rawList
 * holds the server items in display order, and processData rebuilds commonList, the adapter's
 * rows, from it, so the two must be rebuilt together after any change. Pin and finish actions
 * reorder rawList locally, animate the move and post the new state to the server.
 */
package cn.alrano.m.v43;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.dialog.BoughtFilterPopup;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.ActionSheetDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoughtListFragment extends BoughtBaseFragment {
    /**
     * Bundle key for the menu item; onCreate reads it back so the item survives recreation through
     * the empty constructor.
     */
    private static final String ARG_MENU_ITEM = "menu_item2";
    //  菜单item
    private BoughtMenuModel.MenuItem menuItem;
    /**
     * Set by loadData so a second onViewCreated on the same instance does not start another
     * first-page load.
     */
    private boolean hasLoadedData = false;
    /**
     * Set by init, which runs on the first successful response; later responses go straight to
     * prepareDataUsing.
     */
    private boolean hasInitialized = false;
    /**
     * Items from every page fetched so far, in on-screen order. Row i of commonList is built from
     * rawList index i, which is why adapter click indices are used directly on this list.
     */
    private List<BoughtListModel.ListItem> rawList = new ArrayList<>();
    /**
     * Rows handed to the adapter: one entry per rawList item plus one trailing footer, or a single
     * empty-state entry when page 1 returns nothing.
     */
    private List<CommonViewEntity> commonList = new ArrayList<>();
    private RecyclerView recyclerView;
    private BoughtListAdapter listAdapter;
    /**
     * Number of the last page requested. It is 0 before any request, so the first fetchData asks
     * for page 1.
     */
    private int page = 0;
    /**
     * Copied from the server's isNext on each response. It gates the scroll-triggered fetch and
     * decides which footer processData appends.
     */
    private boolean hasMoreData = true;
    private BoughtListModel listModel;
    /**
     * True when the menu item has filter entries, which adds a type parameter to every later
     * request.
     */
    private boolean hasFilter;
    /**
     * One entry per menu filtrate, in the same order, carrying the title and the selected flag
     * that the popup shows.
     */
    private List<BoughtFilterEntity> filterList = new ArrayList<>();
    private RelativeLayout filter;
    private View coverView;
    private TextView filterTitle;
    private ImageView filterArrow;
    private BoughtFilterPopup boughtFilterPopup;
    /**
     * Index into menuItem.getFiltrate(). It stays -1 until a filtered fetchData defaults it to 0
     * or the user picks an entry.
     */
    private int selectedFilterIndex = -1;
    public BoughtListFragment() {
        // Required empty public constructor
    }

    public BoughtListFragment(BoughtMenuModel.MenuItem item) {
        super();
        this.menuItem = item;
    }

    /**
     * Passes the item both to the constructor and to the arguments bundle. The bundle copy is what
     * restores menuItem after the system recreates the fragment with the empty constructor.
     */
    public static BoughtListFragment newInstance(BoughtMenuModel.MenuItem item) {
        BoughtListFragment fragment = new BoughtListFragment(item);
        Bundle args = new Bundle();
        args.putSerializable(ARG_MENU_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = (BoughtMenuModel.MenuItem) getArguments().getSerializable(ARG_MENU_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.xhh_bought_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only starts the first load; views are looked up later in init, after the first response
        // arrives.
        loadData();
    }

    private void init() {
        // Guard so that listeners and the adapter are created once per fragment instance.
        if (hasInitialized) return;
        hasInitialized = true;
        recyclerView = getView().findViewById(R.id.recy_bought_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Needs menuItem already set, since setupFilter reads its filtrate list.
        setupFilter();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. With canScrollVertically(1) false the list
                // has stopped at its bottom edge, so the next page is requested only when the
                // server said more pages exist.
                if (newState == 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (hasMoreData) {
                            fetchData();
                        }
                    }
                }

            }
        });
        // The adapter is created here but only attached to the RecyclerView in prepareDataUsing,
        // when page 1 arrives.
        listAdapter = new BoughtListAdapter(activity);
        listAdapter.setmOnItemAction(new BoughtListAdapter.OnItemAction() {
            @Override
            public void itemClickedAt(int index) {
                handleItemActionAt(index);
            }
        });
        listAdapter.setmOnItemClick(new BoughtListAdapter.OnItemClick() {
            @Override
            public void itemClickedAt(int index) {
                handleItemClickedAt(index);
            }
        });
    }

    private void setupFilter() {
        filter = getView().findViewById(R.id.rl_bought_filter);
        // An empty filtrate list hides the filter bar and leaves hasFilter false, so requests
        // carry no type.
        if (menuItem.getFiltrate().size() > 0) {
            filter.setVisibility(View.VISIBLE);
            hasFilter = true;
            setupFilterView();
            setupFilterData();
        } else {
            filter.setVisibility(View.GONE);
            hasFilter = false;
        }
    }

    private void setupFilterView() {
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter();
            }
        });
        coverView = activity.findViewById(R.id.blackTranslucenceCoverLayer);
        filterTitle = getView().findViewById(R.id.tv_bought_filter_title);
        // The bar title starts as the first filter's name, matching the first entry being marked
        // selected in setupFilterData.
        filterTitle.setText(menuItem.getFiltrate().get(0).getName());
        filterArrow = getView().findViewById(R.id.iv_bought_filter_arrow);
    }

    private void setupFilterData() {
        filterList.clear();
        for (int i = 0; i < menuItem.getFiltrate().size(); i++) {
            BoughtFilterEntity filterEntity = new BoughtFilterEntity();
            filterEntity.setTitle(menuItem.getFiltrate().get(i).getName());
            if (i == 0) {
                filterEntity.setSelected(true);
            } else {
                filterEntity.setSelected(false);
            }
            filterList.add(filterEntity);
        }
    }

    // 显示下拉过滤
    private void showFilter() {
        // The arrow points up while the popup is open; both select and dismiss turn it back down.
        showFilterArrowUp(true);
        // The popup is created lazily once and then reused, with the activity's translucent cover
        // layer passed in.
        if (boughtFilterPopup == null) {
            boughtFilterPopup = new BoughtFilterPopup(activity, coverView);
        }
        boughtFilterPopup.showPop(filter, 0, 0, filterList, new BoughtFilterPopup.OnSelect() {
            @Override
            public void onSelect(int index) {
                didSelectFilterAt(index);
                showFilterArrowUp(false);
            }

            @Override
            public void onDismiss() {
                showFilterArrowUp(false);
            }
        });
    }

    private void showFilterArrowUp(boolean up) {
        if (up) {
            filterArrow.setImageResource(R.drawable.bought_arrow_up_gray);
        } else {
            filterArrow.setImageResource(R.drawable.bought_arrow_down_gray);
        }
    }

    private void didSelectFilterAt(int index) {
        // The title and the selection flags update on every pick, including a pick of the current
        // entry.
        filterTitle.setText(filterList.get(index).getTitle());
        for (int i = 0; i < filterList.size(); i++) {
            if (i == index) {
                filterList.get(i).setSelected(true);
            } else {
                filterList.get(i).setSelected(false);
            }
        }
        // A different index resets page to 0 and clears rawList, so fetchData requests page 1 and
        // prepareDataUsing attaches the adapter again from scratch.
        if (selectedFilterIndex == index) return;
        selectedFilterIndex = index;
        page = 0;
        rawList.clear();
        fetchData();
    }

    private void handleItemClickedAt(int index) {
        // index is an adapter position. It maps onto rawList because processData emits the item
        // rows first and in rawList order.
        BoughtListModel.ListItem item = rawList.get(index);
        RedirectEntity entity = new RedirectEntity();
        entity.setType(item.getRedirect_type());
        entity.setTarget_content2(item.getRedirect_content());
        GoUtils.skipByRedirectType(getContext(),entity);
    }

    private void handleItemActionAt(int index) {
        BoughtListModel.ListItem item = rawList.get(index);
        // Button labels follow the current flags, so each sheet entry toggles the matching flag.
        String btnTopTitle = item.isIs_top() ? "取消置顶" : "置顶";
        String btnFinishTitle = item.isIs_bottom() ? "继续学习" : "标记为已学完";
        new ActionSheetDialog(this.activity, true).builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem(btnTopTitle, ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        handleTopActionAt(index);
                    }
                })
                .addSheetItem(btnFinishTitle, ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        handleFinishActionAt(index);
                    }
                })
                .show();
    }
    //  处理置顶
    private void handleTopActionAt(int index) {
        // The item is removed before its flag flips so it can be reinserted at its new place.
        // Pinning puts it at index 0, and unpinning appends it at the end; for example, unpinning
        // row 0 of five items leaves it at index 4.
        BoughtListModel.ListItem item = rawList.remove(index);
        item.setIs_top(!item.isIs_top());
        if (item.isIs_top()) {
            rawList.add(0, item);
            // commonList must be rebuilt before the adapter is notified, so the rows match the new
            // rawList order.
            processData();
            moveItemToTopForIndex(index);
        } else {
            rawList.add(item);
            processData();
            // Only row index is announced as changed here; the delayed full refresh in
            // updateListInternalData then shows the item at its new end position.
            itemChangedAtIndex(index);
        }
        updateTopStatusFor(item);
    }

    private void moveItemToTopForIndex(int index) {
        // Animates the row from its old position to the top. The later full refresh rebinds every
        // row so the indices the rows hold match the new order.
        listAdapter.notifyItemMoved(index, 0);
        updateListInternalData();
    }

    //  标记为完成
    private void handleFinishActionAt(int index) {
        BoughtListModel.ListItem item = rawList.remove(index);
        // Finishing moves the item to the end. Unfinishing puts it back at the same index, so its
        // position does not change and only that row is redrawn.
        item.setIs_bottom(!item.isIs_bottom());
        if (item.isIs_bottom()) {
            rawList.add(item);
            processData();
            moveItemToBottomForIndex(index);
        } else {
            rawList.add(index,item);
            processData();
            itemChangedAtIndex(index);
        }
        updateBottomStatusFor(item);
    }

    private void moveItemToBottomForIndex(int index) {
        // The target is the last item position, rawList.size() - 1; the footer row sits after it
        // in commonList.
        listAdapter.notifyItemMoved(index, rawList.size() - 1);
        updateListInternalData();
    }

    private void itemChangedAtIndex(int index){
        listAdapter.notifyItemChanged(index);
        updateListInternalData();
    }

    private void updateListInternalData(){
        // Runs on the main thread 500 ms later, after the move or change animation has had time to
        // play, and rebinds the whole list.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listAdapter.notifyDataSetChanged();
            }
        }, 500);
    }

    private void updateTopStatusFor(BoughtListModel.ListItem item) {
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("_c", "user");
        postParams.put("_a", "doUserTopGoods");
        postParams.put("id", item.getId());
        postParams.put("top_type", "payed");
        // is_undo is "0" when the item is now pinned and "1" when the pin was removed. The
        // response is not read, so the local order stays as set whatever the server answers.
        if (item.isIs_top()) {
            postParams.put("is_undo", "0");
        } else {
            postParams.put("is_undo", "1");
        }
        ResponseService requestHttp = Retrofithttp.getRetrofit(MyApplication.getInstance()).create(ResponseService.class);
        Call<JsonObject> call = requestHttp.publicPostCall(postParams);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void updateBottomStatusFor(BoughtListModel.ListItem item) {
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("_c", "user");
        postParams.put("_a", "doUserBottomGoods");
        postParams.put("id", item.getId());
        postParams.put("top_type", "payed");
        // Same request shape as updateTopStatusFor, with doUserBottomGoods and is_undo derived
        // from is_bottom.
        if (item.isIs_bottom()) {
            postParams.put("is_undo", "0");
        } else {
            postParams.put("is_undo", "1");
        }
        ResponseService requestHttp = Retrofithttp.getRetrofit(MyApplication.getInstance()).create(ResponseService.class);
        Call<JsonObject> call = requestHttp.publicPostCall(postParams);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    private void didFetchDataWith(JSONObject data) {
        // First response only: init needs the inflated view and menuItem before any rows can be
        // shown.
        init();
        prepareDataUsing(data);
    }

    private void prepareDataUsing(JSONObject data) {
        // The response object is turned back into a string and parsed again into BoughtListModel.
        listModel = JSON.parseObject(String.valueOf(data), BoughtListModel.class);
        // Each page is appended, so rawList grows across pages until a filter change clears it.
        rawList.addAll(listModel.getList());
        hasMoreData = listModel.isNext();
        processData();
        // Page 1 (the first load, or the first load after a filter change) attaches the adapter,
        // and later pages only notify it. When page 1 is empty, commonList is replaced by a single
        // entry of view type 38 and no footer.
        if (page == 1) {
            if (rawList.isEmpty()) {
                commonList.clear();
                BoughtListEmptyEntity empty = new BoughtListEmptyEntity();
                empty.setViewType(38);
                commonList.add(empty);
            }
            listAdapter.setList(commonList);
            recyclerView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    private void processData() {
        commonList.clear();
        for (int i = 0; i < rawList.size(); i++) {
            BoughtListModel.ListItem item = rawList.get(i);
            BoughtListItemEntity itemEntity = new BoughtListItemEntity();
            // Every item row uses view type 35.
            itemEntity.setViewType(35);
            itemEntity.setTitle(item.getTitle());
            itemEntity.setLogo(item.getLogo());
            itemEntity.setSlogan(item.getSlogan());
            itemEntity.setIs_bottom(item.isIs_bottom());
            itemEntity.setIs_top(item.isIs_top());
            itemEntity.setUse_end(item.isUse_end());
            itemEntity.setLabel(item.getLabel());
            commonList.add(itemEntity);
        }
        // The footer has view type 36 while the server reports more pages, and 37 once it does
        // not.
        if (hasMoreData) {
            BoughtListMoreEntity moreEntity = new BoughtListMoreEntity();
            moreEntity.setViewType(36);
            commonList.add(moreEntity);
        } else {
            BoughtListMoreEntity moreEntity = new BoughtListMoreEntity();
            moreEntity.setViewType(37);
            commonList.add(moreEntity);
        }
    }

    private void fetchData() {
        // page advances before the request, and the failure paths decrement it again. For example,
        // a failed page 3 leaves page at 2, so the next bottom scroll asks for page 3 again.
        page = page + 1;
        // Without a menu item the host activity is closed instead of loading.
        if (menuItem == null) {
            ToastUtils.show(activity, "无效菜单");
            if (getActivity() != null)
                getActivity().finish();
        } else {
            showLoading();
            HashMap<String, String> postParams = new HashMap<String, String>();
            postParams.put("_c", "user");
            postParams.put("_a", "purchaseLabelList");
            postParams.put("label", menuItem.getLabel());
            postParams.put("page", String.valueOf(page));
            if (hasFilter) {
                // A filtered request made with no choice yet defaults to the first filter entry.
                if (selectedFilterIndex == -1) {
                    selectedFilterIndex = 0;
                }
                postParams.put("type",menuItem.getFiltrate().get(selectedFilterIndex).getType() );
            }
            sendRetrofitPost(postParams, new MyHttpRequestCallBack<MyHttpInfo>() {
                @Override
                public void onSuccess(MyHttpInfo respInfo) {
                    dismissLoading();
                    try {
                        if (respInfo.getStatus()) {
                            JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                            if (!hasInitialized) {
                                didFetchDataWith(jsonObject);
                            } else {
                                prepareDataUsing(jsonObject);
                            }
                        } else {
                            // A response whose status is false is treated like a failure for
                            // paging.
                            page--;
                        }
                    } catch (Exception e) {
                        Log.d("", "");
                    }
                }

                @Override
                public void onFailure(Exception error, String msg) {
                    dismissLoading();
                    page--;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.show(activity, msg);
                    }
                }
            });
        }
    }

    // 加载数据
    private void loadData() {
        if (hasLoadedData) {
            return;
        }
        hasLoadedData = true;
        // Clears the items before the first page so rawList holds only this load's results.
        rawList.clear();
        fetchData();
    }
}
