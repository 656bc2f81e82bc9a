// Stand-in for dragdrop's DragDropController: turns the list's drag events into start / hover / finish calls on its listeners,
// naming the tile under the drag point.
package cc.solart.dragdrop;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DragDropController {
    private final DragDropListView listView;
    private final List<OnDragDropListener> listeners = new ArrayList<>();

    DragDropController(DragDropListView listView) {
        this.listView = listView;
    }

    public void addOnDragDropListener(OnDragDropListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnDragDropListener(OnDragDropListener listener) {
        listeners.remove(listener);
    }

    void handleDragStarted(int x, int y) {
        View v = listView.childAt(x, y);
        for (OnDragDropListener l : listeners) l.onDragStarted(x, y, v);
    }

    void handleDragHovered(int x, int y) {
        View v = listView.childAt(x, y);
        for (OnDragDropListener l : listeners) l.onDragHovered(x, y, v);
    }

    void handleDragFinished(int x, int y) {
        for (OnDragDropListener l : listeners) l.onDragFinished(x, y);
    }

    public interface OnDragDropListener {
        /** view: the tile under the drag point, or null. */
        void onDragStarted(int x, int y, View view);

        void onDragHovered(int x, int y, View view);

        void onDragFinished(int x, int y);
    }
}
