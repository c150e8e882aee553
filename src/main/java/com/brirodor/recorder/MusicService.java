/*
 * Owns a single MediaPlayer and plays one file path at a time for clients bound through
 * MusicControl, a Binder whose methods forward to the service. play resets the player and prepares
 * it asynchronously. Once prepared, it starts playback, sets playing and starts a Timer that
 * broadcasts duration and position every 500 ms, while completion is broadcast separately.
 * playSpeed persists across calls and is applied by play, continuePlay and setSpeed when
 * Utils.targetVerDayu23() is true. onDestroy cancels the timer and releases the player.
 */
package com.brirodor.recorder;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.IBinder;

import com.brirodor.recorder.models.MusicInterface;
import com.brirodor.recorder.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class MusicService extends Service {
    private Timer timer;
    /**
     * Static, so a single player is shared at class level; onCreate creates it and onDestroy
     * releases it.
     */
    private static MediaPlayer mediaPlayer;
    private float playSpeed = 1.0f;
    /**
     * Set when prepared playback starts or resumes, and cleared on pause, stopTimer and
     * completion. setSpeed applies a new speed to the player only while it is true.
     */
    private boolean playing = false;

    class MusicControl extends Binder implements MusicInterface {

        @Override
        public void play(String pathName) {
            MusicService.this.play(pathName);
        }

        @Override
        public void continuePlay() {
            MusicService.this.continuePlay();
        }

        @Override
        public void pause() {
            MusicService.this.pause();
        }

        @Override
        public void seekTo(int position) {
            MusicService.this.seekTo(position);
        }

        @Override
        public void stop() {
            // Asks the service to stop itself through stopSelf; it leaves the player and the timer
            // alone, which stopTimer and onDestroy handle.
            MusicService.this.stopSelf();
        }

        @Override
        public boolean setSpeed(float speed) {
            return MusicService.this.setSpeed(speed);
        }

        @Override
        public void stopTimer() {
            mediaPlayer.stop();
            playing = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new MusicControl, and all of them act on this one service.
        return new MusicControl();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        // Completion only broadcasts and clears playing; the progress timer keeps running until a
        // client calls stopTimer.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent();
                intent.setAction("com.brirodor.recorder.music_completed");
                sendBroadcast(intent);
                playing = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress timer is cancelled first, so no task reads the player once it is released.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mediaPlayer.stop();
        mediaPlayer.release();
    }


    public void play(String pathName) {
        // reset returns the player to the idle state, so setDataSource can be called again after a
        // previous file.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(pathName);
            mediaPlayer.prepareAsync();
            // The prepared listener starts playback, marks it as playing and starts the progress
            // timer.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    playing = true;
                    addTimer();
                }
            });
            // A stored speed is applied here only when it differs from 1.0; at 1.0 the player
            // keeps its current params.
            if (1.0f != playSpeed && Utils.targetVerDayu23()) {
                try {
                    PlaybackParams params = mediaPlayer.getPlaybackParams();
                    params.setSpeed(playSpeed);
                    mediaPlayer.setPlaybackParams(params);
                } catch (Exception e) {
                    Utils.popShortShow(this, "播放器遇到问题了哦~");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.popShortShow(this, "播放器遇到问题了哦~");
        }
    }

    public void continuePlay() {
        // Setting PlaybackParams with a non-zero speed also resumes a paused player, so this is
        // what restarts playback. Below API 23, start() resumes it.
        if (Utils.targetVerDayu23()) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(playSpeed);
                mediaPlayer.setPlaybackParams(params);
            } catch (Exception e) {
                Utils.popShortShow(this, "播放器遇到问题了哦~");
            }
        } else {
            mediaPlayer.start();
        }
        playing = true;
    }

    public void pause() {
        mediaPlayer.pause();
        playing = false;
    }

    /**
     * A Timer is created only when none exists. The task first runs after 5 ms and then every 500
     * ms on the timer's thread, sending duration and position in milliseconds.
     */
    public void addTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int duration = mediaPlayer.getDuration();// 总时长
                int currentPosition = mediaPlayer.getCurrentPosition(); //当前进度
                Intent intent = new Intent();
                intent.putExtra("duration", duration);
                intent.putExtra("currentPosition", currentPosition);
                intent.setAction("com.brirodor.recorder.msg");
                sendBroadcast(intent); //发送广播
            }
        }, 5, 500);
    }

    public void seekTo(int position) {
        mediaPlayer.seekTo(position); //根据进度条改变进度
    }

    /**
     * The speed is stored even while not playing, so the next play or continuePlay uses it. The
     * method returns true once the speed is stored and, if playing, applied; it returns false when
     * the check fails or an exception occurs.
     */
    public boolean setSpeed(float speed) {
        if (Utils.targetVerDayu23()) {
            try {
                this.playSpeed = speed;
                if (playing) {
                    PlaybackParams params = mediaPlayer.getPlaybackParams();
                    params.setSpeed(speed);
                    mediaPlayer.setPlaybackParams(params);
                }
                return true;
            } catch (Exception e) {
                Utils.popShortShow(this, "播放器遇到问题了哦~");
            }
        }
        return false;
    }
}
