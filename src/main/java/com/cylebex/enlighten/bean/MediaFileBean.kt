/*
 * Mutable, Serializable record of one media item, whose equality and hash use only path and
 * fileUri.
 */
package com.cylebex.enlighten.bean

import java.io.Serializable

class MediaFileBean : Serializable {
    var path: String? = null
    var fileUri: String? = null
    var name: String? = null
    var time: Long = 0
    var size: Long = 0
    var width: Int = 0
    var height: Int = 0
    var parentDir: String? = null
    var id: Int = 0
    var mediaType = 1
    var videoFileInfo: VideoFileBean = VideoFileBean()
    var imageFileInfo: ImageFileBean = ImageFileBean()
    var selectedIndex: Int = 0
    var pos: Int = 0

    /**
     * Ignores every field except path and fileUri; a null path equals only a null path.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false

        val mediaFileBean = other as MediaFileBean

        if (path != mediaFileBean.path)
            return false
        return fileUri == mediaFileBean.fileUri

    }

    /**
     * Mixes the same two fields as equals, nulls counting 0, so equal beans hash alike.
     */
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (fileUri?.hashCode() ?: 0)
        return result
    }
}
