/*
 * Records camera preview frames and microphone audio through an FFmpeg-backed encoder, using three
 * worker threads joined by bounded queues. While the state is RECORDING, the camera callback
 * queues NV21 frames for VideoEncodeWorker, which rotates them when needed before writing them to
 * FFmpegEncoder. AudioRecordProvider reads mono 16-bit PCM into ShortBuffers, and
 * AudioEncodeWorker drains them. Calls must run in this order: setters, prepare, setCamera,
 * resume, then pause and resume as needed, then stopRecording. stopRecording drains both queues,
 * stops the encoder and reports through a Handler. The first recorded frame is also saved as a
 * JPEG to outputPath.
 */
package com.mivara.media.ffmpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ShortBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 通过FFmpeg录制视频
 */
public class CameraRecorder {

    /**录制状态*/
    @SuppressWarnings("unused")
    public enum RecordState {

        UNKNOWN(0),
        PREPARE(1),
        RECORDING(2),
        PAUSE(3),
        STOP(4),
        FINISH(5);

        private int mIntValue;

        private RecordState(int intValue) {
            this.mIntValue = intValue;
        }

        /**
         * Linear search over all constants; any int with no match, such as 9, yields UNKNOWN.
         */
        static RecordState mapIntToValue(final int stateInt) {
            for (RecordState value : RecordState.values()) {
                if (stateInt == value.getIntValue()) {
                    return value;
                }
            }
            return UNKNOWN;
        }

        int getIntValue() {
            return mIntValue;
        }
    }
    /**队列最大容量*/
    private static final int DEFAULT_QUEUE_CAPACITY = 3;
    private static final int DEFAULT_OFFSET = 0;

    /**
     * Read once in setCamera; its width and height are stamped on every queued frame and on the
     * snapshot frame.
     */
    private Camera.Size previewSize;

    /**
     * Gates every thread: frames and samples are queued only in RECORDING, and stopRecording acts
     * only from RECORDING or PAUSE.
     */
    private RecordState state;

    /**
     * Set by the first resume after prepare; elapsed time is now minus this minus
     * pausedDurationMillis.
     */
    private long startTimeMillis;
    /**
     * Sum of all paused spans in ms, grown by each resume from PAUSE.
     */
    private long pausedDurationMillis;
    private long pauseStartMillis;
    /**
     * Recomputed on each recorded preview frame; serves as the frame timestamp and for the warning
     * and max-duration checks.
     */
    private long elapsedMillis;

    private String outputPath;

    private Camera camera;
    private PreviewCallbackHandler previewCallback;

    private Thread videoEncoderThread;//编码视频帧到ffmpeg
    private Thread audioProviderThread;//采集音频
    private Thread audioEncoderThread;//编码音频帧到ffmpeg

    private BlockingQueue<PreviewFrame> videoFrameQueue;//视频帧队列
    private BlockingQueue<ShortBuffer> audioSampleQueue;//音频采样队列

    private FFmpegEncoder encoder;
    private AudioRecordProvider audioProvider;

    private RecordingListener listener;
    private Handler handler;
    /**
     * The first frame seen while RECORDING with a non-empty outputPath; snapshotTaken keeps it
     * from being replaced.
     */
    private PreviewFrame pendingFrame;
    /**
     * Milliseconds of recording after which onNearLimit fires once.
     */
    private int warningTimeMillis = 3000;
    private boolean warningSent = false;
    private boolean snapshotTaken = false;

    public CameraRecorder(String ffmpegOutputPath, int width, int height) {
        this(ffmpegOutputPath, width, height, DEFAULT_QUEUE_CAPACITY);
    }

    /**
     * Both queues are bounded; when one is full, producers wait up to 400 ms and then drop the
     * frame or reuse the audio buffer.
     */
    public CameraRecorder(String ffmpegOutputPath, int width, int height, int queueCapacity) {
        encoder = new FFmpegEncoder(ffmpegOutputPath, width, height);
        videoFrameQueue = new LinkedBlockingDeque<>(queueCapacity);
        audioSampleQueue = new LinkedBlockingDeque<>(queueCapacity);
        // A Handler built with no Looper argument binds to the constructing thread's Looper, so
        // the recorder must be built on a thread that has one.
        handler = new ListenerHandler();
    }

    /**
     * 通知监听handler
     */
    class ListenerHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            // arg1 carries the errCode given to stopRecording.
            if (listener != null){
                listener.onFinish(msg.arg1);
            }
        }
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getMaxDuration() {
        return encoder.getMaxDuration();
    }

    public int getWarningTimeMillis() {
        return warningTimeMillis;
    }

    public String getEncoderOutputPath() {
        return encoder.getOutputPath();
    }

    public int getVideoCodecId() {
        return encoder.getVideoCodecId();
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public RecordState getState() {
        return state;
    }

    public int getVideoBitrate() {
        return encoder.getVideoBitrate();
    }

    public int getFrameRate() {
        return encoder.getFrameRate();
    }

    public int getHeight() {
        return encoder.getHeight();
    }

    public int getKeyFrameInterval() {
        return encoder.getKeyFrameInterval();
    }

    public int getWidth() {
        return encoder.getWidth();
    }

    public int getAudioChunkSize() {
        return encoder.getAudioChunkSize();
    }

    public int getAudioChannels() {
        return encoder.getAudioChannels();
    }

    public int getOutputFrameRate() {
        return encoder.getOutputFrameRate();
    }

    public int getAudioSampleRate() {
        return encoder.getAudioSampleRate();
    }

    /**
     * Only records the state and the pause moment; resume later adds the gap to
     * pausedDurationMillis.
     */
    public void pause() {
        state = RecordState.PAUSE;
        pauseStartMillis = System.currentTimeMillis();
    }

    /**
     * Encoder settings are passed to native code in initEncoder, so every encoder setter must be
     * called before this. The worker threads start at once but stay idle until the state becomes
     * RECORDING.
     */
    public void prepare() throws Exception {

        state = RecordState.PREPARE;

        encoder.initEncoder();

        //如果配置不成功,将抛出异常
        encoder.start();

        previewCallback = new PreviewCallbackHandler();
        audioProvider = new AudioRecordProvider();

        videoEncoderThread = new Thread(new VideoEncodeWorker(),"thread-videoEncoder");
        audioEncoderThread = new Thread(new AudioEncodeWorker(),"thread-audioEncoder");
        audioProviderThread = new Thread(audioProvider,"thread-audioProvider");

        videoEncoderThread.start();
        audioEncoderThread.start();
        audioProviderThread.start();
    }

    /**
     * prepare must have run first, since the thread fields are only assigned there.
     */
    public void release() {
        if (audioProviderThread.isAlive()){
            audioProviderThread.interrupt();
        }
        if (videoEncoderThread.isAlive()){
            videoEncoderThread.interrupt();
        }
        if (audioEncoderThread.isAlive()){
            audioEncoderThread.interrupt();
        }
        encoder.release();
    }

    //待保存位图
    protected void saveSnapshot() {

        // Returns unless the preview callback captured a frame.
        if (!snapshotTaken || pendingFrame == null) return;

        File outFile = new File(outputPath);
        ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
        FileOutputStream fos = null;

        try {
            if (!outFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                outFile.createNewFile();
            }

            //生成位图
            int w = pendingFrame.getWidth();
            int h = pendingFrame.getHeight();
            YuvImage yuvImage = new YuvImage(pendingFrame.getData(), ImageFormat.NV21, w, h, null);
            //角度
            int degree = pendingFrame.getRotation();
            // Compresses NV21 to JPEG at quality 100, then decodes it so that a Matrix can rotate
            // the Bitmap.
            yuvImage.compressToJpeg(new Rect(0, 0, w, h), 100, jpegStream);
            Bitmap decodeJpeg = BitmapFactory.decodeByteArray(jpegStream.toByteArray(), 0, jpegStream.toByteArray().length);
            jpegStream.close();

            Matrix matrix = new Matrix();
            //旋转角度
            matrix.postRotate(degree);
            // Rotation 270 also gets a horizontal mirror after the turn.
            if (degree == 270) {
                //前置
                matrix.postScale(-1, 1);
                matrix.postTranslate(decodeJpeg.getHeight() * 2, decodeJpeg.getWidth());
            }
            //将portrait图片转竖图
            Bitmap portraitBitmap = Bitmap.createBitmap(decodeJpeg, 0, 0, decodeJpeg.getWidth(), decodeJpeg.getHeight(), matrix, true);
            if (decodeJpeg != null && !decodeJpeg.isRecycled()) {
                decodeJpeg.recycle();
            }

            //裁剪需要的尺寸
            Bitmap resizeBitmap = Bitmap.createBitmap(portraitBitmap, 0, 0, encoder.getWidth(), encoder.getHeight(), null, true);
            if (portraitBitmap != null && !portraitBitmap.isRecycled()) {
                portraitBitmap.recycle();
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 99, bos);
            if (resizeBitmap != null && !resizeBitmap.isRecycled()) {
                resizeBitmap.recycle();
            }

            fos = new FileOutputStream(outFile);
            fos.write(bos.toByteArray());
            fos.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setAudioChunkSize(int audioChunkSize) {
        encoder.setAudioChunkSize(audioChunkSize);
    }

    public void setAudioChannels(int audioChannels) {
        encoder.setAudioChannels(audioChannels);
    }

    public void setOutputFrameRate(int outputFrameRate) {
        encoder.setOutputFrameRate(outputFrameRate);
    }

    public void setAudioSampleRate(int audioSampleRate) {
        encoder.setAudioSampleRate(audioSampleRate);
    }

    /**
     * Must follow prepare, since previewCallback is created there; before that, a null callback
     * would be registered.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        previewSize = camera.getParameters().getPreviewSize();
        this.camera.setPreviewCallback(previewCallback);
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setMaxDuration(int maxDuration) {
        encoder.setMaxDuration(maxDuration);
    }

    public void setWarningTimeMillis(int warningTimeMillis) {
        this.warningTimeMillis = warningTimeMillis;
    }

    public void setEncoderOutputPath(String outputPath) {
        encoder.setOutputPath(outputPath);
    }

    public void setVideoCodecId(int videoCodecId) {
        encoder.setVideoCodecId(videoCodecId);
    }

    /**
     * 设置摄像头方向
     * @param behindCamOri
     */
    public void setPreviewRotation(int behindCamOri) {
        previewCallback.setRotation(behindCamOri);
    }

    public void setVideoBitrate(int videoBitrate) {
        encoder.setVideoBitrate(videoBitrate);
    }

    public void setFrameRate(int frameRate) {
        encoder.setFrameRate(frameRate);
    }

    public void setKeyFrameInterval(int keyFrameInterval) {
        encoder.setKeyFrameInterval(keyFrameInterval);
    }

    public void setListener(RecordingListener listener) {
        this.listener = listener;
    }

    /**
     * Reaches native code only if called before prepare; it also sets the snapshot crop size.
     */
    public void setSize(int newWidth, int newHeight) {
        encoder.setSize(newWidth, newHeight);
    }

    /**
     * From PREPARE it starts the clock; from PAUSE it adds the paused span; any other state is
     * ignored. Example: start at 1000, pause at 5000, resume at 7000 gives pausedDuration 2000, so
     * at 9000 elapsed is 9000-1000-2000=6000.
     */
    public void resume() {
        switch (state) {
            case PREPARE: {
                startTimeMillis = System.currentTimeMillis();
                break;
            }
            case PAUSE: {
                pausedDurationMillis += System.currentTimeMillis() - pauseStartMillis;
                break;
            }
            default: {
                return;
            }
        }

        state = RecordState.RECORDING;
    }

    /**
     * Called on FINISH, it only resends the finish message; PREPARE and STOP do nothing. Otherwise
     * STOP is set at once so the callbacks stop queuing, and shutdown runs on a new thread. Audio
     * capture stops first, the snapshot is saved, and each queue is polled every 200 ms until
     * empty before its worker is interrupted. This keeps queued data from being abandoned before
     * encoder.stop runs.
     */
    public void stopRecording(final int errCode) {

        if (state == RecordState.FINISH){
            Message message = handler.obtainMessage();
            message.arg1 = errCode;
            handler.sendMessage(message);
        }

        if (state == RecordState.RECORDING || state == RecordState.PAUSE) {
            if (listener != null) {
                listener.onStopping();
            }
            state = RecordState.STOP;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //关闭音频采集(发送中断信号)
                        audioProviderThread.interrupt();

                        //保存图片
                        saveSnapshot();

                        //队列中的视频帧消费完成
                        while (videoFrameQueue.size() != 0) {
                            Thread.sleep(200);
                        }

                        //关闭视频编码(发送中断信号)
                        videoEncoderThread.interrupt();

                        //队列中的音频帧消费完成
                        while (audioSampleQueue.size() != 0) {
                            Thread.sleep(200);
                        }

                        //关闭声音编码(发送中断信号)
                        audioEncoderThread.interrupt();

                        //关闭FFMpeg编码器
                        encoder.stop();

                        state = RecordState.FINISH;
                        //通知监听handler
                        Message message = handler.obtainMessage();
                        message.arg1 = errCode;
                        handler.sendMessage(message);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    public interface RecordingListener {
        void onStopping();
        void onFinish(int errCode);
        void onNearLimit();
    }

    /**
     * Keeps a reference to the given data array; rotation may later replace it with a rotated
     * copy.
     */
    public class PreviewFrame {

        private byte[] data;
        private int height;
        private int rotation;
        private int width;

        private long timestampMillis;

        public PreviewFrame(byte[] data, int width, int height, int rotation, long timestampMillis) {
            this.data = data;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.timestampMillis = timestampMillis;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }

        public byte[] getData() {
           return data;
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }

        public int getWidth() {
            return width;
        }
    }

    /**视频编码工作线程*/
    public class VideoEncodeWorker implements Runnable {

        /**
         * NV21 is a Y plane of width*height bytes followed by width*height/2 interleaved chroma
         * bytes. Y bytes are reversed, and chroma pairs are reversed while each pair keeps its
         * byte order. Example for 4x2: output Y is yuv[7..0], then chroma pairs (10,11) and (8,9).
         */
        private byte[] rotate180(byte[] yuv, int width, int height) {

            int size = (width * height * 3 / 2);

            byte[] output = new byte[size];

            int n = 0;
            for (int i = (width * height - 1); i >= 0; i--) {
                output[n] = yuv[i];
                n++;
            }

            for (int i = size - 1; i >= width * height; i -= 2) {
                output[n] = yuv[i - 1];
                n++;
                output[n] = yuv[i];
                n++;
            }

            return output;
        }

        /**
         * Transposes the frame, with each source column becoming an output row in both planes,
         * then applies rotate180. Together these reflect the image across its anti-diagonal: Y of
         * [a b; c d] becomes [a c; b d], then [d b; c a]. For a 0x0 frame both loops run zero
         * times.
         */
        private byte[] rotate270(byte[] yuv, int width, int height) {

            int size = width * height;

            byte[] output = new byte[size * 3 / 2];

            int n = 0;

            int half_height;

            if (width == 0 && height == 0) {
                size = half_height = 0;
            } else {
                half_height = height >> 1;
            }

            for (int i = 0; i < width; i++) {
                int nPos = 0;
                for (int j = 0; j < height; j++) {
                    output[n] = yuv[nPos + i];
                    n++;
                    nPos += width;
                }
            }

            for (int i = 0; i < width; i += 2) {
                int nPos = size;
                for (int j = 0; j < half_height; j++) {
                    output[n] = yuv[nPos + i];
                    output[n + 1] = yuv[nPos + i + 1];
                    n += 2;
                    nPos += width;
                }
            }

            return rotate180(output, width, height);
        }

        /**
         * Reads each source column from bottom to top, which is a 90-degree clockwise turn: [a b;
         * c d] becomes [c a; d b].
         */
        private byte[] rotate90(byte[] yuv, int width, int height) {

            int size = width * height;

            byte[] output = new byte[(width * height * 3 / 2)];

            int n = 0;

            for (int i = 0; i < width; i++) {
                for (int j = height - 1; j >= 0; j--) {
                    output[n] = yuv[width * j + i];
                    n++;
                }
            }

            //UV数据从末尾倒序写入
            n = width * height * 3 / 2 - 1;
            for (int i = width - 1; i > 0; i -= 2) {
                for (int j = 0; j < height / 2; j++) {
                    output[n] = yuv[(size + width * j) + i];
                    n--;
                    output[n] = yuv[(size + width * j) + (i - 1)];
                    n--;
                }
            }

            return output;
        }

        //编码线程
        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            // take blocks until a frame arrives; catching InterruptedException clears the flag, so
            // it is set again to end the loop.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    PreviewFrame previewFrame = videoFrameQueue.take();
                    // After a 90 or 270 turn, the frame is height wide and width tall, so the
                    // dimensions are passed swapped.
                    if (previewFrame.getRotation() == 90) {
                        previewFrame.data = rotate90(previewFrame.getData(), previewFrame.getWidth(), previewFrame.getHeight());
                        encoder.writeVideoFrame(previewFrame.getHeight(), previewFrame.getWidth(), previewFrame.getData(), previewFrame.getTimestampMillis());
                    } else if (previewFrame.getRotation() == 270) {
                        previewFrame.data = rotate270(previewFrame.getData(), previewFrame.getWidth(), previewFrame.getHeight());
                        encoder.writeVideoFrame(previewFrame.getHeight(), previewFrame.getWidth(), previewFrame.getData(), previewFrame.getTimestampMillis());
                    } else {
                        encoder.writeVideoFrame(previewFrame.getWidth(), previewFrame.getHeight(), previewFrame.getData(), previewFrame.getTimestampMillis());
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**音频编码工作线程*/
    public class AudioEncodeWorker implements Runnable {

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    ShortBuffer shortBuffer = audioSampleQueue.take();
                    // limit is the count of shorts actually read, which may be less than the array
                    // length.
                    encoder.writeAudioFrame(shortBuffer.array(), shortBuffer.limit());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**音频采集*/
    public class AudioRecordProvider implements Runnable {

        /**
         * Read when the provider is built in prepare; later calls to setAudioSampleRate don't
         * reach it.
         */
        private final int sampleRate = encoder.getAudioSampleRate();

        /**
         * getMinBufferSize returns a negative error code for an unsupported configuration, so the
         * constructor creates the recorder only for positive sizes.
         */
        private int bufferSize  = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        private AudioRecord recorder;

        public AudioRecordProvider() {
            if (bufferSize > 0) {
                recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            }
        }

        @Override
        public void run() {

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

            // The buffer is reused until an offer succeeds; if the queue stays full for 400 ms,
            // that read is overwritten by the next one.
            ShortBuffer audioData = ShortBuffer.allocate(bufferSize);

            try {
                recorder.startRecording();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
                return;
            }

            while (!Thread.currentThread().isInterrupted()) {

                // Reads in every state; outside RECORDING the data is discarded, and the thread
                // then sleeps 200 ms.
                int bufferReadResult = recorder.read(audioData.array(), 0, audioData.capacity());

                if (state == RecordState.RECORDING) {
                    if (bufferReadResult > 0) {
                        audioData.limit(bufferReadResult);
                        try {
                            if (audioSampleQueue.offer(audioData, 400, TimeUnit.MILLISECONDS)) {
                                audioData = ShortBuffer.allocate(bufferSize);
                            }
                        } catch (InterruptedException e) {
                            // On interrupt the recorder is stopped and released, and the flag is
                            // restored so the loop check ends the thread.
                            e.printStackTrace();
                            recorder.stop();
                            recorder.release();
                            recorder = null;
                            Thread.currentThread().interrupt();
                        }
                    }
                } else {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        recorder.stop();
                        recorder.release();
                        recorder = null;
                        Thread.currentThread().interrupt();//InterruptedException will clear the interrupt flag
                    }
                }
            }
        }
    }

    public class PreviewCallbackHandler implements Camera.PreviewCallback {

        private int rotation;

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        /**
         * Runs on the camera's callback thread. The snapshot and limit checks use elapsedMillis
         * from the previous frame before it is recomputed here.
         */
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {

            if (state == RecordState.RECORDING) {

                if (!snapshotTaken && !TextUtils.isEmpty(outputPath)) {
                    pendingFrame = new PreviewFrame(
                            data,
                            previewSize.width,
                            previewSize.height,
                            rotation,
                            elapsedMillis);
                    snapshotTaken = true;
                }

                //超过提醒时长时发出通知
                if (elapsedMillis > warningTimeMillis && !warningSent) {
                    if (listener != null) {
                        listener.onNearLimit();
                        warningSent = true;
                    }
                }

                //超过最大时长时结束录制
                if(elapsedMillis > getMaxDuration()){
                    stopRecording(0);
                }

                try {
                    //计算执行时间
                    elapsedMillis = System.currentTimeMillis() - startTimeMillis - pausedDurationMillis;
                    //将视频帧放入队列准备编码
                    videoFrameQueue.offer(new PreviewFrame(data, previewSize.width, previewSize.height, rotation, elapsedMillis), 400, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
