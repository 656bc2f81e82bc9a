// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): records, can't score.
package com.xs;

import android.content.Context;
import android.media.MediaRecorder;

import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.ResultBody;
import com.xs.impl.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Map;

public class SingEngine {
    /** Code and text of the error result and of onEnd when nothing can be scored: the scoring service can't be reached. */
    public static final int ERR_SERVICE_UNAVAILABLE = 70001;
    public static final String DESC_SERVICE_UNAVAILABLE = "scoring service unavailable";

    private ResultListener listener;
    private String wavDir;
    private String wavPath = "";
    private JSONObject initCfg, startCfg;
    private MediaRecorder recorder;

    private SingEngine(Context context) {
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine(context);
    }

    public void setListener(ResultListener listener) { this.listener = listener; }

    /** Only cloud scoring exists here, and it can't be reached. */
    public void setServerType(CoreProvideTypeEnum type) { }

    public void setOffLineSource(OffLineSourceEnum source) { }

    /** Folder the recordings go to. */
    public void setWavPath(String dir) { wavDir = dir; }

    /** The last recording. */
    public String getWavPath() { return wavPath; }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        return new JSONObject().put("appKey", appKey).put("secretKey", secretKey).put("provideType", "cloud");
    }

    public void setNewCfg(JSONObject cfg) { initCfg = cfg; }

    /** The scoring service can't be reached, so the engine is never ready. */
    public void createEngine() {
        fail();
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        return new JSONObject().put("app", new JSONObject().put("userId", userId)).put("request", request);
    }

    public void setStartCfg(JSONObject cfg) { startCfg = cfg; }

    /** Records the answer to the wav folder (so it can be played back), then reports that it can't be scored. */
    public void start() {
        stopRecorder();
        try {
            File dir = new File(wavDir);
            dir.mkdirs();
            String path = new File(dir, System.currentTimeMillis() + ".m4a").getPath();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            wavPath = path;
            if (listener != null) listener.onBegin();
        } catch (Exception e) {
            // no microphone or no permission: nothing is recorded
            stopRecorder();
        }
        // an engine that can't reach its service answers with an error body (its code, no "result"), then ends
        if (listener != null) listener.onResult(new JSONObject(Map.of("errId", ERR_SERVICE_UNAVAILABLE, "error", DESC_SERVICE_UNAVAILABLE)));
        fail();
    }

    public void stop() {
        if (recorder == null) return;
        stopRecorder();
        if (listener != null) listener.onRecordStop();
    }

    /** Frees the engine: a recording under way is dropped and the listener hears nothing more. */
    public void delete() {
        stopRecorder();
        listener = null;
    }

    /** The engine never plays a recording back itself, so there is nothing to stop. */
    public void stopPlayBack() {
    }

    private void stopRecorder() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (Exception ignored) {
            // stopped before any audio was taken
        }
        recorder.release();
        recorder = null;
    }

    private void fail() {
        if (listener != null) listener.onEnd(new ResultBody(ERR_SERVICE_UNAVAILABLE, DESC_SERVICE_UNAVAILABLE));
    }
}
