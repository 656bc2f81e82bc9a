/*
 * Plays a bundled sound effect each time the play view is tapped; onCreate inflates activity_dum
 * and wires only that view through preparePlay. The class also holds setup helpers for a
 * TickSeekBar with eleven ticks, a Lottie animation that restarts on tap, a jump to
 * VideoCheckQuestionActivity, and a row of marker views. The marker helpers share pointPositions:
 * setupPoints fills it with fractions of the screen width, addPoints turns them into gaps, and
 * addPointForPosition adds one view per gap to linearLayout.
 */
package cn.alrano.m.v50;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.alrano.m.R;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DumActivity extends AppCompatActivity {

    LottieAnimationView dum;
    /**
     * Fractions of the screen width from 0 to 1, expected in ascending order because addPoints
     * subtracts each one from the next.
     */
    ArrayList<Float> pointPositions = new ArrayList<>();
    TextView click;
    private TickSeekBar tsb;
    LinearLayout linearLayout;
    View play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dum);

        preparePlay();
    }

    private void preparePlay(){

        play = findViewById(R.id.v_dum_play);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay();
            }
        });

    }

    /**
     * Builds a new MediaPlayer on each call, so fast repeated taps give overlapping players. An
     * IOException from opening or preparing the asset is logged, the player is released, and
     * nothing plays.
     */
    private void startPlay() {

        MediaPlayer player;
        player = new MediaPlayer();
        // Each player releases itself once its sound ends, so finished players need no tracking
        // here.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });

        AssetManager assets = getResources().getAssets();
        try {
            AssetFileDescriptor descriptor = assets.openFd("video_check_control_answer_fail.mp3");
            try {
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } finally {
                // The descriptor may be closed as soon as setDataSource returns, and the finally
                // also closes it when setDataSource throws.
                descriptor.close();
            }
            // prepare runs synchronously on this thread, so start can follow at once.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
        }
    }


    private void setupTickSeekBar() {
        tsb = (TickSeekBar) findViewById(R.id.tsb_dum);
        tsb.setPadding(0, 0, 0, 0);

        // Eleven entries from 0 to 100 in steps of 10, all using the orange colour resource, go to
        // setTicks in ascending order.
        List<TickSeekBar.TickData> tickDatas = new ArrayList<>();

        TickSeekBar.TickData d1 = new TickSeekBar.TickData(0, R.color.orange);
        TickSeekBar.TickData d2 = new TickSeekBar.TickData(10, R.color.orange);
        TickSeekBar.TickData d3 = new TickSeekBar.TickData(20, R.color.orange);
        TickSeekBar.TickData d4 = new TickSeekBar.TickData(30, R.color.orange);
        TickSeekBar.TickData d5 = new TickSeekBar.TickData(40, R.color.orange);
        TickSeekBar.TickData d6 = new TickSeekBar.TickData(50, R.color.orange);
        TickSeekBar.TickData d7 = new TickSeekBar.TickData(60, R.color.orange);
        TickSeekBar.TickData d8 = new TickSeekBar.TickData(70, R.color.orange);
        TickSeekBar.TickData d9 = new TickSeekBar.TickData(80, R.color.orange);
        TickSeekBar.TickData d10 = new TickSeekBar.TickData(90, R.color.orange);
        TickSeekBar.TickData d11 = new TickSeekBar.TickData(100, R.color.orange);

        tickDatas.add(d1);
        tickDatas.add(d2);
        tickDatas.add(d3);
        tickDatas.add(d4);
        tickDatas.add(d5);
        tickDatas.add(d6);
        tickDatas.add(d7);
        tickDatas.add(d8);
        tickDatas.add(d9);
        tickDatas.add(d10);
        tickDatas.add(d11);

        tsb.setTicks(tickDatas);
    }

    private void setupDumLottieAni() {
        dum = (LottieAnimationView) findViewById(R.id.dum_lottie_ani);

        dum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewinding to the start before pause and play makes every tap restart the
                // animation from its first frame instead of resuming where it stopped.
                dum.setProgress(0);
                dum.pauseAnimation();
                dum.playAnimation();

            }
        });
    }

    private void onQClick() {
        Intent intent = new Intent(this, VideoCheckQuestionActivity.class);
        startActivity(intent);
    }

    private void setupPoints() {
        pointPositions.add(0.25f);
        pointPositions.add(0.5f);
        pointPositions.add(0.75f);
        addPoints(pointPositions);
    }

    private void addPoints(ArrayList<Float> pointPositions) {
        // An empty list adds no views; the early return also keeps pointPositions.get(0) below
        // from failing.
        if (pointPositions.isEmpty()) return;

        // Turn absolute positions into distances from the previous point
        ArrayList<Float> lefts = new ArrayList<>();

        // Walks from the last point down to the second, storing each gap to its predecessor, then
        // adds the first point's own offset and reverses. With 0.25, 0.5, 0.75 the loop gives 0.25
        // and 0.25, the first point adds 0.25, and after reversing the gaps are 0.25, 0.25, 0.25.
        // A single point yields just its own value.
        for (int i = pointPositions.size() - 1; i > 0; i--) {
            lefts.add(pointPositions.get(i) - pointPositions.get(i - 1));
        }
        lefts.add(pointPositions.get(0));
        Collections.reverse(lefts);
        for (int i = 0; i < lefts.size(); i++) {
            addPointForPosition(lefts.get(i));
        }
    }

    private void addPointForPosition(float f) {
        // Inflated with no parent, so the layout params set below are the only sizing this view
        // gets.
        View l = getLayoutInflater().inflate(R.layout.xhh_video_check_point, null);

        // getDimension returns pixels as a float; the casts drop any fraction.
        int w = (int) getResources().getDimension(R.dimen.video_check_point_width);
        int h = (int) getResources().getDimension(R.dimen.video_check_point_height);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The left margin is the gap times the screen width in pixels: a gap of 0.25 on a 1080
        // pixel wide screen gives 270.
        params.setMargins((int) (metrics.widthPixels * f), 0, 0, 0);
        l.setLayoutParams(params);
        linearLayout.addView(l);
    }
}
