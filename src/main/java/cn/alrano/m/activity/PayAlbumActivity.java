package cn.alrano.m.activity;

import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;

/**
 * 精品专辑 (today/JpAlbum): the activity twin of PayFragment; PayAlbumListCallback handles the replies.
 */
public class PayAlbumActivity extends TodayListActivity {

    public PayAlbumActivity() {
        super("精品", "todayPayCache", "JpAlbum", "http://api.service.example/?", "payFragment");
    }

    @Override
    protected MyHttpRequestCallBack<MyHttpInfo> callback(boolean isPullUp) {
        return new PayAlbumListCallback(this, isPullUp);
    }
}
