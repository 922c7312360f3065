package com.mivara.media.ffmpeg;

/**
 * Mirrors FFmpeg's sample format numbering, which must match the native side. U8 gets 0 by Java's
 * int default. The fields are not final, so they can be reassigned.
 */
public class AVSampleFormat{
	/**
	 * unsigned 8 bits
	 */
	public static int AV_SAMPLE_FMT_U8;          
	/**
	 * signed 16 bits
	 */
	public static int AV_SAMPLE_FMT_S16 = 1;         
	/**
	 * signed 32 bits
	 */
	public static int		 AV_SAMPLE_FMT_S32 = 2;         
	/**
	 * float
	 */
	public static int		 AV_SAMPLE_FMT_FLT = 3;         
	/**
	 * double
	 */
	public static int		 AV_SAMPLE_FMT_DBL = 4;        

	/**
	 * unsigned 8 bits, planar
	 */
	public static int		 AV_SAMPLE_FMT_U8P = 5;         
	/**
	 * signed 16 bits, planar
	 */
	public static int		 AV_SAMPLE_FMT_S16P = 6;        
	/**
	 * signed 32 bits, planar
	 */
	public static int		 AV_SAMPLE_FMT_S32P = 7;        
	/**
	 * float, planar
	 */
	public static int		 AV_SAMPLE_FMT_FLTP = 8;       
	/**
	 * double, planar
	 */
	public static int		 AV_SAMPLE_FMT_DBLP = 9;        
	/**
	 * Number of sample formats. DO NOT USE if linking dynamically
	 */
	public static int            AV_SAMPLE_FMT_NB = 10;
	/**
	 * -1 marks an unknown or unset format.
	 */
	public static int            AV_SAMPLE_FMT_NONE = -1;       
}
