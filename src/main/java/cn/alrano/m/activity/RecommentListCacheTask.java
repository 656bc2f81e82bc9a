package cn.alrano.m.activity;

import android.os.AsyncTask;

import cn.alrano.m.database.MyDb;

/**
 * Stores the first page of the list as the cache RecommentActivity shows on its next start.
 */
class RecommentListCacheTask extends AsyncTask<Void, Void, Void> {
    private final RecommentListCallback callback;
    private final String json;

    RecommentListCacheTask(RecommentListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            MyDb.insertOrUpdate("todayRecommentCache", json, null);
        } catch (Exception e) {
            callback.owner.logger("todayRecommentCache " + e);
        }
        return null;
    }
}
