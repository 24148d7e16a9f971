/*
 * Plays a list of Content videos parsed from a JSON extra, with the list beside the player. The
 * two start overloads fill different extras, and isMonthAge (a non-null content group) picks which
 * JSON is parsed and which keys go to the cast cache. In onCreate the views are bound, background
 * audio is paused, the list is parsed, and showContents picks the starting item. select marks that
 * item and plays it unless it is locked, and a finished video moves on to the next item. onPause
 * records whether the video was playing and writes MainApplication.screenCastCacheData; onResume
 * resumes only if the video was playing.
 */
package com.cylebex.enlighten.activity.courses.core.animation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.ItemVideoViewBinder
import com.cylebex.enlighten.play.Notifier
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.view.MarqueeTextView
import com.cylebex.videoplayer.DefaultPlayerControllerListener
import com.cylebex.videoplayer.DefaultPlayerStateListener
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.VideoPlayerView
import com.cylebex.videoplayer.util.ScreenCastType

/**
 * Plays the videos of one core-course animation theme, with the theme's list beside the player
 * and its background picture and colour behind both. A theme opened from the theme entry brings
 * its contents as JSON; one opened from a month-age card brings its content group, the same JSON
 * list of its group's videos.
 */
class AnimationThemeActivity : BaseActivity() {

    /**
     * The two start overloads set disjoint keys, so an intent carries either the theme keys or the
     * month-age keys, never both.
     */
    companion object {
        private const val EXTRA_CONTENTS = "extra_contents"
        private const val EXTRA_BACKGROUND = "extra_background"
        private const val EXTRA_BG_COLOR = "extra_bg_color"
        private const val EXTRA_THEME_ID = "extra_theme_id"
        private const val EXTRA_CONTENT_GROUP = "extra_content_group"
        private const val EXTRA_CONTENT_ID = "extra_content_id"
        private const val EXTRA_MONTH_LEVEL = "extra_month_level"
        private const val EXTRA_CONTENT_TYPE = "extra_content_type"
        private const val EXTRA_LESSON_ID = "extra_lesson_id"

        /**
         * A theme's contents (a JSON list of Content) with its background picture and colour.
         */
        @JvmStatic
        fun start(context: Context, contents: String?, background: String?, bgColor: String?, themeId: String?) {
            val intent = Intent(context, AnimationThemeActivity::class.java)
            intent.putExtra(EXTRA_CONTENTS, contents)
            intent.putExtra(EXTRA_BACKGROUND, background)
            intent.putExtra(EXTRA_BG_COLOR, bgColor)
            intent.putExtra(EXTRA_THEME_ID, themeId)
            startActivitySafely(intent, context)
        }

        /**
         * The content group of a month-age card, starting at the content contentId.
         */
        @JvmStatic
        fun start(context: Context, contentGroup: String?, contentId: String?, monthLevel: Int, contentType: String?, lessonId: String?) {
            val intent = Intent(context, AnimationThemeActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_GROUP, contentGroup)
            intent.putExtra(EXTRA_CONTENT_ID, contentId)
            intent.putExtra(EXTRA_MONTH_LEVEL, monthLevel)
            intent.putExtra(EXTRA_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRA_LESSON_ID, lessonId)
            startActivitySafely(intent, context)
        }
    }

    @BindView(R.id.statusBarSpace)
    lateinit var statusBarSpace: Space
    @BindView(R.id.fullScreenGroup)
    lateinit var fullScreenGroup: Group
    @BindView(R.id.bgImg)
    lateinit var bgImg: ImageView
    @BindView(R.id.titleTxt)
    lateinit var titleTxt: MarqueeTextView
    @BindView(R.id.videoView)
    lateinit var videoView: VideoPlayerView
    @BindView(R.id.lockImg)
    lateinit var lockImg: ImageView
    @BindView(R.id.lockTxt)
    lateinit var lockTxt: TextView
    @BindView(R.id.videoListRv)
    lateinit var videoListRv: RecyclerView

    /**
     * Released and nulled in onDestroy.
     */
    private var unbinder: Unbinder? = null
    /**
     * Typed Any for the adapter, but only Content is ever added; select and onCompletion cast
     * every entry to Content.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()
    /**
     * The last selected item, locked ones included; onCompletion and saveScreenCastData read it.
     */
    private var currentContent: Content? = null
    /**
     * Set in onPause and reset in onResume.
     */
    private var wasPlaying = false

    private var contentsJson: String? = null
    private var background: String? = null
    private var bgColor: String? = null
    private var themeId: String? = null
    private var contentGroup: String? = null
    private var contentId: String? = null
    private var monthLevel = 0
    private var contentType: String? = null
    private var lessonId: String? = null

    /**
     * Opened from a month-age card: only the group is known, the list is loaded.
     */
    private val isMonthAge: Boolean
        get() = contentGroup != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animation_theme)
        unbinder = ButterKnife.bind(this)
        SystemUtils.setStatusBarFullTransparent(this)
        // The status bar is made transparent above, so this space takes the bar's height to keep
        // the content below it.
        statusBarSpace.layoutParams = statusBarSpace.layoutParams.apply { height = ScreenUtils.getStatusBarHeight() }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        // Background audio is paused so it doesn't play over the video.
        if (AudioController.get().isPlay) {
            AudioController.get().onPause()
        }
        Notifier.get().cancelAll()

        contentsJson = intent.getStringExtra(EXTRA_CONTENTS)
        background = intent.getStringExtra(EXTRA_BACKGROUND)
        bgColor = intent.getStringExtra(EXTRA_BG_COLOR)
        themeId = intent.getStringExtra(EXTRA_THEME_ID)
        contentGroup = intent.getStringExtra(EXTRA_CONTENT_GROUP)
        contentId = intent.getStringExtra(EXTRA_CONTENT_ID)
        // 0 when the screen was opened from the theme entry, which puts no month level in the
        // intent.
        monthLevel = intent.getIntExtra(EXTRA_MONTH_LEVEL, 0)
        contentType = intent.getStringExtra(EXTRA_CONTENT_TYPE)
        lessonId = intent.getStringExtra(EXTRA_LESSON_ID)

        showBackground(background, bgColor)
        setupVideoPlayer()
        // A tapped row is played from the start; a row whose tag is not a Content is ignored.
        adapter.register(Content::class.java, ItemVideoViewBinder(View.OnClickListener { view ->
            (view.tag as? Content)?.let { select(it, true) }
        }))
        adapter.items = items
        videoListRv.layoutManager = LinearLayoutManager(this)
        videoListRv.adapter = adapter

        // A month-age card's content group is its group's videos as JSON, as the presenters set it.
        val json = if (isMonthAge) contentGroup else contentsJson
        // Null or empty JSON gives an empty list; malformed JSON makes Gson throw.
        val contents: List<Content>? = if (TextUtils.isEmpty(json)) null else
            Gson().fromJson<List<Content>>(json, object : TypeToken<List<Content>>() {}.type)
        // With an empty list, showContents clears the title and hides the lock hint.
        showContents(contents ?: emptyList(), contentId)
    }

    private fun showBackground(picture: String?, color: String?) {
        // The colour and the picture are each applied only when given.
        if (!TextUtils.isEmpty(color)) {
            window.decorView.setBackgroundColor(Util.parseColor(color))
        }
        if (!TextUtils.isEmpty(picture)) {
            Glide.with(bgImg).load(picture).into(bgImg)
        }
    }

    private fun setupVideoPlayer() {
        videoView.setTag(R.id.tag_page_name, pageName)
        videoView.setTag(R.id.tag_video_type, "PCAnimation")
        videoView.setOnPlayerStateListener(object : DefaultPlayerStateListener() {
            override fun onCompletion() {
                // Goes on with the next video of the list, if there is one.
                val index = currentContent?.let { items.indexOf(it) } ?: -1
                if (index >= 0 && index + 1 < items.size) {
                    select(items[index + 1] as Content, true)
                }
            }
        })
        videoView.setOnPlayerControlListener(object : DefaultPlayerControllerListener() {
            override fun onStartFullScreen() {
                // The group is hidden while the player is full screen; on exit it is shown again
                // and the status bar made transparent once more.
                fullScreenGroup.visibility = View.GONE
            }

            override fun onStopFullScreen() {
                fullScreenGroup.visibility = View.VISIBLE
                SystemUtils.setStatusBarFullTransparent(this@AnimationThemeActivity)
            }
        })
    }

    private fun showContents(contents: List<Content>, startId: String?) {
        items.clear()
        items.addAll(contents)
        adapter.notifyDataSetChanged()
        // The item whose _id equals startId, otherwise the first item.
        val start = contents.firstOrNull { it._id == startId } ?: contents.firstOrNull()
        if (start == null) {
            titleTxt.text = ""
            lockImg.visibility = View.GONE
            lockTxt.visibility = View.GONE
            return
        }
        // From the theme entry the start item always plays; from a month-age card it plays only
        // when the requested id was found, and a fallback to the first item is shown without
        // starting.
        select(start, !isMonthAge || start._id == startId)
    }

    /**
     * Marks content as the one shown. A locked one is not played: the player is paused behind the
     * lock hint.
     */
    private fun select(content: Content, autoStart: Boolean) {
        // Exactly one entry, matched by identity, is flagged as selected.
        items.forEach { (it as Content).set_local_select(it === content) }
        adapter.notifyDataSetChanged()
        currentContent = content
        titleTxt.text = content.name
        // Only isLock == 1 counts as locked; any other value plays.
        if (content.isLock == 1) {
            videoView.onPause()
            lockImg.visibility = View.VISIBLE
            lockTxt.visibility = View.VISIBLE
            lockTxt.text = "开通课程，解锁全部内容"
            return
        }
        lockImg.visibility = View.GONE
        lockTxt.visibility = View.GONE
        val playInfo = content.playInfo
        // The sixth argument is true exactly when playInfo is non-empty, and playInfo itself is
        // passed alongside it.
        videoView.playWithModel(PlayerModel(content._id, content.type, content.cover, content.name,
                content.url, !playInfo.isNullOrEmpty(), playInfo), autoStart)
    }

    override fun getPageName(): String {
        return "CoreAnimationThemeActivity"
    }

    override fun onPause() {
        // Read before videoView.onPause changes it.
        wasPlaying = videoView.isPlaying
        videoView.onPause()
        // Runs on every pause, so the cast cache matches what the screen showed when it was left.
        saveScreenCastData()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (wasPlaying) {
            videoView.onResume()
        }
        // Reset so that a later resume, after a pause while stopped, does not restart the video.
        wasPlaying = false
    }

    override fun onDestroy() {
        // The player is released before the views are unbound.
        videoView.release()
        unbinder?.unbind()
        unbinder = null
        super.onDestroy()
    }

    /**
     * While casting, the shared cache names this screen and what it shows, so the floating TV entry
     * of the home screen can reopen it; otherwise the cache is dropped if it is this video's.
     */
    private fun saveScreenCastData() {
        // With no content selected, the cache is neither written nor cleared.
        val videoId = currentContent?._id ?: return
        var cache = MainApplication.getInstance().screenCastCacheData
        if (videoView.isScreenCast) {
            // An existing map is reused after clearing, which drops any keys of the other cast
            // type; otherwise a new map is created and stored on the application.
            cache = cache?.also { it.clear() } ?: HashMap<String, Any>().also {
                MainApplication.getInstance().screenCastCacheData = it
            }
            cache["videoId"] = videoId
            if (isMonthAge) {
                // These keys mirror the month-age start parameters, except that contentId is the
                // video shown now, so reopening continues at that video.
                cache["CAST_TYPE"] = ScreenCastType.CORE_ANIMATION_MONTH_AGE
                cache["contents"] = contentGroup ?: ""
                cache["contentId"] = videoId
                cache["monthLevel"] = monthLevel
                cache["contentType"] = contentType ?: ""
                cache["lessonId"] = lessonId ?: ""
            } else {
                // These keys mirror the parameters of the theme-entry start.
                cache["CAST_TYPE"] = ScreenCastType.CORE_ANIMATION_LIST
                cache["contents"] = contentsJson ?: ""
                cache["background"] = background ?: ""
                cache["bgColor"] = bgColor ?: ""
                cache["themeId"] = themeId ?: ""
            }
        } else if (cache != null && TextUtils.equals(cache["videoId"] as String?, videoId)) {
            // When not casting, the cache is dropped only if its videoId is this video's; another
            // screen's cache stays.
            cache.clear()
            MainApplication.getInstance().screenCastCacheData = null
        }
    }
}
