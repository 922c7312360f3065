// Stand-in for the recorder's native FFmpeg library (its JNI layer, FFmpegNative), which no registry serves. It encodes
// with JCodec (org.jcodec:jcodec, pure Java): the NV21 frames handed to writeVideoFrame become H.264 in an MP4 at the path
// init names, each lasting until the next one's time (milliseconds); the 16-bit PCM that writeAudioFrame hands on goes
// into the MP4 as it is, an uncompressed PCM track (JCodec encodes no AAC). writeAudioStream (no caller but
// FFmpegEncoder's own) adds nothing. Of init's settings JCodec's encoder takes the key frame interval; it picks its own
// bitrate, and the codec ids are H.264 and PCM.
package com.mivara.media.ffmpeg;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rect;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.containers.mp4.muxer.PCMMP4MuxerTrack;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FFmpegNative {

    private static String outputPath;
    private static int frameRate, keyFrameInterval, audioChannels, audioSampleRate;

    private static SeekableByteChannel out;
    private static MP4Muxer muxer;
    private static H264Encoder h264;
    private static MuxerTrack video;
    private static PCMMP4MuxerTrack audio;
    /** The last frame encoded, added to the video track once the next frame's time gives its duration. */
    private static Packet pending;
    private static long pendingTime, videoPts;

    public static synchronized void init(String path, int maxDuration, int width, int height, int frameRate,
                                         int videoBitrate, int audioChannels, int audioSampleRate,
                                         int audioChunkSize, int keyFrameInterval, int outputFrameRate,
                                         int audioOption, int videoOption, int videoCodecId, int audioCodecId) {
        outputPath = path;
        FFmpegNative.frameRate = frameRate;
        FFmpegNative.keyFrameInterval = keyFrameInterval;
        FFmpegNative.audioChannels = audioChannels;
        FFmpegNative.audioSampleRate = audioSampleRate;
    }

    public static synchronized void start() throws IOException {
        out = NIOUtils.writableChannel(new File(outputPath));
        muxer = MP4Muxer.createMP4MuxerToChannel(out);
        h264 = H264Encoder.createH264Encoder();
        h264.setKeyInterval(keyFrameInterval);
        video = null;
        audio = null;
        pending = null;
        videoPts = 0;
    }

    /** data: an NV21 frame of width x height (the Y plane, then V and U interleaved at half size); time in milliseconds. */
    public static void writeVideoFrame(int width, int height, byte[] data, long time) throws IOException {
        H264Encoder encoder = h264;
        if (encoder == null) return;
        // JCodec's pictures hold each sample less 128, in planes padded to whole 16x16 blocks
        int stride = (width + 15) & ~15;
        Picture pic = Picture.createCropped(stride, (height + 15) & ~15, ColorSpace.YUV420J, new Rect(0, 0, width, height));
        byte[][] planes = pic.getData();
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                planes[0][y * stride + x] = (byte) ((data[y * width + x] & 0xff) - 128);
        for (int y = 0; y < height / 2; y++)
            for (int x = 0; x < width / 2; x++) {
                int vu = width * height + y * width + 2 * x;
                planes[1][y * stride / 2 + x] = (byte) ((data[vu + 1] & 0xff) - 128);
                planes[2][y * stride / 2 + x] = (byte) ((data[vu] & 0xff) - 128);
            }
        VideoEncoder.EncodedFrame frame = encoder.encodeFrame(pic, ByteBuffer.allocate(encoder.estimateBufferSize(pic)));
        synchronized (FFmpegNative.class) {
            if (encoder != h264) return;
            if (video == null)
                video = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(width, height), ColorSpace.YUV420J));
            addPending(time - pendingTime);
            pending = Packet.createPacket(NIOUtils.clone(frame.getData()), 0, 1000, 0, 0,
                    frame.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null);
            pendingTime = time;
        }
    }

    private static void addPending(long duration) throws IOException {
        if (pending == null) return;
        pending.setPts(videoPts);
        pending.setDuration(Math.max(1, duration));
        videoPts += pending.getDuration();
        video.addFrame(pending);
        pending = null;
    }

    /** size 16-bit samples of data, interleaved when there are two channels. */
    public static synchronized void writeAudioFrame(short[] data, int size) throws IOException {
        if (muxer == null) return;
        if (audio == null)
            audio = muxer.addPCMAudioTrack(new AudioFormat(audioSampleRate, 16, audioChannels, true, false));
        ByteBuffer pcm = ByteBuffer.allocate(size * 2).order(ByteOrder.LITTLE_ENDIAN);
        pcm.asShortBuffer().put(data, 0, size);
        audio.addSamples(pcm);
    }

    public static void writeAudioStream(String path) {
    }

    /** Adds the last frame (lasting one frame at the frame rate) and writes the MP4's header. */
    public static synchronized void stop() {
        if (muxer == null) return;
        try {
            addPending(1000 / Math.max(1, frameRate));
            if (video != null || audio != null) muxer.finish();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        muxer = null;
        h264 = null;
    }

    public static synchronized void release() {
        stop();
        outputPath = null;
    }
}
