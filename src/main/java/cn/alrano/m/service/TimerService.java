/*
 * Runs a foreground service for a countdown timer that clients reach by binding. On Android O and
 * later, onCreate creates a low-importance channel and posts a notification whose "关闭通知" action
 * sends a close broadcast scoped to this package. onBind hands each client a TBinder, which
 * clients use through BinderInterface. onDestroy only logs.
 */
package cn.alrano.m.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.elvishew.xlog.XLog;

/**
 * 计时器   计数
 */
public class TimerService extends Service {

    private CountDownTimer mCodeTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        //前台通知 保持服务存活
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Shares channel id "my_channel_01" with the other services; Android keeps a channel's
            // importance once it exists, so whichever service creates the channel first fixes its
            // importance.
            NotificationChannel channel = new NotificationChannel("my_channel_01", "Player channel", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Intent intent = new Intent("cn.alrano.m.CLOSE_NOTIFICATION");
            intent.setPackage(getPackageName());
            // Request code 1 with FLAG_IMMUTABLE makes a fixed broadcast PendingIntent that the
            // notification action fires.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 1, intent, PendingIntent.
                    FLAG_IMMUTABLE);

            Notification notification =
                    new NotificationCompat.Builder(this, "my_channel_01")
                            .setContentTitle("")
                            .setContentText("")
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .addAction(0, "关闭通知", pendingIntent).build();
            // Id 1 is the same foreground id the other timer service uses, so both would post to
            // one notification slot.
            startForeground(1, notification);
        }

    }

    private class TBinder extends Binder implements BinderInterface {

        @Override
        public void countDownStart(long second) {
        }

        @Override
        public void cancelCountDown() {
        }
    }

    /**
     * Contract a bound client sees after casting the IBinder from onBind; countDownStart takes a
     * length in seconds.
     */
    public interface BinderInterface {
        void countDownStart(long second);

        void cancelCountDown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new TBinder, so clients do not share a binder instance.
        return new TBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.d("TimerService is destroyed......");
    }


    private void broadcastUpdate(String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    /**
     * The time travels as a String extra under "time" on an intent named by the action.
     */
    private void broadcastUpdate(String action, String time) {
        final Intent intent = new Intent(action);
        intent.putExtra("time", time);
        sendBroadcast(intent);
    }
}
