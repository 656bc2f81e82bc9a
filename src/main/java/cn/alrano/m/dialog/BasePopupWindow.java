/*
 * A focusable PopupWindow that closes on touches outside it; its content comes from the subclass's
 * createView.
 */
package cn.alrano.m.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup base: the subclass builds its content view, kept in mView.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context context;
    protected View mView;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        // createView runs from this constructor, before subclass fields are initialised, so it can
        // rely only on the inflater and on context.
        mView = createView(LayoutInflater.from(context));
        setContentView(mView);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    protected abstract View createView(LayoutInflater from);

    /**
     * Does nothing when the popup is not showing.
     */
    public void dismissPop() {
        if (isShowing()) {
            dismiss();
        }
    }
}
