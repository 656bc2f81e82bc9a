// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview): a bottom dialog with up to three linked
// wheels (NumberPickers); 确定 reports the chosen indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a Dialog with platform NumberPicker wheels, where the library draws its own WheelView
 * wheels, so the look and scrolling differ from the real picker.
 */
public class OptionsPickerView<T> {
    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    private OptionsPickerView(Builder b) {
        builder = b;
        Context ctx = b.context;
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(ctx);
        TextView cancel = button(ctx, "取消");
        TextView title = button(ctx, b.title);
        TextView submit = button(ctx, "确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(ctx);
        line.setBackgroundColor(b.dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(ctx);
        for (int i = 0; i < 3; i++) {
            NumberPicker p = new NumberPicker(ctx);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            if (b.textColorCenter != 0) p.setTextColor(b.textColorCenter);
            if (b.contentTextSize > 0) {
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize, ctx.getResources().getDisplayMetrics()));
            }
            final int level = i;
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) fill(level + 1);
                }
            });
            wheels[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
                }
            }
        });
    }

    private static TextView button(Context ctx, String text) {
        TextView t = new TextView(ctx);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(16);
        t.setPadding(40, 30, 40, 30);
        return t;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0);
    }

    /** Fills the wheel of this level from the choices above it, then the levels below. */
    private void fill(int level) {
        List<?> list = null;
        int a = wheels[0].getValue(), b = wheels[1].getValue();
        if (level == 0) list = items1;
        else if (level == 1 && items2 != null && a < items2.size()) list = items2.get(a);
        else if (level == 2 && items3 != null && a < items3.size() && b < items3.get(a).size()) list = items3.get(a).get(b);
        NumberPicker p = wheels[level];
        p.setDisplayedValues(null);
        p.setMinValue(0);
        if (list == null || list.isEmpty()) {
            p.setMaxValue(0);
            p.setVisibility(View.GONE);
        } else {
            String[] names = new String[list.size()];
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(list.get(i));
            p.setMaxValue(names.length - 1);
            p.setDisplayedValues(names);
            p.setVisibility(View.VISIBLE);
        }
        p.setValue(0);
        if (level < 2) fill(level + 1);
    }

    public void show() {
        dialog.show();
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
