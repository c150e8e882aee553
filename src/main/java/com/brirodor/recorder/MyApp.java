/*
 * Initializes the GDT ad manager with the app id, keeps the running Application in a static field
 * for getInstance(), and calls WavUtils.generateWavFileHeader twice, discarding both results.
 */
package com.brirodor.recorder;

import android.app.Application;

import com.qq.e.comm.managers.GDTADManager;
import com.zlw.main.recorderlib.recorder.wav.WavUtils;

public class MyApp extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
        instance = this;
        WavUtils.generateWavFileHeader(1024, 16000, 1, 16); // TODO 全局Application中初始化，随即丢弃

        WavUtils.generateWavFileHeader(1024, 16000, 1, 16); // TODO 全局Application中初始化，随即丢弃
    }

    public static MyApp getInstance() {
        return instance;
    }

}
