// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): outcome of one request.
package com.core;

public interface ResponseCallback {
    void responseSuccess(String response);

    void responseFail();
}
