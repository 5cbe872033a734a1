/*
 * Tests the music tab's player: play and pause, timed progress, moving on when a track ends,
 * wrapping at both ends of nine tracks, the picker dialog, seeking, and the release of each
 * MediaPlayer that is replaced or dropped. Time only moves when wait calls idleFor on the main
 * looper, so playback and progress updates advance only then. The fragment is taken as index 2 of
 * the fragment list, and its mediaPlayer and currentIndex fields are read directly.
 */
package com.britevel.zhanxing.musicfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.britevel.zhanxing.Host;
import com.britevel.zhanxing.MainActivity;
import com.britevel.zhanxing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    MainActivity main;
    MusicFragment music;

    int shownPicture() {
        return shadowOf(((ImageView) main.findViewById(R.id.music_iv_bg)).getDrawable()).getCreatedFromResId();
    }

    void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Its int parameter sets it apart from Object.wait(long), so an int literal such as 1100 calls
     * this method.
     */
    void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playerPlaysPausesWrapsPicksSeeksAndGoesOn() {
        main = Host.startAgreed();
        tap(R.id.main_btn3);
        music = (MusicFragment) main.getSupportFragmentManager().getFragments().get(2);
        TextView current = main.findViewById(R.id.music_progress_current);
        assertFalse(music.mediaPlayer.isPlaying());
        // The duration is shown as minutes:seconds with no zero padding, so a 3000 ms track shows
        // "0:3".
        assertEquals("0:3", ((TextView) main.findViewById(R.id.music_progress_duration)).getText().toString());
        assertEquals(R.mipmap.music_bg1, shownPicture());

        tap(R.id.music_playIv);
        assertTrue(music.mediaPlayer.isPlaying());
        wait(1100);
        // 1100 ms of playing gives "0:1".
        assertEquals("0:1", current.getText().toString());
        tap(R.id.music_playIv);
        assertFalse(music.mediaPlayer.isPlaying());
        tap(R.id.music_playIv);
        // After 1.1 s, a pause and a resume, the remaining 1.9 s of the 3 s track run out during
        // this 2.5 s, so the next track starts and has played about 0.6 s. The next 2.5 s take it
        // to about 3.1 s, so it ends and index 2 starts.
        wait(2500);
        assertEquals("next track on completion", 1, music.currentIndex);
        assertEquals(R.mipmap.music_bg2, shownPicture());
        wait(2500);
        assertEquals("and on from a player made later", 2, music.currentIndex);

        // Three steps back from index 2 go to 1, 0, then wrap to 8.
        tap(R.id.music_bottom_lastMusic);
        tap(R.id.music_bottom_lastMusic);
        tap(R.id.music_bottom_lastMusic);
        assertEquals(8, music.currentIndex);
        assertEquals(R.mipmap.music_bg9, shownPicture());
        // Next from the last index wraps to 0, and the new track plays at once.
        tap(R.id.music_bottom_nextMusic);
        assertEquals(0, music.currentIndex);
        assertTrue(music.mediaPlayer.isPlaying());

        tap(R.id.music_bottom_list);
        GridView list = ShadowDialog.getLatestDialog().findViewById(R.id.analysisphoneFrag_gv);
        assertEquals(9, list.getAdapter().getCount());
        // Position 6 plays index 6. Pictures are numbered from 1, so it shows music_bg7.
        list.performItemClick(null, 6, 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, music.currentIndex);
        assertEquals(R.mipmap.music_bg7, shownPicture());
        assertTrue(music.mediaPlayer.isPlaying());

        wait(600);
        SeekBar bar = main.findViewById(R.id.music_progress);
        // The bar's maximum is the track length in milliseconds.
        assertEquals(3000, bar.getMax());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // Calls the listener directly, as a finger drag would. Setting progress to 2000 between
        // start and stop seeks there, so 600 ms later the time shows "0:2" and the bar is at 2000
        // or more.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(2000);
        drag.onStopTrackingTouch(bar);
        wait(600);
        assertEquals("0:2", current.getText().toString());
        assertTrue(bar.getProgress() >= 2000);
    }

    @Test
    public void changingTrackWhilePausedStartsItAndLetsEveryOldPlayerGo() {
        main = Host.startAgreed();
        tap(R.id.main_btn3);
        music = (MusicFragment) main.getSupportFragmentManager().getFragments().get(2);
        MediaPlayer paused = music.mediaPlayer;
        tap(R.id.music_bottom_nextMusic);
        // The first player was never started, yet moving to the next track still releases it.
        assertEquals(State.END, shadowOf(paused).getState());
        tap(R.id.music_playIv);
        paused = music.mediaPlayer;
        tap(R.id.music_bottom_list);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.analysisphoneFrag_gv)).performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, music.currentIndex);
        assertEquals(R.mipmap.music_bg4, shownPicture());
        assertTrue(music.mediaPlayer.isPlaying());
        assertEquals(State.END, shadowOf(paused).getState());

        MediaPlayer playing = music.mediaPlayer;
        // commitNow removes the fragment at once, and the player that was still playing must be
        // released along with it.
        main.getSupportFragmentManager().beginTransaction().remove(music).commitNow();
        assertEquals(State.END, shadowOf(playing).getState());
    }
}
