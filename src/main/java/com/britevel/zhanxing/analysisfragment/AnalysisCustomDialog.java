/*
 * Shows a grid of twelve sign images in a dialog and reports the tapped one to a callback.
 * onCreate inflates the layout, wraps each image resource in an ImageView for the grid adapter,
 * then installs the click handler. That handler dismisses the dialog and passes the converted
 * index to the listener.
 */
package com.britevel.zhanxing.analysisfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.britevel.zhanxing.R;

import java.util.ArrayList;
import java.util.List;

//星座测算界面自定义弹窗
public class AnalysisCustomDialog extends Dialog {
    List<ImageView> imgList;
    GridView gridView;
    /**
     * The grid order here is shifted two places against the fragment's image array; the click
     * handler corrects for this.
     */
    int[] photo = {R.mipmap.sp, R.mipmap.sy, R.mipmap.by, R.mipmap.jn, R.mipmap.ssz, R.mipmap.jx, R.mipmap.sz, R.mipmap.cn, R.mipmap.tp,
            R.mipmap.tx, R.mipmap.ss, R.mipmap.mj};
    Context context;
    PriorityListener listener;
    Button btn;
    int positions = 0;

    public AnalysisCustomDialog(Context context, PriorityListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_analysis_phone);
        initView();
        gridViewListener();
    }

    private void gridViewListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                positions = position;
                // Converts a grid position to the fragment's index. Position 2 gives (2+10)%12 =
                // 0, the image that comes first in the fragment's array, and position 0 gives 10;
                // results always fall in 0 to 11.
                listener.refreshPriorityUI(""+(position + 10) % 12);
            }
        });
    }

    private void initView() {
        imgList = new ArrayList<>();
        gridView = findViewById(R.id.analysisphoneFrag_gv);
        for (int i = 0; i < photo.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(photo[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imgList.add(imageView);
        }
        AnalysisPhotoAdapter adapter = new AnalysisPhotoAdapter(getContext(), imgList);
        gridView.setAdapter(adapter);
    }

    /**
     * Callback that receives the converted index as a decimal string, which the receiver parses
     * back to an int.
     */
    public interface PriorityListener {
        public void refreshPriorityUI(String positions);
    }
}
