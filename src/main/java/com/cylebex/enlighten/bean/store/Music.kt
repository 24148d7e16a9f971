/*
 * Holds one music track's data in a mutable data class where every property has a default, so it
 * can be built with no arguments and filled in field by field. The generated equals, hashCode and
 * copy still use all sixteen properties, albumId and isLock included.
 */
package com.cylebex.enlighten.bean.store

/**
 * size and duration are nullable strings rather than numbers; totalPraise is the only property
 * that cannot be null and defaults to 0.
 */
data class Music(
        var type: String? = null,
        var totalPraise: Long = 0,
        var _id: String? = null,
        var name: String? = null,
        var zhName: String? = null,
        var aliasName: String? = null,
        var namespace: String? = null,
        var md5: String? = null,
        var size: String? = null,
        var duration: String? = null,
        var cover: String? = null,
        var lyricUrl: String? = null,
        var url: String? = null,
        var downloadId: Long? = null,
        var albumId: String? = null,
        var isLock: Boolean? = null
) {
    // albumId and isLock are not part of the text form
    override fun toString(): String =
            "Music(type=$type, totalPraise=$totalPraise, _id=$_id, name=$name, zhName=$zhName, " +
                    "aliasName=$aliasName, namespace=$namespace, md5=$md5, size=$size, duration=$duration, " +
                    "cover=$cover, lyricUrl=$lyricUrl, url=$url, downloadId=$downloadId)"
}
