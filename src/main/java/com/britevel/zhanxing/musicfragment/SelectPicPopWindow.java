/*
 * Shows a dialog holding a three-column grid of nine song pictures. Tapping a picture closes the
 * dialog and reports the picture's index to the PriorityListener given to the constructor. The
 * grid views are built in onCreate, the first time the dialog is shown.
 */
package com.britevel.zhanxing.musicfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.britevel.zhanxing.R;
import com.britevel.zhanxing.analysisfragment.AnalysisPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

//播放列表弹窗：九首歌的图片，点击后返回歌曲序号
public class SelectPicPopWindow extends Dialog {
    /**
     * Index i in this array is the value reported for the i-th picture, so the callback receives 0
     * to 8.
     */
    int[] musicBg = {
            R.mipmap.music_bg1, R.mipmap.music_bg2, R.mipmap.music_bg3,
            R.mipmap.music_bg4, R.mipmap.music_bg5, R.mipmap.music_bg6,
            R.mipmap.music_bg7, R.mipmap.music_bg8, R.mipmap.music_bg9
    };
    /**
     * The listener is called without a null check, so the constructor must receive a non-null one.
     */
    PriorityListener listener;

    public SelectPicPopWindow(PriorityListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the fragment_analysis_phone layout. That layout must contain
        // analysisphoneFrag_gv.
        setContentView(R.layout.fragment_analysis_phone);
        GridView gridView = findViewById(R.id.analysisphoneFrag_gv);
        // With nine images and three columns, the grid fills three rows.
        gridView.setNumColumns(3);
        List<ImageView> imgList = new ArrayList<>();
        for (int i = 0; i < musicBg.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(musicBg[i]);
            imageView.setAdjustViewBounds(true);
            // Full width, wrapped height and adjustViewBounds let each picture span its column
            // while keeping its aspect ratio.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imgList.add(imageView);
        }
        gridView.setAdapter(new AnalysisPhotoAdapter(getContext(), imgList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, so the listener can open
                // another dialog or change the screen without this one on top.
                dismiss();
                listener.refreshPriorityUI(position);
            }
        });
    }

    /**
     * Receives the index of the tapped picture, from 0 to 8.
     */
    public interface PriorityListener {
        void refreshPriorityUI(int result);
    }
}
