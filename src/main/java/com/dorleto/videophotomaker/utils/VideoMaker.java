/*
 * Encodes a slideshow with jcodec. Every photo is drawn into one 480x480 picture, encoded once as
 * H.264, and held on screen for the chosen seconds in an MP4. If music is given, its PCM samples
 * are added as a second track, cut at the video's length. readWav checks a file's header, and make
 * calls it again before it uses the music.
 */
package com.dorleto.videophotomaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.wav.WavHeader;
import org.jcodec.common.AndroidUtil;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.List;

/**
 * Makes a slideshow: each photo, scaled into one square picture, shows for the same seconds in an
 * H.264 MP4, with a PCM WAV's sound as its sound track.
 */
public class VideoMaker {

    /**
     * The width and height of every picture and of the video track.
     */
    private static final int SIZE = 480;

    // The header of a PCM WAV; any other file throws
    public static WavHeader readWav(Context context, Uri music) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(music)) {
            WavHeader wav = WavHeader.readChannel(Channels.newChannel(in));
            // The header must be readable, must be a WAVE file, and must have audio format 1,
            // which is uncompressed PCM.
            if (wav == null || !"WAVE".equals(wav.format) || wav.fmt.audioFormat != 1) throw new IOException("Not a PCM WAV");
            return wav;
        }
    }

    // frame (or null) and filterColor (with its alpha, or 0) go over every picture; music may be null
    public static void make(Context context, List<Uri> photos, int seconds, Bitmap frame, int filterColor,
                            Uri music, File out) throws IOException {
        try (SeekableByteChannel channel = NIOUtils.writableChannel(out)) {
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(channel);
            H264Encoder encoder = H264Encoder.createH264Encoder();
            MuxerTrack video = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(SIZE, SIZE), ColorSpace.YUV420J));
            // One buffer is reused for all frames, and clear resets it before each encode. Its
            // size is 480 * 480 * 3 = 691,200 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(SIZE * SIZE * 3);
            for (int i = 0; i < photos.size(); i++) {
                buffer.clear();
                // Each photo becomes one frame placed at i * seconds. At 3 seconds, photo 2 runs
                // from 6000 to 9000 units, that is, from 6 to 9 seconds.
                VideoEncoder.EncodedFrame encoded = encoder.encodeFrame(AndroidUtil.fromBitmap(drawPicture(context, photos.get(i), frame, filterColor), encoder), buffer);
                // One frame a photo, lasting the chosen seconds (1000 time units a second)
                video.addFrame(Packet.createPacket(encoded.getData(), i * seconds * 1000L, 1000, seconds * 1000L, i,
                        encoded.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
            }
            if (music != null) {
                // The sound is cut to the video's length
                WavHeader wav = readWav(context, music);
                AudioFormat format = wav.getFormat();
                // The byte count is the smaller of the WAV's data size and the video's length. For
                // example, 3 photos at 2 seconds, 44100 Hz and 4-byte frames give 3 * 2 * 44100 *
                // 4 = 1,058,400 bytes.
                byte[] samples = new byte[(int) Math.min(wav.dataSize, (long) photos.size() * seconds * format.getSampleRate() * format.getFrameSize())];
                // Opens a fresh stream, reads and drops the header bytes first so samples starts
                // at the sound data; readFully throws EOFException if the file ends sooner.
                try (DataInputStream in = new DataInputStream(context.getContentResolver().openInputStream(music))) {
                    in.readFully(new byte[wav.dataOffset]);
                    in.readFully(samples);
                }
                muxer.addPCMAudioTrack(format).addSamples(ByteBuffer.wrap(samples));
            }
            // finish writes the MP4's index, so it must come before the channel closes at the end
            // of the try.
            muxer.finish();
        }
    }

    private static Bitmap drawPicture(Context context, Uri photo, Bitmap frame, int filterColor) throws IOException {
        Bitmap image;
        try (InputStream in = context.getContentResolver().openInputStream(photo)) {
            // decodeStream gives null for a stream it can't decode, and getWidth then throws
            // NullPointerException.
            image = BitmapFactory.decodeStream(in);
        }
        Bitmap picture = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Fits the photo inside the square and keeps its shape. For example, 960x640 gives scale
        // min(0.5, 0.75) = 0.5, so it is drawn 480x320 at (0, 80).
        float scale = Math.min((float) SIZE / image.getWidth(), (float) SIZE / image.getHeight());
        int width = Math.round(image.getWidth() * scale);
        int height = Math.round(image.getHeight() * scale);
        canvas.drawBitmap(Bitmap.createScaledBitmap(image, width, height, true), (SIZE - width) / 2, (SIZE - height) / 2, null);
        // The frame is stretched to the full square over the photo, and the filter colour then
        // tints both the photo and the frame.
        if (frame != null) canvas.drawBitmap(Bitmap.createScaledBitmap(frame, SIZE, SIZE, true), 0, 0, null);
        if (filterColor != 0) canvas.drawColor(filterColor);
        return picture;
    }
}
