// Stand-in for dragdrop's AbsTileAdapter: the list's entities; while a tile is dragged a BLANK_ENTRY holds its place and
// moves to the tile hovered; on drop the dragged entity takes the blank's place and the listener gets the new order.
package cc.solart.dragdrop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import cc.solart.dragdrop.DragDropController;
import cc.solart.dragdrop.DragDropListView;
import cc.solart.dragdrop.IDragEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsTileAdapter extends BaseAdapter implements DragDropController.OnDragDropListener {
    public static final IDragEntity BLANK_ENTRY = new IDragEntity() {
    };

    protected Context mContext;
    private final DragDropListener mDropListener;
    private final ArrayList<IDragEntity> mData = new ArrayList<>();
    private IDragEntity mDragged;

    public AbsTileAdapter(Context context, DragDropListener dropListener) {
        mContext = context;
        mDropListener = dropListener;
    }

    /** The entity a tile view shows. */
    protected abstract IDragEntity getDragEntity(View view);

    public void setData(List<IDragEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public IDragEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onDragStarted(int x, int y, View view) {
        IDragEntity e = view == null ? null : getDragEntity(view);
        int i = mData.indexOf(e);
        if (i < 0 || e == BLANK_ENTRY) return;
        mDragged = e;
        mData.set(i, BLANK_ENTRY);
        notifyDataSetChanged();
    }

    @Override
    public void onDragHovered(int x, int y, View view) {
        if (mDragged == null || view == null) return;
        int to = mData.indexOf(getDragEntity(view));
        int from = mData.indexOf(BLANK_ENTRY);
        if (to < 0 || to == from) return;
        mData.remove(from);
        mData.add(to, BLANK_ENTRY);
        notifyDataSetChanged();
    }

    @Override
    public void onDragFinished(int x, int y) {
        if (mDragged == null) return;
        mData.set(mData.indexOf(BLANK_ENTRY), mDragged);
        mDragged = null;
        notifyDataSetChanged();
        if (mDropListener != null) mDropListener.onDataSetChangedForResult(new ArrayList<>(mData));
    }

    public interface DragDropListener {
        DragDropListView getDragDropListView();

        void onDataSetChangedForResult(ArrayList<IDragEntity> data);
    }
}
