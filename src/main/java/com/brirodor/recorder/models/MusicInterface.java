/*
 * Playback commands: play starts from a file path, and the other calls act without naming a file.
 */
package com.brirodor.recorder.models;

/**
 * 播放服务对播放界面开放的控制接口
 */
public interface MusicInterface {
    void play(String pathName);

    void continuePlay();

    void pause();

    void seekTo(int position);

    void stop();

    boolean setSpeed(float speed);

    void stopTimer();
}
