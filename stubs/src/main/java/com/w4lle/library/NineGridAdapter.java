// Stand-in for NineGridlayout's NineGridAdapter (com.w4lle.library): feeds the grid its cells.
package com.w4lle.library;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NineGridAdapter {
    protected Context context;
    protected List list;

    public NineGridAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getCount();

    /** The cell view for position i (convertView: a view to reuse, or null). */
    public abstract View getView(int i, View convertView);
}
