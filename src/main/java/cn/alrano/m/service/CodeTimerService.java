/*
 * Counts down MyApplication.playtime milliseconds in a started service, broadcasting the remaining
 * time once per second and an "endRunning" broadcast at the end, then stopping itself. onCreate
 * puts the service in the foreground on Android O and later. Each onStartCommand calls
 * handleTimer, which replaces any running timer with a fresh one. onDestroy cancels whatever timer
 * is left. The only state shared across these callbacks is mCodeTimer.
 */
package cn.alrano.m.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import cn.alrano.m.MyApplication;

/**
 * 计时器   计数
 */
@Deprecated
public class CodeTimerService extends Service {

    /**
     * The one live countdown; it is null before the first start and after cancellation, and it is
     * replaced on each new start command.
     */
    private CountDownTimer mCodeTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        //前台通知 保持服务存活
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", "Player channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            // On O and later a started service must call startForeground soon after starting, so
            // it posts an empty notification on channel "my_channel_01" with id 1.
            startForeground(1, new NotificationCompat.Builder(this, "my_channel_01").setContentTitle("").setContentText("").build());
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start command restarts the countdown from the full playtime instead of adding
        // a second timer.
        handleTimer();
        return super.onStartCommand(intent, flags, startId);
    }

    public void handleTimer() {
        // Cancels the previous timer first; otherwise both timers would keep sending "inRunning"
        // ticks and each would send its own "endRunning".
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
            mCodeTimer = null;
        }
        // The interval is 1000 ms, so with playtime 60000 the ticks carry roughly 60000, 59000, …
        // until onFinish fires at zero.
        mCodeTimer = new CountDownTimer(MyApplication.playtime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Concatenating with "" sends the remaining milliseconds as a String extra under
                // "time", so receivers must parse it back to a number.
                broadcastUpdate("inRunning", "" + millisUntilFinished);
            }

            @Override
            public void onFinish() {//计时完毕时触发
                broadcastUpdate("endRunning");
                // stopSelf ends the service, which leads to onDestroy and the foreground
                // notification going away.
                stopSelf();
            }
        };
        mCodeTimer.start();
    }

    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, String time) {
        final Intent intent = new Intent(action);
        intent.putExtra("time", time);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops pending ticks from broadcasting after the service is gone.
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
            mCodeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
