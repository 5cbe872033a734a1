/*
 * Displays horoscope readings for twelve star signs. A looping carousel of sign images picks the
 * sign, four tabs pick today, tomorrow, this month or this year, and the reading appears as
 * animated ring percentages plus text. onCreateView builds the image list and SHUserData;
 * onViewCreated binds views, wires the carousel and tabs, and scrolls to a stored start item. Each
 * carousel change stores a 1-based sign number in the shared position field and reloads the today
 * view, while each tab click reuses that number. Readings come from JSON held in SHUserData,
 * parsed with Gson into XZEntity on every display.
 */
package com.example.zhanxing;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhanxing.Adapter.DSViewAdapter;
import com.example.zhanxing.CircleProgress.CirclePercentView;
import com.example.zhanxing.sharedhelper.SHUserData;
import com.example.zhanxing.entity.ImageEntity;
import com.example.zhanxing.entity.XZEntity;
import com.google.gson.Gson;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class Fragment_home extends Fragment implements DiscreteScrollView.OnItemChangedListener {

    /**
     * Length in milliseconds of each ring fill animation started by setData.
     */
    public static final int ANIMATOR_DURATION = 1000;//process动画时间

    private RelativeLayout mFgmHomeRLayout;
    private TextView mFgmHomeToday;
    private TextView mFgmHomeTomorrow;
    private TextView mFgmHomeMonth;
    private TextView mFgmHomeYear;
    private TextView mFgmHomeTv;//环形标题
    private CirclePercentView mFgmHomeCBar1;
    private CirclePercentView mFgmHomeCBar2;
    private CirclePercentView mFgmHomeCBar3;
    private CirclePercentView mFgmHomeCBar4;
    private CirclePercentView mFgmHomeCBar5;
    private TextView mFgmHomeTxt;
    private DiscreteScrollView mFgmHomeDSView;//旋转木马

    /**
     * Wraps DSViewAdapter so the carousel loops; its adapter positions must be mapped back through
     * getRealPosition before indexing imgList.
     */
    private InfiniteScrollAdapter infiniteScrollAdapter; //支持无限滚动（循环的）
    private SHUserData sh_userData;
    private List<ImageEntity> imgList;//12星座
    private XZEntity xzEntity;
    private Gson gson;

    /**
     * 1-based sign number passed to SHUserData.getJson. It starts at 1 to match the first image
     * and is rewritten by onCurrentItemChanged.
     */
    private int position = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView does not touch this view; all lookups happen later in onViewCreated.
        final View view = inflater.inflate(R.layout.activity_fragment_home,container,false);
        initView();
        return view;
    }

    /**
     * Runs from onCreateView, before onViewCreated, so sh_userData already exists when
     * onViewCreated reads the stored icon position.
     */
    private void initView() {
        imgList = new ArrayList<>();
        //星座的图片
        imgList.add(new ImageEntity(R.drawable.constellation1));
        imgList.add(new ImageEntity(R.drawable.constellation2));
        imgList.add(new ImageEntity(R.drawable.constellation3));
        imgList.add(new ImageEntity(R.drawable.constellation4));
        imgList.add(new ImageEntity(R.drawable.constellation5));
        imgList.add(new ImageEntity(R.drawable.constellation6));
        imgList.add(new ImageEntity(R.drawable.constellation7));
        imgList.add(new ImageEntity(R.drawable.constellation8));
        imgList.add(new ImageEntity(R.drawable.constellation9));
        imgList.add(new ImageEntity(R.drawable.constellation10));
        imgList.add(new ImageEntity(R.drawable.constellation11));
        imgList.add(new ImageEntity(R.drawable.constellation12));
        // Created only once per fragment object, so a recreated view reuses the same instance.
        if (sh_userData==null){
            sh_userData = new SHUserData(getContext());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFgmHomeDSView = view.findViewById(R.id.fgm_home_DSView);
        mFgmHomeToday = view.findViewById(R.id.fgm_home_today);
        mFgmHomeTomorrow = view.findViewById(R.id.fgm_home_tomorrow);
        mFgmHomeMonth = view.findViewById(R.id.fgm_home_month);
        mFgmHomeYear = view.findViewById(R.id.fgm_home_year);
        mFgmHomeCBar1 = view.findViewById(R.id.fgm_home_CBar_1);
        mFgmHomeCBar2 = view.findViewById(R.id.fgm_home_CBar_2);
        mFgmHomeCBar3 = view.findViewById(R.id.fgm_home_CBar_3);
        mFgmHomeCBar4 = view.findViewById(R.id.fgm_home_CBar_4);
        mFgmHomeCBar5 = view.findViewById(R.id.fgm_home_CBar_5);
        mFgmHomeTv = view.findViewById(R.id.fgm_home_tv);
        mFgmHomeTxt = view.findViewById(R.id.fgm_home_txt);
        // Lets long readings scroll inside the TextView; every tab handler resets it with
        // scrollTo(0,0).
        mFgmHomeTxt.setMovementMethod(ScrollingMovementMethod.getInstance());//自适应滚动
        mFgmHomeRLayout = view.findViewById(R.id.fgm_home_RLayout);
        //界面第一次显示的时候，今日："今日" 为选中状态
        mFgmHomeToday.setSelected(true);

        // Wires the adapter, transformer, item-changed listener and tab clicks before the scroll
        // below, so the carousel has its adapter when it is moved to the stored position plus 3.
        setView();
        //设置默认的旋转木马上的图片
        mFgmHomeDSView.scrollToPosition(sh_userData.getIconPos()+3);
    }

    private void setView() {
        //=========================旋转木马 start===========================//
        infiniteScrollAdapter = InfiniteScrollAdapter.wrap(new DSViewAdapter(imgList, new DSViewAdapter.OnItemClickListener() {
            // Item taps are ignored; the sign changes only by scrolling, through
            // onCurrentItemChanged.
            @Override
            public void onClick(int i) {
            }
        }));
        mFgmHomeDSView.setAdapter(infiniteScrollAdapter);
        // A fling switches items once its velocity passes 1000, and each item change animates over
        // 350 ms.
        mFgmHomeDSView.setSlideOnFling(true);
        mFgmHomeDSView.setSlideOnFlingThreshold(1000);
        mFgmHomeDSView.setItemTransitionTimeMillis(350);
        //加入变换事件，请查看ScaleTransformer 定义方法
        mFgmHomeDSView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.75f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());
        //=========================旋转木马 end===========================//

        //旋转木马的回调
        mFgmHomeDSView.addOnItemChangedListener(this);
//**********************************************************************//
        mFgmHomeToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab clears all four selected states and then selects itself, so only one
                // tab shows as selected.
                initSelected();
                mFgmHomeToday.setSelected(true);
                // The today and tomorrow tabs show this layout and refill the rings; the month and
                // year tabs hide it and replace only the text.
                mFgmHomeRLayout.setVisibility(View.VISIBLE);
                todayData(position);//今日，明日，本月，本年的数据
                mFgmHomeTxt.scrollTo(0,0);//每次点击顶部tab，回到滚动条的顶部
            }
        });

        mFgmHomeTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelected();
                mFgmHomeTomorrow.setSelected(true);
                mFgmHomeRLayout.setVisibility(View.VISIBLE);
                tomorrowData(position);//今日，明日，本月，本年的数据
                mFgmHomeTxt.scrollTo(0,0);//每次点击顶部tab，回滚到顶部
            }
        });

        mFgmHomeMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelected();
                mFgmHomeMonth.setSelected(true);
                mFgmHomeRLayout.setVisibility(View.GONE);
                monthData(position);//今日，明日，本月，本年的数据
                mFgmHomeTxt.scrollTo(0,0);//每次点击顶部tab，回滚到顶部
            }
        });
        mFgmHomeYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelected();
                mFgmHomeYear.setSelected(true);
                mFgmHomeRLayout.setVisibility(View.GONE);
                yearData(position);//今日，明日，本月，本年的数据
                mFgmHomeTxt.scrollTo(0,0);//每次点击顶部tab，回滚到顶部
            }
        });
    }
//================================================//

    //设置圆形进度条的数据
    private void setData(float num, CirclePercentView circleBar) {
        // Maps a 0-to-5 score onto the ring's 0-to-100 percentage, animating from 0; a score of 4
        // gives 4*100/5 = 80. ObjectAnimator finds the "percentage" property by name, so
        // CirclePercentView needs a matching setter.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(circleBar, "percentage", 0, num*100/5);
        objectAnimator.setDuration(ANIMATOR_DURATION);
        objectAnimator.start();
    }

    //每个球的选中状态都为false
    private void initSelected() {
        mFgmHomeToday.setSelected(false);
        mFgmHomeTomorrow.setSelected(false);
        mFgmHomeMonth.setSelected(false);
        mFgmHomeYear.setSelected(false);
    }

    //=============切换星座================//
    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // The infinite adapter hands out positions beyond the list size; getRealPosition folds
        // each one to an index from 0 to 11 in imgList, which then becomes sign number 1 to 12.
        int positionInDataSet = infiniteScrollAdapter.getRealPosition(adapterPosition);
        //星座的数据编号从1开始
        position = positionInDataSet+1;
        // Changing the sign always resets the display to the today tab for the new sign.
        onItemChanged(imgList.get(positionInDataSet));
        Log.e("TAG", "#"+positionInDataSet+" now: "+ mFgmHomeDSView.getCurrentItem() );
    }

    private void onItemChanged(ImageEntity item) {
        //每次点击星座时，"今日"show出来
        initSelected();
        mFgmHomeToday.setSelected(true);
        mFgmHomeRLayout.setVisibility(View.VISIBLE);
        todayData(position);//今日，明日，本月，本年的数据
        mFgmHomeTxt.scrollTo(0,0);//每次点击顶部tab，回滚到顶部
    }
//=============切换星座================//

    private void todayData(int pos) {
        // Parses the stored JSON for sign pos on every call, so the view reflects whatever
        // SHUserData holds now. Summary, health, career, love and money fill rings 1 to 5 in that
        // order.
        gson = new Gson();
        xzEntity = gson.fromJson(sh_userData.getJson(pos),XZEntity.class);
        setData(xzEntity.getResult().getToday().getSummary(), mFgmHomeCBar1);
        setData(xzEntity.getResult().getToday().getHealth(), mFgmHomeCBar2);
        setData(xzEntity.getResult().getToday().getCareer(), mFgmHomeCBar3);
        setData(xzEntity.getResult().getToday().getLove(), mFgmHomeCBar4);
        setData(xzEntity.getResult().getToday().getMoney(), mFgmHomeCBar5);

        // Only the today view adds a first line with the sign name and lucky number. Full-width
        // spaces indent each paragraph.
        String result = "　　"+xzEntity.getResult().getAstroname()+"今日幸运数字为: "+xzEntity.getResult().getToday().getNumber();
        String text = result+"\n　　"+xzEntity.getResult().getToday().getPresummary();
        mFgmHomeTxt.setText(text);
    }

    private void tomorrowData(int pos) {
        gson = new Gson();
        xzEntity = gson.fromJson(sh_userData.getJson(pos),XZEntity.class);
        setData(xzEntity.getResult().getTomorrow().getSummary(), mFgmHomeCBar1);
        setData(xzEntity.getResult().getTomorrow().getHealth(), mFgmHomeCBar2);
        setData(xzEntity.getResult().getTomorrow().getCareer(), mFgmHomeCBar3);
        setData(xzEntity.getResult().getTomorrow().getLove(), mFgmHomeCBar4);
        setData(xzEntity.getResult().getTomorrow().getMoney(), mFgmHomeCBar5);

        // Tomorrow's text is the presummary alone, with no lucky-number line.
        String text = "　　"+xzEntity.getResult().getTomorrow().getPresummary();
        mFgmHomeTxt.setText(text);
    }

    private void monthData(int pos) {
        gson = new Gson();
        xzEntity = gson.fromJson(sh_userData.getJson(pos),XZEntity.class);
        // Month and year readings are read as strings rather than scores, so they only fill the
        // text area while the rings stay hidden.
        String summary = xzEntity.getResult().getMonth().getSummary();
        String money = xzEntity.getResult().getMonth().getMoney();
        String career = xzEntity.getResult().getMonth().getCareer();
        String love = xzEntity.getResult().getMonth().getLove();
        String health = xzEntity.getResult().getMonth().getHealth();

        String text = "　　"+"综合: "+summary+"\n　　"+"财运: "+money+"\n　　"+"工作运势: "+career+"\n　　"
                +"爱情运势: "+love+"\n　　"+"健康运势: "+health;
        mFgmHomeTxt.setText(text);
    }

    private void yearData(int pos) {
        gson = new Gson();
        xzEntity = gson.fromJson(sh_userData.getJson(pos),XZEntity.class);
        // The year view lists four parts and, unlike the month view, has no health line.
        String summary = xzEntity.getResult().getYear().getSummary();
        String money = xzEntity.getResult().getYear().getMoney();
        String career = xzEntity.getResult().getYear().getCareer();
        String love = xzEntity.getResult().getYear().getLove();

        String text = "　　"+"综合: "+summary+"\n　　"+"财运: "+money+"\n　　"+"工作运势: "+career+"\n　　"
                +"爱情运势: "+love;
        mFgmHomeTxt.setText(text);
    }
}
