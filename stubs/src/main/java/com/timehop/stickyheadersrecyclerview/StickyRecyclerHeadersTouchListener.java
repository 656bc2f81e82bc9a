// Stand-in for stickyheadersrecyclerview's StickyRecyclerHeadersTouchListener, on androidx RecyclerView: a tap on a drawn
// header goes to that header's view (its own click listener) instead of the item under it.
package com.timehop.stickyheadersrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;
    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decoration;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, StickyRecyclerHeadersDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return tap(e, true);
            }
        });
    }

    private boolean tap(MotionEvent e, boolean click) {
        int position = decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
        if (position < 0) return false;
        if (click) decoration.header(recyclerView, position).performClick();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // A touch that starts on a header is kept from the items; its tap clicks the header.
        boolean onHeader = e.getAction() == MotionEvent.ACTION_DOWN && tap(e, false);
        detector.onTouchEvent(e);
        return onHeader;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        detector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
