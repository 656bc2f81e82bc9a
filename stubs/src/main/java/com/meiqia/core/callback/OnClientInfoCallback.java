// Stand-in for the Meiqia customer-service SDK (service that can't be reached here): result of a client-info update.
package com.meiqia.core.callback;

public interface OnClientInfoCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
