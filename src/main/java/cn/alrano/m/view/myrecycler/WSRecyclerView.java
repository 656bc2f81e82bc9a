/*
 * Turns downward drags at the top of the list into header growth, and a release into a refresh
 * request. onTouchEvent tracks raw Y between events and passes half of each move to
 * RefreshHeader.onMove, but only while the header's row is at the top and no refresh is running.
 * On any other action it asks releaseAction whether to call the listener. RefreshHeader keeps its
 * own state, and stores its visible height in its layout params.
 */
package cn.alrano.m.view.myrecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * desc :  带下拉刷新头的RecyclerView。头部由getRefreshView()取得，作为adapter的第一项加入
 * (BaseAdapter.addHeaderView)；列表在顶部时下拉到头部高度以上再松开，回调OnRefreshCompleteListener，
 * 数据回来后调用refreshComplete()收起头部。
 */
public class WSRecyclerView extends RecyclerView {
    /**
     * Finger movement is divided by this, so a 100 px drag grows the header by 50 px.
     */
    private static final float DRAG_RATE = 2f;

    private final RefreshHeader mRefreshView;
    private OnRefreshCompleteListener mOnRefreshCompleteListener;
    /**
     * -1 means no tracked position. It is reset when a gesture ends, so the next gesture starts
     * from a fresh base.
     */
    private float mLastY = -1;

    public WSRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshView = new RefreshHeader(context);
    }

    public RefreshHeader getRefreshView() {
        return mRefreshView;
    }

    public void setOnRefreshCompleteListener(OnRefreshCompleteListener listener) {
        mOnRefreshCompleteListener = listener;
    }

    /**
     * 刷新结束，收起头部
     */
    public void refreshComplete() {
        mRefreshView.refreshComplete();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no ACTION_DOWN reached this method, the first event sets the base here, so the first
        // move gives a delta of 0 instead of a jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Moves go to the header only while its row is at the top and its state is NORMAL
                // or RELEASE_TO_REFRESH. During REFRESHING or DONE, moves scroll the list as
                // usual.
                if (isOnTop() && mRefreshView.getState() < RefreshHeader.STATE_REFRESHING) {
                    mRefreshView.onMove(deltaY / DRAG_RATE);
                    if (mRefreshView.getVisibleHeight() > 0) {
                        // Returning false while the header is showing stops RecyclerView from also
                        // scrolling with the same move.
                        return false;
                    }
                }
                break;
            default:
                // Every action other than DOWN and MOVE ends the gesture. releaseAction runs only
                // while the header is on top because && stops at the first false, and the listener
                // is called only when releaseAction returns true.
                mLastY = -1;
                if (isOnTop() && mRefreshView.releaseAction() && mOnRefreshCompleteListener != null) {
                    mOnRefreshCompleteListener.onRefreshComplete();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 头部所在的那一项正显示在列表顶端
     */
    private boolean isOnTop() {
        View item = mRefreshView;
        // Climbs from the header up to the ancestor that is a direct child of this view, which is
        // the row that holds it.
        while (item.getParent() instanceof View && item.getParent() != this) {
            item = (View) item.getParent();
        }
        // Returns false when the header is not attached under this RecyclerView, for example when
        // its row has scrolled off and been detached. A top of 0 or more means the row's top edge
        // is visible.
        return item.getParent() == this && item.getTop() >= 0;
    }

    /**
     * 用户下拉松手后要刷新时回调
     */
    public interface OnRefreshCompleteListener {
        void onRefreshComplete();
    }

    /**
     * 下拉刷新头：高度随手指变化，文字显示当前状态
     */
    public static class RefreshHeader extends LinearLayout {
        public static final int STATE_NORMAL = 0;
        public static final int STATE_RELEASE_TO_REFRESH = 1;
        public static final int STATE_REFRESHING = 2;
        public static final int STATE_DONE = 3;

        private final TextView mStatusText;
        private final int mMeasuredHeight;
        /**
         * Starting at -1 lets the constructor's setState(STATE_NORMAL) pass the same-state check
         * and set the text.
         */
        private int mState = -1;

        public RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            mStatusText = new TextView(context);
            mStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(mStatusText);
            // The threshold height is 50 dp, which is 100 px at density 2.
            mMeasuredHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
            // The header starts at height 0, so it stays hidden until dragged.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        public void setState(int state) {
            if (state == mState) return;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    mStatusText.setText("松开立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mStatusText.setText("刷新完成");
                    break;
                default:
                    mStatusText.setText("下拉刷新");
                    break;
            }
            mState = state;
        }

        public int getState() {
            return mState;
        }

        public int getVisibleHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            return lp == null ? 0 : lp.height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // A negative height is clamped to 0. If the height has not changed, setLayoutParams is
            // skipped, along with the layout pass it would request.
            if (lp.height == Math.max(height, 0)) return;
            lp.height = Math.max(height, 0);
            setLayoutParams(lp);
        }

        /**
         * 手指移动delta，头部随之拉伸
         */
        public void onMove(float delta) {
            // Upward moves are ignored while the header is hidden, so ordinary scrolling is not
            // affected.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // The state follows the height only up to RELEASE_TO_REFRESH. Example with a
                // threshold of 100: a height of 120 gives RELEASE_TO_REFRESH, and shrinking back
                // to 80 gives NORMAL.
                if (mState <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * 松手：拉过头部高度则进入刷新状态并返回true，否则收起
         */
        public boolean releaseAction() {
            boolean isOnRefresh = false;
            // Example with a threshold of 100: releasing at 120 in NORMAL or RELEASE_TO_REFRESH
            // enters REFRESHING and returns true. Releasing at 80 returns false.
            if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                isOnRefresh = true;
            }
            // While refreshing, including a refresh already running, the header stays at exactly
            // the threshold height. In every other state it collapses to 0.
            setVisibleHeight(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
            return isOnRefresh;
        }

        public void refreshComplete() {
            // Does nothing unless a refresh is running, so repeated calls have no effect.
            if (mState != STATE_REFRESHING) return;
            setState(STATE_DONE);
            // The done text stays up for 300 ms before the header hides and returns to NORMAL,
            // which makes it ready for the next pull.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibleHeight(0);
                    setState(STATE_NORMAL);
                }
            }, 300);
        }
    }
}
