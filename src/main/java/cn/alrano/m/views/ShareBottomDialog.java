/*
 * A full-width dialog anchored to the bottom of the screen, with a transparent window background,
 * a fixed title, and confirm and cancel buttons bound by ButterKnife. Subclasses supply
 * deleteSong, which only the confirm button calls.
 */
package cn.alrano.m.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alrano.m.R;

/**
 * 底部弹出的删除确认框，确定时调用 deleteSong()
 */
public abstract class ShareBottomDialog extends Dialog {
    TextView ok_tv;
    TextView cancel_tv;
    TextView dialog_title_tv;

    public ShareBottomDialog(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_bottom);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binds against the decor view after setContentView, so the three text views are assigned
        // before the listeners below use them.
        ButterKnife.bind(this, window.getDecorView());
        dialog_title_tv.setText("确定删除吗？");
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the callback, so it is already closing when
                // deleteSong runs.
                deleteSong();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public abstract void deleteSong();
}
