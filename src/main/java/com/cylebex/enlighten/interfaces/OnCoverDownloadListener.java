/*
 * Callback that receives an item of type T, its cover path, and whether the path came from cache.
 */
package com.cylebex.enlighten.interfaces;

public interface OnCoverDownloadListener<T> {
    void setCoverPath(T t, String path, boolean fromCache);
}
