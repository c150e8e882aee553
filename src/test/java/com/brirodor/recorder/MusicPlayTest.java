/*
 * Tests the playback screen against a real MusicService that Robolectric creates and hands to
 * bindService, so the activity's play, pause, seek and speed calls reach that service's shadowed
 * MediaPlayer. Two takes are stored before each test, and the screen opens on position 0. The
 * service's private fields are read by reflection. The activity's progress broadcasts are checked
 * through its texts and seek bar. One test walks the screen from play to leaving it, one plays to
 * the end with and without cycle play, and one sends broadcasts by hand.
 */
package com.brirodor.recorder;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayTest {
    /**
     * Built in setUp and destroyed in tearDown, apart from the activity's own lifecycle.
     */
    private ServiceController<MusicService> service;
    private ActivityController<MusicPlayActivity> controller;
    private MusicPlayActivity activity;

    @Before
    public void setUp() throws Exception {
        Fixtures.grantAll();
        Fixtures.storeTakes("a.mp3", "b.mp3");
        service = Robolectric.buildService(MusicService.class).create();
        // Without this mapping the activity's bindService gets no binder; with it, the binder
        // comes from the same service instance that the tests inspect.
        shadowOf(Fixtures.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Fixtures.app(), MusicService.class), service.get().onBind(null));
        // Position 0 shows b.mp3, the second take stored, as the first test asserts.
        Intent intent = new Intent(Fixtures.app(), MusicPlayActivity.class).putExtra("musicPosition", 0);
        controller = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup();
        activity = controller.get();
        Fixtures.idle(0);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ShadowMediaPlayer player() throws ReflectiveOperationException {
        // Reads the service's private mediaPlayer field by name, so renaming that field breaks
        // this helper only at run time.
        return shadowOf((MediaPlayer) Fixtures.field(service.get(), "mediaPlayer"));
    }

    private int playButtonImage() {
        // Compares the resource the play button's drawable was made from: pause_btn_bai while
        // playing, bofang_btn_bai otherwise.
        return shadowOf(((ImageView) activity.findViewById(R.id.musicplay)).getDrawable()).getCreatedFromResId();
    }

    private SeekBar bar() {
        return activity.findViewById(R.id.MusicProgress);
    }

    @Test
    public void showPlayPauseSeekSpeedShareAndLeave() throws Exception {
        String path = Utils.getStorageDir() + "b.mp3";
        assertEquals("录音名称：b.mp3", text(R.id.music_name));
        assertEquals("文件大小：1.00KB", text(R.id.file_size));
        assertEquals("文件路径：" + path, text(R.id.file_abs_path));
        assertEquals("创建时间：2026-12-01 10:00:00", text(R.id.create_time));
        // A length of 00:03 matches the 3000 ms bar maximum asserted after playback starts.
        assertEquals("录音时长：00:03 s", text(R.id.music_length));
        assertEquals("00:03", text(R.id.playtime));

        Fixtures.tap(activity, R.id.musicplay);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        assertEquals(DataSource.toDataSource(path), player().getDataSource());
        assertEquals(R.drawable.pause_btn_bai, playButtonImage());
        Fixtures.idle(1000);
        Thread.sleep(900); // the service's progress timer runs on the wall clock
        Fixtures.idle(0);
        assertEquals(3000, bar().getMax());
        // The bar shows the position the last broadcast read, at or after 1 s and never past the
        // player; partial seconds round up in the shown time.
        int at = bar().getProgress();
        assertTrue(at >= 1000 && at <= player().getCurrentPositionRaw());
        // Worked example: a progress of 1500 gives (1500 + 999) / 1000 = 2, shown as 00:02, while
        // exactly 1000 gives 00:01.
        assertEquals(String.format("00:%02d", (at + 999) / 1000), text(R.id.playcurrenttime));

        // The same button toggles on the player's state: this tap pauses and the next one resumes.
        Fixtures.tap(activity, R.id.musicplay);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        assertEquals(R.drawable.bofang_btn_bai, playButtonImage());
        Fixtures.tap(activity, R.id.musicplay);
        assertEquals(R.drawable.pause_btn_bai, playButtonImage());

        // setProgress alone does not seek. The seek runs when the listener's onStopTrackingTouch
        // is called, as when a finger leaves the bar.
        bar().setProgress(2500);
        shadowOf(bar()).getOnSeekBarChangeListener().onStopTrackingTouch(bar());
        Fixtures.idle(0);
        assertEquals(2500, player().getCurrentPositionRaw());

        Fixtures.waitOutDoubleClick();
        Fixtures.tap(activity, R.id.iv_speed);
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = (NumberPicker) shadowOf(picker).getView();
        // The picker holds sixteen entries from 0.5x to 3.0x and opens on the current speed. Here
        // that is 1.0x at index 5, and index 10 is 2.0x.
        assertEquals(5, wheel.getValue());
        assertEquals("1.0x", wheel.getDisplayedValues()[5]);
        assertTrue(wheel.getWrapSelectorWheel());
        // The positive button applies the chosen index both to the label and to the service's
        // playSpeed field.
        wheel.setValue(10);
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Fixtures.idle(0);
        assertEquals("2.0x", text(R.id.tv_speed));
        assertEquals(2.0f, (float) Fixtures.field(service.get(), "playSpeed"), 0f);

        Fixtures.waitOutDoubleClick();
        Fixtures.tap(activity, R.id.iv_speed);
        picker = ShadowAlertDialog.getLatestAlertDialog();
        // On reopening, the picker starts at the last chosen index rather than at 1.0x.
        assertEquals(10, ((NumberPicker) shadowOf(picker).getView()).getValue());
        // Back closes only the dialog and leaves the activity running.
        activity.onBackPressed();
        Fixtures.idle(0);
        assertFalse(picker.isShowing());
        assertFalse(activity.isFinishing());

        Fixtures.forgetFileProviderRoots();
        Fixtures.tap(activity, R.id.music_share_iv);
        Intent chooser = Fixtures.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("/b.mp3"));

        // Leaving the screen makes the service stop itself, drops the single binding and
        // unregisters the progress receiver.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, shadowOf(Fixtures.app()).getUnboundServiceConnections().size());
        assertFalse(shadowOf(Fixtures.app()).hasReceiverForIntent(new Intent("com.brirodor.recorder.msg")));
    }

    /** Plays to the end; the first progress message (at 5 ms on the wall clock) is let in before. */
    private void playToTheEnd() throws InterruptedException {
        Fixtures.tap(activity, R.id.musicplay);
        Thread.sleep(100);
        Fixtures.idle(3500);
    }

    @Test
    public void theEndResetsThePlayerAndCyclePlayStartsItAgain() throws Exception {
        playToTheEnd();
        // At the end, the bar and time go back to zero, the play icon returns and the player is
        // stopped.
        assertEquals(0, bar().getProgress());
        assertEquals("00:00", text(R.id.playcurrenttime));
        assertEquals(R.drawable.bofang_btn_bai, playButtonImage());
        assertEquals(ShadowMediaPlayer.State.STOPPED, player().getState());

        // Cycle play is read from the "recorder" preferences, so the second run ends with the
        // player started again.
        new SPUtil(activity, "recorder").setCyclePlay(true);
        playToTheEnd();
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        assertEquals(R.drawable.pause_btn_bai, playButtonImage());
    }

    @Test
    public void progressRoundsUpToWholeSecondsAndSpeedTextsReadAsNumbers() {
        // 1500 ms into a 2000 ms take shows 00:02 for both the position and the total, because
        // partial seconds round up.
        Intent msg = new Intent("com.brirodor.recorder.msg").putExtra("duration", 2000).putExtra("currentPosition", 1500);
        activity.sendBroadcast(msg);
        Fixtures.idle(0);
        assertEquals("00:02", text(R.id.playcurrenttime));
        assertEquals("00:02", text(R.id.playtime));
        // A broadcast with no duration extra shows 00:00 for the position, while the total reads
        // 00:01 and the bar maximum is 1.
        activity.sendBroadcast(new Intent("com.brirodor.recorder.msg").putExtra("currentPosition", 0));
        Fixtures.idle(0);
        assertEquals("00:00", text(R.id.playcurrenttime));
        assertEquals("00:01", text(R.id.playtime));
        assertEquals(1, bar().getMax());

        // Expected speed for each index of the activity's list and tempData fields, which are read
        // directly.
        float[] speeds = {0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.2f, 1.4f, 1.6f, 1.8f, 2.0f, 2.2f, 2.4f, 2.6f, 2.8f, 3.0f};
        for (int i = 0; i < speeds.length; i++) {
            String name = activity.list.get(i);
            // Each label must parse back to its speed and be found at its own index, so the labels
            // and the numbers stay in step.
            assertEquals(name, speeds[i], Utils.getSpeedFromString(name), 0f);
            assertEquals(name, i, Utils.indexOf(activity.tempData, name));
        }
    }
}
