/*
 * Tip dialog with a title, a description and an optional OK button, built on `BaseDialog`.
 * `showDialog` shows the dialog and then fills its views. The OK button runs the callback and then
 * dismisses. The back key dismisses only when the dialog is cancelable.
 */
package cn.alrano.m.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.alrano.m.R;

public class TipDialog extends BaseDialog {
    public TipDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    protected void onKeyBack() {
        if (cancelable) {
            dismissDialog();
        }
    }

    @Override
    protected void onCreateView(LayoutInflater mInflater) {
        mView = mInflater.inflate(R.layout.dialog_tip, null);
    }

    @Override
    protected void onDialogDismiss() {
    }

    public void showDialog(String title, String dec, String okText, final MyDialogCallback callBack) {
        // Also returns when the dialog is already visible, so a second call while showing does not
        // change the text.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        dialog.show();

        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_dec = mView.findViewById(R.id.tv_dec);
        TextView tv_ok = mView.findViewById(R.id.tv_ok);

        tv_title.setText(title);
        tv_dec.setText(dec);
        // With a null or empty `okText` the button is hidden, so this class can close the dialog
        // only through the back key, and only when it is cancelable.
        if (TextUtils.isEmpty(okText)) {
            tv_ok.setVisibility(View.GONE);
        } else {
            tv_ok.setVisibility(View.VISIBLE);
            tv_ok.setText(okText);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional; a null one still lets OK dismiss the dialog.
                    if (callBack != null) {
                        callBack.onCallBack();
                    }
                    dismissDialog();
                }
            });
        }
    }

    public interface MyDialogCallback {
        void onCallBack();
    }

}
