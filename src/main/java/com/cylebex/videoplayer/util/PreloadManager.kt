package com.cylebex.videoplayer.util

import com.cylebex.videoplayer.PlayerModel
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Description : 短视频预加载，把相邻视频下载到 VideoCacheManager 的缓存里，播放时优先用本地文件
 */
class PreloadManager private constructor() {

    companion object {
        @JvmStatic
        @get:JvmName("instance")
        val instance: PreloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PreloadManager() }

        @JvmStatic
        fun getInstance(): PreloadManager = instance
    }

    /**
     * Position of each url still being preloaded.
     */
    private val preloadTasks = ConcurrentHashMap<String, Int>()

    /**
     * Local file of each preloaded url.
     */
    private val preloadedFiles = ConcurrentHashMap<String, String>()

    /**
     * Starts caching the model's current-definition url; a url already cached or on its way is
     * left alone.
     */
    fun addPreloadTask(model: PlayerModel?, position: Int) {
        val url = model.defaultUrl()
        if (url.isEmpty() || preloadTasks.containsKey(url) || preloadedFiles.containsKey(url)) return
        preloadTasks[url] = position
        VideoCacheManager.instance.start(url, object : VideoCacheManager.CacheCallback {
            override fun success(localDir: String) {
                preloadTasks.remove(url)
                preloadedFiles[url] = localDir
            }

            override fun fail(e: Exception) {
                preloadTasks.remove(url)
            }
        })
    }

    /**
     * Forgets the tasks in flight; files already cached stay usable.
     */
    fun removeAllPreloadTask() {
        preloadTasks.clear()
    }

    /**
     * The local file when the url has been preloaded completely, else the url itself.
     */
    fun getPlayUrl(url: String): String {
        val localPath = preloadedFiles[url] ?: return url
        return if (File(localPath).exists()) localPath else {
            preloadedFiles.remove(url)
            url
        }
    }
}
