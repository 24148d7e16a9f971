/*
 * Downloads videos over HTTP into the app's cache directory and names each file by the MD5 hex of
 * its URL, so a repeated URL finds the saved file. start runs on a thread pool and, under the
 * notifyCallback lock, does one of three things: it reports an existing file, adds the callback to
 * a download already in progress, or records a new entry in cacheVideo and notifyCallback and then
 * calls startCache. When a download ends, both entries are removed under the same lock and every
 * waiting callback is told the result. clearCache and getCacheSize walk the cache directory
 * recursively.
 */
package com.cylebex.videoplayer.util

import com.cylebex.videoplayer.VideoPlayerApp
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import okhttp3.Call
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Description : 视频缓存类，支持异步多任务缓存
 */

class VideoCacheManager private constructor() {

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: VideoCacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoCacheManager()
        }
        @JvmStatic fun getInstance(): VideoCacheManager = instance
    }

    private val cacheDirectory: String by lazy {
        VideoPlayerApp.getInstance().cacheDirectory
    }

    /**
     * Reading cacheDirectory here resolves the lazy value, so the directory exists before any
     * download writes into it.
     */
    init {
        val file = File(cacheDirectory)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    
    /**
     * Deletes every file under folder, recursing into subdirectories. It returns false only when
     * an exception is thrown; the result of each delete is not checked.
     */
    private fun deleteFolder(folder: File): Boolean {
        try {
            folder.listFiles()?.forEach {
                if (it.isDirectory) {
                    deleteFolder(it)
                } else {
                    it.delete()
                }
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    /**
     * Sums file lengths recursively. If an exception is thrown, the total counted so far is
     * returned.
     */
    private fun getFolderSize(folder: File): Long {
        var size = 0L
        try {
            for (file in folder.listFiles()) {
                size += if (file.isDirectory) {
                    getFolderSize(file)
                } else {
                    file.length()
                }
            }
        } catch (e: Exception) {

        }

        return size
    }

    
    /**
     * Tasks wait in an unbounded queue, so a burst of starts is never rejected. With no core
     * threads one worker runs them in turn; each task's work is under the callback lock anyway.
     */
    private val mExecutor = ThreadPoolExecutor(0, 6,
            60L, TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>())

    /**
     * Holds the file names of downloads in progress. It is read and changed only while the
     * notifyCallback lock is held.
     */
    private val cacheVideo = LinkedBlockingQueue<String>()

    /**
     * Maps a file name to the callbacks waiting on that download.
     */
    private val notifyCallback = HashMap<String, MutableList<CacheCallback>>()


    
    /**
     * Produces 32 lowercase hex characters. The byte -1 is masked to 255 and written as "ff", and
     * the byte 10 becomes "a", padded to "0a".
     */
    private fun md5(str: String): String {
        val mDigest = MessageDigest.getInstance("MD5")
        mDigest.update(str.toByteArray())
        val sb = StringBuffer()
        for (b in mDigest.digest()) {
            var s = Integer.toHexString(b.toInt() and 255)
            s = if (s.length < 2) "0$s" else s
            sb.append(s)
        }
        return sb.toString()
    }

    
    private fun startCache(url: String, destFileName: String) {
        if (!url.startsWith("http") && !url.startsWith("https")) {
            // Nothing is downloaded, so the entry is dropped and its callers told, as on an error.
            val callbacks = synchronized(notifyCallback) {
                cacheVideo.remove(destFileName)
                notifyCallback.remove(destFileName)
            }
            callbacks?.forEach {
                it.fail(IllegalArgumentException("not an http url: $url"))
            }
            return
        }
        OkHttpUtils.get().url(url).build().execute(object : FileCallBack(cacheDirectory, destFileName) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // Callbacks are run after the lock is released, so their code never runs while the
                // lock is held.
                val callbacks = synchronized(notifyCallback) {
                    cacheVideo.remove(destFileName)
                    notifyCallback.remove(destFileName)
                }
                callbacks?.forEach {
                    it.fail(e)
                }
            }

            override fun onResponse(file: File, id: Int) {
                val callbacks = synchronized(notifyCallback) {
                    cacheVideo.remove(destFileName)
                    notifyCallback.remove(destFileName)
                }
                callbacks?.forEach {
                    it.success("$cacheDirectory/$destFileName")
                }
            }
        })
    }


    
    fun clearCache(): Boolean = deleteFolder(File(cacheDirectory))

    
    fun getCacheSize(): Long = getFolderSize(File(cacheDirectory))

    
    fun start(url: String, callback: CacheCallback) {
        mExecutor.submit {
            val fileName = md5(url)
            synchronized(notifyCallback) {
                if (cacheVideo.contains(fileName)) {
                    // An entry is always present here, because a name is added to cacheVideo and
                    // notifyCallback together.
                    notifyCallback[fileName]?.add(callback)
                } else {
                    val file = File("$cacheDirectory/$fileName")
                    if (file.exists()) {
                        // The file name depends only on the URL, so an existing file counts as a
                        // cache hit.
                        callback.success(file.absolutePath)
                    } else {
                        cacheVideo.add(fileName)
                        notifyCallback[fileName] = mutableListOf(callback)
                        startCache(url, fileName)
                    }
                }
            }
        }
    }


    interface CacheCallback {
        fun success(localDir: String)
        fun fail(e: Exception)
    }

}
