/*
 * Shows the user's purchases by placing a PurchaseFragment in a shared container layout under the
 * title "已购". The header's back icon closes the screen, and the search icon, which starts hidden
 * in that layout, is made visible and opens XhhBuySearchActivity. ButterKnife fills the header
 * fields after setContentView, and only then do initViews and setupSearch use them.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.fragment.main.PurchaseFragment;
import cn.alrano.m.v41.XhhBuySearchActivity;

/**
 * 已买
 */
public class  PurchaseActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search)
    ImageView searchIv;

    PurchaseFragment masseurSearchFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_container);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        initViews();
        setupSearch();
    }

    private void setupSearch() {
        searchIv.setVisibility(View.VISIBLE);
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入 检索
                Log.d("purchase", "");
                Intent intent = new Intent(PurchaseActivity.this, XhhBuySearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        masseurSearchFragment = new PurchaseFragment();
        tvTitle.setText("已购");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        // The tag lets the fragment manager find this fragment again by name.
        transaction.add(R.id.ommon_container_main_ll, masseurSearchFragment, "masseurSearchFragment");
        transaction.show(masseurSearchFragment);
        // Allows the commit even after the activity's state has been saved, at the cost of the
        // change possibly being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

}
