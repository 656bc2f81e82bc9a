/*
 * Downloads the URL passed first to execute into a file on external storage, on an AsyncTask
 * holding a partial wake lock. When showTip is set, a progress dialog is shown. doInBackground
 * returns null on success or an error text, and onPostExecute uses that to release the lock, show
 * a toast when showTip is set, and call the finish or fail listener. Progress is published as a
 * percentage and also kept in iprogress for polling.
 */
package cn.alrano.m.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.alrano.m.interfaces.OnDownloadFailListener;
import cn.alrano.m.interfaces.OnDownloadFinishListener;
import org.apache.commons.io.FilenameUtils;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, String> {
    private String path;
    private Context context;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Created only when showTip is true; every use is guarded by showTip.
     */
    ProgressDialog mProgressDialog;
    //是否显示进度
    private boolean showTip;
    private OnDownloadFinishListener onDownloadFinishListener;
    private OnDownloadFailListener onDownloadFailListener;

    public void setOnDownloadFailListener(OnDownloadFailListener onDownloadFailListener) {
        this.onDownloadFailListener = onDownloadFailListener;
    }

    //文件名称
    private String fileName;

    /**
     * The dialog starts indeterminate and cannot be dismissed by the user; it becomes determinate
     * once onProgressUpdate receives a percentage.
     */
    public DownloadTask(Context context, boolean showTip, OnDownloadFinishListener onDownloadFinishListener, String fileName) {
        this.context = context;
        this.showTip = showTip;
        this.onDownloadFinishListener = onDownloadFinishListener;
        this.fileName = fileName;
        if (showTip) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("正在下载");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);

        }

    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();


            LogUtils.e(FilenameUtils.getBaseName(url.getPath()));
            LogUtils.e(FilenameUtils.getExtension(url.getPath()));
            LogUtils.e(FilenameUtils.getName(url.getPath()));


            // With no name given, the last path segment is used; a URL whose path is /a/b/song.mp3
            // saves as song.mp3, and a query string is ignored.
            if (TextUtils.isEmpty(fileName)) {
                fileName = FilenameUtils.getName(url.getPath());
            }
            path = "";
            // FROYO is API level 8, so the external storage directory is chosen on every device
            // from that level up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                //存入外置sd卡
                path = Environment.getExternalStorageDirectory().getPath() + "/boya/downloadFile";

            } else {
                path = StorageUtils.getOwnCacheDirectory(context, "boya/image/userSaveImage").getPath();

            }
            File fileDirectory = new File(path);
            if (!fileDirectory.exists()) {
                fileDirectory.mkdirs();
            }
            // An existing file of the same name is deleted first; FileOutputStream then creates
            // the file anew.
            File outPutFile = new File(path, fileName);
            //以防万一
            if (!outPutFile.exists()) {
                outPutFile.createNewFile();
            } else {

                outPutFile.delete();
            }


            output = new FileOutputStream(outPutFile);


            byte data[] = new byte[4096];
            long total = 0;
            int count;
            // Reads 4096-byte chunks, checking for cancellation before each write. The percentage
            // is total*100/fileLength in long arithmetic, e.g. 2048 of 8192 bytes gives 25. When
            // the server sends no length (-1) or 0, nothing is published and the dialog stays
            // indeterminate.
            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    input.close();
                    // After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so no
                    // listener is notified.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }


    /**
     * Runs on the UI thread before doInBackground; the lock taken here is released in
     * onPostExecute or onCancelled, whichever AsyncTask calls.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off during download
        mWakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        getClass().getName());
        mWakeLock.acquire();
        if (showTip)
            mProgressDialog.show();
    }

    /**
     * Last published percentage; stays 0 when the server reports no content length.
     */
    private int iprogress;

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        if (showTip) {
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }
        iprogress = progress[0];
    }

    public int getIprogress() {
        return iprogress;
    }

    /**
     * A null result means the whole body was written; any non-null text is an HTTP status line or
     * exception description.
     */
    @Override
    protected void onPostExecute(String result) {
        mWakeLock.release();
        if (showTip) {
            mProgressDialog.dismiss();
            if (result != null)
                Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, "文件已保存到 " + path + "/" + fileName, Toast.LENGTH_LONG).show();
        }
        if (result == null) {
            onFilterDone();
        } else {
            if (onDownloadFailListener != null) {
                onDownloadFailListener.downloadFailed();
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mWakeLock.release();
        if (showTip)
            mProgressDialog.dismiss();
    }

    private void onFilterDone() {
        if (onDownloadFinishListener != null) {
            onDownloadFinishListener.onDownloadFinish();
        }
    }
}
