package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.bar.NewRankingFragment;

/**
 * 新排行榜 (extra "title"): the free list (type 1) and the paid list (type 2), ranked.
 */
public class NewRankingActivity extends BaseShareActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_legacy_pages);
        setTitle(getIntent().getStringExtra("title"));
        initGoBack(null, null);
        LegacyPages.show(this, new String[]{"免费榜", "付费榜"}, page("1"), page("2"));
    }

    private NewRankingFragment page(String type) {
        NewRankingFragment fragment = new NewRankingFragment();
        Bundle args = new Bundle();
        args.putString(NewRankingFragment.TYPE, type);
        // "1": the adapter badges the first ten rows with their rank.
        args.putString(NewRankingFragment.FROM, "1");
        fragment.setArguments(args);
        return fragment;
    }
}
