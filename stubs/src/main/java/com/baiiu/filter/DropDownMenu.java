// Stand-in for DropDownMenu (com.baiiu.filter): a row of tabs over a content area; a tab drops its adapter's panel down
// over the content (on a dimmed mask); tapping the tab again or the mask closes it.
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout body;
    private final View mask;
    private final FrameLayout panels;
    private int current = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        body = new FrameLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        panels = new FrameLayout(context);
        panels.setVisibility(GONE);
    }

    /** The views written inside the menu in the layout become its content area. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View v = getChildAt(0);
            removeViewAt(0);
            body.addView(v);
        }
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        body.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        body.addView(panels, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabs.removeAllViews();
        panels.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(0, 24, 0, 24);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == position) close();
                    else open(position);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View panel = adapter.getView(i, panels);
            if (panel.getParent() == null) panels.addView(panel);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel.getLayoutParams();
            lp.bottomMargin = adapter.getBottomMargin(i);
            panel.setLayoutParams(lp);
            panel.setVisibility(GONE);
        }
    }

    /**
     * Mask and panel appear and vanish at once here, without the drop-down and fade animations
     * that the library plays.
     */
    private void open(int position) {
        for (int i = 0; i < panels.getChildCount(); i++) {
            panels.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        current = position;
        mask.setVisibility(VISIBLE);
        panels.setVisibility(VISIBLE);
    }

    public void close() {
        current = -1;
        mask.setVisibility(GONE);
        panels.setVisibility(GONE);
    }

    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(position)).setText(text);
        }
    }
}
