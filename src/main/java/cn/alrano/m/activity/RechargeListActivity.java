/*
 * Shows the user's recharge records in a pull-to-refresh list. Each fetch posts my/rechargeRecord,
 * and a non-empty result is handed to RechargeListAdapter with the empty layout hidden. An empty
 * list, a false status or a request failure all go to empty(). The list is fetched on creation,
 * when a pull refresh completes and when fl_refresh is tapped.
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
import cn.alrano.m.adapter.RechargeListAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.RechargeRecordInfo;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RechargeListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    @BindView(R.id.rc_order)
    WSRecyclerView rcOrder;

    /**
     * Only the adapter's initial list. Later data goes in through setListBeans, so this field is
     * not updated afterwards.
     */
    private List<RechargeRecordInfo> listBeans = new ArrayList<>();

    private RechargeListAdapter myOrderAdapter;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        tvTitle.setText("充值记录");
        EventBus.getDefault().register(this);
        rcOrder.setLayoutManager(new LinearLayoutManager(this));
        myOrderAdapter = new RechargeListAdapter(activity, listBeans);
        // The WSRecyclerView's refresh indicator is added as an adapter header, so it sits above
        // the rows and scrolls with them.
        myOrderAdapter.addHeaderView(rcOrder.getRefreshView());
        rcOrder.setAdapter(myOrderAdapter);
        getOrderDate();
        // empty() later replaces this text with its own message.
        txtEmpty.setText("暂无订单");
        // Each completed pull refresh fetches the records again.
        rcOrder.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                getOrderDate();
            }
        });
    }

    private void getOrderDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "my");
        map.put("_a", "rechargeRecord");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Both callbacks stop the refresh indicator first, whatever the outcome.
                rcOrder.refreshComplete();
                if (respInfo.getStatus()) {
                    List<RechargeRecordInfo> orderInfos = JSON.parseArray(respInfo.getData(), RechargeRecordInfo.class);
                    if (!ListUtils.isEmpty(orderInfos)) {
                        myOrderAdapter.setListBeans(orderInfos);
                        myOrderAdapter.notifyDataSetChanged();
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        empty();
                    }
                } else {
                    empty();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                rcOrder.refreshComplete();
                empty();
            }
        });
    }

    /**
     * Clears the adapter's data, shows the empty layout and hides fl_refresh, which also removes
     * its tap-to-reload target. This method changes no view back to visible.
     */
    private void empty(){
        myOrderAdapter.setListBeans(new ArrayList<RechargeRecordInfo>());
        myOrderAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.VISIBLE);
        flRefresh.setVisibility(View.GONE);
        txtEmpty.setText("暂无记录");
    }

    /**
     * back closes the screen, and fl_refresh fetches the records again.
     */
    @OnClick({R.id.back, R.id.fl_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                activity.finish();
                break;
            //重新加载

            case R.id.fl_refresh:
                getOrderDate();
                break;
        }
    }
}
