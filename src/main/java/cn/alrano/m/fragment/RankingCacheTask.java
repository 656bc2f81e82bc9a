package cn.alrano.m.fragment;

import android.os.AsyncTask;

import cn.alrano.m.database.MyDb;

/**
 * Stores the first page of the ranking list as the cache RankingFragment shows on its next start.
 */
class RankingCacheTask extends AsyncTask<Void, Void, Void> {
    private final RankingCallback callback;
    private final String json;

    RankingCacheTask(RankingCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            MyDb.insertOrUpdate("todayRankingCache", json, null);
        } catch (Exception e) {
            callback.fragment.logger("todayRankingCache " + e);
        }
        return null;
    }
}
