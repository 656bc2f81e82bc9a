/*
 * Has the same shape as OnItemClickListener: a View plus an int position.
 */
package cn.alrano.m.interfaces;

import android.view.View;

public interface OnItemTopClickListener {
    public void onItemClick(View view, int position);
}
