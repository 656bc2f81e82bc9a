/*
 * Shows a two-choice dialog and reports the tapped row to a SelectWhich callback as PHOTO (0) or
 * LOCAL_PIC (1), then closes it. The layout is inflated once in the constructor into an inner
 * Dialog styled with alertdialog, and showDialog and dismissDialog act on that inner dialog.
 * Tapping outside it closes it without any callback.
 */
package cn.alrano.m.viewutil;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.alrano.m.R;

public class DialogSelectPhoto extends Dialog {
    private Activity context;
    private Dialog dialog;
    private SelectWhich selectWhich;
    public static final int PHOTO = 0;
    public static final int LOCAL_PIC = 1;

    public DialogSelectPhoto(Activity context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_select_photo, null);
        dialog = new Dialog(context, R.style.alertdialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_select_photo = (TextView) view.findViewById(R.id.tv_select_photo);
        TextView tv_select_local_pic = (TextView) view.findViewById(R.id.tv_select_local_pic);
        tv_select_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap still dismisses the dialog.
                if (selectWhich != null) selectWhich.selectWhich(PHOTO);
                dialog.dismiss();
            }
        });
        tv_select_local_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectWhich != null) selectWhich.selectWhich(LOCAL_PIC);
                dialog.dismiss();
            }
        });

    }

    /**
     * The callback is stored only when the dialog is not already showing, so a second call while
     * it is open keeps the first callback and does nothing else.
     */
    public void showDialog(SelectWhich selectWhich) {
        if (dialog != null && !dialog.isShowing()) {
            this.selectWhich = selectWhich;
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface SelectWhich {
        void selectWhich(int which);
    }
}
