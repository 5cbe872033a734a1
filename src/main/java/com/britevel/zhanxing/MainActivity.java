/*
 * Hosts four tab pages in one container and puts a first-run consent screen in front of them.
 * onCreate builds all four fragments and starts the background-music service if the stored switch
 * is on. It then either shows the consent layout with clickable policy links or, when consent is
 * already stored, adds the fragments straight away. Accepting on the consent screen stores the
 * flag and adds the fragments. The radio-group listener then swaps the visible page in one
 * transaction, and it relies on manager, which is set only when the fragments are added.
 */
package com.britevel.zhanxing;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.britevel.zhanxing.analysisfragment.AnalysisFragment;
import com.britevel.zhanxing.firstfragment.FirstFragment;
import com.britevel.zhanxing.minefragment.MineFragment;
import com.britevel.zhanxing.musicfragment.MusicFragment;
import com.britevel.zhanxing.util.Contants;
import com.britevel.zhanxing.util.SharedPreferencesUtil;
import com.britevel.zhanxing.xiyi.XieyiActivity;
import com.britevel.zhanxing.xiyi.YinsiActivity;
import com.example.zhanxing.servicebroadcase.BGMService;
import com.example.zhanxing.sharedhelper.SHUserData;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read from stored user data in onCreate; when true, the music service is started as the
     * activity is created.
     */
    public static boolean musicSwitch;
    public static int test_item_position;
    RadioGroup rg;
    FragmentManager manager;
    /**
     * Created once per onCreate and reused by every tab transaction, so a hidden page keeps its
     * state instead of being rebuilt.
     */
    Fragment firstFrag,analysisFrag,musicFrag,mineFrag;
    RelativeLayout relativeLayout;
    Button btn1, btn2;
    private boolean isFirstStart;
    TextView tv1;
    /**
     * Checked by both fragment-adding methods, which run their add block while it equals 1.
     */
    int photo = 1;
    /**
     * Filled only on the consent path; it is final, so its text is appended once per activity
     * instance.
     */
    final SpannableStringBuilder style = new SpannableStringBuilder();
    NoUnderlineSpan mNoUnderlineSpan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 页面每次都重新添加，所以不恢复系统保存的旧Fragment（否则旋转后页面重叠）
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        rg = findViewById(R.id.main_rg);
        relativeLayout = findViewById(R.id.welcome1_layout);
        firstFrag = new FirstFragment();
        analysisFrag = new AnalysisFragment();
        musicFrag = new MusicFragment();
        mineFrag = new MineFragment();
        musicSwitch = new SHUserData(this).getSwitch();
        if (musicSwitch) {
            startService(new Intent(this, BGMService.class));
        }

        SharedPreferencesUtil util = new SharedPreferencesUtil(this, Contants.CONFIG);
        // Set to true once the user accepts on the consent screen (see onClick). While it is
        // false, the consent layout is shown and no fragments are added, so the tab bar stays
        // hidden.
        isFirstStart = util.getBoolean(Contants.IS_FIRST_START);
        if (!isFirstStart) {
            btn1 = findViewById(R.id.btn1);
            btn2 = findViewById(R.id.btn2);
            relativeLayout.setVisibility(View.VISIBLE);

            mNoUnderlineSpan=new NoUnderlineSpan();
            ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#245AEF"));

            tv1 = findViewById(R.id.text1);


            // The span offsets below are character indices into this exact sentence, so any change
            // to the text means recounting them.
            style.append("亲爱的用户，我们会全力保护您的个人信息安全，《隐私安全政策》和《用户协议》");
            ClickableSpan mClickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(MainActivity.this, YinsiActivity.class);
                    startActivity(intent);
                }
            };
            ClickableSpan mClickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(MainActivity.this, XieyiActivity.class);
                    startActivity(intent);
                }
            };
            // The range 22 to 30, end exclusive, covers 《隐私安全政策》, and a tap there opens the
            // privacy page; the colour span on the next line uses the same range.
            style.setSpan(mClickableSpan1, 22, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(colorSpan, 22, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Starts at index 31, the 《 right after 和, and a tap there opens the agreement page.
            style.setSpan(mClickableSpan2, 31, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A second ForegroundColorSpan with the same colour is needed, because setting the
            // first span object again would move it rather than add a second range.
            style.setSpan(new ForegroundColorSpan(colorSpan.getForegroundColor()),31,36,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
            tv1.setMovementMethod(LinkMovementMethod.getInstance());
            tv1.setText(style);
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
        } else {
            addFragmentPage();
            relativeLayout.setVisibility(View.GONE);
            rg.setVisibility(View.VISIBLE);
        }

        // Registered on both paths, but it uses manager, which only addFragmentPage sets. The tab
        // bar is made visible only alongside that call.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new transaction is built for each change; each case shows the chosen page and
                // hides the other three, so one page is visible after the commit.
                FragmentTransaction transaction = manager.beginTransaction();
                switch (checkedId) {
                    case R.id.main_btn1:
                        transaction.show(firstFrag);
                        transaction.hide(analysisFrag);
                        transaction.hide(musicFrag);
                        transaction.hide(mineFrag);
                        transaction.commit();
                        break;
                    case R.id.main_btn2:
                        transaction.show(analysisFrag);
                        transaction.hide(firstFrag);
                        transaction.hide(musicFrag);
                        transaction.hide(mineFrag);
                        transaction.commit();
                        break;
                    case R.id.main_btn3:
                        transaction.show(musicFrag);
                        transaction.hide(firstFrag);
                        transaction.hide(analysisFrag);
                        transaction.hide(mineFrag);
                        transaction.commit();
                        break;
                    case R.id.main_btn4:
                        transaction.show(mineFrag);
                        transaction.hide(firstFrag);
                        transaction.hide(analysisFrag);
                        transaction.hide(musicFrag);
                        transaction.commit();
                        break;
                }

            }
        });


    }
    /**
     * Adds all four fragments to the one container and shows only the first, all in a single
     * committed transaction. It also assigns manager, which the tab listener needs.
     */
    private void addFragmentPage() {
        if(photo==1){
            manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.main_fragment,firstFrag);
            transaction.add(R.id.main_fragment,analysisFrag);
            transaction.add(R.id.main_fragment,musicFrag);
            transaction.add(R.id.main_fragment,mineFrag);
            transaction.show(firstFrag);
            transaction.hide(analysisFrag);
            transaction.hide(musicFrag);
            transaction.hide(mineFrag);
            transaction.commit();
            photo=1;
        }

    }
    private void addFragmentPage1() {
        if(photo==1){
            manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.main_fragment,firstFrag);
            transaction.add(R.id.main_fragment,analysisFrag);
            transaction.add(R.id.main_fragment,musicFrag);
            transaction.add(R.id.main_fragment,mineFrag);
            transaction.show(firstFrag);
            transaction.hide(analysisFrag);
            transaction.hide(musicFrag);
            transaction.hide(mineFrag);
            transaction.commit();
            photo=1;
        }
    }
    /**
     * Handles the two consent buttons wired up in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Declining closes the activity without storing the flag, so the consent screen
            // appears again on the next launch.
            case R.id.btn1:
                finish();
                break;
            // Accepting hides the consent layout, shows the tab bar, stores the flag so later
            // launches skip this screen, then adds the pages.
            case R.id.btn2:
                relativeLayout.setVisibility(View.GONE);
                rg.setVisibility(View.VISIBLE);
                SharedPreferencesUtil util = new SharedPreferencesUtil(this, Contants.CONFIG);
                util.putBoolean(Contants.IS_FIRST_START, true);
                addFragmentPage();
                break;
        }

    }

    /**
     * A text span that paints in the lightblue colour resource with underlining turned off. It is
     * an inner, non-static class because it reads the activity's resources.
     */
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.lightblue));
            ds.setUnderlineText(false);
        }
    }
    
}
