/*
 * Drives the round play button in an activity's layout: it shows a cover image, spins it while
 * StarrySky reports playback, draws playback progress, and on tap either opens the player or jumps
 * to a fallback item. The constructor binds the views and the click listener. setDailySiftData
 * picks the fallback while nothing is loaded: the newest listen-history row wins, and its icon is
 * fetched over HTTP; otherwise the first daily item is used. The click handler reads that choice
 * together with the global MyApplication.storyInfos/storyInfo, which it checks through noPlayData.
 * MyApplication.useNewAudio switches cover lookup and clicks to AudioPlayControl.
 */
package cn.alrano.m.viewhelper;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.greendao.gen.ListenItemDataDao;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CircleProgressData;
import cn.alrano.m.model.HomeDailySiftChild;
import cn.alrano.m.model.HomeDailySiftEntity;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.v50.AudioPlayControl;
import cn.alrano.m.view.CircleProgress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.lzx.starrysky.StarrySky;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 播放按钮 帮助类
 */

public class PlayTabHelper {
    /**
     * Host activity, used to find views, load the animation, navigate, start playback and send the
     * icon request.
     */
    private BaseActivity activity;
    private View layout_play_tab;
    private CircleProgress circle_progress;
    private ImageView iv_play_img;
    private View view_play_corver;
    private ImageView iv_play_icon;

    /**
     * The two colors are put into every CircleProgressData built by updateCircleProgress.
     */
    private int progressSelectColor;
    private int progressUnselectColor;

    private String albumImageUrl;

    private ListenItemDataDao listenItemDataDao;
    /**
     * Set to true only in setDailySiftData, when the history table has rows; nothing in this class
     * sets it back to false.
     */
    private boolean useHistoryData = false;
    /**
     * No code in this class reassigns it, so every history jump uses this type with the stored
     * item id.
     */
    private String redirecType = "3";
    private String redirectContent;
    /**
     * First daily item, stored only when the history table is empty; it is the click target when
     * there is no history.
     */
    private HomeDailySiftChild homeDailySift;

    public PlayTabHelper(BaseActivity activity) {
        this.activity = activity;

        //获取布局
        layout_play_tab = activity.findViewById(R.id.layout_play_tab);
        // Without the tab layout the constructor stops before binding views or the listener, so
        // the null guards in the update methods make them do nothing.
        if (layout_play_tab == null)
            return;
        circle_progress = (CircleProgress) layout_play_tab.findViewById(R.id.circle_progress);
        iv_play_img = (ImageView) layout_play_tab.findViewById(R.id.iv_play_img);
        view_play_corver = layout_play_tab.findViewById(R.id.view_play_corver);
        iv_play_icon = (ImageView) layout_play_tab.findViewById(R.id.iv_play_icon);

        //进度条颜色
        progressSelectColor = activity.getResources().getColor(R.color.color_4cc7b2);
        progressUnselectColor = Color.WHITE;

        //设置监听
        layout_play_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the new audio path the whole click goes to AudioPlayControl with
                // MyApplication.mainActivity, and the fallback logic below is skipped.
                if (MyApplication.useNewAudio) {

                    AudioPlayControl.getControl().startControlForCircleControl(MyApplication.mainActivity);

                    return;
                }

                //没有播放数据
                //去播放第一个
                if (noPlayData()) {

                    //有本地播放记录
                    if (useHistoryData && !TextUtils.isEmpty(redirecType) && !TextUtils.isEmpty(redirectContent)) {

                        GoUtils.skipActivity(activity, redirecType, redirectContent);

                    } else if (homeDailySift != null) {

                        String redirect_type = homeDailySift.getRedirect_type();
                        String redirect_id = homeDailySift.getRedirect_id();

                        GoUtils.skipActivity(activity, redirect_type, redirect_id);

                    }
                } else {
                    XLog.d("activity.play(false);");

                    // With loaded data it starts playback first and then opens the player screen.
                    activity.play(false);
                    activity.gotoPlayerActivity();
                }


            }
        });
    }

    //更新界面
    public void updateUI() {
        // The cover source follows useNewAudio; on the old path with no current storyInfo nothing
        // is refreshed.
        if (MyApplication.useNewAudio) {

            updateUI(AudioPlayControl.getControl().getCurrentAudioCover());

        } else if (MyApplication.storyInfo != null) {

            updateUI(MyApplication.storyInfo.getIcon());
        }
    }

    //更新界面
    public void updateUI(String playImg) {
        // Guards the state where the constructor returned early and no views were bound.
        if (activity == null || layout_play_tab == null)
            return;

        //图片
        updatePlayImg(playImg);

        //播放按钮
        if (StarrySky.with().isPlaying()) {
            //隐藏播放按钮
            iv_play_icon.setVisibility(View.GONE);
            // The playing state is always read from StarrySky, whichever audio path is active.
            view_play_corver.setVisibility(View.GONE);

            //加载旋转动画
            Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim2);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            //动画时长 5s
            rotateAnimation.setDuration(5000);
            iv_play_img.startAnimation(rotateAnimation);

        } else {
            //显示播放按钮
            iv_play_icon.setVisibility(View.VISIBLE);
            // The play icon is set again on each call.
            iv_play_icon.setImageResource(R.drawable.icon_english_play);
            view_play_corver.setVisibility(View.VISIBLE);

            //取消旋转动画
            iv_play_img.clearAnimation();
        }
    }

    //更新图片
    public void updatePlayImg() {
        if (MyApplication.useNewAudio) {

            updatePlayImg(AudioPlayControl.getControl().getCurrentAudioCover());

        } else if (MyApplication.storyInfo != null) {

            updatePlayImg(MyApplication.storyInfo.getIcon());
        }
    }

    //更新图片
    public void updatePlayImg(String icon) {
        if (iv_play_img == null)
            return;

        // Loads the image with the shared todayItemOption display options.
        ImageLoader.getInstance().displayImage(icon, iv_play_img, MyApplication.todayItemOption);
    }

    //更新进度条
    public void updateCircleProgress() {
        // Position and duration come from StarrySky and are cast to int; millisecond values stay
        // exact up to 2147483647, about 24.8 days.
        updateCircleProgress((int) StarrySky.with().getPlayingPosition(), (int) StarrySky.with().getDuration());
    }

    //更新进度条
    public void updateCircleProgress(int position, int duration) {
        if (circle_progress == null)
            return;

        //更新进度
        circle_progress.updateData(new CircleProgressData(progressSelectColor, progressUnselectColor, position, duration));
    }

    //设置每日精选 数据
    public void setDailySiftData(HomeDailySiftEntity homeDailySiftEntity) {
        if (homeDailySiftEntity == null) {
            return;
        }
        // Acts only while nothing is loaded, so the entity is ignored once a story exists.
        if (noPlayData()) { // 没有歌曲初始化的时候

            //播放第一首
            //查询数据库
            listenItemDataDao = MyApplication.daoSession.getListenItemDataDao();
            // Sorting newest update_time_stamp first makes get(0) the most recently updated
            // history row.
            List<ListenItemData> list = listenItemDataDao.queryBuilder()
                    .orderDesc(ListenItemDataDao.Properties.Update_time_stamp)
                    .list();

            // A non-empty history always wins and the daily list is not consulted at all.
            if (list.size() > 0) {

                useHistoryData = true;

                //获取第一首
                ListenItemData listenItemData = list.get(0);
                // The history row's item id becomes redirectContent; its cover is not stored
                // locally, so it is fetched next.
                this.redirectContent = String.valueOf(listenItemData.getItemId());

                //获取icon
                fetchAlbumImageUrlForHistory();

            } else {


                //取每日精选第一首
                List<HomeDailySiftChild> itemList = homeDailySiftEntity.getItemList();

                //有数据
                if (itemList != null && itemList.size() != 0) {

                    // The first daily child is kept for clicks and its image is shown at once;
                    // updateUI also sets the play icon and rotation state.
                    homeDailySift = itemList.get(0);

                    String imgurl = homeDailySift.getImgurl();
                    updateUI(imgurl);
                }
            }
        }
    }

    /*
     *  取播放参数 albumImageUrl
     */
    private void fetchAlbumImageUrlForHistory() {

        // Without an item id there is nothing to ask for.
        if (TextUtils.isEmpty(redirectContent))
            return;

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("_c", "index");
        hashMap.put("_a", "getItemIcon");
        hashMap.put("item_id", redirectContent);

        // The request is asynchronous; only a successful status updates the image, while a failure
        // or a parse error leaves it as it was.
        activity.sendRetrofitPost(hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                try {

                    if (respInfo.getStatus()) {
                        JSONObject left = JSON.parseObject(respInfo.getData());
                        // The icon field of the returned data object is kept in albumImageUrl and
                        // then displayed.
                        albumImageUrl = (String) left.get("icon");

                        Log.e("", "");

                        //更新图片
                        updatePlayImg(albumImageUrl);

                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Exception error, String msg) {
            }
        });
    }

    //从小到大
    private void sort(List<ListenItemData> listenItemData) {
        for (int i = 0; i < listenItemData.size(); i++) {
            for (int j = 1; j < listenItemData.size() - i; j++) {
                if (listenItemData.get(j - 1).getSort() > listenItemData.get(j).getSort()) {
                    Collections.swap(listenItemData, j - 1, j);
                }
            }
        }

    }

    /**
     * 没有播放数据
     */
    public boolean noPlayData() {
        List<StoryInfo> storyInfos = MyApplication.storyInfos;
        StoryInfo storyInfo = MyApplication.storyInfo;

        // True if any part is missing: no list, an empty list, no current story, or a current
        // story whose file name is empty.
        return (storyInfos == null || storyInfos.size() == 0 || storyInfo == null || TextUtils.isEmpty(storyInfo.getFileName()));
    }
}
