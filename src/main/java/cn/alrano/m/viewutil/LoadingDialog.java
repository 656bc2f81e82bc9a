package cn.alrano.m.viewutil;

import android.content.Context;

import cn.alrano.m.R;
import cn.alrano.m.dialog.LoadDialog;

/**
 * The loading dialog of the list screens: the plain LoadDialog with the app's dialog theme.
 */
public class LoadingDialog extends LoadDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog, false);
    }
}
