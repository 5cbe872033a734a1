package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for Pivot of the discrete-scrollview library, which no registry serves: the point of an item
 * that a transformer scales around. Only the members that the app calls.
 */
public class Pivot {
    public enum X { LEFT, CENTER, RIGHT }

    public enum Y { TOP, CENTER, BOTTOM }

    static void set(View view, X x, Y y) {
        view.setPivotX(view.getWidth() * x.ordinal() / 2f);
        view.setPivotY(view.getHeight() * y.ordinal() / 2f);
    }
}
