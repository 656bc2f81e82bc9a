// Stand-in for FlycoTabLayout's OnTabSelectListener: another tab, or the current one again, was tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
