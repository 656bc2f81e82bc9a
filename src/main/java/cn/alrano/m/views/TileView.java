/*
 * A tile that holds a drag entity set through renderData. A tap passes that entity to its
 * OnSelectedListener, and a long press starts a system drag. The child views are looked up and
 * both listeners attached in onFinishInflate, so this setup happens only once the tile has been
 * inflated from a layout that holds the category_title and category_img ids.
 */
package cn.alrano.m.views;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.solart.dragdrop.IDragEntity;

import cn.alrano.m.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class TileView extends RelativeLayout {
    private static final String TAG = TileView.class.getSimpleName();
    /**
     * One shared ClipData with empty text serves every drag, so drag receivers identify a tile
     * drag by the "FAVORITE_TILE" local state, not by the clip.
     */
    private static final ClipData EMPTY_CLIP_DATA = ClipData.newPlainText("", "");
    protected OnSelectedListener mListener;
    private IDragEntity mIDragEntity;
    private TextView mName;
    private ImageView mPin;

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mName = (TextView) findViewById(R.id.category_title);
        mPin = (ImageView) findViewById(R.id.category_img);
        setOnClickListener(createClickListener());
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows it.
                v.startDrag(EMPTY_CLIP_DATA, new DragShadowBuilder(), "FAVORITE_TILE", 0);
                return true;
            }
        });
    }

    /**
     * Protected so that a subclass can replace the tap behaviour; onFinishInflate installs
     * whatever this returns.
     */
    protected OnClickListener createClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // With no listener set the tap does nothing. The entity passed is whatever
                // renderData last stored, and null if it was never called.
                if (null != mListener) {
                    mListener.onTileSelected(mIDragEntity);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    public IDragEntity getDragEntity() {
        return mIDragEntity;
    }

    public void renderData(IDragEntity entity) {
        mIDragEntity = entity;
    }

    public void setListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public interface OnSelectedListener {
        public void onTileSelected(IDragEntity entity);
    }
}
