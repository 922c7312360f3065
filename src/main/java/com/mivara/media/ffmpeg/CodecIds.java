/*
 * Integer codec ids; FFmpegEncoder uses two of them as defaults.
 */
package com.mivara.media.ffmpeg;

public class CodecIds {

    public static final int NONE = 0;
    public static final int VIDEO_CODEC_ID = 13;
    public static final int AUDIO_CODEC_ID = 28;
    public static final int AAC_CODEC_ID = 86018;
}
