/*
 * Integer constants for FFmpeg codec identifiers, with zero meaning no codec.
 */
package com.mivara.media.ffmpeg;

public class AVCodecID {

	public static final int AV_CODEC_ID_H264=28;
	public static final int AV_CODEC_ID_AAC=86018;
	public static final int AV_CODEC_ID_MPEG4=13;
	public static final int AV_CODEC_ID_NONE=0;
}
