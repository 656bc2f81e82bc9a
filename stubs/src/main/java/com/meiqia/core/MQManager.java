// Stand-in for the Meiqia customer-service SDK (service that can't be reached here): the client; updates answer failure.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnClientInfoCallback;

import java.util.Map;

public class MQManager {
    /** Code and text of every answer: the service can't be reached. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 20001;
    public static final String ERROR_SERVICE_UNAVAILABLE_DESC = "customer service unavailable";

    private static MQManager instance;

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) instance = new MQManager();
        return instance;
    }

    public void updateClientInfo(Map<String, String> clientInfo, final OnClientInfoCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(ERROR_SERVICE_UNAVAILABLE, ERROR_SERVICE_UNAVAILABLE_DESC));
    }
}
