/*
 * Shows two LegacyPages tabs, 新专辑 and 新节目, backed by NewLineOneFragment and NewLineTwoFragment,
 * with the screen title taken from the "title" extra.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.bar.NewLineOneFragment;
import cn.alrano.m.bar.NewLineTwoFragment;

/**
 * 新上线 (extra "title"): the newest albums (NewLineOneFragment) and the newest programs by day
 * (NewLineTwoFragment).
 */
public class NewLineActivity extends BaseShareActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_legacy_pages);
        setTitle(getIntent().getStringExtra("title"));
        initGoBack(null, null);
        NewLineOneFragment albums = new NewLineOneFragment();
        // Each fragment gets an empty Bundle, so its getArguments returns a bundle rather than
        // null.
        albums.setArguments(new Bundle());
        NewLineTwoFragment programs = new NewLineTwoFragment();
        programs.setArguments(new Bundle());
        LegacyPages.show(this, new String[]{"新专辑", "新节目"}, albums, programs);
    }
}
