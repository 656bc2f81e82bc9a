// Stand-in for FlycoDialog's OnBtnClickL: a dialog button was tapped.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
