// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): outcome of the route lookup.
package com.core;

public interface HttpDnsListener {
    void httpDNSDataSuccess(String ip);

    void httpDNSDataFail();
}
