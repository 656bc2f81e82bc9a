/*
 * Shows the audio player screen as one RecyclerView list: a top player entry that mirrors the
 * shared AudioPlayControl state, followed by the hot and newest comments for the current album.
 * The fragment registers with the control when its view is created and unregisters on destroy. In
 * between, the control pushes progress, stop and track changes through the public needUpdate
 * methods, and the adapter's callbacks send play, previous, next, mode and seek events back to the
 * control. commonList and mainAudioEntity outlive a recreated view, so a new adapter gets the same
 * rows without a second fetch.
 */
package cn.alrano.m.v50;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.v42.XhhAlbumCommentEntity;
import cn.alrano.m.v42.XhhAlbumCommentHeaderEntity;
import cn.alrano.m.v42.XhhAlbumCommentModel;
import cn.alrano.m.views.TSeekBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioPlayAudioFragment extends AudioPlayBaseFragment {

    /**
     * Supplied by the adapter through fragmentTseekBarDidCreate and cleared in onDestroy;
     * needUpdateSeekBarForNewProgress dereferences it, so that method only works between those two
     * points.
     */
    private TSeekBar tSeekBar;
    /**
     * Set before the request is sent, so each instance fetches comments at most once, even if that
     * request fails.
     */
    private boolean hasLoadedData = false;
    /**
     * Keeps initTopView to one run per instance, so a recreated view refreshes the existing top
     * entry instead of adding a second one to commonList.
     */
    private boolean hasInitializedUi = false;

    private AudioPlayAudioAdapter audioAdapter;
    private List<CommonViewEntity> commonList = new ArrayList<>();
    private List<XhhAlbumCommentModel> hotComments = new ArrayList<>();
    private List<XhhAlbumCommentModel> newComments = new ArrayList<>();
    private RecyclerView recyclerView;
    private MainAudioEntity mainAudioEntity;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The unregister call undoes the registration made in onViewCreated.
        tSeekBar = null;
        AudioPlayControl.getControl().unregisterCurrentAudioFragment();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audio_play_audio_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The playing flag is set before initFragment because initMainAudioEntity reads
        // isCurrentlyPlaying to seed the top entry.
        AudioPlayControl.getControl().registerCurrentAudioFragment(this);
        AudioPlayControl.getControl().setCurrentlyPlaying(true);
        initFragment();
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    private void loadData() {
        // A recreated view skips the fetch and reuses the comment rows already in commonList.
        if (hasLoadedData) {
            return;
        }
        hasLoadedData = true;
        fetchCommentData();
    }

    private void initTopViewCallBack() {
        audioAdapter.setmOnNeedAudioControl(new AudioPlayAudioAdapter.OnNeedAudioControl() {
            @Override
            public void onPlayButtonPressed() {
                // The control is toggled first and then read back, so the entity and the resume or
                // pause call follow the resulting state.
                AudioPlayControl.getControl().reversePlayingState();
                boolean isPlaying = AudioPlayControl.getControl().isCurrentlyPlaying();
                mainAudioEntity.setPlaying(isPlaying);
                if (isPlaying) {
                    AudioPlayControl.getControl().resumeAudio();
                } else {
                    AudioPlayControl.getControl().pauseAudio();
                }
            }

            @Override
            public void onPrevButtonPressed() {
                AudioPlayControl.getControl().handlePrevAudio();
                fillMainAudioEntity();
                audioAdapter.needUpdateCover();
            }

            @Override
            public void onNextButtonPressed() {
                AudioPlayControl.getControl().handleNextAudio();
                fillMainAudioEntity();
                audioAdapter.needUpdateCover();
            }

            @Override
            public void onPlayModeChanged() {
                // The mode is read from mainAudioEntity rather than from the control; the toast
                // reports it and the control is then set to match.
                if (mainAudioEntity.isPlayModeOrderMode()) {
                    ToastUtils.show(activity, "已切换到顺序播放");
                } else {
                    ToastUtils.show(activity, "已切换到单曲循环");
                }
                AudioPlayControl.getControl().setPlayModeOrderMode(mainAudioEntity.isPlayModeOrderMode());
            }

            @Override
            public void fragmentTseekBarDidCreate(TSeekBar tSeekBar) {
                // The seek bar lives in the adapter's top row, so the fragment gets it only here;
                // once it exists, its listener is attached and the control is told the first load
                // is done.
                AudioPlayAudioFragment.this.tSeekBar = tSeekBar;
                setTSeekBarCallBack();
                didFinishFirstLoad();
            }
        });
    }

    private void initTopView() {
        initMainAudioEntity();
        commonList.add(mainAudioEntity);
    }

    private void initMainAudioEntity() {
        mainAudioEntity = new MainAudioEntity();
        // The playing flag is seeded only here, while fillMainAudioEntity refreshes the fields
        // that change with the track.
        mainAudioEntity.setViewType(39);
        mainAudioEntity.setPlaying(AudioPlayControl.getControl().isCurrentlyPlaying());
        fillMainAudioEntity();
    }

    /**
     * Called on creation, on view recreation, on previous or next, and from needUpdateForNewAudio,
     * so the top row stays in step with the control.
     */
    private void fillMainAudioEntity() {
        mainAudioEntity.setHasPrev(AudioPlayControl.getControl().hasPrev());
        mainAudioEntity.setHasNext(AudioPlayControl.getControl().hasNext());
        mainAudioEntity.setItemTitle(AudioPlayControl.getControl().getCurrentItemTitle());
        mainAudioEntity.setPlayModeIsOrderMode(AudioPlayControl.getControl().isPlayModeOrderMode());
        mainAudioEntity.setCover(AudioPlayControl.getControl().getCurrentAudioCover());
    }

    private void initFragment() {
        // A new adapter is built for each view while commonList is kept, so both branches below
        // leave exactly one top entry, at index 0.
        recyclerView = getView().findViewById(R.id.recy_audio_play);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        initRecyclerViewScrollCallBack();
        audioAdapter = new AudioPlayAudioAdapter(activity);

        if (!hasInitializedUi) {
            hasInitializedUi = true;
            initTopView();
        } else {
            mainAudioEntity.setPlaying(AudioPlayControl.getControl().isCurrentlyPlaying());
            fillMainAudioEntity();
        }
        initTopViewCallBack();
        audioAdapter.setCommonList(commonList);
        recyclerView.setAdapter(audioAdapter);
        loadData();
    }

    private void didFinishFirstLoad() {
        AudioPlayControl.getControl().audioFragmentDidFinishFirstLoad();
    }

    private void setTSeekBarCallBack() {
        tSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the end of a drag seeks, so each drag triggers one seek with its final
                // progress.
                seekBarDidFinishDrag(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
    }

    private void seekBarDidFinishDrag(int time) {
        // A finished drag always resumes playback: the control and the top entry are marked
        // playing before the seek, and then the adapter refreshes the seek bar row.
        AudioPlayControl.getControl().setCurrentlyPlaying(true);
        AudioPlayControl.getControl().seekToWithSeekBarProgress(time);
        mainAudioEntity.setPlaying(true);
        audioAdapter.needUpdateSeekBarForDragFinish();
    }

    public void needUpdateSeekBarForNewProgress(AudioPlayAlbum.SeekBarModel param) {
        tSeekBar.setPlayTime(param.getCurTime());
        tSeekBar.setProgress(param.getProgress());
        tSeekBar.setZongTime(param.getTotalTime());
        tSeekBar.invalidate();
    }

    public void needUpdateForFullStop() {
        mainAudioEntity.setPlaying(false);
        audioAdapter.needUpdatePlayBtnForStop();
    }

    public void needUpdateForNewAudio() {
        fillMainAudioEntity();
        // Position 0 is refreshed because mainAudioEntity is always the first entry of commonList.
        audioAdapter.notifyItemChanged(0);
    }

    public void needUpdateForPlayNextAudio() {

    }

    public void needUpdateForPrevAudio() {

    }

    /**
     * Counts idle stops at the top since the last downward scroll: at 0 the next stop sets it to
     * 1, and at 1 the next stop dismisses.
     */
    private int onTop = 0;
    /**
     * Becomes true on the first downward scroll and is never reset, so after that point the
     * immediate dismiss no longer applies.
     */
    private boolean hasScrolledDown = false;

    private void initRecyclerViewScrollCallBack() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dismiss when the list rests at the top: at once if never scrolled down,
                // otherwise only on the second idle stop at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1) && mOnDismiss != null) {
                        if (hasScrolledDown == false) {
                            mOnDismiss.needDismiss();
                            return;
                        }

                        if (onTop == 1) {
                            mOnDismiss.needDismiss();
                        } else {
                            onTop = 1;
                        }
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a positive dy counts, and it also resets onTop. For example, after
                // scrolling down, the first idle stop at the top sets onTop to 1 and a second stop
                // there dismisses.
                if (dy > 0) {
                    hasScrolledDown = true;
                    onTop = 0;
                }
            }
        });
    }

    private void fetchCommentData() {
        // Only page 1 is requested, and the album id is read from the control at the moment of the
        // call.
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "getAllComments");
        params.put("id", AudioPlayControl.getControl().getCurrentAlbumId());
        params.put("page", "1");

        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo obj) {
                try {
                    // A false status is ignored and any exception is swallowed, leaving commonList
                    // with only the top entry.
                    if (obj.getStatus()) {
                        JSONObject response = JSON.parseObject(obj.getData());
                        prepareDataUsing(response);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // The message is shown only when non-empty; hasLoadedData stays set, so nothing
                // retries the request.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * If either key is missing, getJSONArray returns null and the resulting exception is caught in
     * onSuccess, so no rows are added.
     */
    private void prepareDataUsing(JSONObject response) {
        hotComments = JSON.parseArray(response.getJSONArray("hotest").toString(), XhhAlbumCommentModel.class);
        newComments = JSON.parseArray(response.getJSONArray("newest").toString(), XhhAlbumCommentModel.class);
        prepareCommonList();
    }

    private void prepareCommonList() {

        // Rows are appended after the top entry without clearing, and each header is added only
        // when its section has comments; for example, 2 hot and 0 new gives top, header, comment,
        // comment.
        if (hotComments.size() > 0) {
            XhhAlbumCommentHeaderEntity headerEntity = new XhhAlbumCommentHeaderEntity();
            headerEntity.setViewType(29);
            headerEntity.setTitle("热门评论");
            commonList.add(headerEntity);
        }

        for (XhhAlbumCommentModel model : hotComments) {
            XhhAlbumCommentEntity entity = new XhhAlbumCommentEntity();
            entity.setViewType(27);
            entity.setHeadimgurl(model.getHeadimgurl());
            entity.setContent(model.getContent());
            entity.setCount(model.getCount());
            entity.setNickname(model.getNickname());
            entity.setSub(model.getSub());
            entity.setIs_already(model.isIs_already());
            entity.setId(model.getId());
            commonList.add(entity);
        }

        if (newComments.size() > 0) {
            XhhAlbumCommentHeaderEntity headerEntity = new XhhAlbumCommentHeaderEntity();
            headerEntity.setViewType(29);
            headerEntity.setTitle("最新评论");
            commonList.add(headerEntity);
        }

        for (XhhAlbumCommentModel model : newComments) {
            XhhAlbumCommentEntity entity = new XhhAlbumCommentEntity();
            entity.setViewType(27);
            entity.setHeadimgurl(model.getHeadimgurl());
            entity.setContent(model.getContent());
            entity.setCount(model.getCount());
            entity.setNickname(model.getNickname());
            entity.setSub(model.getSub());
            entity.setIs_already(model.isIs_already());
            entity.setId(model.getId());
            commonList.add(entity);
        }

        audioAdapter.notifyDataSetChanged();
    }

    /**
     * Set by the host; both the scroll listener and needActivityDismiss check it for null, so
     * dismissing does nothing until it is set.
     */
    private AudioPlayMenuHeader.OnDismiss mOnDismiss;

    public void setmOnDismiss(AudioPlayMenuHeader.OnDismiss mOnDismiss) {
        this.mOnDismiss = mOnDismiss;
    }

    public void needActivityDismiss() {
        if (mOnDismiss != null) {
            mOnDismiss.needDismiss();
        }
    }
}
