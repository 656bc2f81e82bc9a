// Stand-in for FlycoDialog's ActionSheetDialog: a sheet of actions at the bottom of the screen with
// a cancel button; reports the action tapped.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final ArrayList<DialogMenuItem> mItems;
    private boolean mTitleShow = true;
    private OnOperItemClickL mListener;
    private TextView mTvTitle;

    /** animateView: not used (every caller passes null). */
    public ActionSheetDialog(Context context, ArrayList<DialogMenuItem> items, View animateView) {
        super(context);
        mItems = items;
    }

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        this(context, new ArrayList<DialogMenuItem>(), animateView);
        for (String item : items) {
            mItems.add(new DialogMenuItem(item, 0));
        }
    }

    @Override
    public View onCreateView() {
        int pad = dp2px(10);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvTitle = new TextView(mContext);
        mTvTitle.setText("提示");
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(pad, pad, pad, pad);
        sheet.addView(mTvTitle);
        // The list gets no layout animation in this stub, whereas FlycoDialog's ActionSheetDialog
        // builds a default one that slides its items in from below as they first appear.
        ListView lv = new ListView(mContext);
        lv.setAdapter(new ArrayAdapter<DialogMenuItem>(mContext, 0, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView != null ? (TextView) convertView : new TextView(getContext());
                DialogMenuItem item = getItem(position);
                tv.setText(item.operName);
                tv.setCompoundDrawablesWithIntrinsicBounds(item.resId, 0, 0, 0);
                tv.setCompoundDrawablePadding(dp2px(10));
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setTextSize(17);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, dp2px(12), 0, dp2px(12));
                return tv;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onOperItemClick(parent, view, position, id);
                }
            }
        });
        sheet.addView(lv);
        root.addView(sheet);
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor("#44A2FF"));
        cancel.setTextSize(17);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, dp2px(12), 0, dp2px(12));
        cancel.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }
}
