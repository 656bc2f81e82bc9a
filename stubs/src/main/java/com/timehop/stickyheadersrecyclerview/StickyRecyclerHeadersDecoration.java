// Stand-in for stickyheadersrecyclerview's StickyRecyclerHeadersDecoration, on androidx RecyclerView: leaves room above the
// first item of each section for its header, draws the headers there, and pins the header of the first visible item at
// the top (pushed up by the next section's header).
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only a vertical, top-to-bottom list is handled here, whereas the library's decoration also
 * places headers for horizontal and reversed layouts.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private final LongSparseArray<RecyclerView.ViewHolder> headers = new LongSparseArray<>();
    /** Where each header was drawn last, by the adapter position it belongs to. */
    final SparseArray<Rect> drawn = new SparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean startsSection(int position) {
        long id = adapter.getHeaderId(position);
        return id >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != id);
    }

    @SuppressWarnings("unchecked")
    View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        adapter.onBindHeaderViewHolder(holder, position);
        View v = holder.itemView;
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            outRect.top = header(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawn.clear();
        int left = parent.getPaddingLeft();
        int pinnedBottom = Integer.MAX_VALUE;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) continue;
            boolean first = i == 0;
            if (!first && !startsSection(position)) continue;
            View h = header(parent, position);
            int top = child.getTop() - h.getHeight();
            if (first) {
                top = Math.max(parent.getPaddingTop(), top);
                top = Math.min(top, pinnedBottom - h.getHeight());
            } else {
                pinnedBottom = top;
            }
            canvas.save();
            canvas.translate(left, top);
            h.draw(canvas);
            canvas.restore();
            drawn.put(position, new Rect(left, top, left + h.getWidth(), top + h.getHeight()));
        }
    }

    /** The adapter position whose header was drawn under (x, y), or -1. */
    int findHeaderPositionUnder(int x, int y) {
        for (int i = 0; i < drawn.size(); i++) {
            if (drawn.valueAt(i).contains(x, y)) return drawn.keyAt(i);
        }
        return -1;
    }
}
