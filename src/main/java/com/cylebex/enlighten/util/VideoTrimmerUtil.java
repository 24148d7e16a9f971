/*
 * Each job runs on BackgroundExecutor. The frame jobs read through a MediaMetadataRetriever that
 * is released whatever happens. Trimming copies samples from a MediaExtractor into a MediaMuxer.
 * Times arrive in milliseconds and become the microseconds the media APIs take.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cylebex.enlighten.interfaces.SingleCallback;
import com.cylebex.enlighten.interfaces.VideoTrimListener;
import com.cylebex.enlighten.thread.BackgroundExecutor;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Video helpers of the picker: frames cut in the background (the cover, the thumbnail strip) and
 * trimming a clip to a time range without re-encoding it.
 */
public class VideoTrimmerUtil {

    /**
     * Size of one thumbnail of the strip, in pixels; the width is set by the screens from the
     * screen width.
     */
    public static int THUMB_WIDTH = Math.round(50 * Resources.getSystem().getDisplayMetrics().density);
    /**
     * Read from the system display density once, when the class loads; 50 dp at density 3 gives
     * 150.
     */
    public static final int THUMB_HEIGHT = Math.round(50 * Resources.getSystem().getDisplayMetrics().density);

    /**
     * Cuts the frame nearest to timeMs and hands it (or null) with timeMs to callback, off the
     * main thread.
     */
    public static void shootVideoCoverInBackground(final Context context, final Uri videoUri, final long timeMs,
                                                   final SingleCallback<Bitmap, Long> callback) {
        // The callback runs on the worker thread, not the main thread, so a caller touching views
        // must switch threads itself.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap bitmap = null;
                try {
                    retriever.setDataSource(context, videoUri);
                    // OPTION_CLOSEST_SYNC returns the nearest key frame, which can differ from
                    // timeMs. On a runtime failure the bitmap stays null, yet the callback is
                    // still called.
                    bitmap = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    releaseQuietly(retriever);
                }
                callback.onSingleCallback(bitmap, timeMs);
            }
        });
    }

    /**
     * Cuts totalThumbCount frames spread evenly from startPosition to endPosition (ms), each scaled
     * to thumbWidth x thumbHeight, and hands each with its index to callback as it is made, off
     * the main thread.
     */
    public static void shootVideoThumbInBackground(final Context context, final Uri videoUri, final int totalThumbCount,
                                                   final long startPosition, final long endPosition,
                                                   final int thumbWidth, final int thumbHeight,
                                                   final SingleCallback<Bitmap, Integer> callback) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                // A count of zero or less does nothing and never calls back.
                if (totalThumbCount <= 0) {
                    return;
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, videoUri);
                    // Frames fall on both ends of the range. Start 0, end 10000 and count 5 give
                    // an interval of 2500, so frames are cut at 0, 2500, 5000, 7500 and 10000 ms.
                    // A count of 1 takes only startPosition.
                    long interval = totalThumbCount > 1 ? (endPosition - startPosition) / (totalThumbCount - 1) : 0;
                    for (int i = 0; i < totalThumbCount; i++) {
                        long frameTimeUs = (startPosition + interval * i) * 1000L;
                        Bitmap bitmap = retriever.getFrameAtTime(frameTimeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (bitmap != null && thumbWidth > 0 && thumbHeight > 0) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, false);
                        }
                        callback.onSingleCallback(bitmap, i);
                    }
                } catch (RuntimeException e) {
                    // A failure ends the loop: frames already sent stay sent, and the remaining
                    // indexes are never called back.
                    e.printStackTrace();
                } finally {
                    releaseQuietly(retriever);
                }
            }
        });
    }

    /**
     * Copies the part of inputFile from startMs to endMs into a new mp4 in outputDir, sample by
     * sample; the listener hears onStartTrim, then onFinishTrim with the new file's path (null when
     * it failed), on the main thread.
     */
    public static void trim(Context context, final String inputFile, final String outputDir, final long startMs,
                            final long endMs, final VideoTrimListener callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Called on the caller's thread before the work is queued, so the listener hears the start
        // at once.
        callback.onStartTrim();
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                File dir = new File(outputDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String outputFile = new File(dir, "trim_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
                String result = copyRange(inputFile, outputFile, startMs * 1000L, endMs * 1000L) ? outputFile : null;
                // Posted through a Handler on the main looper, so onFinishTrim runs on the main
                // thread.
                mainHandler.post(() -> callback.onFinishTrim(result));
            }
        });
    }

    /**
     * Returns true only when at least one sample was written and the muxer stopped without error.
     * Any exception, such as a bad input or output path, gives false.
     */
    private static boolean copyRange(String inputFile, String outputFile, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputFile);
            muxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] trackIndexes = new int[trackCount];
            int bufferSize = 1024 * 1024;
            // Every input track is selected and added, so audio and video are both kept;
            // trackIndexes maps each extractor track to its muxer track. The buffer is 1 MiB or
            // the largest KEY_MAX_INPUT_SIZE, whichever is bigger.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                trackIndexes[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            // Seeks back to the key frame at or before startUs so the copy begins on a frame that
            // decodes alone; the clip can therefore start a little before startMs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstSampleUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long sampleTimeUs = extractor.getSampleTime();
                // Samples arrive interleaved across tracks, and the first one past endUs, from any
                // track, ends the copy.
                if (sampleTimeUs > endUs) {
                    break;
                }
                if (firstSampleUs < 0) {
                    firstSampleUs = sampleTimeUs;
                }
                // Shifts times so the first written sample is at zero: a key frame at 1,800,000 us
                // becomes 0, and a sample at 1,840,000 us becomes 40,000.
                info.presentationTimeUs = sampleTimeUs - firstSampleUs;
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(trackIndexes[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return firstSampleUs >= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both objects are released in every outcome. A failure while releasing the muxer is
            // only logged, so it cannot replace the return value.
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any exception from release is logged and dropped, so cleanup cannot stop the cover callback
     * that follows it from running.
     */
    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
