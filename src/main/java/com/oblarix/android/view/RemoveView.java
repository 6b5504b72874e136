/*
 * Draws a circle outline with a horizontal bar through its centre in a green stroke 2 dp wide,
 * sized to the view's smaller side; it handles no clicks itself.
 */
package com.oblarix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn "−" button: a circle outline with the sign inside (AddView adds the upright bar). Clicks are handled by the screen.
 */
public class RemoveView extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RemoveView(Context context) {
        super(context);
        init();
    }

    public RemoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(0xFF13C85F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the stroked ring inside the view. For a 48×40 px view
        // at density 2 the stroke is 4, the radius is 20 − 4 = 16, and the bar runs from cx − 8 to
        // cx + 8.
        float radius = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        float arm = radius / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.drawLine(cx - arm, cy, cx + arm, cy, paint);
    }
}
