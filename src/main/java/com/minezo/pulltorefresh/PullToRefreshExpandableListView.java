/*
 * Supplies PullToRefreshBase with a plain ExpandableListView as its refreshable view, under the
 * framework list id android.R.id.list; unlike PullToRefreshListView, it adds no header row.
 */
package com.minezo.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that can be pulled to refresh / to load more.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context) {
        ExpandableListView lv = new ExpandableListView(context);
        lv.setId(android.R.id.list);
        return lv;
    }
}
