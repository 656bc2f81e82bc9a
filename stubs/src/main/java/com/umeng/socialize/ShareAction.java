// Stand-in for the Umeng share SDK (share and social sign-in services that can't be reached here): a share; open() shows the platform panel, every share answers an error.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    public static final String DESC_UNAVAILABLE = "share service unavailable";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text, title, targetUrl;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction setDisplayList(SHARE_MEDIA... list) { this.displayList = list; return this; }
    /**
     * Text, title, target URL and media are only stored here and no share ever reads them, while
     * Umeng's SDK sends them to the chosen platform.
     */
    public ShareAction withText(String text) { this.text = text; return this; }
    public ShareAction withTitle(String title) { this.title = title; return this; }
    public ShareAction withTargetUrl(String targetUrl) { this.targetUrl = targetUrl; return this; }
    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }
    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }

    /** Shows the panel of the display list's platforms; picking one shares to it. */
    public void open() {
        // The panel is a plain dialog of text rows plus a cancel row, not Umeng's share board of
        // platform icons.
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("分享到");
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final SHARE_MEDIA media : displayList) {
            TextView item = new TextView(activity);
            item.setText(label(media));
            item.setGravity(Gravity.CENTER);
            item.setPadding(48, 36, 48, 36);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                setPlatform(media).share();
            });
            list.addView(item);
        }
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(48, 36, 48, 36);
        cancel.setOnClickListener(v -> dialog.dismiss());
        list.addView(cancel);
        dialog.setContentView(list);
        dialog.show();
    }

    /** The share service can't be reached: the callback hears onStart, then onError. */
    public void share() {
        final UMShareListener listener = callback;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, new Throwable(DESC_UNAVAILABLE));
        });
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN: return "微信";
            case WEIXIN_CIRCLE: return "微信朋友圈";
            case SINA: return "新浪微博";
            case QQ: return "QQ";
            default: return "QQ空间";
        }
    }
}
