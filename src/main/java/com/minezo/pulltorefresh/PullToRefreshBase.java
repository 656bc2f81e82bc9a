/*
 * Lays out a header, a subclass-supplied scrollable view and a footer in a vertical column, with
 * negative padding keeping the header and footer just outside view. A drag starts once a move
 * passes the touch slop toward an end the child can no longer scroll past, and the whole layout
 * then scrolls by half the finger distance. State moves through reset, pull, release and
 * refreshing: a release past the loading height fires whichever refresh listener is set, and
 * onRefreshComplete scrolls back. Each state change also swaps the label in the header or footer
 * for the current pull direction.
 */
package com.minezo.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout holding a header, the refreshable view and a footer. The header and
 * footer sit just outside the visible area (negative padding); when the refreshable view is at
 * its top (bottom) and the user pulls down (up), the layout scrolls them in. Released beyond the
 * header's height it starts refreshing and calls the listener; onRefreshComplete() hides them.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Divides the finger distance: a 300 px pull scrolls the layout 150 px.
     */
    private static final float FRICTION = 2.0f;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Also used as indexes into LoadingLayout's label array, so their values must stay 0 to 3 in
     * this order.
     */
    private static final int STATE_RESET = 0, STATE_PULL_TO_REFRESH = 1, STATE_RELEASE_TO_REFRESH = 2, STATE_REFRESHING = 3;

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mLoadingHeight;
    private final int mTouchSlop;

    /**
     * mMode holds the allowed directions; mCurrentMode is the direction of the active pull and
     * picks header or footer.
     */
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private int mState = STATE_RESET;
    private boolean mIsBeingDragged;
    /**
     * mInitialY marks where the drag started, and mLastY the latest finger position.
     */
    private float mInitialY, mLastY;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, for example 180 px at density 3; this is both the header and footer
        // height and the scroll needed to arm a refresh.
        mLoadingHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderLayout = new LoadingLayout(context, "下拉刷新", "松开立即刷新", "正在刷新...");
        mFooterLayout = new LoadingLayout(context, "上拉加载更多", "松开立即加载", "正在加载...");
        // Called from this constructor, so the subclass's own field initializers have not yet run
        // when it executes.
        mRefreshableView = createRefreshableView(context);
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        // Height 0 with weight 1 gives the refreshable view all the height not taken by the header
        // and footer.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        // header and footer lie outside the visible area until pulled in
        setPadding(0, -mLoadingHeight, 0, -mLoadingHeight);
    }

    protected abstract T createRefreshableView(Context context);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * The direction of the current (or last) pull.
     */
    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    /**
     * This module draws no indicator arrows; the header/footer texts show the state.
     */
    public void setShowIndicator(boolean showIndicator) {
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        // Setting one listener kind clears the other, so callRefreshListener only ever sees one.
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        // Each call returns a new object that writes to both the header and the footer.
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }
        };
    }

    private boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /**
     * Call when the data has come back: hides the header/footer.
     */
    public final void onRefreshComplete() {
        if (mState != STATE_RESET) {
            setState(STATE_RESET);
        }
    }

    private boolean isReadyForPullStart() {
        // True when the child cannot scroll further up, that is, it shows its top.
        return !mRefreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled or refreshing, touches pass straight to the child.
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Intercepts once a drag starts, taking the rest of the gesture away from the child.
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                // Claims the gesture only when the child sits at an end, so later moves reach this
                // view.
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event.getY());
                if (mIsBeingDragged) {
                    mLastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A release past the loading height starts refreshing and notifies the
                    // listener; any shorter pull scrolls back.
                    if (mState == STATE_RELEASE_TO_REFRESH) {
                        setState(STATE_REFRESHING);
                        callRefreshListener();
                    } else {
                        setState(STATE_RESET);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Starts a drag when the move goes past the touch slop in a permitted direction and the
     * refreshable view is at that end.
     */
    private void checkDragStart(float y) {
        // Measured from mLastY, which is not updated before a drag starts, so small moves add up:
        // with a slop of 24 px, moves of 10 px then 20 px downward start a drag.
        float dy = y - mLastY;
        if (mIsBeingDragged || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        // A pull that is not permitted, or not at that end, leaves mIsBeingDragged false and is
        // tried again on the next move.
        if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mCurrentMode = Mode.PULL_FROM_START;
            mIsBeingDragged = true;
        } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mCurrentMode = Mode.PULL_FROM_END;
            mIsBeingDragged = true;
        }
        if (mIsBeingDragged) {
            // Resetting the origin here keeps the slop out of the pulled distance.
            mInitialY = mLastY = y;
        }
    }

    private void pullEvent() {
        float pulled = mCurrentMode == Mode.PULL_FROM_START ? mLastY - mInitialY : mInitialY - mLastY;
        // Clamped to 0 for a backward pull and to half the height (at least the loading height):
        // with height 1000 and loading height 180, a 400 px pull gives 200, past 180, so the state
        // becomes release-to-refresh.
        int distance = Math.min(Math.max(Math.round(pulled / FRICTION), 0), Math.max(getHeight() / 2, mLoadingHeight));
        scrollTo(0, mCurrentMode == Mode.PULL_FROM_START ? -distance : distance);
        // A pull at 0 changes no state unless it was armed, so moving back to the edge disarms it.
        if (distance != 0 || mState == STATE_RELEASE_TO_REFRESH) {
            setState(distance >= mLoadingHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_TO_REFRESH);
        }
    }

    private void setState(int state) {
        mState = state;
        // Header for a downward pull, footer for an upward one.
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
        layout.showState(state);
        if (state == STATE_REFRESHING) {
            // Refreshing holds the header or footer fully in view at exactly the loading height.
            scrollTo(0, mCurrentMode == Mode.PULL_FROM_START ? -mLoadingHeight : mLoadingHeight);
        } else if (state == STATE_RESET) {
            scrollTo(0, 0);
        }
    }

    private void callRefreshListener() {
        // The single-method listener is tried first; the two-method one is told which direction
        // triggered.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * The header/footer: a state text and, once set, the last-updated text.
     */
    private static class LoadingLayout extends LinearLayout {
        private final TextView mLabel;
        private final TextView mSubLabel;
        private final String[] mTexts;

        LoadingLayout(Context context, String pullLabel, String releaseLabel, String refreshingLabel) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // Indexed by state, so reset and pull share the pull text.
            mTexts = new String[]{pullLabel, pullLabel, releaseLabel, refreshingLabel};
            mLabel = new TextView(context);
            mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mSubLabel = new TextView(context);
            mSubLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            mSubLabel.setVisibility(GONE);
            addView(mLabel);
            addView(mSubLabel);
            showState(STATE_RESET);
        }

        void showState(int state) {
            mLabel.setText(mTexts[state]);
        }

        void setLastUpdatedLabel(CharSequence label) {
            mSubLabel.setText(label);
            // Null or empty text hides the second line.
            mSubLabel.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
        }
    }
}
