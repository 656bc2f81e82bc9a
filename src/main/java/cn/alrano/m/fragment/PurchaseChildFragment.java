/*
 * Shows the stories of a purchased album, optionally with per-story read records that can be paged
 * further from the server. onCreateView reads the stories, the album and an initial read-list JSON
 * from the fragment arguments. init then wires the paging list, and setData binds everything to a
 * PurchaseChildAdapter. A pull-up in onLoad raises page and calls getData(true), which appends the
 * next read records and rebinds; onRefresh calls getData(false) after a two-second delay. The
 * fields page, is_end and purchasedReadInfos are shared by the arguments, the request callbacks
 * and the adapter, and each successful response overwrites page and is_end.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alrano.m.R;
import cn.alrano.m.activity.NewPurchasedActivity;
import cn.alrano.m.adapter.PurchaseChildAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PurchasedReadInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.TongShiInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.PageListView2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买 新
 */
public class PurchaseChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PageListView2.OnLoadListener, ScrollableHelper.ScrollableContainer {
    public PageListView2 today_explv;
    private View view;
    private PurchaseChildAdapter todayAdapter;
    private String last = "";
    private List<TongShiInfo> todayList = new ArrayList<TongShiInfo>();
    public final static String IS_READ = "is_read";
    /**
     * When false, the read-list JSON in the arguments is ignored and pull-up never requests more
     * pages.
     */
    private boolean is_read = true;
    private String tempJson = "";
    /**
     * "0" means more read records remain; any other value makes onLoad stop paging.
     */
    public String is_end = "0";
    /**
     * Page of read records last requested: seeded from the arguments, overwritten by each
     * successful response, and stepped back by one when a pull-up request fails.
     */
    public int page = 1;
    public String sort = "ASC";
    private ArrayList<StoryInfo> storyList;
    private List<PurchasedReadInfo> purchasedReadInfos;
    private AlbumInfo albumInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept across view recreations. A view can have only one parent, so
        // it is detached from its old container before being returned, and the arguments are not
        // parsed again.
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_purchase_child, null);

            if (getArguments().containsKey(IS_READ)) {
                is_read = getArguments().getBoolean(IS_READ);
            }
            if (getArguments().containsKey("storyList")) {
                storyList = getArguments().getParcelableArrayList("storyList");
                LogUtils.e("fragsize" + storyList.size());
            }
            if (getArguments().containsKey("albumInfo")) {
                albumInfo = (AlbumInfo) getArguments().getSerializable("albumInfo");
            }
            // The read-list JSON carries the first page already loaded, with is_end, page and
            // read_list; an is_end of "0" with page 1 leaves paging open, so the next pull-up asks
            // for page 2.
            if (is_read && getArguments().containsKey("readInfoJson")) {
                tempJson = getArguments().getString("readInfoJson");
                JSONObject job = JSON.parseObject(tempJson);
                is_end = job.getString("is_end");
                page = job.getInteger("page");
                String read_list = job.getString("read_list");
                LogUtils.e("shunxu:" + read_list);
                purchasedReadInfos = JSON.parseArray(job.getString("read_list"), PurchasedReadInfo.class);
                LogUtils.e("purchase" + purchasedReadInfos.size());
                if (getArguments().containsKey("sort")) {
                    sort = getArguments().getString("sort");
                }
            }

            // init runs first so that setData finds today_explv already set instead of searching
            // the activity for it.
            init();
            setData();
        }


        return view;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    private void init() {

        today_explv = (PageListView2) view.findViewById(R.id.page_list);
        today_explv.setOnloadListener(this);
    }

    /**
     * 获取已购专辑的阅读列表
     *
     * @param isPullUp true 上拉更多 false 下拉刷新
     */
    private void getData(final boolean isPullUp) {
        // The album id comes from the first story, so storyList must be non-empty; page and sort
        // choose which slice of read records the server returns and in what order.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "album");
        params.addQueryStringParameter("_a", "get_read_list");
        params.addQueryStringParameter("alid", String.valueOf(storyList.get(0).getAlbum_id()));
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("sort", sort);

        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        is_end = job.getString("is_end");
                        page = job.getInteger("page");
                        List<PurchasedReadInfo> tempReadInfos = JSON.parseArray(job.getString("read_list"), PurchasedReadInfo.class);
                        // Only a pull-up merges the new records into purchasedReadInfos, the list
                        // that setData hands to the adapter.
                        if (isPullUp) {//上拉
                            purchasedReadInfos.addAll(tempReadInfos);
                        } else {     //下拉刷新
                            today_explv.setComplete(true);
                        }
                        setData();
                    }
                } else {
                    // A rejected pull-up undoes the increment made in onLoad, so the same page is
                    // asked for again next time.
                    if (isPullUp) {
                        page--;
                    }
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // loadComplete ends a pull-up and setComplete(false) ends a pull-down, whether the
                // status was true or false.
                if (isPullUp) {
                    //加载完毕，必须调用
                    today_explv.loadComplete();
                } else {
                    today_explv.setComplete(false);
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                error.printStackTrace();
                // A failed pull-up steps page back just as a rejected one does, keeping the
                // counter on the last page actually received.
                if (isPullUp) {
                    page--;
                    //加载完毕，必须调用
                    today_explv.loadComplete();
                } else {
                    today_explv.setComplete(false);
                }
            }
        });
    }

    protected void setData() {
        // Falls back to looking the list up in the activity when init has not set it yet.
        if (today_explv == null) {
            today_explv = (PageListView2) activity.findViewById(R.id.page_list);
        }
        // The adapter is created once, with the activity cast to NewPurchasedActivity, so this
        // fragment must be hosted by that activity; later calls only pass it the current lists.
        if (todayAdapter == null) {
            todayAdapter = new PurchaseChildAdapter((NewPurchasedActivity) activity, storyList, is_read, this, purchasedReadInfos, albumInfo);
            today_explv.setAdapter(todayAdapter);
            LogUtils.e("purchasechild purinfos.size null");
        } else {
            todayAdapter.setData(storyList, purchasedReadInfos);
            LogUtils.e("purchasechild purinfos.size setdata");
        }
        todayAdapter.notifyDataSetChanged();
        LogUtils.e("purchasechild purinfos.size setdata");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // 延迟两秒后刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After waiting 2000 ms on a Handler bound to the calling thread, a pull-down
                // requests the current page and sort without changing page.
                getData(false);
            }
        }, 2000L);
    }

    /**
     * 上拉更多
     */
    @Override
    public void onLoad() {
        LogUtils.e("api.storyapp.example:" + is_end);
        // Paging needs is_read; with is_end at "0" and page at 3, the counter moves to 4 before
        // getData(true) asks for page 4.
        if (is_read) {
            if ("0".equals(is_end)) {
                page++;
                getData(true);
            } else {
                //加载完毕，必须调用
                today_explv.setComplete(true);
            }
        } else {//另一个页面
            //加载完毕，必须调用
            today_explv.setComplete(true);
        }
    }

    @Override
    public View getScrollableView() {
        // Returns the paging list as this container's scrollable view; it stays null until init
        // has run.
        return today_explv;
    }

    public void collect(String id) {
        // Only logged-in users send the request; the cancel flag in the response chooses between
        // the unfavorite and the favorite success message.
        if (isLogin()) {
            SameRequestUtil.collect(this, id, new SameRequestUtil.RequestSuccessCallback() {
                @Override
                public void onSuccess(String data) {
                    boolean cancel = com.alibaba.fastjson.JSON.parseObject(data).getBoolean("cancel");
                    ToastUtils.show(activity, cancel ? "取消收藏成功" : "收藏成功");
                }
            });
        }
    }
}
