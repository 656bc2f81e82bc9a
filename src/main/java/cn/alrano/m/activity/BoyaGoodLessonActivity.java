/*
 * Shows a NewClassifyFragment in the common container layout. It passes the launching intent's
 * v3Type, title and isBanner extras on as fragment arguments, then sets a fixed title and a back
 * control.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.fragment.NewClassifyFragment;

public class BoyaGoodLessonActivity extends BaseActivity {

    @BindView(R.id.ommon_container_main_ll)
    LinearLayout ommonContainerMainLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_container);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        String v3Type = getIntent().getStringExtra("v3Type");
        String title = getIntent().getStringExtra("title");
        boolean isBanner = getIntent().getBooleanExtra("isBanner", false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NewClassifyFragment newClassifyFragment = new NewClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("v3Type", v3Type);
        bundle.putString("title", title);
        bundle.putBoolean("isBanner", isBanner);
        newClassifyFragment.setArguments(bundle);
        transaction.add(R.id.ommon_container_main_ll, newClassifyFragment, "newClassifyFragment");
        transaction.show(newClassifyFragment);
        // The add is staged before this check but only counts once committed. The tag is therefore
        // found only when a fragment from an earlier commit already exists, such as one restored
        // after recreation, and in that case the transaction is dropped. commitAllowingStateLoss
        // does not throw if state was already saved.
        if (fragmentManager.findFragmentByTag("newClassifyFragment") == null) {
            transaction.commitAllowingStateLoss();
        }

        initGoBack("", null);
        setTitle("好课");
    }
}
