/*
 * Base screen for the app's activities. onCreate hides the title bar, inflates the layout a
 * subclass names through getLayoutId, and then calls afterInject, so subclass setup runs only once
 * its views exist.
 */
package com.brirodor.recorder.cpu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features can't be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        afterInject();
    }

    protected abstract int getLayoutId();

    protected abstract void afterInject();

    /**
     * This has a View parameter so a layout can name it as a click handler; it closes the screen.
     */
    public void back(View view) {
        finish();
    }
}
