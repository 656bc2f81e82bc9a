/*
 * Lists the albums a given coupon can be used for, loaded from the album/goodsListsOfCoupon server
 * action. The coupon id comes from the intent extras and is reused on every pull-to-refresh, which
 * repeats the same request. Each successful response with data is parsed with fastjson into a
 * TypeListBean. Its items replace the adapter's list, and its next flag decides whether the
 * adapter offers loading more.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.TongYongAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.TypeListBean;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

public class CouponsAvailableActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.rc_list)
    WSRecyclerView rcList;


    private ArrayList<TypeListBean.DataBean> jsonArray = new ArrayList<>();
    private TongYongAdapter tongYongAdapter;
    private TypeListBean typeListBean;


    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_couponsavailable);
        ButterKnife.bind(this);
        paixu.setVisibility(View.GONE);
        tvTitle.setText("可用专辑");

        // jsonArray is only the starting backing list; later results reach the adapter through
        // setTypeListBeans.
        tongYongAdapter = new TongYongAdapter(this, jsonArray, rcList,true);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        // The recycler's refresh view becomes the adapter's header, so the pull-to-refresh
        // indicator sits above the items.
        tongYongAdapter.addHeaderView(rcList.getRefreshView());
        rcList.setAdapter(tongYongAdapter);
        // getExtras returns null when no extras were set, so this screen must be started with
        // extras. A missing id is read as null and passed on as null.
        Bundle bundle = getIntent().getExtras();
        final String id = (String) bundle.get("id");
        getdata(id);
        rcList.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                getdata(id);
            }
        });
    }


    private void getdata(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "album");
        params.put("_a", "goodsListsOfCoupon");
        params.put("id", id);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // The refresh indicator is stopped first, so it ends whatever the status or data
                // turn out to be.
                rcList.refreshComplete();
                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        typeListBean = JSON.parseObject(respInfo.getData(), TypeListBean.class);
                        // isNext from the response decides whether the adapter offers to load
                        // more.
                        tongYongAdapter.setLoadMore(typeListBean.isNext());
                        tongYongAdapter.setTypeListBeans(typeListBean.getData());
                        tongYongAdapter.setLoaded();
                        tongYongAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failure only stops the refresh indicator; the list keeps the items it already
                // had.
                rcList.refreshComplete();
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
