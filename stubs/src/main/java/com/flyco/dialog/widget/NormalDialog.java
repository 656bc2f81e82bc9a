// Stand-in for FlycoDialog's NormalDialog: an alert whose style 1 centres title and content.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    private int mStyle;
    private float mTitleTextSize;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        mStyle = style;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        int gravity = mStyle == 1 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        mTvTitle.setGravity(gravity);
        mTvContent.setGravity(gravity);
        if (mTitleTextSize > 0) {
            mTvTitle.setTextSize(mTitleTextSize);
        }
    }
}
