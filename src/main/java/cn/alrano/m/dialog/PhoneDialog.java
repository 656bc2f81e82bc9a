/*
 * A dialog on dialog_phone that shows the given number and offers cancel or dial.
 */
package cn.alrano.m.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.alrano.m.R;

/**
 * 客服电话: shows the number; "呼叫" opens the dialer with it, "取消" closes.
 */
public class PhoneDialog extends Dialog {

    public PhoneDialog(final Context context, final String phone, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_phone);
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call; the dialog is closed first.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
    }
}
