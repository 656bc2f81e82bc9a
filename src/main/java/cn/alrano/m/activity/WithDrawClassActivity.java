/*
 * Lists the courses an ambassador promotes. onCreate binds views with ButterKnife, sets the title
 * and a vertical layout manager, then posts cashback/index while a loading indicator shows. A
 * successful reply is read as EnvoyBean, and its goods list goes to BoyaDataAdapter. A failed
 * status shows the server's message.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.BoyaDataAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.EnvoyBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

/**
 * 大使推广的全部课程
 */
public class WithDrawClassActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_class)
    RecyclerView rcClass;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_withdraw_class);
        // Must come after setContentView, because binding looks up the annotated ids in the
        // inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText("推广课程");
        // A RecyclerView draws nothing without a layout manager, so it is set here before the
        // adapter arrives.
        rcClass.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    private void getData() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "cashback");
        map.put("_a", "index");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Both callbacks dismiss the indicator first, so it goes away whatever the
                // outcome.
                dismissLoading();
                if (respInfo.getStatus()) {
                    EnvoyBean envoyBean = JSON.parseObject(respInfo.getData(), EnvoyBean.class);
                    rcClass.setAdapter(new BoyaDataAdapter(WithDrawClassActivity.this, envoyBean.getGoods_list(), true, rcClass));
                } else {
                    ToastUtils.show(WithDrawClassActivity.this, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failed request only hides the indicator. No message is shown and the list
                // stays empty.
                dismissLoading();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
