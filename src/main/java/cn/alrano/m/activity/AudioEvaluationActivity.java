/*
 * Runs a read-aloud drill in which the lessons of one album, fetched from the server, are the
 * sentences, shown in a RecyclerView with the current one highlighted. Tapping the current
 * sentence plays its original audio. The record button starts a SingEngine cloud scoring session
 * with that sentence as reference text and stops it on the second tap, and the engine's result
 * callback sets grade and shows the score. Playback replays the engine's wav file, and commit
 * uploads that file with the grade, sentence number and recording time. Click handlers, the
 * adapter and the engine callbacks share current, grade, isRecording and one MediaPlayer, and
 * moving to a new sentence resets grade to -1.
 */
package cn.alrano.m.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.ResultBody;
import com.google.gson.JsonObject;
import com.xs.SingEngine;
import com.xs.impl.ResultListener;
import com.xs.utils.AiUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.ButterKnife;
import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 英语跟读测评: 专辑的每一课是一句, 听原音, 录音评分, 回放, 提交成绩
 */
public class AudioEvaluationActivity extends BaseActivity implements ResultListener {
    TextView tvAlnum;
    ProgressBar pbNum;
    TextView tvZongnum;
    RecyclerView rcEnglish;
    ImageView ivPlay;
    LottieAnimationView ivPlayback;
    TextView tvResult;
    ScrollView llResult;
    TextView tvTime;
    TextView tvCommit;
    FrameLayout flHome;
    TextView tvNext;
    LottieAnimationView lavRecord;
    FrameLayout flPlay;
    FrameLayout flBg;
    WebView webview;

    private String albumId;
    private final List<StoryInfo> sentences = new ArrayList<>();
    /**
     * Index into sentences of the sentence being practised; the adapter highlights it and commit
     * sends it plus one as serial.
     */
    private int current = 0;
    private SingEngine mSingEngine;
    private MediaPlayer mediaPlayer;
    private boolean isRecording = false;
    /**
     * elapsedRealtime value at the start of recording; stopRecord turns the difference into whole
     * seconds for recordTime.
     */
    private long recordStart;
    /**
     * Stays -1 until the engine returns an overall score for the current sentence; commit refuses
     * while it is negative.
     */
    private int grade = -1;
    private int recordTime = 0;
    private SentenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_evaluation);
        ButterKnife.bind(this);
        albumId = getIntent().getStringExtra("album_id");
        // The result panel stays hidden until a score or an engine error arrives through
        // showResult.
        webview.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);
        rcEnglish.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SentenceAdapter();
        rcEnglish.setAdapter(adapter);
        initEngine();
        getData();
    }

    /**
     * Builds a cloud-scoring engine, registers this activity for its callbacks and sets the folder
     * for its wav recordings. Any exception is printed and swallowed; later code guards only with
     * a null check on mSingEngine.
     */
    private void initEngine() {
        try {
            mSingEngine = SingEngine.newInstance(this);
            mSingEngine.setListener(this);
            mSingEngine.setServerType(CoreProvideTypeEnum.CLOUD);
            mSingEngine.setWavPath(AiUtil.getFilesDir(this).getPath() + "/record_temp/");
            mSingEngine.setOffLineSource(OffLineSourceEnum.SOURCE_EN);
            mSingEngine.setNewCfg(mSingEngine.buildInitJson("YOUR_APP_KEY", "YOUR_SECRET_KEY"));
            mSingEngine.createEngine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 专辑的课程就是要跟读的句子 */
    private void getData() {
        // Both callbacks dismiss the loading indicator.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "lessonLists");
        params.put("id", albumId);
        params.put("is_full", "1");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    // A null parse result leaves sentences empty, and showSentence(0) still runs,
                    // showing 0 and /0.
                    List<StoryInfo> list = JSON.parseArray(JSON.parseObject(respInfo.getData()).getString("data"), StoryInfo.class);
                    sentences.clear();
                    if (list != null) {
                        sentences.addAll(list);
                    }
                    showSentence(0);
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Moves to a sentence and resets its state: grade goes back to -1, the result is hidden and
     * the time is cleared. With 5 sentences and index 4 it shows 5 of /5, fills the bar to 5 of 5
     * and labels the button 完成, because 4 + 1 >= 5.
     */
    private void showSentence(int index) {
        current = index;
        grade = -1;
        llResult.setVisibility(View.GONE);
        tvTime.setText("");
        tvAlnum.setText(sentences.isEmpty() ? "0" : String.valueOf(index + 1));
        tvZongnum.setText("/" + sentences.size());
        // The max is at least 1, so an empty list still gives a valid bar at 0.
        pbNum.setMax(Math.max(sentences.size(), 1));
        pbNum.setProgress(sentences.isEmpty() ? 0 : index + 1);
        tvNext.setText(index + 1 >= sentences.size() ? "完成" : "下一句");
        adapter.notifyDataSetChanged();
        if (!sentences.isEmpty()) {
            // Skipped for an empty list, which has no position to scroll to.
            rcEnglish.scrollToPosition(index);
        }
    }

    /**
     * Routes the button clicks by view id. The record button toggles between recording and
     * stopped, and permission is requested before each start.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_home:
                GoUtils.GoMainActivity(activity, 0);
                finish();
                break;
            case R.id.fl_play:
                if (isRecording) {
                    stopRecord();
                } else {
                    // Recording starts only once permission is granted; a refusal does nothing.
                    PermissionUtil.requestRecordAudioPermission(activity, new OnGrantResult() {
                        @Override
                        public void onResult(boolean isGrant) {
                            if (isGrant) {
                                startRecord();
                            }
                        }
                    });
                }
                break;
            case R.id.iv_playback:
                // A missing engine passes null, which play reports as no recording.
                play(mSingEngine == null ? null : mSingEngine.getWavPath());
                break;
            case R.id.tv_next:
                // On the last sentence the button closes the page instead of advancing.
                if (current + 1 < sentences.size()) {
                    showSentence(current + 1);
                } else {
                    finish();
                }
                break;
            case R.id.tv_commit:
                // A score is needed for the current sentence; showSentence resets grade whenever
                // the sentence changes.
                if (grade < 0) {
                    ToastUtils.show(activity, "请先完成跟读评分");
                } else {
                    commitAudio();
                }
                break;
        }
    }

    /**
     * Does nothing without sentences or an engine. Otherwise it stops any playback, marks
     * recording, notes the start time and starts the animation before calling the engine.
     */
    private void startRecord() {
        if (sentences.isEmpty() || mSingEngine == null) {
            return;
        }
        stopPlay();
        isRecording = true;
        recordStart = SystemClock.elapsedRealtime();
        lavRecord.playAnimation();
        tvResult.setText("");
        try {
            JSONObject request = new JSONObject();
            // The current sentence's title is the reference text. If building the request throws,
            // the exception is printed and the screen stays in recording state until the next
            // stop.
            request.put("coreType", "en.sent.score").put("refText", sentences.get(current).getTitle()).put("rank", 100)
                    .put("precision", 0.5).put("symbol", 1).put("feedback", "0");
            mSingEngine.setStartCfg(mSingEngine.buildStartJson("guest", request));
            mSingEngine.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once when not recording, so onPause and showResult can call it at any time.
     * recordTime is whole seconds: 3700 ms gives 3.
     */
    private void stopRecord() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        lavRecord.cancelAnimation();
        recordTime = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        tvTime.setText(recordTime + "\"");
        if (mSingEngine != null) {
            // The score arrives later through onResult rather than from this call.
            mSingEngine.stop();
        }
    }

    /**
     * Releases any earlier player first, so only one plays at a time. prepare runs synchronously,
     * and any failure is printed and shown as a toast.
     */
    private void play(String path) {
        stopPlay();
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(activity, "还没有录音");
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(activity, "播放失败");
        }
    }

    /**
     * stop can throw in some player states, so it is wrapped; release and clearing the field
     * always follow.
     */
    private void stopPlay() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** 评分后上传录音和成绩 */
    private void commitAudio() {
        // Refuses to upload until the engine's wav file exists on disk.
        File f = new File(mSingEngine.getWavPath());
        if (!f.exists()) {
            ToastUtils.show(activity, "还没有录音");
            return;
        }
        showLoading();
        // Starts from the shared parameters from GoUtils.getPublic, then adds the submit fields.
        HashMap<String, String> maps = GoUtils.getPublic(activity);
        maps.put("_c", "training");
        maps.put("_a", "readSubmitAnswer");
        maps.put("lesson_id", albumId);
        // One-based: the third sentence, with current at 2, is sent as 3.
        maps.put("serial", String.valueOf(current + 1));
        maps.put("read_id", String.valueOf(sentences.get(current).getId()));
        maps.put("record_time", recordTime + "");
        maps.put("grade", grade + "");
        HashMap<String, RequestBody> parts = new HashMap<>();
        // The filename is packed into the part key so the multipart header carries both the
        // record_media field name and the file's name.
        parts.put("record_media\";filename=\"" + f.getName(), RequestBody.create(MediaType.parse("audio/*"), f));
        Retrofithttp.getRetrofit(activity).create(ResponseService.class).updateAudio(maps, parts).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissLoading();
                JsonObject body = response.body();
                // Success needs an HTTP success, a non-null body and a true status; anything else
                // is shown as a failed submit.
                MyHttpInfo info = (response.isSuccessful() && body != null) ? JSON.parseObject(body.toString(), MyHttpInfo.class) : null;
                if (info != null && info.getStatus()) {
                    ToastUtils.show(activity, "提交成功");
                } else {
                    ToastUtils.show(activity, "提交失败");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissLoading();
                ToastUtils.show(activity, "提交失败");
            }
        });
    }

    /**
     * The UI work is posted to the main thread. A result also ends any recording still running, so
     * the button state matches.
     */
    private void showResult(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isRecording) {
                    stopRecord();
                }
                llResult.setVisibility(View.VISIBLE);
                tvResult.setText(text);
            }
        });
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        try {
            // The score is the overall field of a JSON object stored as a string under result. If
            // parsing fails, grade is left unchanged and a failure text is shown.
            JSONObject result = new JSONObject(jsonObject.getString("result"));
            grade = result.getInt("overall");
            showResult("得分: " + grade);
        } catch (JSONException e) {
            showResult("评分失败");
        }
    }

    @Override
    public void onEnd(ResultBody resultBody) {
        // A non-zero engine code is shown with the code; a null body or code 0 shows nothing here.
        if (resultBody != null && resultBody.getCode() != 0) {
            showResult("评分服务暂不可用(" + resultBody.getCode() + ")");
        }
    }

    /**
     * The remaining engine callbacks are left empty.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void onUpdateVolume(int volume) {
    }

    @Override
    public void onFrontVadTimeOut() {
    }

    @Override
    public void onBackVadTimeOut() {
    }

    @Override
    public void onRecordingBuffer(byte[] data, int size) {
    }

    @Override
    public void onRecordLengthOut() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onPlayCompeleted() {
    }

    @Override
    public void onRecordStop() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page stops recording and playback; the engine itself is kept until
        // onDestroy.
        stopRecord();
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        if (mSingEngine != null) {
            // Deleted before super.onDestroy and set to null so the null checks elsewhere skip it.
            mSingEngine.delete();
            mSingEngine = null;
        }
        super.onDestroy();
    }

    /**
     * Binds each sentence's title and gives the current one a different colour. Tapping the
     * current row plays its media, and tapping another row switches to that sentence.
     */
    class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_english, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.tvSentence.setText(sentences.get(position).getTitle());
            holder.tvSentence.setTextColor(position == current ? Color.parseColor("#FF8017") : Color.parseColor("#25282E"));
            // The listener captures position at bind time; showSentence calls
            // notifyDataSetChanged, so rows are rebound with fresh listeners.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == current) {
                        // 听原音
                        play(sentences.get(position).getMedia());
                    } else if (!isRecording) {
                        // Ignored while recording, so current cannot change in the middle of a
                        // recording.
                        showSentence(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return sentences.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvSentence;

            Holder(View itemView) {
                super(itemView);
                tvSentence = (TextView) itemView.findViewById(R.id.tv_sentence);
            }
        }
    }
}
