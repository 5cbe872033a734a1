/*
 * Plays one looping track in the background. The player is built once when the service is created,
 * started on every start request, and released when the service is destroyed.
 */
package com.example.zhanxing.servicebroadcase;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.example.zhanxing.R;

/**
 * 背景音乐：启动后循环播放，停止时释放播放器
 */
public class BGMService extends Service {
    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this, R.raw.music1);
        // Looping makes the track restart at its end until the service stops.
        mediaPlayer.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mediaPlayer.start();
        // START_STICKY asks the system to recreate the service after killing it. The restart may
        // come with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releasing frees the native player. The object cannot be used after this point.
        mediaPlayer.release();
        super.onDestroy();
    }
}
