/*
 * Holds process-wide video playback setup in a lazily created singleton: the application context,
 * a user agent, a disk cache for ExoPlayer data, an HTTP proxy cache server and the current
 * screen-cast video id. init must run before anything that reads userAgent. init or preInit must
 * run before anything that reads mAppContext, since both are lateinit. The disk cache and its
 * database are created on first demand and shared by every data source factory built afterwards,
 * while media sources for playback are built fresh on each call.
 */
package com.cylebex.videoplayer

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.danikula.videocache.HttpProxyCacheServer
import com.cylebex.videoplayer.bury.BuryManager
import com.cylebex.videoplayer.bury.OnBuryListener
import java.io.File

@UnstableApi
class VideoPlayerApp private constructor(){

    companion object{

        /**
         * Synchronized lazy delegates create one instance even when several threads reach it
         * first.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoPlayerApp()
        }

        private val proxyCacheServerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Reads mAppContext on first use, so calling getProxy before init or preInit throws.
            // The size passed to maxCacheSize is 1024*1024*1024 = 1,073,741,824 bytes.
            HttpProxyCacheServer.Builder(getInstance().mAppContext)
                .cacheDirectory(getInstance().mAppContext.getExternalFilesDir("ShortVideoCache"))
                .maxCacheFilesCount(50)
                .maxCacheSize(1024L * 1024 * 1024)
                .build()
        }

        private val proxyCacheServer: HttpProxyCacheServer
            get() = proxyCacheServerLazy.value

        /**
         * Becomes true only at the end of init; preInit leaves it false.
         */
        var isInit = false

        @JvmStatic
        fun getInstance(): VideoPlayerApp {
            return instanceLazy.value
        }

        /**
         * Exposes the same singleton as getInstance, with its getter named instance for Java
         * callers.
         */
        @get:JvmName("instance")
        val instance: VideoPlayerApp get() = instanceLazy.value
    }

    /**
     * ExoPlayer缓存目录
     */
    val cacheDirectory: String by lazy {
        // Resolved once on first read, so mAppContext must already be set.
        mAppContext.getExternalFilesDir(null)?.absolutePath + "/cylebex/VideoCache"
    }

    /**
     * 视频缓存数据库
     */
    private var databaseProvider: DatabaseProvider? = null


    /**
     * 视频缓存对象
     */
    private var downloadCache : Cache? = null

    lateinit var mAppContext : Context
    private lateinit var userAgent: String

    private var mCurrentScreenCastId : String = ""

    private fun buildHttpDataSourceFactory(userAgent: String): HttpDataSource.Factory {
        val factory = DefaultHttpDataSource.Factory()
        factory.setUserAgent(userAgent)
        factory.setAllowCrossProtocolRedirects(true)
        return factory
    }

    private fun buildReadOnlyCacheDataSource(upstreamFactory: DataSource.Factory,
                                             cache: Cache): CacheDataSource.Factory {
        val factory = CacheDataSource.Factory()
        factory.setCache(cache)
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads fall back to the upstream source after a cache
        // error instead of failing.
        return factory.setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Not synchronized itself; its only caller here is the synchronized getDownloadCache, which
     * keeps it to a single provider.
     */
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = ExoDatabaseProvider(context)
        }
        return databaseProvider!!
    }

    /**
     * Synchronized so the SimpleCache is built only once; NoOpCacheEvictor means cached data is
     * never removed to make room.
     */
    @Synchronized
    private fun getDownloadCache(context: Context): Cache {
        if (downloadCache == null) {
            downloadCache = SimpleCache(cacheDirectoryFile(),
                NoOpCacheEvictor(),
                getDatabaseProvider(
                    context
                )
            )
        }
        return downloadCache!!
    }

    /**
     * 建立播放时使用的 DataSource.Factory 对象
     *
     * @return DataSource.Factory 对象
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        // Network reads go through the HTTP factory with the stored user agent and are wrapped by
        // the shared disk cache; userAgent is set only by init.
        val httpDataSourceFactory = buildHttpDataSourceFactory(userAgent)
        val upstreamFactory: DataSource.Factory = DefaultDataSourceFactory(mAppContext, httpDataSourceFactory)
        return buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache(mAppContext))
    }

    fun getBuyershowMediaSource(url: String): MediaSource {
        // Creates a new bandwidth meter and data source factory on every call, without the disk
        // cache; DefaultDataSourceFactory handles file and content URIs as well as http.
        val bandwidthMeter = DefaultBandwidthMeter.Builder(mAppContext).build()
        val dMediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(mAppContext, userAgent, bandwidthMeter)
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dMediaDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        return mediaSource
    }

    fun init(application: Application, buryListener: OnBuryListener, uuid: String) {

        mAppContext = application
        // userAgent reads mAppContext, so the context has to be stored first.
        userAgent = Util.getUserAgent(mAppContext, "cylebex")
        BuryManager.getInstance().setBuryListener(buryListener)

        AbScreenCastManager.initCast(application, buryListener, uuid)

        isInit = true
    }

    fun preInit(application: Application){
        // Sets only the context. That is enough for getProxy and cacheDirectory, but not for
        // buildDataSourceFactory or getBuyershowMediaSource, which also need userAgent.
        mAppContext = application
    }

    fun updateScreenCastVideoId(id: String) {
        mCurrentScreenCastId = id
    }

    private fun cacheDirectoryFile(): File {
        val file = File(cacheDirectory)
        // Creates any missing parent folders; the result of mkdirs is not checked, so the File is
        // returned either way.
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun getProxy(): HttpProxyCacheServer {
        return proxyCacheServer
    }

    fun getScreenCastVideoId(): String {
        return this.mCurrentScreenCastId
    }
}
