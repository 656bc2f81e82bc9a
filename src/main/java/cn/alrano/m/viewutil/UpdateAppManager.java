/*
 * Downloads an APK from a URL into a fixed folder on external storage, then opens the system
 * installer on it. While the file downloads, a non-cancellable horizontal progress dialog shows
 * the percentage. showDownloadDialog stores the URL, builds the dialog and starts an AsyncTask.
 * That task streams the file in the background and publishes progress to the dialog. After a
 * successful download, onPostExecute dismisses the dialog and calls installApp. On failure the
 * partial file is deleted and no install happens. The file name given to the constructor is shared
 * by the download and the install steps.
 */
package cn.alrano.m.viewutil;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAppManager {
    private ProgressDialog progressDialog;
    private String apk_path = "";
    private Context context;
    private String flieName;
    private static final String TAG = "Update_log";
    /**
     * Resolved once when the class loads; the target file is FILE_NAME plus the constructor's
     * name, e.g. a name of app.apk gives the boya/downloadFile/app.apk path under external
     * storage.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/boya/downloadFile";
    private static final String FILE_NAME = FILE_PATH + "/";
    /**
     * Result doInBackground returns on success; a null result means the download failed.
     */
    private static final int INSTALL_TOKEN = 1;

    private String update_describe;
    private int update_versionCode;

    public UpdateAppManager(Context context, String FlieName) {
        this.context = context;
        this.flieName = FlieName;
    }

    public void showDownloadDialog(String path) {
        apk_path = path;
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在下载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new downloadAsyncTask().execute();
    }

    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            Log.e(TAG, "执行至--onPreExecute");
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            InputStream in = null;
            FileOutputStream out = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(apk_path);
                conn = (HttpURLConnection) url.openConnection();
                in = conn.getInputStream();
                // getContentLength gives -1 when the server sends no length, which is why the
                // completeness checks below use it only when positive.
                long fileLength = conn.getContentLength();
                File file = new File(FILE_PATH);
                if (!file.exists()) {
                    // If the folder cannot be created, the FileOutputStream below throws and the
                    // catch handles it as a failed download.
                    file.mkdirs();
                }
                out = new FileOutputStream(new File(FILE_NAME + flieName));
                byte[] buffer = new byte[1024 * 1024];
                int len;
                long readLength = 0;
                Log.e(TAG, "执行至--readLength = 0");
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    readLength += len;
                    // Float division keeps fractions, e.g. 524288 read of 2097152 gives 0.25 * 100
                    // = 25; with an unknown length of -1 the result is negative.
                    int curProgress = (int) (((float) readLength / fileLength) * 100);
                    Log.e(TAG, "当前下载进度：" + curProgress);
                    publishProgress(curProgress);
                    // an unknown content length (-1) must not end the download early
                    if (fileLength > 0 && readLength >= fileLength) {
                        Log.e(TAG, "执行至--readLength >= fileLength");
                        break;
                    }
                }
                out.flush();
                // The stream ended before the announced length, so the throw routes the truncated
                // download through the catch, which deletes the file.
                if (fileLength > 0 && readLength < fileLength) {
                    throw new IOException("incomplete download: " + readLength + "/" + fileLength);
                }
                return INSTALL_TOKEN;
            } catch (Exception e) {
                e.printStackTrace();
                if (out != null) {
                    // A non-null out means the file was already created, so only then is it
                    // removed; the method then falls through to return null.
                    new File(FILE_NAME + flieName).delete();
                }
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e(TAG, "异步更新进度接收到的值：" + values[0]);
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            progressDialog.dismiss();
            // A null result from a failed download skips the install.
            if (integer != null && integer == INSTALL_TOKEN) {
                installApp();
            }
        }
    }

    private void installApp() {
        File file = new File(FILE_NAME + flieName);
        if (!file.exists()) {
            return;
        }
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri uriForFile = FileProvider.getUriForFile(context, "cn.alrano.m" +
                    ".fileprovider", new File(FILE_NAME + flieName));
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(new File(FILE_NAME + flieName)), "application/vnd.android" +
                    ".package-archive");
        }
        context.startActivity(i);
    }
}
