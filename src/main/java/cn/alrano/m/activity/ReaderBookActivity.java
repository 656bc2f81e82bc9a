/*
 * Shows an album for the read_book_id extra. getReaderDate fetches it, fills the list adapter and
 * lays out the purchase bar, while a scroll listener fades the title bar from transparent to
 * white. The purchase bar is hidden once the album is bought. Otherwise it shows a horizontal
 * layout, or a vertical one with a group button when a group offer exists. Buy and group taps open
 * payment for the same goods id, and a PayResult event on EventBus triggers a fresh fetch so the
 * bar reflects a completed purchase.
 */
package cn.alrano.m.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ReaderBookAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.ReaderBookBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReaderBookActivity extends BaseShareActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rc_book)
    RecyclerView rcBook;
    @BindView(R.id.tv_jionReader)
    TextView tvJionReader;
    @BindView(R.id.gotoGroup)
    TextView gotoGroup;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.lineation)
    TextView lineation;
    @BindView(R.id.ll_buy_hor)
    LinearLayout llBuyHor;
    @BindView(R.id.tv_jionReader1)
    TextView tvJionReader1;
    @BindView(R.id.lineation1)
    TextView lineation1;
    @BindView(R.id.ll_buy_ver)
    LinearLayout llBuyVer;
    @BindView(R.id.fl_buy)
    FrameLayout flBuy;

    /**
     * Total vertical scroll in pixels, summed from every onScrolled dy and never reset, including
     * on refetch.
     */
    int mDistance = 0;
    int maxDistance = 255;
    /**
     * True once the title bar has reached full opacity; the scroll listener reads it to choose
     * dark or light icons and the status bar tint.
     */
    private boolean isWhite;
    private ReaderBookAdapter readerBookAdapter;
    private String read_book_id;
    /**
     * Last parsed response; the buy and group click handlers read goods_id from it.
     */
    private ReaderBookBean readerBookBean;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_readerbook);
        ButterKnife.bind(this);
        // This registration is what lets refreshDate receive PayResult events.
        EventBus.getDefault().register(this);
        // Strike-through for the crossed-out original price shown beside the current price in each
        // layout.
        lineation.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        lineation1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The status bar starts transparent so the header content shows beneath it until scrolling
        // begins.
        tintManager.setStatusBarTintResource(R.color.transparent);

        rcBook.setLayoutManager(new LinearLayoutManager(this));
        readerBookAdapter = new ReaderBookAdapter(this, new ArrayList<>());
        rcBook.setAdapter(readerBookAdapter);
        // Required extra; the same id is used for the first fetch, every refetch and sharing.
        read_book_id = (String) getIntent().getExtras().get("read_book_id");
        getReaderDate(read_book_id);
    }

    private void getReaderDate(String read_book_id) {
        showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("_c", "readbook");
        paramsMap.put("_a", "readBookAlbum");
        paramsMap.put("read_book_id", read_book_id);
        sendRetrofitPost(paramsMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    readerBookBean = JSON.parseObject(respInfo.getData(), ReaderBookBean.class);

                    if (readerBookBean.isIs_buy()) {
                        llBuy.setVisibility(View.GONE);
                    } else {
                        llBuy.setVisibility(View.VISIBLE);
                    }
                    // Color.parseColor throws IllegalArgumentException when button_color is not a
                    // recognised colour string such as "#RRGGBB".
                    flBuy.setBackgroundColor(Color.parseColor(readerBookBean.getButton_color()));
                    readerBookAdapter.setModule_data(readerBookBean.getModule_data());
                    // A group offer counts only when group_info is present with a positive id.
                    // Each branch fills its own price and struck-price views and hides the other
                    // layout, and the struck price is hidden when inline_price is empty.
                    if (readerBookBean.getGroup_info() != null && readerBookBean.getGroup_info().getGroup_info_id() > 0) {
                        gotoGroup.setVisibility(View.VISIBLE);
                        gotoGroup.setText(readerBookBean.getGroup_info().getPrice());

                        llBuyHor.setVisibility(View.GONE);
                        llBuyVer.setVisibility(View.VISIBLE);

                        tvJionReader1.setText(readerBookBean.getPrice());
                        if (!TextUtils.isEmpty(readerBookBean.getInline_price())) {
                            lineation1.setVisibility(View.VISIBLE);
                            lineation1.setText(readerBookBean.getInline_price());
                        } else {
                            lineation1.setVisibility(View.GONE);
                        }
                    } else {
                        gotoGroup.setVisibility(View.GONE);

                        llBuyHor.setVisibility(View.VISIBLE);
                        llBuyVer.setVisibility(View.GONE);

                        tvJionReader.setText(readerBookBean.getPrice());
                        if (!TextUtils.isEmpty(readerBookBean.getInline_price())) {
                            lineation.setVisibility(View.VISIBLE);
                            lineation.setText(readerBookBean.getInline_price());
                        } else {
                            lineation.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.show(ReaderBookActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
            }
        });
        // getReaderDate runs again on each PayResult event, so old listeners are cleared first;
        // otherwise each refetch would add another listener and each dy would be summed several
        // times per scroll.
        rcBook.clearOnScrollListeners();
        rcBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mDistance += dy;
                // With maxDistance at 255, alpha equals mDistance up to float rounding, e.g. 300
                // px scrolled gives 300; setSystemBarAlpha then maps that value onto 0–255.
                int alpha = (int) ((mDistance * 1.0f / maxDistance) * 255);
                // Icons and status tint follow isWhite as left by the previous event's
                // setSystemBarAlpha call; the call below can then change it.
                if (!isWhite) {
                    back.setImageDrawable(getResources().getDrawable(R.drawable.backwhiteh));
                    share.setImageDrawable(getResources().getDrawable(R.drawable.sharewhite));
                    tintManager.setStatusBarTintResource(R.color.transparent);
                } else {
                    back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
                    share.setImageDrawable(getResources().getDrawable(R.drawable.black_share));
                    tintManager.setStatusBarTintResource(R.color.color_473732);
                }
                setSystemBarAlpha(alpha);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Buy and group taps act only when isLogin returns true. Both open payment for the same goods
     * id and differ only in the third argument, which is empty for fl_buy and "1" for gotoGroup.
     */
    @OnClick({R.id.back, R.id.share, R.id.gotoGroup, R.id.fl_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                share(read_book_id,"500");
                break;
            case R.id.fl_buy:
                //购买
                if(isLogin()){
                    GoUtils.gotoPay(this,readerBookBean.getGoods_id(),"","",false);
                }
                break;
            case R.id.gotoGroup:
                if(isLogin()) {
                    GoUtils.gotoPay(this, readerBookBean.getGoods_id(), "1", "", false);
                }
                break;
        }
    }

    // Fades the title bar in as the list scrolls; fully opaque from 460 on
    private void setSystemBarAlpha(int alpha) {
        if (alpha >= 460) {
            // Marks the opaque state and switches to the dark icons that suit the white bar.
            isWhite = true;
            back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
            share.setImageDrawable(getResources().getDrawable(R.drawable.black_share));
            titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else {
            isWhite = false;
            // Integer maths rescales 0–459 to 0–255 through a whole percentage, e.g. 230 gives
            // 230*100/460 = 50, then 255*50/100 = 127, so opacity moves in steps of about 2.5.
            alpha = alpha * 100 / 460;
            alpha = 255 * alpha / 100;
            titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
    }

    @Override
    public void finishShare() {

    }

    /**
     * The event payload is ignored; the album is refetched so that is_buy and the purchase bar are
     * updated.
     */
    @Subscriber(tag = "PayResult")
    public void refreshDate(String date) {
        getReaderDate(read_book_id);
    }
}
