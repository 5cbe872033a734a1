/*
 * Feeds a ListView with one row per AnalysisListViewBean, inflating analysis_item and filling its
 * title. Depending on the bean's type, the row shows either a text value or a star rating. The
 * adapter reads the list it was given on each call and never copies it, so later changes to that
 * list show after the list view refreshes.
 */
package com.britevel.zhanxing.analysisfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.britevel.zhanxing.R;

import java.util.List;

//星座测算结果列表
public class AnalysisListViewAdapter extends BaseAdapter {
    Context context;
    List<AnalysisListViewBean> mDatas;

    public AnalysisListViewAdapter(Context context, List<AnalysisListViewBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row. A reused row still shows the previous
        // bean's state, so every view below is reset for this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.analysis_item, parent, false);
        }
        AnalysisListViewBean bean = mDatas.get(position);
        TextView titleTv = convertView.findViewById(R.id.analysis_item_title);
        TextView valueTv = convertView.findViewById(R.id.analysis_item_value);
        RatingBar ratingBar = convertView.findViewById(R.id.analysis_item_rating);
        titleTv.setText(bean.title);
        // colorRes must be a color resource id. Any other id makes getColor throw
        // Resources.NotFoundException.
        titleTv.setTextColor(context.getResources().getColor(bean.colorRes));
        // For type 1, value is parsed as the star count, so "3.5" shows three and a half stars.
        // Text that is not a number throws NumberFormatException, and null throws
        // NullPointerException.
        if (bean.type == 1) {
            // Both visibilities are set in each branch because a recycled row may have shown the
            // other view.
            valueTv.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.parseFloat(bean.value));
        } else {
            valueTv.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
            valueTv.setText(bean.value);
        }
        return convertView;
    }
}
