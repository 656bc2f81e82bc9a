/*
 * Shows a list screen with a visible back button, a hidden search icon and the fill area shown. It
 * reads the "id" string extra from the launching intent, and the back button finishes the
 * activity.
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
import cn.alrano.m.adapter.ShaoNianShuoAdapter;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShaonianshuoListActivity extends BaseActivity {
    private ShaoNianShuoAdapter tongYongAdapter;
    private LinearLayoutManager linearLayoutManager;
    private int page = 0;
    private List<FirstPagerModuleBean.Location4Bean> typeListBeans = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.rc_result)
    WSRecyclerView rcResult;
    @BindView(R.id.common_titlebar_main)
    LinearLayout commonTitlebarMain;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    @BindView(R.id.ll_fill)
    LinearLayout llFill;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    private String id;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_coustomlist);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout just set; binding earlier leaves the fields null.
        ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        sreach.setVisibility(View.GONE);
        llFill.setVisibility(View.VISIBLE);

        // The launching intent must carry an extras bundle; without one getExtras() returns null
        // and this call throws.
        id = getIntent().getExtras().getString("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the list view after the base teardown.
        rcResult = null;
    }

    private void refresh() {
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
