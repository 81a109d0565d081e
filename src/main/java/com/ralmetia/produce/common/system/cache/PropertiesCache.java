/*
 * Keeps one map of string properties in a static field, so every thread shares it. The map is
 * created on the first setProperties call, and getProperties returns null before that and for any
 * unknown key.
 */
package com.ralmetia.produce.common.system.cache;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 内容管理中缓存数据
 */
public class PropertiesCache {
    private static final Logger log = LoggerFactory.getLogger(PropertiesCache.class);


    private static Map<String, String> propertiesMap;

    public static String getProperties(String key) {
        if (propertiesMap != null && propertiesMap.containsKey(key)) {
            return propertiesMap.get(key);
        }
        return null;
    }

    public static void setProperties(String key, String value) {
        if (propertiesMap == null) {
            propertiesMap = new HashMap<>();
        }
        propertiesMap.put(key, value);
    }


}
