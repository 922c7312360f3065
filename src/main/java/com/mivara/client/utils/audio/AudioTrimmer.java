package com.mivara.client.utils.audio;

import com.mivara.client.model.Audio;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Cuts a raw PCM file down to a window of seconds, in place, applying the audio's volume.
 */
public class AudioTrimmer {

    /**
     * Keeps [startSeconds, endSeconds) of audio's file. False when the file is missing, the window
     * is empty or writing fails.
     */
    public static boolean trimAudio(Audio audio, long startSeconds, long endSeconds) {
        File file = new File(audio.getPath());
        if (!file.exists() || endSeconds <= startSeconds) {
            return false;
        }
        int frameBytes = audio.getChannel() * audio.getBitNum() / 8;
        long bytesPerSecond = (long) audio.getSampleRate() * frameBytes;
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try {
                long start = Math.min(startSeconds * bytesPerSecond, raf.length());
                long end = Math.min(endSeconds * bytesPerSecond, raf.length());
                end -= (end - start) % frameBytes;
                byte[] data = new byte[(int) (end - start)];
                raf.seek(start);
                raf.readFully(data);
                if (audio.getBitNum() == 16) {
                    scale16(data, audio.getVolume());
                }
                raf.setLength(0);
                raf.write(data);
                return data.length > 0;
            } finally {
                raf.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Multiplies little-endian 16-bit samples, clipped to the sample range.
     */
    private static void scale16(byte[] data, float volume) {
        if (volume == 1.0f) {
            return;
        }
        for (int i = 0; i + 1 < data.length; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            int scaled = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, (int) (sample * volume)));
            data[i] = (byte) scaled;
            data[i + 1] = (byte) (scaled >> 8);
        }
    }
}
