/*
 * Shows the user's collections as two LegacyPages tabs, 节目 and 播单, each a CollectChildFragment
 * whose ISAUDIO argument picks the kind: true for the first page, false for the second. The back
 * button goes through NewCollectBackClickListener, which finishes the page.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.fragment.CollectChildFragment;

/**
 * 我的收藏: the collected programs (user/collection) and the collected song lists
 * (bodan/bodanCollectList), one CollectChildFragment each.
 */
public class NewCollectActivity extends BaseShareActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_legacy_pages);
        setTitle("我的收藏");
        initGoBack(null, new NewCollectBackClickListener(this));
        LegacyPages.show(this, new String[]{"节目", "播单"}, page(true), page(false));
    }

    private CollectChildFragment page(boolean isAudio) {
        CollectChildFragment fragment = new CollectChildFragment();
        Bundle args = new Bundle();
        args.putBoolean(CollectChildFragment.ISAUDIO, isAudio);
        fragment.setArguments(args);
        return fragment;
    }
}
