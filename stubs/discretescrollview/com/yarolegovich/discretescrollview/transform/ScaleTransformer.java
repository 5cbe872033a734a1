package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for ScaleTransformer of the discrete-scrollview library, which no registry serves: the centred
 * item is drawn at the largest scale and the others shrink with their distance from the centre, down to
 * the smallest one item away. Only the members that the app calls.
 */
public class ScaleTransformer {
    private float maxScale = 1f;
    private float minScale = 0.8f;
    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY = Pivot.Y.CENTER;

    /** @param position the item's distance from the centre in item widths, -1 to 1 */
    public void transformItem(View item, float position) {
        Pivot.set(item, pivotX, pivotY);
        float scale = maxScale - (maxScale - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            transformer.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            transformer.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
