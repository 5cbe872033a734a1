/*
 * Robolectric tests that drive TestActivity from the quiz list through its questions to a result
 * and check its banner ad. Each walk call sets the static MainActivity.test_item_position, builds
 * a fresh activity, taps 开始 and then the given answers, so every call starts again from the intro.
 * Expected texts come from TestQuestion for the same quiz number and index: questions through
 * getQuestion, and indexes 65 to 68 through getResult.
 */
package com.example.zhanxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.britevel.zhanxing.Host;
import com.britevel.zhanxing.MainActivity;
import com.example.zhanxing.entity.TestQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Holds the activity from the latest walk or build; text reads its views, so each assertion
     * refers to the last activity built.
     */
    TestActivity quiz;

    String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Opens quiz n, taps 开始, then the answers (y/n: the two-answer group; 1-3: the three-answer group). */
    String walk(int n, String answers) {
        // The static field is set before the activity is built because it picks the quiz. The row
        // test shows the list setting this field before it starts TestActivity.
        MainActivity.test_item_position = n;
        quiz = Robolectric.buildActivity(TestActivity.class).setup().get();
        quiz.findViewById(R.id.fgm_btn_start).performClick();
        for (char answer : answers.toCharArray()) {
            // Maps each answer character to a button: 'y' and 'n' to the yes/no group, and '1' to
            // '3' to index answer - '1'. For example '3' gives index 2, radio_button_3. Any other
            // character falls outside the three-element array and throws.
            int id = answer == 'y' ? R.id.radio_button_yes : answer == 'n' ? R.id.radio_button_no
                    : new int[]{R.id.radio_button_1, R.id.radio_button_2, R.id.radio_button_3}[answer - '1'];
            quiz.findViewById(id).performClick();
        }
        // Returns the main text after the last tap: the intro when no answer was given, otherwise
        // the current question or the result.
        return text(R.id.fgm_test_txt);
    }

    @Test
    public void rowsOpenTheirQuizWithTitleIntroAndBackground() {
        AppCompatActivity host = Host.show(new Fragment_test());
        ListView rows = host.findViewById(R.id.fgm_test_listView);
        int[] titles = {R.string.test_beiguoxia_title, R.string.test_beiwujie_title, R.string.test_diaoxianjing_title,
                R.string.test_xingzuocp_title, R.string.test_zhishangdiaoxian_title};
        int[] intros = {R.string.test_beiguoxia, R.string.test_beiwujie, R.string.test_diaoxianjing,
                R.string.test_xingzuocp, R.string.test_zhishangdiaoxian};
        int[] backgrounds = {R.drawable.beiguoxia_bg, R.drawable.beiwujie_bg, R.drawable.diaoxianjing_bg,
                R.drawable.xingzuocp_bg, R.drawable.beiguoxia_bg};
        for (int i = 0; i < 5; i++) {
            // Row i opens quiz i + 1, so row 0 opens quiz 1, as the next assertions check.
            rows.performItemClick(null, i, i);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, MainActivity.test_item_position);
            // The activity is built from the intent the list started, as a real launch would
            // receive it.
            quiz = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
            assertEquals(quiz.getString(titles[i]), text(R.id.fgm_test_title));
            assertEquals(quiz.getString(intros[i]), text(R.id.fgm_test_txt));
            // getCreatedFromResId gives the drawable resource the layout's background was loaded
            // from, so the check compares resource ids, not pixels.
            assertEquals(backgrounds[i], shadowOf(quiz.findViewById(R.id.fgm_test_LLayout).getBackground()).getCreatedFromResId());
        }
        quiz.findViewById(R.id.fgm_test_btn_back).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void yesNoQuizzesAskTheirQuestionsAndEndOnAResult() {
        // Row n - 1 holds the yes/no labels of quiz n, for quizzes 1 to 3.
        String[][] labels = {{"会的", "不会"}, {"满意", "不满意"}, {"会的", "不会"}};
        for (int n = 1; n <= 3; n++) {
            // An empty answer string stops after 开始, so question 0 is shown.
            assertEquals(new TestQuestion(n, 0).getQuestion(), walk(n, ""));
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.radio_group_1).getVisibility());
            assertEquals(labels[n - 1][0] + labels[n - 1][1], text(R.id.radio_button_yes) + text(R.id.radio_button_no));
            assertEquals(new TestQuestion(n, 2).getQuestion(), walk(n, "y"));
            // Five yeses end the quiz on result 65, and the answer group is hidden once a result
            // shows.
            assertEquals(new TestQuestion(n, 65).getResult(), walk(n, "yyyyy"));
            assertEquals(View.INVISIBLE, quiz.findViewById(R.id.radio_group_1).getVisibility());
        }
    }

    @Test
    public void yesNoRoutingReachesEachResult() {
        // A no from question 0 leads to question 3, while a yes leads to question 2.
        assertEquals(new TestQuestion(1, 3).getQuestion(), walk(1, "n"));
        assertEquals(new TestQuestion(1, 66).getResult(), walk(1, "nnny"));
        assertEquals(new TestQuestion(1, 67).getResult(), walk(1, "nnnny"));
        assertEquals(new TestQuestion(1, 68).getResult(), walk(1, "nnnnn"));
    }

    @Test
    public void threeAnswerQuizBranchesToItsResults() {
        // Quiz 5 uses the three-answer group, so the yes/no group stays hidden.
        assertEquals(new TestQuestion(5, 0).getQuestion(), walk(5, ""));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.radio_group_1).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.radio_group_2).getVisibility());
        assertEquals("是的不是不清楚", text(R.id.radio_button_1) + text(R.id.radio_button_2) + text(R.id.radio_button_3));
        assertEquals(new TestQuestion(5, 4).getQuestion(), walk(5, "3"));
        // Question 20 relabels the three buttons, as the next assertion shows.
        assertEquals(new TestQuestion(5, 20).getQuestion(), walk(5, "33333311"));
        assertEquals("不能把很难说我感觉可以", text(R.id.radio_button_1) + text(R.id.radio_button_2) + text(R.id.radio_button_3));
        assertEquals(new TestQuestion(5, 65).getResult(), walk(5, "33333312"));
        assertEquals(new TestQuestion(5, 66).getResult(), walk(5, "2222222222"));
        assertEquals(new TestQuestion(5, 67).getResult(), walk(5, "33333313"));
        assertEquals(new TestQuestion(5, 68).getResult(), walk(5, "1111111111111113"));
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.radio_group_2).getVisibility());
    }

    @Test
    public void bannerShowsTheAdAndItsDislikeRemovesIt() {
        walk(1, "");
        // The ad load and the ad render are both posted to the main looper, so the looper is run
        // idle before the banner is checked.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = quiz.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertEquals("星座", text(R.id.tv_native_ad_title));
        quiz.findViewById(R.id.img_native_dislike).performClick();
        // Picks the first filter word in the dislike dialog, and the looper is idled again before
        // the removal is checked.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banner.getChildCount());

        // The activity is created and destroyed before its posted ad load runs. Idling afterwards
        // checks that no ad is added to a destroyed activity's banner.
        ActivityController<TestActivity> left = Robolectric.buildActivity(TestActivity.class).create();
        left.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((FrameLayout) left.get().findViewById(R.id.banner_container)).getChildCount());
    }
}
