/*
 * Shows a full-screen popup built from the pop_notification layout over the given activity. Its
 * close icon only dismisses the popup, while its open button sends the user to this app's system
 * settings page through PermissionUtil and then dismisses.
 */
package cn.alrano.m.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrano.m.R;

public class PopNotification {
    /**
     * 通知权限
     * @param context
     */
    public static void createPopupWindow(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_notification, null);
        ImageView cloose = (ImageView) view.findViewById(R.id.cloose);
        TextView openButton = (TextView) view.findViewById(R.id.openButton);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        cloose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.openPermissionSetting(context);
                popupWindow.dismiss();
            }
        });
        // Anchored to the activity's decor view, so the activity window must already be attached
        // when this runs.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
