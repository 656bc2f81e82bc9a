// Stand-in for the Meiqia customer-service SDK (service that can't be reached here): chat screen options.
package com.meiqia.meiqiasdk.util;

public class MQConfig {
    /** Whether voice messages may be turned into text. */
    public static boolean isVoiceSwitchOpen = true;
}
