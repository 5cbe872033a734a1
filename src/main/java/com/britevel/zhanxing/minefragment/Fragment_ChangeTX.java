/*
 * Lets the user pick an avatar from a grid of twelve sign images. The choice is saved through
 * SHUserData and applied straight away to the avatar view of the hosting activity. The fragment
 * then pops itself off the back stack.
 */
package com.britevel.zhanxing.minefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.britevel.zhanxing.R;
import com.britevel.zhanxing.analysisfragment.AnalysisPhotoAdapter;
import com.example.zhanxing.sharedhelper.SHUserData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择头像：十二星座头像（白羊座在前，序号9为摩羯座），点击后保存并返回
 */
public class Fragment_ChangeTX extends Fragment {
    /**
     * The grid position indexes straight into this array, so reordering it changes which image
     * each index saves.
     */
    int[] icons = {R.drawable.baiyang1, R.drawable.jinniu2, R.drawable.shuangzi3, R.drawable.juxie4,
            R.drawable.shizi5, R.drawable.chunv6, R.drawable.tianping7, R.drawable.tianxie8,
            R.drawable.sheshou9, R.drawable.mojie10, R.drawable.shuiping11, R.drawable.shuangyu12};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_tx, container, false);
        GridView gridView = view.findViewById(R.id.changetx_gv);
        List<ImageView> imgList = new ArrayList<>();
        for (int icon : icons) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(icon);
            imgList.add(imageView);
        }
        gridView.setAdapter(new AnalysisPhotoAdapter(getContext(), imgList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the drawable id and its grid index go to saveIcon, so a stored index only
                // keeps its meaning while the order of icons stays the same.
                new SHUserData(getContext()).saveIcon(icons[position], position);
                // The avatar is looked up in the hosting activity, not in this fragment. The
                // activity's layout must contain fgm_mine_touxiang, or findViewById returns null
                // and the next line throws.
                ImageView touxiang = requireActivity().findViewById(R.id.fgm_mine_touxiang);
                touxiang.setImageResource(icons[position]);
                // This only returns to the previous screen if the transaction that showed this
                // fragment was added to the back stack. With an empty stack, popBackStack does
                // nothing.
                getParentFragmentManager().popBackStack();
            }
        });
        return view;
    }
}
