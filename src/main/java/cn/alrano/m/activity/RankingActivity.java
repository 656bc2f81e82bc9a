/*
 * Shows the ranking list by passing the base list screen its title, cache key, endpoint action,
 * host and a last string argument. It supplies RankingListCallback to handle each reply.
 */
package cn.alrano.m.activity;

import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;

/**
 * 排行榜 (today/ProgramIndividuation): the activity twin of RankingFragment; RankingListCallback handles the
 * replies.
 */
public class RankingActivity extends TodayListActivity {

    public RankingActivity() {
        super("排行榜", "todayRankingCache", "ProgramIndividuation", "https://api.storyapp.example/?", "constants");
    }

    @Override
    protected MyHttpRequestCallBack<MyHttpInfo> callback(boolean isPullUp) {
        return new RankingListCallback(this, isPullUp);
    }
}
