/*
 * Stand-in for the ad SDK's banner view (an ad service, not rebuilt). There is no ad server, so
 * every load answers onNoAD on the main thread; the view stays empty.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) listener.onNoAD(new AdError());
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
