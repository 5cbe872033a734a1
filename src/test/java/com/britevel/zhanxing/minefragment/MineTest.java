/*
 * Tests the fourth, "mine" tab: picking an avatar in a replacement fragment and saving it, the
 * music switch that starts and stops BGMService, the service's own player from start to release,
 * and the five list rows (share, contact dialog and three screens). tap idles the main looper
 * after each click, so fragment changes are applied before anything is checked.
 */
package com.britevel.zhanxing.minefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import com.britevel.zhanxing.Host;
import com.britevel.zhanxing.MainActivity;
import com.britevel.zhanxing.R;
import com.britevel.zhanxing.xiyi.XieyiActivity;
import com.britevel.zhanxing.xiyi.YinsiActivity;
import com.example.zhanxing.AboveActivity;
import com.example.zhanxing.servicebroadcase.BGMService;
import com.example.zhanxing.sharedhelper.SHUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    MainActivity main;

    void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the resource id the avatar's drawable was made from, so results are compared with
     * R.drawable ids.
     */
    int avatar() {
        return shadowOf(((ImageView) main.findViewById(R.id.fgm_mine_touxiang)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void defaultAvatarThenAChosenOne() {
        main = Host.startAgreed();
        tap(R.id.main_btn4);
        // mojie10 is the avatar shown before any choice is saved.
        assertEquals(R.drawable.mojie10, avatar());
        tap(R.id.fgm_mine_touxiang);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_linearLayout) instanceof Fragment_ChangeTX);
        GridView grid = main.findViewById(R.id.changetx_gv);
        assertEquals(12, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing cell 0 removes the picker fragment and shows baiyang1. SHUserData keeps both
        // the resource id and the position, here 0.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_linearLayout));
        assertEquals(R.drawable.baiyang1, avatar());
        SHUserData saved = new SHUserData(main);
        assertEquals(R.drawable.baiyang1, saved.getIcon());
        assertEquals(0, saved.getIconPos());

        // A fresh activity reads the saved avatar back, so the choice outlives the activity.
        main = Host.startAgreed();
        tap(R.id.main_btn4);
        assertEquals(R.drawable.baiyang1, avatar());
    }

    @Test
    public void musicSwitchStartsAndStopsBackgroundMusic() {
        main = Host.startAgreed();
        ShadowApplication app = shadowOf(main.getApplication());
        // The static switch starts true, and launching the activity has already started
        // BGMService.
        assertTrue(MainActivity.musicSwitch);
        // getNextStartedService takes the start off the queue, so the later check only sees the
        // restart caused by the switch.
        assertEquals(BGMService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        tap(R.id.main_btn4);
        Switch music = main.findViewById(R.id.fgm_mine_music);
        assertTrue(music.isChecked());
        music.performClick();
        assertFalse(MainActivity.musicSwitch);
        assertEquals(BGMService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        music.performClick();
        assertTrue(MainActivity.musicSwitch);
        assertEquals(BGMService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        // A separate service instance is built and given one start command (flags 0, start id 1)
        // so its player can be inspected.
        ServiceController<BGMService> service = Robolectric.buildService(BGMService.class).create().startCommand(0, 1);
        // Reads the private field named mediaPlayer by reflection; renaming that field breaks this
        // test.
        MediaPlayer player = ReflectionHelpers.getField(service.get(), "mediaPlayer");
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        service.destroy();
        // END is the state the player reaches once released, so destroying the service releases
        // its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void eachRowDoesItsJob() {
        main = Host.startAgreed();
        tap(R.id.main_btn4);
        ListView rows = main.findViewById(R.id.fgm_mine_lv);
        assertEquals(5, rows.getAdapter().getCount());

        // Row 0 shares: it starts a chooser that wraps an ACTION_SEND intent.
        rows.performItemClick(null, 0, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        rows.performItemClick(null, 1, 1);
        AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(contact.isShowing());
        assertEquals("联系我们", shadowOf(contact).getTitle().toString());

        // Rows 2, 3 and 4 open these screens in this order.
        Class<?>[] screens = {AboveActivity.class, YinsiActivity.class, XieyiActivity.class};
        for (int i = 0; i < screens.length; i++) {
            rows.performItemClick(null, i + 2, i + 2);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        AboveActivity above = Robolectric.buildActivity(AboveActivity.class).setup().get();
        above.findViewById(R.id.above_back).performClick();
        assertTrue(above.isFinishing());
    }
}
