/*
 * Callback that receives an item of type T, its music path, and whether the path came from cache.
 */
package com.cylebex.enlighten.interfaces;

public interface OnMusicDownListener<T> {
    void setMusicPath(T t, String path, boolean fromCache);
}
