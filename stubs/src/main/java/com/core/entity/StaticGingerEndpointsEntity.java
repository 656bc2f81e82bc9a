// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): the fixed scoring endpoints of a config (control devices).
package com.core.entity;

import java.util.ArrayList;

public class StaticGingerEndpointsEntity {
    private ArrayList<String> wss;

    public ArrayList<String> getWss() { return wss; }
}
