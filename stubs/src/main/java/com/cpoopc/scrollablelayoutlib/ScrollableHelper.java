// Stand-in for scrollablelayoutlib's ScrollableHelper (com.cpoopc.scrollablelayoutlib): only its container interface is used.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {

    /** A page of a scrollable layout names the view that scrolls in it. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
