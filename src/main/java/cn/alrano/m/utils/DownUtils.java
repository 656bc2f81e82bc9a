/*
 * Starts story downloads through the multithread DownloadManager and, when one completes, records
 * the story in the local database and in a greenDAO album row whose story list is a comma-joined
 * id string. download puts the story in the shared static arrayList and gives a DownloadCallback
 * the position, story and album. The callback changes that same StoryInfo's status, progress and
 * size text, and posts EventBus messages ("updateProgress1", "deleteOneView1", "deleteOneView2")
 * that views can listen for. A story leaves arrayList when its download fails or when its
 * completion is recorded. The class also builds StoryInfo objects from collect or search results
 * and saves bitmaps to the gallery.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import cn.alrano.m.MyApplication;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.greendao.gen.DownAlbumDateDao;
import cn.alrano.m.greenentity.DownAlbumDate;
import cn.alrano.m.model.CollectInfo;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.NewAlbumInfo;
import cn.alrano.m.model.SearchStoryInfo;
import cn.alrano.m.model.StoryInfo;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class DownUtils {
    /**
     * Stories passed to download that have not yet failed or been recorded as complete; callbacks
     * on download threads remove entries from it without locking.
     */
    public static ArrayList<StoryInfo> arrayList = new ArrayList<>();
    /**
     * Guards the load-then-insert-or-update of an album row, so two completions in the same album
     * cannot both find no row and both insert, or lose one of two story-list appends.
     */
    private static final Object albumDateLock = new Object();

    public static void download(int position, String tag, StoryInfo storyInfo, NewAlbumInfo albumInfo) {
        arrayList.add(storyInfo);
        // The title is the media URL after its last File.separator, so ".../b/story.mp3" gives
        // "story.mp3"; with no separator lastIndexOf is -1 and the whole string is used.
        DownloadRequest request = new DownloadRequest.Builder()
                .setTitle(storyInfo.getMedia().substring(storyInfo.getMedia().lastIndexOf(File.separator) + 1, storyInfo.getMedia().length()))
                .setUri(storyInfo.getMedia())
                .setFolder(UserUtil.getFile1(MyApplication.getInstance()))
                .build();
        // The tag identifies this task to the manager; downloadFile passes the media URL as the
        // tag.
        DownloadManager.getInstance().download(request, tag, new DownloadCallback(position, storyInfo, albumInfo));
    }

    /**
     * Downloads one story into its album, the album taken from the story's own fields.
     */
    public static void downloadFile(Context context, StoryInfo info) {
        NewAlbumInfo album = new NewAlbumInfo();
        // The album id is stored as text, and onCompleted parses it back with Long.parseLong, so
        // it must be numeric.
        album.setAublmid(String.valueOf(info.getAlbum_id()));
        album.setAublmtitle(info.getAlbum());
        album.setAublmimg(info.getIcon());
        // The position is always 0 here, so progress messages from this path carry argInt1 0.
        download(0, info.getMedia(), info, album);
    }

    public static StoryInfo createFileInfo(CollectInfo collectInfo) {
        StoryInfo info = new StoryInfo();
        // The item id arrives as a string; a non-numeric id throws NumberFormatException. No album
        // fields are set.
        info.setId(Integer.parseInt(collectInfo.getItem_id()));
        info.setTitle(collectInfo.getItem().getTitle());
        info.setIcon(collectInfo.getItem().getIcon());
        info.setMedia(collectInfo.getItem().getMedia());
        return info;
    }

    public static StoryInfo createFileInfo(SearchStoryInfo searchInfo) {
        StoryInfo info = new StoryInfo();
        // Unlike the collect mapping, this copies the album name and no icon.
        info.setId(searchInfo.getItem_id());
        info.setTitle(searchInfo.getTitle());
        info.setAlbum(searchInfo.getAlbum_name());
        info.setMedia(searchInfo.getMedia());
        return info;
    }

    /** Removes a downloaded story: its file and its record. */
    public static void deleteFile(StoryInfo info) {
        // The record is found by the story's file id, turned into a string.
        MyDb.deleteStory("" + info.getFileId());
    }

    /**
     * One callback per download; it mutates the StoryInfo it was given, so views that hold the
     * same object see the new status and progress.
     */
    static class DownloadCallback implements CallBack {
        /**
         * Gate for progress events. It starts at -1 so the first report, even at 0, is always
         * posted.
         */
        private int oldPro = -1;

        private StoryInfo mStoryInfo;
        private NewAlbumInfo albumInfo;
        private int mPosition;

        public DownloadCallback(int position, StoryInfo storyInfo, NewAlbumInfo albumInfo) {
            mStoryInfo = storyInfo;
            this.albumInfo = albumInfo;
            mPosition = position;
            com.lidroid.xutils.util.LogUtils.e("ChienCallback," + mStoryInfo + "," + position);
        }

        @Override
        public void onStarted() {
            com.lidroid.xutils.util.LogUtils.e(mStoryInfo.getTitle() + "onStartedChien");
        }

        //等待下载回调
        @Override
        public void onConnecting() {
            // Status 1 is set while the manager connects.
            mStoryInfo.setStatus(1);
            com.lidroid.xutils.util.LogUtils.e(mStoryInfo.getTitle() + "connectingChien");
        }

        @Override
        public void onConnected(long l, boolean isRangeSupport) {
            // Status 3 is set on connection, the same value onProgress sets.
            mStoryInfo.setStatus(3);
            com.lidroid.xutils.util.LogUtils.e(mStoryInfo.getTitle() + "downloadingChien");
        }

        @Override
        public void onProgress(long finished, long length, int progress) {
            Log.e("updateProgress1", progress + "  %");
            // Text form of finished/length, stored on the story alongside the percentage.
            String downloadPerSize = Util.getDownloadPerSize(finished, length);
            mStoryInfo.setProgress(progress);
            mStoryInfo.setDownloadPerSize(downloadPerSize);
            mStoryInfo.setStatus(3);
            // Throttles posts: at 0 it posts and oldPro becomes 1, so 1 is skipped and 2 posts
            // again (oldPro becomes 3). Most steps of one percent are therefore dropped.
            if (progress > oldPro) {
                MyMessage message = new MyMessage();
                message.argInt1 = mPosition;
                message.argInfo = mStoryInfo;
                EventBus.getDefault().post(message, "updateProgress1");
                oldPro = progress + 1;
            }
        }

        /**
         * 下载完成，更新全局下载中状态，更新数据库
         */
        @Override
        public void onCompleted() {
            DownAlbumDateDao downAlbumDateDao = MyApplication.getDaoInstant().getDownAlbumDateDao();
            mStoryInfo.setStatus(6);
            com.lidroid.xutils.util.LogUtils.e(mStoryInfo.getTitle() + "completedChien");
            // Nothing is recorded when CommonUtils.isDownload reports true; only the status change
            // above takes effect.
            if (!CommonUtils.isDownload(mStoryInfo)) {
                // A completed row for this file id is deleted first, so the insert below does not
                // meet an existing row.
                if (CommonUtils.isDownload3(mStoryInfo.getFileId())) {//存在已经下载完成的数据直接删除
                    MyDb.deleteStory("" + mStoryInfo.getFileId());
                }
                // If the insert fails, the album is not updated, the story stays in arrayList and
                // no message is posted.
                if (MyDb.insertStoryInfo(mStoryInfo)) {
                    MyDb.updateStoryInfo(mStoryInfo.getFileId(), "download_statues", 3);
                    synchronized (albumDateLock) {
                        // The album id, parsed as a long, is the row key.
                        DownAlbumDate story = downAlbumDateDao.load(Long.parseLong(albumInfo.getAublmid()));
                        if (story == null) {
                            DownAlbumDate downDate = new DownAlbumDate();
                            downDate.setId(Long.parseLong(albumInfo.getAublmid()));
                            downDate.setIcon(albumInfo.getAublmimg());
                            downDate.setTitle(albumInfo.getAublmtitle());
                            downDate.setIsListen(false);
                            // Each id is followed by a comma, so a new album's list starts as, for
                            // example, "12,".
                            downDate.setStorylist(mStoryInfo.getId() + ",");
                            downAlbumDateDao.insert(downDate);
                        } else {
                            String storylist = story.getStorylist();
                            // The leading comma makes the match whole-id: with list "112,5," the
                            // text ",112,5," does not contain ",12,", so id 12 is still appended.
                            if (!("," + storylist).contains("," + mStoryInfo.getId() + ",")) {
                                // For example "112,5," plus id 12 gives "112,5,12,".
                                String s = storylist + mStoryInfo.getId() + ",";
                                // A fresh entity with the same key replaces the whole row, so icon
                                // and title come from albumInfo and isListen is reset to false.
                                DownAlbumDate downDate = new DownAlbumDate();
                                downDate.setId(Long.parseLong(albumInfo.getAublmid()));
                                downDate.setIcon(albumInfo.getAublmimg());
                                downDate.setTitle(albumInfo.getAublmtitle());
                                downDate.setIsListen(false);
                                downDate.setStorylist(s);
                                downAlbumDateDao.update(downDate);
                            }
                        }
                    }
                    MyMessage message = new MyMessage();
                    message.argInfo = mStoryInfo;
                    // Removal uses equals on StoryInfo; the message lets views drop this item from
                    // their downloading list.
                    arrayList.remove(mStoryInfo);
                    EventBus.getDefault().post(message, "deleteOneView1");
                }
            }
        }

        @Override
        public void onDownloadPaused() {
            mStoryInfo.setStatus(4);
        }

        @Override
        public void onDownloadCanceled() {
            // Status 0 is set and the size text is cleared, but the story stays in arrayList.
            mStoryInfo.setStatus(0);
            mStoryInfo.setDownloadPerSize("");
        }

        @Override
        public void onFailed(DownloadException e) {
            // Status 5 is set; the story is removed from arrayList and reported through
            // "deleteOneView2".
            mStoryInfo.setStatus(5);
            mStoryInfo.setDownloadPerSize("");
            arrayList.remove(mStoryInfo);
            MyMessage message = new MyMessage();
            message.argInfo = mStoryInfo;
            EventBus.getDefault().post(message, "deleteOneView2");
            com.lidroid.xutils.util.LogUtils.e(mStoryInfo.getTitle() + "onFailed");
            e.printStackTrace();
        }

    }

    /**
     * Writes the bitmap as JPEG at quality 100 to a millisecond-named file, adds it to MediaStore
     * and asks the scanner to index it. Write errors are printed and the method returns without
     * the insert, toast or broadcast.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only this last directory level, and its result is not checked; a failed
        // write is caught below.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the current time in milliseconds, so two saves in the same millisecond
        // write to one file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            // This adds a second copy of the image to MediaStore. A FileNotFoundException is
            // printed and the toast and broadcast still follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ToastUtils.show(context, "已保存");
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
