/*
 * Seek bar that turns a touch on its thumb into a tap instead of an immediate drag. A down inside
 * the thumb bounds is consumed and its x remembered. Moves are then consumed until the finger
 * passes the system touch slop, at which point the gesture goes back to the base seek bar. An up
 * that still counts as a thumb press invokes the listener given to setListener.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekbarWithThumbTouch extends AppCompatSeekBar {

    private int scaledTouchSlop = 0;

    private float initTouchX = 0;

    private boolean thumbPressed=false;

    private OnCallBcak mCallBack;

    public interface OnCallBcak {
        void callBack();
    }

    public SeekbarWithThumbTouch(Context context) {
        super(context);
        init(context);
    }

    public SeekbarWithThumbTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SeekbarWithThumbTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context c) {
        // Slop example: with a slop of 8 px, a down at x=100 and a move to 105 stays blocked,
        // while a move to 110 (distance 10) hands the gesture back.
        scaledTouchSlop = ViewConfiguration.get(c).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable d = this.getThumb();
                if(d !=null)
                if (thumbPressed = new RectF(d.getBounds()).contains(event.getX() - getPaddingLeft() + getThumbOffset(), event.getY() - getPaddingTop())) {
                    Log.d("Thumb", "pressed");
                    initTouchX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (thumbPressed) {
                    // Once the finger moved beyond the touch slop, hand the gesture back to the seek bar
                    if (Math.abs(initTouchX - event.getX()) > scaledTouchSlop) {
                        initTouchX = 0;

                        thumbPressed=false;
                        return super.onTouchEvent(event);
                    } else {
                        Log.d("Thumb", "move blocked");
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:

                if(thumbPressed){
                    Log.d("Thumb", Math.abs(initTouchX - event.getX()) + "was pressed -- listener call");
                    // Reached only when the finger stayed within the slop since the down, because
                    // a larger move already cleared thumbPressed.
                    if (mCallBack != null) {
                        mCallBack.callBack();
                    }
                    thumbPressed = false;
                }

                break;
        }

        return super.onTouchEvent(event);
    }

    public void setListener(OnCallBcak callBcak){
          mCallBack = callBcak;
    }

}
