/*
 * Runs MainActivity once under Robolectric against a storage folder that holds audio files of
 * known size, duration and modification time, plus an empty file and a text file. It then checks
 * the idle status and timer text, checks that the storage and trash folders exist, and checks that
 * the list SPUtil keeps under "recorder" holds only the non-empty audio files, oldest first, with
 * the expected name, type, size, duration and path.
 */
package com.brirodor.recorder;

import android.Manifest;
import android.widget.TextView;

import com.brirodor.recorder.models.DataHolder;
import com.brirodor.recorder.utils.SPUtil;
import com.brirodor.recorder.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstOpenShowsReadyScreenAndTakesInExistingRecordings() throws Exception {
        // Granted before setupActivity so that the activity starts with storage access, which the
        // folder and list checks rely on.
        shadowOf(Fixtures.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String dir = Utils.getStorageDir();
        File older = Fixtures.writeFile(dir + "old.wav", 2048);
        // Modification times rise from old to new to bare, and the list is expected in that order.
        older.setLastModified(1_000_000_000_000L);
        // The assertions below expect these 3001 ms as 00:04 and the 2048 bytes as 2.00KB (2048 /
        // 1024).
        Fixtures.duration(older.getPath(), 3001);
        File newer = Fixtures.writeFile(dir + "new.mp3", 512);
        newer.setLastModified(1_100_000_000_000L);
        Fixtures.duration(newer.getPath(), 2000);
        // The zero-byte file and the .txt file are expected to be left out, which leaves three
        // entries.
        Fixtures.writeFile(dir + "empty.mp3", 0);
        File bare = Fixtures.writeFile(dir + "bare.wav", 256); // no duration in its metadata
        bare.setLastModified(1_200_000_000_000L);
        Fixtures.writeFile(dir + "notes.txt", 10);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("准备录音", ((TextView) activity.findViewById(R.id.status_tv)).getText().toString());
        assertEquals("00:00:00", ((TextView) activity.findViewById(R.id.chronometerTv)).getText().toString());
        assertTrue(new File(Utils.getStorageDir()).isDirectory());
        assertTrue(new File(Utils.getTrashStorageDir()).isDirectory());
        List<DataHolder> data = new SPUtil(activity, "recorder").getData();
        assertEquals(3, data.size());
        assertEquals("old.wav", data.get(0).getName());
        assertEquals("wav", data.get(0).getFile_type());
        assertEquals("00:04", data.get(0).getTime_span());
        assertEquals("2.00KB", data.get(0).getFile_size());
        assertEquals("new.mp3", data.get(1).getName());
        assertEquals("mp3", data.get(1).getFile_type());
        assertEquals(newer.getPath(), data.get(1).getAbs_path());
        assertEquals("bare.wav", data.get(2).getName());
        assertEquals("00:00", data.get(2).getTime_span());
    }
}
