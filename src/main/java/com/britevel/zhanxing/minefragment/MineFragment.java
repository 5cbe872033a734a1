/*
 * Builds the "mine" settings page: a five-item action list, an avatar image and a background-music
 * switch. onCreateView inflates the layout. initView binds the views, fills the list and sets the
 * switch from the static MainActivity.musicSwitch flag. setView then attaches the item handling.
 * onStart loads the avatar from SHUserData and writes first-run defaults when no icon is stored.
 * The switch keeps MainActivity.musicSwitch and BGMService in step, and tapping the avatar swaps a
 * Fragment_ChangeTX into the activity's container.
 */
package com.britevel.zhanxing.minefragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.britevel.zhanxing.MainActivity;
import com.britevel.zhanxing.R;
import com.britevel.zhanxing.xiyi.XieyiActivity;
import com.britevel.zhanxing.xiyi.YinsiActivity;
import com.example.zhanxing.AboveActivity;
import com.example.zhanxing.servicebroadcase.BGMService;
import com.example.zhanxing.sharedhelper.SHUserData;
import com.example.zhanxing.entity.ListViewData;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    private ListView mFgmMineLv;
    private ListViewAdapter listViewAdapter;
    /**
     * The order of entries added in initView fixes the positions handled by the item click
     * listener in setView, so reordering them needs the switch cases changed too.
     */
    private List<ListViewData> mData;

    private ImageView mFgmMineTouxiang;
    private ImageView mFgmMineIv;
    private Switch mFgmMineMusic;

    private SHUserData sh_userData;//保存图片数据到share

    /**
     * Root view kept from onCreateView; it must be assigned before initView runs, because every
     * child lookup goes through it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment_mine,container,false);
        initView();
        setView();
        return view;
    }

    @Override
    public void onStart() {
        // setTouXiang runs on every start rather than once in onCreateView, so the avatar is
        // re-read from stored data each time this page becomes visible again.
        super.onStart();
        //第一次设置一张图片：说明sh_userData.getIcon()=0，就设置一张头像图片
        setTouXiang();
    }

    private void setView() {
        mFgmMineLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // A single Intent field is shared by every click of this listener; each case
            // overwrites it before use.
            Intent intent = null;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 4 follow the order mData was filled in initView; any other
                // position matches no case and does nothing.
                switch (position){
                    case 0:
                        // A plain-text share intent wrapped in a chooser, so the user picks the
                        // receiving app.
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT,"http://share.example/images/fenxiang.jpg");
                        startActivity(Intent.createChooser(intent,"分享"));
                        break;
                    case 1:
                        // One-button dialog; the null click listener only dismisses it.
                        new AlertDialog.Builder(getContext())
                                .setTitle("联系我们")
                                .setMessage("\n  官方电话(微信): 13800000000\n")
                                .setPositiveButton("确定",null)
                                .show();
                        break;
                    case 2:
                        intent = new Intent(getActivity(), AboveActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), YinsiActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getActivity(), XieyiActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initView() {
        mFgmMineLv =  view.findViewById(R.id.fgm_mine_lv);

        mData = new ArrayList<>();
        mData.add(new ListViewData("分享软件",R.drawable.fenxiang));
        mData.add(new ListViewData("联系客服",R.drawable.kefu));
        mData.add(new ListViewData("关于我们",R.drawable.guanyu));
        mData.add(new ListViewData("隐私政策",R.drawable.yinsi));
        mData.add(new ListViewData("用户协议",R.drawable.haoping));


        // The cast holds because mData was created as an ArrayList just above.
        listViewAdapter = new ListViewAdapter((ArrayList<ListViewData>) mData,getContext());
        mFgmMineLv.setAdapter(listViewAdapter);



        //设置头像
        mFgmMineTouxiang =  view.findViewById(R.id.fgm_mine_touxiang);
        mFgmMineTouxiang.setOnClickListener(this);
        mFgmMineIv =  view.findViewById(R.id.fgm_mine_iv);

        //设置音乐开关
        mFgmMineMusic =  view.findViewById(R.id.fgm_mine_music);
        // The listener is registered before the state is set below. If the switch was checked,
        // setChecked(false) fires onCheckedChanged, which also stops BGMService.
        mFgmMineMusic.setOnCheckedChangeListener(this);
        //从mainActivity拿到音乐开关的boolean，显示switch的选择状态
        if (!MainActivity.musicSwitch){
            mFgmMineMusic.setChecked(false);
        }
    }

    //第一次设置一张图片：说明sh_userData.getIcon()=0，就设置一张头像图片
    private void setTouXiang() {
        sh_userData = new SHUserData(getContext());
        // A stored icon of 0 is taken as first launch. It saves the default drawable with the
        // second value 9, turns music on both in storage and in the static flag, and shows that
        // drawable.
        if (sh_userData.getIcon()==0){
            sh_userData.saveIcon(R.drawable.mojie10, 9);
            sh_userData.saveMusicSwitch(true);
            MainActivity.musicSwitch=true;//第一次进app时，music开关置为true
            mFgmMineTouxiang.setImageResource(R.drawable.mojie10);
        }else {
            // Later starts show whatever resource id is stored, so a newly saved avatar appears on
            // the next onStart.
            mFgmMineTouxiang.setImageResource(sh_userData.getIcon());
        }
    }

    //音乐开关
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        sh_userData = new SHUserData(getContext());
        switch (buttonView.getId()){
            case R.id.fgm_mine_music:
                // Checked starts BGMService and unchecked stops it. MainActivity.musicSwitch is
                // updated in the same branch, so the flag and the service state match.
                if (buttonView.isChecked()){
                    MainActivity.musicSwitch =true;
                    Intent intent = new Intent(getActivity(), BGMService.class);
                    getActivity().startService(intent);
                }else {
                    MainActivity.musicSwitch =false;
                    Intent intent = new Intent(getActivity(),BGMService.class);
                    getActivity().stopService(intent);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fgm_mine_touxiang:
                // getActivity() is null once the fragment is detached, so the swap is skipped
                // then. Replacing fragment_linearLayout and adding to the back stack lets Back
                // return to this page. commitAllowingStateLoss commits even after the activity
                // state was saved.
                if (getActivity()!=null) {
//                    宣告一個Fragment的實體
                    Fragment frag = new Fragment_ChangeTX();
//                    取得FragmentManager的實體
                    FragmentManager fm = getActivity().getSupportFragmentManager();
//                    開始載入內容
                    FragmentTransaction ft = fm.beginTransaction();
//                    The container将填充片段的视图的容器的资源Id
                    ft.replace(R.id.fragment_linearLayout, frag).addToBackStack(null)
                    .commitAllowingStateLoss();
                }
                break;
        }
    }
}
