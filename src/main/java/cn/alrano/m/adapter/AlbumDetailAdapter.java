/*
 * Builds the track rows of an album detail screen from a StoryInfo list, in forward or reversed
 * order depending on the hosting AlbumDetailActivity's isOrder flag. Expand, collect and share
 * taps are not handled here. They are posted on the default EventBus as MyMessage objects under
 * the tags "expandlist", "collect" and "shareitem", and the receiver updates the models and
 * refreshes the list. Download taps are handled in place: a FileDownloader task saves the media
 * file and shows progress on the row's download label. When it completes, it records the story and
 * its album in MyDb.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.AlbumDetailActivity;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.lidroid.xutils.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AlbumDetailAdapter extends BaseAdapter {

    private Context context;
    private List<StoryInfo> storyList;
    /**
     * Album the tracks belong to; it is inserted into MyDb when a download of one of its tracks
     * completes, if it is not stored yet.
     */
    private AlbumInfo albumInfo;
    private LayoutInflater inflater;

    public AlbumDetailAdapter(Context context, List<StoryInfo> list, AlbumInfo albumInfo) {
        this.context = context;
        this.storyList = list;
        this.albumInfo = albumInfo;
        inflater = LayoutInflater.from(context);
        // list.toString() is called here, so the constructor needs a non-null list even though
        // getCount tolerates null later.
        LogUtils.e("chien,"+list.toString());
    }

    @Override
    public int getCount() {
        return storyList != null ? storyList.size() : 0;
    }

    @Override
    public StoryInfo getItem(int position) {
        // Returns by raw list index, not by the reversed index that getView uses when isOrder is
        // false.
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the backing list without notifying; the caller must call notifyDataSetChanged.
     */
    public void setList(List<StoryInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final StoryInfo info;
        // context must be an AlbumDetailActivity or this cast throws ClassCastException. When
        // isOrder is false the list is read backwards: with 5 stories, position 0 shows index 4
        // and position 4 shows index 0.
        if (((AlbumDetailActivity) context).isOrder) {
            info = storyList.get(position);
        } else {
            info = storyList.get(storyList.size() - position - 1);
        }
        // A new row is inflated on every call, so the downloaded marker and label start from the
        // layout defaults each time and need no reset branch.
        View itemView = inflater.inflate(R.layout.albumdetail_item, null);
        TextView albumdetail_item_num = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_num, itemView);
        TextView albumdetail_item_name = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_name, itemView);
        TextView albumdetail_item_coll_num = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_coll_num, itemView);
        final TextView albumdetail_item_collect = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_collect, itemView);
        TextView albumdetail_item_share = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_share, itemView);
        final TextView albumdetail_item_download = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_download, itemView);
        TextView albumdetail_item_delete = (TextView) CommonUtils.initHolder(R.id.albumdetail_item_delete, itemView);
        ImageView albumdetail_item_down = (ImageView) CommonUtils.initHolder(R.id.albumdetail_item_down, itemView);
        ImageView img_isdownLoad = (ImageView) CommonUtils.initHolder(R.id.img_isdownLoad, itemView);
        LinearLayout albumdetail_item_hideview = (LinearLayout) CommonUtils.initHolder(R.id.albumdetail_item_hideview, itemView);


        albumdetail_item_num.setText(info.getSerial_number());
        albumdetail_item_name.setText(info.getTitle());
        albumdetail_item_coll_num.setText(info.getListen_count() + "");
        // Downloaded state comes from CommonUtils.isDownload; the completed callback below checks
        // the same method before inserting the story into MyDb.
        if (CommonUtils.isDownload(info)) {
            img_isdownLoad.setVisibility(View.VISIBLE);
            albumdetail_item_download.setText("已下载");
        }

        if (info.isIs_collection()) {
            albumdetail_item_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_collected, 0, 0);
        } else {
            albumdetail_item_collect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_collect, 0, 0);
        }
        // Only tracks the user may listen to get the expand arrow and its click listener. Locked
        // tracks show a lock icon, keep the action panel hidden and ignore taps on the arrow.
        if (info.isIs_allow_listen()) {
            // isExpand lives on the StoryInfo model rather than on the view, so the expanded state
            // survives the fresh inflation after each refresh.
            if (info.isExpand) {
                albumdetail_item_hideview.setVisibility(View.VISIBLE);
                albumdetail_item_down.setImageResource(R.drawable.arrow_up);
            } else {
                albumdetail_item_hideview.setVisibility(View.GONE);
                albumdetail_item_down.setImageResource(R.drawable.arrow_down);
            }

            albumdetail_item_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    MyMessage msg = new MyMessage();
                    msg.what = R.id.albumdetail_item_down;
                    // argInt1 carries the adapter position, which differs from the storyList index
                    // when the order is reversed, so the receiver has to map it back. The collect
                    // and share messages also carry the StoryInfo itself in obj.
                    msg.argInt1 = position;
                    EventBus.getDefault().post(msg, "expandlist");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            albumdetail_item_hideview.setVisibility(View.GONE);
            albumdetail_item_down.setImageResource(R.drawable.album_lock);
        }
        //-------  收藏  -----------------------------------------------------------------------------------------------------------------------------------------------

        albumdetail_item_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MyMessage msg = new MyMessage();
                msg.what = R.id.albumdetail_item_collect;
                msg.argInt1 = position;
                msg.obj = info;
                EventBus.getDefault().post(msg, "collect");
                NBSEventTraceEngine.onClickEventExit();

            }
        });
        //--------   分享  ---------------------------------------------------------------------------------------------------------------------------------------------------------

        albumdetail_item_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MyMessage msg = new MyMessage();
                msg.what = R.id.albumdetail_item_share;
                msg.argInt1 = position;
                msg.obj = info;
                EventBus.getDefault().post(msg, "shareitem");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //--------  下载  ---------------------------------------------------------------------------------------------------------------------------------------------------------
        albumdetail_item_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit path calls onClickEventExit, including the early return below, so
                // each enter is paired with an exit.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // isDownload2 looks the track up by item id alone, so a track already recorded as
                // downloaded is not fetched again.
                if (CommonUtils.isDownload2(info.getItem_id())) {
                    ToastUtils.show(context, "您已下载此音频，无需重新下载");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (1 == info.getIs_down()) {
                    // The target path is derived from the media URL by UserUtil.getMediaPath. The
                    // listener's callbacks update the TextView captured from this getView call,
                    // not whichever row view shows the track later.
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
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    {
                                        LogUtils.e("xiazai:"+UserUtil.getMediaPath(info.getMedia())+","+ String.format("sofar: %d total: %d",soFarBytes,totalBytes));
                                        // Percentage of bytes received in long arithmetic. Example:
                                        // 512000 of 2048000 shows "25%".
                                        if (totalBytes > 0) {
                                            albumdetail_item_download.setText(soFarBytes * 100L / totalBytes + "%");
                                        }
                                    }
                                }

                                @Override
                                protected void blockComplete(BaseDownloadTask task) {
                                }

                                @Override
                                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // 将下载完成的数据插入数据库
                                    if (!CommonUtils.isDownload(info)) {
                                        MyDb.insertStoryInfo2(info);
                                        MyDb.updateStoryInfo(info.getItem_id(),"download_statues",3);
                                    }
                                    if(!CommonUtils.isInsertAlbum(albumInfo)){
                                        MyDb.insertAlbumInfo(albumInfo);
                                    }

                                    // Only this captured label changes here; rows built later
                                    // derive their downloaded label from CommonUtils.isDownload.
                                    albumdetail_item_download.setText("已下载");

                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    LogUtils.e(e.toString());
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                }
                            }).start();
                } else if (info.getIs_down() == 0) {
                    LogUtils.e(info.getIs_down() + "");
                    ToastUtils.show(context, "由于版权原因，此音频暂不提供下载");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return itemView;
    }


}
