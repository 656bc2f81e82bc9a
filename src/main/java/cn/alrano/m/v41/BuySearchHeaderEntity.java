/*
 * List entity carrying the section name that XhhBuySearchHeaderViewHolder shows in its title view.
 */
package cn.alrano.m.v41;

import cn.alrano.m.model.CommonViewEntity;

public class BuySearchHeaderEntity extends CommonViewEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
