/*
 * Shows the user's purchased video items as a paged, pull-to-refresh list. The list comes from the
 * "purchaseVideoColumn" POST action, and the first page is also cached in SpUtils under
 * "VideoFragment". onViewCreated wires the adapter, requests header data, and then either renders
 * the cached JSON or fetches page 1. Later pages come through the adapter's load-more callback,
 * while pull-to-refresh, setTop, setBottom and refreshData reset page to 1 and refetch. Every list
 * fetch goes through getVideo into setData, and a bottom popup per item offers pin, finished-mark
 * and calendar-sync actions.
 */
package cn.alrano.m.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.adapter.PurchaseVideoAdapter;
import cn.alrano.m.dialog.LoadDialog;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnItemTopClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.interfaces.PurchaseListener;
import cn.alrano.m.model.NewPurchaseBean;
import cn.alrano.m.model.VideoHeaderBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.CalendarReminderUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends cn.alrano.m.newpurchase.BaseFragment {
    @BindView(R.id.rl_audio)
    WSRecyclerView rlAudio;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    @BindView(R.id.index)
    ImageView index;
    Unbinder unbinder;
    /**
     * Holds the list items and the header bean; its getList() is indexed directly by the positions
     * passed to the click listeners.
     */
    private PurchaseVideoAdapter purchaseTongYongAdapter;
    /**
     * One-based index of the last requested list page: loadMore increments it before requesting,
     * onLoadMoreFailed rolls it back, and full reloads set it to 1.
     */
    private int page = 1;
    /**
     * Last page parsed by setData; loadMore reads its isNext flag, so a page must have been
     * parsed, from the cache or a first fetch, before load-more can run.
     */
    private NewPurchaseBean.DataBean newPurchaseBean;
    private PurchaseListener purchaseListener;
    /**
     * Created only outside my-lesson mode; getVideo shows it in that mode and uses the base
     * class's showLoading in the other.
     */
    private LoadDialog loadDialog1;
    /**
     * Read back from the "isMyLesson" argument written by newInstance; it decides which loading
     * indicator getVideo uses.
     */
    private boolean isMyLesson;
    /**
     * Set by initPop; each action handler dismisses it and nulls the field, so the next initPop
     * builds a fresh window.
     */
    private PopupWindow popupWindow;

    public void setListen(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public String getFragmentTitle() {
        return "视频";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // The Unbinder kept here is released in onDestroyView, which nulls the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Passes myLesson through the arguments Bundle so the flag survives fragment recreation;
     * onViewCreated reads it back.
     */
    public static VideoFragment newInstance(boolean myLesson) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMyLesson", myLesson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on creation through newInstance, because getArguments() returns null for a
        // fragment built without arguments.
        isMyLesson = getArguments().getBoolean("isMyLesson", false);
        if (!isMyLesson) {
            loadDialog1 = new LoadDialog(getContext(), R.style.dialog, true);
        }
        EventBus.getDefault().register(this);
        rlAudio.setLayoutManager(new LinearLayoutManager(getContext()));
        purchaseTongYongAdapter = new PurchaseVideoAdapter(getContext(), rlAudio);
        // The recycler's own refresh view goes into the adapter as a header before the adapter is
        // attached.
        purchaseTongYongAdapter.addHeaderView(rlAudio.getRefreshView());

        rlAudio.setAdapter(purchaseTongYongAdapter);
        // The header request runs independently of the list requests, and its result reaches the
        // adapter whenever it arrives.
        getHeaderData();
        // The empty state shows from the start; setData hides it only once a non-empty first page
        // is rendered.
        emptyLayout.setVisibility(View.VISIBLE);
        txtEmpty.setText("没有已购的内容");

        purchaseTongYongAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Another page is requested only while the last parsed page reports isNext. For
                // example, after page 2 arrives with isNext true, reaching the end asks for page
                // 3, and if that request fails the page goes back to 2.
                if (newPurchaseBean.isNext()) {
                    page++;
                    getVideo(page + "", true, false);
                }

            }
        });
        //盒子点击事件
        purchaseTongYongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the album screen with the tapped item's id and type and an empty string
                // for the middle argument.
                GoUtils.gotoAlbumActivity(getContext(), purchaseTongYongAdapter.getList().get(position).getId(), "", purchaseTongYongAdapter.getList().get(position).getType());
            }
        });
        //已学完
        purchaseTongYongAdapter.setOnItemTopClickListener(new OnItemTopClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the popup with the item's id and its current pin and finished flags, which
                // decide the popup labels and which toggle each action sends.
                initPop(view, purchaseTongYongAdapter.getList().get(position).getId(), purchaseTongYongAdapter.getList().get(position).isIs_top(), purchaseTongYongAdapter.getList().get(position).isIs_bottom());
            }
        });
        flRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry area requests the current page value with a loading indicator (isGo
                // true).
                getVideo(page + "", false, true);
            }
        });
        // Cached first-page JSON written by setData. When present it is rendered at once and no
        // list request is made here; otherwise page 1 is fetched with a loading indicator.
        Object o = SpUtils.get(getContext(), "VideoFragment", "");
        if (!TextUtils.isEmpty((String) o)) {
            setData((String) o, false);
        } else {
            getVideo(page + "", false, true);
        }
        rlAudio.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // Pull-to-refresh restarts from page 1 without the loading dialog (isGo false).
                page = 1;
                getVideo(page + "", false, false);
            }
        });

        rlAudio.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Downward scrolls (dy > 0) post false on "purchaseGone", upward scrolls post the
                // current MyApplication.IsClose value, and dy == 0 posts nothing.
                if (dy > 0) {
                    EventBus.getDefault().post(false, "purchaseGone");
                }
                if (dy < 0) {
                    if (MyApplication.IsClose) {
                        EventBus.getDefault().post(true, "purchaseGone");
                    } else {
                        EventBus.getDefault().post(false, "purchaseGone");
                    }
                }
            }
        });

    }

    /**
     * Builds and shows a bottom popup for one item, with the calendar row always visible. The
     * handlers capture good_id and the flags given here, so each action toggles the state the item
     * had when the popup opened.
     */
    private void initPop(View v, final String good_id, final boolean isTop, final boolean isBottom) {
        View pView = ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_settop, null);
        TextView mTop = (TextView) pView.findViewById(R.id.settop);
        TextView mBottom = (TextView) pView.findViewById(R.id.setbottom);
        TextView mSync = (TextView) pView.findViewById(R.id.synccalendar);
        View mView = pView.findViewById(R.id.calendar_view);
        TextView mClose = (TextView) pView.findViewById(R.id.close);
        RelativeLayout mRlBg = pView.findViewById(R.id.rl_bg);
        mSync.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);
        // The pin label follows isTop the same way in both branches; only the bottom label depends
        // on isBottom.
        if (isBottom) {
            mBottom.setText("继续学习");
            if (isTop) {
                mTop.setText("取消置顶");
            } else {
                mTop.setText("置顶");
            }
        } else {
            mBottom.setText("标记为已学完");
            if (isTop) {
                mTop.setText("取消置顶");
            } else {
                mTop.setText("置顶");
            }
        }
        // A window dismissed by an outside touch keeps the field set and is reused here, while the
        // action handlers null the field and force a new one.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(pView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // 弹窗被外部点击关闭后仍在，换上本次的内容
            popupWindow.setContentView(pView);
        }
        //使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // The close and background taps only dismiss, and nulling the field makes the next initPop
        // construct a new window.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        mRlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        /*置顶、取消置顶*/
        mTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // setTop receives the current isTop and turns it into is_undo, so a pinned item is
                // unpinned and an unpinned one is pinned.
                setTop(good_id, isTop);
                popupWindow = null;
            }
        });
      /*标记为已学完、继续学习*/
        mBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Same toggle rule as pinning: a finished item is unmarked, otherwise it is marked
                // finished.
                setBottom(good_id, isBottom);
                popupWindow = null;
            }
        });
        /*同步日历*/
        mSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a calendar permission is missing, initPermision starts a request and
                // returns false, so the popup stays open and sync needs another tap after
                // granting.
                if (initPermision()) {
                    // The cast requires the host activity to be a BaseActivity.
                    CalendarReminderUtils.addCalendarEvent((BaseActivity) getActivity(), good_id, null);
                    ToastUtils.show(MyApplication.getInstance(), "同步完成");
                    popupWindow.dismiss();
                    popupWindow = null;
                }

            }
        });
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts doUserTopGoods for one item with top_type "payed" and is_undo "1" when it is currently
     * pinned, otherwise "0". A true status reloads from page 1 and toasts the first string of the
     * data array, a false status toasts msg, and a null body is ignored.
     */
    private void setTop(String id, boolean is_top) {
        HashMap<String, String> param = new HashMap<>();
        param.put("_c", "user");
        param.put("_a", "doUserTopGoods");
        param.put("id", id);
        param.put("top_type", "payed");
        if (is_top) {
            param.put("is_undo", "1");
        } else {
            param.put("is_undo", "0");
        }
        Retrofithttp.getRetrofit(getContext()).create(ResponseService.class).publicPostCall(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                cn.alrano.m.model.MyHttpInfo info = JSON.parseObject(response.body().toString(), cn.alrano.m.model.MyHttpInfo.class);
                if (info.getStatus()) {
                    page = 1;
                    getVideo(page + "", false, false);
                    List<String> strings = JSONArray.parseArray(info.getData(), String.class);
                    ToastUtils.show(getContext(), strings.get(0));
                } else {
                    ToastUtils.show(getContext(), info.getMsg());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                ToastUtils.show(getContext(), "置顶失败");
            }
        });

    }

    /**
     * Same request shape and response handling as setTop, but with the doUserBottomGoods action,
     * where is_undo is "1" when the item is already marked finished.
     */
    private void setBottom(String id, boolean is_bottom) {
        HashMap<String, String> param = new HashMap<>();
        param.put("_c", "user");
        param.put("_a", "doUserBottomGoods");
        param.put("id", id);
        param.put("top_type", "payed");
        if (is_bottom) {
            param.put("is_undo", "1");
        } else {
            param.put("is_undo", "0");
        }
        Retrofithttp.getRetrofit(getContext()).create(ResponseService.class).publicPostCall(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    return;
                }
                cn.alrano.m.model.MyHttpInfo info = JSON.parseObject(response.body().toString(), cn.alrano.m.model.MyHttpInfo.class);
                if (info.getStatus()) {
                    page = 1;
                    getVideo(page + "", false, false);
                    List<String> strings = JSONArray.parseArray(info.getData(), String.class);
                    ToastUtils.show(getContext(), strings.get(0));
                } else {
                    ToastUtils.show(getContext(), info.getMsg());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                ToastUtils.show(getContext(), "设置失败");
            }
        });

    }

    /**
     * Posts purchaseVideoColumn for the given page string. With isNext true the result is appended
     * and failures roll back page through onLoadMoreFailed; otherwise the result replaces the list
     * and is cached. isGo only decides whether a loading indicator is shown first.
     */
    private void getVideo(String page, final boolean isNext, boolean isGo) {
        if (!isMyLesson) {
            if (isGo) {
                if (loadDialog1 != null) {
                    loadDialog1.show();
                }
            }
        } else {
            if (isGo) {
                showLoading();
            }
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("_c", "user");
        param.put("_a", "purchaseVideoColumn");
        param.put("page", page);
        Retrofithttp.getRetrofit(getContext()).create(ResponseService.class).publicPostCall(param).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Each response clears both indicators and ends the refresh state whichever was
                // started; rlAudio is null-checked because onDestroyView may have unbound it
                // before the reply arrives.
                if (loadDialog1 != null) {
                    if (loadDialog1.isShowing()) {
                        loadDialog1.dismiss();
                    }
                }
                dismissLoading();
                if (rlAudio != null) {
                    rlAudio.refreshComplete();
                }
                // Retrofit leaves the body null for non-success responses; that case only rolls
                // back a load-more and shows nothing.
                if (response.body() == null) {
                    if (isNext) {
                        onLoadMoreFailed();
                    }
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response.body().toString());
                // A body without "status" is ignored. On a false status the toast shows the
                // body's msg.
                if (jsonObject.containsKey("status")) {
                    boolean status = jsonObject.getBooleanValue("status");
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    if (status) {
                        setData(data, isNext);
                    } else {
                        try {
                            ToastUtils.show(getContext(), msg);
                        } catch (Exception e) {

                        }
                        if (isNext) {
                            onLoadMoreFailed();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure clears indicators the same way, and a failed load-more gives
                // back its page increment.
                if (loadDialog1 != null) {
                    loadDialog1.dismiss();
                }
                dismissLoading();
                if (rlAudio != null) {
                    rlAudio.refreshComplete();
                }
                if (isNext) {
                    onLoadMoreFailed();
                }


                if (!TextUtils.isEmpty(t.getMessage())) {
                }
            }
        });
    }

    /**
     * Undoes the increment made in loadMore and tells the adapter through setLoaded that the load
     * ended; for example, a failed page 3 returns page to 2, so the next load-more asks for 3
     * again.
     */
    private void onLoadMoreFailed() {
        page--;
        purchaseTongYongAdapter.setLoaded();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so callbacks that arrive later must check them, as
        // getVideo does for rlAudio.
        unbinder.unbind();
    }

    /**
     * Public full reload from page 1 with no loading indicator.
     */
    public void refreshData() {
        page = 1;
        getVideo(page + "", false, false);
    }

    /**
     * Parses one page from the data string into newPurchaseBean; an is_red page posts true on
     * "isred" and stores it. A first page is cached under "VideoFragment" for the next
     * onViewCreated and replaces the list, and a later page is appended. It serves both network
     * results and the cached string.
     */
    private void setData(String data, boolean isNext) {
        newPurchaseBean = JSON.parseObject(data, NewPurchaseBean.DataBean.class);
        if (newPurchaseBean.isIs_red()) {
            EventBus.getDefault().post(true, "isred");
            SpUtils.put(getContext(), "isred", true);
        }
        if (!isNext) {
            SpUtils.put(MyApplication.getInstance(), "VideoFragment", data);
            if (newPurchaseBean.getList().size() > 0) {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                // Load-more stays enabled only while the server reports another page; setStat(1)
                // is applied when the first page is also the last.
                purchaseTongYongAdapter.setLoadMore(newPurchaseBean.isNext());
                if (!newPurchaseBean.isNext()) {
                    purchaseTongYongAdapter.setStat(1);
                }
                purchaseTongYongAdapter.setLoaded();
                purchaseTongYongAdapter.setList(newPurchaseBean.getList());
            } else {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Appended pages update the load-more flag and the loaded state before their items are
            // added.
            purchaseTongYongAdapter.setLoadMore(newPurchaseBean.isNext());
            purchaseTongYongAdapter.setLoaded();
            purchaseTongYongAdapter.setMoreTypeListBeans(newPurchaseBean.getList());
        }
    }

    /**
     * Fetches videoColumn through the base class's sendRetrofitPost and gives the parsed
     * VideoHeaderBean to the adapter; a false status or a failure leaves the header unchanged.
     */
    private void getHeaderData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "videoColumn");

        sendRetrofitPost(params, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {
            @Override
            public void onSuccess(cn.alrano.m.model.MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    VideoHeaderBean videoHeaderBean = JSON.parseObject(respInfo.getData(), VideoHeaderBean.class);
                    purchaseTongYongAdapter.setVideoHeaderBean(videoHeaderBean);
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {

            }
        });
    }

    /**
     * Returns true below Android 6.0 or when both calendar permissions are granted. Otherwise it
     * requests both with request code 101 and returns false without waiting for the user's answer.
     */
    private boolean initPermision() {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                result = false;
                //请求有关权限操作
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}
                        , 101);
            }
        }
        return result;
    }

}
