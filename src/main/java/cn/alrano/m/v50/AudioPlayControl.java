/*
 * Coordinates playback of the current album as one shared instance: it keeps the album, the
 * current item id and the speed, drives the static AudioPlayEngine, and passes engine events to
 * the registered AudioPlayAudioFragment and PlayTabHelper. prepare must run first, because it
 * installs the engine callback and stores the context used when saving history; it does nothing
 * unless MyApplication.useNewAudio is set. A typical start runs in three steps: startControl
 * stores the album, startControlForAlbumList sets the item id and opens AudioPlayActivity, and the
 * fragment then calls audioFragmentDidFinishFirstLoad, which starts the engine. When the engine
 * reports playing, the saved progress is applied at most once per selected item, guided by
 * hasSoughtToHistory and the old and current integer ids.
 */
package cn.alrano.m.v50;

import android.content.Context;
import android.content.Intent;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;
import cn.alrano.m.viewhelper.PlayTabHelper;

import com.lzx.starrysky.SongInfo;

import org.simple.eventbus.EventBus;

public class AudioPlayControl {
    private static AudioPlayControl shared;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static AudioPlayControl getControl() {
        if (shared == null) {
            shared = new AudioPlayControl();
        }
        return shared;
    }

    private AudioPlayControl() {

    }

    private String audioPlayAlbumFileName = "audio_play_album.json";
    private AudioPlayAlbum audioPlayAlbum;
    /**
     * Speed is kept both as the string handed to the engine and as the index the UI chose; the
     * pair starts as "1.0" and 2, and only needChangeToNewPlaySpeed changes them, always together.
     */
    private String currentSpeed = "1.0";
    private int currentSpeedIndex = 2;
    private String currentItemId;
    private Context context;
    /**
     * Integer forms of the previous and current item ids, both 0 at first; isSameAudio compares
     * them to decide whether a start continues the same item, which skips the history seek, or
     * begins a new one.
     */
    private int oldItemIdIntValue;
    private int curItemIdIntValue;
    /**
     * True once the history seek has been done or skipped for the current item; choosing a new
     * item resets it to false.
     */
    private boolean hasSoughtToHistory;
    private boolean isPlayModeOrder;
    private boolean isCurrentlyPlaying;

    private AudioPlayAudioFragment audioPlayAudioFragment;
    private PlayTabHelper playTabHelper;

    public void setPlayTabHelper(PlayTabHelper playTabHelper) {
        this.playTabHelper = playTabHelper;
    }

    public void prepare(Context ct) {
        if(!MyApplication.useNewAudio){
            return;
        }
        // The context must be stored before init, because saveAudioHistory passes it to the
        // engine; it is also registered on the EventBus.
        context = ct;
        loadPlayList(ct);
        init();
        EventBus.getDefault().register(context);
    }

    private void init() {
        initPlayEngine();
    }

    private void initPlayEngine() {
        // The callback is set before the engine registers its listeners, because those listeners
        // call it directly.
        setPlayEngineCallBack();
        AudioPlayEngine.initPlayEngine();
        // Playback starts in order mode, and this flag and the engine's repeat mode are kept in
        // step, as in setPlayModeOrderMode.
        isPlayModeOrder = true;
        AudioPlayEngine.setPlayModeOrderMode(true);
    }

    private void setPlayEngineCallBack() {
        AudioPlayEngine.setmOnEngineCallBack(new AudioPlayEngine.OnEngineCallBack() {
            @Override
            public void onEngineStart() {
                engineDidStart();
            }

            @Override
            public void onEngineStop() {
                engineDidStop();
            }

            @Override
            public void onEnginePlayFinish() {
                engineDidFinishPlay();
            }

            @Override
            public void onEngineProgressUpdate(long cur, long dur) {
                engineProgressDidUpdate(cur, dur);
            }
        });
    }

    /**
     * Runs when the engine goes idle without an explicit stop. In order mode with a later item,
     * the next index becomes current and the fragment is asked to refresh; this method does not
     * itself request playback of that item. In every other case, including the last item in order
     * mode, the current audio is replayed.
     */
    private void engineDidFinishPlay() {
        // save listen history, if possible
        saveAudioHistory();

        // play ended in play mode order and has next
        if (isPlayModeOrder && hasNext()) {
            // play next
            prepareNextAudioDataNotSafe();
            needFragmentUpdateForNewAudio();
        } else {
            // replay current
            AudioPlayEngine.replayCurrentAudio();
        }
    }

    private void engineDidStart() {
        // 只要引擎播放了, 就认为 需要进阶播放历史
        trySeekToHistory();

        // Every engine start also posts the current item to the global listen history.
        saveGlobalAudioHistory();
    }

    private void engineDidStop() {
        // record global play history
        saveGlobalAudioHistory();

        // Only the first stop after the playing flag was set dismisses the fragment; clearing the
        // flag makes later stops do nothing here.
        if (isCurrentlyPlaying) {
            isCurrentlyPlaying = false;
            needFragmentDismiss();
        }
    }



    private void engineProgressDidUpdate(long cur, long dur) {
        updateSeekBarFromEngineCallBack(cur, dur);
        if (playTabHelper != null) {
            playTabHelper.updateCircleProgress();
        }

    }

    public AudioPlayAlbum getCurrentAlbum() {
        return audioPlayAlbum;
    }

    private boolean isCurrentAlbumEmpty() {
        return audioPlayAlbum == null ? true : false;
    }

    public void updateCurrentAlbum(AudioPlayAlbum album) {
        audioPlayAlbum = album;
    }

    public String getCurrentAlbumId() {
        // Returns "" when there is no album; saveGlobalAudioHistory would then fail to parse it as
        // an integer.
        return isCurrentAlbumEmpty() ? "" : audioPlayAlbum.getId();
    }

    public String getCurrentItemId() {
        return currentItemId;
    }

    public String getCurrentItemTitle() {
        // Requires an album that contains currentItemId; an index of -1 makes get throw.
        int idx = getCurrentItemIndex();
        return audioPlayAlbum.getList().get(idx).getTitle();
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public int getCurrentSpeedIndex() {
        return currentSpeedIndex;
    }

    public void setPlayModeOrderMode(boolean flag) {
        isPlayModeOrder = flag;
        AudioPlayEngine.setPlayModeOrderMode(flag);
    }

    public boolean isPlayModeOrderMode() {
        return isPlayModeOrder;
    }

    public boolean isCurrentlyPlaying() {
        return isCurrentlyPlaying;
    }

    public void setCurrentlyPlaying(boolean g) {
        isCurrentlyPlaying = g;
    }

    public void reversePlayingState() {
        isCurrentlyPlaying = !isCurrentlyPlaying;
    }

    public String getCurrentAudioCover() {

        int idx = getCurrentItemIndex();
        // An index of -1 covers both a missing album and an id not found in the list; either way
        // the cover is empty.
        if (idx == -1) return "";
        return audioPlayAlbum.getList().get(idx).getCover();
    }

    // 保存当前的电台
    public void startControl(Context ctx, AudioPlayAlbum album) {
        // Keeps the existing album when the incoming one has the same id, so reopening it does not
        // replace it; album must be non-null, since its id is read.
        if (!isCurrentAlbumEmpty() && audioPlayAlbum.getId().equals(album.getId())) {
            return;
        }
        audioPlayAlbum = album;
        LogUtils.e("");
    }

    public void startControlForCircleControl(Context ctx) {
        if (this.isCurrentAlbumEmpty()) {
            return;
        }
        // Marking the seek as done means that reopening from the circle control continues at the
        // engine's position instead of jumping to saved progress.
        this.hasSoughtToHistory = true;
        startAudioPlayActivity(ctx);
    }

    private void startAudioPlayActivity(Context ctx) {
        // ctx must be a BaseActivity: after the activity is started it is cast to apply the
        // bottom-in transition.
        Intent intent = new Intent(ctx, AudioPlayActivity.class);
        ctx.startActivity(intent);
        ((BaseActivity) ctx).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_in);
    }

    /*
    时序控制
     */

    // 需要这一选集开始播放
    public void startControlForAlbumList(Context ctx, String itemId) {
        // A newly picked item clears the seek flag so its saved progress is applied when it
        // starts; playback itself begins later, in audioFragmentDidFinishFirstLoad.
        hasSoughtToHistory = false;
        updateCurrentIdUsing(itemId);
        startAudioPlayActivity(ctx);
    }

    // 引擎层之后 , 告诉 audioFragment 一个界面真正展示好了
    public void audioFragmentDidFinishFirstLoad() {
        // 如果当前其实是 正在播放中, 也就是 新开一次 启动是触发的, 啥也不用做
        if (AudioPlayEngine.isCurrentlyPlaying()) {
            // Playback is left untouched only when the engine is already playing and the old and
            // new ids match; in every other case the current item is started.
            if (isSameAudio()) {
                return;
            }
        }

        playAudioForId(currentItemId);
    }

    private void trySeekToHistory() {
        // 已经通过一次 history sought, 则不再
        if (hasSoughtToHistory) {
            return;
        }
        // now really seek to history
        hasSoughtToHistory = true;

        // For the same item the flag stays set, so later engine starts skip this check too.
        if (isSameAudio()) {
            //同一个audio不需要seek
            return;
        }

        seekToHistory();
    }

    private void seekToHistory() {
        String itemId = getCurrentItemId();
        //入口可能不同，SongHistoryManager对象为了公用应该用这种方式
        int progress = SongHistoryManager.getImpl(MyApplication.mainActivity).findSongProgressById(itemId);
        //获取有没有听过该故事的history
        boolean si = SongHistoryManager.getImpl(MyApplication.mainActivity).hasSongHistory(itemId);

        if (si) {
            // a finished story starts over from the beginning
            if (progress >= 99 && progress <= 100) {
                progress = 0;
            }
            AudioPlayEngine.seekTo(progress * AudioPlayEngine.getDuration() / 100);
        }
    }

    private boolean isSameAudio() {
        return curItemIdIntValue == oldItemIdIntValue;
    }

    /**
     * Called before a new item is chosen, when the fragment is unregistered and on pause, so the
     * next start compares against the item that was last active.
     */
    private void updateOldItemIdIntValue() {
        oldItemIdIntValue = curItemIdIntValue;
    }

    private String getOldItemIdStringValue() {
        return String.valueOf(oldItemIdIntValue);
    }

    // # audio play fragment control

    private void updateSeekBarFromEngineCallBack(long cur, long dur) {
        needFragmentUpdateSeekBar(cur, dur);
    }

    private boolean isFragmentActive() {
        return audioPlayAudioFragment == null ? false : true;
    }

    private void needFragmentUpdateSeekBar(long cur, long dur) {
        if (!isFragmentActive()) return;

        // progress = cur / (dur / 100): cur 45000 and dur 180000 give 45000 / 1800.0 = 25. With
        // dur 0, the float division gives Infinity (cast to Integer.MAX_VALUE), or NaN (cast to 0)
        // when cur is also 0.
        int curInt = (int) cur;
        int totalInt = (int) dur;
        String curTime = CommonUtils.getTime(curInt);
        String totalTime = CommonUtils.getTime(totalInt);
        AudioPlayAlbum.SeekBarModel model = new AudioPlayAlbum.SeekBarModel();
        int progress = (int) (curInt / ((float) totalInt / 100L));
        model.setProgress(progress);
        model.setCurTime(curTime);
        model.setTotalTime(totalTime);
        audioPlayAudioFragment.needUpdateSeekBarForNewProgress(model);

    }

    private void needFragmentFullStop() {
        if (!isFragmentActive()) return;

        audioPlayAudioFragment.needUpdateForFullStop();
    }

    private void needFragmentUpdateForNewAudio() {
        if (!isFragmentActive()) return;

        audioPlayAudioFragment.needUpdateForNewAudio();
    }

    private void needFragmentDismiss() {
        if (!isFragmentActive()) return;

        audioPlayAudioFragment.needActivityDismiss();
    }

    /**
     * Only one fragment receives updates at a time; registering replaces the earlier one.
     */
    public void registerCurrentAudioFragment(AudioPlayAudioFragment fragment) {// 注册某个fragment，它就成了当前听的fragment
        audioPlayAudioFragment = fragment;
    }

    // should call when a AudioPlayAudioFragment finished.
    public void unregisterCurrentAudioFragment() {// 不注册，保存听的历史记录
        // Stops UI callbacks, records the current id as old so a later start of the same item
        // counts as the same audio, then saves history.
        audioPlayAudioFragment = null;
        updateOldItemIdIntValue();
        saveAudioHistory();
    }

    public void seekToWithSeekBarProgress(int progress) {
        // progress is 0 to 100; for example, a duration of 200000 and progress 50 give 200000 * 50
        // / 100 = 100000. The duration is cast to int before multiplying.
        AudioPlayEngine.seekTo((int) AudioPlayEngine.getDuration() * progress / 100);
    }

    private void saveAudioHistory() {
        AudioPlayEngine.saveSongHistory(context);
    }

    private void saveGlobalAudioHistory() {
        StoryInfo storyInfo = new StoryInfo();
        // Ids are parsed with Integer.parseInt, so the item and album ids must be numeric; the
        // album name is stored globally before the event is posted under the "savelisten" tag.
        storyInfo.setId(Integer.parseInt(getCurrentItemId()));
        storyInfo.setItem_id(Integer.parseInt(getCurrentItemId()));
        storyInfo.setAlbum_id(Integer.parseInt(getCurrentAlbumId()));
        storyInfo.setTitle(getCurrentItemTitle());
        MyApplication.albumName = getCurrentAlbum().getTitle();
        EventBus.getDefault().post(storyInfo, "savelisten");
    }

    public boolean hasPrev() {
        int idx = getCurrentItemIndex();
        // An index of -1 also counts as having a previous item.
        return idx != 0;
    }

    public boolean hasNext() {
        int idx = getCurrentItemIndex();
        // Requires an album; an index of -1 counts as having a next item unless the list is empty.
        return idx != audioPlayAlbum.getList().size() - 1;
    }

    private int getCurrentItemIndex() {
        if (isCurrentAlbumEmpty()) {
            return -1;
        }

        // Linear search that keeps the first item whose id matches; if none matches, the result is
        // -1.
        int idx = -1;
        for (int i = 0; i < audioPlayAlbum.getList().size(); i++) {
            if (audioPlayAlbum.getList().get(i).getId().equals(currentItemId)) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    public void handleNextAudio() {
        if (!hasNext()) {
            return;
        }

        // History is saved for the outgoing item before the index moves, while the engine still
        // reports the old song.
        saveAudioHistory();
        prepareNextAudioDataNotSafe();
        playAudioForCurrentItemData();
    }

    private void prepareNextAudioDataNotSafe() {
        int idx = getNextItemIndexNotSafe();
        prepareToPlayForNewIndex(idx);
    }

    public void handlePrevAudio() {
        if (!hasPrev()) {
            return;
        }

        saveAudioHistory();
        preparePrevAudioDataNotSafe();
        playAudioForCurrentItemData();
    }

    private void preparePrevAudioDataNotSafe() {
        int idx = getPrevItemIndexNotSafe();
        prepareToPlayForNewIndex(idx);
    }

    /**
     * No bounds check is done here; the callers check hasNext or hasPrev first.
     */
    private int getNextItemIndexNotSafe() {
        int idx = getCurrentItemIndex();
        idx += 1;
        return idx;
    }

    private int getPrevItemIndexNotSafe() {
        int idx = getCurrentItemIndex();
        idx -= 1;
        return idx;
    }

    private void prepareToPlayForNewIndex(int idx) {
        // The new item has not sought yet, and the outgoing item becomes the old id for
        // isSameAudio.
        hasSoughtToHistory = false;
        updateOldItemIdIntValue();

        AudioPlayAlbum.AudioPlayAlbumItem item = audioPlayAlbum.getList().get(idx);
        updateCurrentIdUsing(item.getId());
    }

    private void playAudioForCurrentItemData() {
        playAudioForId(currentItemId);
    }

    private void updateCurrentIdUsing(String id) {
        currentItemId = id;
        // Integer.parseInt throws NumberFormatException for a non-numeric id; isSameAudio compares
        // this int copy.
        curItemIdIntValue = Integer.parseInt(id);
    }

    // # audio control

    public void pauseAudio() {
        // Pausing records the current item as old, so resuming it later counts as the same audio
        // and skips the history seek.
        updateOldItemIdIntValue();
        AudioPlayEngine.pauseAudio();
        AudioPlayEngine.saveSongHistory(context);
    }

    public void stopAudio() {
        AudioPlayEngine.stopAudio();
    }

    public void resumeAudio() {
        AudioPlayEngine.resumeAudio();
    }

    private void playAudioForId(String id) {
        // Copies the first item whose id matches into the SongInfo; play is requested only when a
        // non-empty media url was set.
        SongInfo songInfo = new SongInfo();
        // assign value
        for (int i = 0; i < audioPlayAlbum.getList().size(); i++) {
            AudioPlayAlbum.AudioPlayAlbumItem item = audioPlayAlbum.getList().get(i);
            if (item.getId().equals(id)) {
                songInfo.setSongId(item.getId());
                songInfo.setSongUrl(item.getMedia());
                songInfo.setSongCover(item.getCover());
                songInfo.setSongName(item.getTitle());
                // if is current item id, assign
                break;
            }
        }
        // si assgined correctly;
        if (songInfo.getSongUrl().length() > 0) {
            AudioPlayEngine.playAudioForSongInfo(songInfo);
        }
        // The speed is applied again after each play request, so a new item keeps the chosen
        // speed.
        setEngineSpeed();
    }

    private void setEngineSpeed() {
        AudioPlayEngine.setSpeed(currentSpeed);
    }

    public void needChangeToNewPlaySpeed(String cs, int si) {
        // Both values are stored so that later items and the UI pick them up.
        currentSpeed = cs;
        currentSpeedIndex = si;
        AudioPlayEngine.setSpeed(cs);
    }

    private void loadPlayList(Context context) {
    }

}
