package com.britevel.zhanxing;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.britevel.zhanxing.util.HttpUtils;
import com.example.zhanxing.sharedhelper.SHUserData;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

import fortune.FortuneServer;

/**
 * What the device and the network give the app here: every track decodes (3 s, as the raw files are),
 * a seek on a player that has no track yet is refused as a device refuses it (robolectric.properties
 * names DeviceMediaPlayer), and the fortune service's address reaches the stand-in on this machine
 * through the JVM's HTTP proxy setting.
 */
public class Host {
    public static HttpServer setUp() throws IOException {
        media();
        // Port 0 takes any free port, and the chosen port is read back from the address.
        HttpServer server = FortuneServer.start(0);
        // These are JVM-wide settings that stay after the test. Plain HTTP requests for the
        // fortune service's host then reach the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    public static void media() {
        // Every data source reports a 3000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** MainActivity as a user finds it after having agreed on an earlier start. */
    public static MainActivity startAgreed() {
        media();
        // commit writes synchronously, so the activity built next already reads the agreement.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("is_first_start", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows a screen that has no place in MainActivity, as a host activity would. */
    public static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment before returning. The idle call then runs what its views
        // posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Saves what the fortune service (the stand-in, which must be up) answers today for signs 1-12. */
    public static void saveFortunes(String date) {
        SHUserData userData = new SHUserData(RuntimeEnvironment.getApplication());
        // Sign ids run from 1 to 12, and each answer is saved under its id.
        for (int id = 1; id <= 12; id++) {
            userData.saveJson(id, HttpUtils.getJsonFromNet(
                    "http://service-4dzpwqmk-1257101137.gz.apigw.tencentcs.com/release/astro/fortune?astroid=" + id + "&date=" + date));
        }
    }

    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void seekTo(int msec) {
            // In IDLE no data source is set, so the seek is dropped. In every other state it seeks
            // as usual.
            if (getState() != State.IDLE) {
                super.seekTo(msec);
            }
        }
    }
}
