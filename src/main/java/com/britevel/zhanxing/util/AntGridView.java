/*
 * Grid view that measures to the full height of its content, so every row is laid out when it sits
 * inside a scrolling parent.
 */
package com.britevel.zhanxing.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AntGridView extends GridView {

    public AntGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AntGridView(Context context) {
        super(context);
    }

    public AntGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode; with AT_MOST the grid takes as much height as its items need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
