// Stand-in for FlycoDialog's BasePopup: a small dialog placed below (or above) an anchor view.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mDimEnabled;

    public BasePopup(Context context) {
        super(context);
    }

    /** Makes the popup's view; called once, when it is first shown. */
    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    /** Gravity.BOTTOM (the default) shows it below the anchor, Gravity.TOP above. */
    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        mGravity = gravity;
        return (T) this;
    }

    /** Shift from the anchor, in dp. */
    @SuppressWarnings("unchecked")
    public T offset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    @Override
    protected void placeWindow(Window window) {
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.START;
        if (mAnchorView != null) {
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            lp.x = location[0] + dp2px(mOffsetX);
            if (mGravity == Gravity.TOP) {
                View decor = window.getDecorView();
                decor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                lp.y = location[1] - decor.getMeasuredHeight() - dp2px(mOffsetY);
            } else {
                lp.y = location[1] + mAnchorView.getHeight() + dp2px(mOffsetY);
            }
        }
        window.setAttributes(lp);
    }
}
