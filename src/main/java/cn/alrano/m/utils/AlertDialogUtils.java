/*
 * Shows stock AlertDialog prompts: a message with one button, a message with confirm and cancel
 * buttons, or a tappable item list with a cancel button. Each method builds and shows its dialog
 * at once and returns nothing, so callers react only through the click listeners they pass in.
 */
package cn.alrano.m.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 系统样式的提示框
 */
public class AlertDialogUtils {

    public static void showMsgDialog(Context context, String title, String msg) {
        // Single button labelled 确定 with a null listener, so tapping it only dismisses the dialog.
        showMsgDialog(context, title, msg, "确定", null);
    }

    public static void showMsgDialog(Context context, String title, String msg, String okText,
                                     DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(okText, okListener).show();
    }

    public static void showMsgDialog(Context context, String title, String msg, String okText, String cancelText,
                                     DialogInterface.OnClickListener okListener,
                                     DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener).show();
    }

    public static void showListDialog(Context context, String title, String[] items, String cancelText,
                                      DialogInterface.OnClickListener listener) {
        // The listener receives the tapped item's index as which; the cancel button has no
        // listener and only dismisses.
        new AlertDialog.Builder(context).setTitle(title).setItems(items, listener)
                .setNegativeButton(cancelText, null).show();
    }
}
