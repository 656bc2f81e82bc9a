package cn.alrano.m.activity;

import android.os.AsyncTask;

import cn.alrano.m.database.MyDb;

/**
 * Stores the first page of the list as the cache PayAlbumActivity shows on its next start.
 */
class PayAlbumListCacheTask extends AsyncTask<Void, Void, Void> {
    private final PayAlbumListCallback callback;
    private final String json;

    PayAlbumListCacheTask(PayAlbumListCallback callback, String json) {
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
