/*
 * Shows the stories of one album that are already stored on the device, and lets the user play
 * them or delete a chosen subset. onResume rebuilds the list from the comma-separated id string
 * passed in the intent. When the local database holds more files for the album, it adds the
 * missing ones and writes the repaired id string back to the album row. The list is sorted by each
 * story's sort number before the adapter is attached. The top-right button toggles delete mode,
 * which decides whether a tap opens the player or toggles a selection. The delete button removes
 * the chosen stories from the database and from the album's id string, then reloads the list.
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
import cn.alrano.m.adapter.DownloadDetailAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.greendao.gen.DownAlbumDateDao;
import cn.alrano.m.greenentity.DownAlbumDate;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FileInfo;
import cn.alrano.m.model.NewAlbumInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.ConvertUtil;
import cn.alrano.m.utils.ToastUtils;

import com.elvishew.xlog.XLog;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiDownloadActivity2 extends BaseActivity {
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
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private List<StoryInfo> storyList = new ArrayList<>();
    private DownloadDetailAdapter downloadDetailAdapter;
    /**
     * Position-to-selected map, copied from the adapter on each tap in delete mode; the delete
     * button reads this field, not the adapter.
     */
    private HashMap<Integer, Boolean> selector = new HashMap<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * storylist holds comma-separated story ids, each entry followed by a comma; albumid is the
     * key of the album's DownAlbumDate row.
     */
    private String storylist, albumid;
    private String admid;
    private String total;
    private DownAlbumDateDao downAlbumDateDao;
    private NewAlbumInfo albuminfo;
    /**
     * Delete-mode flag: while true, taps toggle selection and the delete button is visible.
     */
    private boolean isAllXuan = false;
    private ArrayList<StoryInfo> storyInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_download);
        ButterKnife.bind(this);
        paixu.setText("删除");
        paixu.setVisibility(View.VISIBLE);
        tvDelete.setText("批量删除");
        downNow.setVisibility(View.GONE);
        tvTitle.setText("已下载音频");
        paixu.setTextColor(getResources().getColor(R.color.main_text_color));
        imgDownload.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
        // The intent must carry extras. The storylist value must also be present, since onResume
        // splits it without checking for null.
        storylist = (String) getIntent().getExtras().get("storylist");
        String title = (String) getIntent().getExtras().get("title");
        albumid = (String) getIntent().getExtras().get("albumid");
        tvTitle.setText(title);
    }

    @Override
    protected void onResume() {
        // The list is rebuilt on every resume, so stories changed while another screen was open
        // show up on return.
        if (storyList != null)
            storyList.clear();
        // Each entry must parse with Integer.valueOf; ids with no stored download record are
        // skipped.
        String[] split = storylist.split(",");
        for (String aSplit : split) {
            FileInfo fileInfo = MyDb.selectDownloadedStory(Integer.valueOf(aSplit));
            if (fileInfo != null) {
                StoryInfo storyInfo = ConvertUtil.fileInfo2StoryInfo(fileInfo);
                storyList.add(storyInfo);
            }
        }

        // 双重保险：如果 storylist 字段丢失，按专辑从已下载记录补回
        try {
            if (!TextUtils.isEmpty(albumid)) {
                List<FileInfo> albumFiles = MyDb.selectDownloadedStoriesByAlbumId(Integer.parseInt(albumid));
                // The repair runs only when the album has more stored files than the id string
                // produced.
                if (albumFiles != null && albumFiles.size() > storyList.size()) {
                    Set<Object> existIds = new HashSet<>();
                    for (StoryInfo si : storyList) {
                        existIds.add(si.getId());
                    }
                    // The new string starts from the current one, so existing entries and their
                    // order are kept and missing ids are appended at the end.
                    StringBuilder newList = new StringBuilder(storylist);
                    for (FileInfo fi : albumFiles) {
                        if (!existIds.contains(fi.getFileId())) {
                            StoryInfo storyInfo = ConvertUtil.fileInfo2StoryInfo(fi);
                            storyList.add(storyInfo);
                            String entry = fi.getFileId() + ",";
                            // Skips appending an id when the string already holds it as a whole entry.
                            if (!("," + newList).contains("," + entry)) {
                                newList.append(entry);
                            }
                        }
                    }
                    // 修复 list 字段
                    storylist = newList.toString();
                    // 同步更新数据库
                    if (downAlbumDateDao == null) {
                        downAlbumDateDao = MyApplication.getDaoInstant().getDownAlbumDateDao();
                    }
                    // The album row is keyed by albumid parsed as a long. A missing row leaves
                    // only the in-memory string repaired.
                    DownAlbumDate albumDate = downAlbumDateDao.load(Long.parseLong(albumid));
                    if (albumDate != null) {
                        albumDate.setStorylist(storylist);
                        downAlbumDateDao.update(albumDate);
                    }
                }
            }
        } catch (Exception e) {
            XLog.e("修复 storylist 失败: " + e.getMessage());
        }

        // sort ends by calling setData, so the adapter is recreated with the sorted list here.
        sort();
        if (downAlbumDateDao == null) {
            downAlbumDateDao = MyApplication.getDaoInstant().getDownAlbumDateDao();
        }
        // The delete button stays hidden until delete mode is turned on.
        imgDownload.setVisibility(View.GONE);
        super.onResume();
    }

    private void sort() {


        // Orders by numeric sort value. Values that do not parse are placed after all numeric
        // ones, and because Collections.sort is stable those rows keep their current order.
        Collections.sort(storyList, new Comparator<StoryInfo>() {
            @Override
            public int compare(StoryInfo o1, StoryInfo o2) {
                return Integer.compare(sortValue(o1), sortValue(o2));
            }
        });
        setData();

    }

    private static int sortValue(StoryInfo s) {
        try {
            return Integer.parseInt(s.getSort());
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * A new adapter is made on each call with the flag false, so any selection held by the old
     * adapter is dropped.
     */
    private void setData() {
        downloadDetailAdapter = new DownloadDetailAdapter(this, storyList, false);
        lvDownload.setLayoutManager(new LinearLayoutManager(this));
        lvDownload.setAdapter(downloadDetailAdapter);
        downloadDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In delete mode a tap flips that position's selection and recolors the delete
                // button. Otherwise the player opens with the tapped story id and the whole id
                // string.
                if (isAllXuan) {
                    selector = downloadDetailAdapter.getSelector();
                    if (selector.get(position)) {
                        selector.put(position, false);
                        downloadDetailAdapter.setSelector(selector);
                    } else {
                        selector.put(position, true);
                        downloadDetailAdapter.setSelector(selector);
                    }
                    downloadDetailAdapter.notifyDataSetChanged();
                    imgDownload.setBackgroundColor(getResources().getColor(R.color.color_e0e0e0));
                    for (int i = 0; i < selector.size(); i++) {
                        if (selector.get(i)) {
                            imgDownload.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
                        }
                    }
                } else {
                    Intent intent = new Intent(MultiDownloadActivity2.this, PlayerActivity.class);
                    intent.putExtra("storyId", "" + storyList.get(position).getId());
                    intent.putExtra("storylist", storylist);
                    intent.putExtra("isAdm", false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_in);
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
                // Relies on downAlbumDateDao having been set in onResume, which always runs before
                // a click.
                DownAlbumDate albumDate = downAlbumDateDao.load(Long.parseLong(albumid));
                if (albumDate != null) {
                    // This local shadows the field. The shortened id string is written to the
                    // stored album row and then copied back to the field.
                    String storylist = albumDate.getStorylist();
                    String[] split = albumDate.getStorylist().split(",");
                    LogUtils.e("downloadClick" + storyInfos.size());
                    for (int i = 0; i < storyList.size(); i++) {
                        // Positions never tapped in delete mode have no key and are skipped.
                        if (selector.containsKey(i))
                            if (selector.get(i)) {
                                MyDb.deleteStory("" + storyList.get(i).getId());
                                storyInfos.add(storyList.get(i));

                                for (String s : split) {
                                    if (s.equals("" + storyList.get(i).getId())) {
                                        // Wrapping in leading commas removes only a whole entry.
                                        // Example: "3,5,7," removing 5 becomes ",3,5,7,", then
                                        // ",3,7,", and after substring(1) it is "3,7,".
                                        storylist = ("," + storylist).replace("," + s + ",", ",").substring(1);
                                        Log.e("ddddd", storylist + "  " + storylist + " " + s + ",");
                                    }
                                }

                            }
                    }
                    // An empty string means every id was removed, so the album row itself is
                    // deleted.
                    if ("".equals(storylist)) {
                        downAlbumDateDao.deleteByKey(albumDate.getId());
                    } else {
                        // A fresh row with the same id, icon and title replaces the stored one,
                        // carrying the shortened id string.
                        DownAlbumDate date = new DownAlbumDate();
                        date.setId(albumDate.getId());
                        date.setIcon(albumDate.getIcon());
                        date.setTitle(albumDate.getTitle());
                        date.setStorylist(storylist);
                        downAlbumDateDao.update(date);
                    }
                    this.storylist = storylist;
                    if (storyInfos.size() > 0) {
                        ToastUtils.show(this, "已删除");
                        // The list is reloaded from the stored row; when that row was deleted
                        // above, the load returns null and the screen closes.
                        DownAlbumDate date = downAlbumDateDao.load(Long.parseLong(albumid));
                        if (date != null) {
                            storyList.clear();
                            String[] split1 = date.getStorylist().split(",");
                            for (String aSplit : split1) {
                                FileInfo fileInfo = MyDb.selectDownloadedStory(Integer.valueOf(aSplit));
                                if (fileInfo != null) {
                                    StoryInfo storyInfo = ConvertUtil.fileInfo2StoryInfo(fileInfo);
                                    storyList.add(storyInfo);
                                }
                            }
                            downloadDetailAdapter.setList(storyList, false);
                            downloadDetailAdapter.notifyDataSetChanged();
                        } else {
                            finish();
                        }
                    } else {
                        ToastUtils.show(this, "请选择删除文件");
                    }
                } else {
                    finish();
                }

                break;
            case R.id.paixu:
                // Switches delete mode on or off, updating the label, the adapter's delete display
                // and the delete button's visibility together.
                if (isAllXuan) {
                    isAllXuan = false;
                    paixu.setText("删除");
                    downloadDetailAdapter.setDele1(false);
                    imgDownload.setVisibility(View.GONE);
                } else {
                    isAllXuan = true;
                    paixu.setText("关闭");
                    downloadDetailAdapter.setDele1(true);
                    imgDownload.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


}
