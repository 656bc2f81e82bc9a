// Stand-in for the BaiJiaYun live SDK's LiveSDK (live classroom service that can't be reached here).
package com.baijiayun.livecore;

public class LiveSDK {
    /** Private-domain prefix of the live service the rooms would be opened on. */
    public static String customEnvironmentPrefix;
}
