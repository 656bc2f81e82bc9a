// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): the service controls of a config (route renewal, log levels, crash upload, logger address).
package com.core.entity;

public class ServiceConfigEntity {
    private GingerDynamicRouteBean ginger_dynamic_route;
    private GingerAppSdkBean ginger_app_sdk;
    private GingerSdkBean ginger_sdk;
    private String logger_url;

    public GingerDynamicRouteBean getGinger_dynamic_route() { return ginger_dynamic_route; }
    public GingerAppSdkBean getGinger_app_sdk() { return ginger_app_sdk; }
    public GingerSdkBean getGinger_sdk() { return ginger_sdk; }
    public String getLoggerUrl() { return logger_url; }

    public static class GingerDynamicRouteBean {
        private int force_renew;
        private int log_level;

        public int getForce_renew() { return force_renew; }
        public int getLog_level() { return log_level; }
    }

    public static class GingerAppSdkBean {
        private int log_level;

        public int getLog_level() { return log_level; }
    }

    public static class GingerSdkBean {
        private int is_auto_upload_crash_log;

        public int getIs_auto_upload_crash_log() { return is_auto_upload_crash_log; }
    }
}
