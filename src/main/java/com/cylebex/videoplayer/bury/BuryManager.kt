/*
 * Collects analytics events for the video player and forwards them to a single registered
 * listener. init reads string tags from a view into a shared map of common parameters and a page
 * name. Each bury call then clears a second reusable map, copies the common parameters into it,
 * adds its own keys, and passes the page name, event name and map to the listener. init must run
 * first for common values to be sent; otherwise only the per-call keys and an empty page name go
 * out.
 */
package com.cylebex.videoplayer.bury

import android.util.ArrayMap
import android.view.View
import com.cylebex.videoplayer.R
import kotlin.jvm.JvmStatic

class BuryManager private constructor() {

    /**
     * Filled only by loadCommon and cleared on each init, so a tag missing from the new view drops
     * the old value.
     */
    private val mBuryCommonParams: ArrayMap<String, Any> by lazy { ArrayMap<String, Any>() }
    private val mBuryParams: ArrayMap<String, Any> by lazy { ArrayMap<String, Any>() }

    private var mBuryListener: OnBuryListener? = null
    private var mPageName: String = ""

    companion object {
        @JvmStatic @get:JvmName("instance") val instance: BuryManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BuryManager() }
        @JvmStatic fun getInstance(): BuryManager = instance
    }

    /**
     * Resetting first keeps keys added by an earlier bury call, such as Duration, out of this
     * event.
     */
    private fun copyCommon() {
        mBuryParams.clear()
        mBuryParams.putAll(mBuryCommonParams)
    }

    /**
     * Returns null when the tag is absent or holds a non-String value, so that parameter is
     * skipped rather than stored.
     */
    private fun getStringTag(view: View, resId: Int): String? {
        val obj = view.getTag(resId)
        if (obj is String) {
            return obj
        }
        return null
    }

    private fun loadCommon(view: View) {
        mBuryCommonParams.clear()

        mPageName = getPageName(view)

        getVideoType(view)?.let { mBuryCommonParams["VideoType"] = it }
        getVideoName(view)?.let { mBuryCommonParams["Title"] = it }
        getSkuName(view)?.let { mBuryCommonParams["Sku"] = it }
        getLessonName(view)?.let { mBuryCommonParams["LessonName"] = it }
        getAlbumName(view)?.let { mBuryCommonParams["AlbumName"] = it }
        getAlbumType(view)?.let { mBuryCommonParams["AlbumType"] = it }
    }

    fun bury(eventName: String, screenCast: Boolean = false) {
        copyCommon()
        // Status is "TV" when screenCast is true, else "Phone"; the overloads taking two or three
        // pairs send no Status.
        mBuryParams["Status"] = if (screenCast) "TV" else "Phone"
        mBuryListener?.bury(mPageName, eventName, mBuryParams)
    }

    fun bury(eventName: String, key: String, value: String, screenCast: Boolean = false) {
        copyCommon()
        // A key equal to a common one, such as "Title", overrides it for this event only.
        mBuryParams[key] = value
        mBuryParams["Status"] = if (screenCast) "TV" else "Phone"
        mBuryListener?.bury(mPageName, eventName, mBuryParams)
    }

    fun bury(eventName: String, key: String, value: String, key1: String, value1: String) {
        copyCommon()
        mBuryParams[key] = value
        mBuryParams[key1] = value1
        mBuryListener?.bury(mPageName, eventName, mBuryParams)
    }

    fun bury(
        eventName: String,
        key: String,
        value: String,
        key1: String,
        value1: String,
        key2: String,
        value2: String
    ) {
        copyCommon()
        mBuryParams[key] = value
        mBuryParams[key1] = value1
        mBuryParams[key2] = value2
        mBuryListener?.bury(mPageName, eventName, mBuryParams)
    }

    fun buryVideoDuration(start: Long) {
        // start must be a System.currentTimeMillis value; a start 1500 ms ago gives Duration 1500.
        val duration = System.currentTimeMillis() - start
        copyCommon()
        mBuryParams["Duration"] = duration
        mBuryListener?.bury(mPageName, "PlayVideo", mBuryParams)
    }

    fun init(view: View) {
        loadCommon(view)
    }

    fun setBuryListener(buryListener: OnBuryListener) {
        this.mBuryListener = buryListener
    }

    private fun getAlbumName(view: View): String? = getStringTag(view, R.id.tag_album_name)

    private fun getAlbumType(view: View): String? = getStringTag(view, R.id.tag_album_type)

    private fun getLessonName(view: View): String? = getStringTag(view, R.id.tag_lesson_name)

    private fun getPageName(view: View): String = getStringTag(view, R.id.tag_page_name).orEmpty()

    private fun getSkuName(view: View): String? = getStringTag(view, R.id.tag_sku_name)

    private fun getVideoName(view: View): String? = getStringTag(view, R.id.tag_video_name)

    private fun getVideoType(view: View): String? = getStringTag(view, R.id.tag_video_type)
}
