/*
 * Checks all twelve signs in the first tab's grid. For each sign it checks the label, the detail
 * activity a tap starts, the detail's name, big picture, introduction, the three other text tabs,
 * and the back button. Each detail is built from the intent the grid started, so what it shows
 * comes only from that intent.
 */
package com.britevel.zhanxing.firstfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.britevel.zhanxing.Host;
import com.britevel.zhanxing.MainActivity;
import com.britevel.zhanxing.R;
import com.britevel.zhanxing.util.AntGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstTabTest {
    /**
     * Grid positions 0 to 11 in order; the detail's bigpics array is indexed by the same position.
     */
    static final String[] NAMES = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座"};

    @Test
    public void eachSignOpensItsDetailWithFourTabsAndBack() {
        MainActivity main = Host.startAgreed();
        AntGridView grid = main.findViewById(R.id.firstFrag_gv);
        assertEquals(12, grid.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.first_item_tv);
            assertEquals(NAMES[i], label.getText().toString());
            grid.performItemClick(null, i, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());

            // Built from the captured intent, so whatever extras the grid put in reach the detail
            // screen.
            FirstActivity detail = Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
            assertEquals(NAMES[i], ((TextView) detail.findViewById(R.id.firstactivity_name)).getText().toString());
            assertEquals(detail.bigpics[i], shadowOf(((ImageView) detail.findViewById(R.id.firstactivity_iv)).getDrawable()).getCreatedFromResId());
            TextView title = detail.findViewById(R.id.firstactivity_text_title);
            TextView message = detail.findViewById(R.id.firstactivity_text_message);
            String intro = message.getText().toString();
            // Passing intro as the message shows the actual text when the check fails.
            assertTrue(intro, intro.contains(NAMES[i]));
            RadioGroup tabs = detail.findViewById(R.id.firstactivity_btngroup);
            String[] heads = {"区间", "配对", "事业"};
            int[] ids = {R.id.firstactivity_btn_qujian, R.id.firstactivity_btn_peidui, R.id.firstactivity_btn_shiye};
            // Each of the other three tabs sets its own heading and replaces the introduction.
            // Checking the first tab last confirms the original introduction comes back unchanged.
            for (int t = 0; t < ids.length; t++) {
                tabs.check(ids[t]);
                assertEquals(heads[t], title.getText().toString());
                assertNotEquals(intro, message.getText().toString());
            }
            tabs.check(R.id.firstactivity_btn_xingge);
            assertEquals(intro, message.getText().toString());
            detail.findViewById(R.id.title_iv_back).performClick();
            assertTrue(detail.isFinishing());
        }
    }
}
