package com.oblarix.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to a circle or a rounded rectangle, optionally with a fixed width:height ratio
 * (the height then follows the measured width).
 */
public class UserDefinedCircleImageView extends ImageView {

    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private int widthRatio = 0;
    private int heightRatio = 0;
    /**
     * Corner radius of TYPE_ROUND, in px.
     */
    private int borderRadius = 0;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public UserDefinedCircleImageView(Context context) {
        super(context);
    }

    public UserDefinedCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDefinedCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param type        TYPE_CIRCLE or TYPE_ROUND
     * @param widthRatio  width part of the ratio, e.g. 5 for 5:3 (0: no fixed ratio)
     * @param heightRatio height part of the ratio, e.g. 3 for 5:3
     */
    public void setType(int type, int widthRatio, int heightRatio) {
        this.type = type;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
        invalidate();
    }

    /**
     * Corner radius of the rounded rectangle, in dp.
     */
    public void setBorderRadius(int radiusDp) {
        borderRadius = (int) (radiusDp * getResources().getDisplayMetrics().density + 0.5f);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthRatio > 0 && heightRatio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * heightRatio / widthRatio);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        if (type == TYPE_ROUND) {
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        } else {
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
