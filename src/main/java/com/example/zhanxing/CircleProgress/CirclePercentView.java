/*
 * Draws a progress ring. A grey full circle is drawn first, then a colored arc from the top
 * sweeping clockwise in proportion to percentage, then the rounded percentage as text in the
 * middle. All sizes scale with the view's width. setPercentage redraws the view, so a property
 * animator can drive it.
 */
package com.example.zhanxing.CircleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.zhanxing.R;

/**
 * 环形进度：按percentage（0-100）画出圆环，中间显示百分比；ObjectAnimator通过setPercentage做动画
 */
public class CirclePercentView extends View {
    private float percentage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getPercentage() {
        return percentage;
    }

    /**
     * invalidate asks for a redraw, so each animated value shows on the next frame.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the width. Insetting the oval by half a stroke keeps the stroke
        // inside the view: at 200 px the stroke is 20 px and the inset is 10 px.
        float stroke = getWidth() / 10f;
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.mainColor1));
        // -90 puts the start at the top. The sweep scales linearly, so 25 gives 90 degrees, and
        // values above 100 sweep past a full turn.
        canvas.drawArc(oval, -90, 360 * percentage / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getWidth() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF424242);
        // Shifting the baseline down by a third of the text size roughly centres the digits
        // vertically. Math.round turns 37.6 into "38%".
        canvas.drawText(Math.round(percentage) + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
