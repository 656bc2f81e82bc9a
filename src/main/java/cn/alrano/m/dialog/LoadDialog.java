/*
 * Progress dialog that shows either an animated loading layout or a plain one with a progress bar;
 * the lifecycle overrides only call through to `Dialog`.
 */
package cn.alrano.m.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.alrano.m.R;

public class LoadDialog extends Dialog {
    Context context;

    private ProgressBar progress;
    TextView progresstitle;
    public LoadDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog);
    }

    public LoadDialog(Context context, int theme, boolean isAnim) {
        super(context, theme);
        // On KitKat and later, the dialog window gets a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.context = context;
        if(isAnim){
            setContentView(R.layout.dialog_anim);
        }else{
            setContentView(R.layout.dialog);
            // `progress` is looked up only for the plain layout; it stays null with the animated
            // layout and with the one-argument constructor.
            progress= (ProgressBar) findViewById(R.id.progress);
        }
        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
    }

}
