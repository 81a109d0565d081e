/*
 * Keeps two per-thread maps of string settings, one used through getValue and setValue and one
 * through the Xtrimmer methods, and a thread sees only the entries stored on that thread. The
 * ThreadLocal holders are created on first write. A read whose holder, map or key is absent logs a
 * warning and returns null. Each remove method clears only the calling thread's map.
 */
package com.ralmetia.produce.common.system.cache;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统缓存
 */
public class ConfigCache {
    private static final Logger log = LoggerFactory.getLogger(ConfigCache.class);
    private static ThreadLocal<Map<String, String>> configThreadLocal;
    private static ThreadLocal<Map<String, String>> xtrimmerThreadLocal;

    public static String getValue(String key) {
        if (configThreadLocal == null || configThreadLocal.get() == null || !configThreadLocal.get().containsKey(key)) {
            log.warn("配置项[{}]未找到!!!", key);
            return null;
        }
        return configThreadLocal.get().get(key);
    }

    /**
     * Creates the holder and then this thread's map if either is missing; without the second step
     * the first setValue on a fresh thread would call put on null.
     */
    private static void setThreadLocal() {
        if (configThreadLocal == null) {
            configThreadLocal = new ThreadLocal<>();
        }
        if (configThreadLocal.get() == null) {
            configThreadLocal.set(new HashMap<>());
        }
    }

    /**
     * Installs the given map object itself as this thread's config map, replacing any earlier one,
     * so later setValue calls on this thread put into that same object.
     */
    public synchronized static void setAll(Map map) {
        if (configThreadLocal == null) {
            configThreadLocal = new ThreadLocal<>();
        }
        configThreadLocal.set(map);
    }

    public synchronized static void setValue(String key, String value) {
        setThreadLocal();
        configThreadLocal.get().put(key, value);
    }

    public synchronized static void setXtrimmerValue(String key, String value) {
        setXtrimmerThreadLocal();
        xtrimmerThreadLocal.get().put(key, value);
    }

    public static String getXtrimmerValue(String key) {
        if (xtrimmerThreadLocal == null || xtrimmerThreadLocal.get() == null || !xtrimmerThreadLocal.get().containsKey(key)) {
            log.warn("配置项[{}]未找到!!!", key);
            return null;
        }
        return xtrimmerThreadLocal.get().get(key);
    }

    private static void setXtrimmerThreadLocal() {
        if (xtrimmerThreadLocal == null) {
            xtrimmerThreadLocal = new ThreadLocal<>();
        }
        if (xtrimmerThreadLocal.get() == null) {
            xtrimmerThreadLocal.set(new HashMap<>());
        }
    }

    public static void removeThreadLocal() {
        log.debug("remove system config ThreadLocal...");
        if (configThreadLocal != null) {
            configThreadLocal.remove();
        }
    }

    public static void removeXtrimmerThreadLocal() {
        log.debug("remove xtrimmer system config ThreadLocal...");
        if (xtrimmerThreadLocal != null) {
            xtrimmerThreadLocal.remove();
        }
    }
}
