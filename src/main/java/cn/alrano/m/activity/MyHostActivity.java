/*
 * Lists the files in the public Music/alrano folder, newest first, and carries out the rename and
 * delete requests that rows post through EventBus. loadRecords rebuilds records from a fresh
 * directory listing and runs after every change, so the list follows the folder. The page
 * registers with EventBus in onCreate and unregisters in onDestroy, where the adapter is also
 * released.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import cn.alrano.m.R;
import cn.alrano.m.adapter.MyHostAudioAdapter;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;

/**
 * 我的录音: the recordings made in the app (Music/alrano), newest first; the rows post "rename" and
 * "delete", which this page carries out on the file.
 */
public class MyHostActivity extends BaseShareActivity {
    /**
     * The folder may not exist; then listFiles returns null and the list shows empty.
     */
    private final File recordDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "alrano");
    private final ArrayList<StoryInfo> records = new ArrayList<>();
    private MyHostAudioAdapter adapter;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_my_host);
        setTitle("我的录音");
        initGoBack(null, null);
        EventBus.getDefault().register(this);
        ListView lv = (ListView) findViewById(R.id.lv_record);
        lv.setEmptyView(findViewById(R.id.empty_layout));
        adapter = new MyHostAudioAdapter(this, records);
        lv.setAdapter(adapter);
        loadRecords();
    }

    /**
     * Rebuilds records from scratch, keeping plain files only and skipping subfolders.
     */
    private void loadRecords() {
        records.clear();
        File[] files = recordDir.listFiles();
        if (files != null) {
            java.util.Arrays.sort(files, new java.util.Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Descending by last-modified time: a file changed at 2000 ms sorts before one
                    // changed at 1000 ms.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                if (f.isFile()) {
                    StoryInfo info = new StoryInfo();
                    info.setFile(f);
                    records.add(info);
                }
            }
        }
        // Runs even when the folder is missing, so the empty view appears.
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the File a row posts under "delete"; the toast appears only if the delete
     * succeeded, and the list reloads either way.
     */
    @Subscriber(tag = "delete")
    public void delete(MyMessage msg) {
        if (((File) msg.obj).delete()) {
            ToastUtils.show(activity, "已删除");
        }
        loadRecords();
    }

    @Subscriber(tag = "rename")
    public void rename(MyMessage msg) {
        final File file = (File) msg.obj;
        final EditText input = new EditText(this);
        String name = file.getName();
        // The dialog offers the name without its last extension: "take 1.m4a" shows as "take 1".
        input.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        new AlertDialog.Builder(this).setTitle("重命名").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        String name = file.getName();
                        // The old extension is added back, so only the base name is edited: "take
                        // 1.m4a" renamed to "song" becomes "song.m4a"; a name with no dot gets no
                        // extension.
                        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                        String newName = input.getText().toString().trim();
                        // A blank name never reaches renameTo; it and a failed rename both show
                        // the failure toast.
                        if (newName.isEmpty() || !file.renameTo(new File(file.getParentFile(), newName + ext))) {
                            ToastUtils.show(activity, "重命名失败");
                        }
                        loadRecords();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        adapter.release();
        super.onDestroy();
    }
}
