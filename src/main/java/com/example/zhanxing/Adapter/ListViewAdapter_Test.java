/*
 * Shows one image row for each ListViewXWTest, building bare ImageViews instead of inflating a
 * layout.
 */
package com.example.zhanxing.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.zhanxing.entity.ListViewXWTest;

import java.util.ArrayList;

/**
 * 测试列表：每行一张测试的图片
 */
public class ListViewAdapter_Test extends BaseAdapter {
    private ArrayList<ListViewXWTest> mData;
    private Context context;

    public ListViewAdapter_Test(ArrayList<ListViewXWTest> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever hands out ImageViews, so any recycled view
        // it gets back is one.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setAdjustViewBounds(true);
        // Padding is in raw pixels, so it looks smaller on dense screens.
        imageView.setPadding(16, 8, 16, 8);
        imageView.setImageResource(mData.get(position).getImg());
        return imageView;
    }
}
