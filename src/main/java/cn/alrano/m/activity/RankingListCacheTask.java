package cn.alrano.m.activity;

import android.os.AsyncTask;

import cn.alrano.m.database.MyDb;

/**
 * Stores the first page of the list as the cache RankingActivity shows on its next start.
 */
class RankingListCacheTask extends AsyncTask<Void, Void, Void> {
    private final RankingListCallback callback;
    private final String json;

    RankingListCacheTask(RankingListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            MyDb.insertOrUpdate("todayRankingCache", json, null);
        } catch (Exception e) {
            callback.owner.logger("todayRankingCache " + e);
        }
        return null;
    }
}
