/*
 * Shows a paged list of reward entries from the cashback/myReward endpoint. getData fetches one
 * page, and each non-empty page is appended to the adapter through setMoreTypeListBeans. An empty
 * page ends paging by clearing isLoding, and loadMore only advances page while that flag is true.
 * The empty panel is decided on the first page only.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.MyRewardAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.RewardBean;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

public class MyRewardActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.rc_reward)
    RecyclerView rcReward;

    private MyRewardAdapter myRewardAdapter;
    /**
     * One-based page counter, raised by loadMore; this class never lowers or resets it.
     */
    private int page = 1;


    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    /**
     * True until a page comes back empty; after that, load-more triggers are ignored.
     */
    private boolean isLoding = true;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_myreward);
        ButterKnife.bind(this);

        paixu.setVisibility(View.GONE);

        tvTitle.setText("我的奖励");
        txtEmpty.setText("无内容");

        rcReward.setLayoutManager(new LinearLayoutManager(this));
        myRewardAdapter = new MyRewardAdapter(this, rcReward);
        rcReward.setAdapter(myRewardAdapter);
        // The first page is loaded with the loading dialog.
        getData(page, true);
        myRewardAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Once an empty page has been seen, no further requests are made. For example, if
                // page 4 is empty, page stays 4 and page 5 is never asked for.
                if (isLoding) {
                    page++;
                    getData(page, false);
                }

            }
        });
    }

    /**
     * isFirst controls the loading dialog and whether an empty result shows the empty panel.
     */
    private void getData(int page, final boolean isFirst) {

        if (isFirst) {
            showLoading();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "cashback");
        map.put("_a", "myReward");
        map.put("page", page + "");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    List<RewardBean> rewardBeans = JSON.parseArray(respInfo.getData(), RewardBean.class);
                    // On the first page the empty panel follows the result size; later pages
                    // always hide it.
                    if (isFirst) {
                        if (rewardBeans.size() <= 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }

                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }


                    // An empty page turns load-more off in the adapter and clears the isLoding
                    // gate.
                    if (rewardBeans.size() == 0) {
                        myRewardAdapter.setLoadMore(false);
                        myRewardAdapter.setLoaded();
                        isLoding = false;
                    } else {
                        isLoding = true;
                        // The first page also goes through setMoreTypeListBeans, so every page is
                        // handled as an append.
                        myRewardAdapter.setMoreTypeListBeans(rewardBeans);
                        myRewardAdapter.setLoadMore(true);
                        myRewardAdapter.setLoaded();
                    }

                    myRewardAdapter.notifyDataSetChanged();
                } else {
                    // A false status stops load-more; on the first page it also shows the empty
                    // panel.
                    if (isFirst) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    myRewardAdapter.setLoadMore(false);
                    myRewardAdapter.setLoaded();
                    myRewardAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
                // On failure load-more is switched off, while page and isLoding keep their values.
                dismissLoading();
                myRewardAdapter.setLoadMore(false);
                myRewardAdapter.setLoaded();
                myRewardAdapter.notifyDataSetChanged();
            }
        });


    }


    @OnClick(R.id.back)
    public void onViewClicked() {

        finish();
    }


}
