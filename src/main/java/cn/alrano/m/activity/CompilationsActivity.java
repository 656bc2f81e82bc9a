/*
 * Shows one compilation. On start it reads the compilation id from the launch extras, loads page 1
 * through a POST request and fills a RecyclerView adapter whose rows are the compilation's images
 * followed by its sub-entries. The adapter's load-more callback raises page and fetches the next
 * page, and a failed fetch lowers it again. Each successful response replaces dataBean, which the
 * title, gift icon, buy bar, item clicks and purchase flow all read. A "PayResult" event reloads
 * from page 1. When the launch extra code is 20300, leaving by the back icon or the back key also
 * opens the main activity.
 */
package cn.alrano.m.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ComoilationAdapter;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.CompilationBean;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ShowMemberPopupWindow;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 合辑
 */
public class CompilationsActivity extends BaseShareActivity {

    /**
     * Compilation id from the launch extras, sent with every page request and with sharing.
     */
    private String id;
    /**
     * Data from the most recent successful response, reassigned by every page load, first or
     * later.
     */
    private CompilationBean.DataBean dataBean;
    private ComoilationAdapter comoilationAdapter;
    /**
     * Number of the page being requested, starting at 1; load-more raises it before fetching and
     * onLoadMoreFailed lowers it back.
     */
    private int page = 1;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.rl_compliation)
    RecyclerView rlCompliation;
    @BindView(R.id.gift_iv)
    ImageView ivSendfrient;
    @BindView(R.id.tv_hua_buy)
    TextView tvHuaBuy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_buy)
    CardView llBuy;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    /**
     * Value of the optional "code" launch extra, 0 when absent; 20300 makes leaving this screen
     * also open the main activity.
     */
    private int code;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_compilations);
        ButterKnife.bind(this);
        // Registration lets refreshDate receive "PayResult" events.
        EventBus.getDefault().register(this);
        // getExtras() must be non-null here, so the launching intent has to carry extras with an
        // "id" string.
        id = getIntent().getExtras().getString("id");
        tvTitle.setText("");
        // For this screen the sort label is hidden and the share icon is shown.
        paixu.setVisibility(View.GONE);
        share.setVisibility(View.VISIBLE);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                share(id, "6");
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlCompliation.setLayoutManager(linearLayoutManager);
        comoilationAdapter = new ComoilationAdapter(this, rlCompliation);
        rlCompliation.setAdapter(comoilationAdapter);

        // page is raised before the request, so the request asks for the following page; e.g.
        // after page 1 has loaded, page becomes 2 and getDate fetches page 2 in append mode.
        comoilationAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                getDate(id, page, false);
            }
        });

        comoilationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("position", "" + position);
                // Adapter positions count the image rows first, so with images present the
                // sub-entry index is position minus the image count: with 2 images, position 3
                // opens sub-entry 1. Without images, positions map straight onto sub-entries.
                if (!ListUtils.isEmpty(dataBean.getImage())) {
                    if (!ListUtils.isEmpty(dataBean.getSub())) {
                        GoUtils.gotoAlbumActivity(CompilationsActivity.this, dataBean.getSub().get(position - dataBean.getImage().size()).getId(), dataBean.getSub().get(position - dataBean.getImage().size()).getContent_id(), dataBean.getSub().get(position - dataBean.getImage().size()).getType());
                    }
                } else {
                    GoUtils.gotoAlbumActivity(CompilationsActivity.this, dataBean.getSub().get(position).getId(), dataBean.getSub().get(position).getContent_id(), dataBean.getSub().get(position).getType());
                }
            }
        });

        if (getIntent().hasExtra("code")) {
            code = getIntent().getIntExtra("code", 0);
        }
        // The first load passes isFir true, so the adapter's lists are replaced rather than
        // appended.
        getDate(id, page, true);

    }

    /**
     * Loads one page of the compilation. isFir true replaces the adapter's lists, false appends
     * the page. Failures leave the list as it is; a failed later page is asked for again by the
     * next load-more.
     */
    private void getDate(String id, int page, final boolean isFir) {
        HashMap params = new HashMap();
        params.put("id", id);
        params.put("page", "" + page);
        params.put("_a", "getSynthesisInfos");
        params.put("_c", "albumlesson");

        ResponseService myServers = Retrofithttp.getRetrofit(this).create(ResponseService.class);
        Call<JsonObject> call = myServers.publicPostCall(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null response, a missing body or empty body text counts as a failure; for
                // later pages this restores page.
                if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().toString())) {
                    cn.alrano.m.model.MyHttpInfo info = JSON.parseObject(response.body().toString(), cn.alrano.m.model.MyHttpInfo.class);
                    if (info.getStatus()) {
                        // The wrapper's data field is parsed a second time, into the compilation
                        // model.
                        dataBean = JSON.parseObject(info.getData(), CompilationBean.DataBean.class);
                        if (dataBean.isSend_share())
                            ivSendfrient.setVisibility(View.VISIBLE);
                        else
                            ivSendfrient.setVisibility(View.GONE);

                        tvTitle.setText(dataBean.getTitle());

                        // Bought compilations hide the buy bar here, but setLeftBtn runs next and
                        // shows the bar again whenever the left button list is non-empty, so that
                        // list decides the final visibility.
                        if (dataBean.isIs_buy()) {
                            llBuy.setVisibility(View.GONE);
                            if (dataBean.isSend_share())
                                ivSendfrient.setVisibility(View.VISIBLE);
                            else
                                ivSendfrient.setVisibility(View.GONE);
                        }
                        setLeftBtn();

                        // Each response says whether another page exists, so the adapter stops
                        // asking for more once a page reports none.
                        comoilationAdapter.setLoadMore(dataBean.isNext());
                        if (isFir) {
                            // A missing sub list becomes empty, so the size check and setSub never
                            // get null; an empty first page also sets adapter state 0.
                            if (dataBean.getSub() == null) {
                                dataBean.setSub(new ArrayList<CompilationBean.DataBean.SubBean>());
                            }
                            if (dataBean.getSub().size() <= 0) {
                                comoilationAdapter.setStat(0);
                            }
                            comoilationAdapter.setSub(dataBean.getSub());
                            comoilationAdapter.setImage(dataBean.getImage());
                            comoilationAdapter.setLoaded();
                            comoilationAdapter.notifyDataSetChanged();
                        } else {
                            // Later pages pass only their own sub-entries; images are set only
                            // from the first page.
                            comoilationAdapter.setMoreTypeListBeans(dataBean.getSub());
                            comoilationAdapter.setLoaded();
                            comoilationAdapter.notifyDataSetChanged();
                        }
                    } else if (!isFir) {
                        onLoadMoreFailed();
                    }
                } else if (!isFir) {
                    onLoadMoreFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (!isFir) {
                    onLoadMoreFailed();
                }
            }
        });
    }

    /**
     * Undoes the raise made by the load-more listener and clears the adapter's loading flag, so
     * the next load-more asks for the same page again; e.g. a failed page 3 sets page back to 2,
     * and the next load-more requests 3.
     */
    private void onLoadMoreFailed() {
        page--;
        comoilationAdapter.setLoaded();
    }


    @OnClick({R.id.back, R.id.gift_iv, R.id.ll_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // finish() runs first; with launch code 20300 the main activity is opened as well.
                if (code == 20300) {
                    GoUtils.GoMainActivity(activity, 0);
                }
                break;
            case R.id.gift_iv:
                // The gift and buy actions do nothing unless isLogin() reports a logged-in user.
                if (isLogin()) {
                    GoUtils.GoGivingFriendsActivity(activity, dataBean.getId() + "");
                }
                break;
            case R.id.ll_buy:
                // Any exception thrown in the buy flow is caught and shown as a failure toast.
                try {
                    if (isLogin()) {
                        // pay_type 1 opens the store web page given in the response, or shows a
                        // not-supported toast when that URL is empty; any other pay_type goes to
                        // goPayActivity.
                        if (dataBean.getPay_type() == 1) {  //有赞
                            if (!TextUtils.isEmpty(dataBean.getYouzan_url()))
                                GoUtils.gotoPubWebviewActivity(this, dataBean.getYouzan_url(), null);
                            else ToastUtils.show(activity, "暂不支持购买");

                        } else {
                            goPayActivity();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(activity, "操作失败...");
                }

                break;
        }
    }

    private void goPayActivity() {
        // Non-members first see a popup with the member price and the normal price; members go
        // straight to payment for the goods id gid.
        if (!dataBean.is_member()) {      //非会员
            ShowMemberPopupWindow.showMemberWindow(activity, getView(R.id.common_main_ll), dataBean.getMember_price(), dataBean.getPrice(), new ShowMemberPopupWindow.OnMemberPopClickListener() {

                @Override
                public void onClick(boolean isSelectMember) {
                    if (isSelectMember) {   //开通会员
                        // type=30 and goods_id are appended with "&", so member_url must already
                        // contain a query string; e.g. an id of 42 adds "&type=30&goods_id=42".
                        GoUtils.gotoOpenWebActivity(activity, dataBean.getMember_url() + "&type=" + 30 + "&goods_id=" + dataBean.getId(), 0);
                    } else {    //购买
                        GoUtils.gotoPay(activity, dataBean.getGid() + "", "", "", false);
                    }
                }
            });
        } else {
            GoUtils.gotoPay(activity, dataBean.getGid() + "", "", "", false);
        }
    }

    @Override
    public void finishShare() {
    }

    /**
     * With launch code 20300 the back key also opens the main activity; in every case the event
     * still goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (code == 20300) {
                finish();
                GoUtils.GoMainActivity(activity, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on events tagged "PayResult" and reloads from page 1 with this screen's own id, so
     * purchase state and the buy bar are refreshed; the event's string is not used.
     */
    @Subscriber(tag = "PayResult")
    public void refreshDate(String id) {
        page = 1;
        getDate(this.id, page, true);
    }

    /**
     * Its arguments are not used; it only redraws the buy bar from dataBean.
     */
    public void setLeftStr(TextView textview, int anInt) {
        setLeftBtn();
    }

    /**
     * Builds the buy bar from the left button list: the first entry fills tvBuy, an optional
     * second entry fills tvHuaBuy, and an empty list hides the bar. Colours come from the response
     * and must be strings Color.parseColor accepts, such as "#FF0000".
     */
    private void setLeftBtn() {
        if (!ListUtils.isEmpty(dataBean.getButton().getLeft())) {
            llBuy.setVisibility(View.VISIBLE);
            llBuy.setCardBackgroundColor(Color.parseColor(dataBean.getButton().getLeft_color()));
            SpecialBean.ButtonBean.ButtonList buttonList = dataBean.getButton().getLeft().get(0);

            String leftstr = buttonList.getDesc();
            if (!TextUtils.isEmpty(leftstr)) {
                tvBuy.setVisibility(View.VISIBLE);
                tvBuy.setText(leftstr);
                tvBuy.setTextColor(Color.parseColor(buttonList.getColor()));
                // Style "3" draws the text struck through; setFlags replaces all the paint's
                // flags, leaving only strike-through and anti-aliasing.
                if (buttonList.getStyle().equals("3")) tvBuy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else tvBuy.setVisibility(View.GONE);

            // Only the first two entries are used; any further entries are ignored.
            if (dataBean.getButton().getLeft().size() > 1) {
                SpecialBean.ButtonBean.ButtonList buttonList2 = dataBean.getButton().getLeft().get(1);
                String leftstr2 = buttonList2.getDesc();
                if (!TextUtils.isEmpty(leftstr2)) {
                    tvHuaBuy.setText(leftstr2);
                    tvHuaBuy.setTextColor(Color.parseColor(buttonList2.getColor()));
                    if (buttonList2.getStyle().equals("3"))
                        tvHuaBuy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else tvHuaBuy.setVisibility(View.GONE);
            }
        } else {
            llBuy.setVisibility(View.GONE);
        }
    }
}
