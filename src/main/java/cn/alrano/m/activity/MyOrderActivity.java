/*
 * Lists orders fetched page by page from the order/orderList endpoint into a WSRecyclerView, with
 * pull-to-refresh, load-more and an empty/retry panel. Every path goes through getOrderDate, in
 * one of three modes: first load (loading dialog, then replace the list or show the empty panel),
 * refresh (replace the list), or append. The paths are the initial load, scrolling to the end,
 * pulling down, the "PayResult1" event, the retry tap and refreshData1. The page field is shared
 * by all of them: load-more raises it before requesting, a failed load-more lowers it again, and
 * every reload resets it to 1. The activity registers on the EventBus in onCreate so that
 * refreshDate can receive tagged events.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.MyOrderAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.OrderMessageBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.rc_order)
    WSRecyclerView rcOrder;

    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;


    /**
     * Passed to the adapter once at construction; later data reaches the adapter through
     * setListBeans and setMoreTypeListBeans, not through this field.
     */
    private List<OrderMessageBean.ListBean> listBeans = new ArrayList<>();
    private MyOrderAdapter myOrderAdapter;
    /**
     * One-based page number, sent to the server as a string.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);

        tvTitle.setText("订单");
        paixu.setText("其他订单");
        // Without this registration the @Subscriber method refreshDate would never be called.
        EventBus.getDefault().register(MyOrderActivity.this);
        rcOrder.setLayoutManager(new LinearLayoutManager(this));

        myOrderAdapter = new MyOrderAdapter(activity, rcOrder, listBeans, true, this);
        // The recycler's own refresh view becomes the adapter's header, and it is added before
        // setAdapter.
        myOrderAdapter.addHeaderView(rcOrder.getRefreshView());
        rcOrder.setAdapter(myOrderAdapter);
        getOrderDate(page + "", true, false);
        myOrderAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

                // Raised before the request so that onFailure can undo it: from page 2, the
                // request asks for "3"; if it fails, page goes back to 2 and the next scroll asks
                // for "3" again.
                page++;
                getOrderDate(page + "", false, false);
            }
        });

        txtEmpty.setText("暂无订单");

        rcOrder.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // A pull-down always restarts from page 1 in refresh mode, replacing the list
                // rather than appending.
                page = 1;
                getOrderDate(page + "", false, true);
            }
        });
    }


    /**
     * Public reload for outside callers; same effect as a pull-down.
     */
    public void refreshData1() {
        page = 1;
        getOrderDate(page + "", false, true);
    }


    /**
     * isFrist selects first-load mode, isRefresh selects replace mode, and both false means
     * append; isFrist is checked first, so it wins if both are true.
     */
    private void getOrderDate(String page, final boolean isFrist, final boolean isRefresh) {
        if (isFrist) {
            showLoading();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "order");
        map.put("_a", "orderList");
        map.put("page", page);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Called on success and failure alike, so the pull-to-refresh header is always
                // ended.
                rcOrder.refreshComplete();
                // On a false status nothing else changes: the list, paging flags and panels stay
                // as they were.
                if (respInfo.getStatus()) {
                    OrderMessageBean orderMessageBean = JSON.parseObject(respInfo.getData(), OrderMessageBean.class);

                    // More pages are offered only when the data parsed and reports isNext; a null
                    // parse switches load-more off.
                    myOrderAdapter.setLoadMore(orderMessageBean != null && orderMessageBean.isNext());
                    myOrderAdapter.setLoaded();
                    if (isFrist) {
                        // A non-empty first page replaces the adapter's data. An empty or missing
                        // list shows the empty panel, hides the retry frame and replaces the
                        // onCreate text "暂无订单" with "无订单".
                        if (orderMessageBean != null && orderMessageBean.getList() != null && orderMessageBean.getList().size() > 0) {
                            myOrderAdapter.setListBeans(orderMessageBean.getList());
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            flRefresh.setVisibility(View.GONE);
                            txtEmpty.setText("无订单");
                        }

                    } else if (isRefresh && orderMessageBean != null) {
                        myOrderAdapter.setListBeans(orderMessageBean.getList());
                        emptyLayout.setVisibility(View.GONE);
                    } else if (orderMessageBean != null) {
                        // Append mode: the page's items go after those already shown.
                        myOrderAdapter.setMoreTypeListBeans(orderMessageBean.getList());
                    }
                    myOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                rcOrder.refreshComplete();
                // Only a failed load-more rolls the page back; first loads and refreshes were
                // already at page 1.
                if (!isFrist && !isRefresh) {
                    MyOrderActivity.this.page--;
                }
                // Shows the retry frame. Tapping it calls getOrderDate from page 1 in
                // first-load mode.
                emptyLayout.setVisibility(View.VISIBLE);
                flRefresh.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Reloads from page 1 in refresh mode whenever an event tagged "PayResult1" is posted; the
     * message string is ignored.
     */
    @Subscriber(tag = "PayResult1")
    public void refreshDate(String message) {
        page = 1;
        getOrderDate(page + "", false, true);
    }

    @OnClick({R.id.back, R.id.fl_refresh,R.id.paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.paixu:
                // Opens a web page in the app's web view with the title "我的订单".
                GoUtils.gotoPubWebviewActivity(activity,"https://h5.youzan.com/v2/orders/all?kdt_id=YOUR_KDT_ID","我的订单");
                break;
            // The retry tap reloads page 1 in first-load mode, so the loading dialog shows again.
            case R.id.fl_refresh:
                page = 1;
                getOrderDate(page + "", true, false);
                break;
        }
    }
}
