/*
 * Runs a branching quiz screen together with a native banner ad. onCreate finds the views and
 * picks the title, intro text and background from the static MainActivity.test_item_position. It
 * then wires the listeners and asks the ad SDK for one banner ad. The start button shows the
 * opening question and one of two radio groups; each tap records the choice in answers, and nested
 * switches on position, current step and choice pick the next TestQuestion index or an end result.
 * Ad display runs load, render, showAd, then setAdData, and mCreativeButton is shared with the
 * download listener that rewrites its label.
 */
package com.example.zhanxing;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.britevel.zhanxing.MainActivity;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.example.zhanxing.ad.config.TTAdManagerHolder;
import com.example.zhanxing.ad.dialog.DislikeDialog;
import com.example.zhanxing.entity.TestQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz state lives in two fields. test_question is replaced on every step, and answers holds the
 * current step in its first slot and the last choice in its second. The test type is not stored
 * here: MainActivity.test_item_position is read again on start and on every tap.
 */
public class TestActivity extends BaseActivity {

    /**
     * Set to the application context in initView; showAd inflates the ad layout from it.
     */
    private Context mContext;
    /**
     * Title text, filled from a string resource chosen by test position in initView.
     */
    private TextView mFgmTestTitle;
    /**
     * Shows the intro text first, then each question from getQuestion, and finally the text from
     * getResult. initView makes it scrollable, so long texts can be read in place.
     */
    private TextView mFgmTestTxt;
    /**
     * Hidden by its own click handler, so the quiz can be started only once per screen.
     */
    private Button mFgmBtnStart;
    /**
     * Two-option group used by positions 1 to 3. Its handler maps the yes button to answer 1 and
     * the no button to answer 0.
     */
    private RadioGroup mRadioGroup1;
    private RadioButton mRadioButtonYes;
    private RadioButton mRadioButtonNo;
    /**
     * Three-option group that the start button shows only for position 5. Its buttons map to
     * answers 1, 2 and 3.
     */
    private RadioGroup mRadioGroup2;
    private RadioButton mRadioButton1;
    private RadioButton mRadioButton2;
    private RadioButton mRadioButton3;
    /**
     * Back button; its click finishes the activity.
     */
    private Button mFgmTestBtnBack;
    /**
     * Current question object, rebuilt from the test position and an index on every step. Only the
     * text it returns right after creation is used.
     */
    private TestQuestion test_question;
    // answers[0]: 当前题目进度, answers[1]: 最近一次选择的答案
    int [] answers = new int[2];

    /**
     * Root layout whose background drawable initView picks by test position.
     */
    private LinearLayout mFgmTestLLayout;

    //穿山甲
    private FrameLayout mBannerContainer;
    /**
     * Ad loader from TTAdManagerHolder. It is created in onCreate before loadBannerAd, which calls
     * it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Call-to-action button of the shown ad. setAdData sets it and mDownloadListener reads it.
     * showAd and onDestroy clear it, and every download callback checks it for null first.
     */
    private Button mCreativeButton;

    /**
     * Order matters here. initView must run after setContentView and before setView, because
     * setView attaches listeners to the fields that initView fills. The ad loader must exist
     * before loadBannerAd uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout that every findViewById call in initView looks up; before this those
        // lookups would find nothing.
        setContentView(R.layout.activity_test);

        // Fills the view fields and shows the intro for the current test position.
        initView();
        // Only attaches listeners; the quiz begins when the start button is tapped.
        setView();

        // The loader is created with this activity and kept for loadBannerAd.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        // Requests one banner ad for this code id. The ad is shown later from listener callbacks,
        // not from this call, so the quiz views are ready before any ad appears.
        loadBannerAd("945868919");


    }

    /**
     * Only defers to the base class; no quiz or ad state is refreshed when the screen comes back
     * into view.
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Attaches every click and checked-change listener. Nothing here runs until the user acts, and
     * all the handlers share answers and test_question.
     */
    private void setView() {
        mFgmTestBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the quiz. It shows the opening question and the answer group that fits the test
        // position, with the labels the first question needs.
        mFgmBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the views
                // around it do not shift when the quiz starts.
                mFgmBtnStart.setVisibility(View.INVISIBLE);
                // Group 1 is shown for every position first; the position 5 case below swaps it
                // for group 2.
                mRadioGroup1.setVisibility(View.VISIBLE);
                // The opening question uses index 0, while the tap handlers treat it as step 1.
                // answers[0] goes from 0 to 1 on the first tap, and the next index is chosen from
                // there.
                test_question = new TestQuestion(MainActivity.test_item_position,0);
                mFgmTestTxt.setText(test_question.getQuestion());
                // Sets labels for the first question only; later questions change labels in the
                // tap handlers. Positions with no case here, such as 4, keep group 1 with its
                // existing labels.
                switch (MainActivity.test_item_position){
                    case 2:
                        // Position 2 opens with 满意/不满意; its handler replaces them on the first
                        // answer.
                        mRadioButtonYes.setText("满意");
                        mRadioButtonNo.setText("不满意");
                        break;
                    case 1:
                    // Positions 1 and 3 share the same opening labels but are routed separately in
                    // the group 1 handler.
                    case 3:
                        mRadioButtonYes.setText("会的");
                        mRadioButtonNo.setText("不会");
                        break;
                    // Position 5 answers with three options. Group 1 is hidden again and group 2,
                    // whose handler has its own routing table, takes over.
                    case 5:
                        mRadioGroup1.setVisibility(View.INVISIBLE);
                        mRadioGroup2.setVisibility(View.VISIBLE);
                        mRadioButton1.setText("是的");
                        mRadioButton2.setText("不是");
                        mRadioButton3.setText("不清楚");
                        break;
                }


            }
        });
        // Handles taps on the two-option group for positions 1, 2 and 3. The first switch turns
        // the checked id into answers[1]. The second picks the next step from the position, the
        // current step and that answer.
        mRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Yes maps to answer 1 and no to answer 0. Any other id leaves answers unchanged,
                // so the routing below runs again with the previous values.
                switch (i) {
                    case R.id.radio_button_yes:
                        // The tapped button is unchecked before the answer is recorded. The
                        // routing below reads answers, never the group's checked id.
                        mRadioButtonYes.setChecked(false);
                        // The opening question was shown while answers[0] was still 0, so the
                        // first tap promotes it to step 1. On later taps answers[0] already holds
                        // the current step and is left alone.
                        if (answers[0]==0) {
                            answers[0]=1;
                        }
                        answers[1]=1;
                        break;
                    case R.id.radio_button_no:
                        mRadioButtonNo.setChecked(false);
                        if (answers[0]==0) {
                            answers[0]=1;
                        }
                        answers[1]=0;
                        break;
                }
                // Routing is nested: position, then step, then answer. In all three positions
                // steps 1 to 4 send yes to question n+1 and no to n+2. At steps 5 and 6, no goes
                // to the next question and yes shows a result; step 7 ends on both answers. Every
                // move raises answers[0], so no question is shown twice.
                switch (MainActivity.test_item_position){
                    // Trace for position 1: start shows question 0. No gives answers {1,0}, shows
                    // question 3 and sets answers[0]=3. Yes then gives {3,1} and shows question 4
                    // with the 努力的/聪明的 labels. No moves on to question 6, and yes there shows
                    // result 66.
                    case 1:
                        // Each inner case both shows the new text and stores the new step, so the
                        // next tap is routed from the question now on screen.
                        switch (answers[0]){
                            case 1:{
                                switch (answers[1]){
                                    // No on the first question skips ahead two, to question 3; yes
                                    // goes to question 2.
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=3;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 2);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=2;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 2:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        // Question 4 has its own answer labels. They are set each
                                        // time the flow enters it, whether from step 2 on no or
                                        // from step 3 on yes.
                                        mRadioButtonYes.setText("努力的");
                                        mRadioButtonNo.setText("聪明的");
                                        answers[0]=4;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=3;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 3:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        // Question 5 resets the labels to 是/不是, replacing the
                                        // 努力的/聪明的 pair that question 4 may have left.
                                        mRadioButtonYes.setText("是");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=5;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("努力的");
                                        mRadioButtonNo.setText("聪明的");
                                        answers[0]=4;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 4:{
                                switch (answers[1]){
                                    case 0:
                                        // Question 6 sets no labels. It keeps whatever pair the
                                        // previous question left: 努力的/聪明的 when coming from 4, 是/不是
                                        // when coming from 5.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=6;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=5;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            // Step 5 is the first where an answer can end the test: no continues
                            // to question 6, and yes shows result 65.
                            case 5:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=6;
                                        break;
                                    case 1:
                                        // Index 65 is read with getResult rather than getQuestion.
                                        // answers[0] is not advanced here.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 65);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        // Hiding the group stops further taps, since an invisible
                                        // view receives no touch events; the result text stays on
                                        // screen.
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 6:{
                                switch (answers[1]){
                                    case 0:
                                        // Question 7 is the last question in this table, and its
                                        // labels are set to 是/不是 here.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 7);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=7;
                                        break;
                                    case 1:
                                        // Yes on question 6 ends with result 66, one index above
                                        // the result reachable from step 5.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 66);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            // Step 7 always ends the test: no gives result 68 and yes gives 67.
                            // The longest path takes seven taps: yes four times, no at steps 5 and
                            // 6, then either answer here. The shortest takes three: no, no, then
                            // yes at step 5 for result 65.
                            case 7:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 68);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 67);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            // A step outside 1 to 7 matches no case and the tap changes nothing on
                            // screen.
                            default:break;
                        }
                        break;
                    // Position 2 routes exactly like position 1, step by step. Only the button
                    // labels set along the way differ.
                    case 2:
                        switch (answers[0]){
                            case 1:{
                                switch (answers[1]){
                                    case 0:
                                        // Both answers to the first question replace the 满意/不满意
                                        // pair set at start with 是的/不是.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=3;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 2);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=2;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 2:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=4;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=3;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 3:{
                                switch (answers[1]){
                                    case 0:
                                        // Question 5 gets no labels here. It keeps the 是的/不是 pair
                                        // that every earlier move in this position has already
                                        // set.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=5;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=4;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 4:{
                                switch (answers[1]){
                                    case 0:
                                        // The labels are set again on the way to question 6 even
                                        // though the pair is the same, so the text does not depend
                                        // on which step led here.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=6;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=5;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 5:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=6;
                                        break;
                                    case 1:
                                        // Result 65 for position 2. The same result indexes, 65 to
                                        // 68, appear in every position; TestQuestion receives the
                                        // position as well as the index.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 65);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 6:{
                                switch (answers[1]){
                                    case 0:
                                        // Question 7 keeps the labels already on the buttons,
                                        // since this move sets none.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 7);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=7;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 66);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 7:{
                                switch (answers[1]){
                                    case 0:
                                        // Both answers on question 7 end the test; no and yes map
                                        // to results 68 and 67 as in position 1.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 68);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 67);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            default:break;
                        }
                        break;
                    // Position 3 also follows the same routing. Its labels differ, and its
                    // question 2 offers 有/没有.
                    case 3:
                        switch (answers[0]){
                            case 1:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=3;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 2);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        // 有/没有 appears only on question 2 of this position. Every
                                        // exit from step 2 sets 是的/不是 again.
                                        mRadioButtonYes.setText("有");
                                        mRadioButtonNo.setText("没有");
                                        answers[0]=2;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 2:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=4;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=3;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 3:{
                                switch (answers[1]){
                                    case 0:
                                        // From step 3, no goes to question 5 and yes to question
                                        // 4, both with the 是的/不是 pair.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=5;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=4;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 4:{
                                switch (answers[1]){
                                    case 0:
                                        // Question 6 sets no labels in this position either, so
                                        // the 是的/不是 pair from earlier moves remains.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=6;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=5;
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 5:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        answers[0]=6;
                                        break;
                                    case 1:
                                        // Yes at step 5 ends position 3 with result 65, as in the
                                        // other two positions.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 65);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 6:{
                                switch (answers[1]){
                                    case 0:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 7);
                                        mFgmTestTxt.setText(test_question.getQuestion());
                                        mRadioButtonYes.setText("是的");
                                        mRadioButtonNo.setText("不是");
                                        answers[0]=7;
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 66);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            case 7:{
                                switch (answers[1]){
                                    case 0:
                                        // Step 7 of position 3 ends like the others: no gives 68
                                        // and yes gives 67.
                                        test_question = new TestQuestion(MainActivity.test_item_position, 68);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    case 1:
                                        test_question = new TestQuestion(MainActivity.test_item_position, 67);
                                        mFgmTestTxt.setText(test_question.getResult());
                                        mRadioGroup1.setVisibility(View.INVISIBLE);
                                        break;
                                    default:break;
                                }
                                break;
                            }
                            default:break;
                        }
                        break;
                }
            }
        });

        // Handles the three-option group. Unlike the group 1 handler it does not switch on the
        // test position; the start button shows this group only for position 5, so its table
        // serves that test.
        mRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Buttons 1, 2 and 3 map to answers 1, 2 and 3. answers[1] is never set to 0 here,
                // and the inner switches have no case for 0.
                switch (i) {
                    case R.id.radio_button_1:
                        // As in group 1, the button is unchecked and the routing below reads only
                        // answers.
                        mRadioButton1.setChecked(false);
                        // The first tap on this group also promotes the opening question, index 0,
                        // to step 1.
                        if (answers[0]==0) {
                            answers[0]=1;
                        }
                        answers[1]=1;
                        break;
                    case R.id.radio_button_2:
                        mRadioButton2.setChecked(false);
                        if (answers[0]==0) {
                            answers[0]=1;
                        }
                        answers[1]=2;
                        break;
                    case R.id.radio_button_3:
                        mRadioButton3.setChecked(false);
                        if (answers[0]==0) {
                            answers[0]=1;
                        }
                        answers[1]=3;
                        break;
                }
                // From most steps n the three buttons lead to n+1, n+2 and n+3, each question with
                // its own label set. The exceptions: step 2 sends button 1 to question 5; steps 12
                // and 13 send button 1 to 15 and 16; steps 18 to 20 can end the test. Every move
                // still raises answers[0], so the quiz finishes within 20 taps.
                switch (answers[0]){
                    // Trace: at step 1, button 3 gives answers {1,3}. It shows question 4 with the
                    // 礼貌上接受/不作回应/明确拒绝 labels and sets answers[0]=4. Button 3 again gives {4,3} and
                    // moves to question 7.
                    case 1:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 2);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("跟团出游");
                                mRadioButton2.setText("一个人自由行");
                                mRadioButton3.setText("三五好友自由行");
                                answers[0]=2;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("是的");
                                mRadioButton2.setText("不会");
                                mRadioButton3.setText("不确定");
                                answers[0]=3;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("礼貌上接受");
                                mRadioButton2.setText("不作回应");
                                mRadioButton3.setText("明确拒绝");
                                answers[0]=4;
                                break;
                            default:break;
                        }
                        break;
                    }
                    // At step 2, button 1 skips to question 5, while buttons 2 and 3 go to
                    // questions 3 and 4.
                    case 2:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("接受，发展试试");
                                mRadioButton2.setText("当场拒绝");
                                mRadioButton3.setText("暂不做回应，相处了解后再说");
                                answers[0]=5;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 3);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("是的");
                                mRadioButton2.setText("不会");
                                mRadioButton3.setText("不确定");
                                answers[0]=3;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("礼貌上接受");
                                mRadioButton2.setText("不作回应");
                                mRadioButton3.setText("明确拒绝");
                                answers[0]=4;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 3:{
                        switch (answers[1]){
                            case 1:
                                // Each question index comes with a fixed label triple that is
                                // written again every time it is entered. Question 4, for example,
                                // gets the same three labels from steps 1, 2 and 3.
                                test_question = new TestQuestion(MainActivity.test_item_position, 4);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("礼貌上接受");
                                mRadioButton2.setText("不作回应");
                                mRadioButton3.setText("明确拒绝");
                                answers[0]=4;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("接受，发展试试");
                                mRadioButton2.setText("当场拒绝");
                                mRadioButton3.setText("暂不做回应，相处了解后再说");
                                answers[0]=5;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("在家独处");
                                mRadioButton2.setText("和朋友约会");
                                mRadioButton3.setText("无所谓");
                                answers[0]=6;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 4:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 5);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("接受，发展试试");
                                mRadioButton2.setText("当场拒绝");
                                mRadioButton3.setText("暂不做回应，相处了解后再说");
                                answers[0]=5;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                // Question 6 always gets 在家独处/和朋友约会/无所谓, whichever of steps 3, 4
                                // or 5 leads to it.
                                mRadioButton1.setText("在家独处");
                                mRadioButton2.setText("和朋友约会");
                                mRadioButton3.setText("无所谓");
                                answers[0]=6;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 7);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("退一步妥协，听对方的");
                                mRadioButton2.setText("坚持己见，让对方听自己的");
                                mRadioButton3.setText("明确立场，让对方看着办");
                                answers[0]=7;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 5:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 6);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("在家独处");
                                mRadioButton2.setText("和朋友约会");
                                mRadioButton3.setText("无所谓");
                                answers[0]=6;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 7);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("退一步妥协，听对方的");
                                mRadioButton2.setText("坚持己见，让对方听自己的");
                                mRadioButton3.setText("明确立场，让对方看着办");
                                answers[0]=7;
                                break;
                            case 3:
                                // Question 8 is first reachable from step 5 by button 3, the
                                // largest jump from that step.
                                test_question = new TestQuestion(MainActivity.test_item_position, 8);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("祝福TA");
                                mRadioButton2.setText("当陌路人没看到的");
                                mRadioButton3.setText("对TA冷嘲热讽");
                                answers[0]=8;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 6:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 7);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("退一步妥协，听对方的");
                                mRadioButton2.setText("坚持己见，让对方听自己的");
                                mRadioButton3.setText("明确立场，让对方看着办");
                                answers[0]=7;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 8);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("祝福TA");
                                mRadioButton2.setText("当陌路人没看到的");
                                mRadioButton3.setText("对TA冷嘲热讽");
                                answers[0]=8;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 9);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("死缠烂打直到理为止");
                                mRadioButton2.setText("再缠一段时间看看有没转机");
                                mRadioButton3.setText("不做纠缠潇洒放手");
                                answers[0]=9;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 7:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 8);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("祝福TA");
                                mRadioButton2.setText("当陌路人没看到的");
                                mRadioButton3.setText("对TA冷嘲热讽");
                                answers[0]=8;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 9);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("死缠烂打直到理为止");
                                mRadioButton2.setText("再缠一段时间看看有没转机");
                                mRadioButton3.setText("不做纠缠潇洒放手");
                                answers[0]=9;
                                break;
                            case 3:
                                // Question 10 and its labels are set the same way from steps 7, 8
                                // and 9.
                                test_question = new TestQuestion(MainActivity.test_item_position, 10);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("再给彼此一次机会");
                                mRadioButton2.setText("考验对方的决心再考虑");
                                mRadioButton3.setText("果断拒绝");
                                answers[0]=10;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 8:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 9);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("死缠烂打直到理为止");
                                mRadioButton2.setText("再缠一段时间看看有没转机");
                                mRadioButton3.setText("不做纠缠潇洒放手");
                                answers[0]=9;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 10);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("再给彼此一次机会");
                                mRadioButton2.setText("考验对方的决心再考虑");
                                mRadioButton3.setText("果断拒绝");
                                answers[0]=10;
                                break;
                            case 3:
                                // Question 11 is reached from steps 8, 9 and 10 with the same
                                // label triple each time.
                                test_question = new TestQuestion(MainActivity.test_item_position, 11);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("好不好笑都笑笑");
                                mRadioButton2.setText("不搞笑就不笑");
                                mRadioButton3.setText("没有笑点冷漠脸");
                                answers[0]=11;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 9:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 10);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("再给彼此一次机会");
                                mRadioButton2.setText("考验对方的决心再考虑");
                                mRadioButton3.setText("果断拒绝");
                                answers[0]=10;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 11);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("好不好笑都笑笑");
                                mRadioButton2.setText("不搞笑就不笑");
                                mRadioButton3.setText("没有笑点冷漠脸");
                                answers[0]=11;
                                break;
                            case 3:
                                // Question 12 offers 管理/文职/业务; step 12 below is one of the two
                                // steps that break the n+1 pattern.
                                test_question = new TestQuestion(MainActivity.test_item_position, 12);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("管理");
                                mRadioButton2.setText("文职");
                                mRadioButton3.setText("业务");
                                answers[0]=12;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 10:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 11);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("好不好笑都笑笑");
                                mRadioButton2.setText("不搞笑就不笑");
                                mRadioButton3.setText("没有笑点冷漠脸");
                                answers[0]=11;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 12);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("管理");
                                mRadioButton2.setText("文职");
                                mRadioButton3.setText("业务");
                                answers[0]=12;
                                break;
                            case 3:
                                // Question 13 is reached from steps 10, 11 and 12.
                                test_question = new TestQuestion(MainActivity.test_item_position, 13);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("小食店");
                                mRadioButton2.setText("西餐厅");
                                mRadioButton3.setText("中餐馆");
                                answers[0]=13;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 11:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 12);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("管理");
                                mRadioButton2.setText("文职");
                                mRadioButton3.setText("业务");
                                answers[0]=12;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 13);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("小食店");
                                mRadioButton2.setText("西餐厅");
                                mRadioButton3.setText("中餐馆");
                                answers[0]=13;
                                break;
                            case 3:
                                // Question 14 is reached from steps 11, 12 and 13, always with the
                                // 3个及以上/没有/1或者2个 labels.
                                test_question = new TestQuestion(MainActivity.test_item_position, 14);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("3个及以上");
                                mRadioButton2.setText("没有");
                                mRadioButton3.setText("1或者2个");
                                answers[0]=14;
                                break;
                            default:break;
                        }
                        break;
                    }
                    // At step 12, button 1 goes to question 15, skipping 13 and 14, while buttons
                    // 2 and 3 go to 13 and 14.
                    case 12:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 15);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=15;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 13);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("小食店");
                                mRadioButton2.setText("西餐厅");
                                mRadioButton3.setText("中餐馆");
                                answers[0]=13;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 14);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("3个及以上");
                                mRadioButton2.setText("没有");
                                mRadioButton3.setText("1或者2个");
                                answers[0]=14;
                                break;
                            default:break;
                        }
                        break;
                    }
                    // At step 13, button 1 goes to question 16, and buttons 2 and 3 go to 14 and
                    // 15.
                    case 13:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 16);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=16;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 14);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("3个及以上");
                                mRadioButton2.setText("没有");
                                mRadioButton3.setText("1或者2个");
                                answers[0]=14;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 15);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=15;
                                break;
                            default:break;
                        }
                        break;
                    }
                    // Question 17 uses the order 一般/不是/是的, unlike the 不是/一般/是的 order of questions
                    // 15, 16 and 19. The same button number can therefore carry different text.
                    case 14:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 15);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=15;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 16);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=16;
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 17);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("一般");
                                mRadioButton2.setText("不是");
                                mRadioButton3.setText("是的");
                                answers[0]=17;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 15:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 16);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=16;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 17);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("一般");
                                mRadioButton2.setText("不是");
                                mRadioButton3.setText("是的");
                                answers[0]=17;
                                break;
                            case 3:
                                // Question 18 offers three colours and is the first question where
                                // one answer ends the test.
                                test_question = new TestQuestion(MainActivity.test_item_position, 18);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("棕色");
                                mRadioButton2.setText("白色");
                                mRadioButton3.setText("紫色");
                                answers[0]=18;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 16:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 17);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("一般");
                                mRadioButton2.setText("不是");
                                mRadioButton3.setText("是的");
                                answers[0]=17;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 18);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("棕色");
                                mRadioButton2.setText("白色");
                                mRadioButton3.setText("紫色");
                                answers[0]=18;
                                break;
                            case 3:
                                // Question 19 is reached from steps 16, 17 and 18 with the
                                // 不是/一般/是的 labels.
                                test_question = new TestQuestion(MainActivity.test_item_position, 19);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=19;
                                break;
                            default:break;
                        }
                        break;
                    }
                    case 17:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 18);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("棕色");
                                mRadioButton2.setText("白色");
                                mRadioButton3.setText("紫色");
                                answers[0]=18;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 19);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=19;
                                break;
                            case 3:
                                // Question 20 is the last question; its three answers all end the
                                // test.
                                test_question = new TestQuestion(MainActivity.test_item_position, 20);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不能把");
                                mRadioButton2.setText("很难说");
                                mRadioButton3.setText("我感觉可以");
                                answers[0]=20;
                                break;
                            default:break;
                        }
                        break;
                    }
                    // Step 18 is the first that can end the test. The middle button shows result
                    // 66 and hides the group; the other two continue to questions 19 and 20.
                    case 18:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 19);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不是");
                                mRadioButton2.setText("一般");
                                mRadioButton3.setText("是的");
                                answers[0]=19;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 66);
                                mFgmTestTxt.setText(test_question.getResult());
                                // Hiding group 2 ends input for position 5, since no other
                                // listener on this screen reacts afterwards.
                                mRadioGroup2.setVisibility(View.INVISIBLE);
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 20);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不能把");
                                mRadioButton2.setText("很难说");
                                mRadioButton3.setText("我感觉可以");
                                answers[0]=20;
                                break;
                            default:break;
                        }
                        break;
                    }
                    // From question 19 the first button leads to question 20. The other two buttons
                    // give results 65 and 67.
                    case 19:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 20);
                                mFgmTestTxt.setText(test_question.getQuestion());
                                mRadioButton1.setText("不能把");
                                mRadioButton2.setText("很难说");
                                mRadioButton3.setText("我感觉可以");
                                answers[0]=20;
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 65);
                                mFgmTestTxt.setText(test_question.getResult());
                                mRadioGroup2.setVisibility(View.INVISIBLE);
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 67);
                                mFgmTestTxt.setText(test_question.getResult());
                                mRadioGroup2.setVisibility(View.INVISIBLE);
                                break;
                            default:break;
                        }
                        break;
                    }
                    // Step 20 always ends: buttons 1, 2 and 3 show results 66, 67 and 68. The
                    // shortest paths take seven taps; buttons 3, 3, 3, 3, 1, 3 reach question 19,
                    // and button 2 then shows result 65.
                    case 20:{
                        switch (answers[1]){
                            case 1:
                                test_question = new TestQuestion(MainActivity.test_item_position, 66);
                                mFgmTestTxt.setText(test_question.getResult());
                                mRadioGroup2.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                test_question = new TestQuestion(MainActivity.test_item_position, 67);
                                mFgmTestTxt.setText(test_question.getResult());
                                mRadioGroup2.setVisibility(View.INVISIBLE);
                                break;
                            case 3:
                                test_question = new TestQuestion(MainActivity.test_item_position, 68);
                                mFgmTestTxt.setText(test_question.getResult());
                                mRadioGroup2.setVisibility(View.INVISIBLE);
                                break;
                            default:break;
                        }
                        break;
                    }
                    // A step above 20 matches nothing, so such a tap leaves the screen unchanged.
                    default:break;
                }
            }
        });

    }

    /**
     * Looks up every view, then fills the title, intro text and background for the current test
     * position. It must run after setContentView and before setView.
     */
    private void initView() {
        mFgmTestBtnBack = findViewById(R.id.fgm_test_btn_back);
        mFgmTestTitle = findViewById(R.id.fgm_test_title);
        mFgmTestTitle.setSelected(true);//字符串滚动显示，需要添加
        mFgmTestTxt = findViewById(R.id.fgm_test_txt);
        mFgmTestTxt.setMovementMethod(ScrollingMovementMethod.getInstance());//使文本可滚动
        mFgmBtnStart = findViewById(R.id.fgm_btn_start);
        // Both radio groups are looked up here even though only one is shown per test; the start
        // button decides which.
        mRadioGroup1 = findViewById(R.id.radio_group_1);
        mRadioButtonYes = findViewById(R.id.radio_button_yes);
        mRadioButtonNo = findViewById(R.id.radio_button_no);
        mRadioGroup2 = findViewById(R.id.radio_group_2);
        mRadioButton1 = findViewById(R.id.radio_button_1);
        mRadioButton2 = findViewById(R.id.radio_button_2);
        mRadioButton3 = findViewById(R.id.radio_button_3);
        mFgmTestLLayout = findViewById(R.id.fgm_test_LLayout);

        // Container that showAd clears and refills with the ad card.
        mBannerContainer = findViewById(R.id.banner_container);

        mContext = getApplicationContext();

        // Positions 1 to 5 each get a title string, an intro string and a background. Any other
        // value leaves the layout's own defaults in place.
        switch (MainActivity.test_item_position){
            case 1:
                mFgmTestTitle.setText(R.string.test_beiguoxia_title);
                mFgmTestTxt.setText(R.string.test_beiguoxia);
                mFgmTestLLayout.setBackgroundResource(R.drawable.beiguoxia_bg);
                break;
            case 2:
                mFgmTestTitle.setText(R.string.test_beiwujie_title);
                mFgmTestTxt.setText(R.string.test_beiwujie);
                mFgmTestLLayout.setBackgroundResource(R.drawable.beiwujie_bg);
                break;
            case 3:
                mFgmTestTitle.setText(R.string.test_diaoxianjing_title);
                mFgmTestTxt.setText(R.string.test_diaoxianjing);
                mFgmTestLLayout.setBackgroundResource(R.drawable.diaoxianjing_bg);
                break;
            case 4:
                mFgmTestTitle.setText(R.string.test_xingzuocp_title);
                mFgmTestTxt.setText(R.string.test_xingzuocp);
                mFgmTestLLayout.setBackgroundResource(R.drawable.xingzuocp_bg);
                break;
            // Position 5 reuses the position 1 background drawable with its own title and intro.
            case 5:
                mFgmTestTitle.setText(R.string.test_zhishangdiaoxian_title);
                mFgmTestTxt.setText(R.string.test_zhishangdiaoxian);
                mFgmTestLLayout.setBackgroundResource(R.drawable.beiguoxia_bg);

                break;
        }

    }

    // 数据回收
    @Override
    protected void onDestroy() {
        // Clearing mCreativeButton turns any later download callbacks into no-ops, since each one
        // checks the field for null before touching the button.
        super.onDestroy();
        if (mCreativeButton != null) {
            mCreativeButton = null;
        }
    }

    //穿山甲
    private TextView mTextView;
    /**
     * Builds a one-ad banner request for the given code id and hands the result to a render step.
     * Nothing is shown until rendering succeeds.
     */
    private void loadBannerAd(String codeId) {
        // Requests a single banner-type native ad. The two size pairs, 600x300 for images and
        // 300x150 for the express view, go to the SDK as given.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(600, 300)
                .supportRenderControl()
                .setExpressViewAcceptedSize(300, 150)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();
        // The listener runs later, when the SDK reports a load result, not during this call.
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            // Load errors are ignored, so the banner container stays as the layout left it.
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {

                // Only the first ad in the list is used, matching setAdCount(1); a null first
                // entry skips showing.
                if(list.get(0)==null)return;
                TTNativeAd nativeAd=list.get(0);
                // showAd runs from the render callback, not right after load, so views are built
                // only for an ad that rendered.
                nativeAd.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {

                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        // The render callback can arrive after the activity has been destroyed.
                        // Returning then avoids inflating views and registering an ad on a screen
                        // that is gone.
                        if (isDestroyed()) return;
                        showAd(nativeAd);
                    }
                });
                // Starts rendering; onRenderSuccess above then shows the ad.
                nativeAd.render();
            }
        });
    }

    /**
     * Inflates the ad card, swaps it into the banner container in place of any earlier card, and
     * fills it through setAdData.
     */
    private void showAd(TTNativeAd nativeAd) {
        // attachToRoot is false, so the container's layout params apply but the view is added only
        // by addView below, after the old card is removed.
        View adView = LayoutInflater.from(mContext).inflate(R.layout.native_ad, mBannerContainer, false);
        // The description view is kept in mTextView; setAdData later fills the same view's text
        // through its own lookup.
        mTextView = adView.findViewById(R.id.tv_native_ad_desc);
        Log.e("TAG", "mTextView:" + mTextView);
        mTextView.setSelected(true);//字符串滚动显示，需要添加
        if (adView == null) return;
        // Drops the previous ad's button, so download callbacks have no button to write to until
        // setAdData assigns the new one.
        if(mCreativeButton != null) {
            mCreativeButton = null;
        }
        // Removing all views before addView keeps at most one ad card in the container.
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(adView);
        // Data is bound after the card is attached, so the SDK registration below works on a view
        // that is already in the container.
        setAdData(adView, nativeAd);
    }

    /**
     * 设置数据并注册mDownloadListener
     */
    private void setAdData(View adView, TTNativeAd ad) {
        // Fills the card's text, image and icon. It then sets the call-to-action button for the
        // interaction type and registers the views with the SDK for clicks and show events.
        TextView titleView = adView.findViewById(R.id.tv_native_ad_title);
        titleView.setText(ad.getTitle());
        TextView descView = adView.findViewById(R.id.tv_native_ad_desc);
        descView.setText(ad.getDescription());
        ImageView dislikeView = adView.findViewById(R.id.img_native_dislike);
        // The dislike view is bound before registration. false selects the SDK's own dislike
        // dialog rather than DislikeDialog.
        bindDislikeAction(ad, dislikeView, false);
        // Image views passed to the SDK; the list stays empty when the ad has no valid first
        // image.
        List<View> imageList = new ArrayList();
        // Only the first image is shown, even if the ad carries several.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView imageViews = adView.findViewById(R.id.iv_native_image);
                imageList.add(imageViews);
                // Glide.with(this) ties the load to this activity's lifecycle, so the request is
                // cleared when the activity is destroyed.
                Glide.with(this).load(image.getImageUrl()).into(imageViews);
            }
        }

        // The icon is optional; with no valid icon the icon view keeps its layout default.
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView imageView = adView.findViewById(R.id.iv_native_icon);
            Glide.with(this).load(icon.getImageUrl()).into(imageView);
        }

        // Assigned to the field here so mDownloadListener can update its label.
        mCreativeButton = adView.findViewById(R.id.btn_native_creative);
        // The button's label follows the interaction type. The download case sets no text here and
        // leaves it to mDownloadListener, which updates it as download events arrive.
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                // The SDK gets this activity for its download flow, and the listener registered
                // next keeps the button text in step with the download.
                ad.setActivityForDownloadApp(this);
                mCreativeButton.setVisibility(View.VISIBLE);
                ad.setDownloadListener(mDownloadListener); // 注册下载监听器
                break;
            // Dial ads show the button with a call label.
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            // Landing-page and browser ads share one label for viewing details.
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            // Types not listed, including unknown values, hide the button. It is still passed in
            // creativeViewList below.
            default:
                mCreativeButton.setVisibility(View.GONE);
        }

        // The whole card counts as a normal click area, while the button is registered separately
        // as the creative view.
        List<View> clickViewList = new ArrayList();
        clickViewList.add(adView);
        List<View> creativeViewList = new ArrayList();
        ImageView adLogoView = adView.findViewById(R.id.iv_native_ad_logo);
        // The ad logo bitmap from the SDK goes into the card's logo view.
        adLogoView.setImageBitmap(ad.getAdLogo());
        creativeViewList.add(mCreativeButton);

        // Registers the card with its image, click, creative and dislike views. The click and show
        // callbacks are empty, so no local state changes on those events.
        ad.registerViewForInteraction((ViewGroup)adView, imageList, clickViewList, creativeViewList, dislikeView, new TTNativeAd.AdInteractionListener() {
            public void onAdClicked(View view, TTNativeAd nativeAd) {
            }

            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
            }

            public void onAdShow(TTNativeAd nativeAd) {
            }
        });
    }
    /**
     * Turns download events into the call-to-action label. Each callback first checks
     * mCreativeButton for null, which holds before any ad is set up, during showAd and after
     * onDestroy.
     */
    private final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        // The idle state labels the button so a tap starts the download.
        @Override
        public void onIdle() {
            if (mCreativeButton != null) {
                mCreativeButton.setText("开始下载");
            }
        }

        // The percentage is currBytes*100/totalBytes in long arithmetic, multiplying first so
        // small fractions survive. For example, 750000 of 2000000 bytes gives 75000000/2000000 =
        // 37, because integer division drops the .5; dividing first would give 0.
        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // A total of zero or less shows 0% and avoids a division by zero.
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载中: 0%");
                } else {
                    mCreativeButton.setText("下载中: " + currBytes * 100L / totalBytes + "%");
                }
            }
        }

        // Uses the same percentage as onDownloadActive, shown without a percent sign; 500 of 1000
        // bytes reads 下载暂停 percent: 50.
        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                // The same zero-total guard as in onDownloadActive keeps the division safe from
                // zero.
                if (totalBytes <= 0L) {
                    mCreativeButton.setText("下载暂停 percent: 0");
                } else {
                    mCreativeButton.setText("下载暂停 percent: " + currBytes * 100L / totalBytes);
                }
            }

        }

        // A failed download relabels the button for a retry.
        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("重新下载");
            }
        }

        // After installation the button's label invites opening the app.
        @Override
        public void onInstalled(String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击打开");
            }
        }

        // Finished but not yet installed, the button's label invites installing.
        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (mCreativeButton != null) {
                mCreativeButton.setText("点击安装");
            }
        }
    };

    /**
     * Wires the card's dislike view. With customStyle the local DislikeDialog is built from the
     * ad's filter words; otherwise the SDK's dialog is used. Picking a reason in either dialog
     * clears the banner container.
     */
    private void bindDislikeAction(TTNativeAd ad, View dislikeView, boolean customStyle) {
        if (customStyle) {
            // 使用自定义不喜欢原因，设置dislike弹出框，获取广告的dislike信息
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words there is nothing to list, so the method returns and the dislike
            // view gets no click listener.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            // Created once here and reused for every tap on the dislike view.
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    // 用户选择不喜欢原因后，移除广告展示
                    mBannerContainer.removeAllViews();
                }
            });
            // 设置dislike弹窗的个性化广告勾选按钮的点击事件监听
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick(){
                // The personalization prompt click is accepted but does nothing here.
                @Override
                public void onClick (PersonalizationPrompt prompt){
                }
            });
            // Gives the SDK the same dialog that the click listener below shows.
            ad.setDislikeDialog(dislikeDialog);
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dislikeDialog.show();
                }
            });
        } else {
            // This call may return null. The callback is attached only when a dialog exists, and
            // the click listener checks again before showing it.
            TTAdDislike ttAdDislike = ad.getDislikeDialog(this);
            if (ttAdDislike != null) {
                ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    // Show, cancel and refuse events are ignored; only a selection changes the
                    // screen.
                    @Override
                    public void onShow() {
                    }

                    // Selecting any reason removes the whole ad card, whatever position or value
                    // was chosen.
                    @Override
                    public void onSelected(int position, String value) {
                        mBannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onRefuse() {
                    }
                });
            }
            // The listener is attached even when no dialog was returned; a tap then does nothing.
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ttAdDislike != null)
                        ttAdDislike.showDislikeDialog();
                }
            });
        }
    }

}
