/*
 * Stand-in for the recorder library's WavUtils (see RecordManager): the RIFF/WAVE header of PCM data.
 */
package com.zlw.main.recorderlib.recorder.wav;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavUtils {
    public static final int HEADER_SIZE = 44;

    /** The 44-byte header of a PCM WAV file holding pcmLength bytes of samples. */
    public static byte[] generateWavFileHeader(int pcmLength, int sampleRate, int channels, int bitsPerSample) {
        int blockAlign = channels * bitsPerSample / 8;
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcmLength).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        header.putInt(sampleRate).putInt(sampleRate * blockAlign).putShort((short) blockAlign)
                .putShort((short) bitsPerSample);
        header.put("data".getBytes()).putInt(pcmLength);
        return header.array();
    }
}
