/*
 * Measures and empties the application's internal and external cache directories by walking each
 * tree recursively. A missing directory, such as a null external cache, counts as zero and is
 * skipped.
 */
package com.minonix.rtoyapp;

import com.minonix.appcommon.BaseApplication;
import java.io.File;
import java.util.Locale;

public class DataCleanManager {
    public static long getAppCacheSize() {
        long size = getSize(BaseApplication.mApp.getCacheDir());
        size += getSize(BaseApplication.mApp.getExternalCacheDir());
        return size;
    }

    public static String getAppCacheSizeStr() {
        long size = getAppCacheSize();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Sizes step by 1024 with one decimal: 512 gives 512B, 1536 gives 1.5KB and 3145728
            // gives 3.0MB. The decimal mark follows the device locale.
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fMB", size / 1024f / 1024f);
    }

    public static void clearAppCache() {
        delete(BaseApplication.mApp.getCacheDir(), false);
        delete(BaseApplication.mApp.getExternalCacheDir(), false);
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * Children are deleted before their parent, so a directory is already empty when it is
     * removed. The top-level call passes false, so the cache directories themselves remain and
     * only their contents go.
     */
    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
