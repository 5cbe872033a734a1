/*
 * Shows a detail screen for one of twelve items, chosen by the integer "position" extra of the
 * Intent that starts the activity. onCreate inflates activity_first and passes that index to
 * initView. initView binds every view to a field, shows the matching large image from bigpics and
 * runs one switch case for that index. Each case fills the name, a heading/body pair and a second
 * heading/body pair. It then installs a RadioGroup listener that rewrites those same four
 * TextViews whenever the checked button changes, so the array order and the case numbers must
 * describe the same item for any index.
 */
package com.britevel.zhanxing.firstfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.britevel.zhanxing.R;

/**
 * View references live in fields, not locals, so the anonymous listeners built in initView can
 * still reach them after it returns. All of them stay null until onCreate has called initView, so
 * nothing may use them earlier.
 */
public class FirstActivity extends AppCompatActivity{
    /**
     * Set once from a string resource chosen by position; no tab listener ever changes it
     * afterwards.
     */
    TextView name; //名字
    /**
     * Shows bigpics[position], set once in initView and not changed by the tab listeners.
     */
    ImageView imageView;//照片
    TextView title;
    /**
     * Body text under title; each of the four tab branches replaces it with a different string
     * resource for the current position.
     */
    TextView message; //内容1
    /**
     * Second heading: the literal "特点" while the firstactivity_btn_xingge tab is shown, and "" on
     * the other three tabs.
     */
    TextView title1;
    TextView message1;//内容2
    /**
     * A RadioGroup holds a single check-change listener, so the one attached in the chosen switch
     * case is the only listener active for this screen.
     */
    RadioGroup btnGroup;//圆形按钮
    ImageView backIv;//标题后退功能
    /**
     * Moved to the absolute offset y = 20 px on every tab change, not scrolled by a relative step,
     * so the new text always starts from the same place.
     */
    ScrollView mScrollView;
    /**
     * Bound in initView, but the tab listeners tell the buttons apart by the checked id they
     * receive, not through these fields.
     */
    RadioButton btn1,btn2,btn3,btn4;
    /**
     * Twelve drawable ids indexed by position, in the same order as the switch cases in initView;
     * for example, position 3 shows R.mipmap.jinniubig and runs case 3. Reordering or inserting an
     * entry shifts every later image away from its text.
     */
    int[] bigpics = new int[]{R.mipmap.shuipingbig,R.mipmap.shuangyubig,
            R.mipmap.baiyangbig,R.mipmap.jinniubig,R.mipmap.shuangzibig,R.mipmap.juxiebig,
            R.mipmap.shizibig,R.mipmap.chunvbig,R.mipmap.tianpingbig,R.mipmap.tianxiebig,
            R.mipmap.sheshoubig,R.mipmap.mojiebig};

    /**
     * setContentView must run before initView, because findViewById only searches the inflated
     * activity_first layout and would return null for every id before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // getSerializableExtra returns the boxed Integer the caller stored and the cast unboxes
        // it, so the Intent must carry "position" as an Integer. A missing extra throws
        // NullPointerException here, and another type throws ClassCastException.
        int position = (int)getIntent().getSerializableExtra("position");

        // When the activity is recreated, getIntent returns the same Intent, so the same position
        // is read again and the screen is rebuilt from scratch.
        initView(position);
    }

    /**
     * Binds the views, sets the image, wires the back button, then fills the texts and installs
     * the tab listener for position. Its only caller here is onCreate, after the layout is set.
     */
    private void initView(int position){
        name = findViewById(R.id.firstactivity_name);
        imageView =findViewById(R.id.firstactivity_iv);
        title = findViewById(R.id.firstactivity_text_title);
        message = findViewById(R.id.firstactivity_text_message);
        title1 = findViewById(R.id.firstactivity_text_title1);
        message1 = findViewById(R.id.firstactivity_text_message1);
        btnGroup = findViewById(R.id.firstactivity_btngroup);
        backIv = findViewById(R.id.title_iv_back);
        mScrollView = findViewById(R.id.firstactivity_scrollView);

        // These are the same ids that each tab listener compares against in its inner switch.
        btn1 = findViewById(R.id.firstactivity_btn_xingge);
        btn2 = findViewById(R.id.firstactivity_btn_qujian);
        btn3 = findViewById(R.id.firstactivity_btn_peidui);
        btn4 = findViewById(R.id.firstactivity_btn_shiye);

        // Runs before the switch, so an index outside 0–11 throws ArrayIndexOutOfBoundsException
        // here, before any text is filled or any listener is attached.
        imageView.setImageResource(bigpics[position]);

        // The back arrow in the title bar closes this screen; it is wired the same way for every
        // position.
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish ends this activity, and the screen below it on the back stack shows
                // again.
                finish();
            }
        });

        // Cases 0–11 all follow one pattern, and no default is needed because an out-of-range
        // index has already thrown at bigpics. In every case, the first-tab text set here must
        // match its xingge branch, or the screen will change the first time that tab is selected
        // again.
        switch (position){
            // Index 0 pairs with R.mipmap.shuipingbig; unlike most later cases, the heading comes
            // from R.string.spjj instead of a literal string.
            case 0:
                name.setText(R.string.sp);
                title.setText(R.string.spjj);
                message.setText(R.string.shuipingjj);
                title1.setText("特点");
                message1.setText(R.string.sptd);

                // The listener reads the title and message fields when it is called, not copies
                // taken now, so it always writes to the views bound above.
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // The scroll runs on every callback, before any text is swapped, including
                        // when the group is cleared and reports -1.
                        mScrollView.scrollTo(0,20);

                        // i is the id of the newly checked RadioButton. RadioGroup passes -1 when
                        // the check is cleared, which matches no case and leaves the texts
                        // unchanged.
                        switch (i){
                            // Repeats the initial fill, so going back to this tab restores the
                            // opening view, including the second pair that the other tabs blank
                            // out.
                            case R.id.firstactivity_btn_xingge:
                                title.setText(R.string.spjj);
                                message.setText(R.string.shuipingjj);
                                title1.setText("特点");
                                message1.setText(R.string.sptd);
                                break;
                            // Setting title1 and message1 to "" hides the second pair left over
                            // from the first tab, because only message carries this tab's content.
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.spqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            // Same single-body layout as the previous branch, filled from the sppd
                            // resource.
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.sppd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            // Last of the four ids handled; a check on any other id changes
                            // nothing except the scroll.
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.spsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }

                    }
                });

                // Without this break, control would fall into case 1, overwrite every text with
                // index 1's content and replace this listener with case 1's.
                break;
            // Index 1 pairs with R.mipmap.shuangyubig. The literal heading "双鱼座简介" is written both
            // here and in the xingge branch below, so both copies must change together.
            case 1:
                name.setText(R.string.sy);
                title.setText("双鱼座简介");
                message.setText(R.string.syjj);
                title1.setText("特点");
                message1.setText(R.string.sytd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the body keys are syjj, syqj, sypd and sysy, with sytd as
                        // the second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("双鱼座简介");
                                message.setText(R.string.syjj);
                                title1.setText("特点");
                                message1.setText(R.string.sytd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.syqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.sypd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.sysy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 2 pairs with R.mipmap.baiyangbig. The name uses R.string.baiyang and the
            // heading R.string.byjj, a resource rather than a literal as in most other cases.
            case 2:
                name.setText(R.string.baiyang);
                title.setText(R.string.byjj);
                // The body uses R.string.bayangtitle and the second body R.string.byxg, not a td
                // key; the xingge branch below must repeat both.
                message.setText(R.string.bayangtitle);
                title1.setText("特点");
                message1.setText(R.string.byxg);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // The tab bodies here are byqj, bypd and bysy, and the first tab restores
                        // byjj, bayangtitle and byxg.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText(R.string.byjj);
                                message.setText(R.string.bayangtitle);
                                title1.setText("特点");
                                message1.setText(R.string.byxg);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.byqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.bypd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.bysy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 3 pairs with R.mipmap.jinniubig. The literal "金牛座简介" appears twice, here and
            // in the xingge branch.
            case 3:
                name.setText(R.string.jn);
                title.setText("金牛座简介");
                message.setText(R.string.jnjj);
                title1.setText("特点");
                message1.setText(R.string.jntd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are jnjj, jnqj, jnpd and jnsy, with jntd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("金牛座简介");
                                message.setText(R.string.jnjj);
                                title1.setText("特点");
                                message1.setText(R.string.jntd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.jnqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.jnpd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.jnsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 4 pairs with R.mipmap.shuangzibig. The name comes from R.string.ssz, and the
            // literal heading "双子座简介" is repeated in the xingge branch.
            case 4:
                name.setText(R.string.ssz);
                title.setText("双子座简介");
                message.setText(R.string.sszjj);
                title1.setText("特点");
                message1.setText(R.string.ssztd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are sszjj, sszqj, sszpd and sszsy, with ssztd as
                        // the second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("双子座简介");
                                message.setText(R.string.sszjj);
                                title1.setText("特点");
                                message1.setText(R.string.ssztd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.sszqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.sszpd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.sszsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 5 pairs with R.mipmap.juxiebig; the name comes from R.string.jx, and the body
            // keys share the jx prefix.
            case 5:
                name.setText(R.string.jx);
                title.setText("巨蟹座简介");
                message.setText(R.string.jxjj);
                title1.setText("特点");
                message1.setText(R.string.jxtd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are jxjj, jxqj, jxpd and jxsy, with jxtd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("巨蟹座简介");
                                message.setText(R.string.jxjj);
                                title1.setText("特点");
                                message1.setText(R.string.jxtd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.jxqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.jxpd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.jxsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 6 pairs with R.mipmap.shizibig; the name comes from R.string.sz, and the body
            // keys share the sz prefix.
            case 6:
                name.setText(R.string.sz);
                title.setText("狮子座简介");
                message.setText(R.string.szjj);
                title1.setText("特点");
                message1.setText(R.string.sztd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are szjj, szqj, szpd and szsy, with sztd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("狮子座简介");
                                message.setText(R.string.szjj);
                                title1.setText("特点");
                                message1.setText(R.string.sztd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.szqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.szpd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.szsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 7 pairs with R.mipmap.chunvbig; the name comes from R.string.cn, and the body
            // keys share the cn prefix.
            case 7:
                name.setText(R.string.cn);
                title.setText("处女座简介");
                message.setText(R.string.cnjj);
                title1.setText("特点");
                message1.setText(R.string.cntd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are cnjj, cnqj, cnpd and cnsy, with cntd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("处女座简介");
                                message.setText(R.string.cnjj);
                                title1.setText("特点");
                                message1.setText(R.string.cntd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.cnqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.cnpd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.cnsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 8 pairs with R.mipmap.tianpingbig; the name comes from R.string.tp, and the
            // body keys share the tp prefix.
            case 8:
                name.setText(R.string.tp);
                title.setText("天秤座简介");
                message.setText(R.string.tpjj);
                title1.setText("特点");
                message1.setText(R.string.tptd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are tpjj, tpqj, tppd and tpsy, with tptd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("天秤座简介");
                                message.setText(R.string.tpjj);
                                title1.setText("特点");
                                message1.setText(R.string.tptd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.tpqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.tppd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.tpsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 9 pairs with R.mipmap.tianxiebig; the name comes from R.string.tx, and the
            // body keys share the tx prefix.
            case 9:
                name.setText(R.string.tx);
                title.setText("天蝎座简介");
                message.setText(R.string.txjj);
                title1.setText("特点");
                message1.setText(R.string.txtd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are txjj, txqj, txpd and txsy, with txtd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("天蝎座简介");
                                message.setText(R.string.txjj);
                                title1.setText("特点");
                                message1.setText(R.string.txtd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.txqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.txpd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.txsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                break;
            // Index 10 pairs with R.mipmap.sheshoubig; the name comes from R.string.ss, and the
            // body keys share the ss prefix.
            case 10:
                name.setText(R.string.ss);
                title.setText("射手座简介");
                message.setText(R.string.ssjj);
                title1.setText("特点");
                message1.setText(R.string.sstd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are ssjj, ssqj, sspd and sssy, with sstd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("射手座简介");
                                message.setText(R.string.ssjj);
                                title1.setText("特点");
                                message1.setText(R.string.sstd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.ssqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.sspd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.sssy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });

                break;
            // Index 11 is the last entry of bigpics (R.mipmap.mojiebig), so adding a thirteenth
            // case also needs a thirteenth image in the array. The name comes from R.string.mj.
            case 11:
                name.setText(R.string.mj);
                title.setText("摩羯座简介");
                message.setText(R.string.mjjj);
                title1.setText("特点");
                message1.setText(R.string.mjtd);

                //设置RadioGroup切换内容
                btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        mScrollView.scrollTo(0,20);
                        // For this index the keys are mjjj, mjqj, mjpd and mjsy, with mjtd as the
                        // second body on the first tab.
                        switch (i){
                            case R.id.firstactivity_btn_xingge:
                                title.setText("摩羯座简介");
                                message.setText(R.string.mjjj);
                                title1.setText("特点");
                                message1.setText(R.string.mjtd);
                                break;
                            case R.id.firstactivity_btn_qujian:
                                title.setText("区间");
                                message.setText(R.string.mjqj);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_peidui:
                                title.setText("配对");
                                message.setText(R.string.mjpd);
                                title1.setText("");
                                message1.setText("");
                                break;
                            case R.id.firstactivity_btn_shiye:
                                title.setText("事业");
                                message.setText(R.string.mjsy);
                                title1.setText("");
                                message1.setText("");
                                break;
                        }
                    }
                });
                // After this final case, initView returns and the texts stay as filled until the
                // listener reports a new checked id.
                break;
        }
    }
}
