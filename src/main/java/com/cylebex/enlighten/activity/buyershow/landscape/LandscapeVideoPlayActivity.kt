/*
 * Plays videos full screen in landscape, either from one parcelled buyer-show resource or from a
 * list that the CommonVideoPresenter is asked to load from intent extras. onCreate reads the
 * extras and picks one of these paths. For a list, the getContentsSuccess callbacks set up the
 * player listeners and start playing at startPosition. The favorite callbacks clear the
 * favoriteInProgress flag that onFavClick sets. onPause records whether playback should resume,
 * posts the position, and saves or clears the application's screen-cast cache, whose keys match
 * those the map-based start reads.
 */
package com.cylebex.enlighten.activity.buyershow.landscape

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap

import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.BuyershowInfo
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.mvp.contract.CommonVideoContract
import com.cylebex.enlighten.mvp.contract.CommonVideoPresenter
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.getStringExtra
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.toPlayerModel
import com.cylebex.enlighten.util.TioFavoriteDataManager
import com.cylebex.videoplayer.OnPlayerControlListener
import com.cylebex.videoplayer.OnPlayerStateListener
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.VideoPlayerView
import com.cylebex.videoplayer.util.ScreenCastType

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class LandscapeVideoPlayActivity : BaseActivity(), CommonVideoContract.View {

    lateinit var videoPlayerView: VideoPlayerView

    /**
     * Set in onPause when the player was playing or loading, and cleared only in onResume after
     * the player resumes, so playback restarts only if it was active when the page left.
     */
    var resumePlaybackOnResume = false
    private var pageName = ""
    private var startPosition: Int = 0
    private var videoType = ""
    private var categoryId = ""
    private var lessonId = ""
    /**
     * Set when a favorite request goes out and cleared by each of the three favorite callbacks, so
     * repeated taps are ignored until the request answers.
     */
    private var favoriteInProgress = false
    private var videoIds = ""
    private var videoFrom = ""
    private var tioType = ""
    private var playId = ""
    private var resource: BuyershowInfo.Resource? = null

    /**
     * Built on first use and attached to this view then, so the first presenter call wires up the
     * callbacks.
     */
    private val presenter: CommonVideoPresenter by lazy {
        CommonVideoPresenter().also {
            it.attachView(this)
        }
    }

    companion object {
        /**
         * Resource path: sends the parcelled resource and page name, but no ids, so onCreate plays
         * the resource directly.
         */
        @JvmStatic
        fun start(
            context: Context,
            resource: BuyershowInfo.Resource?,
            pageName: String,
            position: Int
        ) {
            val intent = Intent(context, LandscapeVideoPlayActivity::class.java)
            intent.putExtra("key_video_resource", resource)
            intent.putExtra("key_page_name", pageName)
            intent.putExtra("key_video_position", position)
            intent.startActivitySafely(context)
        }

        /**
         * List path: sends the ids and lesson, tio and category data that loadContentFromIntent
         * and the listeners read, with no resource.
         */
        @JvmStatic
        fun start(
            context: Context, ids: String, from: String, position: Int,
            type: String, lessonId: String, tioType: String, playId: String,
            categoryId: String
        ) {
            val intent = Intent(context, LandscapeVideoPlayActivity::class.java)
            intent.putExtra("key_video_ids", ids)
            intent.putExtra("key_video_from", from)
            intent.putExtra("key_video_position", position)
            intent.putExtra("key_video_type", type)
            intent.putExtra("key_video_lesson_id", lessonId)
            intent.putExtra("key_video_tio_type", tioType)
            intent.putExtra("key_video_play_id", playId)
            intent.putExtra("key_video_category_id", categoryId)
            intent.startActivitySafely(context)
        }

        /**
         * Reads the same keys that syncScreenCastCache writes, so a saved cache map can be passed
         * straight in; a value of the wrong type makes its cast throw.
         */
        @JvmStatic
        fun start(context: Context, map: HashMap<String, Any>) {
            val intent = Intent(context, LandscapeVideoPlayActivity::class.java)
            intent.putExtra("key_video_ids", map["key_video_ids"] as String?)
            intent.putExtra("key_video_from", map["key_video_from"] as String?)
            intent.putExtra("key_video_position", map["key_video_position"] as Int?)
            intent.putExtra("key_video_type", map["key_video_type"] as String?)
            intent.putExtra("key_video_lesson_id", map["key_video_lesson_id"] as String?)
            intent.putExtra("key_video_tio_type", map["key_video_tio_type"] as String?)
            intent.putExtra("key_video_play_id", map["key_video_play_id"] as String?)
            intent.putExtra(
                "key_video_category_id",
                map["key_video_category_id"] as String?
            )
            intent.startActivitySafely(context)
        }

    }

    override fun addFavoriteSuccess(commonMediaId: String) {
        favoriteInProgress = false
        videoPlayerView.operateFavorite(true, commonMediaId)
    }

    override fun delFavoriteSuccess(commonMediaId: String) {
        favoriteInProgress = false
        videoPlayerView.operateFavorite(false, commonMediaId)
    }

    /**
     * Only frees the guard; the favorite icon is left as it was.
     */
    override fun operateFavoriteFail(commonMediaId: String) {
        favoriteInProgress = false
    }

    /**
     * Sends a ClickLike tracking event with the given status, either "Like" or "CancelLike", and
     * the model's name and id.
     */
    private fun trackLikeClick(playerModel: PlayerModel, status: String) {
        val map = ArrayMap<String, Any?>()
        map["LikeStatus"] = status
        map["VideoType"] = "PaidAreaMusic"
        map["ContentName"] = playerModel.name
        map["ContentId"] = playerModel._id
        bury("ClickLike", map)
    }

    /**
     * Listeners are attached and background audio stopped before playMultiModel, so the first
     * item's onStart already sees them.
     */
    override fun getContentsSuccess(contents: List<PlayerModel>) {
        setupPlayerListeners()
        pauseAudioAndCancelNotifications()
        videoPlayerView.playMultiModel(contents, startPosition, true)
    }

    /**
     * A null mLessonId keeps the lesson read from the intent; the position always replaces the
     * start position before the list plays.
     */
    override fun getContentsSuccess(
        contents: ArrayList<PlayerModel>,
        mPosition: Int,
        mLessonId: String?
    ) {
        if (null != mLessonId) {
            lessonId = mLessonId
        }
        startPosition = mPosition
        getContentsSuccess(contents)
    }

    /**
     * Relies on lessonId, videoType and pageName being set first, which onCreate and the callback
     * above do.
     */
    private fun setupPlayerListeners() {
        videoPlayerView.setEnableReplayNextButton(true)
        videoPlayerView.controllerScreenCast.withoutExitFullScreen()
        videoPlayerView.setTag(R.id.tag_page_name, pageName)
        videoPlayerView.setTag(R.id.tag_video_type, "CommonVideoPlay")

        // Play history is reported only when a lesson id exists, once per start of the current
        // model with a non-empty id.
        if (!TextUtils.isEmpty(lessonId)) {
            videoPlayerView.setOnPlayerStateListener(object : OnPlayerStateListener {
                override fun onStart() {
                    if (!TextUtils.isEmpty(videoPlayerView.mCurrentModel?._id)) {
                        presenter.reportPlayHistory(lessonId, videoPlayerView.mCurrentModel?._id!!)
                    }
                }
            })
        }
        // Tio videos loop and show a favorite button. Their state listener checks lessonId itself
        // and also syncs the favorite icon with TioFavoriteDataManager on every start.
        if (TextUtils.equals("tio", videoType)) {
            videoPlayerView.setLoopPlay(true)
            videoPlayerView.setShowFavorite(true)
            videoPlayerView.setOnPlayerControlListener(object : OnPlayerControlListener {
                override fun onFavClick(playerModel: PlayerModel?) {
                    if (favoriteInProgress || playerModel == null) {
                        return
                    }
                    favoriteInProgress = true
                    // Missing type or id are passed as empty strings, so the lookup and requests
                    // still get non-null arguments.
                    if (TioFavoriteDataManager.isFavorite(
                            playerModel.type ?: "",
                            playerModel._id ?: ""
                        )
                    ) {
                        trackLikeClick(playerModel, "CancelLike")
                        presenter.delFavorite(playerModel.type ?: "", playerModel._id ?: "")
                    } else {
                        trackLikeClick(playerModel, "Like")
                        presenter.addFavorite(
                            playerModel.type ?: "",
                            playerModel.namespace ?: "",
                            playerModel._id ?: ""
                        )
                    }

                }
            })
            videoPlayerView.setOnPlayerStateListener(object : OnPlayerStateListener {
                override fun onStart() {
                    if (!TextUtils.isEmpty(lessonId)
                        && !TextUtils.isEmpty(videoPlayerView.mCurrentModel?._id)
                    ) {
                        presenter.reportPlayHistory(lessonId, videoPlayerView.mCurrentModel?._id!!)
                    }
                    // Runs after the history report, so each newly started model shows its own
                    // stored favorite state.
                    videoPlayerView.mCurrentModel?.apply {
                        videoPlayerView.operateFavorite(
                            TioFavoriteDataManager.isFavorite(type ?: "", _id ?: ""),
                            _id ?: ""
                        )
                    }
                }
            })
        }
    }

    /**
     * Sets up the single-resource player: no speed or cast controls, a volume button, and the
     * "BabyShow" video type tag.
     */
    fun initView() {
        videoPlayerView.controllerFullScreen.withoutSpeed()
            .withoutScreenCast().withVolumeButton()
        videoPlayerView.setEnableReplayNextButton(true)
        videoPlayerView.setTag(R.id.tag_page_name, pageName)
        videoPlayerView.setTag(R.id.tag_video_type, "BabyShow")
    }

    /**
     * Pauses the app's audio controller only if it is playing, then cancels every notification
     * from Notifier.
     */
    private fun pauseAudioAndCancelNotifications() {
        //停止播放声音
        if (AudioController.get().isPlay) {
            AudioController.get().onPause()
        }
        Notifier.get().cancelAll()
    }

    private fun playResource(resource: BuyershowInfo.Resource) {
        initView()
        pauseAudioAndCancelNotifications()
        // Clears the resource's cover before converting it to a player model.
        resource.cover = ""
        videoPlayerView.playWithModel(resource.toPlayerModel(), true, startPosition)
    }

    /**
     * Choosing a source needs videoType and categoryId, so onCreate reads them before this runs.
     * Example: ids "a,b" with type "" call getCommonMedia; type "tio" with category "VIDEO" or
     * "CARTOON" calls getFavoriteList; any other case calls getTioDetail.
     */
    private fun loadContentFromIntent() {
        videoIds = intent.getStringExtra("key_video_ids", "")
        videoFrom = intent.getStringExtra("key_video_from", "")
        tioType = intent.getStringExtra("key_video_tio_type", "")
        playId = intent.getStringExtra("key_video_play_id", "")
        if (!TextUtils.isEmpty(videoIds) && !TextUtils.equals(videoType, "tio")) {
            presenter.getCommonMedia(videoIds)
        } else if (TextUtils.equals(categoryId, "VIDEO")
            || TextUtils.equals(categoryId, "CARTOON")
        ) {
            presenter.getFavoriteList(categoryId, playId)
        } else {
            presenter.getTioDetail(tioType, playId, categoryId)
        }
    }

    /**
     * Does nothing until a model is loaded, so pausing before content arrives leaves the cache
     * untouched.
     */
    private fun syncScreenCastCache() {
        if (null == videoPlayerView.mCurrentModel) {
            return
        }

        var screenCastCacheData =
            MainApplication.getInstance().screenCastCacheData
        val playId = videoPlayerView.mCurrentModel!!._id
        // While casting, the shared map is created or emptied and then refilled, so only this
        // page's launch data is kept.
        if (videoPlayerView.isScreenCast) {
            if (null == screenCastCacheData) {
                screenCastCacheData = HashMap()
                MainApplication.getInstance().screenCastCacheData = screenCastCacheData
            } else {
                screenCastCacheData.clear()
            }
            screenCastCacheData["CAST_TYPE"] =
                ScreenCastType.PAYWALL_COMMON_CAST
            screenCastCacheData["key_video_ids"] = videoIds
            screenCastCacheData["key_video_from"] = videoFrom
            // Gives the current id's index in the comma-separated ids. For example, ids "a,b,c"
            // with play id "b" give 1, and an id not in the list gives -1.
            screenCastCacheData["key_video_position"] = videoIds.split(",").indexOf(playId)
            screenCastCacheData["key_video_type"] = videoType
            screenCastCacheData["key_video_lesson_id"] = lessonId
            screenCastCacheData["key_video_tio_type"] = tioType
            screenCastCacheData["key_video_play_id"] = playId
            screenCastCacheData["key_video_category_id"] = categoryId
        } else {
            // When not casting, the cache is dropped only if it holds this same video, so another
            // page's cast data is not lost.
            if (null != screenCastCacheData && TextUtils.equals(
                    playId,
                    screenCastCacheData["key_video_play_id"] as String?
                )
            ) {
                screenCastCacheData.clear()
                MainApplication.getInstance().screenCastCacheData = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landscape_video_play)

        // These extras must be read before either path below, because the start position,
        // category, type and lesson steer both playback and the listeners.
        pageName = intent.getStringExtra("key_page_name", "")
        startPosition = intent.getIntExtra("key_video_position", 0)
        categoryId = intent.getStringExtra("key_video_category_id", "")
        videoType = intent.getStringExtra("key_video_type", "")
        lessonId = intent.getStringExtra("key_video_lesson_id", "")
        resource = intent.getParcelableExtra("key_video_resource")
        videoPlayerView = findViewById<VideoPlayerView>(R.id.videoView)

        // A resource in the intent wins; only without one are the ids and related extras read and
        // a load requested.
        if (null != resource) {
            playResource(resource!!)
        } else {
            loadContentFromIntent()
        }
    }

    override fun onDestroy() {
        // Frees the player before the base teardown.
        videoPlayerView.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Playing or loading both count as active. The flag is never set false here, so an earlier
        // true value stays.
        if (!videoPlayerView.isPlaying) {
            if (videoPlayerView.isLoading) {
                resumePlaybackOnResume = true
            }
        } else {
            resumePlaybackOnResume = true
        }
        videoPlayerView.onPause()
        //发送当前播放位置(秒)
        EventBus.getDefault().post(
            MessageEvent(
                1400,
                (videoPlayerView.position / 1000).toInt()
            )
        )
        //保存投屏数据
        syncScreenCastCache()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if onPause saw playback, then resets the flag so a later resume does not
        // restart on its own.
        if (resumePlaybackOnResume) {
            videoPlayerView.onResume()
            resumePlaybackOnResume = false
        }
    }

    override fun getPageName(): String {
        return ""
    }
}
