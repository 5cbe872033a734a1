package com.britevel.zhanxing;

import android.media.MediaPlayer;

import com.sun.net.httpserver.HttpServer;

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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        HttpServer server = FortuneServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void seekTo(int msec) {
            if (getState() != State.IDLE) {
                super.seekTo(msec);
            }
        }
    }
}
