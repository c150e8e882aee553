/*
 * Spinner view. While it is started, onDraw draws a 270-degree arc, moves the start angle on by 10
 * degrees and asks for the next frame. stop makes the next draw blank and ends the chain of
 * frames.
 */
package com.brirodor.recorder.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的旋转圆弧：start后转动，stop后停止
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean started;
    private int angle;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke width of 4 dp, converted to pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) return;
        float inset = paint.getStrokeWidth();
        // The oval is inset by the stroke width so the stroke stays inside the view bounds.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
        // The angle wraps at 360, so 350 steps to 0.
        angle = (angle + 10) % 360;
        // stop clears started, so the next onDraw returns early and posts no further frame.
        postInvalidateOnAnimation();
    }
}
