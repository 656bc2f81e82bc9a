// Stand-in for the Umeng share SDK (share and social sign-in services that can't be reached here): dialog helpers.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {
    /** Shows the dialog unless it is null, already showing or its window is gone. */
    public static void safeShowDialog(Dialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) dialog.show();
        } catch (Exception ignored) {
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
