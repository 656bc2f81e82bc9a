/*
 * Screen-wide player bar inflated from common_player_layout into this layout. Its play, next and
 * main-area clicks go to the ClickCallback when one is set. A leftward fling longer than a quarter
 * of the view's width plays a slide animation. When it ends, the bar hides itself and posts pause,
 * stop and clearplaynotification on the default EventBus, each string serving as both event and
 * tag.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alrano.m.R;
import cn.alrano.m.utils.ScreenUtils;

import org.simple.eventbus.EventBus;

public class CommonPlayView extends LinearLayout {

    private Context context;
    private ClickCallback clickCallback;

    public CommonPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context must be stored before initAnimation, which loads the animation through it.
        this.context = context;
        initAnimation();
        // SimpleOnGestureListener.onDown returns false, so the touch listener does not claim the
        // down event. Being long-clickable lets the view's own onTouchEvent claim it, so the later
        // events that form a fling still reach the detector.
        setLongClickable(true);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The field is read at touch time, so assigning the detector further down is
                // enough.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.common_player_layout, null);
        player_next = (ImageView) root.findViewById(R.id.player_next);
        common_player_main = (LinearLayout) root.findViewById(R.id.common_player_main);
        player_play = (ImageView) root.findViewById(R.id.player_play);
        // The bar's buttons report to the host's callback; a fling to the left slides the bar out.
        player_play.setOnClickListener(v -> {
            if (clickCallback != null) clickCallback.play();
        });
        player_next.setOnClickListener(v -> {
            if (clickCallback != null) clickCallback.next();
        });
        common_player_main.setOnClickListener(v -> {
            if (clickCallback != null) clickCallback.gotoPlayerActivity();
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only horizontal distance counts, not velocity: on a 1000px view, a drag from x
                // 800 to 500 covers 300px, over the 250px threshold. A null e1 is not handled as a
                // fling.
                if (e1 != null && e1.getX() - e2.getX() > getWidth() / 4f) {
                    startAnimation(translateRightToLeft);
                    return true;
                }
                return false;
            }
        });
        // Inflating with a null parent drops the layout root's own params, so the size is given
        // here.
        LayoutParams lp = new LayoutParams(ScreenUtils.getScreenWidth(context), LayoutParams.WRAP_CONTENT);
        addView(root, lp);
    }

    private ImageView player_next;
    private LinearLayout common_player_main;
    private ImageView player_play;
    private GestureDetector mGestureDetector;
    private Animation translateRightToLeft;
    private void initAnimation(){
        translateRightToLeft = AnimationUtils.loadAnimation(context,
                R.anim.translate_right_to_left);
        translateRightToLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                EventBus.getDefault().post("pause","pause");
                EventBus.getDefault().post("stop","stop");
                EventBus.getDefault().post("clearplaynotification","clearplaynotification");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface ClickCallback {
        void play();

        void next();

        void gotoPlayerActivity();
    }
}
