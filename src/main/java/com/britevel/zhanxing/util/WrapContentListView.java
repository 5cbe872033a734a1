/*
 * List view that reports the full height of all its rows, so every row is laid out when it sits
 * inside a scrolling parent.
 */
package com.britevel.zhanxing.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 *@describe 自包含内容的ListView
 */
public class WrapContentListView extends ListView {
    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can hold lets the list sum the heights of
        // all rows rather than fit the parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
