// Stand-in for DropDownMenu's MenuAdapter (com.baiiu.filter.adapter): the menu's tabs and the panel each one drops down.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in px left below the dropped-down panel of this tab. */
    int getBottomMargin(int position);

    /** The panel of this tab; the menu adds it to parentContainer if the adapter has not. */
    View getView(int position, FrameLayout parentContainer);
}
