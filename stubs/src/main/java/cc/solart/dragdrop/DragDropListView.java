// Stand-in for dragdrop's DragDropListView: a ListView whose tiles are reordered by dragging (a tile starts the drag with
// View.startDrag); the overlay shows the dragged tile under the finger.
package cc.solart.dragdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

public class DragDropListView extends ListView {
    private final DragDropController mController = new DragDropController(this);
    private ImageView mOverlay;
    private boolean mDragging;

    public DragDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragDropController getDragDropController() {
        return mController;
    }

    public void setDragShadowOverlay(ImageView overlay) {
        mOverlay = overlay;
        mOverlay.setVisibility(GONE);
    }

    View childAt(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) return c;
        }
        return null;
    }

    /** Handled here, before the OnDragListener set on the list, so that it sees the final order when the drag ends. */
    @Override
    public boolean dispatchDragEvent(DragEvent event) {
        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                mDragging = true;
                showOverlay(childAt(x, y), x, y);
                mController.handleDragStarted(x, y);
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                moveOverlay(x, y);
                mController.handleDragHovered(x, y);
                break;
            case DragEvent.ACTION_DROP:
            case DragEvent.ACTION_DRAG_ENDED:
                if (mDragging) {
                    mDragging = false;
                    if (mOverlay != null) mOverlay.setVisibility(GONE);
                    mController.handleDragFinished(x, y);
                }
                break;
        }
        return super.dispatchDragEvent(event);
    }

    /** The list takes part in every drag. */
    @Override
    public boolean onDragEvent(DragEvent event) {
        return true;
    }

    private void showOverlay(View tile, int x, int y) {
        if (mOverlay == null || tile == null || tile.getWidth() == 0 || tile.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(b));
        mOverlay.setImageBitmap(b);
        mOverlay.setVisibility(VISIBLE);
        moveOverlay(x, y);
    }

    private void moveOverlay(int x, int y) {
        if (mOverlay == null || mOverlay.getVisibility() != VISIBLE) return;
        mOverlay.setX(getLeft() + x - mOverlay.getWidth() / 2f);
        mOverlay.setY(getTop() + y - mOverlay.getHeight() / 2f);
    }
}
