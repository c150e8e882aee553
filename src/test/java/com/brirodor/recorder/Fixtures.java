package com.brirodor.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brirodor.recorder.models.DataHolder;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.robolectric.Shadows.shadowOf;

/** What a device would give the app under test: permissions, a microphone, media durations, stored takes. */
final class Fixtures {
    private Fixtures() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantAll() {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A microphone giving a 440 Hz tone at the pace of a real one. */
    static void toneMicrophone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            // One counter per recorder, so each recording's tone starts at phase zero.
            long frame;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int rate = record.getSampleRate();
                // 16-bit little-endian samples, one channel: each byte pair is one sample, low
                // byte first, at amplitude 8000 of 32767. An odd last byte is left unwritten but
                // still counted in the returned size.
                for (int i = 0; i + 1 < size; i += 2) {
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * frame++ / rate));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                try {
                    // Sleeps for the audio's playing time so recording runs in real time, e.g.
                    // 8820 bytes at 44100 Hz is 4410 samples, 100 ms.
                    Thread.sleep(size / 2 * 1000L / rate);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** What the media framework reads of a file: its duration in ms, for the retriever and the player. */
    static void duration(String path, int ms) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path), METADATA_KEY_DURATION, String.valueOf(ms));
        // Duration with no preparation delay, so the player is ready as soon as it is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static File writeFile(String path, int bytes) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero. Only the size matters, since the duration comes from
            // duration() and not from the content.
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Takes with 1 KB files in the recordings folder, stored oldest-first as the app stores them. */
    static List<DataHolder> storeTakes(String... names) throws IOException {
        List<DataHolder> list = new ArrayList<>();
        for (String name : names) {
            String path = Utils.getStorageDir() + name;
            writeFile(path, 1024);
            duration(path, 3000);
            // The size text matches the 1024 bytes written. The duration text matches the 3000 ms
            // given to duration().
            list.add(new DataHolder(name, "2026-12-01 10:00:00", "1.00KB", "00:03", path, "mp3", false));
        }
        // Replaces the whole stored list, so takes from earlier calls are dropped.
        new SPUtil(app(), "recorder").setData(list);
        return list;
    }

    static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (DataHolder d : new SPUtil(app(), "recorder").getData()) {
            names.add(d.getName());
        }
        return names;
    }

    /** A user's tap: a moment after the last one, so the app's double-click guard lets it through. */
    static void tap(View view) {
        // Advancing the main looper runs anything posted up to then. idle(0) afterwards runs what
        // the click itself posted.
        idle(1000);
        view.performClick();
        idle(0);
    }

    /** Utils.isFastDoubleClick reads the wall clock: wait until a guarded tap counts again. */
    static void waitOutDoubleClick() throws InterruptedException {
        Thread.sleep(810);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache, which outlives one test's
     * external storage folder; a device keeps one folder, so each test starts it afresh.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reaches a private field by its name in the support library, so this stops working if
        // that field is renamed.
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Looks only at the owner's own class, not its superclasses; an inherited field throws
        // NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
