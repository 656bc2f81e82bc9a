/*
 * Callback that receives the clicked View and its int position.
 */
package cn.alrano.m.interfaces;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
