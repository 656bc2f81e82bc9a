// Stand-in for FlycoDialog's BaseAlertDialog: title, content and a row of buttons, the common part
// of MaterialDialog and NormalDialog.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected TextView mTvTitle;
    protected TextView mTvContent;
    private LinearLayout mLlBtns;
    private boolean mTitleShow = true;
    private String mTitle = "温馨提示";
    private String mContent;
    private int mBtnNum = 2;
    private String[] mBtnTexts = {"取消", "确定", "继续"};
    private OnBtnClickL[] mBtnListeners = new OnBtnClickL[0];

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    @Override
    public View onCreateView() {
        int pad = dp2px(20);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvTitle = new TextView(mContext);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setTextSize(18);
        mTvTitle.setPadding(pad, pad, pad, 0);
        root.addView(mTvTitle);
        mTvContent = new TextView(mContext);
        mTvContent.setTextColor(Color.parseColor("#383838"));
        mTvContent.setTextSize(15);
        mTvContent.setPadding(pad, pad, pad, pad);
        root.addView(mTvContent);
        mLlBtns = new LinearLayout(mContext);
        mLlBtns.setGravity(Gravity.END);
        root.addView(mLlBtns);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mLlBtns.removeAllViews();
        for (int i = 0; i < mBtnNum; i++) {
            final int index = i;
            TextView btn = new TextView(mContext);
            btn.setText(mBtnTexts[i]);
            btn.setTextColor(Color.parseColor("#468ED0"));
            btn.setTextSize(15);
            btn.setPadding(dp2px(15), dp2px(12), dp2px(15), dp2px(12));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mBtnListeners.length && mBtnListeners[index] != null) {
                        mBtnListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            mLlBtns.addView(btn);
        }
    }

    @SuppressWarnings("unchecked")
    public T isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        mContent = content;
        return (T) this;
    }

    /** One to three buttons, in the order btnText and setOnBtnClickL name them. */
    @SuppressWarnings("unchecked")
    public T btnNum(int btnNum) {
        // This stub stores any count, unlike FlycoDialog, which throws IllegalStateException when
        // btnNum is below one or above three.
        mBtnNum = btnNum;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        // In this stub the texts fill the buttons from the first one and any past three are
        // dropped, unlike FlycoDialog, which throws IllegalStateException when given fewer than
        // one or more than three texts.
        System.arraycopy(btnTexts, 0, mBtnTexts, 0, Math.min(btnTexts.length, mBtnTexts.length));
        return (T) this;
    }

    /** A button without a listener just closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mBtnListeners = listeners;
    }
}
