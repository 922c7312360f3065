package com.mivara.media.ffmpeg;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the recorder's JNI layer (the native FFmpeg library is not in the project). It
 * encodes nothing: init remembers the output path, start creates an empty output file, and the
 * frame calls only count what they are given, so CameraRecorder and FFmpegEncoder run.
 */
public class FFmpegNative {

    private static String outputPath;
    private static int videoFrames;
    private static int audioSamples;

    public static void init(String path, int maxDuration, int width, int height, int frameRate,
                            int videoBitrate, int audioChannels, int audioSampleRate,
                            int audioChunkSize, int keyFrameInterval, int outputFrameRate,
                            int audioOption, int videoOption, int videoCodecId, int audioCodecId) {
        outputPath = path;
        videoFrames = 0;
        audioSamples = 0;
    }

    public static void start() {
        if (outputPath != null) {
            try {
                new File(outputPath).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeVideoFrame(int width, int height, byte[] data, long time) {
        videoFrames++;
    }

    public static void writeAudioFrame(short[] data, int size) {
        audioSamples += size;
    }

    public static void writeAudioStream(String path) {
    }

    public static void stop() {
    }

    public static void release() {
        outputPath = null;
    }
}
