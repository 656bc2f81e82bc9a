/*
 * Builds a horizontal row of equal-width tabs from a list of BaseFragment pages and keeps one of
 * them highlighted. setTabData rebuilds every tab view along with the parallel titles and msgViews
 * lists, so index i in both lists and in the fragment list refers to the same tab. A click goes
 * through setCurrentTab, which repaints through updateTabs, and then notifies the
 * OnTabSelectListener; the color setters also repaint at once. Call setTabData before getMsgView,
 * because the dot list is empty until then.
 */
package cn.alrano.m.newpurchase;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 一排等宽的标签，标题取各页 BaseFragment 的 getFragmentTitle()；选中的标签换底色和字色，
 * 每个标签右上角有一个红点（getMsgView），默认隐藏。
 */
public class MyTabLayout extends LinearLayout {
    /**
     * Kept in step with msgViews by index; updateTabs walks this list to recolor the tabs.
     */
    private final List<TextView> titles = new ArrayList<>();
    private final List<ImageView> msgViews = new ArrayList<>();
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is selected after setTabData
     * unless set otherwise; it is not range-checked, and a value outside the tabs leaves every tab
     * unselected.
     */
    private int currentTab;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = Color.BLACK;
    private OnTabSelectListener listener;

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(LinkedList<BaseFragment> fragments) {
        removeAllViews();
        titles.clear();
        msgViews.clear();
        // Side of the red dot: 6 dp converted to pixels, for example 12 px at density 2.0.
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragments.size(); i++) {
            // Final copy, so each click listener captures its own tab's index rather than the loop
            // variable.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(fragments.get(i).getFragmentTitle());
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView msg = new ImageView(getContext());
            msg.setBackgroundColor(Color.RED);
            // Stays hidden until a caller shows it through getMsgView.
            msg.setVisibility(View.GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(dot, dot, Gravity.TOP | Gravity.RIGHT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on another tab selects and repaints it before the listener hears
                    // about it; a click on the tab that is already current only fires
                    // onTabReselect.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
            msgViews.add(msg);
        }
        // Applies the selected and unselected colors to the freshly built tabs.
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    /**
     * Throws IndexOutOfBoundsException for a position beyond the tabs built by the last
     * setTabData.
     */
    public ImageView getMsgView(int position) {
        return msgViews.get(position);
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            titles.get(i).setTextColor(selected ? textSelectColor : textUnselectColor);
            // The selected tab gets the main_text_color resource as its background; all others
            // become transparent.
            titles.get(i).setBackgroundColor(selected ? getResources().getColor(R.color.main_text_color) : Color.TRANSPARENT);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }
}
