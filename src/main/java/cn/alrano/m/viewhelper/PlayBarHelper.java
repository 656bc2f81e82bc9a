/*
 * Binds the controls of a compact playback bar inside a CommonPlayView and routes their clicks to
 * the owning BaseActivity and the StarrySky player. The constructor looks up the child views,
 * wires the close, play and open-player clicks, and sets the initial visibility from
 * activity.isPlaying. With a null playerView it stops early, so the later methods guard against
 * views that were never set. Other methods show or hide the bar, with or without a slide
 * animation, and refresh its icon, thumbnail, title and time text from StarrySky state when the
 * caller asks.
 */
package cn.alrano.m.viewhelper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.views.CommonPlayView;

import com.bumptech.glide.Glide;
import com.lzx.starrysky.StarrySky;

import org.simple.eventbus.EventBus;

/**
 * 播放条相关操作类
 */
public class PlayBarHelper {
    /**
     * player_next is bound to R.id.player_close and acts as the close button.
     */
    public LinearLayout common_player_main, player_next;
    public ImageView player_play,player_roundimg;
    public TextView player_title, player_time;
    public CommonPlayView playerView;
    private BaseActivity activity;

    public PlayBarHelper(BaseActivity activity, CommonPlayView playerView) {
        this.activity = activity;
        this.playerView = playerView;
        // With no player view, the view fields stay null and no listeners are set; isVisible then
        // reports false.
        if (playerView == null)return;
        common_player_main = playerView.findViewById(R.id.common_player_main);
        player_next = playerView.findViewById(R.id.player_close);
        player_play = playerView.findViewById(R.id.player_play);
        player_title = playerView.findViewById(R.id.player_title);
        player_time = playerView.findViewById(R.id.time);
        player_roundimg = playerView.findViewById(R.id.player_roundimg);

        // Closing clears the shared story state and posts an event with the "noif" tag before
        // stopping playback. The bar is only hidden, so showPlayView or showWithAnimation can
        // bring it back.
        player_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.IsClose  = false;
                MyApplication.storyInfo = new StoryInfo();
                EventBus.getDefault().post("", "noif");
                StarrySky.with().pauseMusic();
                StarrySky.with().stopMusic();
                playerView.setVisibility(View.GONE);
            }
        });

        player_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null)
                    activity.play(true);
            }
        });

        common_player_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.gotoPlayerActivity();
            }
        });
        showPlayView(activity.isPlaying);
    }

    public boolean isVisible(){
        if (playerView == null)return false;
        return playerView.getVisibility() == View.VISIBLE;
    }

    public void showPlayView(boolean isVisible) {
        if (playerView == null) return;
        if (isVisible) {
            playerView.setVisibility(View.VISIBLE);
        } else {
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Children animate in reverse order, each starting 0.3 of the animation's duration after the
     * previous one; the bar is made visible right after the animation starts.
     */
    public void showWithAnimation(){
        if (playerView == null) return;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
        controller.setDelay(0.3f);
        playerView.setLayoutAnimation(controller);
        playerView.startLayoutAnimation();
        playerView.setVisibility(View.VISIBLE);
    }

    /**
     * The bar stays visible while the slide-out runs; GONE is set from onAnimationEnd, which
     * checks playerView again first.
     */
    public void hideWithAnimation(){
        if (playerView == null) return;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (playerView == null) return;
                playerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
        controller.setDelay(0.3f);
        playerView.setLayoutAnimation(controller);
        playerView.startLayoutAnimation();
    }

    /**
     * Routes the view's own play, next and open-player callbacks to the activity, and next always
     * passes 0. The constructor does not install this, so it must be called separately.
     */
    public void setClickCallback() {
        if (playerView == null) return;
        playerView.setClickCallback(new CommonPlayView.ClickCallback() {
            @Override
            public void play() {
                if (activity != null)
                    activity.play(true);
            }

            @Override
            public void next() {
                if (activity != null)
                    activity.next(0);
            }

            @Override
            public void gotoPlayerActivity() {
                if (activity != null)
                    activity.gotoPlayerActivity();
            }
        });
    }

    /**
     * Sets the stop drawable without checking player state, unlike setPlayIcon.
     */
    public void setPlayStopIcon() {
        if (player_play == null) return;
        player_play.setImageResource(R.drawable.stop);
    }

    /**
     * Picks main_stop while StarrySky reports playback and main_player otherwise.
     */
    public void setPlayIcon() {
        if (player_play == null) return;
        if(StarrySky.with().isPlaying()){
            player_play.setImageResource(R.drawable.main_stop);
        }else{
            player_play.setImageResource(R.drawable.main_player);
        }
    }

    public void setPlayImg(String thumbnail){
        if (player_roundimg == null) return;
        Glide.with(playerView).load(thumbnail).into(player_roundimg);
    }

    /**
     * Reads the position and duration from StarrySky and narrows both to int before formatting.
     */
    public void setPlayTime() {
        long s = StarrySky.with().getPlayingPosition();
        long e = StarrySky.with().getDuration();
        setPlayTime((int) s,(int)e);
    }

    /**
     * While playing, shows the time left as e minus s: s 30000 and e 180000 give
     * CommonUtils.getTime(150000). When not playing, it shows the 上次播放 prefix followed by the
     * position s.
     */
    public void setPlayTime(int s,int e) {
        if (player_time == null) return;
        if(StarrySky.with().isPlaying()){
            player_time.setText(CommonUtils.getTime(e-s));
        }else{
            player_time.setText("上次播放"+CommonUtils.getTime(s));
        }
    }

    public void setPlayName(String name) {
        if (player_title == null) return;
        player_title.setText(name);
    }


    /**
     * Runs the close handler bound in the constructor, as if the close button were tapped.
     */
    public void playNextClick() {
        if (player_next == null) return;
        player_next.performClick();
    }


}
