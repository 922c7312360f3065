/*
 * A singleton that runs one AudioRecord through init, start and stop. init builds the recorder and
 * PCM path for a stamp and marks it ready. start begins capture and starts a writer thread that
 * appends each buffer to the file. stop clears the thread field and sets the stopped status so the
 * writer's loop ends. Then, on a helper thread, it waits for the writer, releases that recorder
 * and posts the callback to the main thread. status is volatile because the writer thread polls
 * it.
 */
package com.mivara.client.utils.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM, written as it comes into the recording's PCM
 * file, so chunks can be cut while recording goes on.
 */
public class AudioRecorder {

    public enum RecordStatus {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    public interface Callback {
        /**
         * @param recordTime the stamp of the finished recording, its PCM file's key
         */
        void onFinished(String recordTime);
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private volatile RecordStatus status = RecordStatus.STATUS_NO_READY;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String pcmPath;
    private String recordTime;
    /**
     * The current writer thread. The writer's loop checks that this field still points to itself,
     * so a writer whose field was cleared or replaced stops at once.
     */
    private Thread thread;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public RecordStatus getStatus() {
        return status;
    }

    public synchronized void init(Context context, String recordTime) {
        this.recordTime = recordTime;
        pcmPath = AudioFileUtils.getPcmFilePath(context, recordTime);
        // The smallest buffer the device accepts for 16 kHz mono 16-bit audio. writePcm also uses
        // it as the size of each read.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        status = RecordStatus.STATUS_READY;
    }

    /**
     * Starts recording on its own thread; does nothing unless init ran.
     */
    public void start() {
        if (status != RecordStatus.STATUS_READY) {
            return;
        }
        audioRecord.startRecording();
        status = RecordStatus.STATUS_START;
        // Copied into locals so this writer keeps this recording's recorder and path even if a
        // later init replaces the fields.
        final AudioRecord record = audioRecord;
        final String path = pcmPath;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                writePcm(record, path);
            }
        }, "AudioRecorder");
        thread.start();
    }

    private void writePcm(AudioRecord record, String path) {
        byte[] buffer = new byte[bufferSize];
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            while (status == RecordStatus.STATUS_START && thread == Thread.currentThread()) {
                int n = record.read(buffer, 0, buffer.length);
                if (n > 0) {
                    out.write(buffer, 0, n);
                    // Flushing after each buffer makes the file on disk grow while recording
                    // continues, so chunks can be cut from it in the meantime.
                    out.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Stops after the last buffer is written; the callback, if any, then runs on the main thread.
     *
     * @param seconds the length recorded, as counted by the caller
     */
    public void stop(int seconds, final Callback callback) {
        // Copied before the fields are cleared, so the helper thread joins and frees this
        // recording's objects even if init runs again first.
        final Thread writer = thread;
        final AudioRecord stopped = audioRecord;
        thread = null;
        status = RecordStatus.STATUS_STOP;
        final String finished = recordTime;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits for the last buffer to be written and the file closed before the
                    // recorder is released.
                    if (writer != null) writer.join();
                } catch (InterruptedException ignored) {
                }
                synchronized (AudioRecorder.this) {
                    // If no new init has replaced audioRecord, release resets the whole recorder
                    // to STATUS_NO_READY. Otherwise only the stopped AudioRecord is stopped and
                    // freed, and the new one is left alone.
                    if (audioRecord == stopped) {
                        release();
                    } else if (stopped != null) {
                        if (stopped.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                            stopped.stop();
                        }
                        stopped.release();
                    }
                }
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinished(finished);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Stops capture if it is still running and frees the AudioRecord. It also resets the status,
     * so init must run again before start does anything.
     */
    public synchronized void release() {
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
        }
        thread = null;
        status = RecordStatus.STATUS_NO_READY;
    }
}
