/*
 * Shows the details of one saved recording and controls its playback through MusicService.
 * onCreate starts and binds the service, registers a receiver for its progress and completion
 * broadcasts, and reads the saved list through SPUtil. It then wires the play/pause/resume toggle,
 * share, speed picker and seek bar to the binder in control, which MyConnection sets once the bind
 * completes. The service's broadcasts drive the seek bar, the time labels and the reset to the
 * idle state. The click handler and the receiver share isPlaying and isPlayingAndPause to track
 * state. onDestroy stops and unbinds the service and unregisters the receiver.
 */
package com.brirodor.recorder;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.airsaid.pickerviewlibrary.listener.OnDismissListener;
import com.brirodor.recorder.models.DataHolder;
import com.brirodor.recorder.models.MusicInterface;
import com.brirodor.recorder.utils.MyImageView;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.ShareFileUtils;
import com.brirodor.recorder.utils.StatusBarUtils;
import com.brirodor.recorder.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayActivity extends AppCompatActivity {
    private MyConnection connection;
    private MusicInterface control;
    private List<DataHolder> listData;
    private Intent intent;
    private TextView musicNameTv, fileSizeTv, fileAbsPathTv, createTimeTv, musicLengthTv;
    private TextView currentTimeTv, totalTimeTv;
    private SeekBar bar;
    private ImageView playOrStopOrContinueBtn, previousBtn;
    private SPUtil spUtil;
    /**
     * isPlaying is true from a play click until completion, and isPlayingAndPause is true only
     * while paused within that span; together they decide whether the next click calls play, pause
     * or continuePlay.
     */
    boolean isPlaying = false, isPlayingAndPause = false;
    PlaybackReceiver playbackReceiver;
    /**
     * TIME is fixed at 0, so every formatTime call below receives true as its second argument.
     */
    static final int TIME = 0;


    private MyImageView my_iv_speed;
    TextView tv_speed;
    OptionsPickerView<String> mOptionsPickerView;
    /**
     * True while the speed picker is showing; onBackPressed reads it to dismiss the picker instead
     * of leaving the screen.
     */
    Boolean isPopShow = false;
    final ArrayList<String> list = new ArrayList<>();
    /**
     * Holds the same labels in the same order as list, so an index into either names the same
     * speed.
     */
    final String[] tempData = new String[]{"0.5x", "0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.2x", "1.4x",
            "1.6x", "1.8x", "2.0x", "2.2x", "2.4x", "2.6x", "2.8x", "3.0x"};
    /**
     * Index of the current speed in tempData, where 5 is "1.0x"; the picker opens on it and each
     * selection updates it.
     */
    int popCurPosition = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_music_play);

        StatusBarUtils.setWindowStatusBarColor(this, R.color.music_play_background);

        // Registered here and unregistered in onDestroy; it receives the progress broadcast the
        // service timer sends every 500 ms and the completion broadcast.
        playbackReceiver = new PlaybackReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brirodor.recorder.msg");
        filter.addAction("com.brirodor.recorder.music_completed");
        registerReceiver(playbackReceiver, filter);

        final ImageView backIv = findViewById(R.id.back_iv);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        connection = new MyConnection();
        intent = new Intent(this, MusicService.class);
        // The service is both started and bound; control stays null until onServiceConnected runs,
        // which happens asynchronously after bindService.
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);

        spUtil = new SPUtil(this, "recorder");

        // The saved recording list; it must contain the entry chosen below, or the get calls throw
        // IndexOutOfBoundsException.
        listData = spUtil.getData();
        /**
         * 以下是创建播放速率pop的显示
         */
        list.add("0.5x");
        list.add("0.6x");
        list.add("0.7x");
        list.add("0.8x");
        list.add("0.9x");
        list.add("1.0x");
        list.add("1.2x");
        list.add("1.4x");
        list.add("1.6x");
        list.add("1.8x");
        list.add("2.0x");
        list.add("2.2x");
        list.add("2.4x");
        list.add("2.6x");
        list.add("2.8x");
        list.add("3.0x");

        int musicPosition = getIntent().getIntExtra("musicPosition", 0);
        // The incoming position counts from the end of the stored list: with 5 entries, position 0
        // maps to index 4 and position 4 maps to index 0.
        musicPosition = listData.size() - 1 - musicPosition;

        musicNameTv = findViewById(R.id.music_name);
        fileSizeTv = findViewById(R.id.file_size);
        fileAbsPathTv = findViewById(R.id.file_abs_path);
        createTimeTv = findViewById(R.id.create_time);
        musicLengthTv = findViewById(R.id.music_length);

        currentTimeTv = findViewById(R.id.playcurrenttime);
        totalTimeTv = findViewById(R.id.playtime);

        playOrStopOrContinueBtn = findViewById(R.id.musicplay);
        previousBtn = findViewById(R.id.musicprevious);

        my_iv_speed = findViewById(R.id.iv_speed);
        tv_speed = findViewById(R.id.tv_speed);
        tv_speed.setText("1.0x");

        // The previous button is hidden, and its handler only shows a short popup.
        previousBtn.setVisibility(View.INVISIBLE);

        // Starts as the stored time span; the receiver replaces it with the rounded duration once
        // progress broadcasts arrive.
        totalTimeTv.setText(listData.get(musicPosition).getTime_span());
        musicNameTv.setText("录音名称：" + listData.get(musicPosition).getName());
        fileSizeTv.setText("文件大小：" + listData.get(musicPosition).getFile_size());
        fileAbsPathTv.setText("文件路径：" + listData.get(musicPosition).getAbs_path());
        createTimeTv.setText("创建时间：" + listData.get(musicPosition).getCreate_time_str());
        musicLengthTv.setText("录音时长：" + listData.get(musicPosition).getTime_span() + " s");
        // A final copy is needed so the anonymous listeners below can capture the index.
        final int finalMusicPosition = musicPosition;
        playOrStopOrContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three states: when not playing, the click plays the stored path; when
                // playing, it pauses; when paused, it resumes. pause_btn_bai is shown while audio
                // runs and bofang_btn_bai while it does not.
                if (!isPlaying) {//点击播放
                    control.play(listData.get(finalMusicPosition).getAbs_path());// 在停止播放中按下播放按钮
                    isPlaying = true; //记录当前正在播放
                    isPlayingAndPause = false;
                    playOrStopOrContinueBtn.setImageResource(R.drawable.pause_btn_bai);
                } else if (!isPlayingAndPause) {
                    control.pause(); //在播放时按下暂停的按钮
                    isPlayingAndPause = true;
                    playOrStopOrContinueBtn.setImageResource(R.drawable.bofang_btn_bai);
                } else {
                    control.continuePlay(); //在暂停中按下的播放按钮
                    isPlayingAndPause = false;
                    playOrStopOrContinueBtn.setImageResource(R.drawable.pause_btn_bai);
                }
            }
        });
        ImageView shareIv = findViewById(R.id.music_share_iv);

        /**
         * 以下是录音详情分享功能的设置
         */

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored path goes through Utils.restorePath before sharing, while play
                // receives it unchanged.
                ShareFileUtils.shareFile(MusicPlayActivity.this,
                        Utils.restorePath(listData.get(finalMusicPosition).getAbs_path()));
            }
        });
        // The share button is hidden whenever Utils.isDuringSpecificTime reports true for the
        // "share_button" key.
        if (Utils.isDuringSpecificTime(spUtil, "share_button")) {
            shareIv.setVisibility(View.GONE);
        }
        previousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.popShortShow(MusicPlayActivity.this, "previous");
            }
        });
        my_iv_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Utils.isFastDoubleClick flags are ignored; each other tap builds a
                // fresh OptionsPickerView.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                isPopShow = true;
                mOptionsPickerView = new OptionsPickerView<>(MusicPlayActivity.this);
                mOptionsPickerView.setPicker(list);//一级选择器
                mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 indexes list. The label is turned into a float for setSpeed by
                        // Utils.getSpeedFromString and then looked up in tempData, so the picker
                        // reopens on it next time.
                        String name = list.get(options1);
                        control.setSpeed(Utils.getSpeedFromString(name));
                        tv_speed.setText(name);
                        popCurPosition = Utils.indexOf(tempData, name);
                    }
                });
                mOptionsPickerView.setTitle("播放速率");
                mOptionsPickerView.setCyclic(true);
                mOptionsPickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        isPopShow = false;
                    }
                });
                // Opens on the last chosen speed, which is 1.0x at first.
                mOptionsPickerView.setSelectOptions(popCurPosition);
                mOptionsPickerView.show();
            }
        });
        /**
         * 以下为播放进度条的设置
         */
        bar = findViewById(R.id.MusicProgress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The receiver sets the bar's max to the duration in milliseconds, so progress is
                // a millisecond position passed straight to seekTo. Seeking happens only when the
                // thumb is released, not while it is dragged.
                int progress = seekBar.getProgress();
                control.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The service is stopped through the binder if playback was started, else directly. It is
        // unbound in every case, and the receiver is unregistered before super.onDestroy().
        if (isPlaying) {
            control.stop();
        } else {
            stopService(intent);
        }
        unbindService(connection);
        unregisterReceiver(playbackReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the speed picker is open, back only dismisses it, and its dismiss listener then
        // clears isPopShow.
        if (isPopShow) {
            mOptionsPickerView.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the two actions registered in onCreate; as a context-registered receiver it runs on
     * the main thread, so it can update the views directly.
     */
    public class PlaybackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.brirodor.recorder.msg")) {//获取到当前信息，改变进度条
                // Missing extras default to a duration of 1 and a position of 0.
                int duration = intent.getIntExtra("duration", 1);// 歌曲长度
                int currentPosition = intent.getIntExtra("currentPosition", 0);// 当前进度
                bar.setMax(duration);
                bar.setProgress(currentPosition);
                //更新播放状态
                int currentSec;
                // Milliseconds round up to whole seconds: 1500 ms gives 2, 2000 ms gives 2, and 0
                // gives 0. The duration below is rounded the same way.
                if (currentPosition % 1000 != 0) {
                    currentSec = currentPosition / 1000 + 1;
                } else {
                    currentSec = currentPosition / 1000;
                }
                currentTimeTv.setText(Utils.formatTime(currentSec, TIME == 0));
                int totalSec;
                if (duration % 1000 != 0) {
                    totalSec = duration / 1000 + 1;
                } else {
                    totalSec = duration / 1000;
                }
                totalTimeTv.setText(Utils.formatTime(totalSec, TIME == 0));
            } else if (action.equals("com.brirodor.recorder.music_completed")) { //获取歌曲播放完毕的广播
                //复位播放状态，开启循环播放时重新播放
                bar.setProgress(0);
                // Resets the icon and both state flags to the not-playing state, so a later click,
                // or the callOnClick below, takes the play branch.
                playOrStopOrContinueBtn.setImageResource(R.drawable.bofang_btn_bai);
                isPlaying = false;
                isPlayingAndPause = false;
                currentTimeTv.setText("00:00");
                // control.stop() only calls stopSelf, which does not destroy the service while
                // this activity stays bound. stopTimer then stops the player and cancels the
                // progress timer, so no further progress broadcasts arrive.
                control.stop();
                control.stopTimer();

                // With cycle play on, the simulated click plays the same file again from the
                // start.
                if (spUtil.isCyclePlay()) {
                    playOrStopOrContinueBtn.callOnClick();
                }
            }
        }
    }

    class MyConnection implements ServiceConnection {// 这个类似一条线，将底下的控制界面装置到activity上层
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because MusicService.onBind returns a MusicControl and the service
            // runs in the same process.
            control = (MusicService.MusicControl) service;
        }
    }
}
