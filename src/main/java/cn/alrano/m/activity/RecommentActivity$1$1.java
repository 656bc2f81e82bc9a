package cn.alrano.m.activity;

import android.os.AsyncTask;

import cn.alrano.m.database.MyDb;

/**
 * Stores the first page of the list as the cache RecommentActivity shows on its next start.
 */
class RecommentActivity$1$1 extends AsyncTask<Void, Void, Void> {
    private final RecommentActivity$1 callback;
    private final String json;

    RecommentActivity$1$1(RecommentActivity$1 callback, String json) {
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
