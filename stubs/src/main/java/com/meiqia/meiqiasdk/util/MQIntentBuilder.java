// Stand-in for the Meiqia customer-service SDK (service that can't be reached here): builds the Intent of the chat screen.
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Fills the chat screen Intent's extras; build adds FLAG_ACTIVITY_NEW_TASK unless the context is
 * an Activity.
 */
public class MQIntentBuilder {
    private final Context context;
    private final Intent intent;

    public MQIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra("customizedId", customizedId);
        return this;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        intent.putExtra("clientInfo", (Serializable) clientInfo);
        return this;
    }

    public Intent build() {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
