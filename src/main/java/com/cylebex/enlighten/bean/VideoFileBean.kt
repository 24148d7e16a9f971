/*
 * Plain, non-data class holding duration, md5 and a nullable remote URL.
 */
package com.cylebex.enlighten.bean

class VideoFileBean(var duration: Long = 0, var remoteVideoUrl: String? = null, var md5: String = "")
