/*
 * Holds recording settings in Java fields and forwards every action to FFmpegNative. The settings
 * reach native code only through initEncoder, which CameraRecorder.prepare calls before start.
 * Changing a field after that alters only what the getters return. Audio and video frames are
 * forwarded unchanged to the native writers, which may throw.
 */
package com.mivara.media.ffmpeg;

public class FFmpegEncoder {

    /**
     * Milliseconds; CameraRecorder stops recording once elapsed time exceeds this, 15000 by
     * default.
     */
    private int maxDuration = 15000;
    private int frameRate = 15;
    private int videoBitrate = 400000;
    private int audioChannels = 1;
    /**
     * Also read by AudioRecordProvider to configure the microphone, so both sides use one rate.
     */
    private int audioSampleRate = 11025;
    private int audioChunkSize = 6400;
    private int videoCodecId = CodecIds.VIDEO_CODEC_ID;
    private int audioCodecId = CodecIds.AUDIO_CODEC_ID;
    /**
     * Passed to native code along with outputFrameRate; both default to 24.
     */
    private int keyFrameInterval = 1 * 24;
    private int outputFrameRate = 24;
    private int audioOption = 0;
    private int videoOption = 0;

    private int width;
    private int height;
    private String outputPath;

    public FFmpegEncoder(String outputPath, int width, int height) {
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
    }

    /**
     * Changes the size sent by the next initEncoder call and the crop size of CameraRecorder's
     * snapshot.
     */
    public void setSize(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
    }

    /**
     * Native configuration failure surfaces here as an exception, which aborts
     * CameraRecorder.prepare before any threads start.
     */
    public void start() throws Exception {
        FFmpegNative.start();
    }

    public void stop() {
        FFmpegNative.stop();
    }

    public void writeAudioFrame(short[] data, int size) throws Exception {
        FFmpegNative.writeAudioFrame(data, size);
    }


    public void writeAudioStream(String path) {
        FFmpegNative.writeAudioStream(path);
    }

    /**
     * Callers pass width and height already swapped for frames turned by 90 or 270; time is
     * elapsed recording time in ms.
     */
    public void writeVideoFrame(int width, int height, byte[] data, long time) throws Exception {
        FFmpegNative.writeVideoFrame(width, height, data, time);
    }

    public int getAudioChunkSize() {
        return audioChunkSize;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getOutputFrameRate() {
        return outputFrameRate;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioCodecId() {
        return audioCodecId;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getVideoCodecId() {
        return videoCodecId;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getKeyFrameInterval() {
        return keyFrameInterval;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Sends every setting in one call; setters take effect only if called before this.
     */
    public void initEncoder (){
        FFmpegNative.init(outputPath,maxDuration,width,height,frameRate,videoBitrate,audioChannels,audioSampleRate,audioChunkSize,keyFrameInterval,outputFrameRate,audioOption,videoOption,videoCodecId,audioCodecId);
    }

    public void release () {
        FFmpegNative.release();
    }

    public void setAudioChunkSize(int audioChunkSize) {
        this.audioChunkSize = audioChunkSize;
    }

    public void setAudioChannels(int audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setOutputFrameRate(int outputFrameRate) {
        this.outputFrameRate = outputFrameRate;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setAudioCodecId(int audioCodecId) {
        this.audioCodecId = audioCodecId;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setVideoCodecId(int videoCodecId) {
        this.videoCodecId = videoCodecId;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setKeyFrameInterval(int keyFrameInterval) {
        this.keyFrameInterval = keyFrameInterval;
    }
}
