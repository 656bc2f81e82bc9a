/*
 * Shows whether the check was answered correctly, based on the "isUserAnswerCorrect" extra, using
 * a title, an image and a short sound from the assets, then closes itself after two seconds with a
 * fade. onCreate binds the views, fills them, starts the sound and schedules the close, in that
 * order, so the views exist before updateViews reads them.
 */
package cn.alrano.m.v50;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;

import java.io.IOException;

public class VideoCheckUserAnswerResultActivity extends BaseActivity {

    private TextView resultTitle;

    private ImageView resultImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_check_user_answer_result);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setupViews();

        updateViews();

        playAnswerResultAudio();

        startDismissProcess();
    }

    private void playAnswerResultAudio(){
        String isCorrect = getIntent().getStringExtra("isUserAnswerCorrect");
        // Only "1" selects the success sound; any other value plays the failure sound. ".mp3" is
        // appended to form the asset name.
        String answerResult = isCorrect.equals("1") ? "video_check_control_answer_success" : "video_check_control_answer_fail";

        playAudio(answerResult + ".mp3");
    }

    private void playAudio(String filename){
        // Each call creates its own player, which is released when playback completes.
        MediaPlayer player = new MediaPlayer();
        AssetManager man = getResources().getAssets();
        try{
            // openFd only works for assets stored uncompressed in the package. An IOException is
            // logged and the player released, and the screen still shows and closes.
            AssetFileDescriptor afd = man.openFd(filename);
            player.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // prepare is synchronous, so the sound is loaded before start is called.
            player.prepare();
            player.start();
        }catch (IOException e){
            player.release();
            e.printStackTrace();
        }
    }

    private void updateViews(){
        String isCorrect = getIntent().getStringExtra("isUserAnswerCorrect");
        // Follows the same rule as the sound: only "1" shows the correct-answer text and image.
        if(isCorrect.equals("1")){
            resultTitle.setText("恭喜你，答对啦！");
            resultImage.setImageResource(R.drawable.xhh_video_check_correct_image);
        }else{
            resultTitle.setText("答错了，继续加油！");
            resultImage.setImageResource(R.drawable.xhh_video_check_wrong_image);
        }
    }

    private void setupViews(){
        resultTitle = findViewById(R.id.tv_video_check_result_title);
        resultImage = findViewById(R.id.iv_user_answer_result_image);
    }

    private void dismiss(){
        finish();
        // The fade-out applies as this screen closes, and control then returns to the question
        // screen's onActivityResult.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }

    private void startDismissProcess(){
        Handler handler = new Handler(Looper.getMainLooper());

        // The close comes 2000 ms later on the main looper, however long the sound runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    @Override
    public void finishActivity(int requestCode) {
        setResult(Activity.RESULT_OK);
        super.finishActivity(requestCode);

    }
}
