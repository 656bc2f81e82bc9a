/*
 * The constructor first calls onCreateView so the subclass can set mView, then wraps mView in a
 * Dialog styled with R.style.dialog. The dialog is made non-cancelable, so the back key never
 * closes it by itself and key-up presses are routed to onKeyBack instead. Any dismissal, including
 * dismissDialog, ends in onDialogDismiss.
 */
package cn.alrano.m.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import cn.alrano.m.R;

/**
 * 对话框基类：子类在onCreateView里给出mView，返回键交给onKeyBack，关闭时回调onDialogDismiss。
 */
public abstract class BaseDialog {
    protected Dialog dialog;
    protected View mView;
    protected boolean cancelable;

    public BaseDialog(Context context, boolean cancelable) {
        this.cancelable = cancelable;
        // Runs inside the superclass constructor: before the subclass's field initialisers and
        // constructor body, and before dialog exists. onCreateView must therefore assign mView and
        // must not use dialog or subclass fields.
        onCreateView(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(mView);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed. Key-down returns false, but since the
                // dialog is not cancelable, the default handling does not close it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onKeyBack();
                    return true;
                }
                return false;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onDialogDismiss();
            }
        });
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected abstract void onCreateView(LayoutInflater mInflater);

    protected abstract void onKeyBack();

    protected abstract void onDialogDismiss();
}
