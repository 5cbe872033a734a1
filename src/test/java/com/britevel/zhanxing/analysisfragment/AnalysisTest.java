/*
 * Tests the fortune tab: picking a sign from the dialog grid, the fetched result shown as nine
 * list rows, the screen staying usable while the request is held, the no-network case, and two
 * static helpers that build the request's signature header and query string. setUp must start the
 * server before startAgreed opens the activity and the second tab is tapped; tearDown stops that
 * server. Answers arrive on another thread, so until keeps idling the main looper rather than
 * idling once.
 */
package com.britevel.zhanxing.analysisfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.britevel.zhanxing.Host;
import com.britevel.zhanxing.MainActivity;
import com.britevel.zhanxing.R;
import com.britevel.zhanxing.util.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    /**
     * Created by Host.setUp and stopped in tearDown; the slow server in the second test forwards
     * its requests to this server's port.
     */
    HttpServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        main = Host.startAgreed();
        main.findViewById(R.id.main_btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Taps the picture and the dialog's cell, as a user picks a sign (cells run 水瓶, 双鱼, 白羊 …). */
    void pick(int cell) {
        main.findViewById(R.id.analysis_iv).performClick();
        // The tap on the picture opens this dialog, so the latest dialog is the sign picker.
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.analysisphoneFrag_gv);
        // A null view is allowed here. Position and id are both the cell index, which is the order
        // described above.
        grid.performItemClick(null, cell, cell);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the answer, fetched on another thread, is shown (at most 6 s). */
    void until(BooleanSupplier shown) throws InterruptedException {
        // 600 rounds of 10 ms give the 6 s limit. It returns quietly when time runs out, so the
        // assertions that follow are what report the failure.
        for (int i = 0; i < 600 && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns title plus value as one string. When the value view is hidden, the rating's whole
     * stars are used instead, so a title "健康指数：" with a rating of 4.0 gives "健康指数：4".
     */
    String row(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        TextView value = row.findViewById(R.id.analysis_item_value);
        RatingBar rating = row.findViewById(R.id.analysis_item_rating);
        String title = ((TextView) row.findViewById(R.id.analysis_item_title)).getText().toString().trim();
        return title + (value.getVisibility() == View.VISIBLE ? value.getText() : "" + (int) rating.getRating());
    }

    @Test
    public void pickingASignShowsItsPictureAndTodaysFortune() throws Exception {
        ListView list = main.findViewById(R.id.analysisFrag_lv);
        String[] signs = {"水瓶座", "白羊座"};
        int[] cells = {0, 2};
        // Fortune-service ids for the signs above, in the same order: 11 for 水瓶座 and 1 for 白羊座.
        int[] astroids = {11, 1};
        for (int k = 0; k < cells.length; k++) {
            pick(cells[k]);
            String sign = signs[k];
            // Waits for the new sign's name as well as nine rows. In the second round the nine
            // rows from the first pick are already there, so the count alone would pass too early.
            until(() -> list.getAdapter().getCount() == 9 && row(list, 0).equals("您的星座：" + sign));
            assertEquals(new int[]{R.mipmap.sp, R.mipmap.by}[k],
                    shadowOf(((ImageView) main.findViewById(R.id.analysis_iv)).getDrawable()).getCreatedFromResId());
            // Fetches the same request the app makes, with today's date as yyyy-MM-dd, so the
            // expected values and the shown values come from the same answer.
            JsonObject today = new Gson().fromJson(HttpUtils.getJsonFromNet(
                    "http://service-4dzpwqmk-1257101137.gz.apigw.tencentcs.com/release/astro/fortune?astroid=" + astroids[k]
                            + "&date=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())), JsonObject.class)
                    .getAsJsonObject("result").getAsJsonObject("today");
            assertEquals(9, list.getAdapter().getCount());
            assertEquals("您的星座：" + signs[k], row(list, 0));
            // Rows 1 to 7 pair a fixed label with one field of today. Labels are compared
            // character for character, including the ASCII colon after 财运指数.
            assertEquals("速配星座：" + today.get("star").getAsString(), row(list, 1));
            assertEquals("幸运色：" + today.get("color").getAsString(), row(list, 2));
            assertEquals("健康指数：" + today.get("health").getAsString(), row(list, 3));
            assertEquals("幸运指数：" + today.get("love").getAsString(), row(list, 4));
            assertEquals("工作指数：" + today.get("career").getAsString(), row(list, 5));
            assertEquals("财运指数:" + today.get("money").getAsString(), row(list, 6));
            assertEquals("幸运数字：" + today.get("number").getAsString(), row(list, 7));
            // The ninth item, index 8, is the footer row, which holds presummary.
            TextView footer = list.getAdapter().getView(8, null, list).findViewById(R.id.footerstar_tv_info);
            assertEquals(today.get("presummary").getAsString(), footer.getText().toString());
        }
    }

    @Test
    public void theScreenStaysFreeWhileTheFortuneIsOnItsWay() throws Exception {
        // Holds the slow server's handler until the test releases it, so the request is still in
        // flight while the list is checked.
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            URI asked = exchange.getRequestURI();
            // Forwards with Proxy.NO_PROXY. Otherwise the forwarded request would follow the proxy
            // port set below and reach the slow server again.
            byte[] body = new URL("http://127.0.0.1:" + server.getAddress().getPort() + asked.getRawPath() + "?" + asked.getRawQuery())
                    .openConnection(Proxy.NO_PROXY).getInputStream().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slow.start();
        // Makes requests that go through the HTTP proxy reach the slow server first, where they
        // wait on the latch.
        System.setProperty("http.proxyPort", String.valueOf(slow.getAddress().getPort()));
        try {
            pick(0);
            ListView list = main.findViewById(R.id.analysisFrag_lv);
            // Only one row while the answer is held, which shows the pick returned to the main
            // thread without waiting for the network.
            assertEquals(1, list.getAdapter().getCount());
            answer.countDown();
            until(() -> list.getAdapter().getCount() == 9);
            assertEquals(9, list.getAdapter().getCount());
            assertEquals("您的星座：水瓶座", row(list, 0));
        } finally {
            // Counting down again releases the handler if an assertion failed before the first
            // countDown, so stop does not leave an exchange blocked. A countDown at zero does
            // nothing.
            answer.countDown();
            slow.stop(0);
        }
    }

    @Test
    public void withoutNetworkItAsksForOneAndShowsNoRows() {
        // A null active network makes the app see no connection, so the pick shows a toast and no
        // rows are added.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pick(5);
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        ListView list = main.findViewById(R.id.analysisFrag_lv);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void signatureIsHmacSha1OverDateAndSource() throws Exception {
        // A fixed x-date makes the expected signature the same on every run.
        String xdate = "Sun,13 Dec 2026 02:00:00 GMT";
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("k3y".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String sign = Base64.getEncoder().encodeToString(
                mac.doFinal(("x-date: " + xdate + "\nx-source: market").getBytes(StandardCharsets.UTF_8)));
        assertEquals("hmac id=\"id1\", algorithm=\"hmac-sha1\", headers=\"x-date x-source\", signature=\"" + sign + "\"",
                AnalysisFragment.calcAuthorization("market", "id1", "k3y", xdate));
    }

    @Test
    public void urlencodeJoinsEncodedPairs() throws Exception {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("astroid", "11");
        query.put("a b", "中/文&");
        // LinkedHashMap keeps insertion order, so the order of the pairs is fixed. A space becomes
        // "+", the Chinese characters become UTF-8 percent escapes, and "/" and "&" are escaped.
        // An empty map gives "".
        assertEquals("astroid=11&a+b=%E4%B8%AD%2F%E6%96%87%26", AnalysisFragment.urlencode(query));
        assertEquals("", AnalysisFragment.urlencode(new LinkedHashMap<>()));
    }
}
