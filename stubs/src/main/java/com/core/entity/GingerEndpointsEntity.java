// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): the scoring endpoints of a config.
package com.core.entity;

import java.util.ArrayList;

public class GingerEndpointsEntity {
    private ArrayList<String> wss;

    public ArrayList<String> getWss() { return wss; }
}
