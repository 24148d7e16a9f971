/*
 * Every operation runs on one shared background thread, in the order submitted, and its outcome is
 * posted to the main thread by deliver. Keys become file names with other characters replaced, and
 * the folder is created on each access. A failed read or write, a missing file and a stored JSON
 * null all reach onFailure.
 */
package com.minonix.rtoyapp.utils.reservoir;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.minonix.appcommon.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small key-value cache on disk: each object is kept as JSON in its own file of the app's cache
 * folder, read and written off the main thread.
 */
public class Reservoir {
    /**
     * A single thread keeps a put followed by a get of the same key in order, and no two tasks
     * touch a file at the same time.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so every callback runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    private static File dir() {
        File dir = new File(BaseApplication.mApp.getCacheDir(), "reservoir");
        dir.mkdirs();
        return dir;
    }

    private static File file(String key) {
        // Every character except letters, digits, underscore, dot and dash becomes an underscore,
        // so "user/1:a" maps to "user_1_a". Distinct keys such as "a/b" and "a:b" map to the same
        // file.
        return new File(dir(), key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    public static <T> void putAsync(final String key, final T object, final ReservoirCallback<Void> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // FileOutputStream truncates an existing file, so a put replaces the previous
                // value.
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), "UTF-8")) {
                    gson.toJson(object, writer);
                    deliver(callback, null, null);
                } catch (IOException | RuntimeException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    public static <T> void getAsync(final String key, final Type type, final ReservoirCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = file(key);
                if (!file.exists()) {
                    // A missing file is reported as a failure, not as a successful null.
                    deliver(callback, null, new IOException("no cached value for " + key));
                    return;
                }
                try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    T value = gson.fromJson(reader, type);
                    // A file holding JSON null, which putAsync writes for a null object, parses to
                    // null and is reported as a failure.
                    deliver(callback, value, value == null ? new IOException("empty cached value for " + key) : null);
                } catch (IOException | RuntimeException e) {
                    deliver(callback, null, e);
                }
            }
        });
    }

    /**
     * Runs on the calling thread and sums the file sizes without waiting for queued writes.
     */
    public static long bytesUsed() {
        long total = 0;
        File[] files = dir().listFiles();
        if (files != null) {
            for (File f : files) {
                total += f.length();
            }
        }
        return total;
    }

    private static <T> void deliver(final ReservoirCallback<T> callback, final T value, final Exception error) {
        // With a null callback, the operation still runs but reports nothing.
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onFailure(error);
                } else {
                    callback.onSuccess(value);
                }
            }
        });
    }
}
