// Stand-in for NetEase CandyWebCache (not served by the registry): only the members this app calls.
package com.netease.hearttouch.candywebcache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local cache of web page resources, filled from resource packages that a version service
 * offers. This build cannot reach that service, so no package is known or downloaded: the cache
 * stays empty, every request is answered by the network (null response), and a check finds
 * nothing to update.
 */
public class CandyWebCache {
    private static final CandyWebCache INSTANCE = new CandyWebCache();

    private final List<ResourceUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static CandyWebCache getsInstance() {
        return INSTANCE;
    }

    /** The cached copy of url, or null to load it from the network. */
    public WebResourceResponse getResponse(WebView view, String url) {
        return null;
    }

    /** The cached copy of the request's url, or null to load it from the network. */
    public WebResourceResponse getResponse(WebView view, WebResourceRequest request) {
        return null;
    }

    public void addResourceUpdateListener(ResourceUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeResourceUpdateListener(ResourceUpdateListener listener) {
        listeners.remove(listener);
    }

    /** Checks for newer resource packages, after the given delay in seconds; none are known. */
    public void startCheckAndUpdate(int delaySeconds) {
    }

    public void clearAllCache() {
    }

    /**
     * Hears the progress of resource package updates.
     */
    public abstract static class ResourceUpdateListener {

        public abstract void onUpdateFailed(ResourceUpdateListener listener, String resourceName, CacheError error);

        public abstract void onUpdateSuccess(ResourceUpdateListener listener, String resourceName);

        public abstract void onDownloadCompleted(ResourceUpdateListener listener, String resourceName, String resourceFileName, long resourceSize);

        public abstract void onProgressUpdate(ResourceUpdateListener listener, String resourceName, float progress);
    }
}
