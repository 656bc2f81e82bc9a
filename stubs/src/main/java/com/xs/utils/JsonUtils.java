// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): parsing of the service's route configuration.
package com.xs.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.core.entity.BasicUrlsEntity;
import com.core.entity.ServiceConfigEntity;

public class JsonUtils {
    /** The endpoint lists of an entry config, or null if it can't be read. */
    public static BasicUrlsEntity parseBasicJson(String json, boolean isControlDevice) {
        try {
            return JSON.parseObject(json, BasicUrlsEntity.class, Feature.SupportNonPublicField);
        } catch (Exception e) {
            return null;
        }
    }

    /** The service controls of an entry config, or null if it can't be read. */
    public static ServiceConfigEntity parseServiceConfigJson(String json) {
        try {
            return JSON.parseObject(json, ServiceConfigEntity.class, Feature.SupportNonPublicField);
        } catch (Exception e) {
            return null;
        }
    }
}
