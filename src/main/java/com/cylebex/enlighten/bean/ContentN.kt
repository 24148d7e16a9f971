/*
 * Pairs a content id and its lesson id with an optional video.
 */
package com.cylebex.enlighten.bean

import com.cylebex.videoplayer.PlayerModel

data class ContentN(
    var _id: String,
    var video: PlayerModel?,
    var lessonId: String){
}
