/*
 * Tests recording on the main screen after Fixtures.toneMicrophone() in setUp. The recorder
 * library works in wall-clock time, so short sleeps give it time to write audio. Each test opens
 * MainActivity after granting or withholding permissions, then drives the record, pause, resume,
 * discard and save buttons. It checks the status text, the clock, button visibility, files in the
 * storage directory and entries in the "recorder" preferences. Saved files are parsed: the MP3
 * through its first frame header and a decoder, the WAV through its 44-byte header. After each
 * test the RecordManager instance is stopped.
 */
package com.brirodor.recorder;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirodor.recorder.models.DataHolder;
import com.brirodor.recorder.utils.FileSizeUtil;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.Utils;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import de.sciss.jump3r.lowlevel.LameDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Fixtures.toneMicrophone();
    }

    @After
    public void closeTake() {
        // RecordManager is reached through getInstance(), so its instance outlives a test;
        // stopping it keeps a paused or running take from carrying into the next test.
        RecordManager.getInstance().stop();
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.status_tv)).getText().toString();
    }

    private String clock() {
        return ((TextView) activity.findViewById(R.id.chronometerTv)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Starts a take, lets it record a while, pauses it and returns its file. */
    private String recordAndPause() throws InterruptedException {
        Fixtures.tap(activity, R.id.mkf_btn);
        // The take's path is fixed when recording starts and stays the same across pause and
        // resume.
        String take = RecordService.getFilePath();
        // Gives the recorder wall-clock time to write audio, so the paused take is not empty.
        Thread.sleep(400);
        Fixtures.tap(activity, R.id.zanting_btn);
        return take;
    }

    private android.app.AlertDialog openSaveDialog() {
        Fixtures.tap(activity, R.id.save_btn);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The dialog's view is the name field; the app adds the suffix, so "meeting" is saved as
     * meeting.mp3.
     */
    private void enterName(android.app.AlertDialog dialog, String name) {
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.idle(0);
    }

    @Test
    public void recordPauseContinueAndSaveAnMp3Take() throws Exception {
        Fixtures.grantAll();
        activity = Robolectric.setupActivity(MainActivity.class);

        Fixtures.tap(activity, R.id.mkf_btn);
        assertEquals("正在录音...", status());
        assertEquals(View.VISIBLE, visibility(R.id.zanting_btn));
        assertEquals(View.GONE, visibility(R.id.mkf_btn));
        String take = RecordService.getFilePath();
        // Under the default format, takes go into the storage directory as .mp3 files.
        assertTrue(take, take.startsWith(Utils.getStorageDir()) && take.endsWith(".mp3"));
        Fixtures.idle(1000);
        assertEquals("00:00:01", clock());
        Thread.sleep(300);

        Fixtures.tap(activity, R.id.zanting_btn);
        assertEquals("录音暂停", status());
        assertEquals(View.VISIBLE, visibility(R.id.left_btn));
        assertEquals(View.VISIBLE, visibility(R.id.right_btn));
        assertEquals(View.VISIBLE, visibility(R.id.save_btn));
        // Kept so the test can show that the resumed part is appended to this same file.
        long pausedLength = new File(take).length();
        assertTrue(pausedLength > 0);
        assertEquals("00:00:02", clock()); // the tap came a second after the last tick
        // While paused, three more seconds of looper time leave the clock unchanged.
        Fixtures.idle(3000);
        assertEquals("00:00:02", clock());

        Fixtures.tap(activity, R.id.right_btn);
        assertEquals("正在录音...", status());
        // Resuming goes on writing the same take, and the clock continues from 00:00:02.
        assertEquals(take, RecordService.getFilePath());
        assertEquals("00:00:02", clock());
        Fixtures.idle(1000);
        assertEquals("00:00:03", clock());
        Thread.sleep(300);
        Fixtures.tap(activity, R.id.zanting_btn);

        android.app.AlertDialog dialog = openSaveDialog();
        // The name field starts with the take's own name, without its suffix.
        assertEquals(Utils.getFileNameWithNoSuffix(take), ((EditText) shadowOf(dialog).getView()).getText().toString());
        String saved = Utils.getStorageDir() + "meeting.mp3";
        // With 4001 ms set as the saved file's duration, the entry reads 00:05, so any part of a
        // second counts as a whole one.
        Fixtures.duration(saved, 4001);
        enterName(dialog, "meeting");

        // Saving moves the take: the temporary file is gone, and the named file holds more than
        // the take did at the first pause.
        assertFalse(new File(take).exists());
        assertTrue(new File(saved).length() > pausedLength);
        assertEquals("录音文件已保存成功：" + saved, ShadowToast.getTextOfLatestToast());
        assertEquals("准备录音", status());
        assertEquals("00:00:00", clock());
        // New entries are appended, so the saved take is the last entry.
        List<DataHolder> data = new SPUtil(activity, "recorder").getData();
        DataHolder entry = data.get(data.size() - 1);
        assertEquals("meeting.mp3", entry.getName());
        assertEquals("00:05", entry.getTime_span());
        assertEquals(saved, entry.getAbs_path());
        assertEquals("mp3", entry.getFile_type());
        assertEquals(FileSizeUtil.getAutoFileOrFilesSize(saved), entry.getFile_size());

        // default quality is medium: 24000 Hz, an MPEG-2 layer III stream that jump3r decodes
        byte[] mp3 = Files.readAllBytes(new File(saved).toPath());
        // Medium quality comes out at 24000 Hz.
        assertEquals(24000, mp3SampleRate(mp3));
        LameDecoder decoder = new LameDecoder(saved);
        // The decode must not throw, which shows the file is a stream the decoder can read.
        decoder.decode(ByteBuffer.allocate(1152 * 4), false);
        decoder.close();
    }

    /** Sample rate of the first MPEG audio frame header, or -1. */
    private static int mp3SampleRate(byte[] data) {
        // Rows follow the MPEG version field (0 = MPEG 2.5, 1 reserved, 2 = MPEG 2, 3 = MPEG 1)
        // and columns the sample-rate index; the reserved row and index 3 are never read.
        int[][] rates = {{11025, 12000, 8000}, {0, 0, 0}, {22050, 24000, 16000}, {44100, 48000, 32000}};
        // i + 3 < length keeps data[i + 2] inside the array.
        for (int i = 0; i + 3 < data.length; i++) {
            // A frame header starts with 0xFF, followed by a byte with its top three bits set (the
            // rest of the sync) and layer bits 01 for layer III; the mask 0xE6 keeps just those
            // five bits.
            if ((data[i] & 0xFF) == 0xFF && (data[i + 1] & 0xE6) == 0xE2) {
                int version = (data[i + 1] >> 3) & 3;
                // Example: bytes FF F3 84 give version (0xF3 >> 3) & 3 = 2 and index (0x84 >> 2) &
                // 3 = 1, so rates[2][1] = 24000. A header with a reserved version or index is
                // skipped, and the search goes on.
                int index = (data[i + 2] >> 2) & 3;
                if (version != 1 && index != 3) return rates[version][index];
            }
        }
        return -1;
    }

    @Test
    public void wavTakeHasAHeaderMatchingItsPcmAtTheSetRate() throws Exception {
        Fixtures.grantAll();
        SPUtil sp = new SPUtil(Fixtures.app(), "recorder");
        // Type 1 selects WAV and quality 2 the low setting; both are set before the main screen
        // opens.
        sp.setRecordTypeCount(1);
        sp.setRecordQualityCount(2);
        activity = Robolectric.setupActivity(MainActivity.class);
        String take = recordAndPause();
        assertTrue(take.endsWith(".wav"));
        String saved = Utils.getStorageDir() + "low.wav";
        Fixtures.duration(saved, 500);
        enterName(openSaveDialog(), "low");

        byte[] wav = Files.readAllBytes(new File(saved).toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertTrue(wav.length >= 44 + 4096); // at least one full read of the microphone
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF size counts every byte after the first 8.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        // Format 1 is PCM with 1 channel at 8000 Hz. The byte rate is 8000 samples × 1 channel × 2
        // bytes = 16000, and samples are 16 bits.
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(8000, header.getInt(24));
        assertEquals(16000, header.getInt(28));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        // The data size is whatever follows the 44-byte header, so the header and the PCM agree in
        // length.
        assertEquals(wav.length - 44, header.getInt(40));
        // This take is the only entry, at index 0.
        assertEquals("wav", sp.getData().get(0).getFile_type());
    }

    @Test
    public void saveRefusesAnEmptyOrTakenNameAndKeepsTheDialog() throws Exception {
        Fixtures.grantAll();
        activity = Robolectric.setupActivity(MainActivity.class);
        // A 10-byte file takes the name taken.mp3 before recording starts, so that name is already
        // in use.
        Fixtures.writeFile(Utils.getStorageDir() + "taken.mp3", 10);
        String take = recordAndPause();
        android.app.AlertDialog dialog = openSaveDialog();

        // An empty name is refused with a toast, and the dialog stays open for another try.
        enterName(dialog, "");
        assertEquals("文件名称不可为空哦，请重试。", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        enterName(dialog, "taken");
        assertEquals("taken.mp3已存在，请换名重试。", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A refused name leaves the take in place and the recorder paused.
        assertTrue(new File(take).exists());
        assertEquals("录音暂停", status());

        // the take's own name is accepted as it is
        Fixtures.duration(take, 1000);
        enterName(dialog, Utils.getFileNameWithNoSuffix(take));
        assertFalse(dialog.isShowing());
        // The take is stored under its own file name, suffix included.
        assertEquals(Utils.getFileNameWithSuffix(take), Fixtures.storedNames().get(0));
    }

    @Test
    public void deniedPermissionsAreExplainedThenGrantedOnesStartRecording() throws Exception {
        // Only storage is granted, so the tap has to ask for the audio permission alone.
        shadowOf(Fixtures.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.setupActivity(MainActivity.class);
        Fixtures.tap(activity, R.id.mkf_btn);
        // The result below must carry request code 1024 to be matched to this request.
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        assertEquals(1, asked.length);
        assertEquals("准备录音", status());

        // A denial opens the app's own dialog, which names only the permission that is missing.
        activity.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
        String msg = ((TextView) dialog.findViewById(R.id.alert_msg)).getText().toString();
        assertTrue(msg.contains("录音权限"));
        assertFalse(msg.contains("读写手机存储权限"));
        assertEquals("仍然不允许", ((TextView) dialog.findViewById(R.id.alert_negative)).getText().toString());
        // The positive button opens the system page with this app's details, reached through a
        // package: URI.
        dialog.findViewById(R.id.alert_positive).performClick();
        Intent settings = Fixtures.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.brirodor.recorder", settings.getDataString());

        Fixtures.grantAll();
        // Once granted, the same result starts recording at once and creates the take's file.
        activity.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("正在录音...", status());
        assertTrue(new File(RecordService.getFilePath()).exists());
    }

    @Test
    public void discardDeletesTheTakeWhileCancelKeepsIt() throws Exception {
        Fixtures.grantAll();
        activity = Robolectric.setupActivity(MainActivity.class);
        String take = recordAndPause();

        // Discard asks first; the negative button keeps both the take and the paused state.
        Fixtures.tap(activity, R.id.left_btn);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(new File(take).exists());
        assertEquals("录音暂停", status());

        // Confirming deletes the take, resets the status, the clock and the buttons, and stores no
        // entry.
        Fixtures.tap(activity, R.id.left_btn);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fixtures.idle(0);
        assertFalse(new File(take).exists());
        assertEquals("准备录音", status());
        assertEquals("00:00:00", clock());
        assertEquals(View.VISIBLE, visibility(R.id.mkf_btn));
        assertEquals(View.GONE, visibility(R.id.save_btn));
        assertTrue(new SPUtil(activity, "recorder").getData().isEmpty());
    }

    @Test
    public void backTwiceFinishesWithoutATakeAndGoesHomeWithOne() throws Exception {
        Fixtures.grantAll();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Without a take, the first back only shows a toast and the second finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出录音机", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(MainActivity.class);
        recordAndPause();
        // With a take open, the second back starts a CATEGORY_HOME intent instead of finishing.
        activity.onBackPressed();
        assertEquals("再按一次回到主界面", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(Fixtures.nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }
}
