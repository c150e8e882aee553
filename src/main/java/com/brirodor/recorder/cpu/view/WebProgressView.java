/*
 * Thin bar that fills progress percent of the view's width; for example, 50 on a 400 px view fills
 * 200 px. Any value of 100 or more hides the view.
 */
package com.brirodor.recorder.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页加载进度条：按进度（0-100）画出的细条，加载完成后隐藏
 */
public class WebProgressView extends View {
    private final Paint paint = new Paint();
    private int progress;

    public WebProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF43A047);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progress >= 100) setVisibility(GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
