/*
 * Helpers for a media3 video player: fitting a TextureView to the video's aspect ratio, either
 * through RelativeLayout rules or a texture matrix, and rotating its content. Others convert dp to
 * pixels and read screen size from the application context, pick a stream URL for the saved
 * quality, build a progressive media source, map error codes and speed values to text, and hash
 * strings to MD5 hex. None of the functions keeps state. onContentAspectRatioChanged and
 * applyTextureViewRotation both replace the TextureView's whole transform, so whichever runs last
 * sets the texture matrix.
 */
package com.cylebex.videoplayer.util

import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.view.TextureView
import android.widget.RelativeLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.VideoPlayerApp
import com.cylebex.enlighten.util.NetworkUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.abs

fun Long.formatTime() = formattedTime(this)

/**
 * 根据视频真实宽高比，自适应调整屏幕显示
 */
fun onContentAspectRatioChanged(
    resizeMode: Int,
    videoAspectRatio: Float,
    textureView: TextureView,
    measuredWidth: Int,
    measuredHeight: Int
) {
    // Only mode 5 scales the texture content; any scale an earlier mode-5 call left is cleared here.
    textureView.setTransform(null)
    // The cast means the TextureView must sit in a RelativeLayout, or this throws
    // ClassCastException. viewAspectRatio is width over height. Example: a 1080x1920 view shows
    // 16:9 video (about 1.778), so viewAspectRatio is 0.5625 and aspectDeformation is 1.778 /
    // 0.5625 - 1, about 2.16. A positive value means the video is wider than the view; a negative
    // one means it is narrower.
    val layoutParams = (textureView.layoutParams as RelativeLayout.LayoutParams).apply {
        val viewAspectRatio = measuredWidth.toFloat() / measuredHeight
        val aspectDeformation = (videoAspectRatio / viewAspectRatio) - 1
        // Within 1% the view just fills the measured size and returns early, so no rules are
        // changed and the texture content stays unscaled.
        if (abs(aspectDeformation) <= 0.01f) {
            width = measuredWidth
            height = measuredHeight
            // apply is inline, so this return leaves onContentAspectRatioChanged itself, not only
            // the apply block, and skips the rule changes below.
            textureView.layoutParams = this
            return
        }
        // The same layoutParams object is reused across calls, so the edge rules that modes 1 and
        // 2 add are removed first; each mode then adds only the rules it needs.
        removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        removeRule(RelativeLayout.ALIGN_PARENT_START)
        removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        removeRule(RelativeLayout.ALIGN_PARENT_END)
        when (resizeMode) {
            // Fit, centered in the parent
            0 -> {
                // Resize mode fit. The player view is sized to match the content aspect ratio. aspectDeformation = videoAspectRatio / (measuredWidth / measuredHeight) - 1
                if (aspectDeformation > 0) {
                    // The player is too wide compared to the content.
                    height = (measuredWidth / videoAspectRatio).toInt()
                    // Continuing the 1080x1920 example: height = 1080 / 1.778, about 607, so the
                    // view becomes 1080x607 and is then centered vertically.
                    width = measuredWidth
                } else {
                    // The player is too tall compared to the content.
                    width = (measuredHeight * videoAspectRatio).toInt()
                    height = measuredHeight
                }
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            // Fit, aligned to the top or start of the parent
            1 -> {
                // Modes 0, 3 and 4 may have left CENTER_IN_PARENT set; it must go so the single
                // edge rule added below takes effect.
                removeRule(RelativeLayout.CENTER_IN_PARENT)
                if (aspectDeformation > 0) {
                    //too wide
                    height = (measuredWidth / videoAspectRatio).toInt()
                    width = measuredWidth
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                } else {
                    width = (measuredHeight * videoAspectRatio).toInt()
                    height = measuredHeight
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            }
            // Fit, aligned to the bottom or end of the parent
            2 -> {
                removeRule(RelativeLayout.CENTER_IN_PARENT)
                if (aspectDeformation > 0) {
                    //too wide
                    height = (measuredWidth / videoAspectRatio).toInt()
                    width = measuredWidth
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                } else {
                    width = (measuredHeight * videoAspectRatio).toInt()
                    height = measuredHeight
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }
            // Full width, height from the aspect ratio
            3 -> {
                // This ignores aspectDeformation. With a video taller than the view, the computed
                // height exceeds measuredHeight.
                height = (measuredWidth / videoAspectRatio).toInt()
                width = measuredWidth
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            // Full height, width from the aspect ratio
            4 -> {
                width = (measuredHeight * videoAspectRatio).toInt()
                height = measuredHeight
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            // Scale the texture content instead of resizing the view
            5 -> {
                // Scaling about the view center keeps one axis at the measured size and stretches
                // the other so the content regains its true ratio. In the example the x scale is
                // 1920 * 1.778 / 1080, about 3.16, so the sides of the frame reach past the view's
                // edges. The layout size is not changed, and modes 5 and 6 leave any existing
                // CENTER_IN_PARENT rule in place.
                Matrix().apply {
                    val oW: Float = measuredWidth / 2f
                    val oH: Float = measuredHeight / 2f
                    if (aspectDeformation > 0) {
                        postScale(measuredHeight * videoAspectRatio / measuredWidth, 1f, oW, oH)
                    } else {
                        postScale(1f, measuredWidth / videoAspectRatio / measuredHeight, oW, oH)
                    }
                    textureView.setTransform(this)
                }
            }
            // Stretch to the full measured size
            6 -> {
                width = measuredWidth
                height = measuredHeight
            }
        }
        // Assigning the params back is what triggers a new layout pass with the new size and
        // rules. A resizeMode outside 0 to 6 reaches here with only the edge rules removed.
        textureView.layoutParams = this
    }
}

fun dp2px(dp: Float): Float {
    val scale: Float = VideoPlayerApp.instance.mAppContext.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel when the Int overload truncates. Example: density
    // 2.75 and 10 dp give 27.5 + 0.5 = 28. This Float version keeps the 0.5, returning 28.0 rather
    // than 27.5.
    return dp * scale + 0.5f
}

fun dp2px(dp: Int): Int {
    val scale: Float = VideoPlayerApp.instance.mAppContext.resources.displayMetrics.density
    return (dp * scale + 0.5).toInt()
}

/**
 * Extension call forms of dp2px; the JVM names keep them apart from the plain functions above.
 */
@JvmName("dp2pxOf")
fun Float.dp2px(): Float = dp2px(this)

@JvmName("dp2pxOf")
fun Int.dp2px(): Int = dp2px(this)

fun getScreenWidth(): Int {
    // Both screen sizes are in pixels, taken from the application context's display metrics, not
    // from any activity window.
    return VideoPlayerApp.instance.mAppContext.resources.displayMetrics.widthPixels
}

fun getScreenHeight(): Int {
    return VideoPlayerApp.instance.mAppContext.resources.displayMetrics.heightPixels
}

fun getLeboErrorDesc(code: Int): String {
    // Codes not listed, such as 4, 10 or 12, fall to the else branch and return the same text as
    // code 300004 would.
    val desc = when (code) {
        -1 -> "RELEVANCE_ERROR"
        0 -> "PUSH_INFO_TRANS_DATA"
        1 -> "RELEVANCE_PLAY_INFO"
        2 -> "RELEVANCE_MEDIAASSET"
        3 -> "RELEVANCE_HARASS"
        5 -> "RELEVANCE_DANMAKU_PROPERTY"
        6 -> "RELEVANCE_DANMAKU"
        7 -> "RELEVANCE_STAFF_INFO"
        8 -> "RELEVANCE_DISTRIBUTE_INFO"
        9 -> "RELEVANCE_MULTI_MIRROR_STATE"
        11 -> "RELEVANCE_CONNECT"
        100 -> "RELEVANCE_LEBO_DATA"
        10000 -> "RELEVANCE_DATA"
        22100 -> "RELEVANCE_DATA_UNSUPPORTED"
        210000 -> "PUSH_ERROR_INIT"
        210001 -> "PUSH_ERRROR_FILE_NOT_EXISTED"
        210002 -> "PUSH_ERROR_IMAGE"
        210003 -> "PUSH_ERROR_IM_UNSUPPORTED_MIMETYPE"
        210004 -> "PUSH_ERROR_IM_OFFLINE"
        210010 -> "PUSH_ERROR_PLAY"
        210011 -> "PUSH_ERROR_IO"
        210012 -> "PUSH_ERROR_NOT_RESPONSED"
        210013 -> "PUSH_ERROR_DISCONNECT"
        210015 -> "MIRROR_PLAY_ERROR"
        210020 -> "PUSH_ERROR_PAUSE"
        210030 -> "PUSH_ERROR_STOP"
        210040 -> "PUSH_ERROR_RESUME"
        211000 -> "MIRROR_ERROR_INIT"
        211001 -> "MIRROR_ERROR_UNSUPPORTED"
        211002 -> "MIRROR_ERROR_REJECT_PERMISSION"
        211003 -> "MIRROR_ERROR_ACTIVITY_NULL"
        211004 -> "MIRROR_ERROR_DEVICE_UNSUPPORTED"
        211010 -> "MIRROR_ERROR_PREPARE"
        211011 -> "MIRROR_ERROR_GET_PORT"
        211012 -> "MIRROR_ERROR_GET_INFO"
        211013 -> "MIRROR_ERROR_PREPARE_ENCODE"
        211015 -> "MIRROR_ERROR_UNSUPPORT_PREEMPT"
        211016 -> "MIRROR_ERROR_CHECK_PHONE_NETWORK"
        211017 -> "MIRROR_ERROR_NEED_RETRY"
        211020 -> "MIRROR_ERROR_CODEC"
        211021 -> "MIRROR_ERROR_ANNOUNCE"
        211022 -> "MIRROR_ERROR_SETUP"
        211023 -> "MIRROR_ERROR_RECORD"
        211024 -> "MIRROR_ERROR_GET_PARAMTER"
        211025 -> "MIRROR_ERROR_SET_PARAMTER"
        211026 -> "NEED_SCREENCODE"
        211027 -> "PREEMPT_UNSUPPORTED"
        211028 -> "MIRROR_ERROR_GETCODE_FAILED"
        211029 -> "MIRROR_ERROR_GETCODE_SUCCESS"
        211030 -> "MIRROR_ERROR_PREEMPT_STOP"
        211031 -> "MIRROR_ERROR_FORCE_STOP"
        211032 -> "MIRROR_ERROR_SERVER_STOP"
        211033 -> "MIRROR_USER_STOP"
        211034 -> "CONFERECE_DELETE_SUCCESSFUL"
        211035 -> "CONFERECE_DELETE_NOTFIND_DEVS"
        211036 -> "MIRROR_ERROR_NETWORK_BROKEN"
        211037 -> "MIRROR_INFO_BITRATE_CHANGE"
        211038 -> "MIRROR_INFO_BITRATE_UP"
        211039 -> "MIRROR_INFO_BITRATE_DOWN"
        300001 -> "CONFERENCE_PINCODE_CONVERTTODEV_ERROR"
        300002 -> "CONFERENCE_PINCODE_ERROR"
        300003 -> "INFO_SCREENSHOT_COMPLATION"
        else -> "INFO_SCREENSHOT_FAILED"
    }
    return desc
}

fun Float.toSpeedDesc(): String {
    // Matching uses exact float equality, so 1f, or a value like 1.2999 produced by arithmetic,
    // falls through to the else text.
    return when (this) {
        0.5f -> "0.5X"
        0.75f -> "0.75X"
        1.25f -> "1.25X"
        1.5f -> "1.5X"
        2f -> "2.0X"
        else -> "倍速"
    }
}

/**
 * 获取当前清晰度的播放链接
 */
fun PlayerModel?.defaultUrl(): String {
    if (this == null) return ""
    // defaultPlayerInfo already falls back to the first entry, so this result is null only when
    // playInfo is null or empty.
    val playerInfo = defaultPlayerInfo()
    // let runs on the nullable url. When the chosen entry has a null or empty url, the model's own
    // url is used, and a null result from either path becomes an empty string.
    return playerInfo?.url.let {
        if (it.isNullOrEmpty())
            this.url
        else
            playerInfo?.url
    } ?: ""
}

// 根据清晰度筛选  获取相应的playerInfo
fun PlayerModel.defaultPlayerInfo(): PlayerInfo? {
    // 获取本地记录的清晰度  用于切换清晰度
    val definition = getLastSelectVideoQuality()
    val playInfo = playInfo
    if (playInfo.isNullOrEmpty()) return null

    var definitionPlayerInfo: PlayerInfo? = null

    // Linear scan that stops at the first entry whose definition equals the saved value, so with
    // duplicate definitions the earliest one wins.
    for (i in playInfo) {
        if (definition == i.definition) {
            definitionPlayerInfo = i
            break
        }
    }

    if (definitionPlayerInfo == null) {  // 上次选择的清晰度没有 仍选取第一个清晰度
        definitionPlayerInfo = playInfo[0]
    }

    return definitionPlayerInfo
}

fun isActiveNetworkMobile(): Boolean {
    return NetworkUtils.isActiveNetworkMobile(VideoPlayerApp.instance.mAppContext)
}

fun String.toMediaSource(): MediaSource {
    // Each call builds a new ProgressiveMediaSource.Factory, which suits single-file media rather
    // than adaptive streaming manifests. Uri.parse does not validate the string, so a bad URL only
    // fails once the player tries to load it.
    return ProgressiveMediaSource.Factory(VideoPlayerApp.instance.buildDataSourceFactory())
        .createMediaSource(MediaItem.fromUri(Uri.parse(this)))
}

/**
 * texturView 旋转角度填充视频
 *
 * @param textureView
 */
fun applyTextureViewRotation(textureView: TextureView, textureViewRotation: Int) {
    val transformMatrix = Matrix()
    val surfaceWidth = textureView.width.toFloat()
    val surfaceHeight = textureView.height.toFloat()
    // A zero width or height, as before layout, or a zero rotation leaves the matrix as identity.
    // The setTransform call below then clears any earlier transform, including the mode 5 scale.
    if (surfaceWidth != 0f && surfaceHeight != 0f && textureViewRotation != 0) {
        val pivotX = surfaceWidth / 2
        val pivotY = surfaceHeight / 2
        transformMatrix.postRotate((textureViewRotation.toFloat()), pivotX, pivotY)
        val originalSurfaceRect = RectF(0f, 0f, surfaceWidth, surfaceHeight)
        val rotatedSurfaceRect = RectF()
        // mapRect gives the axis-aligned bounds of the rotated surface. Example: a 1920x1080 view
        // rotated 90 degrees has bounds 1080x1920, so xScale is 1920 / 1080, about 1.778, and
        // yScale is 1080 / 1920 = 0.5625. Scaling the bounds by these factors makes the rotated
        // content fill the view again.
        transformMatrix.mapRect(rotatedSurfaceRect, originalSurfaceRect)
        val xScale = surfaceWidth / rotatedSurfaceRect.width()
        val yScale = surfaceHeight / rotatedSurfaceRect.height()
        transformMatrix.postScale(xScale, yScale, pivotX, pivotY)
    }
    textureView.setTransform(transformMatrix)
}

// 字符串转成MD5的16进制字符串表示
@Throws(NoSuchAlgorithmException::class)
fun String.toMD5(): String {
    val messageDigest = MessageDigest.getInstance("MD5")
    val inputBytes: ByteArray = toByteArray()
    val hashBytes: ByteArray = messageDigest.digest(inputBytes)
    val sigBuffer = StringBuffer()
    for (b in hashBytes) {
        // Masking with 0xFF turns the signed byte into 0 to 255 before formatting, so a byte of -1
        // becomes "ff" rather than "ffffffff". A single digit gets a leading zero, so the 16
        // digest bytes always give 32 lowercase hex characters.
        var hex = Integer.toHexString(0x00FF and b.toInt())
        if (hex.length < 2)
            hex = "0$hex"
        sigBuffer.append(hex)
    }
    return sigBuffer.toString()
}
