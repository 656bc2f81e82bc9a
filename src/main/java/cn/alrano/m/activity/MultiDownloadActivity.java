/*
 * Lists the lessons of one album fetched from the server and lets the user pick the ones to queue
 * for download. onCreate reads the album id and starts the request. The success callback builds
 * the album info, the lesson list and a map of positions that are already downloaded, then calls
 * setData to attach the adapter. Taps and the select-all toggle change the adapter's selection
 * map. The download button copies that map, skips positions already downloaded and hands each
 * remaining lesson to DownUtils with the shared album info.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.DownloadDetailAdapter;
import cn.alrano.m.greendao.gen.DownAlbumDateDao;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewAlbumInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiDownloadActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.down_now)
    RelativeLayout downNow;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.lv_download)
    RecyclerView lvDownload;
    @BindView(R.id.img_download)
    RelativeLayout imgDownload;
    /**
     * Album id from the intent, sent as the "id" parameter of the lesson list request.
     */
    private String admid;
    private String total;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private List<StoryInfo> storyList = new ArrayList<>();
    private DownloadDetailAdapter downloadDetailAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tv_size;
    /**
     * Maps a list position to whether it is chosen; it is replaced by the adapter's map on every
     * tap and again when the download button is pressed.
     */
    private HashMap<Integer, Boolean> selector = new HashMap<>();
    private ArrayList<StoryInfo> storyInfos;
    private NewAlbumInfo mAlbumInfo;
    private DownAlbumDateDao downAlbumDateDao;
    /**
     * True while select-all is on; the top-right label switches between 全选 and 取消全选 to match.
     */
    private boolean isAll = false;
    /**
     * Positions whose story CommonUtils.isDownload2 reports as already downloaded at load time.
     * Only true entries are ever put, so its size equals the number of downloaded lessons.
     */
    private HashMap<Integer, Boolean> isDown = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_download);
        ButterKnife.bind(this);

        downNow.setVisibility(View.GONE);
        paixu.setTextColor(getResources().getColor(R.color.main_text_color));
        imgDownload.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));

        // Without the "total" extra nothing is requested, so the list stays empty and the adapter
        // is never created.
        if (getIntent().hasExtra("total")) {
            total = getIntent().getStringExtra("total");
            admid = getIntent().getStringExtra("admid");
            getStoryInfos(admid);
            paixu.setVisibility(View.VISIBLE);
            paixu.setText("全选");
            // Free space of the data directory, formatted as a readable size and shown beside the
            // title.
            long freeSpace = Environment.getDataDirectory().getFreeSpace();
            tv_size.setText("(剩余" + Formatter.formatFileSize(this, freeSpace) + ")");
        } else {
            ToastUtils.show(activity, "缺少专辑id");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Called once, after the lesson request succeeds. The adapter gets the list, the enable flag
     * true and the isDown map, so it can mark rows that are already saved.
     */
    private void setData() {
        downloadDetailAdapter = new DownloadDetailAdapter(this, storyList, true);
        lvDownload.setLayoutManager(new LinearLayoutManager(this));
        downloadDetailAdapter.setIsDown(isDown);
        lvDownload.setAdapter(downloadDetailAdapter);
        downloadDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only lessons not yet downloaded and with downloading allowed respond to a tap;
                // other rows ignore it.
                if (!CommonUtils.isDownload(storyList.get(position)) &&storyList.get(position).isIs_download_allow()) {
                    selector = downloadDetailAdapter.getSelector();
                    if (selector.get(position)) {
                        selector.put(position, false);
                        downloadDetailAdapter.setSelector(selector);
                    } else {
                        selector.put(position, true);
                        downloadDetailAdapter.setSelector(selector);
                    }
                    downloadDetailAdapter.notifyDataSetChanged();
                    // The button is reset to grey first, and the loop then colors it if any
                    // position from 0 to the map's size minus one is selected.
                    imgDownload.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
                    for (int i = 0; i < selector.size(); i++) {
                        if (selector.get(i)) {
                            imgDownload.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
                        }
                    }
                }

            }
        });

    }


    /**
     * Requests the full lesson list of the album in ascending order. On success it fills
     * mAlbumInfo, which is passed to every download, appends each lesson to storyList, records
     * downloaded positions in isDown, and then builds the adapter.
     */
    private void getStoryInfos(String admId) {
        activity.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "lessonLists");
        params.put("id", admId);
        params.put("is_full", "1");
        params.put("is_asc", "1");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                if (respInfo.getStatus()) {
                    // The response data is an object holding the album fields a_id, title and
                    // logo, plus a "data" string with the lesson array.
                    JSONObject jo = JSON.parseObject(respInfo.getData());
                    JSONArray ja = JSON.parseArray(jo.getString("data"));
                    mAlbumInfo = new NewAlbumInfo();
                    mAlbumInfo.setAublmid(jo.getString("a_id"));
                    mAlbumInfo.setAublmtitle(jo.getString("title"));
                    mAlbumInfo.setAublmimg(jo.getString("logo"));
                    for (int i = 0; i < ja.size(); i++) {
                        JSONObject jb = ja.getJSONObject(i);
                        StoryInfo storyInfo = new StoryInfo();
                        storyInfo.fillThis(jb);
                        storyList.add(storyInfo);
                        // The key i is only a valid list position because storyList starts empty
                        // and each lesson is appended in array order.
                        if (CommonUtils.isDownload2(storyInfo.getId())) {
                            isDown.put(i, true);
                        }
                    }
                    setData();
                }
            }

            @Override
            public void onFailure(Exception e, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.img_download, R.id.paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_download:
                storyInfos = new ArrayList<>();
                LogUtils.e("downloadClick" + storyInfos.size());
                // Off Wi-Fi, the click stops here when the user has turned off mobile-data
                // downloads, before any selection is read.
                if (!NetUtils.isWifi(MultiDownloadActivity.this)) {
                    if (!UserUtil.getAllowGprsDownload(MultiDownloadActivity.this)) {
                        ToastUtils.show(MultiDownloadActivity.this, "您已设置禁止用流量下载，请到设置中打开");
                        return;
                    }
                }
                if(downloadDetailAdapter!=null){
                 selector = downloadDetailAdapter.getSelector();
                }
                // This local shadows the field and is read from the adapter, so it reflects the
                // adapter's current state.
                HashMap<Integer, Boolean> isDown = downloadDetailAdapter != null ? downloadDetailAdapter.getIsDown() : null;
                // Example: 3 lessons, isDown {1:true}, selector {0:true, 1:true, 2:false}.
                // Position 0 is not in isDown and is selected, so it is added. Position 1 is in
                // isDown with value true, so it is skipped. Position 2 is not selected. One lesson
                // gets queued.
                for (int i = 0; i < storyList.size(); i++) {

                    if(isDown!=null&&isDown.size()>0&&isDown.containsKey(i)) {
                        if (selector!=null &&selector.get(i)!=null&&this.selector.get(i)) {
                            if(!isDown.get(i)){
                                storyInfos.add(storyList.get(i));
                            }
                        }
                    }else{
                        if (selector!=null&&selector.get(i)!=null&& this.selector.get(i)) {
                            storyInfos.add(storyList.get(i));
                        }
                    }
                }
                // The loop counter within the chosen list, not the list position, is passed as the
                // first argument.
                for (int i = 0; i < storyInfos.size(); i++) {
                    DownUtils.download(i, storyInfos.get(i).getMedia(), storyInfos.get(i), mAlbumInfo);
                }
                LogUtils.e("downloadClick" + storyInfos.size());
                // The screen closes only when at least one lesson was queued.
                if (storyInfos.size() > 0) {
                    ToastUtils.show(this, "已加入下载队列");
                    finish();
                } else {
                    ToastUtils.show(this, "请选择下载");
                }
                break;
            case R.id.paixu:
                try {
                    if (!isAll) {
                        // isDown holds only true entries, so equal sizes mean every lesson is
                        // already downloaded.
                        if (this.isDown.size() == storyList.size()) {
                            ToastUtils.show(this, "无可选的选项");
                        } else {
                            isAll = true;
                            paixu.setText("取消全选");
                            downloadDetailAdapter.initSelector(true);
                            imgDownload.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
                        }

                    } else {
                        isAll = false;
                        paixu.setText("全选");
                        downloadDetailAdapter.initSelector(false);
                        imgDownload.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
                    }
                    downloadDetailAdapter.notifyDataSetChanged();
                }catch (Exception e){

                }
                break;
        }
    }


}
