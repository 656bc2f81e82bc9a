package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.bar.ChildFragment;

/**
 * 童诗: the lessons of every category, listed by ChildFragment (no tag filter).
 */
public class TongShiActivity extends BaseShareActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_legacy_pages);
        setTitle("童诗");
        initGoBack(null, null);
        ChildFragment fragment = new ChildFragment();
        fragment.setArguments(new Bundle());
        LegacyPages.show(this, new String[]{"童诗"}, fragment);
    }
}
