// Stand-in for AndroidVideoCache (not served by the registry): only the members this app calls.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

/**
 * The video cache of the app: where it keeps files and how much it may keep. Made by Builder.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public static final class Builder {
        private File cacheRoot;
        private int maxCacheFilesCount;
        private long maxCacheSize;

        /**
         * Without cacheDirectory the cache lives in the app's cache dir, folder "video-cache".
         */
        public Builder(Context context) {
            this.cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        /** A null directory keeps the default. */
        public Builder cacheDirectory(File file) {
            if (file != null) {
                this.cacheRoot = file;
            }
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
