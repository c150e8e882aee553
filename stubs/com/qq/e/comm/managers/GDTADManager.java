/*
 * Stand-in for the ad SDK's GDTADManager (an ad service, not rebuilt): it only keeps the app id
 * that the app initialises it with. No ad server is reached.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }
}
