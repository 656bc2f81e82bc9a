/*
 * Shows an album's stories as a play queue in a dialog pinned to the bottom of the screen, and
 * lets the user reverse the order, switch the play mode, download single stories or jump to one.
 * The list comes from the "storyInfos" argument when it is non-empty; otherwise it is fetched with
 * a GET request keyed by "alid". The isOrder flag is shared by the binder, both click handlers and
 * scrolling: in descending order display position p maps to list index size-1-p. The chosen order
 * is saved per album in a greenDAO PurchaseSort row and read back when the view is created.
 * mContext is cast to PlayerActivity and BaseActivity, so the dialog only works when hosted by a
 * PlayerActivity.
 */
package cn.alrano.m.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.PlayerActivity;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.greendao.gen.PurchaseSortDao;
import cn.alrano.m.greenentity.PurchaseSort;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

public class PlayQueueFragment extends AttachDialogFragment {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private PlaylistAdapter adapter;
    private RecyclerView.ItemDecoration itemDecoration;
    private PlayQuueuListener mQueueListener;
    private int currentlyPlayingPosition = 0;

    public void setQueueListener(PlayQuueuListener mQueueListener) {
        this.mQueueListener = mQueueListener;
    }

    /**
     * Scratch slot written by onBindViewHolder for the story being bound; it is shared by every
     * row and only meaningful during a single bind.
     */
    private StoryInfo musicInfo;
    /**
     * Album id as sent in the request; albumId is parsed from it and used as the PurchaseSort key,
     * so it stays 0 when no "alid" argument is given.
     */
    private String alid = "";
    private int albumId;
    private TextView playlistNumber;
    private TextView txt_order;
    private TextView playlist_mode;
    private ImageView fragment_queue_mode;

    private boolean isOrder = true;//是否是按正序排列

    private Handler mHandler;

    /**
     * Story list passed in the arguments; when non-empty it becomes storyList and no request is
     * made.
     */
    private ArrayList<StoryInfo> storyInfos = new ArrayList<StoryInfo>();
    /**
     * The list the adapter displays; the adapter keeps this same reference, so index arithmetic on
     * storyList and on the adapter's playlist agree.
     */
    private ArrayList<StoryInfo> storyList;
    /**
     * Set only by the network response, so it is null when the list came from the arguments; the
     * row click checks for that before using it.
     */
    private AlbumInfo albumInfo;
    /**
     * The "totals" string from the response, passed on to the payment flow.
     */
    private String total;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The story list is read only when "alid" is present; Integer.parseInt throws if alid is
        // not a decimal integer.
        if (getArguments() != null) {
            if (getArguments().containsKey("alid")) {
                alid = getArguments().getString("alid");
                storyInfos = (ArrayList<StoryInfo>) getArguments().getSerializable("storyInfos");
                albumId = Integer.parseInt(alid);
            }
        }
        // Frameless dialog; size and position are applied to the window in onCreateView and
        // onStart.
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Anchors the dialog window at bottom centre; its height is set later in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        View view = inflater.inflate(R.layout.fragment_queue, container);
        playlistNumber = (TextView) view.findViewById(R.id.play_list_number);
        txt_order = (TextView) view.findViewById(R.id.txt_order);
        playlist_mode = (TextView) view.findViewById(R.id.playlist_mode);
        fragment_queue_mode = (ImageView) view.findViewById(R.id.fragment_queue_mode);
        // Mode views are initialised through LogicUtil before their click handler is attached.
        LogicUtil.initPlayMode(mContext, fragment_queue_mode, playlist_mode);
        // Must run after txt_order is looked up, because initOrder writes its label and icon.
        initSort();
        txt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // switchTxtOrder reads isOrder before it flips, so it stores and shows the new
                // order; the flip is followed by a full rebind and a re-scroll so the playing
                // story stays visible.
                switchTxtOrder();
                isOrder = !isOrder;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                scrollToPlayItem();
            }
        });
        fragment_queue_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After LogicUtil switches the stored mode, the player activity is told to reload
                // its play mode.
                LogicUtil.switchPlayMode(mContext, fragment_queue_mode, playlist_mode);
                ((PlayerActivity) mContext).initPlayMode();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.play_list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);

        // Argument data wins; the request runs only when no list was passed.
        if (storyInfos != null && storyInfos.size() > 0) {
            storyList = storyInfos;
            setData();
        } else {
            getData();
        }

        return view;
    }

    /**
     * Persists the order the list is about to switch to: while ascending it writes listen_sort 1,
     * while descending 0, and updates the label and icon to match.
     */
    private void switchTxtOrder() {
        PurchaseSortDao purchaseSortDao = MyApplication.daoSession.getPurchaseSortDao();
        LogUtils.e("green" + albumId);
        // Looks up the row by albumId boxed as a Long; null means no order was saved yet.
        PurchaseSort oldPurchaseSort = purchaseSortDao.load(new Long(albumId));
        if (isOrder) {
            updateGreenData(purchaseSortDao, oldPurchaseSort, 1);
            //由顺序变到逆序
            txt_order.setText(R.string.txt_reverse_order);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_reverse_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_order.setCompoundDrawables(null, null, drawable, null);
        } else {
            //由逆序变到顺序
            updateGreenData(purchaseSortDao, oldPurchaseSort, 0);
            txt_order.setText(R.string.txt_pos_order);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_pos_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_order.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * listen_sort 1 means descending; any other value keeps ascending. With no saved row isOrder
     * stays true and the label keeps its layout default.
     */
    private void initSort() {
        PurchaseSortDao purchaseSortDao = MyApplication.daoSession.getPurchaseSortDao();
        LogUtils.e("green" + albumId);
        PurchaseSort oldPurchaseSort = purchaseSortDao.load(new Long(albumId));
        if (oldPurchaseSort != null) {
            if (1 == oldPurchaseSort.getListen_sort()) {
                isOrder = false;
            }
            initOrder();
        }
    }

    private void initOrder() {
        if (!isOrder) {
            //逆序显示
            txt_order.setText(R.string.txt_reverse_order);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_reverse_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_order.setCompoundDrawables(null, null, drawable, null);
        } else {
            //正序显示
            txt_order.setText(R.string.txt_pos_order);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_pos_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_order.setCompoundDrawables(null, null, drawable, null);
        }
    }


    /**
     * Updates the existing row in place or inserts a new one keyed by albumId, passing 0 as the
     * middle constructor argument and i as the sort value.
     */
    private void updateGreenData(PurchaseSortDao purchaseSortDao, PurchaseSort oldPurchaseSort, int i) {
        //更新+保存
        if (oldPurchaseSort != null) {
            oldPurchaseSort.setListen_sort(i);
            purchaseSortDao.update(oldPurchaseSort);
        } else {
            purchaseSortDao.insert(new PurchaseSort((long) albumId, 0, i));
        }
    }

    /**
     * Query is _c=album, _a=index, alid plus the shared public parameters from NetUtils; the
     * callback parses the reply and fills storyList.
     */
    private void getData() {
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter("_c", "album");
        requestParams.addQueryStringParameter("_a", "index");
        requestParams.addQueryStringParameter("alid", alid);
        requestParams.addQueryStringParameter(NetUtils.getPostPublicParameter(mContext));

        RequesNetUtil.submitDataWithGet((BaseActivity) mContext, requestParams,
                new RequesNetUtil.RequestSuccessCallback() {

                    @Override
                    public void onSuccess(String result) {

                        // An empty reply does nothing, leaving the list blank.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject job = JSON.parseObject(result);
                            String activityJson = job.getString("activity");
                            String albumJson = job.getString("album");
                            albumInfo = JSON.parseObject(albumJson, AlbumInfo.class);
                            // "itemdata" is itself a JSON string holding "totals" and the "items"
                            // array; each item is filled into a new StoryInfo.
                            JSONObject itemjob = JSON.parseObject(job.getString("itemdata"));
                            total = itemjob.getString("totals");
                            JSONArray jarr = JSON.parseArray(itemjob.getString("items"));
                            // A fresh list replaces storyList, and setData then builds a new
                            // adapter over it.
                            storyList = new ArrayList<StoryInfo>();
                            for (int i = 0; i < jarr.size(); i++) {
                                StoryInfo storyItem = new StoryInfo();
                                storyItem.fillThis(jarr.getJSONObject(i));
                                storyList.add(storyItem);
                            }

                            setData();
                        }

                    }
                });


    }

    /**
     * Does nothing for a null or empty list, so no adapter is set and the count label is not
     * written.
     */
    private void setData() {
        if (null != storyList && storyList.size() > 0) {
            adapter = new PlaylistAdapter(storyList);
            recyclerView.setAdapter(adapter);

            // Orientation 1 is LinearLayoutManager.VERTICAL, giving horizontal divider lines
            // between rows.
            itemDecoration = new DividerItemDecoration(mContext, 1);
            recyclerView.addItemDecoration(itemDecoration);

            // Shows the story count followed by the episode suffix, e.g. 12 stories give "12集".
            playlistNumber.setText(storyList.size() + "集");
            scrollToPlayItem();
        }
    }

    /**
     * Finds the story whose item id matches the player's current story and scrolls to its display
     * position; the scan does not stop, so the last match wins.
     */
    private void scrollToPlayItem() {
        // the list may not be loaded yet
        if (storyList == null) {
            return;
        }
        for (int i = 0; i < storyList.size(); i++) {
            StoryInfo info = storyList.get(i);
            if (null != info) {
                if (((PlayerActivity) mContext).storyInfo.getItem_id() == info.getItem_id()) {
                    if (isOrder) {
                        recyclerView.scrollToPosition(i);
                    } else {
                        // Converts list index to display position, e.g. with 10 stories index 2 is
                        // shown at position 7 in descending order.
                        recyclerView.scrollToPosition(storyList.size() - 1 - i);
                    }
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and 60% of screen height, e.g. 1920 px tall gives 1152 px.
        int mWidth = WindowManager.LayoutParams.MATCH_PARENT;
        int mHight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.6);
        getDialog().getWindow().setLayout(mWidth, mHight);
        // Tapping outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Renders storyList in either order; every row maps its adapter position back to a list index
     * with the same isOrder rule.
     */
    class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<StoryInfo> playlist = new ArrayList<StoryInfo>();

        public PlaylistAdapter(ArrayList<StoryInfo> list) {
            playlist = list;
        }

        /**
         * Only swaps the list reference; callers must notify the adapter themselves.
         */
        public void updateDataSet(ArrayList<StoryInfo> list) {
            playlist = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.fragment_playqueue_item, parent, false));
        }

        /**
         * Caches row views; the click on the row opens the story, and the download icon has its
         * own listener.
         */
        @NBSInstrumented
        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView queue_item_isplay;
            ImageView queue_item_download;
            TextView queue_item_num;
            TextView queue_item_downloading;
            TextView queue_item_name;
            Drawable queue_item_download_default;

            public ItemViewHolder(View itemView) {
                super(itemView);
                queue_item_isplay = (ImageView) itemView
                        .findViewById(R.id.queue_item_isplay);
                queue_item_download = (ImageView) itemView
                        .findViewById(R.id.queue_item_download);
                queue_item_num = (TextView) itemView.findViewById(R.id.queue_item_num);
                // Keeps the layout's original download icon so recycled rows can be reset to it in
                // onBindViewHolder.
                queue_item_download_default = queue_item_download.getDrawable();
                queue_item_downloading = (TextView) itemView.findViewById(R.id.queue_item_downloading);
                queue_item_name = (TextView) itemView.findViewById(R.id.queue_item_name);
                itemView.setOnClickListener(this);


                queue_item_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Display position to list index, e.g. with 10 stories position 0 in
                        // descending order is index 9.
                        int position = getAdapterPosition();
                        StoryInfo storyInfo;
                        if (isOrder) {
                            storyInfo = storyList.get(position);
                        } else {
                            storyInfo = storyList.get(storyList.size() - 1 - position);
                        }

                        // Stories already recorded as downloaded only get a toast.
                        if (CommonUtils.isDownload2(storyInfo.getItem_id())) {
                            ToastUtils.show(mContext, "您已下载此音频，无需重新下载");
                        } else {
                            if (1 == storyInfo.getIs_down()) {

                                final StoryInfo story = storyInfo;
                                // Downloads the media URL to the path UserUtil derives from it;
                                // only progress, completed and error have bodies.
                                FileDownloader.getImpl().create(storyInfo.getMedia())
                                        .setPath(UserUtil.getMediaPath(storyInfo.getMedia())).setListener(new FileDownloadListener() {

                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                        LogUtils.e("xiazai:" + UserUtil.getMediaPath(story.getMedia()) + "," + String.format("sofar: %d total: %d",
                                                soFarBytes, totalBytes));
                                        // During progress the icon is hidden and a percentage
                                        // shown in its place.
                                        queue_item_download.setVisibility(View.GONE);
                                        queue_item_downloading.setVisibility(View.VISIBLE);
                                        if (totalBytes > 0) {
                                            // The long multiply keeps soFarBytes*100 from
                                            // overflowing int on large files, e.g. 30,000,000 of
                                            // 60,000,000 bytes shows "50%"; an unknown total (0 or
                                            // less) leaves the text unchanged.
                                            queue_item_downloading.setText((soFarBytes * 100L / totalBytes) + "%");
                                        }


                                    }

                                    @Override
                                    protected void blockComplete(BaseDownloadTask task) {

                                    }

                                    @Override
                                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        // On completion the story is stored with download_statues
                                        // 3 and the album is stored, each only when not already
                                        // present, then the row shows the downloaded icon.
                                        if (!CommonUtils.isDownload(story)) {
                                            MyDb.insertStoryInfo2(story);
                                            MyDb.updateStoryInfo(story.getItem_id(), "download_statues", 3);
                                        }
                                        if (!CommonUtils.isInsertAlbum(albumInfo)) {
                                            MyDb.insertAlbumInfo(albumInfo);
                                        }
                                        queue_item_downloading.setVisibility(View.GONE);
                                        queue_item_download.setImageResource(R.drawable.img_play_downloaded);
                                        queue_item_download.setVisibility(View.VISIBLE);

                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        // Errors are only logged; the row keeps its current views.
                                        LogUtils.e(e.toString());
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {

                                    }
                                }).start();

                            } else if (storyInfo.getIs_down() == 0) {
                                LogUtils.e("" + storyInfo.getIs_down());
                                ToastUtils.show(mContext, "由于版权原因，此音频暂不提供下载");
                            }
                        }

                    }
                });
            }

            /**
             * Row tap: after a 60 ms delay the dialog closes, then the story is played if
             * listening is allowed, otherwise the album's purchase path may open.
             */
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                final StoryInfo info;
                if (isOrder) {
                    info = storyList.get(position);
                } else {
                    info = storyList.get(storyList.size() - 1 - position);
                }
                Handler handler = new Handler();

                final StoryInfo story = info;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (info.isIs_allow_listen()) {
                            ToastUtils.show(mContext, "正在跳转至所选节目");
                            ((PlayerActivity) mContext).toSomeId(story);
                        } else if (albumInfo != null) {
                            String youzanurl = albumInfo.getYouzan_url();
                            int special = albumInfo.getSpecial_album();
                            albumInfo.getLesson_id();
                            // Only special_album 1 leads anywhere: with no youzan URL the in-app
                            // pay flow gets the album and total, otherwise the URL opens in a web
                            // page; other values just close the dialog.
                            if (1 == special) {
                                if (TextUtils.isEmpty(youzanurl)) {
                                    LogicUtil.gotoPay(mContext, albumInfo, total);
                                } else {
                                    LogicUtil.gotoPubWebviewActivity(mContext, "" + youzanurl, null);
                                }
                            }
                        }
                    }
                }, 60);
            }
        }

        /**
         * Picks the story with the same isOrder mapping as the click handlers, so a tap always
         * acts on the story shown in that row.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (isOrder) {
                musicInfo = playlist.get(position);
            } else {
                musicInfo = playlist.get(playlist.size() - position - 1);
            }

            // Positions 0 to 8 get a leading zero ("01" to "09"), 9 becomes "10". The number
            // follows display position, so in descending order the first row reads "01" even
            // though it is the last story.
            if (0 <= position && 8 >= position) {
                ((ItemViewHolder) holder).queue_item_num.setText("0" + (position + 1));
            } else {
                ((ItemViewHolder) holder).queue_item_num.setText(String.valueOf(position + 1));
            }
            ((ItemViewHolder) holder).queue_item_name.setText(musicInfo
                    .getTitle());
            Log.e("current", ((PlayerActivity) mContext).storyInfo.getItem_id()
                    + "   " + musicInfo.getItem_id());
            // The playing marker is shown only for the row whose item id equals the player's
            // current story.
            if (((PlayerActivity) mContext).storyInfo.getItem_id() == musicInfo.getItem_id()) {
                Log.e("current", ((PlayerActivity) mContext).storyInfo.getItem_id()
                        + "   " + musicInfo.getItem_id());

                ((ItemViewHolder) holder).queue_item_isplay
                        .setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).queue_item_isplay
                        .setVisibility(View.GONE);
            }

            ((ItemViewHolder) holder).queue_item_downloading.setVisibility(View.GONE);
            ((ItemViewHolder) holder).queue_item_download.setVisibility(View.VISIBLE);
            // Downloaded stories get the downloaded icon; all others get back the cached default.
            if (CommonUtils.isDownload2(musicInfo.getItem_id())) {
                ((ItemViewHolder) holder).queue_item_download.setImageResource(R.drawable.img_play_downloaded);
            } else {
                ((ItemViewHolder) holder).queue_item_download.setImageDrawable(((ItemViewHolder) holder).queue_item_download_default);
            }
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return playlist == null ? 0 : playlist.size();
        }
    }

    /**
     * Callback type stored by setQueueListener.
     */
    public interface PlayQuueuListener {
        public void onPlay(int position);
    }
}
