/*
 * Serves prebuilt ImageViews to a GridView, one per position, so the caller decides each cell's
 * image and layout before handing over the list.
 */
package com.britevel.zhanxing.analysisfragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

//弹窗中的图片网格：每一格就是准备好的ImageView
public class AnalysisPhotoAdapter extends BaseAdapter {
    Context context;
    List<ImageView> imgList;

    public AnalysisPhotoAdapter(Context context, List<ImageView> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each position always returns its own ImageView from the list.
        // That means the list must hold a separate view for every position.
        return imgList.get(position);
    }
}
