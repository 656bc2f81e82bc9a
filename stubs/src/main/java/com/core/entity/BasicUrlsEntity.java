// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): the endpoint lists of a config.
package com.core.entity;

public class BasicUrlsEntity {
    private GingerEndpointsEntity ginger_endpoints;
    private StaticGingerEndpointsEntity static_ginger_endpoints;

    public GingerEndpointsEntity getGingerEndpoints() { return ginger_endpoints; }
    public StaticGingerEndpointsEntity getStaticGingerEndpoints() { return static_ginger_endpoints; }
}
