// Stand-in for StarrySky's StarrySkyInstall (third-party audio player library): configures the player and reports it ready.
package com.lzx.starrysky;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.notification.NotificationConfig;

public class StarrySkyInstall {
    private final Application application;
    private boolean connService;
    private ServiceConnection connection;
    private boolean notificationSwitch;
    private NotificationConfig notificationConfig;

    private StarrySkyInstall(Application application) {
        this.application = application;
    }

    public static StarrySkyInstall init(Application application) {
        return new StarrySkyInstall(application);
    }

    // Logging, service start mode, notification style and caching have no effect here: the player
    // runs in-process and posts one plain notification.
    public StarrySkyInstall setDebug(boolean debug) { return this; }
    public StarrySkyInstall isStartService(boolean startService) { return this; }
    public StarrySkyInstall setNotificationType(int type) { return this; }
    public StarrySkyInstall setOpenCache(boolean openCache) { return this; }

    public StarrySkyInstall connService(boolean connService) { this.connService = connService; return this; }
    public StarrySkyInstall connServiceListener(ServiceConnection connection) { this.connection = connection; return this; }
    public StarrySkyInstall setNotificationSwitch(boolean on) { this.notificationSwitch = on; return this; }
    public StarrySkyInstall setNotificationConfig(NotificationConfig config) { this.notificationConfig = config; return this; }

    /** Sets the player up; the connection listener hears, on the main looper, that the player is ready. */
    public void apply() {
        StarrySky.setUp(application, notificationConfig, notificationSwitch);
        if (connService && connection != null) {
            final ServiceConnection conn = connection;
            new Handler(Looper.getMainLooper()).post(() ->
                    conn.onServiceConnected(new ComponentName(application, StarrySky.class), new Binder()));
        }
    }
}
