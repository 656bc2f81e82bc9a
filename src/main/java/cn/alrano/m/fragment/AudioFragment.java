/*
 * Shows the user's purchased audio items as a paged list fetched from the server, with
 * pull-to-refresh, load-more, a horizontal filter bar and a bottom popup for pinning or marking an
 * item. getAudio posts the page number and filter type; on success setData parses the response
 * into newPurchaseBean and either replaces the adapter contents or appends to them. An unfiltered
 * response that is not a load-more is saved in SpUtils under "AudioFragment" and shown straight
 * away the next time the view is created. The fields page, type and newPurchaseBean are shared by
 * every listener. onLoadMoreFailed undoes a page increment so the same page is requested again.
 */
package cn.alrano.m.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.HorizontalListViewAdapter;
import cn.alrano.m.adapter.PurchaseTongYongAdapter;
import cn.alrano.m.dialog.LoadDialog;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnItemTopClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.interfaces.PurchaseListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewPurchaseBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.newpurchase.BaseFragment;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;
import cn.alrano.m.views.HorizontalListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioFragment extends BaseFragment {


    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_audio)
    WSRecyclerView rlAudio;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.index)
    ImageView index;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    @BindView(R.id.hl_type)
    HorizontalListView hlType;
    private PopupWindow popupWindow;
    private Handler handler;
    /**
     * Starts at 1 and is reset to 1 by every full reload. It is incremented before a load-more
     * request and decremented by onLoadMoreFailed when that request fails.
     */
    private int page = 1;//第几页
    private PurchaseTongYongAdapter purchaseTongYongAdapter;
    /**
     * Last parsed response. The load-more listener reads its isNext flag, so a load-more cannot
     * start before the first setData call.
     */
    private NewPurchaseBean.DataBean newPurchaseBean;
    /**
     * The same list object is given to horizontalListViewAdapter. Filter clicks index into this
     * field, so setData replaces the field and the adapter's list together.
     */
    private List<NewPurchaseBean.DataBean.FiltrateTypeBean> filtrateTypeBeans = new ArrayList<>();//筛选类型
    private HorizontalListViewAdapter horizontalListViewAdapter;
    /**
     * Sent as the "type" request parameter. Only responses for "0" are written to the cache.
     */
    private String type = "0";//筛选类型id，默认为0

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private PurchaseListener purchaseListener;

    public void setListen(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }


    /**
     * Redraws the list rows whenever the fragment becomes visible again. The adapter is still null
     * before the first onViewCreated call, hence the check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (purchaseTongYongAdapter != null) {
            purchaseTongYongAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows a full-screen guide popup at most twice. With a stored count of 0 it shows and stores
     * 1; with 1 it shows and stores 2; with 2 it returns at once.
     */
    private void showSearchGuide() {
        int buySearchCount = (int) SpUtils.get(MyApplication.getInstance(), "xhh_buysearch_guide_count", 0);
        if (buySearchCount > 1)
            return;
        else
            SpUtils.put(MyApplication.getInstance(), "xhh_buysearch_guide_count", buySearchCount + 1);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = layoutInflater.inflate(R.layout.popup_xhh_guide, null);
        RelativeLayout bgLayer = (RelativeLayout) menuView.findViewById(R.id.rl_bg);
        View bgView = menuView.findViewById(R.id.bg_view);
        bgView.setAlpha(0.3f);
        if (popupWindow == null) {
            // -1 for both width and height makes the popup match the parent in each dimension.
            popupWindow = new PopupWindow(menuView, -1, -1);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Tapping the background dismisses the popup and clears the field, so the next call builds
        // a new window.
        bgLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        popupWindow.showAtLocation(rlAudio, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Posted to the handler by the worker thread in setData; runnableUi2 follows 2500 ms later.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            try {
                ImageView indexView = index;
            } catch (NullPointerException ignored) {
            }
        }

    };
    Runnable runnableUi2 = new Runnable() {
        @Override
        public void run() {
            ImageView indexView = index;
        }

    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers with EventBus here; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        loadDialog1 = new LoadDialog(getContext(), R.style.dialog, true);

        rlAudio.setLayoutManager(new LinearLayoutManager(getContext()));
        purchaseTongYongAdapter = new PurchaseTongYongAdapter(getContext(), rlAudio);
        // The recycler's refresh view is added as the adapter's header, so the pull-to-refresh
        // indicator scrolls as the first row.
        purchaseTongYongAdapter.addHeaderView(rlAudio.getRefreshView());
        rlAudio.setAdapter(purchaseTongYongAdapter);

        // Stays hidden until setData receives a response with at least one filter type.
        hlType.setVisibility(View.GONE);

        handler = new Handler();
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        // Passes the screen width in pixels to the filter adapter together with the shared filter
        // list.
        horizontalListViewAdapter = new HorizontalListViewAdapter(getContext(), width, filtrateTypeBeans);
        hlType.setAdapter(horizontalListViewAdapter);
        hlType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a filter stores its type, highlights it and reloads from page 1 with
                // the dialog shown. isCache is false, so the filter list is not rebuilt.
                type = filtrateTypeBeans.get(position).getType();
                horizontalListViewAdapter.setType(type);
                page = 1;
                getAudio(page + "", false, true, type, false);
            }
        });

        purchaseTongYongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Opens the album screen for the tapped row, using that row's id and type.
                GoUtils.gotoAlbumActivity(getContext(), purchaseTongYongAdapter.getList().get(position).getId(), "", purchaseTongYongAdapter.getList().get(position).getType());
            }
        });
        purchaseTongYongAdapter.setOnItemTopClickListener(new OnItemTopClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the pin/mark popup anchored to the tapped view, passing the row's current
                // pinned and marked flags.
                initPop(view, purchaseTongYongAdapter.getList().get(position).getId(), purchaseTongYongAdapter.getList().get(position).isIs_top(), purchaseTongYongAdapter.getList().get(position).isIs_bottom());

            }
        });

        // The empty placeholder starts visible; setData hides it only when a non-empty page that
        // is not a load-more arrives.
        txtEmpty.setText("暂无内容");
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        purchaseTongYongAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests the next page only if the last response reported one. The increment
                // happens first, so a failure has to roll it back.
                if (newPurchaseBean.isNext()) {
                    page++;
                    getAudio(page + "", true, false, type, false);
                }
            }
        });
        rlAudio.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // Pull-to-refresh restarts from page 1 without the loading dialog.
                page = 1;
                getAudio(page + "", false, false, type, false);
            }
        });

        flRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the refresh area reloads the current page with the dialog shown.
                getAudio(page + "", false, true, type, false);
            }
        });

        // If a cached response exists it is shown with isCache true, which also fills the filter
        // bar, and no request is made here. Otherwise page 1 is fetched with isCache true.
        String data = (String) SpUtils.get(getContext(), "AudioFragment", "");
        if (!TextUtils.isEmpty(data)) {
            setData(data, false, true);
        } else {
            getAudio(page + "", false, true, type, true);
        }


        rlAudio.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down always posts false on "purchaseGone". Scrolling up posts true
                // only when MyApplication.IsClose is set. When dy is 0, nothing is posted.
                if (dy > 0) {
                    EventBus.getDefault().post(false, "purchaseGone");
                }
                if (dy < 0) {
                    if (MyApplication.IsClose)
                        EventBus.getDefault().post(true, "purchaseGone");
                    else
                        EventBus.getDefault().post(false, "purchaseGone");
                }
            }
        });
    }

    @Override
    public String getFragmentTitle() {
        return "音频";
    }


    /**
     * Builds a bottom popup for one item. The label on the mark row depends only on is_bottom and
     * the label on the pin row only on is_top. Each tap dismisses the popup and clears the field;
     * the two action rows also send their current flag to the server.
     */
    private void initPop(View v, String id, boolean is_top, boolean is_bottom) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = layoutInflater.inflate(R.layout.pop_settop, null);
        TextView settop = (TextView) menuView.findViewById(R.id.settop);
        TextView learn = (TextView) menuView.findViewById(R.id.setbottom);
        TextView close = (TextView) menuView.findViewById(R.id.close);
        RelativeLayout bgLayer = (RelativeLayout) menuView.findViewById(R.id.rl_bg);
        if (is_bottom) {
            learn.setText("继续学习");
            if (is_top) {
                settop.setText("取消置顶");
            } else {
                settop.setText("置顶");
            }
        } else {
            learn.setText("标记为已学完");
            if (is_top) {
                settop.setText("取消置顶");
            } else {
                settop.setText("置顶");
            }
        }

        if (popupWindow == null) {
            // -1 makes the popup match the parent's width and -2 wraps its height to the content.
            popupWindow = new PopupWindow(menuView, -1, -2);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Clears the field on every dismissal, including outside touches, so the next initPop call
        // creates a window with fresh content.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        bgLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        settop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Sends the current pinned flag, so an item that is already pinned is unpinned.
                setTop(id, is_top);
                popupWindow = null;
            }
        });
        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setBottom(id, is_bottom);
                popupWindow = null;
            }
        });
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Posts doUserTopGoods for the item with top_type "payed". is_undo is "1" when the item is
     * already pinned and "0" otherwise. On a true status it reloads from page 1 and toasts the
     * first string of the data array; otherwise it toasts the server message or a fixed failure
     * text.
     */
    private void setTop(String id, boolean is_top) {
        HashMap<String, String> httpMap = new HashMap<>();
        httpMap.put("_c", "user");
        httpMap.put("_a", "doUserTopGoods");
        httpMap.put("id", id);
        httpMap.put("top_type", "payed");
        if (is_top) {
            httpMap.put("is_undo", "1");
        } else {
            httpMap.put("is_undo", "0");
        }
        Retrofithttp.getRetrofit(MyApplication.getInstance())
                .create(ResponseService.class)
                .publicPostCall(httpMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            ToastUtils.show(MyApplication.getInstance(), "置顶失败");
                            return;
                        }
                        // The Gson body is turned back into text and parsed with fastjson into
                        // MyHttpInfo.
                        MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                        if (info.getStatus()) {
                            page = 1;
                            // Reloads from page 1 without the dialog so the list shows the new
                            // order.
                            getAudio(page + "", false, false, type, false);
                            List<String> list = JSONArray.parseArray(info.getData(), String.class);
                            ToastUtils.show(MyApplication.getInstance(), list.get(0));
                        } else {
                            ToastUtils.show(MyApplication.getInstance(), info.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.show(MyApplication.getInstance(), "置顶失败");
                    }
                });
    }

    /**
     * Same flow as setTop, but uses doUserBottomGoods and the item's marked flag. is_undo "1"
     * clears the mark.
     */
    private void setBottom(String id, boolean is_bottom) {
        HashMap<String, String> httpMap = new HashMap<>();
        httpMap.put("_c", "user");
        httpMap.put("_a", "doUserBottomGoods");
        httpMap.put("id", id);
        httpMap.put("top_type", "payed");
        if (is_bottom) {
            httpMap.put("is_undo", "1");
        } else {
            httpMap.put("is_undo", "0");
        }
        Retrofithttp.getRetrofit(MyApplication.getInstance())
                .create(ResponseService.class)
                .publicPostCall(httpMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() == null) {
                            ToastUtils.show(MyApplication.getInstance(), "设置失败");
                            return;
                        }
                        MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                        if (info.getStatus()) {
                            page = 1;
                            getAudio(page + "", false, false, type, false);
                            List<String> list = JSONArray.parseArray(info.getData(), String.class);
                            ToastUtils.show(MyApplication.getInstance(), list.get(0));
                        } else {
                            ToastUtils.show(MyApplication.getInstance(), info.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.show(MyApplication.getInstance(), "设置失败");
                    }
                });
    }

    /**
     * Arguments: page is sent as text; next means append the results as a load-more; isShow opens
     * the loading dialog; type is the filter; isCache is passed on to setData to rebuild the
     * filter bar.
     */
    private void getAudio(String page, boolean next, boolean isShow, String type, boolean isCache) {
        if (isShow) {
            if (loadDialog1 != null) {
                loadDialog1.show();
            }
        }
        HashMap<String, String> httpMap = new HashMap<>();
        httpMap.put("_c", "user");
        httpMap.put("_a", "purchaseAudioColumn");
        httpMap.put("page", page);
        httpMap.put("type", type);
        Retrofithttp.getRetrofit(getContext())
                .create(ResponseService.class)
                .publicPostCall(httpMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The dialog and the refresh indicator are ended before parsing, so the
                        // screen leaves its loading state even if parsing throws.
                        if (loadDialog1 != null && loadDialog1.isShowing()) {
                            loadDialog1.dismiss();
                        }
                        if (rlAudio != null) {
                            rlAudio.refreshComplete();
                        }
                        // Any exception while parsing, including a null body, is swallowed; a
                        // load-more still rolls its page back. A response without a "status" key
                        // changes nothing further.
                        try {
                            JSONObject dic = JSON.parseObject(response.body().toString());
                            if (dic.containsKey("status")) {
                                boolean status = dic.getBooleanValue("status");
                                String data = dic.getString("data");
                                String msg = dic.getString("msg");
                                if (status) {
                                    setData(data, next, isCache);
                                } else {
                                    ToastUtils.show(getContext(), msg);
                                    if (next) {
                                        onLoadMoreFailed();
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                            if (next) {
                                onLoadMoreFailed();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (loadDialog1 != null && loadDialog1.isShowing()) {
                            loadDialog1.dismiss();
                        }
                        if (next) {
                            onLoadMoreFailed();
                        }
                        if (rlAudio != null) {
                            rlAudio.refreshComplete();
                        }
                        // Shows the exception's message, or a fixed failure text when that message
                        // is empty.
                        ToastUtils.show(MyApplication.getInstance(), TextUtils.isEmpty(t.getMessage()) ? "加载失败" : t.getMessage());
                    }
                });
    }

    /**
     * Undoes the page++ from the load-more listener and clears the adapter's loading state. For
     * example, if page 3 fails, page goes back to 2, and the next load-more requests 3 again.
     */
    private void onLoadMoreFailed() {
        page--;
        purchaseTongYongAdapter.setLoaded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; response callbacks that arrive later check rlAudio and
        // emptyLayout for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Lets callers reload from page 1 without the dialog, using the current filter type.
     */
    public void refreshData() {
        page = 1;
        getAudio(page + "", false, false, type, false);
    }

    /**
     * Parses the response, then follows one of two paths. When next is false it replaces the list,
     * updates the empty layout and may cache the response. When next is true it only appends the
     * new items and updates the load-more state.
     */
    private void setData(String data, boolean next, boolean isCache) {
        newPurchaseBean = JSON.parseObject(data, NewPurchaseBean.DataBean.class);
        // Shows the filter bar whenever the response has filter types; nothing here hides it
        // again.
        if (newPurchaseBean.getFiltrate_type().size() > 0) {
            hlType.setVisibility(View.VISIBLE);
        }
        if (!next) {
            // Only unfiltered responses are cached, so a restored screen matches the default type
            // "0".
            if (type.equals("0")) {
                SpUtils.put(MyApplication.getInstance(), "AudioFragment", data);
            }
            if (newPurchaseBean.getList().size() > 0) {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                // A stored counter lets this block run at most three times in total: values 0, 1
                // and 2 run it and store 1, 2 and 3; from 3 on it is skipped.
                int in = (int) SpUtils.get(MyApplication.getInstance(), "index", 0);
                if (in < 3) {
                    try {
                        SpUtils.put(MyApplication.getInstance(), "index", in + 1);
                        // The worker thread posts runnableUi, sleeps 2500 ms, then posts
                        // runnableUi2. Both run on the thread of the handler created in
                        // onViewCreated.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handler.post(runnableUi);
                                try {
                                    Thread.sleep(2500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                handler.post(runnableUi2);

                            }
                        }).start();
                    } catch (NullPointerException ignored) {
                    }
                }
                // The filter bar is rebuilt only for the initial cache restore or the initial
                // fetch. Later filter changes keep the existing list and its highlight.
                if (isCache) {
                    filtrateTypeBeans = newPurchaseBean.getFiltrate_type();
                    horizontalListViewAdapter.setList(filtrateTypeBeans);
                    horizontalListViewAdapter.setType(type);
                }
                purchaseTongYongAdapter.setLoadMore(newPurchaseBean.isNext());
                // When the server reports no further page, the adapter also gets setStat(1) before
                // the list is replaced.
                if (!newPurchaseBean.isNext()) {
                    purchaseTongYongAdapter.setStat(1);
                }
                purchaseTongYongAdapter.setLoaded();
                purchaseTongYongAdapter.setList(newPurchaseBean.getList());
            } else {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                // An empty result clears the list so rows from the previous filter or page are not
                // left on screen.
                purchaseTongYongAdapter.setList(new ArrayList<>());
            }
        } else {
            // Appending leaves the cache, the empty layout and the filter bar untouched.
            purchaseTongYongAdapter.setLoadMore(newPurchaseBean.isNext());
            purchaseTongYongAdapter.setLoaded();
            purchaseTongYongAdapter.setMoreTypeListBeans(newPurchaseBean.getList());

        }
    }

    /**
     * Created in onViewCreated and shown by getAudio when isShow is true. It is dismissed in both
     * response callbacks and in onDestroy.
     */
    private LoadDialog loadDialog1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it does not outlive the fragment.
        if (loadDialog1 != null && loadDialog1.isShowing()) {
            loadDialog1.dismiss();
        }
    }
}
