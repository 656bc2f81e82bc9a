// Stand-in for the QQ open SDK's Tencent (QQ sign-in, which goes through the Umeng stand-in here).
package com.tencent.tauth;

public class Tencent {
    /** The user's consent to the QQ SDK's data use; nothing here collects data. */
    public static void setIsPermissionGranted(boolean granted) {
    }
}
