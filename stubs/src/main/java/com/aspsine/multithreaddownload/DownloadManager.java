// Stand-in for multithreaddownload's DownloadManager (third-party download library): fetches over HttpURLConnection.
package com.aspsine.multithreaddownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches each file over one HTTP connection on one pool thread, resuming with a Range request,
 * unlike the library, which splits a download across several threads.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Unfinished downloads (running, waiting or paused) by tag. */
    private final Map<String, Task> tasks = new HashMap<>();
    private ExecutorService executor;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public synchronized void init(Context context, DownloadConfiguration configuration) {
        executor = Executors.newFixedThreadPool(Math.max(1, configuration.maxThreadNum));
    }

    /** Starts (or resumes) the download under tag; a download already running gets the new callback. */
    public synchronized void download(DownloadRequest request, String tag, CallBack callBack) {
        Task old = tasks.get(tag);
        if (old != null && old.running) {
            old.callBack = callBack;
            return;
        }
        Task task = new Task(request, tag, callBack, old != null ? old.info : new DownloadInfo());
        tasks.put(tag, task);
        if (executor == null) executor = Executors.newFixedThreadPool(3);
        post(task, () -> task.callBack.onStarted());
        executor.execute(task);
    }

    public synchronized void pause(String tag) {
        Task task = tasks.get(tag);
        if (task != null) task.paused = true;
    }

    public synchronized void cancel(String tag) {
        Task task = tasks.get(tag);
        if (task == null) return;
        task.canceled = true;
        if (!task.running) {
            tasks.remove(tag);
            task.file().delete();
            post(task, () -> task.callBack.onDownloadCanceled());
        }
    }

    public synchronized DownloadInfo getDownloadProgress(String tag) {
        Task task = tasks.get(tag);
        return task != null ? task.info : null;
    }

    /** Number of downloads not yet finished. */
    public synchronized int getDownNum() {
        return tasks.size();
    }

    private void post(Task task, Runnable event) {
        handler.post(() -> {
            if (task.callBack != null) event.run();
        });
    }

    private synchronized void finished(Task task) {
        if (tasks.get(task.tag) == task) tasks.remove(task.tag);
    }

    private class Task implements Runnable {
        final DownloadRequest request;
        final String tag;
        final DownloadInfo info;
        volatile CallBack callBack;
        volatile boolean running = true, paused, canceled;

        Task(DownloadRequest request, String tag, CallBack callBack, DownloadInfo info) {
            this.request = request;
            this.tag = tag;
            this.callBack = callBack;
            this.info = info;
        }

        File file() {
            return new File(request.folder, request.title);
        }

        @Override
        public void run() {
            File file = file();
            try {
                post(this, () -> callBack.onConnecting());
                // A paused download goes on from the bytes already in the file.
                long start = info.finished > 0 && file.length() == info.finished ? info.finished : 0;
                HttpURLConnection conn = (HttpURLConnection) new URL(request.uri).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (start > 0) conn.setRequestProperty("Range", "bytes=" + start + "-");
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new DownloadException("HTTP " + code + " " + request.uri);
                }
                final boolean range = code == HttpURLConnection.HTTP_PARTIAL;
                if (!range) start = 0;
                long body = conn.getContentLength();
                info.finished = start;
                info.length = body >= 0 ? start + body : -1;
                final long length = info.length;
                post(this, () -> callBack.onConnected(length, range));
                if (request.folder != null) request.folder.mkdirs();
                int lastProgress = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, range)) {
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while (!paused && !canceled && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        info.finished += n;
                        final int progress = info.getProgress();
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            final long finished = info.finished;
                            post(this, () -> callBack.onProgress(finished, length, progress));
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                running = false;
                if (canceled) {
                    finished(this);
                    file.delete();
                    post(this, () -> callBack.onDownloadCanceled());
                } else if (paused) {
                    post(this, () -> callBack.onDownloadPaused());
                } else {
                    info.length = info.finished;
                    finished(this);
                    post(this, () -> callBack.onCompleted());
                }
            } catch (Exception e) {
                running = false;
                finished(this);
                final DownloadException error = e instanceof DownloadException ? (DownloadException) e
                        : new DownloadException(e.toString(), e);
                post(this, () -> callBack.onFailed(error));
            }
        }
    }
}
