/*
 * Base callback for lyric file downloads, reporting a path or a failure for a target object. The
 * public isLoadFailed flag starts false.
 */
package com.cylebex.enlighten.interfaces;

public abstract class OnLrcDownloadListener<T> {
    public boolean isLoadFailed = false;

    /**
     *
     * @param path 下载后的lrc文件的路径，如果没有下载成功，那么这个路径为null
     * @param t 当前要设置lrc路径的对象
     */
    public abstract void setLrcPath(T t, String path, boolean loadSucceeded);

    public abstract void loadFailed(T t);
}
