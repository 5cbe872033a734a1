/*
 * Robolectric tests for the main screen: the first-run consent panel and its two links, agreeing
 * or disagreeing and whether that choice is remembered, the four tabs that each show one fragment,
 * keeping the chosen tab when the activity is recreated, and the privacy and agreement screens.
 * Each test builds fresh activities. A second build inside the same test sees whatever the first
 * one saved, which is how a remembered choice is checked. shownText gathers every text in a view
 * tree, so the text screens can be checked without knowing their layouts.
 */
package com.britevel.zhanxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britevel.zhanxing.xiyi.XieyiActivity;
import com.britevel.zhanxing.xiyi.YinsiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstStartAsksConsentWithLinksAndRemembersAgreement() {
        // Runs before the first build, so whatever it prepares is already in place when onCreate
        // runs.
        Host.media();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.welcome1_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_rg).getVisibility());

        TextView text = activity.findViewById(R.id.text1);
        Spanned spanned = (Spanned) text.getText();
        // The test relies on the first span being the privacy link, which the next line checks by
        // the text it covers, and on the second span opening the agreement screen.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("《隐私安全政策》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        links[0].onClick(text);
        // getNextStartedActivity takes the recorded intent off the queue, so each click is checked
        // only against the start it caused.
        assertEquals(YinsiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(XieyiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn2).performClick();
        // Idling the main looper runs posted work such as fragment transactions before the views
        // are read; four fragments means one per tab.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.welcome1_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_rg).getVisibility());
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());

        // A second build in the same test reads back the agreement saved by btn2, so the consent
        // panel stays hidden and the tabs show at once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.welcome1_layout).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.main_rg).getVisibility());
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainNextTime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btn1 is the disagree choice: it finishes the activity and saves nothing, so the next
        // build shows the consent panel again.
        activity.findViewById(R.id.btn1).performClick();
        assertTrue(activity.isFinishing());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.welcome1_layout).getVisibility());
    }

    @Test
    public void eachTabShowsItsFragmentOnly() {
        MainActivity activity = Host.startAgreed();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        int[] tabs = {R.id.main_btn1, R.id.main_btn2, R.id.main_btn3, R.id.main_btn4};
        // Walks from the last tab back to the first. For each checked tab i, fragment j must be
        // visible only when j equals i, so the test assumes getFragments lists the fragments in
        // tab order.
        for (int i = tabs.length - 1; i >= 0; i--) {
            ((RadioGroup) activity.findViewById(R.id.main_rg)).check(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < fragments.size(); j++) {
                assertEquals(i == j, fragments.get(j).isVisible());
            }
        }
    }

    @Test
    public void turningTheScreenKeepsOnePageEachAndTheTab() {
        // Called only for what it leaves behind. The activity it returns is dropped, because
        // recreate needs an activity built through a controller.
        Host.startAgreed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) controller.get().findViewById(R.id.main_rg)).check(R.id.main_btn3);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate tears the activity down and rebuilds it, as turning the screen does. The
        // fragment manager restores its fragments, and the test expects still four rather than
        // eight, with only index 2, the third tab, visible.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(4, fragments.size());
        for (int j = 0; j < fragments.size(); j++) {
            assertEquals(j == 2, fragments.get(j).isVisible());
        }
    }

    @Test
    public void privacyAndAgreementShowTheirTextAndGoBack() {
        YinsiActivity yinsi = Robolectric.buildActivity(YinsiActivity.class).setup().get();
        assertTrue(shownText(yinsi.getWindow().getDecorView()).contains(yinsi.getString(R.string.yinsi_text)));
        XieyiActivity xieyi = Robolectric.buildActivity(XieyiActivity.class).setup().get();
        String shown = shownText(xieyi.getWindow().getDecorView());
        assertTrue(shown.contains(xieyi.getString(R.string.xieyi_text)));
        // Also checks that the agreement screen does not show the privacy text, so the two screens
        // are not showing the same content.
        assertFalse(shown.contains(xieyi.getString(R.string.yinsi_text)));
        xieyi.findViewById(R.id.xiyi_back).performClick();
        assertTrue(xieyi.isFinishing());
    }

    /**
     * Depth first: a TextView's own text comes first, then each child's text if the view is a
     * ViewGroup. Buttons are TextViews too, so their labels are included. Each text ends with a
     * newline so neighbouring views don't run together. A tree with no text gives "".
     */
    static String shownText(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(shownText(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
