/*
 * Checks that ConfigCache and UserCache hold values per thread: what one thread sets cannot be
 * seen on another, and a thread that set nothing reads null.
 */
package com.ralmetia.produce.common.system.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralmetia.produce.common.base.User;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ThreadCacheTest {

    @Test
    public void valuesSetOnOneThreadAreNotSeenOnAnother() throws Exception {
        ConfigCache.setValue("ftp.path", "/main");
        UserCache.setUser(new User("t1", "u1", "zhangsan", "g1", "tk", false));
        // Starting at "unset" tells a null read apart from a lambda that never ran, and join makes
        // the writes of the other thread visible here.
        AtomicReference<String> otherConfig = new AtomicReference<>("unset");
        AtomicReference<User> otherUser = new AtomicReference<>();
        Thread other = new Thread(() -> {
            // The other thread writes its own value first, which shows that having entries of its
            // own does not expose the main thread's ftp.path.
            ConfigCache.setValue("other", "x");
            otherConfig.set(ConfigCache.getValue("ftp.path"));
            otherUser.set(UserCache.getCurrentUser());
        });
        other.start();
        other.join();
        assertNull(otherConfig.get());
        assertNull(otherUser.get());
        assertEquals("/main", ConfigCache.getValue("ftp.path"));
        assertEquals("u1", UserCache.getCurrentUid());
        // Clears this thread's values so they do not leak into later tests run on the same thread.
        ConfigCache.removeThreadLocal();
        UserCache.removeUserInfo();
    }

    @Test
    public void missingValuesOnAFreshThreadAreNull() throws Exception {
        AtomicReference<String> config = new AtomicReference<>("unset");
        AtomicReference<String> xtrimmer = new AtomicReference<>("unset");
        Thread fresh = new Thread(() -> {
            config.set(ConfigCache.getValue("ftp.path"));
            xtrimmer.set(ConfigCache.getXtrimmerValue("xtrimmer.url"));
        });
        fresh.start();
        fresh.join();
        assertNull(config.get());
        assertNull(xtrimmer.get());
    }
}
