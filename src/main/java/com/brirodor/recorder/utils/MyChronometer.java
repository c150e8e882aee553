/*
 * TextView that only schedules callbacks. A Runnable calls the listener and posts itself again
 * 1000 ms later for as long as running is true. base is stored and returned for callers, and the
 * tick does not use it.
 */
package com.brirodor.recorder.utils;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 录音计时控件：start后立即回调一次，之后每秒回调一次，stop后停止回调；显示的文字由回调设置
 */
public class MyChronometer extends TextView {
    /**
     * Starts as the elapsedRealtime clock value at the moment of construction.
     */
    private long base = SystemClock.elapsedRealtime();
    private boolean running;
    private OnChronometerTickListener onChronometerTickListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends a tick that runs after stop without reposting it.
            if (!running) return;
            if (onChronometerTickListener != null) {
                onChronometerTickListener.onChronometerTick(MyChronometer.this);
            }
            postDelayed(this, 1000);
        }
    };

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBase(long base) {
        this.base = base;
    }

    public long getBase() {
        return base;
    }

    public void start() {
        // Removes any pending tick, so repeated start calls never run two chains at once.
        removeCallbacks(tick);
        running = true;
        // The first tick runs right away on the calling thread, not one second later.
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        onChronometerTickListener = listener;
    }

    public interface OnChronometerTickListener {
        void onChronometerTick(MyChronometer chronometer);
    }
}
