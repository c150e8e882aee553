/*
 * Stand-in for the ad SDK's GDTADManager (an ad service, not rebuilt): initialising it succeeds and
 * reaches no ad server.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();

    public static GDTADManager getInstance() {
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
