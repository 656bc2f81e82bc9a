/*
 * Lists the downloaded albums stored in the greenDAO table and shows how many downloads are still
 * running. Tapping an album opens its stories, or the user can switch to a multi-select delete
 * mode. onResume loads the rows and runs fixData on a worker thread to drop malformed rows. Back
 * on the UI thread, init builds the adapter and asks the server which albums may still be played.
 * Selection lives in the selector map, which is shared with the adapter and keyed by list
 * position, so it is reset whenever downAlbumDates is reloaded.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.DownloadAlbumAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.greendao.gen.DownAlbumDateDao;
import cn.alrano.m.greenentity.DownAlbumDate;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FileInfo;
import cn.alrano.m.model.ListenPermisson;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.aspsine.multithreaddownload.DownloadManager;
import com.elvishew.xlog.XLog;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.img_download)
    RelativeLayout imgDownload;
    @BindView(R.id.lv_download)
    RecyclerView lvDownload;
    private DownloadAlbumAdapter downloadAlbumAdapter;
    /**
     * Rows shown by the adapter, reloaded from the DAO after every repair, delete or restart; its
     * indices are the positions used as keys in selector.
     */
    private List<DownAlbumDate> downAlbumDates;
    /**
     * Decides what an item click does: toggle a selection while true, open the album while false.
     */
    private boolean isDelete = false;
    /**
     * Albums removed by the last delete pass; only its size is used, to tell whether anything was
     * selected.
     */
    private List<DownAlbumDate> list;
    /**
     * Position-to-selected map; each click in delete mode replaces it with the adapter's own map,
     * and init and a finished delete reset it to empty.
     */
    private HashMap<Integer, Boolean> selector = new HashMap<>();
    @BindView(R.id.down_now)
    RelativeLayout downNow;
    @BindView(R.id.down_num)
    TextView downNum;
    /**
     * Created lazily in onResume; onStart runs before onResume, so on the first start it is still
     * null and onStart skips the reload.
     */
    private DownAlbumDateDao downAlbumDateDao;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_multi_download);
        ButterKnife.bind(this);
        paixu.setText("删除");
        paixu.setVisibility(View.VISIBLE);
        paixu.setTextColor(getResources().getColor(R.color.main_text_color));
        imgDownload.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
        // The delete bar stays hidden and grey until delete mode is on and at least one item is
        // selected.
        imgDownload.setVisibility(View.GONE);
        tvTitle.setText("已下载音频");

        // A count of zero or less hides the in-progress banner; a positive count shows it with the
        // number, and onStart repeats this check on each return to the screen.
        int downloadingCount = DownloadManager.getInstance().getDownNum();
        if (downloadingCount <= 0) {
            downNow.setVisibility(View.GONE);
        } else {
            downNow.setVisibility(View.VISIBLE);
            downNum.setText(downloadingCount + "个音频正在下载");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (downAlbumDateDao == null) {
            downAlbumDateDao = MyApplication.getDaoInstant().getDownAlbumDateDao();
        }
        if (null != downAlbumDates) {
            downAlbumDates.clear();
            downAlbumDates = null;
        }
        // The rows are loaded on the UI thread before the worker starts; fixData loads its own
        // copy on the worker thread.
        downAlbumDates = downAlbumDateDao.loadAll();
        // Any exception from fixData is swallowed, so the loading indicator is always dismissed
        // and init always runs.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fixData();
                } catch (Exception e) {
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        init();
                    }
                });
            }
        }).start();
    }

    /**
     * Reloads the rows after fixData has run, so the list reflects its deletions, then builds a
     * fresh adapter and an empty selection before requesting listen permissions for the loaded
     * albums.
     */
    private void init() {
        XLog.d("尝试 --- init");
        downAlbumDates = downAlbumDateDao.loadAll();
        lvDownload.setLayoutManager(new LinearLayoutManager(this));
        downloadAlbumAdapter = new DownloadAlbumAdapter(this, downAlbumDates);
        selector = new HashMap<>();
        lvDownload.setAdapter(downloadAlbumAdapter);
        downloadAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isDelete) {
                    selector = downloadAlbumAdapter.getSelector();
                    // Flips the tapped position's flag and hands the map back to the adapter
                    // before redrawing.
                    if (selector.get(position)) {
                        selector.put(position, false);
                        downloadAlbumAdapter.setSelector(selector);
                    } else {
                        selector.put(position, true);
                        downloadAlbumAdapter.setSelector(selector);
                    }
                    downloadAlbumAdapter.notifyDataSetChanged();
                    // The bar starts grey and turns to the main background colour if any index
                    // from 0 to selector.size()-1 is selected.
                    imgDownload.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
                    for (int i = 0; i < selector.size(); i++) {
                        if (selector.get(i)) {
                            imgDownload.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
                        }
                    }
                } else {
                    // isListen holds the inverse of the server's is_allowed flag, so true means
                    // the album has expired; otherwise the album's comma-separated story ids,
                    // title and id (as text) are passed to MultiDownloadActivity2.
                    if (!downAlbumDates.get(position).getIsListen()) {
                        Intent intent = new Intent(DownloadActivity.this, MultiDownloadActivity2.class);
                        intent.putExtra("storylist", downAlbumDates.get(position).getStorylist());
                        intent.putExtra("title", downAlbumDates.get(position).getTitle());
                        intent.putExtra("albumid", downAlbumDates.get(position).getId() + "");
                        startActivity(intent);
                    } else {
                        ToastUtils.show(DownloadActivity.this, "已到期");
                    }
                }
            }
        });
        // 获取听专辑权限
        getListenPermission();
    }

    /**
     * Only rows with id 0 or below are checked. Such a row is deleted if any story id in it also
     * appears in another row, or if its storylist splits into no pieces. Example: row A (id 0,
     * "5,7") and row B (id 12, "7,9") share "7", so A is deleted. deleteCount rises once per
     * matching pair, so one row can add more than one.
     */
    private void fixData() throws Exception {
        XLog.d("尝试修正异常数据");
        List<DownAlbumDate> dates = downAlbumDateDao.loadAll();
        if (dates == null) {
            XLog.d("没有需要修复的数据");
            return;
        }
        int count = dates.size();
        int deleteCount = 0;
        for (int i = 0; i < count; i++) {
            DownAlbumDate downAlbumDate = dates.get(i);
            long id = downAlbumDate.getId();
            if (id > 0) {
                continue;
            }
            String[] storyIds = downAlbumDate.getStorylist().split(",");
            // String.split drops trailing empty pieces, so an empty storylist still gives one
            // piece, and only a storylist made only of commas, such as ",,", gives length 0.
            if (storyIds.length > 0) {
                // compare
                for (int j = 0; j < count; j++) {
                    if (j == i) {
                        continue;
                    }
                    String[] otherStoryIds = dates.get(j).getStorylist().split(",");
                    for (int k = 0; k < storyIds.length; k++) {
                        for (int m = 0; m < otherStoryIds.length; m++) {
                            if (storyIds[k].equals(otherStoryIds[m])) {
                                downAlbumDateDao.delete(downAlbumDate);
                                deleteCount++;
                            }
                        }
                    }
                }
            } else {
                downAlbumDateDao.delete(downAlbumDate);
                deleteCount++;
            }
        }
        XLog.d("修正异常数据 " + deleteCount + " 条");
    }

    /**
     * Builds an id string such as "3,8," from the loaded rows, keeping the trailing comma, and
     * posts it with _c and _a naming the server action. On a successful status, each returned id's
     * inverted is_allowed goes into the adapter's map and into the matching row's isListen. A
     * missing body, a false status or a failed call leaves rows and adapter unchanged.
     */
    private void getListenPermission() {
        String ids = "";
        for (DownAlbumDate downAlbumDate : downAlbumDates) {
            ids += downAlbumDate.getId() + ",";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "isAllowedListen");
        params.put("ids", ids);
        Retrofithttp.getRetrofit(this).create(ResponseService.class).publicPostCall(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response == null
                        || response.body() == null
                        || TextUtils.isEmpty(response.body().toString())) {
                    return;
                }
                MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                if (!info.getStatus()) {
                    return;
                }
                List<ListenPermisson.DataBean> dataList = JSON.parseArray(info.getData(), ListenPermisson.DataBean.class);
                HashMap<String, Boolean> map = new HashMap<>();
                for (ListenPermisson.DataBean permission : dataList) {
                    map.put(permission.getId(), !permission.isIs_allowed());
                    Log.e("is_allowed1", permission.isIs_allowed() + "");
                    // Each returned id must parse as a long; ids with no local row are still added
                    // to the map but not written to the database.
                    DownAlbumDate downAlbumDate = downAlbumDateDao.load(Long.parseLong(permission.getId()));
                    if (downAlbumDate != null) {
                        downAlbumDate.setIsListen(!permission.isIs_allowed());
                        downAlbumDateDao.update(downAlbumDate);
                    }
                }
                downloadAlbumAdapter.setHashMap(map);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Refreshes the list and the in-progress banner when coming back from other screens; the list
     * part only runs once onResume has created the DAO.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (downAlbumDateDao != null) {
            downAlbumDates = downAlbumDateDao.loadAll();
            if (null != downloadAlbumAdapter) {
                downloadAlbumAdapter.setList(downAlbumDates);
                downloadAlbumAdapter.notifyDataSetChanged();
            }
        }
        if (downNow != null) {
            int downloadingCount = DownloadManager.getInstance().getDownNum();
            if (downloadingCount <= 0) {
                downNow.setVisibility(View.GONE);
            } else {
                downNow.setVisibility(View.VISIBLE);
                downNum.setText(downloadingCount + "个音频正在下载");
            }
        }
    }

    @OnClick({R.id.back, R.id.img_download, R.id.down_now, R.id.paixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.down_now:
                startActivity(new Intent(this, NowDownActivity.class));
                break;
            case R.id.img_download:
                // Collects the selected albums and deletes each one's row by id. For every story
                // id in its storylist, it also removes the story record from MyDb, but only when a
                // file path is recorded and that file exists. Story ids must be numeric for
                // Integer.parseInt. Boolean.TRUE.equals treats positions absent from selector as
                // unselected.
                list = new ArrayList<DownAlbumDate>();
                if (downAlbumDates != null && downAlbumDates.size() > 0) {
                    for (int i = 0; i < downAlbumDates.size(); i++) {
                        if (Boolean.TRUE.equals(selector.get(i))) {
                            downAlbumDateDao.deleteByKey(downAlbumDates.get(i).getId());
                            list.add(downAlbumDates.get(i));

                            List<String> deletedStory = Arrays.asList(downAlbumDates.get(i).getStorylist().split(","));
                            for (String storyId : deletedStory) {
                                FileInfo storyInfo = MyDb.selectDownloadedStory(Integer.parseInt(storyId));
                                if (storyInfo != null && !TextUtils.isEmpty(storyInfo.getFilePath())) {
                                    if (new File(storyInfo.getFilePath()).exists()) {
                                        MyDb.deleteStory(storyId);
                                    }
                                }
                            }
                        }
                    }
                    // After a delete, reloading and clearing the selection keeps positions and
                    // selector keys aligned, and delete mode is switched off.
                    if (list.size() > 0) {
                        ToastUtils.show(this, "已删除");
                        downAlbumDates = downAlbumDateDao.loadAll();
                        selector = new HashMap<>();
                        downloadAlbumAdapter.setList(downAlbumDates);
                        downloadAlbumAdapter.setIsdele(false);
                        isDelete = false;
                        paixu.setText("删除");
                        imgDownload.setVisibility(View.GONE);
                        downloadAlbumAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(this, "请选择删除");
                    }
                } else {
                    ToastUtils.show(this, "无删除选项");
                }
                break;
            // Toggles delete mode, showing or hiding the delete bar and telling the adapter to
            // show or hide its selection state.
            case R.id.paixu:
                if (isDelete) {
                    isDelete = false;
                    paixu.setText("删除");
                    imgDownload.setVisibility(View.GONE);
                    downloadAlbumAdapter.setIsdele(false);
                } else {
                    isDelete = true;
                    paixu.setText("关闭");
                    imgDownload.setVisibility(View.VISIBLE);
                    tvDelete.setText("删除");
                    downloadAlbumAdapter.setIsdele(true);
                }
                break;
        }
    }
}
