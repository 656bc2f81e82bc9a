// Stand-in for StarrySky's NotificationConfig (third-party audio player library): the player notification's intents.
package com.lzx.starrysky.notification;

import android.app.PendingIntent;

/**
 * Builder fills one shared config object field by field and build returns that same object, so
 * later setter calls still change it.
 */
public class NotificationConfig {
    /** setPendingIntentMode(MODE_BROADCAST): a tap on the notification is sent as a broadcast. */
    public static final int MODE_BROADCAST = 1;
    public static final String ACTION_CLICK = "com.lzx.starrysky.EXTRY_NOTIFICATION_TO_MAINACTIVITY";

    public String targetClass;
    public int pendingIntentMode;
    public PendingIntent nextIntent, preIntent, playOrPauseIntent, closeIntent, favoriteIntent;

    public static class Builder {
        private final NotificationConfig config = new NotificationConfig();

        public Builder setTargetClass(String targetClass) { config.targetClass = targetClass; return this; }
        public Builder setNextIntent(PendingIntent intent) { config.nextIntent = intent; return this; }
        public Builder setPreIntent(PendingIntent intent) { config.preIntent = intent; return this; }
        public Builder setPlayOrPauseIntent(PendingIntent intent) { config.playOrPauseIntent = intent; return this; }
        public Builder setCloseIntent(PendingIntent intent) { config.closeIntent = intent; return this; }
        public Builder setFavoriteIntent(PendingIntent intent) { config.favoriteIntent = intent; return this; }
        public Builder setPendingIntentMode(int mode) { config.pendingIntentMode = mode; return this; }

        public NotificationConfig build() { return config; }
    }
}
