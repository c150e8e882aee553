/*
 * Stand-in for the recorder library's RecordService (see RecordManager): only the file naming the
 * app reads.
 */
package com.zlw.main.recorderlib.recorder;

import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordService {
    /**
     * The file of the take that is open; with none open, a new time-stamped file in the record
     * folder with the configured format's extension.
     */
    public static String getFilePath() {
        RecordManager manager = RecordManager.getInstance();
        File recording = manager.getRecordingFile();
        if (recording != null) return recording.getPath();
        RecordConfig config = manager.getRecordConfig();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(config.getRecordDir(), name + config.getFormat().getExtension()).getPath();
    }
}
