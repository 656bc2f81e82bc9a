/*
 * Adds a HomeLocation, null until setLocation is called, to the fields inherited from
 * CommonViewEntity.
 */
package cn.alrano.m.model;

import java.io.Serializable;

public class HomeTitleEntity extends CommonViewEntity implements Serializable {

    private HomeLocation location;

    public HomeLocation getLocation() {
        return location;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }
}
