/*
 * Keeps one User per thread: setUser stores it, the getCurrent helpers and getProductId each
 * return one field of it, and removeUserInfo clears the calling thread's entry.
 */
package com.ralmetia.produce.common.system.cache;

import com.ralmetia.produce.common.base.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户缓存
 */
public class UserCache {
    private static final Logger log = LoggerFactory.getLogger(UserCache.class);

    private static ThreadLocal<User> userThreadLocal;

    public synchronized static void setUser(User user) {
        if (userThreadLocal == null) {
            userThreadLocal = new ThreadLocal<>();
        }
        userThreadLocal.set(user);
    }

    /**
     * Needs setUser to have run once in the process, since the holder is created there. It returns
     * null on a thread that never set a user, so the field helpers below then throw
     * NullPointerException.
     */
    public static User getCurrentUser() {

        return userThreadLocal.get();
    }

    public static String getCurrentTenantId() {
        return getCurrentUser().getTenantid();
    }

    public static String getCurrentUid() {
        return getCurrentUser().getUid();
    }

    public static String getCurrentUsername() {
        return getCurrentUser().getUsername();
    }

    public static String getCurrentToken() {
        return getCurrentUser().getToken();
    }

    public static void removeUserInfo() {
        log.debug("Remove User ThreadLocal...");
        if (userThreadLocal != null) {
            userThreadLocal.remove();
        }
    }

    /**
     * 获取不同的产品Id
     */
    public static String getProductId() {
        return getCurrentUser().getProductId();
    }

}
