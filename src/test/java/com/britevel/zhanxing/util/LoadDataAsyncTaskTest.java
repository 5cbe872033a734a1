/*
 * Runs LoadDataAsyncTask on two URLs: one answered by the server from Host.setUp and one on a
 * closed local port. The listener must receive the body for the first and "" for the second. get()
 * waits for the background work, and idling the main looper then delivers the result.
 */
package com.britevel.zhanxing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.britevel.zhanxing.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadDataAsyncTaskTest {
    @Test
    public void handsTheBodyToItsListenerAndEmptyWhenUnreachable() throws Exception {
        HttpServer server = Host.setUp();
        List<String> results = new ArrayList<>();
        // Port 1 on the local host is taken to be closed, so the second request fails to connect.
        String[] urls = {"http://service-4dzpwqmk-1257101137.gz.apigw.tencentcs.com/release/astro/fortune?astroid=3&date=2026-12-13",
                "http://127.0.0.1:1/"};
        for (String url : urls) {
            // get() blocks until the background work ends. The listener is called later from the
            // main looper, which is why the looper is idled before the next URL.
            new LoadDataAsyncTask(RuntimeEnvironment.getApplication(), results::add, false).execute(url).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertEquals(2, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("{\"status\":0") && results.get(0).contains("双子座"));
        assertEquals("", results.get(1));
    }
}
