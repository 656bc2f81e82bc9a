/*
 * Shared state for in-video quiz check points, reached through getControl. A caller starts with
 * needVideoCheck to store the content id, item id and duration, sets the delegate, and calls
 * fetchQuestionData; the response goes to prepareVideoCheckUsing, which parses the questions,
 * works out each check point's place along the video, builds time-keyed lookups and then tells the
 * delegate. During playback the lookups map a time to a question and its index, and
 * userDidFinishQuestion notifies the delegate and later clears the video view's answer history.
 * failedFetchQuestionData and noNeedForVideoCheck reset the stored state.
 */
package cn.alrano.m.v50;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.alrano.m.MyApplication;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.viewutil.NEVideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class VideoCheckControl {
    private static VideoCheckControl shared;
    /**
     * Null until prepareVideoCheckUsing reads the "skip" value.
     */
    private Boolean canSkip;
    /**
     * Empty strings after any reset; the ids are set only when needVideoCheck gets two non-empty
     * ids.
     */
    private String contentId, itemId, videoDuration = "";
    private String testLogTag = "Video check control test: ";

    public void printTestLog(String log) {
        LogUtils.e(testLogTag + log);
    }

    public interface VideoCheckControlDelegate {
        void controlDidFinishFetchQuestionData();

        void controlDidFailFetchQuestionData();

        void userDidFinishQuestion();
    }

    private NEVideoView neVideoView;

    public void setNeVideoView(NEVideoView neVideoView) {
        this.neVideoView = neVideoView;
    }

    private void clearCheckQuestionAnswerHistory() {
        if (neVideoView != null) {
            neVideoView.clearCheckQuestionAnswerHistory();
        }
    }

    public HashSet<Long> getWideTimeSet() {
        return wideTimeSet;
    }

    // Each check point is registered at its begin time and the following tick
    private HashSet<Long> wideTimeSet = new HashSet<>();
    /**
     * Both maps use the same two keys per question as wideTimeSet; one gives the question, the
     * other its position in questions.
     */
    private HashMap<Long, VideoCheckQuestion> wideTimeQuestionMap = new HashMap<>();
    private HashMap<Long, Integer> wideTimeIndexMap = new HashMap<>();

    /**
     * Returns an empty string, not null, when no check point sits at that time.
     */
    public String getQuestionIdFromWideTime(Long wideTime) {
        if (wideTimeQuestionMap.containsKey(wideTime)) {
            return wideTimeQuestionMap.get(wideTime).id;
        }
        return "";
    }

    /**
     * -1 means no check point sits at that time.
     */
    public int getQuestionIndexForCheckPointWideTime(Long wideTime) {
        if (wideTimeIndexMap.containsKey(wideTime)) {
            return wideTimeIndexMap.get(wideTime);
        }
        return -1;
    }

    private VideoCheckControlDelegate mVideoCheckControlDelegate;

    public void setmVideoCheckControlDelegate(VideoCheckControlDelegate videoCheckControlDelegate) {
        mVideoCheckControlDelegate = videoCheckControlDelegate;
    }


    public Boolean getInChecking() {
        return inChecking;
    }

    public void setInChecking(Boolean inChecking) {
        this.inChecking = inChecking;
    }

    private Boolean inChecking = false;

    /**
     * Posts two delayed tasks to the main thread: after 600 ms the delegate is told and inChecking
     * is cleared, and after 5 seconds the view's answer history is cleared. inChecking is cleared
     * only by the first task, which is posted only if a delegate is set at the time of the call;
     * the inner null check covers a delegate dropped during the delay, for example by resetData.
     */
    public void userDidFinishQuestion() {
        if (mVideoCheckControlDelegate != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mVideoCheckControlDelegate != null) {
                        mVideoCheckControlDelegate.userDidFinishQuestion();
                    }
                    inChecking = false;
                }
            }, 600);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearCheckQuestionAnswerHistory();
            }
        }, 5 * 1000);
    }

    private int currentQuestionIndex = -1;

    public void setCurrentQuestionIndex(int currentQuestionIndex) {
        this.currentQuestionIndex = currentQuestionIndex;
    }

    public int getCurrentQuestionIndex() {
        return currentQuestionIndex;
    }

    /**
     * Needs currentQuestionIndex within range of questions; unlike getCurrentQuestion it does not
     * fall back to null for the starting -1.
     */
    public String getCurrentAnswerTime() {
        return questions.get(getCurrentQuestionIndex()).getTimer();
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public VideoCheckQuestion getCurrentQuestion() {
        return getQuestion(getCurrentQuestionIndex());
    }

    /**
     * Out-of-range indexes, including the starting -1, give null.
     */
    private VideoCheckQuestion getQuestion(int index) {
        if (index >= 0 && index < questions.size()) {
            return questions.get(index);
        }
        return null;
    }

    private List<VideoCheckQuestion> questions = new ArrayList<>();

    private VideoCheckControl() {
    }

    /**
     * Creates the single instance on the first call and returns that same one afterwards, so all
     * callers share its state.
     */
    public static VideoCheckControl getControl() {
        if (shared == null) {
            shared = new VideoCheckControl();
        }
        return shared;
    }

    /**
     * Leaves the wide-time lookups in place; noNeedForVideoCheck and prepareData clear those
     * separately. It also drops the delegate, so the delegate has to be set again after
     * needVideoCheck for the fetch callbacks to reach it.
     */
    private void resetData() {
        videoDuration = "";
        contentId = "";
        itemId = "";
        currentQuestionIndex = -1;
        pointPositions.clear();
        questions.clear();
        mVideoCheckControlDelegate = null;
    }

    public void noNeedForVideoCheck() {
        resetData();
        clearWideTimeData();
    }

    /**
     * The delegate is told before resetData drops it.
     */
    public void failedFetchQuestionData() {
        if (mVideoCheckControlDelegate != null) {
            mVideoCheckControlDelegate.controlDidFailFetchQuestionData();
        }
        resetData();
    }

    /**
     * Earlier state is reset first. If either id is empty, the ids stay empty and the duration is
     * not stored, so needVideoCheck() then returns false.
     */
    public void needVideoCheck(String contentId, String itemId, String duration) {
        resetData();
        if (contentId.length() > 0 && itemId.length() > 0) {
            videoDuration = duration;
            this.contentId = contentId;
            this.itemId = itemId;
        }
    }

    public void fetchQuestionData() {
        requestVideoCheckQuestionInfo();
    }

    private void requestVideoCheckQuestionInfo() {
        MyApplication.getVideoCheckQuestionInfo(contentId, itemId);
    }

    public Boolean getCanSkip() {
        return canSkip;
    }

    private void setCanSkip(Boolean canSkip) {
        this.canSkip = canSkip;
    }

    /**
     * The cast needs "skip" to be a JSON boolean or absent, in which case canSkip is null. Without
     * a "list" array the earlier questions are kept, which after needVideoCheck is an empty list.
     * Positions and lookups are built before the delegate is told, so its callback can read them.
     */
    public void prepareVideoCheckUsing(JSONObject jsonObject) {
        setCanSkip((Boolean) jsonObject.get("skip"));
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        if (jsonArray != null) {
            questions = JSON.parseArray(jsonArray.toString(), VideoCheckQuestion.class);
        }
        calculatePointPositions();
        prepareData();
        if (mVideoCheckControlDelegate != null) {
            mVideoCheckControlDelegate.controlDidFinishFetchQuestionData();
        }
        Log.d("", "");
    }

    /**
     * Example: questions beginning at "12" and "40" give keys 12, 13, 40 and 41, with 12 and 13
     * pointing at index 0. If two begin times are one apart, such as 12 and 13, the later question
     * overwrites key 13. Each begin_time must parse as a long.
     */
    private void prepareData() {
        // With no questions, the time maps are left empty.
        clearWideTimeData();
        if (questions.isEmpty()) return;
        for (int i = 0; i < questions.size(); i++) {
            VideoCheckQuestion q = questions.get(i);

            long st = Long.parseLong(q.begin_time);
            wideTimeSet.add(st);
            wideTimeSet.add(st + 1);

            wideTimeQuestionMap.put(st, q);
            wideTimeQuestionMap.put(st + 1, q);

            wideTimeIndexMap.put(st, i);
            wideTimeIndexMap.put(st + 1, i);
        }

        Log.d("", "");
    }

    private void clearWideTimeData() {
        wideTimeSet.clear();
        wideTimeQuestionMap.clear();
        wideTimeIndexMap.clear();
    }

    /**
     * True only after needVideoCheck stored non-empty ids and nothing has reset them since.
     */
    public Boolean needVideoCheck() {
        return itemId.length() > 0;
    }

    /**
     * Scales each fraction by 1000: a point at 0.25 becomes 250.0, so points whose begin times
     * fall within the duration land between 0 and 1000.
     */
    public ArrayList<Float> getPointPositionsForVideoCheck() {
        ArrayList<Float> pPs = getPointPositions();
        ArrayList<Float> ps = new ArrayList<>();
        for (int i = 0; i < pPs.size(); i++) {
            ps.add(pPs.get(i) * 1000.0f);
        }
        return ps;
    }

    /**
     * Computes on demand only while the list is empty; with no questions it stays empty.
     */
    private ArrayList<Float> getPointPositions() {
        if (pointPositions.isEmpty())
            calculatePointPositions();
        return pointPositions;
    }

    private ArrayList<Float> pointPositions = new ArrayList<>();

    /**
     * Each position is begin_time divided by the video duration, both parsed as floats: a question
     * at 30 in a video of duration 120 gives 0.25. Values are appended, so resetData has to clear
     * the list before a new set is computed, and videoDuration must hold a number for
     * Float.valueOf to parse.
     */
    private void calculatePointPositions() {
        if (questions.isEmpty()) return;
        Float videoDuration = Float.valueOf(this.videoDuration);
        for (int i = 0; i < questions.size(); i++) {
            VideoCheckQuestion q = questions.get(i);
            Float fq = Float.valueOf(q.getBegin_time()) / videoDuration;
            pointPositions.add(fq);
        }
    }

    public void userDidChooseAnswer(String questionId, String answerId) {
        MyApplication.uploadVideoCheckUserAnswer(questionId, answerId);
    }


    /**
     * fastjson fills these objects by property name, so the keys in the response list must match
     * names such as begin_time and option_select; begin_time and timer arrive as strings, and
     * begin_time must hold a whole number for prepareData.
     */
    public static class VideoCheckQuestion implements Serializable {
        public List<String> getOption_select() {
            return option_select;
        }

        public void setOption_select(List<String> option_select) {
            this.option_select = option_select;
        }

        private List<String> option_select = new ArrayList<>();

        public List<Integer> getStyles() {
            return styles;
        }

        public void setStyles(List<Integer> styles) {
            this.styles = styles;
        }

        private List<Integer> styles = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getAnswer_option() {
            return answer_option;
        }

        public void setAnswer_option(String answer_option) {
            this.answer_option = answer_option;
        }

        public String getTimer() {
            return timer;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        private String id;
        private String begin_time;
        private String timer;
        private String answer_option;
    }
}
