/*
 * Shows a full-screen popup with a title, an intro text and a list of form fields built from a
 * FormInfo, and hands the entered values back to the caller. FormAdapter drives the list, and its
 * getResultMap supplies the values keyed by field id. The OK button checks that map against the
 * required items of formInfo.getData(), then dismisses the window and calls the
 * OnFormPopClickListener. Cancel only dismisses. showMemberWindow builds the window and shows it
 * centred over a parent view in one call.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.FormAdapter;
import cn.alrano.m.model.FormInfo;
import cn.alrano.m.model.PayBean;
import cn.alrano.m.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.TreeMap;

public class ShowFromPopupWindow extends PopupWindow {
    FormAdapter formAdapter;
    private Context mContext;

    private View mMenuView;

    private OnFormPopClickListener onClickListener;

    public ShowFromPopupWindow(final Context context, final FormInfo formInfo, final OnFormPopClickListener onClickListener) {
        super(context);
        this.mContext = context;
        this.onClickListener = onClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_form_pup, null);
        RecyclerView recyclerView = mMenuView.findViewById(R.id.v_f_p_recycler_rv);
        TextView titleTv = mMenuView.findViewById(R.id.v_f_p_title_rv);
        TextView introTv = mMenuView.findViewById(R.id.v_f_p_intro_rv);
        titleTv.setText(formInfo.getTitle());
        introTv.setText(formInfo.getIntro());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same list the OK handler later walks, so the ids in the result map
        // and in formInfo.getData() refer to the same fields.
        formAdapter = new FormAdapter(context, formInfo.getData());
        recyclerView.setAdapter(formAdapter);
        formAdapter.notifyDataSetChanged();
        mMenuView.findViewById(R.id.v_f_p_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.v_f_p_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null map counts as an incomplete form and stops the submission with a toast,
                // just as a failing required field does below.
                TreeMap<String, String> map = formAdapter.getResultMap();
                if (map == null) {
                    ToastUtils.show(context, "请完成以上信息");
                    return;
                }
                // Every required field (type "1") is checked; other fields are skipped
                for (int i = 0; i < formInfo.getData().size(); i++) {
                    // Every item in getData() is read as PayBean.RequiredFieldBean, so the list
                    // must hold only that type. A required field fails when its id is absent from
                    // the map or maps to an empty or null value.
                    if (formInfo.getData().get(i).getType().equals("1")) {
                        if (map.containsKey(formInfo.getData().get(i).getId())) {
                            if (TextUtils.isEmpty(map.get(formInfo.getData().get(i).getId()))) {
                                ToastUtils.show(context, "请完成以上信息");
                                return;
                            }
                        } else {
                            ToastUtils.show(context, "请完成以上信息");
                            return;
                        }
                    } else {
                        continue;
                    }
                }
                // The window is dismissed before the listener runs, so the callback gets the map
                // after the popup is gone; with no listener the values are dropped.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(map);
                }
            }
        });
        // MATCH_PARENT on both sides makes the popup cover the parent window, and the
        // ColorDrawable set below fills the area behind the inflated content.
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input, so the back key can dismiss it and the form's fields
        // can receive text entry.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // On API 21 and above, PopupWindow's private mLayoutInScreen flag is set by reflection; if
        // the field is missing or inaccessible, the exception is only printed and the window is
        // shown without that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field field = null;
            try {
                field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnFormPopClickListener {
        void onClick(TreeMap<String, String> map);
    }

    /**
     * Returns the shown window so the caller can dismiss it later; Gravity.CENTER with zero
     * offsets places it in the middle of the window that parent belongs to.
     */
    public static ShowFromPopupWindow showMemberWindow(Context context, View parent, FormInfo formInfo, OnFormPopClickListener onClickListener) {
        ShowFromPopupWindow window = new ShowFromPopupWindow(context, formInfo, onClickListener);
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        return window;
    }
}
