// Stand-in for DropDownMenu's OnFilterDoneListener (com.baiiu.filter.interfaces): a panel reports the filter chosen in it.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
