/*
 * Names new photos IMG_<millis>.jpg and recordings VID_<millis>.mp4 in a per-toy folder.
 * getNewRecordFile gives the recorder a path and remembers it so that deleteCurrentRecordFile can
 * remove it. getMedia lists the folder newest first and adds durations for videos. deleteMedia
 * removes only files directly inside the folder.
 */
package com.minonix.rtoyapp.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.minonix.rtoyapp.video.bean.Multimedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The photos and recordings taken from one toy's video, kept in a folder of their own (newest
 * first in getMedia).
 */
public class MultimediaHelper {
    private final File dir;
    private File currentRecordFile;

    public MultimediaHelper(Context context, String masterId) {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        File base = context.getExternalFilesDir("video");
        if (base == null) {
            base = new File(context.getFilesDir(), "video");
        }
        // All calls with a null masterId share the "default" folder.
        dir = new File(base, masterId == null ? "default" : masterId);
        dir.mkdirs();
    }

    public void saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Millisecond names keep files apart; two saves within the same millisecond would share a
        // name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failed write leaves no partial file behind.
            file.delete();
        }
    }

    public File getNewRecordFile() {
        // Only the path is made here; the file appears once the recorder writes to it.
        currentRecordFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
        return currentRecordFile;
    }

    public void deleteCurrentRecordFile() {
        if (currentRecordFile != null) {
            currentRecordFile.delete();
            // Cleared so that a second call does nothing.
            currentRecordFile = null;
        }
    }

    public List<Multimedia> getMedia() {
        List<Multimedia> media = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return media;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b before a puts the newest first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : list) {
            // Any file not ending in .mp4 is listed as a photo, including any other file in the
            // folder.
            if (file.getName().endsWith(".mp4")) {
                media.add(new Multimedia(file.getAbsolutePath(), durationOf(file)));
            } else {
                media.add(new Multimedia(file.getAbsolutePath()));
            }
        }
        return media;
    }

    private static int durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration metadata is in milliseconds, and integer division truncates, so 65900 ms
            // gives 65 seconds.
            return value == null ? 0 : (int) (Long.parseLong(value) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release is attempted in every case, and a failure there is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void deleteMedia(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            // File.equals compares path text, so paths from getMedia match because they are built
            // from dir. A relative path, or one through a symlink, is skipped.
            if (dir.equals(file.getParentFile())) {
                file.delete();
            }
        }
    }
}
