// Stand-in for the Meiqia customer-service SDK (service that can't be reached here): holder of the app's image loader.
package com.meiqia.meiqiasdk.imageloader;

public class MQImage {
    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }
}
