/*
 * Feeds a two-column drop-down filter. Each column's title comes from the caller's titles array,
 * and its options come from the fixed ITEMS table. The option list for a column is built by
 * HomeWorkDropMenuAdapter.createListView, with the shared filter-done listener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

/**
 * 订阅页上方的筛选: 第 0 列排序 (按更新日期/按添加日期), 第 1 列类型 (全部/专辑/课程)
 */
public class NewSubDropMenuAdapter implements MenuAdapter {
    /**
     * One row per column: column 0 holds the sort orders and column 1 the content types. titles
     * must not be longer than this table, or getView for a third column throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[][] ITEMS = {{"按更新日期", "按添加日期"}, {"全部", "专辑", "课程"}};
    private final Context mContext;
    private final String[] titles;
    private final OnFilterDoneListener onFilterDoneListener;

    public NewSubDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        // The column count follows titles, not ITEMS.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        return HomeWorkDropMenuAdapter.createListView(mContext, position,
                new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, ITEMS[position]), onFilterDoneListener);
    }
}
