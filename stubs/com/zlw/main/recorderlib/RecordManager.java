/*
 * Stand-in for the recorder library com.zlw.main.recorderlib (not served by any registry): a small
 * working replacement with the members this app calls. It records from android.media.AudioRecord
 * into the file named by start(path): WAV (WavUtils header + PCM), MP3 (encoded with jump3r) or
 * raw PCM. Pause and resume stop and restart capture into the same take; stop finishes the file
 * and hands it to the result listener on the main thread. MP3 recording runs under the JVM and
 * Robolectric only, because jump3r's encoder needs javax.sound.sampled, which Android lacks.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.wav.WavUtils;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class RecordManager {
    private static final String TAG = "RecordManager";
    private static final RecordManager instance = new RecordManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private RecordResultListener recordResultListener;
    private boolean showLog;

    // The take being recorded: its file, the format and rate it was started with, and the output.
    private File file;
    private RecordConfig.RecordFormat format;
    private int sampleRate;
    private int bitsPerSample;
    private OutputStream out;
    private LameEncoder mp3Encoder;
    private byte[] mp3Buffer;
    private int pcmLength;
    private volatile boolean capturing;
    private Thread captureThread;

    public static RecordManager getInstance() {
        return instance;
    }

    /**
     * Here the application is ignored and only the log switch is kept; the library's own init
     * stores the application so that it can start its recording service.
     */
    public void init(Application application, boolean showLog) {
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    /** The file of the take that is open (recording or paused), or null. */
    public File getRecordingFile() {
        return file;
    }

    public void start(String filePath) {
        format = config.getFormat();
        sampleRate = config.getSampleRate();
        bitsPerSample = config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        pcmLength = 0;
        try {
            File take = new File(filePath);
            out = new BufferedOutputStream(new FileOutputStream(take));
            if (format == RecordConfig.RecordFormat.WAV) {
                out.write(new byte[WavUtils.HEADER_SIZE]); // rewritten with the real sizes on stop
            } else if (format == RecordConfig.RecordFormat.MP3) {
                mp3Encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(sampleRate, 16, 1, true, false),
                        LameEncoder.BITRATE_AUTO, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
                mp3Buffer = new byte[mp3Encoder.getMP3BufferSize()];
            }
            file = take;
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + filePath, e);
            return;
        }
        log("start " + filePath + " " + format + " " + sampleRate + " Hz");
        resume();
    }

    public void pause() {
        stopCapture();
        try {
            if (out != null) out.flush(); // what was recorded so far is on disk while paused
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        }
        log("pause");
    }

    public void resume() {
        if (file == null || capturing) return;
        capturing = true;
        captureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        }, TAG);
        captureThread.start();
    }

    public void stop() {
        if (file == null) return;
        stopCapture();
        final File result = file;
        file = null;
        try {
            if (mp3Encoder != null) {
                out.write(mp3Buffer, 0, mp3Encoder.encodeFinish(mp3Buffer));
                mp3Encoder.close();
                mp3Encoder = null;
            }
            out.close();
            if (format == RecordConfig.RecordFormat.WAV) {
                RandomAccessFile wav = new RandomAccessFile(result, "rw");
                wav.write(WavUtils.generateWavFileHeader(pcmLength, sampleRate, 1, bitsPerSample));
                wav.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot finish " + result, e);
        }
        log("stop " + result + " " + pcmLength + " bytes of PCM");
        final RecordResultListener listener = recordResultListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result);
                }
            });
        }
    }

    private void stopCapture() {
        capturing = false;
        if (captureThread == null) return;
        try {
            captureThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        captureThread = null;
    }

    private void capture() {
        int encoding = bitsPerSample == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int size = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, encoding), 4096);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, encoding, size);
        byte[] pcm = new byte[size];
        record.startRecording();
        try {
            while (capturing) {
                int read = record.read(pcm, 0, pcm.length);
                if (read > 0) write(pcm, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        } finally {
            record.stop();
            record.release();
        }
    }

    private void write(byte[] pcm, int length) throws IOException {
        if (mp3Encoder == null) {
            out.write(pcm, 0, length);
        } else {
            int chunk = mp3Encoder.getPCMBufferSize();
            for (int offset = 0; offset < length; offset += chunk) {
                int encoded = mp3Encoder.encodeBuffer(pcm, offset, Math.min(chunk, length - offset), mp3Buffer);
                out.write(mp3Buffer, 0, encoded);
            }
        }
        pcmLength += length;
    }

    private void log(String msg) {
        if (showLog) Log.d(TAG, msg);
    }
}
