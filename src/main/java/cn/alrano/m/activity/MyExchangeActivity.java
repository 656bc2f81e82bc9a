/*
 * Lists the user's coupons with paging, pull-to-refresh and a retry view, and either returns a
 * chosen coupon to the caller or follows a coupon's redirect. onCreate reads the isPay, gid, money
 * and coupon_id extras, builds the adapter and starts the first load. Load-more, pull-to-refresh,
 * the retry view and a return from ConvertActivity all call initDate with a page number and two
 * flags. The page field is the state they share: initDate's callback writes the response into the
 * adapter and, for a failed load-more, moves page back.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.alrano.m.adapter.AllowedCouponAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllowedCouponBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

public class MyExchangeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.rc_coupons)
    WSRecyclerView rcCoupons;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_nonuse)
    TextView tvNonuse;
    private AllowedCouponAdapter allowedCouponAdapter;
    /**
     * Page number of the last request. A full reload resets it to 1, load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int page = 1;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    /**
     * True when opened to pick a coupon for payment. It makes item taps return a result, shows the
     * no-coupon option and sends is_lists=0.
     */
    private boolean isPay;
    private String gid;
    private String money;
    /**
     * The "" default is overwritten in onCreate by the extra's value, which is null if the extra
     * is absent. The value is then passed to the adapter.
     */
    private String coupon_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        paixu.setVisibility(View.VISIBLE);
        share.setVisibility(View.GONE);
        paixu.setTextColor(getResources().getColor(R.color.main_text_color));
        paixu.setText("兑换");
        tvTitle.setText("优惠券");
        isPay = getIntent().getBooleanExtra("isPay", false);
        // Reads through getExtras(), so the starting intent must carry a bundle. gid and money are
        // sent unchanged with every request.
        gid = (String) getIntent().getExtras().get("gid");
        money = (String) getIntent().getExtras().get("money");
        coupon_id = (String) getIntent().getExtras().get("coupon_id");
        txtEmpty.setText("暂无优惠券");
        if (isPay) {
            tvNonuse.setVisibility(View.VISIBLE);
            tvNonuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Choosing no coupon returns RESULT_OK with coupon_id "-1" in place of a real
                    // id.
                    intent.putExtra("coupon_id", "-1");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            tvNonuse.setVisibility(View.GONE);
        }
        rcCoupons.setLayoutManager(new LinearLayoutManager(this));
        allowedCouponAdapter = new AllowedCouponAdapter(this, new ArrayList<AllowedCouponBean.ListsBean>(), rcCoupons, isPay, coupon_id, true);
        // The pull-to-refresh view supplied by WSRecyclerView is installed as the adapter's
        // header.
        allowedCouponAdapter.addHeaderView(rcCoupons.getRefreshView());

        rcCoupons.setAdapter(allowedCouponAdapter);
        // The first load shows the loading indicator and replaces the list.
        initDate(page + "",gid,money, true, false);

        allowedCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap acts only when the coupon is allowed and not out; each failed check shows
                // its own toast. The position is used directly as an index into the adapter's
                // list.
                if (allowedCouponAdapter.getListsBean().get(position).isIs_allowed()) {
                    if (!allowedCouponAdapter.getListsBean().get(position).isIs_out()) {
                        // In pay mode the chosen coupon's id is handed back to the caller.
                        // Otherwise only coupons whose range_id is "2" do anything: they open a
                        // redirect built from their redirect type and content.
                        if (isPay) {
                            Intent intent = new Intent();
                            intent.putExtra("coupon_id", allowedCouponAdapter.getListsBean().get(position).getId());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            if ("2".equals( allowedCouponAdapter.getListsBean().get(position).getRange_id())) {
                                RedirectEntity redirectEntity = new RedirectEntity();
                                redirectEntity.setType(allowedCouponAdapter.getListsBean().get(position).getRedirect_type());
                                redirectEntity.setTarget_content(allowedCouponAdapter.getListsBean().get(position).getRedirect_content());
                                GoUtils.skipByRedirectType(MyExchangeActivity.this, redirectEntity);
                            }
                        }
                    } else {
                        ToastUtils.show(MyExchangeActivity.this, "此券已过期");
                    }
                } else {
                    ToastUtils.show(MyExchangeActivity.this, "此券不可使用");
                }

            }
        });
        allowedCouponAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page advances before the request and onFailure moves it back. For example, at
                // page 3 a load-more asks for page 4, and a failure returns page to 3.
                page += 1;
                initDate(page + "",gid,money, false, true);
            }
        });
        rcCoupons.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // Pull-to-refresh starts again from page 1 without the loading indicator and
                // replaces the list instead of appending to it.
                page = 1;
                initDate(page + "",gid,money, false, false);
            }
        });
    }


    /**
     * Posts the coupon-list request and applies the result. isFrist selects the initial-load path,
     * with the loading indicator and empty-state handling. isNext selects appending over replacing
     * and the rollback on failure. The page parameter hides the field, which only onFailure
     * changes.
     */
    private void initDate(String page,String gid,String money, final boolean isFrist, final boolean isNext) {
        if (isFrist) {
            showLoading();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "getAllowedCouponLists");
        map.put("gid", gid);
        map.put("page", page);
        // is_lists is "0" in pay mode and "1" otherwise.
        if (isPay) {
            map.put("is_lists", "0");
        } else {
            map.put("is_lists", "1");
        }
        map.put("money", money);
        map.put("refresh", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Ends any pull-to-refresh animation, whatever the outcome.
                rcCoupons.refreshComplete();
                if (respInfo.getStatus()) {
                    // With a true status but an empty data string, nothing changes beyond ending
                    // the refresh.
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        AllowedCouponBean allowedCouponBean = JSON.parseObject(respInfo.getData(), AllowedCouponBean.class);
                        // The response's next flag, or false when parsing gave null, decides
                        // whether further load-more is enabled.
                        allowedCouponAdapter.setLoadMore(allowedCouponBean != null && allowedCouponBean.isNext());
                        if (isFrist) {
                            // On a first load, an empty or missing list leaves the adapter
                            // untouched. In pay mode the empty layout stays hidden; otherwise it
                            // shows the empty message and hides the retry view.
                            if (allowedCouponBean != null && allowedCouponBean.getLists() != null && allowedCouponBean.getLists().size() > 0) {
                                allowedCouponAdapter.setListsBean(allowedCouponBean.getLists());
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                if (isPay){
                                    emptyLayout.setVisibility(View.GONE);
                                }else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    txtEmpty.setText("无优惠券");
                                    flRefresh.setVisibility(View.GONE);
                                }
                            }
                        } else if (allowedCouponBean != null) {
                            // Later loads append for load-more and replace for a refresh. The list
                            // is passed to the adapter even when it is null.
                            if (isNext) {
                                allowedCouponAdapter.setMoreTypeListBeans(allowedCouponBean.getLists());
                            } else {
                                allowedCouponAdapter.setListsBean(allowedCouponBean.getLists());
                            }
                        }
                        // Runs after each parsed response, just as onFailure does for a failed
                        // load-more.
                        allowedCouponAdapter.setLoaded();
                        allowedCouponAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A false status shows the empty layout without the retry view.
                    emptyLayout.setVisibility(View.VISIBLE);
                    txtEmpty.setText("无优惠券");
                    flRefresh.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
                rcCoupons.refreshComplete();
                // Only a failed load-more moves page back; other failed loads leave page at 1.
                // Every failure shows the empty layout and the retry view.
                if (isNext) {
                    MyExchangeActivity.this.page -= 1;
                    allowedCouponAdapter.setLoaded();
                }
                emptyLayout.setVisibility(View.VISIBLE);
                flRefresh.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * back closes the screen, fl_refresh reloads page 1 with the loading indicator, and paixu
     * opens ConvertActivity with request code 111.
     */
    @OnClick({R.id.back, R.id.fl_refresh, R.id.paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fl_refresh:
                page = 1;
                initDate(page + "",gid,money, true, false);
                break;
            case R.id.paixu:
                Intent intent = new Intent(this, ConvertActivity.class);
                startActivityForResult(intent, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from ConvertActivity reloads from page 1, whatever resultCode and data are.
        if (requestCode == 111) {
            page = 1;
            initDate(page + "",gid,money, true, false);
        }
    }
}
