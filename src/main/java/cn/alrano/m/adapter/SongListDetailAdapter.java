/*
 * Shows the rows of a song-list detail screen, in one of two modes picked by the type string
 * passed to the constructor: "1" shows audio rows, and any other value is parsed as album rows. In
 * audio mode, tapping a row plays, pauses or resumes through the selector map, pausePos and the
 * host activity. The download icon starts a FileDownloader task, and its percentage is kept in
 * downloadingText. Every getView call inflates a fresh row, so all per-row state lives in the
 * adapter's maps and fields and is applied again after each notifyDataSetChanged. In album mode,
 * tapping a row opens that album and reports the click.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.SongListDetailActivity;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.SongListAlbumInfo;
import cn.alrano.m.model.SongListAudioInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SongListDetailAdapter extends BaseAdapter {

    /**
     * Audio rows parsed from the "data" field; only filled when the type is "1".
     */
    private List<SongListAudioInfo> songListAudioInfos;
    /**
     * Album rows parsed from the "data" field; only filled when the type is not "1".
     */
    private List<SongListAlbumInfo> songListAlbumInfos;
    private Context context;
    private LayoutInflater inflater;
    private String data;
    private String bodan_type, bodan_id;
    /**
     * Playable stories built from "item_data"; click and download handlers look them up by the
     * same position as the row they belong to.
     */
    public List<StoryInfo> storyList;
    /**
     * 选中列表项集合
     */
    private HashMap<Integer, Boolean> selector = new HashMap<Integer, Boolean>();
    /**
     * Position last passed to changeSelecter; -2 means no row has been chosen yet.
     */
    public int nowPlayPos = -2;// 当前播放游标
    /**
     * Position paused by a tap, which keeps that title highlighted and lets the next tap resume
     * instead of restarting; -2 means nothing is paused.
     */
    private int pausePos = -2;// 当前暂停游标
    /**
     * Percentage text of rows whose download is running, keyed by position.
     */
    private HashMap<Integer, String> downloadingText = new HashMap<Integer, String>();
    private AlbumInfo albumInfo;

    /**
     * Keeps the raw "data" string and parses it into the list for the type. For type "1" it also
     * builds storyList from "item_data" and marks every story index as not playing.
     */
    @SuppressWarnings("unchecked")
    public SongListDetailAdapter(Context context, String bodan_type, JSONObject job, String bodan_id) {
        this.context = context;
        this.bodan_type = bodan_type;
        this.bodan_id = bodan_id;
        data = job.getString("data");
        inflater = LayoutInflater.from(context);

        if ("1".equals(bodan_type)) {
            songListAudioInfos = JSON.parseArray(data, SongListAudioInfo.class);
            JSONArray jarr = JSON.parseArray(job.getString("item_data"));
            storyList = new ArrayList<StoryInfo>();
            for (int i = 0; i < jarr.size(); i++) {
                StoryInfo info = new StoryInfo();
                info.fillThis(jarr.getJSONObject(i));
                storyList.add(info);
                // Seeding false for each index lets getView and the click handler read
                // selector.get(position) without hitting a missing key for those indices.
                selector.put(i, false);
            }
        } else {
            songListAlbumInfos = JSON.parseArray(data, SongListAlbumInfo.class);
        }

    }

    @Override
    public int getCount() {

        // The row count comes from whichever list the type filled.
        return "1".equals(bodan_type) ? songListAudioInfos.size() : songListAlbumInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return "1".equals(bodan_type) ? songListAudioInfos.get(position) : songListAlbumInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A type other than "1" or "2" matches no case, and the passed convertView is returned as
        // it came.
        switch (bodan_type) {
            case "1":
                final SongListAudioInfo info = songListAudioInfos.get(position);
                // convertView is ignored and a new row is inflated, so the listeners below capture
                // this row's own views and final position.
                convertView = inflater.inflate(R.layout.songlist_audio_item, null);
                final ImageView audio_image = (ImageView) CommonUtils.initHolder(
                        R.id.today_child_image, convertView);
                final ImageView img_song_download = (ImageView) CommonUtils.initHolder(
                        R.id.img_song_download, convertView);
                final ImageView img_play_pause = (ImageView) CommonUtils.initHolder(
                        R.id.img_play_pause, convertView);
                final TextView audio_title = (TextView) CommonUtils.initHolder(
                        R.id.today_child_title, convertView);
                final TextView txt_song_downloading = (TextView) CommonUtils.initHolder(
                        R.id.img_song_downloading, convertView);
                final TextView audio_author = (TextView) CommonUtils.initHolder(
                        R.id.txt_zhubo_name, convertView);
                TextView txt_listen_num = (TextView) CommonUtils.initHolder(R.id.txt_listen_num,
                        convertView);
                TextView txt_comment_num = (TextView) CommonUtils.initHolder(R.id.txt_comment_num,
                        convertView);
                TextView txt_time = (TextView) CommonUtils.initHolder(R.id.txt_time, convertView);


                ImageLoader.getInstance().displayImage(info.getLogo(),
                        audio_image, MyApplication.albumDetailOption);
                audio_title.setText(info.getTitle());
                audio_author.setText(info.getAuthor());
                txt_listen_num.setText(info.getListen_count());
                txt_comment_num.setText(info.getComment_count());
                txt_time.setText(info.getTimeout());
                // The title is tinted while the row is playing (selected) or paused (pausePos);
                // otherwise the layout's default color stays.
                if (selector.get(position) || position == pausePos) {
                    audio_title.setTextColor(context.getResources().getColor(R.color.color_25ccb8));
                }
                // The play/pause icon shows the selected state only while this row is playing.
                img_play_pause.setSelected(selector.get(position));
                // The item id must be numeric here; parseInt throws NumberFormatException
                // otherwise.
                if (CommonUtils.isDownload2(Integer.parseInt(info.getItem_id()))) {
                    img_song_download.setImageResource(R.drawable.img_play_downloaded);
                }
                // Restores a running download's percentage, because the row is rebuilt on every
                // refresh and the text would otherwise be lost.
                if (downloadingText.containsKey(position)) {
                    img_song_download.setVisibility(View.GONE);
                    txt_song_downloading.setVisibility(View.VISIBLE);
                    txt_song_downloading.setText(downloadingText.get(position));
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the playing row pauses it, remembers the position in pausePos
                        // and clears its selection.
                        if (selector.get(position)) {
                            pausePos = position;
                            ((SongListDetailActivity) context).pause();
                            selector.put(position, false);
                            notifyDataSetChanged();
                        } else {
                            // A tap on the paused row resumes it by posting the story's item id
                            // under the "start" tag, without restarting playback.
                            if (position == pausePos) {
                                pausePos = -2;
                                changeSelecter(position);
                                EventBus.getDefault().post(Integer.valueOf(storyList.get(position).getItem_id()), "start");
                            } else {
                                // A tap on any other row clears the pause and selects the row. It
                                // then starts playback with the whole storyList and this position,
                                // and reports the item click for this song list.
                                pausePos = -2;
                                changeSelecter(position);
                                StoryInfo info = storyList.get(position);
                                ((BaseActivity) context).gotoPlayerService(context, info, storyList, position);
                                SameRequestUtil.uploadBodanDetail((BaseActivity) context, "item", info.getItem_id() + "", bodan_id);
                            }
                        }
                    }
                });

                img_song_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final StoryInfo info = storyList.get(position);
                        if (CommonUtils.isDownload2(info.getItem_id())) {
                            ToastUtils.show(context, "您已下载此音频，无需重新下载");
                        } else {
                            if (1 == info.getIs_down()) {
                                // The media URL is saved to the local path that UserUtil derives
                                // from the same URL.
                                FileDownloader.getImpl().create(info.getMedia())
                                        .setPath(UserUtil.getMediaPath(info.getMedia()))
                                        .setListener(new FileDownloadListener() {
                                            @Override
                                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                                                LogUtils.e("xiazai:" + UserUtil.getMediaPath(info.getMedia()) + "," + String.format("sofar: %d total: %d",
                                                        soFarBytes,
                                                        totalBytes));
                                                img_song_download.setVisibility(View.GONE);
                                                txt_song_downloading.setVisibility(View.VISIBLE);
                                                // The cast to long stops soFarBytes * 100 from
                                                // overflowing int once more than 21,474,836 bytes
                                                // have arrived. For example, 5,000,000 of 20,000,000
                                                // bytes gives 500,000,000 / 20,000,000 = 25, shown
                                                // as "25%".
                                                String percent = (long) soFarBytes * 100 / totalBytes + "%";
                                                // notifyDataSetChanged rebuilds the rows, so the
                                                // captured views may no longer be on screen; the map
                                                // carries the percentage to the new row.
                                                downloadingText.put(position, percent);
                                                txt_song_downloading.setText(percent);
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            protected void blockComplete(BaseDownloadTask task) {

                                            }

                                            @Override
                                            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                                            }

                                            @Override
                                            protected void completed(BaseDownloadTask task) {
                                                // The story is inserted and its download_statues set
                                                // to 3 only when CommonUtils does not already report
                                                // it as downloaded, which avoids a second record.
                                                if (!CommonUtils.isDownload(info)) {
                                                    MyDb.insertStoryInfo2(info);
                                                    MyDb.updateStoryInfo(info.getItem_id(), "download_statues", 3);
                                                }
                                                txt_song_downloading.setVisibility(View.GONE);
                                                img_song_download.setImageResource(R.drawable.img_play_downloaded);
                                                img_song_download.setVisibility(View.VISIBLE);
                                                // Dropping the entry stops rebuilt rows from showing
                                                // a percentage for this finished download.
                                                downloadingText.remove(position);
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void error(BaseDownloadTask task, Throwable e) {
                                                LogUtils.e(e.toString());
                                                // On failure the progress entry is removed and the
                                                // download icon shown again, so the user can retry
                                                // from the same row.
                                                downloadingText.remove(position);
                                                txt_song_downloading.setVisibility(View.GONE);
                                                img_song_download.setVisibility(View.VISIBLE);
                                                ToastUtils.show(context, "下载失败，请重试");
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            protected void warn(BaseDownloadTask task) {

                                            }
                                        }).start();
                            } else if (info.getIs_down() == 0) {
                                LogUtils.e(info.getIs_down() + "");
                                ToastUtils.show(context, "由于版权原因，此音频暂不提供下载");
                            }
                        }
                    }
                });
                break;
            case "2":
                // Album mode: the row shows the album's logo, title, intro, author and audio
                // count.
                final SongListAlbumInfo songListAlbumInfo = songListAlbumInfos.get(position);
                convertView = inflater.inflate(R.layout.songlist_album_item, null);
                final ImageView today_child_image = (ImageView) CommonUtils.initHolder(
                        R.id.today_child_image, convertView);
                final TextView today_child_title = (TextView) CommonUtils.initHolder(
                        R.id.today_child_title, convertView);
                final TextView txt_item_intro = (TextView) CommonUtils.initHolder(
                        R.id.txt_item_intro, convertView);
                final TextView txt_zhubo_name = (TextView) CommonUtils.initHolder(
                        R.id.txt_zhubo_name, convertView);
                TextView song_item_num = (TextView) CommonUtils.initHolder(
                        R.id.song_item_num, convertView);

                ImageLoader.getInstance().displayImage(songListAlbumInfo.getLogo(),
                        today_child_image, MyApplication.albumDetailOption);
                today_child_title.setText(songListAlbumInfo.getTitle());
                txt_item_intro.setText(songListAlbumInfo.getIntro());
                txt_zhubo_name.setText(songListAlbumInfo.getAuthor());
                song_item_num.setText(songListAlbumInfo.getNum() + "个音频");

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the album screen, then reports the album click for this song list.
                        LogicUtil.gotoAlbumActivity(context, songListAlbumInfo.getAlbum_id());
                        SameRequestUtil.uploadBodanDetail((BaseActivity) context, "album", songListAlbumInfo.getAlbum_id(), bodan_id);
                    }
                });
                break;
        }

        return convertView;
    }

    /******************
     * 点击是更改选中
     **************/
    public void changeSelecter(int p) {
        // Makes p the only true entry among the storyList indices; a p outside that range leaves
        // every row unselected. The refresh then rebuilds all rows with the new state.
        nowPlayPos = p;
        for (int i = 0; i < storyList.size(); i++) {
            if (p == i) {
                selector.put(i, true);
            } else {
                selector.put(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
