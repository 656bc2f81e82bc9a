/*
 * Shows a list built from a POST request, parsed into an EnvoyBean and handed to a
 * BoyaEnvoyAdapter, under a title bar that fades in as the list scrolls. onCreate binds the views,
 * reads the title from the launching intent's extras, registers for EventBus, starts the fetch and
 * sets the bar fully transparent. The scroll listener keeps a running offset and feeds it to
 * setSystemBarAlpha, which sets the title text, background, back icon and status-bar tint. A
 * wxWithdraw event refetches the data and replaces the adapter.
 */
package cn.alrano.m.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.BoyaEnvoyAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.EnvoyBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BoyaEnvoyActivity extends BaseActivity {

    @BindView(R.id.rc_boyaambassador)
    RecyclerView rcBoyaambassador;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    /**
     * Running sum of the vertical scroll deltas since the list was created.
     */
    private int oldHight;


    //标题栏开始渐变的距离
    int maxDistance = 255;
    private boolean isWhite;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_boyaambassador);
        ButterKnife.bind(this);
        // The launching intent must carry extras holding a name string.
        String name = (String) getIntent().getExtras().get("name");
        EventBus.getDefault().register(this);
        tintManager.setTintColor(getResources().getColor(R.color.black_1a));
        rcBoyaambassador.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText(name);
        getData();
        setSystemBarAlpha(0);
        rcBoyaambassador.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //累加列表在Y方向的滑动距离
                //滑动距离总和大于0过程中，透明度由0-255过渡
                oldHight = oldHight + dy;
                // With maxDistance at 255 the scaling cancels out, so headerHeight equals the
                // scroll offset: 100 px scrolled gives 100. Negative sums are clamped to 0.
                int headerHeight = (int) ((oldHight * 1.0f / maxDistance) * 255);
                if (headerHeight < 0) {
                    headerHeight = 0;
                }
                setSystemBarAlpha(headerHeight);
            }
        });
    }

    private void getData() {
        this.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_a", "index");
        map.put("_c", "cashback");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                BoyaEnvoyActivity.this.dismissLoading();
                if (respInfo.getStatus()) {
                    EnvoyBean envoyBean = JSON.parseObject(respInfo.getData(), EnvoyBean.class);
                    BoyaEnvoyAdapter boyaAmbassadorAdapter = new BoyaEnvoyAdapter(BoyaEnvoyActivity.this, envoyBean);
                    rcBoyaambassador.setAdapter(boyaAmbassadorAdapter);
                } else {
                    ToastUtils.show(BoyaEnvoyActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                BoyaEnvoyActivity.this.dismissLoading();
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();

    }

    @Subscriber(tag = "wxWithdraw")
    private void refirs(String string) {
        getData();
    }

    private void setSystemBarAlpha(int headerHeight) {
        // At or past the 54-dip threshold the bar is opaque with dark text. Below it, alpha grows
        // linearly in integer steps: with a 162 px threshold, headerHeight 81 gives 81*100/162 =
        // 50, then 50*255/100 = 127.
        if (headerHeight >= DensityUtil.dip2px(BoyaEnvoyActivity.this, 54)) {
            isWhite = true;
            back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
            flTitle.setBackgroundColor(Color.argb(255, 246, 246, 246));
        } else {
            isWhite = false;
            int aplhas = (headerHeight * 100 / DensityUtil.dip2px(BoyaEnvoyActivity.this, 54)) * 255 / 100;
            // Alpha 0 uses the white color resource instead of a fully transparent white.
            if (aplhas == 0) {
                tvTitle.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvTitle.setTextColor(Color.argb(aplhas, 255, 255, 255));
            }
            flTitle.setBackgroundColor(Color.argb(aplhas, 246, 246, 246));
        }
        // 状态栏
        if (!isWhite) {
            back.setImageDrawable(getResources().getDrawable(R.drawable.backwhiteh));
            tintManager.setTintColor(getResources().getColor(R.color.transparent));
        } else {
            back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
            tintManager.setTintColor(getResources().getColor(R.color.color_473732));
        }
    }
}
