/*
 * Draws a vertical bar, centred in the view, on top of whatever RemoveView's onDraw paints, using
 * the paint field it inherits.
 */
package com.oblarix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Drawn "+" button: the "−" button's circle and bar, with the upright bar added.
 */
public class AddView extends RemoveView {

    public AddView(Context context) {
        super(context);
    }

    public AddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // In a 100x80 view with a 4 px stroke, the arm is (40 − 4) / 2 = 18, so the bar spans cy −
        // 18 to cy + 18.
        float arm = (Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth()) / 2f;
        canvas.drawLine(cx, cy - arm, cx, cy + arm, paint);
    }
}
