/*
 * Keeps listening-mode playback alive in a foreground service and saves listening history.
 * onCreate registers the service with the EventBus and, on O and later, posts a foreground
 * notification whose action broadcasts a close intent scoped to this package. onStartCommand adds
 * a StarrySky listener under the key "PlayerService" that only logs stage changes. Events tagged
 * "savelisten" carrying a StoryInfo start a DownTask, which stores progress percent, position and
 * duration through SongHistoryManager. onDestroy removes the notification, the EventBus
 * registration and the player listener.
 */
package cn.alrano.m.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;

import com.elvishew.xlog.XLog;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Starry sky   开启服务 后保持播放 听书模式
 */

public class PlayerService2 extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registration makes setSave receive "savelisten" events; it is paired with the unregister
        // in onDestroy so a destroyed service does not keep receiving them.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", "Player channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Intent intent = new Intent("cn.alrano.m.CLOSE_NOTIFICATION");
            // setPackage limits the close broadcast to receivers inside this app.
            intent.setPackage(getPackageName());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 1, intent, PendingIntent.
                    FLAG_IMMUTABLE);
            Notification notification =
                    new NotificationCompat.Builder(this, "my_channel_01")
                            .setContentTitle("")
                            .setContentText("")
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .addAction(0, "关闭通知", pendingIntent).build();
            // Foreground id 10000 keeps this notification apart from the id-1 notifications of the
            // timer services.
            startForeground(10000, notification);

        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            //播放器回调
            @Override
            public void onPlaybackStageChange(PlaybackStage stage) {
                XLog.d("Service Play back stage: " + stage.getStage());
            }

        }, "PlayerService");
        // START_REDELIVER_INTENT asks the system to recreate the service and redeliver the last
        // intent if the process is killed, which runs this listener registration again.
        return Service.START_REDELIVER_INTENT;//重启自动
    }

    @Subscriber(tag = "savelisten")
    public void setSave(final StoryInfo save) {
        XLog.d("专辑同步 收到消息 准备保存播放记录 ");
        // Runs the save on a background thread through AsyncTask so the history write stays off
        // the thread that delivered the event.
        new DownTask().execute(save);
    }

    /**
     * 保存听书记录
     */
    public class DownTask extends AsyncTask<StoryInfo, String, String> {
        // Read when the task is made, on the delivery thread, before a caller stops the player.
        private final long position = StarrySky.with().getPlayingPosition();
        /**
         * Position and duration are read in milliseconds when the task object is built, before
         * execute runs doInBackground.
         */
        private final long duration = StarrySky.with().getDuration();

        @Override
        protected String doInBackground(StoryInfo... params) {
            //进度百分比 播放位置 总时长
            SongHistoryManager.getImpl(PlayerService2.this).saveListenItemData(params[0], (position != 0 && duration > 0 ? (int) (100 * position / duration) : 0), (int) position, (int) duration);
            return "";
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the foreground notification along with leaving the foreground
        // state.
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        StarrySky.with().removePlayerEventListener("PlayerService");
    }
}
