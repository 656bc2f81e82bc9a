/*
 * Flags a buy-search footer row as the last section's footer, which its view holder uses to hide
 * the footer.
 */
package cn.alrano.m.v41;

import cn.alrano.m.model.CommonViewEntity;

public class BuySearchFooterEntity extends CommonViewEntity {
    private boolean isLast;

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
