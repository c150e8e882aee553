/*
 * Settings screen that shows the stored record format, record quality and cycle-play flag from
 * SPUtil's "recorder" store, and saves each tap straight back to it. onCreate makes this activity
 * the click listener of all six controls, then showSettings checks the controls to match the
 * stored values. When the launching intent's "setting_changeable" extra is false, onClick saves
 * nothing: it shows a toast and calls showSettings again, which undoes the tap on screen.
 */
package com.brirodor.recorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.StatusBarUtils;
import com.brirodor.recorder.utils.Utils;

/**
 * 设置界面
 *
 * @description: 录音格式、录音质量、循环播放，以及隐私政策入口；录音进行中不可修改设置
 *
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    private SPUtil spUtil;
    /**
     * Read once in onCreate. When it is false, every tap on a control is undone instead of saved.
     */
    private boolean settingChangeable;
    private RadioButton mp3Rb, wavRb, highRb, mediumRb, lowRb;
    private CheckBox cyclePlayCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.my_blue);

        ((TextView) findViewById(R.id.title)).setText("设置");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.privacy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, PrivacyActivity.class));
            }
        });

        // MainActivity passes false while a take is open
        settingChangeable = getIntent().getBooleanExtra("setting_changeable", true);
        spUtil = new SPUtil(this, "recorder");

        mp3Rb = findViewById(R.id.mp3_rb);
        wavRb = findViewById(R.id.wav_rb);
        highRb = findViewById(R.id.high_rb);
        mediumRb = findViewById(R.id.medium_rb);
        lowRb = findViewById(R.id.low_rb);
        cyclePlayCb = findViewById(R.id.cycle_play_cb);
        // One listener serves all six controls, and onClick tells them apart by view id.
        for (View v : new View[]{mp3Rb, wavRb, highRb, mediumRb, lowRb, cyclePlayCb}) {
            v.setOnClickListener(this);
        }
        // This must run after the lookups above, because it writes into those fields.
        showSettings();
    }

    // 按已保存的设置勾选各项
    private void showSettings() {
        int type = spUtil.getRecordTypeCount();
        // Any stored type other than 1 shows as mp3. A stored quality outside 0 to 2 leaves all
        // three quality buttons unchecked.
        mp3Rb.setChecked(type != 1);
        wavRb.setChecked(type == 1);
        int quality = spUtil.getRecordQualityCount();
        highRb.setChecked(quality == 0);
        mediumRb.setChecked(quality == 1);
        lowRb.setChecked(quality == 2);
        cyclePlayCb.setChecked(spUtil.isCyclePlay());
    }

    @Override
    public void onClick(View v) {
        // By the time this runs, a radio button or checkbox has already toggled itself.
        // showSettings puts it back to the saved value.
        if (!settingChangeable) {
            Utils.popShortShow(this, "正在录音，请先保存或放弃录音再修改设置哦~");
            showSettings();
            return;
        }
        switch (v.getId()) {
            case R.id.mp3_rb:
                spUtil.setRecordTypeCount(0);
                break;
            case R.id.wav_rb:
                spUtil.setRecordTypeCount(1);
                break;
            case R.id.high_rb:
                spUtil.setRecordQualityCount(0);
                break;
            case R.id.medium_rb:
                spUtil.setRecordQualityCount(1);
                break;
            case R.id.low_rb:
                spUtil.setRecordQualityCount(2);
                break;
            case R.id.cycle_play_cb:
                // The checkbox is read after its own toggle, so the saved flag matches what the
                // user now sees.
                spUtil.setCyclePlay(cyclePlayCb.isChecked());
                break;
        }
        // MainActivity.onPostResume reapplies the record config when this is set
        spUtil.setNeedFreshConfig(true);
    }
}
