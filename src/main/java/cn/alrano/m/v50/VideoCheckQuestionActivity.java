/*
 * Runs one timed multiple-choice check, in landscape, using the question that the
 * VideoCheckControl singleton supplies. onCreate loads the current question, gives each option a
 * style, builds the views and, unless the control says no check is needed, reads the answer time
 * and starts a one-second countdown 500 ms later. A tap cancels the countdown, restyles the
 * options, reports the choice and, 300 ms later, opens VideoCheckUserAnswerResultActivity. If the
 * countdown runs out, that screen opens as a wrong answer. When the result screen returns, the
 * question is marked finished and this screen closes; the skip label marks it finished and closes
 * at once.
 */
package cn.alrano.m.v50;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.utils.LogUtils;

public class VideoCheckQuestionActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to tell the result screen's return apart from any other request.
     */
    private static final int REQUEST_CODE = 0x44;
    RelativeLayout mainView;

    RelativeLayout canSkipView;

    RecyclerView answerView;
    AnswerViewAdapter answerViewAdapter;

    TextView tvCountDown;

    ProgressBar timerProgressBar;
    long timerOneSecond = 1000;
    /**
     * -1 means no time has been read; startTimer then returns early and no countdown runs.
     */
    long secondsFromServer = -1;
    /**
     * Despite the name this holds milliseconds, timerOneSecond times secondsFromServer, e.g. 1000
     * × 30 = 30000.
     */
    long timerTotalSeconds;
    AnswerCountDownTimer answerCountDownTimer;

    TextView tvSkip;

    /**
     * Set only when the countdown completes; onDestroy cancels the timer only while this is still
     * false.
     */
    boolean timerHasFinished = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_check_question);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // initQuestionData must run before setupViews, because setupViews hands the question to
        // the adapter.
        initQuestionData();
        setupViews();

        if(!VideoCheckControl.getControl().needVideoCheck()){
            dismiss();
        }else{
            prepareTimer();
        }
    }

    private void prepareTimer(){
        // Long.parseLong throws NumberFormatException unless the answer time is a plain integer
        // string; "30" gives 30 seconds.
        secondsFromServer = Long.parseLong(VideoCheckControl.getControl().getCurrentAnswerTime());
        Handler handler = new Handler(Looper.getMainLooper());
        // The countdown starts 500 ms later on the main thread, so a tap in that window finds no
        // timer yet, which cancelTimer allows for.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTimer();
            }
        }, 500);
    }

    private void initQuestionData(){
        question = VideoCheckControl.getControl().getCurrentQuestion();

        // Rebuilds the style list with exactly one Normal entry per option; every later set call
        // indexes it by option position and depends on that length.
        question.getStyles().clear();
        for(int i=0;i<question.getOption_select().size();i++){
            question.getStyles().add(CheckQuestionStyleNormal);
            setAnswerOptionStyleNormalAt(i);
        }
    }

    private void resetQuestionData(){
        for(int i=0;i<question.getOption_select().size();i++){
            // Options are matched to the answer by string equality of the option text, so the
            // correct option is marked Correct and every other option Normal.
            if(question.getOption_select().get(i).equals(question.getAnswer_option())){
                setAnswerOptionStyleCorrectAt(i);
            }else{
                setAnswerOptionStyleNormalAt(i);
            }
        }
    }

    private void setAnswerOptionStyleNormalAt(int idx){
        question.getStyles().set(idx, CheckQuestionStyleNormal);
    }

    private void setAnswerOptionStyleCorrectAt(int idx){
        question.getStyles().set(idx, CheckQuestionStyleCorrect);
    }

    private void setAnswerOptionStyleWrongAt(int idx){
        question.getStyles().set(idx, CheckQuestionStyleWrong);
    }

    /**
     * Example: options A, B, C with answer B; tapping C gives styles Normal, Correct, Wrong, and
     * tapping B gives Normal, Correct, Normal.
     */
    private void updateQuestionDataForUserClickedAt(int idx){
        resetQuestionData();

        Boolean isCorrect = isAnswerCorrectAt(idx);

        if(isCorrect){
            setAnswerOptionStyleCorrectAt(idx);
        }else{
            setAnswerOptionStyleWrongAt(idx);
        }

        onUserFinishedAnswer(isCorrect);
    }

    /**
     * The 300 ms delay lets the restyled options show before the result screen opens.
     */
    private void onUserFinishedAnswer(final boolean isUserAnswerCorrect){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoUserAnswerResultActivity(isUserAnswerCorrect);
            }
        }, 300);
    }

    private void gotoUserAnswerResultActivity(boolean isUserAnswerCorrect){
        Intent intent = new Intent(activity, VideoCheckUserAnswerResultActivity.class);
        // Sent as the string "1" or "0"; the result screen treats only "1" as correct.
        intent.putExtra("isUserAnswerCorrect", isUserAnswerCorrect ? "1" : "0");
        startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_in);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code from the result screen counts: the question is marked finished with the
        // control and this screen closes.
        if(requestCode == REQUEST_CODE){
            VideoCheckControl.getControl().userDidFinishQuestion();
            dismiss();
        }
    }

    /**
     * Uses the same string comparison as resetQuestionData; callers unbox the returned Boolean.
     */
    private Boolean isAnswerCorrectAt(int idx){
        return question.getOption_select().get(idx).equals(question.getAnswer_option());
    }


    /**
     * The adapter gets this same object through setQuestion, so style changes made here appear
     * after notifyDataSetChanged.
     */
    private VideoCheckControl.VideoCheckQuestion question;

    /**
     * Three distinct style codes, stored one per option in the question's style list.
     */
    private static final int CheckQuestionStyleNormal = 0x28;
    private static final int CheckQuestionStyleCorrect = 0x29;
    private static final int CheckQuestionStyleWrong = 0x2A;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onAnswerTimeFinish the countdown has already stopped. Clearing the field also
        // makes onAnswerTimerCallBack ignore any later tick.
        if(!timerHasFinished){
            if(answerCountDownTimer!=null){
                answerCountDownTimer.cancel();
                answerCountDownTimer = null;
            }
        }

    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void userDidClickAnswerAt(int idx){
        // Stopping the countdown first keeps its onFinish from opening a second result screen
        // after the tap.
        cancelTimer();
        updateQuestionDataForUserClickedAt(idx);

        answerViewAdapter.notifyDataSetChanged();

        // Reports the question id and the chosen option text after the UI has been updated.
        VideoCheckControl.getControl().userDidChooseAnswer(question.getId(), question.getOption_select().get(idx));
    }

    private void dismiss(){
        finish();
    }

    private void setupViews(){

        mainView = findViewById(R.id.ll_question_main);
        // An empty listener makes the root clickable, so taps on its empty areas are consumed
        // there.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });

        canSkipView = findViewById(R.id.rl_video_check_user_can_skip_question);
        // INVISIBLE rather than GONE keeps the skip area's space in the layout when skipping is
        // not allowed.
        if(VideoCheckControl.getControl().getCanSkip()){
            canSkipView.setVisibility(View.VISIBLE);
        }else{
            canSkipView.setVisibility(View.INVISIBLE);
        }


        answerView = findViewById(R.id.rv_answer_view);
        answerViewAdapter = new AnswerViewAdapter(this);

        answerViewAdapter.setQuestion(question);
        answerViewAdapter.setmOnAnswerClick(new AnswerViewAdapter.OnAnswerClick() {
            @Override
            public void clickedAt(int idx) {
                userDidClickAnswerAt(idx);
            }
        });

        // One span per option puts all options side by side in a single row; GridLayoutManager
        // rejects a span count below 1, so the question needs at least one option.
        int num = VideoCheckControl.getControl().getCurrentQuestion().getOption_select().size();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, num, RecyclerView.VERTICAL, false);
        answerView.setLayoutManager(gridLayoutManager);
        answerView.setAdapter(answerViewAdapter);
        answerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only horizontal gaps are added, 12 px per side, so neighbouring options sit 24
                // px apart.
                outRect.top = 0;
                outRect.bottom = 0;
                outRect.left = 12;
                outRect.right = 12;
            }
        });

        tvCountDown = findViewById(R.id.tv_video_check_timer_countdown);
        timerProgressBar = findViewById(R.id.video_check_answer_timer_progress);

        tvSkip = findViewById(R.id.tv_video_check_question_skip);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipQuestion();
            }
        });
    }

    private void skipQuestion(){
        // A skip is reported as a finished question, with no answer chosen and no result screen.
        VideoCheckControl.getControl().userDidFinishQuestion();
        dismiss();
    }

    private void startTimer(){
        if(secondsFromServer == -1){
            return;
        }

        // Shows the full time and a full bar before the first tick arrives.
        tvCountDown.setText("倒计时 " + secondsFromServer);
        timerProgressBar.setProgress(100);

        timerTotalSeconds = timerOneSecond * secondsFromServer;

        answerCountDownTimer = new AnswerCountDownTimer(timerTotalSeconds, timerOneSecond);
        answerCountDownTimer.start();

    }

    private void cancelTimer(){
        // The timer is only created after a short delay, so it may not exist yet
        if(answerCountDownTimer != null){
            answerCountDownTimer.cancel();
        }
    }

    private void onAnswerTimerCallBack(long millisUntilFinished){
        // Ticks are ignored once onDestroy has cleared the timer field.
        if(answerCountDownTimer==null){
            return;
        }
        // The remaining time is truncated to whole seconds.
        int restSeconds = (int)(millisUntilFinished / timerOneSecond);

        // The division runs in whole numbers before the float conversion: with 30 seconds and
        // 14900 ms left, restSeconds is 14 and 1400 / 30 gives progress 46.
        float p = restSeconds * 100 / secondsFromServer;
        int progress = (int)p;

        timerProgressBar.setProgress(progress);
        tvCountDown.setText("倒计时 " + restSeconds);
    }

    private void onAnswerTimeFinish(){
        LogUtils.e("xhh_video_check onAnswerTimeFinish");
        // Recorded so that onDestroy skips cancelling; running out of time counts as a wrong
        // answer.
        timerHasFinished = true;
        gotoUserAnswerResultActivity(false);
    }

    /**
     * Forwards each one-second tick and the final callback to the activity's handlers.
     */
    public class AnswerCountDownTimer extends CountDownTimer {

        public AnswerCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            onAnswerTimerCallBack(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            onAnswerTimeFinish();
        }
    }


}
