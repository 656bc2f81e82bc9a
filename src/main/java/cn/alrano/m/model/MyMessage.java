package cn.alrano.m.model;

import java.util.ArrayList;

/**
 * A message posted on the EventBus: what names the action (often a view id), the arg fields carry
 * its values.
 */
public class MyMessage {
    public int what;
    public Object obj;
    public int argInt1;
    public String argStr;
    public Boolean argBln;
    public StoryInfo argInfo;
    public ArrayList<StoryInfo> argList;
}
