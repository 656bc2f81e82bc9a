package cn.alrano.m.activity;

import android.os.AsyncTask;

import cn.alrano.m.database.MyDb;

/**
 * Stores the first page of the list as the cache PayAlbumActivity shows on its next start.
 */
class PayAlbumActivity$1$1 extends AsyncTask<Void, Void, Void> {
    private final PayAlbumActivity$1 callback;
    private final String json;

    PayAlbumActivity$1$1(PayAlbumActivity$1 callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            MyDb.insertOrUpdate("todayPayCache", json, null);
        } catch (Exception e) {
            callback.owner.logger("todayPayCache " + e);
        }
        return null;
    }
}
