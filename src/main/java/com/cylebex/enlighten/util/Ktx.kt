/*
 * Top-level helpers and extension functions shared across the app. They cover small view styling
 * toggles, parsers and formatters for times, durations, counts and amounts, conversions from many
 * media beans into the video player's PlayerModel, entry points that start audio through the
 * global AudioController, membership checks that gate content behind dialogs, and the routine that
 * stores a logged-in user's profile. The audio play helpers follow one pattern. A track that
 * AudioController already reports as current, in a playState other than 1 or 4, is at most
 * resumed. Anything else needs the floating-window permission and then runs createView, onPrepare,
 * onStart and, in all but the parenting-radio helper, setUserAction in that order. The membership
 * checks read MainApplication.personInfo, which PersonInfo.save assigns, so their answers change
 * only after a save, and a null profile counts as holding no card.
 */
package com.cylebex.enlighten.util

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.HomeActivityNew
import com.cylebex.enlighten.activity.SplashActivity
import com.cylebex.enlighten.activity.base.BaseMusicPlayActivity
import com.cylebex.enlighten.activity.content.animation.AnimationDetailActivity
import com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity
import com.cylebex.enlighten.activity.content.game.VipCylebexGameActivity
import com.cylebex.enlighten.activity.content.game.tips.GameTipDetailActivity
import com.cylebex.enlighten.activity.content.music.VipCylebexMusicActivity
import com.cylebex.enlighten.activity.content.story.VipCylebexStoryActivity
import com.cylebex.enlighten.activity.courses.core.music.HorizontalMusicPlayActivity
import com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity
import com.cylebex.enlighten.activity.me.baby.SelectBabyStateActivity
import com.cylebex.enlighten.activity.me.login.PhoneLoginActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.BuyershowInfo
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.HomeGalleryInfo
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo
import com.cylebex.enlighten.bean.MusicInfo
import com.cylebex.enlighten.bean.PersonInfo
import com.cylebex.enlighten.bean.ReserveCourseInfo
import com.cylebex.enlighten.bean.ShareInvitationHeaderInfo
import com.cylebex.enlighten.bean.StickoCourseDetailInfo
import com.cylebex.enlighten.bean.StoreMusicInfoCommon
import com.cylebex.enlighten.bean.VersionInfo
import com.cylebex.enlighten.bean.VideoInfo
import com.cylebex.enlighten.bean.VipCartoonDetailInfo
import com.cylebex.enlighten.bean.VipParentingDetailInfo
import com.cylebex.enlighten.bean.WordVideoBean
import com.cylebex.enlighten.bean.earlycore.AgeDetailed
import com.cylebex.enlighten.bean.earlycore.AgeDetailed5
import com.cylebex.enlighten.bean.earlycore.PreparationMusicInfo
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.bean.paywall.MusicItem
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.bean.store.Music
import com.cylebex.enlighten.constants.GlobalConstants
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.interfaces.OnUnlockCourseBuryListener
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.view.ForceDialog
import com.cylebex.enlighten.view.dialog.ContactWithCenterCustomerDialog
import com.cylebex.enlighten.view.dialog.OnlyForVipMemberDialog
import com.cylebex.enlighten.view.dialog.UserRightsPostponeDialog
import com.cylebex.enlighten.view.dialog.VipActivateDialog
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.PlayerModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.text.DecimalFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import okhttp3.RequestBody

val TAG = "Ktx"

/**
 * Created by the first toPaidFloatStr call that needs decimals and reused by every later call; no
 * other function in this file reads or writes it.
 */
private var decimalFormat: DecimalFormat? = null

/**
 * Sets the stock bold face, replacing any custom typeface the view had. normal() below restores
 * the stock regular face, not a custom one set earlier.
 */
fun TextView.bold() {
    typeface = Typeface.DEFAULT_BOLD
}

fun TextView.normal() {
    typeface = Typeface.DEFAULT
}

/**
 * Treats the layout as a tab: child 0 is the label and child 1 the indicator, and with fewer than
 * two children nothing happens. Selecting bolds the label when it is a TextView, makes it fully
 * opaque and shows the indicator; unSelect reverses each step.
 */
fun LinearLayout.select() {
    if (childCount > 1) {
        val childAt = getChildAt(0)
        if (childAt is TextView) {
            childAt.typeface = Typeface.DEFAULT_BOLD
        }
        childAt.alpha = 1f
        getChildAt(0).alpha = 1f
        getChildAt(1).visibility = View.VISIBLE
    }
}

/**
 * Undoes select(): regular face, label alpha 0.9, and the indicator set INVISIBLE rather than
 * GONE, so it keeps its space and the row does not shift between states. Layouts with under two
 * children are left alone.
 */
fun LinearLayout.unSelect() {
    if (childCount > 1) {
        val childAt = getChildAt(0)
        if (childAt is TextView) {
            childAt.typeface = Typeface.DEFAULT
        }
        getChildAt(0).alpha = 0.9f
        getChildAt(1).visibility = View.INVISIBLE
    }
}

/**
 * A ConstraintLayout Group only lists ids, so the listener is attached to each referenced view
 * individually, looked up by id from rootView. The callback receives the member view that was
 * clicked. Each referenced id must resolve under rootView at call time, and views added to the
 * group later get no listener.
 */
fun Group.addOnClickListener(l: (View) -> Unit) {
    referencedIds.forEach {
        rootView.findViewById<View>(it).setOnClickListener { view ->
            l(view)
        }
    }
}

/**
 * Left-pads with one zero below 10, so 7 gives 07 and 12 gives 12. getCountDownTime uses it for
 * each field, and values of 100 or more keep all their digits.
 */
fun padTwoDigits(x: Int): String {
    return if (x < 10) {
        "0$x"
    } else {
        x.toString()
    }
}

/**
 * Renders a millisecond count in three bands with Chinese unit labels. Under 1000 shows the raw
 * milliseconds. Under 60000 shows seconds plus leftover milliseconds. Anything larger shows whole
 * minutes plus leftover seconds and drops the milliseconds. For example 12345 gives 12 seconds 345
 * milliseconds and 125000 gives 2 minutes 5 seconds. A null receiver yields an empty string.
 */
fun Long?.toMinutes(): String {
    if (this != null && this is Long) {
        return when {
            this < 1000 -> {
                "$this 毫秒 "
            }
            this < 60000 -> {
                val second_ = this / 1000
                val ms = this % 1000
                "$second_ 秒 $ms 毫秒"
            }
            else -> {
                val minute = this / (60 * 1000)
                val s = this % (60 * 1000) / 1000
                "$minute 分钟 $s 秒"
            }
        }
    }
    return ""
}

/**
 * Chooses the separator by whether a question mark already appears anywhere in the string: a/b
 * with x=1 gives a/b?x=1, and a?y=2 gives a?y=2&x=1. The query is appended as given, so callers
 * must encode it and must not include a leading separator.
 */
fun String.appendQueryStr(query: String): String {
    return if (contains("?")) {
        val strBuilder = StringBuilder()
        strBuilder.append(this)
        strBuilder.append("&")
        strBuilder.append(query)
        strBuilder.toString()
    } else {
        val strBuilder = StringBuilder()
        strBuilder.append(this)
        strBuilder.append("?")
        strBuilder.append(query)
        strBuilder.toString()
    }
}

/**
 * Limits the intent to this app's own package, so only the app's components can receive it. A null
 * intent is left untouched, and the intent is changed in place.
 */
fun Intent?.appendPackageName(context: Context) {
    val packageName = context.packageName
    if (packageName != null && this != null) {
        setPackage(packageName)
    }
}

/**
 * 按亮度加权计算，亮度不低于192视为浅色
 */
fun @receiver:ColorInt Int.isGray(): Boolean {
    // Worked values: white (255, 255, 255) scores 255 and counts as light. Pure red (255, 0, 0)
    // scores about 76 and does not. Mid grey (128, 128, 128) scores 128 and does not.
    val b = (0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this))
    return b >= 192
}

/**
 * Two-argument overload beside Intent's own getStringExtra(name). It falls back to defaultValue
 * whenever the platform call returns null, which covers a missing extra.
 */
fun Intent.getStringExtra(name: String, defaultValue: String): String {
    return getStringExtra(name) ?: defaultValue
}

/**
 * Null-safe emptiness check: a null list counts as empty, so callers can test a nullable list
 * without a separate null check.
 */
fun <T> List<T>?.isNotEmpty(): Boolean {
    return this != null && size > 0
}

/**
 * Opens a fixed mini program at its index page with nu and com as query values; a null argument is
 * written into the path as the text null. It passes an empty id with useOriginId false, so the
 * general launcher skips setting the request's userName.
 */
fun launchExpressionMiniProgram(context: Activity, nu: String?, com: String?) {
    launchMiniProgram(
            "YOUR_EXPRESS_WX_APP_ID",
            context,
            "pages/index/index?nu=$nu&com=$com&querysource=third_xcx",
            "",
            false
    )
}

/**
 * Shorthand for the default app id with useOriginId left true, so a null or empty id makes the
 * launcher fall back to the fixed original id.
 */
fun launchMiniProgram(context: Activity, path: String, id: String?) {
    launchMiniProgram(
            "YOUR_WX_APP_ID",
            context,
            path,
            id
    )
}

/**
 * Builds a WeChat API handle for wxAppId, fills a launch request with the target user name, the
 * page path and type 0, and sends it. Any exception thrown on the way is caught, reported with a
 * short error toast and printed.
 */
fun launchMiniProgram(wxAppId: String, context: Activity, path: String, id: String?, useOriginId: Boolean = true) {
    try {
        val wxApi = WXAPIFactory.createWXAPI(
                context, wxAppId
        )
        val req = WXLaunchMiniProgram.Req()// 打开小程序
        // Three cases for userName. useOriginId true with an empty id uses the fixed original id.
        // A non-empty id is used as given in either mode. useOriginId false with an empty id skips
        // the assignment entirely.
        if (useOriginId || !TextUtils.isEmpty(id)) {
            req.userName =
                    if (TextUtils.isEmpty(id) && useOriginId) "YOUR_MINI_PROGRAM_ORIGINAL_ID" else id // 填小程序原始ID
        }

        req.path = path                  // 拉起小程序页面的可带参路径
        req.miniprogramType = 0 // 正式版
        wxApi.sendReq(req)
    } catch (e: Exception) {
        ToastUtils.showErrorShortMessage("请先安装微信")
        e.printStackTrace()
    }
}


/**
 * A null _id never counts as current. Otherwise the check is tied to STORY_MUSIC_INFO, so only the
 * current track of that play type is compared.
 */
fun StoreMusicInfoCommon.isCurrentPlay(): Boolean {
    return if (_id == null) {
        false
    } else AudioController.get().isCurrentMusic(_id, PlayTypeEnum.STORY_MUSIC_INFO)

}

/**
 * Entry point for store audio. canUseFreeContentWithDialog runs first and may show a dialog or
 * toast and stop here. If this item is already current, a paused player is resumed, but only when
 * autoPlayPause is false; true leaves the player as it is. Otherwise playback is rebuilt with
 * musicInfos as the queue, provided the floating-window permission is granted; without it the
 * permission dialog appears and nothing plays.
 */
fun StoreMusicInfoCommon.play(context: Context, autoPlayPause: Boolean, musicInfos: List<StoreMusicInfoCommon>) {
    if (!canUseFreeContentWithDialog(context)) {
        return
    }

    // playState values 1 and 4 send even the current item down the rebuild path, as if it were not
    // current; every other state keeps the existing session.
    if (isCurrentPlay() && (AudioController.get().playState != 1
                    && AudioController.get().playState != 4)) {
        if (!autoPlayPause) {
            if (AudioController.get().isPause) {
                AudioController.get().play()
            }
        }
    } else {
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            // Stores the album id under this play type's name first; createView, onPrepare,
            // onStart and setUserAction then follow in that order, the order the other play
            // helpers here share.
            Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.STORY_MUSIC_INFO.getName(), albumId)
            MainApplication.getInstance().createView()
            AudioController.get().onPrepare(this, musicInfos)
            AudioController.get().onStart()
            AudioController.get().setUserAction()
        } else {
            context.showFloatWindowPermissionDialog()
        }
    }
}

/**
 * 展示开启全局悬浮窗权限
 */
fun Context.showFloatWindowPermissionDialog() {
    // The dialog variable is declared before construction so the click lambda can dismiss the very
    // dialog it is passed to; by the time a click arrives the variable holds it. The button
    // dismisses first, then asks AppUtils to open the system page for the overlay permission,
    // using the application context.
    var forceDialog: ForceDialog? = null
    forceDialog = ForceDialog(
        this,
        "“童趣星”想获取您的全局浮窗权限，为了帮您播放并控制音乐和视频等功能",
        "去开启"
    ) {
        forceDialog?.dismiss()
        AppUtils
                .getInstance()
                .tryJumpToAlertWindowPermissionPage(MainApplication.getInstance())
    }
    forceDialog.show()
}

/**
 * Same current-item and permission logic as the store version, with three differences: no
 * membership gate runs, no album id is saved, and the queue holds only this item. A null context
 * means a missing permission produces no dialog, so the call does nothing.
 */
fun PreparationMusicInfo.play(
    context: Context?,
    autoPlayPause: Boolean
) {
    if (isCurrentPlayMusic() &&
        (AudioController.get().playState != 1
        && AudioController.get().playState != 4)) {
        if (!autoPlayPause) {
            if (AudioController.get().isPause) {
                AudioController.get().play()
            }
        }
    } else {
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            MainApplication.getInstance().createView()
            AudioController.get().onPrepare(this, arrayListOf(this))
            AudioController.get().onStart()
            AudioController.get().setUserAction()
        } else {
            context?.let {
                it.showFloatWindowPermissionDialog()
            }
        }
    }
}

/**
 * Matches on _id under PREPARATION_MUSIC; unlike the sibling helpers it passes _id to
 * AudioController without a null check.
 */
fun PreparationMusicInfo.isCurrentPlayMusic(): Boolean {
    return AudioController.get().isCurrentMusic(_id, PlayTypeEnum.PREPARATION_MUSIC)
}

/**
 * Same flow as StoreMusicInfoCommon.play, keyed by MUSIC_INFO both for the saved album id and for
 * the current-item check.
 */
fun MusicInfo.play(context: Context, autoPlayPause: Boolean, musicInfos: List<MusicInfo>) {
    if (!canUseFreeContentWithDialog(context)) {
        return
    }

    if (isCurrentPlay() && (AudioController.get().playState != 1
                    && AudioController.get().playState != 4)) {
        if (!autoPlayPause) {
            if (AudioController.get().isPause) {
                AudioController.get().play()
            }
        }
    } else {
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.MUSIC_INFO.getName(), albumId)
            MainApplication.getInstance().createView()
            AudioController.get().onPrepare(this, musicInfos)
            AudioController.get().onStart()
            AudioController.get().setUserAction()
        } else {
            context.showFloatWindowPermissionDialog()
        }
    }
}

/**
 * Returns false for a null _id; otherwise asks AudioController whether this id is current under
 * MUSIC_INFO.
 */
fun MusicInfo.isCurrentPlay(): Boolean {
    return if (_id == null) {
        false
    } else AudioController.get().isCurrentMusic(_id, PlayTypeEnum.MUSIC_INFO)

}

/**
 * Builds a cache file name from four parts joined by underscores, with an .exo suffix. The parts
 * are _id, name, namespace, and the url with its query removed and passed through
 * EncodingUtil.encodeURIComponent. Dropping the query gives two urls that differ only in query
 * parameters the same name. A null url becomes an empty part, while a null _id, name or namespace
 * is appended by StringBuilder as the text null.
 */
fun Music.getDownloadFileName(): String {
    val url = url?.split("?")?.get(0) ?: ""

    val sb = StringBuilder()
    sb.append(_id)
    sb.append("_")
    sb.append(name)
    sb.append("_")
    sb.append(namespace)
    sb.append("_")
    sb.append(EncodingUtil.encodeURIComponent(url))
    sb.append(".exo")
    return sb.toString()
}

/**
 * Reads the first two colon-separated parts as minutes and seconds, so 03:25 gives (3 * 60 + 25) *
 * 1000 = 205000. Null, or text without a colon, gives 0, and a non-numeric part throws
 * NumberFormatException.
 */
fun String?.toDurationTimeMillis(): Int =
        if (this != null && contains(":")) {
            val split = split(":")
            (split[0].toInt() * 60 + split[1].toInt()) * 1000
        } else 0

/**
 * Turns mm:ss into a Chinese minutes-and-seconds label by replacing each colon with the minute
 * character and appending the second character, so 03:25 becomes 03分25秒. Text without a colon
 * comes back unchanged and null becomes empty.
 */
fun String?.toDurationStr(): String {
    this ?: return ""
    return if (contains(":")) {
        replace(":", "分") + "秒"
    } else {
        this
    }
}

/**
 * Same rule with prime marks: 03:25 becomes 03′25″.
 */
fun String?.toDurationStr2(): String {
    this ?: return ""
    return if (contains(":")) {
        replace(":", "′") + "″"
    } else {
        this
    }
}

/**
 * Normal speed shows a speed label instead of a number. Other values use Float.toString, so 1.5f
 * gives 1.5X and 2f gives 2.0X.
 */
fun Float.toTimesStr() = if (this == 1f) "倍速" else "${this}X"

/**
 * Truncates rather than rounds: 0.456f becomes 45.6 and then 45%.
 */
fun Float.toPercentStr() = "${(this * 100 / 1).toInt()}" + "%"

/**
 * Receiver is an end time in epoch milliseconds. offset is subtracted from the device clock before
 * comparing, and null counts as 0. An end time now or in the past returns null. Otherwise the
 * remainder is split into hours, minutes and seconds, each padded to two digits: 3725000 ms gives
 * 01:02:05, and hours past 99 keep all their digits.
 */
fun Long.getCountDownTime(offset: Long?): String? {
    val leftTime = this - (System.currentTimeMillis() - if (offset == null) 0 else offset)
    if (leftTime <= 0) return null

    // The divisions run in Double and toInt truncates them, so partial seconds are dropped rather
    // than rounded up.
    val hours = (leftTime / (3600 * 1000.0)).toInt()
    val minutes = (leftTime % (3600 * 1000.0) / (60 * 1000.0)).toInt()
    val seconds = (leftTime % (60 * 1000.0) / 1000.0).toInt()

    return (padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":"
            + padTwoDigits(seconds))
}

/**
 * Formats the device clock as HH:mm:ss in the default time zone. A new formatter per call means no
 * SimpleDateFormat instance is shared between threads.
 */
fun getCurrentFormatTimeMillis(): String {
    return SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
}

/**
 * Pauses only if AudioController reports playing, but clears every notification from Notifier on
 * each call, even when nothing was playing.
 */
fun pauseAudio() {
    if (AudioController.get().isPlay()) {
        AudioController.get().onPause()
    }
    com.cylebex.enlighten.play.Notifier.get().cancelAll()
}

/**
 * Returns the current track's key only when audio is playing and both the play type and albumId
 * match. A paused track or any mismatch returns an empty string.
 */
fun getGlobalPlayingByAlbumId(type: PlayTypeEnum, albumId: String): String {
    if (AudioController.get().isPlay()) {
        val musicInfo = AudioController.get().musicInfo
        if (musicInfo.typeEnum == type && musicInfo.albumId == albumId) {
            return musicInfo.key
        }
    }
    return ""
}

/**
 * Parenting-radio variant: no membership gate and no setUserAction call, and createView runs
 * before the album id is saved. Note the argument order, with the queue before autoPlayPause. A
 * null context suppresses the permission dialog.
 */
fun VipParentingDetailInfo.RadioDetails.play(context: Context?, enableMusicInfos : List<VipParentingDetailInfo.RadioDetails>, autoPlayPause: Boolean) {
    if (isCurrentPlayMusic() && (AudioController.get().playState != 1
                    && AudioController.get().playState != 4)) {
        if (!autoPlayPause) {
            if (AudioController.get().isPause) {
                AudioController.get().play()
            }
        }
    } else {
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            MainApplication.getInstance().createView()
            Preferences.saveCurrentPlayAlbumId(PlayTypeEnum.PARENT_CLASS_DETAIL_INFO.getName(), this.albumId)
            AudioController.get().onPrepare(this, enableMusicInfos)
            AudioController.get().onStart()
        } else {
            context?.let {
                it.showFloatWindowPermissionDialog()
            }
        }
    }
}

/**
 * A null _id is not current; otherwise the id is checked under PARENT_CLASS_DETAIL_INFO.
 */
fun VipParentingDetailInfo.RadioDetails.isCurrentPlayMusic(): Boolean{
    return if (_id == null) {
        false
    } else AudioController.get().isCurrentMusic(_id, PlayTypeEnum.PARENT_CLASS_DETAIL_INFO)
}

/**
 * Elvis binds tighter than &&, so this reads as (key equals radio._id, or false when the info or
 * its key is null) and the type is PARENT_CLASS_DETAIL_INFO. Pause state is not consulted, so a
 * paused matching track still returns true.
 */
fun GlobalMusicInfo?.isPlaying(radio: VipParentingDetailInfo.RadioDetails): Boolean {
    return this?.key?.equals(radio._id) ?: false &&
            PlayTypeEnum.PARENT_CLASS_DETAIL_INFO == this?.typeEnum
}

/**
 * Plays only when isLock is 0; any other value returns silently with no dialog. There is no
 * autoPlayPause flag: a current item is resumed if paused and the horizontal player screen opens.
 * Otherwise, with the floating-window permission, the queue is decoded from this item's playList
 * JSON, playback starts and the player screen opens; without the permission only the dialog
 * appears. A null context skips the screen and the dialog but not the playback.
 */
fun Content.play(context: Context?) {
    if (this.isLock == 0) {
        if (isCurrentPlayMusic() && (AudioController.get().playState != 1
                        && AudioController.get().playState != 4)) {
            if (AudioController.get().isPause) {
                AudioController.get().play()
            }
            context?.let {
                HorizontalMusicPlayActivity.start(it)
            }
        } else {
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                MainApplication.getInstance().createView()
                // playList holds a JSON array of Content. It is decoded with a TypeToken so that
                // Gson builds Content elements rather than maps. Malformed JSON throws a
                // JsonSyntaxException out of this method.
                val musicList = Gson().fromJson<ArrayList<Content>>(this.playList, object : TypeToken<ArrayList<Content>>() {}.type)
                AudioController.get().onPrepare(this, musicList)
                AudioController.get().onStart()
                AudioController.get().setUserAction()

                context?.let {
                    HorizontalMusicPlayActivity.start(it)
                }
            } else {
                context?.let {
                    it.showFloatWindowPermissionDialog()
                }
            }

        }
    }
}

/**
 * Passes both _id and themeId to AudioController under PERSONAL_CORE_MUSIC; toContentMusic fills
 * exactly these two fields, from key and albumId.
 */
fun Content.isCurrentPlayMusic(): Boolean {
    return AudioController.get().isCurrentMusic(_id, themeId, PlayTypeEnum.PERSONAL_CORE_MUSIC)
}

/**
 * Rebuilds a Content from the global player's info, with key becoming _id and albumId becoming
 * themeId. Fields with no counterpart in the player info, such as playList and isLock, keep
 * Content's defaults. Null input returns null.
 */
fun GlobalMusicInfo?.toContentMusic(): Content? {
    this ?: return null
    val content = Content()
    content._id = key
    content.themeId = albumId
    content.url = musicUrl
    content.cover = cover
    content.name = mainTitle
    content.duration = durationStr
    content.lyricUrl = lyricUrl
    content.pcType = tag
    content.lessonId = lessonId
    content.age = age
    content.categoryId = categoryId
    return content
}

/**
 * Builds a store Music from the player's info. _id comes from lessonId, not key, namespace comes
 * from tag, and type is fixed to audio. _id, name, namespace and url are the four fields
 * getDownloadFileName combines, so a file name derived from the result depends on lessonId.
 */
fun GlobalMusicInfo.toMusic(): Music {
    val music = Music()
    music._id = lessonId
    music.namespace = tag
    music.type = "audio"
    music.url = musicUrl
    music.duration = durationStr
    music.size = size
    music.md5 = md5
    music.name = mainTitle
    music.cover = cover
    music.lyricUrl = lyricUrl
    music.albumId = albumId
    return music
}

/**
 * Fills MusicItem's constructor by position. The type is audio, key goes second and mainTitle
 * fills the next three places. Values the player info does not hold get empty strings or false,
 * and albumId goes last. Null input returns null.
 */
fun GlobalMusicInfo?.toMusicItem(): MusicItem? {
    this ?: return null
    return MusicItem(
        "audio", key, mainTitle, mainTitle, mainTitle, "", "", "", durationStr, "",
        cover, lyricUrl, musicUrl, false, false, tag, albumId
    )
}

/**
 * Receiver is a baby id, seen as it inside let. The id is looked up in the logged-in user's babies
 * and that baby's avatar is returned. The result is null when no profile is loaded, the user has
 * no baby list, or no id matches.
 */
fun String.getBabyAvatarWithBabyIdFromUser() = let {
    MainApplication.personInfo?.babies?.find { baby -> TextUtils.equals(it, baby._id) }?.avatar
}

/**
 * Month difference from the receiver date to dateDiff, or to the current moment when dateDiff is
 * null. Both dates are parsed as yyyy-MM-dd in the default locale and time zone, and an unparsable
 * receiver throws. The result is positive when dateDiff is the later date.
 */
fun String.diff(dateDiff: String?): Int {
    val format_yyyyMMdd   = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val c1 = Calendar.getInstance()

    val date1 = format_yyyyMMdd.parse(this)
    c1.time = date1!!
    //第一个时间是当月的第几天
    val d1 = c1.get(Calendar.DATE)
    //第一个时间所在月份的天数
    val max_d1 = c1.getActualMaximum(Calendar.DATE)
    val m1 = c1.get(Calendar.MONTH) - 1
    //取出第一个时间的年份
    val y1 = c1.get(Calendar.YEAR)


    c1.time = if (dateDiff == null) Date() else format_yyyyMMdd.parse(dateDiff)
    //第二个时间是当月的第几天
    val d2 = c1.get(Calendar.DATE)
    //第二个时间所在月份的天数
    val max_d2 = c1.getActualMaximum(Calendar.DATE)
    val m2 = c1.get(Calendar.MONTH) - 1
    //取出第二个时间的年份
    val y2 = c1.get(Calendar.YEAR)
    //天数差按两个月份的平均天数折算成月
    val delta = (d2 - d1) / ((max_d1 + max_d2) / 2.0f)
    val monthDelta = m2 - m1 + ((y2 - y1) * 12) + delta
    // Worked cases, with 31-day months unless noted. Day 15 to day 10 two months later gives 2 -
    // 5/31 ≈ 1.84, rounded up to 2. Day 10 to day 20 of the same 30-day month gives 0.33, rounded
    // up to 1. The same day gives 0. Day 20 to day 10 of the same 30-day month gives -0.33, whose
    // ceiling is 0. Day 10 to day 15 one month earlier, both months of 30 days, gives about -0.83,
    // and since the day did not go backwards it becomes -1.
    val diffMonth = (if (!(monthDelta > 0) && d2 >= d1) -Math.ceil(abs((monthDelta)).toDouble()) else Math.ceil(monthDelta.toDouble())).roundToInt()
    // Whole years are counted as 12 months each before rounding. The subtraction of 1 in m1 and m2 cancels
    // out, so it has no effect on the result.
    return diffMonth
}

/**
 * Parses the receiver as yyyy-MM-dd HH:mm in the device time zone. It compares that moment in
 * whole seconds with the server time from TimeCalibrator, or with the device clock when no server
 * time is available. The result is true only when the moment lies more than the given number of
 * hours ahead. With hours 2, three hours ahead gives 10800 > 7200 and true, exactly two hours
 * ahead gives false, and any past time gives false.
 */
@SuppressLint("SimpleDateFormat")
fun String.isAfter(hours: Int): Boolean {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val time = format.parse(this, ParsePosition(0)).time / 1000
    val now = TimeCalibrator.instance.getCurrentTimeInfo()?.serTime ?: System.currentTimeMillis()
    return time - now / 1000 > hours * 60 * 60
}

/**
 * Keeps, in order, only the entries whose type appears in GlobalConstants.ENTRIES, and returns
 * them in a new list without changing the receiver. Having no parameters, it does not clash with
 * the standard library's filter(predicate).
 */
fun List<ShareInvitationHeaderInfo>.filter(): List<ShareInvitationHeaderInfo> {
    val retList = arrayListOf<ShareInvitationHeaderInfo>()
    forEach {
        if (GlobalConstants.ENTRIES.contains(it.type)) {
            retList.add(it)
        }
    }
    return retList
}

/**
 * Copies the entries into a new ArrayList and drops any null entry.
 */
fun List<MrcBookItem>.toPlayList(): ArrayList<MrcBookItem> {
    val retList = arrayListOf<MrcBookItem>()
    forEach {
        it?.let { item -> retList.add(item) }
    }
    return retList
}

/**
 * One PlayerModel per entry, in the same order.
 */
fun List<MultiBitrateVideoInfo>.toPlayerModelList(): List<PlayerModel> =
    this.map { it.toPlayerModel() }

/**
 * Two PlayerModel shapes: a multi-bitrate item passes a list of PlayerInfo built from playInfo,
 * while a single item passes url with false and null. The title prefers title, then name, then an
 * empty string. Every nullable string is replaced by an empty one, so PlayerModel receives no null
 * id, type, cover or url from here.
 */
fun MultiBitrateVideoInfo.toPlayerModel(): PlayerModel {
    return if (isMultiBitrate) {
        val infos = playInfo.map {
            PlayerInfo(it.url ?: "", it.definition ?: "", it.definitionName ?: "")
        }
        PlayerModel(
            _id ?: "", type ?: "", cover ?: "",title?:name?:"", infos
        )
    } else {
        PlayerModel(
            _id ?: "", type ?: "", cover ?: "",title?:name?:"", url ?: "", false, null
        )
    }
}

/**
 * Picks a playable url. It starts from the resource's own url and replaces it with any entry whose
 * definition is SD in either case; the loop does not stop, so the last SD entry wins. If the url
 * is still null or empty, the first playInfo entry is used. With url null and entries HD a then SD
 * b the result is b, and with only HD a it is a. A null resource, or nothing found, gives an empty
 * string.
 */
fun BuyershowInfo.Resource?.findVideoUrl(): String {
    if (this ==null) return ""
    var url = this.url

    if (this.playInfo.isNotEmpty()) {
        for (p in this.playInfo) {
            if ("SD" == p.definition || "sd" == p.definition) {
                url = p.url
            }
        }
    }

    if (url.isNullOrEmpty() && this.playInfo.isNotEmpty()) {
        url = this.playInfo[0].url
    }
    return url ?: ""
}

/**
 * Same SD-first choice as the resource version, but it starts from an empty string instead of a
 * url of its own. Without an SD entry the first playInfo entry is used, and with no entries the
 * result is empty.
 */
fun WordVideoBean?.findVideoUrl(): String {
    if (this == null) return ""
    var url = ""

    if (this.playInfo.isNotEmpty()) {
        for (p in this.playInfo) {
            if ("SD" == p.definition || "sd" == p.definition) {
                url = p.url
            }
        }
    }

    if (url.isEmpty() && this.playInfo.isNotEmpty()) {
        url = this.playInfo[0].url
    }
    return url
}

/**
 * Chooses the shape by whether playInfo has entries, not by a multi-bitrate flag: no entries gives
 * a single-url model with url, otherwise a list of PlayerInfo. The title is left empty in both
 * cases.
 */
fun BuyershowInfo.Resource.toPlayerModel(): PlayerModel {
        return if (playInfo.isNullOrEmpty()) {
            PlayerModel(_id ?: "", type ?: "",cover?:"", "",url, false, null)
        } else {
            val infos = playInfo.map {
                PlayerInfo(it.url ?: "", it.definition ?: "", it.definitionName ?: "")
            }
            PlayerModel(
                _id ?: "", type ?: "", cover ?: "", "",infos
            )
        }
}

/**
 * The title joins the theme name with the first non-empty of tioName, title and name, separated by
 * a space. Theme A with no tioName and title B gives A B, and a missing theme name leaves a
 * leading space. playInfo must be non-null, since it is force-unwrapped, and the namespace is
 * copied from the favorite's tio info after construction.
 */
fun TioFavoriteItem.toPlayerModel(): PlayerModel{
    return PlayerModel(
        commonMediaId,favoriteInfo.type,this.cover?:"",
        "${favoriteInfo.tioInfo?.tioThemeName?:""} ${
            when{
                !favoriteInfo.tioInfo?.tioName.isNullOrEmpty() -> favoriteInfo.tioInfo?.tioName
                !this.title.isNullOrEmpty() ->   this.title
                else -> this.name ?: ""
            } 
        }",
        this.playInfo!!.map {
            PlayerInfo(it.url ?: "",it.definition ?: "",it.definitionName ?: "")
        }
    ).apply {
        namespace = favoriteInfo.tioInfo?.tioNamespace
    }
}

/**
 * Always uses the multi-bitrate shape; an empty playInfo gives a model with no PlayerInfo entries.
 */
fun CommonMedia.toPlayerModel(): PlayerModel {
    return PlayerModel(
        _id ?: "",
        type ?: "",
        cover ?: "",
        name ?: "",
        this.playInfo.map {
            PlayerInfo(it.url ?: "", it.definition ?: "", it.definitionName ?: "")
        }
    )
}

/**
 * Same as the version without arguments, except that the caller's type replaces the media's own
 * and namespace is set after construction, including when it is null.
 */
fun CommonMedia.toPlayerModel(type: String, namespace: String?): PlayerModel {
    return PlayerModel(
        _id ?: "",
        type,
        cover ?: "",
        name ?: "",
        this.playInfo.map {
            PlayerInfo(it.url ?: "", it.definition ?: "", it.definitionName ?: "")
        }
    ).apply {
        this.namespace = namespace
    }
}

/**
 * Same shape choice as MultiBitrateVideoInfo, but the title is name only.
 */
fun StickoCourseDetailInfo.Video.toPlayerModel(): PlayerModel {
    return if (isMultiBitrate) {
        val infos = playInfo.map {
            PlayerInfo(it.url ?: "", it.definition ?: "", it.definitionName ?: "")
        }
        PlayerModel(
            _id ?: "", type ?: "", cover ?: "", name ?: "", infos
        )
    } else {
        PlayerModel(
            _id ?: "", type ?: "", cover ?: "", name ?: "", url ?: "", false, null
        )
    }
}

/**
 * Always the list shape, with name as the title.
 */
fun MagfBuildingGuideInfo.Video.toPlayerModel(): PlayerModel {
    val infos = playInfo.map {
        PlayerInfo(it.url ?: "", it.definition ?: "", it.definitionName ?: "")
    }
    return PlayerModel(
        _id ?: "", type ?: "", cover ?: "", name ?: "", infos
    )

}

/**
 * Same rule as the course video: isMultiBitrate picks the list shape, otherwise the single url
 * with false and null.
 */
fun VipCartoonDetailInfo.Video.toPlayerModel(): PlayerModel {
    return if (isMultiBitrate) {
        val infos = playInfo.map {
            PlayerInfo(it.url ?: "", it.definition ?: "", it.definitionName ?: "")
        }
        PlayerModel(
            _id ?: "", type ?: "", cover ?: "", name ?: "", infos
        )
    } else {
        PlayerModel(
            _id ?: "", type ?: "", cover ?: "", name ?: "", url ?: "", false, null
        )
    }
}

/**
 * Single-url model built from video264 with an empty id and type, and zhName as the title. Inside
 * apply the receiver is the new PlayerModel, so this@toPlayerModel is needed to read the
 * VideoInfo's name for englishName.
 */
fun VideoInfo.toPlayerModel(): PlayerModel {
    return PlayerModel("","",videoCover ?:"",zhName?:"",video264?:"", false, null).apply {
        englishName = this@toPlayerModel.name
    }
}

/**
 * Passes 25 values into AgeDetailed5 by constructor position, so the argument order must match
 * that constructor exactly. A field added to either type needs a matching change here.
 */
fun AgeDetailed.copyTo5(): AgeDetailed5 {
    return AgeDetailed5(
        age, currentPoint, previousPoint, nextPoint, backgroundImage,
        normalImage, selectedImage, activeImage, detailedList, detailedNormalImage,
        status, detailMarginPoint, detailMarginShowPoint, level, isSelect,
        isUnlock, unlockDate, coreCurrentAgeBean, artIntroduce, courseIntroList,
        hideShow, isEnd, deadline, haveShow, courseType
    )
}

/**
 * Entry point for an incoming link, for a user with a saved token and a known baby count (anything
 * but -1). A count of 0 opens the baby-state screen, turns off the open-screen ad flag and applies
 * a scale transition, and the link itself is not dispatched. Any other count opens home and
 * dispatches the link 100 ms later on the main thread. In both cases this activity finishes at
 * once. Without a token, or with a count of -1, the link data goes to SplashActivity with FromMob
 * set, and this activity finishes.
 */
fun Activity.dealWithLinkIntent() {
    val babyCount = Preferences.getBabyCount()
    if (!TextUtils.isEmpty(Preferences.getToken()) && babyCount != -1) {
        if (babyCount == 0) {
            SelectBabyStateActivity.start(this, 0)
            MainApplication.isShowOpenScreenAd = false
            overridePendingTransition(R.anim.scale_in, R.anim.scale_out)
        } else {
            HomeActivityNew.start(this)
            Handler(Looper.getMainLooper()).postDelayed({
                val uri: Uri? = intent.data
                if (uri != null) {
                    if (uri.toString().contains("m.app.example/?entry=")
                            || uri.toString().contains("m.app.example?entry=")) {
                        // Links carrying the entry marker become a home-tabs jump whose type is
                        // the text after the first equals sign. With more equals signs, only the
                        // segment before the second one is used.
                        SchemeJumpUtil.dealSchemeJump(this, "cylebex://home/tabs?type=" + uri.toString().split("=")[1])
                    } else {
                        // Other links keep their path and query. The scheme and host are replaced
                        // with the app scheme and a single slash, so the path's own leading slash
                        // completes the double slash and its first segment becomes the new host.
                        SchemeJumpUtil.dealSchemeJump(this, uri.toString().replace(uri.scheme + "://" + uri.host, "cylebex:/"))
                    }
                }
            }, 100L)
        }
        finish()
    } else {
        val splashIntent = Intent(MainApplication.getInstance(), SplashActivity::class.java)
        splashIntent.putExtra("FromMob", true)
        splashIntent.data = intent.data
        startActivity(splashIntent)
        finish()
    }
}

/**
 * Stores the profile. Each field goes to Preferences, the whole object is stored again as JSON,
 * the baby lists in MainApplication are rebuilt, and MainApplication.personInfo is replaced near
 * the end. The membership helpers in this file see the new values only from that point on. A
 * non-null pageName also sends the user-info event, when babies exist, and runs
 * bindAccountAndAddTags.
 */
fun PersonInfo.save(pageName: String? = null) {
    Preferences.saveCustomerId(_id)
    Preferences.savePersonInfo(Gson().toJson(this))
    Preferences.saveUserLevel(level)
    Preferences.saveUserScore(score)
    Preferences.saveMeOldUser(meOldUser)
    Preferences.savePcOnlineType(pcOnLineType)
    Preferences.savePcTabShow(pcTabShow)
    Preferences.saveMrcOnlineType(mrcOnLineType)
    Preferences.saveMcOnlineType(mcOnLineType)
    Preferences.saveIsShowPfcTab(isShowPfcTab)
    Preferences.saveWxNickName(wxNickName)
    Preferences.saveWxAvatar(wxAvatar)
    Preferences.saveCenterTabUrl(centerTabUri)
    Preferences.saveCollectLeadsUri(collectLeads)
    Preferences.saveCmLevel(cmLevel)
    // Only ever sets the hint flag; a score of 60 or more leaves the stored value as it was.
    if (score < 60) {
        Preferences.saveShowTaskRedHintOverScore(true)
    }
    Preferences.saveRcOnlineType(rcOnlineType)
    Preferences.saveSoOnlineType(soOnLineType)
    Preferences.saveRcPunchEnd(rcPunchEnd)
    Preferences.saveWxUnionid(wxUnionid)
    Preferences.savePersonAvatar(avatar)
    Preferences.savePersonMobile(mobile)
    // Prefers the nickname and falls back to name when the nickname is null or empty; the first
    // baby below uses the same rule.
    Preferences.savePersonName(if (!nickName.isNullOrEmpty()) nickName else name)
    Preferences.saveMeOrderId(meOrderId)
    Preferences.savePersonEmail(email)
    Preferences.saveOnlineType(onLineType)
    Preferences.saveNeedShowShopTab(showCenterTab)
    Preferences.saveOfflineType(offLineType)
    Preferences.saveTioOnlineType(tioOnLineType)
    Preferences.saveOffCrmType(offCRMType)
    // Baby lists are rebuilt when babies exist. With none, the count is reset to 0 and the lists
    // are left empty.
    if (babies != null && babies.isNotEmpty()) {
        Preferences.saveBabyCount(babies.size)
        MainApplication.babyNames.clear()
        MainApplication.babyIds.clear()
        MainApplication.babyBirthdays.clear()
        babies.forEach {
            MainApplication.babyNames.add(it.nickName)
            MainApplication.babyIds.add(it._id)
            MainApplication.babyBirthdays.add(it.birthday)
        }
        // The first baby in the list is the one whose name and avatar are stored.
        val baby = babies[0]
        Preferences.saveBabyName(if (!baby.nickName.isNullOrEmpty()) baby.nickName else baby.name)
        Preferences.saveBabyAvatar(baby.avatar)
        if (pageName != null) {
            // Event values are the two membership types, the first baby's sex and age, and the
            // baby count as text.
            val map = mapOf(
                "IsMember" to offLineType,
                "IsMEPayer" to onLineType,
                "BabySex" to baby.sex,
                "BabyAge" to baby.age,
                "BabyNum" to babies.size.toString()
            )
            BuryDataManager.getInstance().eventUb(pageName, "Overall_UserInfo", map)
        }
    } else {
        Preferences.saveBabyCount(0)
        MainApplication.babyNames.clear()
        MainApplication.babyIds.clear()
        MainApplication.babyBirthdays.clear()
    }
    if (pageName != null) {
        bindAccountAndAddTags()
    }
    MainApplication.personInfo = this
    // With privacy accepted, the privacy dialog is marked finished in HomeDialogManager; otherwise
    // its state is left alone.
    if (isAcceptedPrivacy) {
        HomeDialogManager.instance.finish(HomeDialogManager.DialogType.DLG_PRIVACY)
    }
}

/**
 * Compares the stored offline type and shop-tab flag with the new profile. PersonInfo.save
 * overwrites both, so call this before saving or it sees no change.
 */
fun shouldRefreshHomeTab(personInfo: PersonInfo): Boolean {
    val offlineType = Preferences.getOfflineType()
    val needShowShopTab = Preferences.needShowShopTab()
    return offlineType != personInfo.offLineType || needShowShopTab != personInfo.showCenterTab
}

/**
 * True when the receiver sku is in the logged-in user's score-zone list. A missing profile, a null
 * list or an empty list gives false. The null-safe isNotEmpty above ensures the force-unwrap only
 * runs on a non-null list.
 */
fun String.shouldShowScoreZone(): Boolean {
    val sku = MainApplication.personInfo?.showScoreZone?.sku
    if (sku.isNotEmpty()) {
        return sku!!.contains(this)
    }
    return false
}

/**
 * Calling this has a side effect. When a non-forced update is due, the first call on a given day
 * stores that day in Preferences and returns true, and later calls that day return false. A forced
 * update returns true on every call. A null receiver, no server update flag, or appNeedUpdate
 * returning false all give false.
 */
fun VersionInfo?.needShowUpdateDialog(): Boolean {
    if (this == null) return false
    val appVersion = AppUtils.getInstance().version
    if (needUpdate && AppUtils.getInstance().appNeedUpdate(appVersion, version)) {
        if (isForce) {
            return true
        }
        val today = DateUtils.getToday()
        if (today != Preferences.getUpdateDialogFlag()) {
            Preferences.saveUpdateDialogFlag(today)
            return true
        }
    }
    return false
}

/**
 * 通过模拟拖动实现带动画时长的翻页
 */
fun ViewPager2.setCurrentItem(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = if (orientation == ViewPager2.ORIENTATION_VERTICAL) height else width
) {
    // The distance is one page size times the item difference, so moving from page 1 to page 3
    // with 1080 px pages animates 0 to 2160. pagePxWidth defaults to the height for vertical
    // pagers and the width otherwise, and duration and interpolator shape the motion.
    try {
        val animator = ValueAnimator.ofInt(0, pagePxWidth * (item - currentItem))
        animator.cancel()
        var previousValue = 0
        // Each frame feeds only the change since the previous frame, so the drags add up to the
        // full distance. The value is negated because dragging toward negative offsets moves to
        // later pages; a backward move has a negative distance and is dragged the other way.
        animator.addUpdateListener { valueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            fakeDragBy(-(currentValue - previousValue).toFloat())
            previousValue = currentValue
        }
        // The fake drag begins with the animation and ends with it. Animator calls onAnimationEnd
        // after a cancel as well, so endFakeDrag runs either way.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

/**
 * Returns the text before the first question mark, so img.png?x=1 gives img.png. Null gives an
 * empty string.
 */
fun String?.removeCoverCrop(): String {
    this ?: return ""
    val ret = if (this.contains("?")) {
        "${this.split("?")[0]}"
    } else {
        this
    }
    return ret ?: ""
}

/**
 * Declared nullable but delegates to the suffix version with an empty suffix, which returns a
 * non-null string.
 */
fun Long?.parseToCountStr(): String? {
    return parseToCountStr("")
}

/**
 * Four bands. Under 10000 shows the raw number, so 9999 stays 9999. Under 100000 shows one decimal
 * in units of ten thousand, so 12345 gives 1.2w. Up to 99990000 shows a rounded whole count with a
 * plus, so 123456 gives 12w+. Anything larger shows a fixed 9999W+. The suffix follows each form,
 * and null gives an empty string.
 */
fun Long?.parseToCountStr(suffix: String): String {
    this ?: return ""
    return when {
        this < 10000 -> "${this}$suffix"
        this < 100000 -> "${String.format("%.1fw$suffix", this / 10000.0f)}"
        this <= 99990000 -> "${String.format("%.0fw+$suffix", this / 10000.0f)}"
        else -> "9999W+$suffix"
    }
}

/**
 * 0 to 99 show as digits, more than 99 as 99+, and a negative count as an empty string.
 */
fun Int.toMessageCount(): String = if (this in 0..99) toString() else if (this > 99) "99+" else ""

/**
 * Parses a UTC timestamp with milliseconds and a trailing Z. The Z is replaced by a space and UTC,
 * which the pattern's zone field accepts when parsing. The date is then read in the device time
 * zone, so 16:30 UTC falls on the next day in a zone eight hours ahead. Output is month and day
 * with Chinese markers and no padding. Null or unparsable text, including text without
 * milliseconds, gives an empty string.
 */
fun String?.toSimpleDate(): String {
    if (this == null) {
        return ""
    }
    try {
        val source = this.replace("Z", " UTC")
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.getDefault())
        val d = format.parse(source)
        if (d != null) {
            val cal = Calendar.getInstance()
            cal.time = d
            val month = cal[Calendar.MONTH] + 1
            val day = cal[Calendar.DATE]
            val traceListDate = "${month}月${day}日"
            return traceListDate
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Same parsing and time-zone shift as toSimpleDate, with output zero-padded as MM/dd, so month 3
 * day 7 gives 03/07.
 */
fun String?.toSimpleDate2(): String {
    if (this == null) {
        return ""
    }
    try {
        val source = this.replace("Z", " UTC")
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.getDefault())
        val d = format.parse(source)
        if (d != null) {
            val cal = Calendar.getInstance()
            cal.time = d
            val month = cal[Calendar.MONTH] + 1
            val day = cal[Calendar.DATE]
            val traceListDate = "${
                if (month >= 10) {
                    month
                } else {
                    "0" + month
                }
            }/${
                if (day >= 10) {
                    day
                } else {
                    "0" + day
                }
            }"
            return traceListDate
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Same parsing; the output is year, month and day with Chinese markers, month and day zero-padded,
 * in the device time zone.
 */
fun String?.toSimpleDate3(): String {
    if (this == null) {
        return ""
    }
    try {
        val source = this.replace("Z", " UTC")
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.getDefault())
        val d = format.parse(source)
        if (d != null) {
            val cal = Calendar.getInstance()
            cal.time = d
            return SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(cal.time)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Takes a different input, yyyy-MM-dd HH:mm:ss with no zone, read as device local time, so no zone
 * shift happens. The output is an unpadded month-day, so month 3 day 7 gives 3-7.
 */
fun String?.toSimpleDate4(): String {
    if (this == null) {
        return ""
    }
    try {
        var format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val d = format.parse(this)
        if (d != null) {
            val cal = Calendar.getInstance()
            cal.time = d
            val month = cal[Calendar.MONTH] + 1
            val day = cal[Calendar.DATE]
            return "${month}-${day}"
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Same parsing as toSimpleDate. A 24-hour time follows the month and day, with both fields padded,
 * so 9:05 shows as 09:05.
 */
fun String?.toSimpleTime(): String {
    if (this == null) {
        return ""
    }
    try {
        val source = this.replace("Z", " UTC")
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.getDefault())
        val d = format.parse(source)
        if (d != null) {
            val cal = Calendar.getInstance()
            cal.time = d
            val month = cal[Calendar.MONTH] + 1
            val day = cal[Calendar.DATE]
            val hour = cal[Calendar.HOUR_OF_DAY]
            val minute = cal[Calendar.MINUTE]

            val traceListDate = "${month}月${day}日 " + "%02d".format(hour) + ":" + "%02d".format(
                minute
            )
            return traceListDate
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Epoch milliseconds of the parsed timestamp. Null and unparsable input both give 0, so 0 cannot
 * be told apart from a real epoch-zero time.
 */
fun String?.toTimestamp(): Long {
    if (this == null) {
        return 0L
    }
    try {
        val source = this.replace("Z", " UTC")
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z", Locale.getDefault())

        return format.parse(source)?.time ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0L
}

/**
 * Spans of one hour or more show hours with at most one decimal. 5400000 ms gives 1.5h, and
 * 3600000 ms gives 1h because the pattern drops a trailing zero. Beyond 999 hours the label is
 * capped at 999h+. Shorter spans show whole minutes, rounded half-even by DecimalFormat, so 90000
 * ms (1.5 min) gives 2min and 150000 ms (2.5 min) also gives 2min.
 */
fun Long.toReadingDurationStr(): String {
    return if (this >= 1000 * 60 * 60) {
        val hours = this.toFloat() / 1000 / 60 / 60
        if (hours > 999) "999h+" else DecimalFormat("#.#").format(hours) + "h"
    } else {
        DecimalFormat("#").format(this.toFloat() / 1000 / 60) + "min"
    }
}

/**
 * Same numbers without unit letters, with the capped case reading 999+. Pair it with
 * toReadingDurationUnit, which switches at the same one-hour threshold.
 */
fun Long.toReadingDurationStr2(): String {
    return if (this >= 1000 * 60 * 60) {
        //小时
        val hours = this.toFloat() / 1000 / 60 / 60
        if (hours > 999) "999+" else DecimalFormat("#.#").format(hours)
    } else {
        //分钟
        DecimalFormat("#").format(this.toFloat() / 1000 / 60)
    }
}

/**
 * The hours label applies from one hour upward and the minutes label below that, matching the two
 * branches of the functions above.
 */
fun Long.toReadingDurationUnit() = if (this >= 1000 * 60 * 60) "小时" else "分钟"

/**
 * Builds a flat JSON object with every value as a string property. A repeated key keeps its last
 * value, because JsonObject.addProperty replaces an existing member. The JSON text is then turned
 * into a request body by String.toRequestBody.
 */
fun Array<Pair<String, String>>.toRequestBody(): RequestBody {
    val json = JsonObject()
    forEach {
        json.addProperty(it.first, it.second)
    }
    return json.toString().toRequestBody()
}

/**
 * Maps a category code to its Chinese display name; unknown codes and null give an empty string.
 * Each of the 14 names returned here has its own color case in withTextView.
 */
fun String?.toChineseChar(): String {
    return when (this) {
        "chujue" -> "触觉游戏"
        "qiulei" -> "球类游戏"
        "tansuo" -> "探索游戏"
        "xishui" -> "戏水游戏"
        "yinyue" -> "音乐动作"
        "huanniaobu" -> "换尿布"
        "ganguan" -> "感官探索"
        "huwai" -> "户外游戏"
        "xizao" -> "洗澡游戏"
        "yishu" -> "艺术欣赏"
        "zhiti" -> "肢体游戏"
        "xiangxiangli" -> "想象力"
        "chengche" -> "乘车游戏"
        "shouzhi" -> "手指游戏"
        else -> ""
    }
}

/**
 * Receiver is a category display name, as produced by toChineseChar. An existing GradientDrawable
 * background is mutated before recoloring, so other views sharing that drawable's state keep their
 * color. Any other background is replaced by a new drawable with 8 dp corners. A null receiver
 * changes nothing, while an unmatched name still installs the drawable without setting a new
 * color.
 */
fun String?.withTextView(txt: TextView) {
    val drawable = if (txt.background is GradientDrawable) {
        txt.background.mutate() as GradientDrawable
    } else {
        GradientDrawable().apply {
            cornerRadius = ScreenUtils.dp2pxToFloat(8f)
        }
    }
    if (this != null) {
        when (this) {
            "想象力" -> {
                txt.setTextColor(HomeGalleryInfo.txtXxl)
                drawable.setColor(HomeGalleryInfo.bgXxl)
            }
            "换尿布" -> {
                txt.setTextColor(HomeGalleryInfo.txtHuanniaobu)
                drawable.setColor(HomeGalleryInfo.bgHuanniaobu)
            }
            "乘车游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtChengche)
                drawable.setColor(HomeGalleryInfo.bgChengche)
            }
            "感官探索" -> {
                txt.setTextColor(HomeGalleryInfo.txtGanguan)
                drawable.setColor(HomeGalleryInfo.bgGanguan)
            }
            "户外游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtHuwai)
                drawable.setColor(HomeGalleryInfo.bgHuwai)
            }
            "手指游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtShouzhi)
                drawable.setColor(HomeGalleryInfo.bgShouzhi)
            }
            "戏水游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtXishui)
                drawable.setColor(HomeGalleryInfo.bgXishui)
            }
            "探索游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtTansuo)
                drawable.setColor(HomeGalleryInfo.bgTansuo)
            }
            "洗澡游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtXizao)
                drawable.setColor(HomeGalleryInfo.bgXizao)
            }
            "球类游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtQiulei)
                drawable.setColor(HomeGalleryInfo.bgQiulei)
            }
            "肢体游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtZhiti)
                drawable.setColor(HomeGalleryInfo.bgZhiti)
            }
            "艺术欣赏" -> {
                txt.setTextColor(HomeGalleryInfo.txtYishu)
                drawable.setColor(HomeGalleryInfo.bgYishu)
            }
            "触觉游戏" -> {
                txt.setTextColor(HomeGalleryInfo.txtChujue)
                drawable.setColor(HomeGalleryInfo.bgChujue)
            }
            "音乐动作" -> {
                txt.setTextColor(HomeGalleryInfo.txtYinyue)
                drawable.setColor(HomeGalleryInfo.bgYinyue)
            }
        }
        txt.background = drawable
    }
}

/**
 * Returns the rationale text shown for a runtime permission name. Related permissions share one
 * text, and an unlisted permission or null gives an empty string.
 */
fun String?.toDescriptionContent(): String {
    this ?: return ""
    val cameraDesc = "“童趣星”想访问您的相机，为了帮您实现拍头像、宝宝日记照片、扫一扫等互动功能"
    return when (this) {
        "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR" ->
            "“童趣星”想访问您的日历，为了在日历上提醒您课程开始以及优惠等活动"
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" ->
            "“童趣星”想访问您的位置，为了提供附近的门店以及服务"
        "android.permission.BLUETOOTH_CONNECT",
        "android.permission.BLUETOOTH",
        "android.permission.BLUETOOTH_ADMIN",
        "android.permission.CAMERA",
        "android.permission.BLUETOOTH_ADVERTISE",
        "android.permission.BLUETOOTH_SCAN" -> cameraDesc
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO" ->
            "“童趣星”想访问您的照片，为了帮您实现上传头像或宝宝日记等照片或视频的功能"
        "android.permission.WRITE_EXTERNAL_STORAGE" ->
            "“童趣星”将使用“存储权限”，为您保存图片或缓存视频等"
        else -> ""
    }
}

/**
 * Left tag text by theme code. Only pc includes the age, in months, so age 18 gives the core-class
 * label followed by 18M. Unknown themes give an empty string.
 */
fun ugcLeftTagString(theme: String?, age: Int): String = when (theme) {
    "pc" -> "核心课 ${age}M"
    "me" -> "儿歌课"
    "so" -> "磁力棒"
    "mgf" -> "磁力片"
    else -> ""
}

/**
 * Themes mgf and so use opaque red at any age. Other themes pick a color by half-open age bands: 6
 * to 10, 11 to 16, 17 to 22, 23 to 28 and 29 to 36. Ages outside every band reuse the yellow of
 * the 6-to-10 band. For example age 18 gives rgb(38, 199, 219) and age 40 gives rgb(249, 193, 17).
 */
@ColorInt
fun ugcTagColor(theme: String?, age: Int): Int {
    return when (theme) {
        "mgf", "so" -> {
            0xFFFF0000.toInt()
        }
        else -> when {
            6 <= age && age < 11 -> {
                Color.rgb(249, 193, 17)
            }
            11 <= age && age < 17 -> {
                Color.rgb(155, 205, 72)
            }
            17 <= age && age < 23 -> {
                Color.rgb(38, 199, 219)
            }
            23 <= age && age < 29 -> {
                Color.rgb(229, 113, 222)
            }
            29 <= age && age < 37 -> {
                Color.rgb(245, 99, 121)
            }
            else -> {
                Color.rgb(249, 193, 17)
            }
        }
    }
}

fun ugcRightTagString(pcModule: String?, pcModuleTagStr: String?): String {
    return when (pcModule) {
        else -> {
            pcModuleTagStr ?: ""
        }
    }
}

/**
 * Copies field by field into a reservation item. babyAvatar is looked up by babyId among the
 * logged-in user's babies, so it is null until a profile has been saved. commission and paid
 * become their string form, and lessonDate and primaryIns land in date and teacher.
 */
fun MateReserveListItemBean.transToReserveItem(): ReserveCourseInfo {
    val info = ReserveCourseInfo()
    info.attendanceId = attendenceId
    info.babyAvatar = babyId.getBabyAvatarWithBabyIdFromUser()
    info.babyGender = gender
    info.babyNickName = babyNickname
    info.babyRealName = babyName
    info.babyId = babyId
    info.canSignin = canSignin
    info.centerId = centerId
    info.centerName = centerName
    info.detailURL = detailURL
    info.commission = commission.toString()
    info.usePassword = usePassword
    info.courseCode = courseCode
    info.date = lessonDate
    info.endTime = endTime
    info.startTime = startTime
    info.isCurrentDay = isCurrentDay
    info.paid = paid.toString()
    info.showLeaveButton = showLeaveButton
    info.signId = signId
    info.teacher = primaryIns
    info.courseName = courseName
    info.courseTypeCode = courseTypeCode
    info.courseTheme = courseTheme
    return info
}

/**
 * Receiver is an amount in hundredths, and -2 yields an empty string. Whole amounts drop the
 * decimals, so 1200 gives 12. Others use the shared 0.00 format, so 1250 gives 12.50 and 5 gives
 * 0.05.
 */
fun Long.toPaidFloatStr(): String {
    if (this == (-2).toLong()) return ""
    if (this % 100 == 0L) return (this / 100).toString()
    if (decimalFormat == null) {
        decimalFormat = DecimalFormat("0.00")
    }
    return decimalFormat?.format((this / 100.0f)) ?: ""
}

/**
 * True when the offline type is dated or paid, and a missing profile gives false.
 * isStoreMateMember applies the same two values to offCRMType, and isAppMembers accepts either.
 */
fun isMateMember() = TextUtils.equals(MainApplication.personInfo?.offLineType, "dated") || TextUtils.equals(MainApplication.personInfo?.offLineType, "paid")

fun isStoreMateMember() = TextUtils.equals(MainApplication.personInfo?.offCRMType, "dated") || TextUtils.equals(MainApplication.personInfo?.offCRMType, "paid")

fun isAppMembers() = isMateMember() || isStoreMateMember()

/**
 * Two card states count as not yet activated; isForeverNotActivateAndExperienceDated below accepts
 * only the first of them.
 */
fun isForeverNotActivate() = MainApplication.personInfo?.vipCardState == "vipCardForeverNotActivate"
        || MainApplication.personInfo?.vipCardState == "haveVipCardAndForeverNotActivate"

fun isForeverNotActivateAndExperienceDated() = MainApplication.personInfo?.vipCardState == "vipCardForeverNotActivate"

fun isSubscribeTask() = MainApplication.personInfo?.vipCard?.subscribeTask == true

/**
 * Locked in the experience-dated state. Otherwise the app is unlocked when
 * canUseFreeContent(false) allows content or the user has a subscribe task. A missing profile
 * gives locked.
 */
fun isAppVipLock(): Boolean {
    if (isForeverNotActivateAndExperienceDated()) {
        return true
    }
    return !(canUseFreeContent(false) || isSubscribeTask())
}

fun needHidePaidView() = Preferences.getNeedHidePaidView()

fun canUseFreeContent() = canUseFreeContent(false)

/**
 * Because && binds tighter than ||, vipCardForever allows content even when isLock is true.
 * haveVipCard and haveVipCardAndForeverNotActivate allow it only when isLock is false. Any other
 * state, or no profile, allows nothing.
 */
fun canUseFreeContent(isLock: Boolean) = (MainApplication.personInfo?.vipCardState == "vipCardForever"
        || MainApplication.personInfo?.vipCardState == "haveVipCard" && !isLock
        || MainApplication.personInfo?.vipCardState == "haveVipCardAndForeverNotActivate" && !isLock)

/**
 * Clears the stored token and unbinds the account, then opens the phone login screen from the
 * application context through startActivitySafely.
 */
fun onNetTokenExpire() {
    Preferences.clearToken()
    unbindAccountAndRemoveTags()
    // 跳转到登录界面
    val application = MainApplication.getInstance()
    Intent(application, PhoneLoginActivity::class.java).startActivitySafely(application)
}

/**
 * Sends one analytics event with the request's url, method, body, header and response, plus the
 * last stored customer id. Null values go into the ArrayMap as null.
 */
fun buryOnNetWorkExpired(url: String?, method: String?, body: String?, header: String?, response: String?) {
    val map = ArrayMap<String, Any?>().apply {
        put("url", url)
        put("method", method)
        put("body", body)
        put("header", header)
        put("response", response)
        put("cylebexID", Preferences.getLastCustomerId())
    }
    BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", "APIResponse401402", map)
}

/**
 * Analytics for a page load error under the caller's event name; the keys are fixed and the values
 * may be null.
 */
fun buryOnH5Error(eventName: String, loadUrl: String?, failingUrl: String?, errorCode: Int?, errorDesc: String?, errorMsg: String?) {
    val map = ArrayMap<String, Any?>().apply {
        put("loadUrl", loadUrl)
        put("failingUrl", failingUrl)
        put("errorCode", errorCode)
        put("errorDesc", errorDesc)
        put("errorMsg", errorMsg)
    }
    BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", eventName, map)
}

/**
 * Analytics for a JS API call, carrying the page url and the requested parameters.
 */
fun buryOnJsApi(eventName: String, loadUrl: String?, needParams: String?) {
    val map = ArrayMap<String, Any?>().apply {
        put("loadUrl", loadUrl)
        put("needParams", needParams)
    }
    BuryDataManager.getInstance().eventUb("APP_CUSTOM_BURY_SCREEN", eventName, map)
}

/**
 * An empty pageName is derived from the context's activity class, checking the cases in order, and
 * any other context gets an empty name. A non-empty pageName is used as given. The bury
 * parameters, possibly null, are handed to the dialog before it is shown.
 */
fun showPostponeDialog(context: Context, pageName: String, pageParamsMap: ArrayMap<String, Any>? = null) {
    val name = if (TextUtils.isEmpty(pageName)) {
        when (context) {
            is VipCylebexMusicActivity -> "MusicHall"
            is VipCylebexStoryActivity -> "StoryHall"
            is VipCylebexGameActivity -> "GameHall"
            is ParentsClassActivity -> "PCParentClass"
            is AnimationGalleryActivity -> "RainbowAnimation"
            is AnimationDetailActivity -> "AnimationAlbum"
            is GameTipDetailActivity -> "GameTipDetail"
            is BaseMusicPlayActivity<*> -> "AudioPlayer"
            else -> ""
        }
    } else {
        pageName
    }
    UserRightsPostponeDialog(
        context,
        name
    ).setBuryParamsMap(pageParamsMap).show()
}

/**
 * Same name derivation as showPostponeDialog, but it shows the activation dialog.
 */
fun showForeverActivateDialog(context: Context, pageName: String, pageParamsMap: ArrayMap<String, Any>? = null) {
    val name = if (TextUtils.isEmpty(pageName)) {
        when (context) {
            is VipCylebexMusicActivity -> "MusicHall"
            is VipCylebexStoryActivity -> "StoryHall"
            is VipCylebexGameActivity -> "GameHall"
            is ParentsClassActivity -> "PCParentClass"
            is AnimationGalleryActivity -> "RainbowAnimation"
            is AnimationDetailActivity -> "AnimationAlbum"
            is GameTipDetailActivity -> "GameTipDetail"
            is BaseMusicPlayActivity<*> -> "AudioPlayer"
            else -> ""
        }
    } else {
        pageName
    }
    VipActivateDialog(
        context,
        name
    ).setBuryParamsMap(pageParamsMap).show()
}

/**
 * true -- show
 */
fun showForeverNotActivateDatedDialog(context: Context, pageParamsMap: ArrayMap<String, Any>? = null): Boolean {
    val vipForevernotactivate = isForeverNotActivateAndExperienceDated()
    if (!vipForevernotactivate) {
        return false
    }
    val pageName = when (context) {
        is VipCylebexMusicActivity -> "MusicHall"
        is VipCylebexStoryActivity -> "StoryHall"
        is VipCylebexGameActivity -> "GameHall"
        is ParentsClassActivity -> "PCParentClass"
        is AnimationGalleryActivity -> "RainbowAnimation"
        is AnimationDetailActivity -> "AnimationAlbum"
        is GameTipDetailActivity -> "GameTipDetail"
        is BaseMusicPlayActivity<*> -> "AudioPlayer"
        else -> ""
    }
    showForeverActivateDialog(context, pageName, pageParamsMap)
    return true
}

/**
 * For either not-activated state, shows the activation dialog when
 * Preferences.needShowVipActivateDialog allows it, keyed by the screen's simple class name. This
 * page-name table lacks two screens. For them the empty name makes showForeverActivateDialog
 * derive the name again from its fuller table, so AnimationDetailActivity still reports
 * AnimationAlbum.
 */
fun showVipNotActivateDialogOnceADay(context: Context, pageParamsMap: ArrayMap<String, Any>? = null) {
    if (isForeverNotActivate() && Preferences.needShowVipActivateDialog(context::class.java.simpleName)) {
        val pageName = when (context) {
            is VipCylebexMusicActivity -> "MusicHall"
            is VipCylebexStoryActivity -> "StoryHall"
            is VipCylebexGameActivity -> "GameHall"
            is ParentsClassActivity -> "PCParentClass"
            is AnimationGalleryActivity -> "RainbowAnimation"
            is BaseMusicPlayActivity<*> -> "AudioPlayer"
            else -> ""
        }
        showForeverActivateDialog(context, pageName, pageParamsMap)
    }
}

/**
 * The card state must be neither not-activated nor vipCardForever; a missing profile passes these
 * checks too. The user must also be neither kind of member and have no subscribe task. The
 * postpone dialog then shows only when Preferences.needShowVipPostponeDialog allows it for this
 * screen's class name.
 */
fun showShouldPostponeDialogOnceDay(context: Context, pageParamsMap: ArrayMap<String, Any>? = null) {
    if (!isForeverNotActivate()
            && MainApplication.personInfo?.vipCardState != "vipCardForever"
            && !isAppMembers()
            && !isSubscribeTask()
            && Preferences.needShowVipPostponeDialog(context::class.java.simpleName)) {
        val pageName = when (context) {
            is VipCylebexMusicActivity -> "MusicHall"
            is VipCylebexStoryActivity -> "StoryHall"
            is VipCylebexGameActivity -> "GameHall"
            is ParentsClassActivity -> "PCParentClass"
            is AnimationGalleryActivity -> "RainbowAnimation"
            is AnimationDetailActivity -> "AnimationAlbum"
            is GameTipDetailActivity -> "GameTipDetail"
            is BaseMusicPlayActivity<*> -> "AudioPlayer"
            else -> ""
        }
        showPostponeDialog(context, pageName, pageParamsMap)
    }
}

/**
 * Gate used by the play helpers, with three checks in order. The experience-dated state shows the
 * activation dialog and returns false. A locked item for a card holder shows a toast with a
 * preview limit of 10 tracks for categoryType 7 and 2 otherwise, and returns false. Content that
 * canUseFreeContent refuses opens the unlock flow and returns false. Only when all three pass does
 * it return true, and a null isLock counts as unlocked.
 */
fun canUseFreeContentWithDialog(context: Context, pageParamsMap: ArrayMap<String, Any>? = null, isLock: Boolean? = null, categoryType: Int? = null): Boolean {
    if (showForeverNotActivateDatedDialog(context, pageParamsMap)) {
        return false
    }

    if (isLock == true && haveVipCard()) {
        ToastUtils.showCustomShortMessage("仅可试听前${if (categoryType != null && categoryType == 7) {
            "10"
        } else {
            "2"
        }}首")
        return false
    }

    if (!canUseFreeContent(isLock == true)) {
        val pageName = when (context) {
            is VipCylebexMusicActivity -> "MusicHall"
            is VipCylebexStoryActivity -> "StoryHall"
            is VipCylebexGameActivity -> "GameHall"
            is ParentsClassActivity -> "PCParentClass"
            is AnimationGalleryActivity -> "RainbowAnimation"
            is BaseMusicPlayActivity<*> -> "AudioPlayer"
            else -> ""
        }
        // The member-pop callbacks record nothing here. The non-member show, close and consult
        // callbacks send events under the derived page name, with pageParamsMap attached when one
        // was given.
        unlockCourses("freeCourse", context,
                object : OnUnlockCourseBuryListener {
                    override fun buryOnCloseMemberPop() {

                    }

                    override fun buryOnShowMemberPop() {

                    }

                    override fun buryOnShowNonmemberPop() {
                        if (pageParamsMap == null) {
                            BuryDataManager.getInstance()
                                    .eventUb(pageName, "ShowNonmemberBuyPop")
                        } else {
                            BuryDataManager.getInstance()
                                    .eventUb(pageName, "ShowNonmemberBuyPop", pageParamsMap)
                        }
                    }

                    override fun buryOnCloseNonmemberPop() {
                        if (pageParamsMap == null) {
                            BuryDataManager.getInstance()
                                    .eventUb(pageName, "CloseNonmemberBuyPop")
                        } else {
                            BuryDataManager.getInstance()
                                    .eventUb(pageName, "CloseNonmemberBuyPop", pageParamsMap)
                        }
                    }

                    override fun buryOnClickNonmemberConsult() {
                        if (pageParamsMap == null) {
                            if (TextUtils.equals("AudioPlayer", pageName)) {
                                BuryDataManager.getInstance().eventUb(
                                        pageName,
                                        "ClickNonmemberBuy", pageParamsMap
                                )
                            } else {
                                BuryDataManager.getInstance()
                                        .eventUb(pageName, "ClickNonmemberBuy")
                            }
                        } else {
                            if (TextUtils.equals("AudioPlayer", pageName)) {
                                BuryDataManager.getInstance().eventUb(
                                        pageName,
                                        "ClickNonmemberBuy", pageParamsMap
                                )
                            } else {
                                BuryDataManager.getInstance().eventUb(
                                        pageName,
                                        "ClickNonmemberBuy", pageParamsMap
                                )
                            }
                        }
                    }
                })
        return false
    } else {
        return true
    }
}

/**
 * Members get the customer-contact dialog after buryOnShowMemberPop. For a non-member, a
 * freeCourse request from a user whose subscribeTask is explicitly false shows the postpone dialog
 * without bury parameters and calls no listener method. A null profile or card does not match that
 * test. Everyone else triggers buryOnShowNonmemberPop and sees the members-only dialog.
 */
fun unlockCourses(type: String, mContext: Context, listener: OnUnlockCourseBuryListener? = null) {
    if (isAppMembers()) {
        listener?.buryOnShowMemberPop()
        ContactWithCenterCustomerDialog(type, mContext, listener).show()
    } else {
        if (type == "freeCourse" && MainApplication.personInfo?.vipCard?.subscribeTask == false) {
            val pageName = when (mContext) {
                is VipCylebexMusicActivity -> "MusicHall"
                is VipCylebexStoryActivity -> "StoryHall"
                is VipCylebexGameActivity -> "GameHall"
                is ParentsClassActivity -> "PCParentClass"
                is AnimationGalleryActivity -> "RainbowAnimation"
                is BaseMusicPlayActivity<*> -> "AudioPlayer"
                else -> ""
            }
            showPostponeDialog(mContext, pageName, null)
            return
        }
        listener?.buryOnShowNonmemberPop()
        OnlyForVipMemberDialog(type, mContext, listener).show()
    }
}

/**
 * Any type other than freeCourse opens the collect-leads link that PersonInfo.save stored.
 * freeCourse opens the presale link from the string config, and nothing happens when that link is
 * missing.
 */
fun toContacting(context: Context, entryType: String) {
    if (entryType != "freeCourse") {
        SchemeJumpUtil.dealSchemeJump(context, Preferences.getCollectLeadsUri())
    } else {
        MainApplication.getInstance().stringConfigBean?.tioInfo?.realPresaleUrl?.let {
            SchemeJumpUtil.dealSchemeJump(context, it)
        }
    }
}

/**
 * True for the two card states that hold a card. vipCardForever is not one of them, so a forever
 * card passes the lock check in canUseFreeContentWithDialog.
 */
fun haveVipCard(): Boolean {
    return MainApplication.personInfo?.vipCardState == "haveVipCard"
            || MainApplication.personInfo?.vipCardState == "haveVipCardAndForeverNotActivate"
}

fun MrcBookItem.play(context: Context?, autoPlayPause: Boolean, playList: List<MrcBookItem>?) {
    playMrcBookItem(this, context, autoPlayPause, playList)
}

/**
 * Same flow as the other play helpers, without a membership gate. A null playList falls back to a
 * queue holding only this item, and a null context suppresses the permission dialog.
 */
private fun playMrcBookItem(bookItem: MrcBookItem, context: Context?, autoPlayPause: Boolean, playList: List<MrcBookItem>?) {
    if (bookItem.isCurrentPlayMusic() && (AudioController.get().playState != 1
                    && AudioController.get().playState != 4)) {
        if (!autoPlayPause) {
            if (AudioController.get().isPause) {
                AudioController.get().play()
            }
        }
    } else {
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            MainApplication.getInstance().createView()
            val list = arrayListOf(bookItem)
            AudioController.get().onPrepare(bookItem, playList ?: list)
            AudioController.get().onStart()
            AudioController.get().setUserAction()
        } else {
            context?.let {
                it.showFloatWindowPermissionDialog()
            }
        }
    }
}

/**
 * Current only when the item's audio id is non-null and AudioController matches both that audio id
 * and the item's own _id under MRC_READING_CLUB.
 */
fun MrcBookItem.isCurrentPlayMusic(): Boolean {
    return if (audio?._id == null) {
        false
    } else AudioController.get().isCurrentMusic(audio?._id, _id, PlayTypeEnum.MRC_READING_CLUB)
}

/**
 * Unlike the radio overload, this also requires the player not to be paused. Elvis binds tighter
 * than &&, so a null info or key gives false before the other checks matter.
 */
fun GlobalMusicInfo?.isPlaying(id: String, type: PlayTypeEnum): Boolean {
    return this?.key?.equals(id) ?: false && type == this?.typeEnum && !AudioController.get().isPause
}

/**
 * The toy gallery's tab to open first (written from its caller, ToyGalleryActivity): the tabs carry
 * no ages of their own and the server lists the age tabs before the all-ages one, so the first age
 * tab, or the first tab when there is none.
 */
fun getRightAgeTab(resp: com.cylebex.enlighten.view.ToyGalleryResp): Int =
    resp.albums.indexOfFirst { it.isAll != 1 }.coerceAtLeast(0)
