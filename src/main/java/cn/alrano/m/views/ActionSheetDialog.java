/*
 * Builds a Dialog anchored to the bottom of the screen, whose content is a vertical white
 * LinearLayout of centred text rows. builder() must run first, because it creates the dialog and
 * the layout that the setters, the add methods and show() all use. Each added row takes the next
 * value of one shared counter as its position, so positions follow insertion order across both add
 * methods. show() appends the cancel row once, finding it again by its tag on later calls, and
 * then shows the dialog.
 */
package cn.alrano.m.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom action sheet: a column of items and a "取消" row. An item click dismisses the sheet and
 * calls its listener with the item's 1-based position.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Each constant holds a hex colour string, later passed to Color.parseColor for the row's
         * text.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Black("#333333");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    /**
     * Defaults to true; only the two-argument constructor can turn the cancel row off.
     */
    private boolean showCancel = true;
    private String selectedColor;
    /**
     * With -1 and a null selectedColor, no row gets a highlight colour in addSheetItemWithIndex.
     */
    private int selectedIndex = -1;
    /**
     * Number of rows added so far. Each new row takes ++count, so the first row reports 1.
     */
    private int count;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog(Context context, boolean showCancel) {
        this.context = context;
        this.showCancel = showCancel;
    }

    /** selectedColor colours the row added with addSheetItemWithIndex(.., selectedIndex, ..). */
    public ActionSheetDialog(Context context, String selectedColor, int selectedIndex) {
        this.context = context;
        this.selectedColor = selectedColor;
        this.selectedIndex = selectedIndex;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, so the sheet spans the bottom edge and grows with its
            // rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        // A null colour falls back to blue.
        addRow(name, (color == null ? SheetItemColor.Blue : color).getName(), listener);
        return this;
    }

    public ActionSheetDialog addSheetItemWithIndex(String name, int index, OnSheetItemClickListener listener) {
        // A row gets selectedColor only when its index equals selectedIndex and that colour is
        // set; every other row is black. The index only picks the colour; the listener still
        // receives the position from count. Example: selectedIndex 2 and rows added with indexes
        // 0, 1, 2 colour the third row, and the listeners receive 1, 2, 3.
        addRow(name, index == selectedIndex && selectedColor != null ? selectedColor : SheetItemColor.Black.getName(), listener);
        return this;
    }

    private void addRow(String name, String color, final OnSheetItemClickListener listener) {
        // Captured per row, so each click reports that row's own position and not the counter's
        // later value.
        final int which = ++count;
        TextView row = row(name, color);
        row.setOnClickListener(v -> {
            if (listener != null) listener.onClick(which);
            // The sheet is dismissed after the listener runs, on every click, including rows with
            // a null listener.
            dialog.dismiss();
        });
        content.addView(row);
    }

    private TextView row(String name, String color) {
        TextView tv = new TextView(context);
        tv.setText(name);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        // 14 dp turned into px by the display density, e.g. 14 × 2.0 = 28 px at density 2.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    public void show() {
        // The tag lookup keeps repeated show() calls from appending a second cancel row. The
        // cancel row only dismisses the sheet and never calls a listener.
        if (showCancel && content.findViewWithTag("cancel") == null) {
            TextView cancel = row("取消", SheetItemColor.Black.getName());
            cancel.setTag("cancel");
            cancel.setOnClickListener(v -> dialog.dismiss());
            content.addView(cancel);
        }
        dialog.show();
    }
}
