/*
 * Tests the home fragment: the carousel of signs, the today, tomorrow, month and year buttons, the
 * five score rings and the text below them. setUp starts the server and saves fortunes through
 * Host.saveFortunes. saved reads the same stored JSON back through SHUserData, so the expected
 * values come from the data the fragment shows. tap gives the looper 1100 ms after each click
 * before the text is read.
 */
package com.example.zhanxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.britevel.zhanxing.Host;
import com.example.zhanxing.CircleProgress.CirclePercentView;
import com.example.zhanxing.entity.XZEntity;
import com.example.zhanxing.sharedhelper.SHUserData;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    HttpServer server;
    AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = Host.setUp();
        Host.saveFortunes("2026-12-13");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Parses the JSON stored under one sign's id; in these tests id 1 is 白羊座 and id 2 is 金牛座.
     */
    XZEntity.ResultBean saved(int id) {
        return new Gson().fromJson(new SHUserData(RuntimeEnvironment.getApplication()).getJson(id), XZEntity.class).getResult();
    }

    String tap(int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return ((TextView) host.findViewById(R.id.fgm_home_txt)).getText().toString();
    }

    /**
     * Each ring shows its score times 20, so a score of 4 shows 80. The rings come in the order
     * summary, health, career, love, money, and their layout must be visible for a day's view.
     */
    void assertRings(XZEntity.DayBean day) {
        float[] scores = {day.getSummary(), day.getHealth(), day.getCareer(), day.getLove(), day.getMoney()};
        int[] rings = {R.id.fgm_home_CBar_1, R.id.fgm_home_CBar_2, R.id.fgm_home_CBar_3, R.id.fgm_home_CBar_4, R.id.fgm_home_CBar_5};
        for (int i = 0; i < rings.length; i++) {
            assertEquals(scores[i] * 20, ((CirclePercentView) host.findViewById(rings[i])).getPercentage(), 0.01f);
        }
        assertEquals(View.VISIBLE, host.findViewById(R.id.fgm_home_RLayout).getVisibility());
    }

    @Test
    public void carouselSignShowsTodayTomorrowMonthAndYear() {
        host = Host.show(new Fragment_home());
        DiscreteScrollView carousel = host.findViewById(R.id.fgm_home_DSView);
        // With no saved avatar the carousel starts at item 12. Items repeat every twelve signs: 12
        // and 25 give remainders 0 and 1, shown as 白羊座 and 金牛座.
        assertEquals(12, carousel.getCurrentItem());
        XZEntity.ResultBean aries = saved(1);
        assertEquals("白羊座", aries.getAstroname());

        String today = tap(R.id.fgm_home_today);
        assertRings(aries.getToday());
        // The text starts each line with a full-width space indent and shows the lucky number
        // before the summary.
        assertEquals("　　白羊座今日幸运数字为: " + aries.getToday().getNumber() + "\n　　" + aries.getToday().getPresummary(), today);
        assertTrue(host.findViewById(R.id.fgm_home_today).isSelected());

        assertEquals("　　" + aries.getTomorrow().getPresummary(), tap(R.id.fgm_home_tomorrow));
        assertRings(aries.getTomorrow());

        String month = tap(R.id.fgm_home_month);
        // Month and year views hide the ring layout and list their scores as text instead.
        assertEquals(View.GONE, host.findViewById(R.id.fgm_home_RLayout).getVisibility());
        assertTrue(month, month.contains("综合: " + aries.getMonth().getSummary()) && month.contains("健康运势: " + aries.getMonth().getHealth()));
        String year = tap(R.id.fgm_home_year);
        assertEquals(View.GONE, host.findViewById(R.id.fgm_home_RLayout).getVisibility());
        // The year text has a love score but no health line.
        assertTrue(year, year.contains("爱情运势: " + aries.getYear().getLove()) && !year.contains("健康"));
        assertTrue(host.findViewById(R.id.fgm_home_year).isSelected());

        // Scrolling to another sign switches the selection back to today and shows that sign's
        // rings and text.
        carousel.scrollToPosition(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        XZEntity.ResultBean taurus = saved(2);
        assertEquals(25, carousel.getCurrentItem());
        assertTrue("back to 今日", host.findViewById(R.id.fgm_home_today).isSelected());
        assertRings(taurus.getToday());
        assertTrue(((TextView) host.findViewById(R.id.fgm_home_txt)).getText().toString().startsWith("　　金牛座今日幸运数字为: "));
    }

    @Test
    public void carouselStartsThreeAfterTheChosenAvatar() {
        // Saving the avatar at position 11 starts the carousel at 11 + 3 = 14, which gives
        // remainder 2 and shows 双子座.
        new SHUserData(RuntimeEnvironment.getApplication()).saveIcon(R.drawable.shuangyu12, 11);
        host = Host.show(new Fragment_home());
        assertEquals(14, ((DiscreteScrollView) host.findViewById(R.id.fgm_home_DSView)).getCurrentItem());
        assertTrue(((TextView) host.findViewById(R.id.fgm_home_txt)).getText().toString().startsWith("　　双子座今日"));
    }
}
