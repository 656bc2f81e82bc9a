/*
 * Plays stories in the background with one MediaPlayer, using a downloaded file when one exists
 * and otherwise streaming the story's media URL. Commands arrive as EventBus posts tagged start,
 * pause, stop, next, pre, seekto and others. The notification's buttons reach the inner receiver,
 * which re-posts them as the same EventBus events. After preparation a Handler runnable ticks once
 * a second while audio plays, copying the position into storyInfo and sending it out by broadcast
 * and EventBus. Next and previous either step through the list handed over in the start intent or
 * ask the server for the neighbouring story in album order. Pausing, stopping and skipping upload
 * listening history, and each playStory also queries the item API and stores any card it returns
 * in the local database.
 */
package cn.alrano.m.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.activity.PlayerActivity;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.greendao.gen.FukaGreenDataDao;
import cn.alrano.m.greendao.gen.PurchaseSortDao;
import cn.alrano.m.greenentity.FukaGreenData;
import cn.alrano.m.greenentity.PurchaseSort;
import cn.alrano.m.model.FileInfo;
import cn.alrano.m.model.FukaApiInfo;
import cn.alrano.m.model.FukaInfo;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>
 * 功能描述：播放器服务service
 * </p>
 */
@NBSInstrumented
public class PlayerService extends Service {
    /**
     * The one player that every command acts on; the ticker swaps in a new idle instance if this
     * one throws IllegalStateException.
     */
    private MediaPlayer mp;
    /**
     * Current story. Nearly every handler dereferences it without a null check, so onStartCommand
     * must set it before any EventBus command arrives; the ticker writes the current and total
     * time and the percent into it.
     */
    private StoryInfo storyInfo;
    /**
     * Playlist from the start intent, indexed by songPos only when both songPos and size differ
     * from -1.
     */
    private List<StoryInfo> storyInfos = new ArrayList<>();
    /**
     * Index into storyInfos; -1 here or in size selects server-driven next and previous instead of
     * list stepping.
     */
    public int songPos;
    public int size;
    public int newFindPos;
    private FileInfo fileInfo;
    private Handler mhandler = new Handler();
    private Runnable runnable;
    /**
     * Total length in milliseconds, refreshed in onPrepared and in both seek handlers.
     */
    public static int duration;
    private int progress;
    private int seekto;
    /**
     * Mirrors whether audio is playing; the notification's play icon and the button toggle both
     * read it.
     */
    public boolean isPlay = false;
    public static String ACTION_UPDATE = "update";
    /**
     * Action of the broadcast sent on each tick, carrying size and songPos.
     */
    public static String SONG_UPDATE = "songupdate";
    /**
     * 100 for local files, otherwise the last value reported by onBufferingUpdate.
     */
    private int bufferPercent = 0;
    /**
     * When true, completion advances even if the story does not allow listening.
     */
    private boolean isLocalMedia = false;
    /**
     * Set by setalarm with 0 minutes; the next completion then opens MainActivity with shutdown
     * instead of moving on.
     */
    private boolean onceStop = false;
    /**
     * User-paused flag; the seek handlers restart playback only while it is false.
     */
    private boolean isPause = false;
    /**
     * Static count of ticks while playing, reset to 0 by stop.
     */
    public static int time = 0;
    private int currentPosition = 0;
    private int percent = 0;
    private boolean isSeekTo = false;

    /**
     * Play type from the start intent or Typestart; equal to Constants.PLAY_LESSON_ITEM_TYPE it
     * adds a lesson broadcast on each tick.
     */
    private String type = "";

    /**
     * Extra key that carries the button id from the notification to ButtonBroadcastReceiver.
     */
    public static final String INTENT_BUTTONID_TAG = "ButtonId";
    /**
     * 上一首 按钮点击 ID
     */
    public static final int BUTTON_PRE_ID = 1;
    /**
     * 播放/暂停 按钮点击 ID
     */
    public static final int BUTTON_PALY_ID = 2;
    /**
     * 下一首 按钮点击 ID
     */
    public static final int BUTTON_NEXT_ID = 3;
    /**
     * Notification Action
     */
    public static final String ACTION_BUTTON = "com.boya.notifications.intent.action.ButtonClick";

    /**
     * Created in initButtonReceiver during onCreate, so it is set before the first notification.
     */
    public NotificationManager mNotificationManager;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public ButtonBroadcastReceiver bReceiver;

    /**
     * When false, the next existing play record is not posted, and the flag goes back to true;
     * after a natural completion it is set false so auto-advance does not raise the record prompt.
     */
    private boolean needRecord = true;
    private boolean isSingle =false;
    /**
     * Cached result of getOrder; it keeps its last value when the album has no PurchaseSort row.
     */
    private boolean isOrder =true;


    /**
     * 绑定服务时才会调用
     * 必须要实现的方法
     */
    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so the service cannot be bound and is driven only by startService intents
        // and EventBus posts.
        return null;
    }

    /**
     * 在创建服务的时候调用的方法
     */
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("PlayerService开启");
        if (mp != null) {
            mp.reset();
            mp.release();
            mp = null;
        }
        // The player is created once per service instance; playStory resets and reuses it for each
        // story.
        mp = new MediaPlayer();
        // Registration lets the @Subscriber methods receive posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initButtonReceiver();
    }

    /**
     * 每次服务启动的时候调用
     * 可以通过这个方法传递数据到服务中
     * 可以在这个方法中传递值到服务中，进行播放
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads the story, type, list and list position from the intent; a missing storyInfo extra
        // fails at the toString call below.
        storyInfo = (StoryInfo) intent.getSerializableExtra("storyInfo");
        type = intent.getStringExtra("type");
        storyInfos = (List<StoryInfo>) intent.getSerializableExtra("storyInfos");
        newFindPos = intent.getIntExtra("newFindPos",-1);
        songPos = intent.getIntExtra("songPos",-1);
        size = intent.getIntExtra("size",-1);
        System.out.println("PlayerService 哈哈哈 " + storyInfo.toString());
        playStory();
        // START_REDELIVER_INTENT makes the system restart a killed service with the same intent,
        // so the same story and list start again.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * 当task被移除时调用
     */
    @SuppressLint("NewApi")
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app's task away stops the service, and onDestroy then frees the player and
        // the receiver.
        stopSelf();
    }

    /**
     * Chooses apiInit1 if its position check passes, else apiInit2, and asks for type "4" with the
     * current story id only when one of them passes. Any exception is logged so playback
     * continues.
     */
    private  void checkHasItemApi(){
        boolean checkApiPosition1 = SameRequestUtil.checkApiPosition(SameRequestUtil.apiInit1);
        boolean checkApiPosition2 = SameRequestUtil.checkApiPosition(SameRequestUtil.apiInit2);
        String apiInit="";
        if (checkApiPosition1){
            apiInit=SameRequestUtil.apiInit1;
        }else if (checkApiPosition2){
            apiInit=SameRequestUtil.apiInit2;
        }
        LogUtils.e("devCheckApi:"+checkApiPosition1+","+checkApiPosition2);
        if (checkApiPosition1||checkApiPosition2){
            try {
                LogUtils.e("devFuka:"+checkApiPosition1+","+storyInfo.getId());
                getApiContent("4",String.valueOf(storyInfo.getId()),apiInit);
            } catch (Exception e) {
                LogUtils.e("devFuka:"+e);
                e.printStackTrace();
            }
        }
    }
    /**
     * POSTs _c=expoint, _a=getExpoint with the type, the id and the common parameters, with a 30 s
     * timeout. On success it walks the returned list and calls getFukaData for each entry whose
     * data has haved "1" and whose api is the getFucard call.
     */
    private void getApiContent(final String type, final String id, final String apiInit) {
        LogUtils.e("devCheckApi:"+apiInit);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "expoint");
        params.addQueryStringParameter("_a", "getExpoint");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(PlayerService.this));
        HttpUtils http = new com.lidroid.xutils.HttpUtils(30000);
        http.send(HttpRequest.HttpMethod.POST, "https://api.audiostory.example/?", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // An empty message or exception code 0 falls back to the request_error
                        // string before the toast.
                        if (TextUtils.isEmpty(msg)) {
                            msg = getResources().getString(R.string.request_error);
                        }
                        cn.alrano.m.utils.LogUtils.i("error code", " error code " + " " + error.getExceptionCode());
                        if (error.getExceptionCode() == 0) {
                            msg = getResources().getString(R.string.request_error);
                        }
                        ToastUtils.show(PlayerService.this, msg);
                        error.printStackTrace();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        try {
                            // 请求得到返回
                            JSONObject job = JSON.parseObject(response.result);
                            boolean state = job.getBooleanValue("status");
                            String data = job.getString("data");
                            System.out.println("job.toString()  " + job.toString());
                            if (state) {
                                cn.alrano.m.utils.LogUtils.e("devFuka:"+data);
                                List<FukaApiInfo> fukaApiInfos = JSON.parseArray(data, FukaApiInfo.class);
                                // An empty list makes get(0) throw, and the catch below then skips
                                // the loop.
                                cn.alrano.m.utils.LogUtils.e("devFuka:"+fukaApiInfos.get(0).getApi());
                                for (int i = 0; i < fukaApiInfos.size(); i++) {
                                    FukaApiInfo fukaApiInfo = fukaApiInfos.get(i);
                                    String data1 = fukaApiInfo.getData();
                                    // Each entry's data field is itself a JSON string and is
                                    // parsed again to read haved.
                                    String haved = JSON.parseObject(data1).getString("haved");
                                    if ("1".equals(haved) && "_c=active&_a=getFucard".equals(fukaApiInfo.getApi())) {
                                        LogUtils.e("devFuka:"+fukaApiInfo.toString());
                                        getFukaData(fukaApiInfo,id,apiInit);
                                    }
                                }
                            } else {
                                String msg = job.getString("msg");
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.show(PlayerService.this, msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Reads checkCode from the entry's data and POSTs getFucard with expoint set to the chosen
     * api, aid to the entry's type id and oid to the story id; a non-empty data result becomes a
     * FukaInfo and goes to save2Db.
     */
    private void getFukaData(final FukaApiInfo fukaApiInfo, final String id, final String apiInit) {
        String data = fukaApiInfo.getData();
        final String checkCode = JSON.parseObject(data).getString("checkCode");
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "active");
        params.addQueryStringParameter("_a", "getFucard");
        params.addQueryStringParameter("expoint", apiInit);
        params.addQueryStringParameter("aid", fukaApiInfo.getTypeId());
        params.addQueryStringParameter("checkCode", checkCode);
        params.addQueryStringParameter("oid", id);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(PlayerService.this));

        HttpUtils http = new com.lidroid.xutils.HttpUtils(30000);
        LogUtils.e("logUrl " + NetUtils.getGetUrlWith("https://api.audiostory.example/?", params));

        http.send(HttpRequest.HttpMethod.POST, "https://api.audiostory.example/?", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            msg = getResources().getString(R.string.request_error);
                        }
                        cn.alrano.m.utils.LogUtils.i("error code", " error code " + " " + error.getExceptionCode());
                        if (error.getExceptionCode() == 0) {
                            msg = getResources().getString(R.string.request_error);
                        }
                        ToastUtils.show(PlayerService.this, msg);
                        error.printStackTrace();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        try {
                            // 请求得到返回
                            JSONObject job = JSON.parseObject(response.result);
                            boolean state = job.getBooleanValue("status");
                            String data = job.getString("data");
                            if (state) {
                                LogUtils.e("devFuka:"+data);
                                if (!TextUtils.isEmpty(data)){
                                    FukaInfo fukaInfo = JSON.parseObject(data, FukaInfo.class);
                                    save2Db(fukaApiInfo, fukaInfo,id);
                                }
                            } else {
                                String msg = job.getString("msg");
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.show(PlayerService.this, msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a FukaGreenData from itemTime in the entry's data, the constant 0, the story id and
     * the card's page, image, id, video and audio URLs, then inserts it with a null key.
     */
    private void save2Db(FukaApiInfo fukaApiInfo, FukaInfo fukaInfo, String id) {
        String data = fukaApiInfo.getData();
        String itemTime = JSON.parseObject(data).getString("itemTime");
        FukaGreenDataDao fukaDataDao = MyApplication.daoSession.getFukaGreenDataDao();
        LogUtils.e("devFuka:"+fukaInfo.toString());
        FukaGreenData fukaData = new FukaGreenData(null, 0, id, itemTime, fukaInfo.getActPage(), fukaInfo.getImg(), fukaInfo.getId(), fukaInfo.getVideoUrl(), fukaInfo.getAudioUrl());
        fukaDataDao.insert(fukaData);
    }

    /**
     * 播放音乐
     */
    private void playStory() {
        // Starts the current storyInfo from scratch; next, previous, completion and the record
        // helpers all end here.
        isPause = false;
        LogUtils.e("isPause" + isPause);
        // reset returns the player to idle, so setDataSource is legal even if a story is still
        // playing.
        mp.reset();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 设置音频流的类型
        if (mNotificationManager != null) {
            // Clears the old notification; onPrepared posts a fresh one once the new story starts.
            mNotificationManager.cancelAll();  // 清除通知栏
        }
        checkHasItemApi();

        try {
            FileInfo fileInfo;
            if (TextUtils.isEmpty(type)) {
                fileInfo = MyDb.selectDownloadedStory(storyInfo.getItem_id());
            } else {
                fileInfo = MyDb.selectDownloadedStory(storyInfo.getItem_id());
            }

            // A local file is used only if the record exists, its path is non-empty and the file
            // is on disk; otherwise the story's media URL streams.
            if (fileInfo != null && !TextUtils.isEmpty(fileInfo.getFilePath()) && new File(fileInfo.getFilePath()).exists()) {
                isLocalMedia = true;
                System.out.println("播放本地" + fileInfo.getFilePath());
                mp.setDataSource(fileInfo.getFilePath());
                // A local source is fully available, so 100 is posted on "percent" at once for the
                // UI's buffer bar.
                bufferPercent = 100;
                mp.prepareAsync();
                // 预装载
                EventBus.getDefault().post(bufferPercent, "percent");
            } else {
                isLocalMedia = false;
                mp.setDataSource(storyInfo.getMedia());
                mp.prepareAsync();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 准备监听器
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // 如果已经缓冲的好message
                duration = mp.getDuration();
                mp.start();
                isPlay = true;
                showButtonNotify(false);
                cn.alrano.m.utils.LogUtils.i("story","service 播放");
                mhandler.postDelayed(runnable, 1000);
            }
        });

        // 音乐播放完成监听器
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Sleep timer set to "after this story": it opens MainActivity with shutdown and
                // clears the flag so it fires once.
                if (onceStop) {
                    onceStop = false;
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("shutdown", true);
                    startActivity(intent);
                    cn.alrano.m.utils.LogUtils.i("Devshutdown", "该结束了.");
                } else {
                    // A streamed story that does not allow listening posts "stop", which this
                    // service's own stop handler also receives.
                    if (!isLocalMedia && !storyInfo.isIs_allow_listen()) {
                        LogUtils.e("devPlayerror:" + isLocalMedia + storyInfo.toString());
                        EventBus.getDefault().post("stop", "stop");

                    } else {
                        EventBus.getDefault().post("reset", "reset");

                        // List mode wraps past the end: with size 3, songPos 2 becomes 3 and then
                        // 0, so the first story plays again.
                        if (songPos != -1 && size != -1) {
                            if (songPos < size) {
                                songPos++;
                            }
                            if (songPos == size) {
                                songPos = 0;
                            }
                            storyInfo = storyInfos.get(songPos);
                            playStory();
                            LogUtils.e("devNewFind:" + songPos + "," + storyInfo);
                        } else {
                            System.out.println("service next");
                            // Uploads history, then sets needRecord false so the next story's play
                            // record is not posted.
                            uploadListenHistory(storyInfo.getCurrentTime(), storyInfo.getId() + "");
                            needRecord=false;
                            // The album order picks which of yn and yp is "1": ascending asks for
                            // the next story, descending for the previous one.
                            if (getOrder()==true){//顺序
                                checkSingle(storyInfo.getId()+"",storyInfo.getAlbum_id()+"","1","0");
                            }else{//逆序
                                checkSingle(storyInfo.getId()+"",storyInfo.getAlbum_id()+"","0","1");
                            }

                        }
                    }
                }
            }
        });

        // 缓冲变化监听器
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                LogUtils.i("second" + percent + "%");
                // Passes the stream's buffer percent to subscribers and keeps it in bufferPercent.
                EventBus.getDefault().post(percent, "percent");
                bufferPercent = percent;
            }
        });

        // 缓冲变化监听器
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start and end post "show" and "dismiss" under the showDialog tag, so
                // the UI can show a waiting dialog.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        EventBus.getDefault().post("show", "showDialog");

                        break;

                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        EventBus.getDefault().post("dismiss", "showDialog");

                        break;
                }
                return false;
            }
        });


        // The ticker, scheduled from onPrepared and restarted by the start handlers.
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // This probe only detects a player in an illegal state; the fresh idle player
                    // returns false below, which ends the loop.
                    mp.isPlaying();
                } catch (IllegalStateException e) {
                    mp = null;
                    mp = new MediaPlayer();
                }
                if (mp.isPlaying()) {
                    LogUtils.e("startype:" + type);
                    // It reposts itself only while playing, so a pause ends the loop and
                    // startStory has to schedule it again.
                    mhandler.postDelayed(this, 1000);
                    LogUtils.e("time" + time);
                    time++;
                    currentPosition = mp.getCurrentPosition();
                    // Example: position 30000 ms of 120000 ms gives 120000/100f = 1200, and
                    // 30000/1200 = 25 percent.
                    percent = (int) (currentPosition / (mp.getDuration() / 100f));
                    LogUtils.e("seekbar percent" + percent + ",currentPoi" + currentPosition + ",duration" + mp.getDuration());
                    storyInfo.setCurrentTime(currentPosition);
                    storyInfo.setTotalTime(mp.getDuration());
                    storyInfo.setPercent(percent);
                    Intent intent = new Intent(SONG_UPDATE);
                    intent.putExtra("size", size);
                    intent.putExtra("songPos", songPos);
                    // Only logs the list entry when the index is in range.
                    if (songPos != -1 && size != -1) {
                        if (songPos < size) {
                            LogUtils.e("devNewFind:" + storyInfos.get(songPos));
                        }

                    }
                    sendBroadcast(intent);
                    // For lesson items a second broadcast goes out, whose "percent" extra holds
                    // currentPosition in milliseconds along with the item id.
                    if (!TextUtils.isEmpty(type) && type.equals(Constants.PLAY_LESSON_ITEM_TYPE)) {
                        Intent intent1 = new Intent(Constants.PLAY_LESSON_ITEM_TYPE);
                        intent1.putExtra("percent", currentPosition);
                        intent1.putExtra("itemId", storyInfo.getItem_id());
                        sendBroadcast(intent1);
                    }
                    // The updated storyInfo is posted under "position" for UI subscribers.
                    EventBus.getDefault().post(storyInfo, "position");
                }
            }
        };
    }

    /**
     * progress is a percentage from 0 to 100. Example: duration 200000 ms and progress 30 give
     * 200000*30/100 = 60000 ms. The multiplication comes first for precision and stays inside int
     * for lengths under about 21474836 ms.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "seekto")
    public void seekto(int progress) {
        isSeekTo = true;
        // Pauses during the seek and restarts afterwards unless the user had paused.
        if (mp.isPlaying()) {
            mp.pause();
        }
        duration = mp.getDuration();// 总时长
        this.progress = progress;
        seekto = mp.getDuration() * progress / 100;
        LogUtils.e("seekbar" + seekto);
        mp.seekTo(seekto);
        LogUtils.e("isPause" + isPause);
        if (!isPause) {
            mp.start();
        }
    }

    /**
     * Here progress is an absolute position in ms and this.progress becomes its percentage: 60000
     * of 200000 gives 30.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "seektospeed")
    public void seektospeed(int progress) {
        isSeekTo = true;
        if (mp.isPlaying()) {
            mp.pause();
        }
        duration = mp.getDuration();// 总时长
        this.progress = progress * 100 / duration;
        seekto = progress;
        LogUtils.e("seekbar" + seekto);
        mp.seekTo(seekto);
        LogUtils.e("isPause" + isPause);
        if (!isPause) {
            mp.start();
        }
    }

    /**
     * 服务的暂停
     */
    @Subscriber(mode = ThreadMode.POST, tag = "pause")
    public void pauseStory(String data) {
        // Acts only while playing: it shows a clearable notification and uploads the last ticked
        // position as history.
        if (mp != null && mp.isPlaying()) {
            mp.pause();
            isPlay = false;
            isPause = true;
            LogUtils.e("isPause" + isPause);
            showButtonNotify(true);
            System.out.println("service pause");
            uploadListenHistory(storyInfo.getCurrentTime(), storyInfo.getId() + "");

        }
    }

    /**
     * 服务的开始
     */
    @Subscriber(mode = ThreadMode.POST, tag = "start")
    public void startStory(int id) {
        // Clears the user-pause flag so later seeks resume, and restarts the current data source
        // without preparing again.
        isPause = false;
        if (mp != null) {
            mp.start();
            isPlay = true;
            LogUtils.e("isPause" + isPause);
            showButtonNotify(false);
            LogUtils.e("time" + storyInfo.getId() + ",id" + id);
            // Only a matching id, or -1 from the notification button, restarts the ticker. Removing
            // the callback first keeps two loops from running at once. Any other id resumes audio
            // without position updates.
            if (storyInfo.getId() == id || id == -1) {
                mhandler.removeCallbacks(runnable);
                mhandler.postDelayed(runnable, 1000);
            }

            System.out.println("service start");

        }
    }

    /**
     * 按类型开始播放
     */
    @Subscriber(mode = ThreadMode.POST, tag = "Typestart")
    public void startTypeStory(MyMessage msg) {
        // Like start but also sets type from the message; here only an exact id match restarts the
        // ticker, since -1 is not accepted.
        int id = msg.argInt1;
        type = msg.argStr;
        LogUtils.e("startype:" + type);
        isPause = false;
        if (mp != null) {
            mp.start();
            isPlay = true;
            LogUtils.e("isPause" + isPause);
            showButtonNotify(false);
            LogUtils.e("time" + storyInfo.getId() + ",id" + id);
            if (storyInfo.getId() == id) {
                mhandler.removeCallbacks(runnable);
                mhandler.postDelayed(runnable, 1000);
            }

            System.out.println("service start");

        }
    }

    /**
     * 服务的停止
     */
    @Subscriber(mode = ThreadMode.POST, tag = "stop")
    public void stop(String data) {
        // Leaves the player idle, stops the ticker, and posts clearplaynotification, which this
        // service handles by cancelling notifications and calling stopSelf; history is uploaded
        // with the last ticked time.
        time = 0;
        if (mp != null) {
            mp.stop();
            mp.reset();
            mhandler.removeCallbacks(runnable);
            EventBus.getDefault().post("clearplaynotification", "clearplaynotification");
            uploadListenHistory(storyInfo.getCurrentTime(), storyInfo.getId() + "");
        }
    }

    /**
     * 服务的下一首
     */
    @Subscriber(mode = ThreadMode.POST, tag = "next")
    public void nextStory(String data) {
        // Same stepping as on completion, but needRecord stays as it is, so a manual skip can post
        // the next story's play record.
        if (songPos != -1 && size != -1) {
            if (songPos < size) {
                songPos++;
            }
            if (songPos == size) {
                songPos = 0;
            }
            storyInfo = storyInfos.get(songPos);
            playStory();
            LogUtils.e("devNewFind:" + songPos + "," + storyInfo);
        } else {
            System.out.println("service next");
            uploadListenHistory(storyInfo.getCurrentTime(), storyInfo.getId() + "");
            LogUtils.e(storyInfo.toString());
            if (getOrder()==true){//顺序
                checkSingle(storyInfo.getId()+"",storyInfo.getAlbum_id()+"","1","0");
            }else{//逆序
                checkSingle(storyInfo.getId()+"",storyInfo.getAlbum_id()+"","0","1");
            }
        }
    }

    /**
     * 跳转到指定故事
     */
    @Subscriber(mode = ThreadMode.POST, tag = "toStoryId")
    public void toStoryInfo(StoryInfo storyId) {
            // Uploads history for the outgoing story, then plays the chosen one without any
            // network lookup.
            uploadListenHistory(storyInfo.getCurrentTime(), storyInfo.getId() + "");
            LogUtils.e(storyInfo.toString());
        checkSingleByInfo(storyId);
    }
    /**
     * Looks up the album's PurchaseSort row: listen_sort 1 means descending (false), any other
     * value ascending (true), and no row keeps the previous isOrder, which starts as true.
     */
    private boolean getOrder(){
        PurchaseSortDao purchaseSortDao = MyApplication.daoSession.getPurchaseSortDao();
        cn.alrano.m.utils.LogUtils.e("green"+(long)storyInfo.getAlbum_id());
        PurchaseSort oldPurchaseSort = purchaseSortDao.load((long)storyInfo.getAlbum_id());
        if (oldPurchaseSort!=null){
            int listen_sort = oldPurchaseSort.getListen_sort();
            if (listen_sort==1){
                isOrder = false;
            }else {
                isOrder = true;
            }
        }
        return isOrder;
    }
    /**
     * 服务的上一首
     */
    @Subscriber(mode = ThreadMode.POST, tag = "pre")
    public void preStory(String data) {
        // List mode steps back with a wrap: with size 3, songPos 0 becomes -1 and then 2. Server
        // mode swaps yn and yp compared with next.
        if (songPos != -1 && size != -1) {
            if (songPos > -1 && songPos < size) {
                songPos--;
            }
            if (songPos == -1) {
                songPos = size - 1;
            }
            storyInfo = storyInfos.get(songPos);
            playStory();
            LogUtils.e("devNewFind:" + songPos + "," + storyInfo);
        } else {
            System.out.println("service pre");
            uploadListenHistory(storyInfo.getCurrentTime(), storyInfo.getId() + "");
            if (getOrder()==true){//顺序
                checkSingle(storyInfo.getId()+"",storyInfo.getAlbum_id()+"","0","1");
            }else{//逆序
                checkSingle(storyInfo.getId()+"",storyInfo.getAlbum_id()+"","1","0");
            }
        }
    }


    /**
     * 获取下一个或上一个故事信息
     */
    private void getStoryInfo(String storyId,String aid,String yn,String yp) {
        // GETs _c=item, _a=index with iid, aid, yn and yp, sending "0" for any empty one. A
        // successful non-empty answer replaces storyInfo with the neighbouring story.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "item");
        params.addQueryStringParameter("_a", "index");
        params.addQueryStringParameter("iid", storyId);
        params.addQueryStringParameter("aid", TextUtils.isEmpty(aid) ? "0" : aid);
        params.addQueryStringParameter("yn", TextUtils.isEmpty(yn) ? "0" : yn);
        params.addQueryStringParameter("yp", TextUtils.isEmpty(yp) ? "0" : yp);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(PlayerService.this));
        HttpUtils http = new com.lidroid.xutils.HttpUtils(30000);
        http.send(HttpRequest.HttpMethod.GET, "https://api.audiostory.example/?", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            msg = getResources().getString(R.string.request_error);
                        }
                        cn.alrano.m.utils.LogUtils.i("error code", " error code " + " " + error.getExceptionCode());
                        if (error.getExceptionCode() == 0) {
                            msg = getResources().getString(R.string.request_error);
                        }
                        ToastUtils.show(PlayerService.this, msg);
                        error.printStackTrace();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        try {
                            // 请求得到返回
                            JSONObject job = JSON.parseObject(response.result);
                            final boolean state = job.getBooleanValue("status");
                            String data = job.getString("data");
                            System.out.println("job.toString()  " + job.toString());
                            if (state) {
                                if (!TextUtils.isEmpty(data)) {
                                    JSONObject jsonobj = JSON.parseObject(data);
                                    storyInfo = new StoryInfo();
                                    storyInfo.fillThis(jsonobj);
                                    cn.alrano.m.utils.LogUtils.i("story","service请求结果 " + storyInfo.toString());

                                    // A listenable story passes the play-record check and plays.
                                    // Otherwise pause and stop are posted, with a toast that the
                                    // audio is paid and must be bought first.
                                    if (storyInfo.isIs_allow_listen()) {
                                        // play_warn defaults to true; when it is on, an existing
                                        // record is posted for a resume prompt, and a new story
                                        // gets a record inserted.
                                        Boolean play_warn = (Boolean) SpUtils.get(getApplicationContext(), "play_warn", true, "token");
                                        if (play_warn) {
                                            StoryInfo playRecord = MyDb.selectPlayRecord(storyInfo.getId());
                                            if (playRecord != null) {
                                                if (needRecord){
                                                    EventBus.getDefault().post(playRecord, "playRecord");
                                                }
                                                else{
                                                    needRecord=true;
                                                }
                                                LogUtils.e("playRecord 下一个或者上一个中播放 有播放记录" + playRecord.getId() + "total:" + playRecord.getTotalTime() + "current:" + playRecord.getCurrentTime());

                                            } else {
                                                MyDb.insertPlayRecord(storyInfo);
                                                LogUtils.e("playRecord 下一个或者上一个中播放  插入" + storyInfo.getId());
                                            }
                                        }
                                        playStory();
                                    } else {
                                        EventBus.getDefault().post("pause", "pause");
                                        EventBus.getDefault().post("stop", "stop");
                                        ToastUtils.show(PlayerService.this, "此音频为收费音频，请购买后才能播放");
                                    }
                                }
                            } else {
                                String msg = job.getString("msg");
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.show(PlayerService.this, msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取下一个或上一个故事信息
     */
    private void getStoryInfo(StoryInfo info) {
        // Same gating as the network overload, but for a story the caller already holds; it
        // replaces storyInfo before the check.
        storyInfo = info;
        if (storyInfo.isIs_allow_listen()) {
            Boolean play_warn = (Boolean) SpUtils.get(getApplicationContext(), "play_warn", true, "token");
            if (play_warn) {
                StoryInfo playRecord = MyDb.selectPlayRecord(storyInfo.getId());
                if (playRecord != null) {
                    if (needRecord){
                        EventBus.getDefault().post(playRecord, "playRecord");
                    }
                    else{
                        needRecord=true;
                    }
                    LogUtils.e("playRecord 下一个或者上一个中播放 有播放记录" + playRecord.getId() + "total:" + playRecord.getTotalTime() + "current:" + playRecord.getCurrentTime());

                } else {
                    MyDb.insertPlayRecord(storyInfo);
                    LogUtils.e("playRecord 下一个或者上一个中播放  插入" + storyInfo.getId());
                }
            }
            playStory();
        } else {
            EventBus.getDefault().post("pause", "pause");
            EventBus.getDefault().post("stop", "stop");

            ToastUtils.show(PlayerService.this, "此音频为收费音频，请购买后才能播放");
        }
    }

    private void checkSingle(String storyId, String aid, String yn, String yp) {
        // PlayerPlayMode defaults to "1", which fetches the neighbouring story; any other value
        // replays the current story through singlePlay.
        String playMode = (String) SpUtils.get(this, "PlayerPlayMode", "1", "commonData");

        if ("1".equals(playMode)) {
            getStoryInfo(storyId,aid,yn,yp);
        } else {
            singlePlay();
        }
    }
    private void checkSingleByInfo(StoryInfo info) {
        // A story the user chose plays in every play mode.
        getStoryInfo(info);
    }
    /**
     * Repeat mode: runs the same play-record check for the current story and starts it again from
     * the beginning.
     */
    private void singlePlay() {
        Boolean play_warn = (Boolean) SpUtils.get(getApplicationContext(), "play_warn", true, "token");
        if (play_warn) {
            StoryInfo playRecord = MyDb.selectPlayRecord(storyInfo.getId());
            if (playRecord != null) {
                if (needRecord){
                    EventBus.getDefault().post(playRecord, "playRecord");
                }
                else{
                    needRecord=true;
                }
                LogUtils.e("playRecord 下一个或者上一个中播放 有播放记录" + playRecord.getId() + "total:" + playRecord.getTotalTime() + "current:" + playRecord.getCurrentTime());

            } else {
                MyDb.insertPlayRecord(storyInfo);
                LogUtils.e("playRecord 下一个或者上一个中播放  插入" + storyInfo.getId());
            }
        }
        playStory();
    }

    /**
     * Uploads the stop time for the given story id on an UploadHistoryTask, off the calling
     * thread.
     */
    public void uploadListenHistory(long stop_time, String id) {
        UploadHistoryTask task = new UploadHistoryTask(this,id,stop_time);
        Void[] params = new Void[0];
        // An AsyncTask goes through the instrumentation helper's execute; anything else runs with
        // its own execute.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

    /**
     * Gets the notification manager and listens for ACTION_BUTTON broadcasts from the
     * notification's buttons.
     */
    public void initButtonReceiver() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);//通知管理者
        bReceiver = new ButtonBroadcastReceiver();
        //绑定监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BUTTON);
        //注册广播
        registerReceiver(bReceiver, intentFilter);
    }

    /**
     * Draws the player notification: title, album (or "from" when the album is empty) and a play
     * or stop icon that follows isPlay.
     */
    public void showButtonNotify(boolean canCancel) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.player_notification_view);
        mRemoteViews.setImageViewResource(R.id.custom_song_icon, R.drawable.notif_icon);
        mRemoteViews.setTextViewText(R.id.tv_custom_song_singer, storyInfo.getTitle());
        mRemoteViews.setTextViewText(R.id.tv_custom_song_name, TextUtils.isEmpty(storyInfo.getAlbum()) ? storyInfo.getFrom() : storyInfo.getAlbum());
        mRemoteViews.setViewVisibility(R.id.ll_custom_button, View.VISIBLE);
        cn.alrano.m.utils.LogUtils.i("play", "isPlay " + isPlay);
        if (isPlay) {
            mRemoteViews.setImageViewResource(R.id.btn_custom_play, R.drawable.notif_stop);
        } else {
            mRemoteViews.setImageViewResource(R.id.btn_custom_play, R.drawable.notif_play);
        }

        //播放/暂停  按钮
        Intent buttonIntent = new Intent(ACTION_BUTTON);
        // The same Intent is reused for both buttons. The distinct request codes 2 and 3 keep the
        // two PendingIntents apart, because extras alone do not make PendingIntents different and
        // FLAG_UPDATE_CURRENT would otherwise overwrite one with the other.
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_PALY_ID);
        //这里加了广播，所及INTENT的必须用getBroadcast方法
        PendingIntent intent_paly = PendingIntent.getBroadcast(this, 2, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_custom_play, intent_paly);

        //下一首 按钮
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_NEXT_ID);
        PendingIntent intent_next = PendingIntent.getBroadcast(this, 3, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.btn_custom_next, intent_next);

        // Tapping the notification opens PlayerActivity with the current story and play state.
        Intent resultIntent = new Intent(this, PlayerActivity.class);
        resultIntent.putExtra("storyId", storyInfo.getId() + "");
        resultIntent.putExtra("storyInfo", (Serializable) storyInfo);
        resultIntent.putExtra("playerbar", true);
        resultIntent.putExtra("isPlaying", isPlay);

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The later setContentIntent replaces the earlier one, so the PlayerActivity intent is the
        // one that takes effect.
        mBuilder
                .setContent(mRemoteViews)
                .setContentIntent(getDefalutIntent(Notification.FLAG_ONGOING_EVENT))
                .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                .setTicker("正在播放")
                .setPriority(Notification.PRIORITY_DEFAULT)// 设置通知的优先级
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.boyaicon1);
        Notification notify = mBuilder.build();
        // A paused notification can be swiped away; a playing one cannot. The assignment replaces
        // any flags the builder set.
        if (canCancel) {
            notify.flags = Notification.FLAG_AUTO_CANCEL;
        } else {
            notify.flags = Notification.FLAG_NO_CLEAR;
        }

        // The fixed id 200 makes each call replace the previous player notification.
        mNotificationManager.notify(200, notify);
    }

    /**
     * Returns an activity PendingIntent with request code 1 over an empty Intent, using the given
     * value as the PendingIntent flags.
     */
    public PendingIntent getDefalutIntent(int flags) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(), flags);
        return pendingIntent;
    }


    /**
     * 广播监听按钮点击时间
     */
    public class ButtonBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_BUTTON)) {
                //通过传递过来的ID判断按钮点击属性或者通过getResultCode()
                int buttonId = intent.getIntExtra(INTENT_BUTTONID_TAG, 0);
                switch (buttonId) {
                    case BUTTON_PRE_ID:
                        EventBus.getDefault().post("pre", "pre");
                        break;
                    case BUTTON_PALY_ID:
                        // isPlay flips before the post so the redrawn notification shows the new
                        // state; start with -1 always restarts the ticker.
                        isPlay = !isPlay;
                        if (isPlay) {
                            EventBus.getDefault().post(-1, "start");
                            showButtonNotify(false);
                        } else {
                            EventBus.getDefault().post("pause", "pause");
                            showButtonNotify(true);
                        }
                        break;
                    case BUTTON_NEXT_ID:
                        EventBus.getDefault().post("next", "next");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 设置定时关机
     */
    @Subscriber(tag = "setalarm")
    public void setAlarmManager(int time) {
        // time is in minutes and shadows the static tick counter; negative values are ignored.
        if (time >= 0) {
            // Example: 30 minutes gives 30*60*1000 = 1800000 ms. The int product stays in range
            // only up to 35791 minutes.
            int triggerAtMillis = time * 60 * 1000;

            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("shutdown", true);
            cn.alrano.m.utils.LogUtils.i("DevpendingIntent1", "播放完后停止播放");
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, 0);
            cn.alrano.m.utils.LogUtils.i("DevpendingIntent2", "播放完后停止播放");
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Cancelling the same PendingIntent first drops any earlier timer, so only the latest
            // setting stands.
            alarmManager.cancel(pendingIntent);
            if (time == 0) {
                ToastUtils.show(getApplicationContext(), "播放完后停止播放");
                cn.alrano.m.utils.LogUtils.i("Devshutdown", "播放完后停止播放");
            } else {
                ToastUtils.show(getApplicationContext(), time + "分钟后停止播放");
                cn.alrano.m.utils.LogUtils.i("Devshutdown", time + "分钟后停止播放");
            }
            // Zero means stop when the current story ends, through onceStop in the completion
            // listener; a positive value sets a wake-up alarm that opens MainActivity with
            // shutdown.
            if (time == 0) {
                onceStop = true;
            } else {
                onceStop = false;
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + triggerAtMillis, pendingIntent);
                cn.alrano.m.utils.LogUtils.i("DevpendingIntent3", "播放完后停止播放");
            }
        }
    }

    /**
     * 在删除服务的时候调用的方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown undoes onCreate: receiver, notifications, ticker, player and the EventBus
        // registration.
        if (bReceiver != null) {
            unregisterReceiver(bReceiver);
        }
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
        mhandler.removeCallbacks(runnable);
        if (mp != null) {
            mp.reset();
            mp.release();
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscriber(mode = ThreadMode.POST, tag = "clearplaynotification")
    public void clearNotification(String data) {
        // Handles the post from stop: it cancels every notification, idles the player and ends the
        // service, which leads to onDestroy.
        mNotificationManager.cancelAll();
        mp.reset();
        cn.alrano.m.utils.LogUtils.i("播放 notif", "取消播放notification");
        stopSelf();
    }


}
