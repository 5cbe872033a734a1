/*
 * Renders the "mine" page list, inflating mine_list_item for each row and filling it from a
 * ListViewData entry.
 */
package com.britevel.zhanxing.minefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britevel.zhanxing.R;
import com.example.zhanxing.entity.ListViewData;

import java.util.ArrayList;

/**
 * “我的”页面的列表：每行一个图标和文字
 */
public class ListViewAdapter extends BaseAdapter {
    private ArrayList<ListViewData> mData;
    private Context context;

    public ListViewAdapter(ArrayList<ListViewData> mData, Context context) {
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
        // Inflates only when no recycled row is offered. Otherwise it reuses the row and
        // overwrites both its icon and its text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mine_list_item, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.mine_item_iv);
        TextView textView = convertView.findViewById(R.id.mine_item_tv);
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        imageView.setImageResource(mData.get(position).getIcon());
        textView.setText(mData.get(position).getName());
        return convertView;
    }
}
