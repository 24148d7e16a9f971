/*
 * Holds one media selection shared across the process. choseMediaList keeps every pick, and
 * initPostMedia rebuilds postMediaList from it as Gson copies, so edits to posted items leave the
 * chosen ones unchanged. clear empties only postMediaList and resets hasVideo.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker.publish

import com.google.gson.Gson
import com.cylebex.enlighten.album.Media

class PublishRepository private constructor(){

    companion object {

        /* 所有已选择的 */
        @JvmStatic
        var choseMediaList: ArrayList<Media> = arrayListOf()

        /* 实际发送的 */
        @JvmStatic
        var postMediaList: ArrayList<Media> = arrayListOf()

        @JvmStatic
        val DEFAULT_MAX_COUNT = 9

        fun clear(){
            hasVideo = false
            postMediaList.clear()
        }

        @JvmField
        var hasVideo = false

        fun initPostMedia(){
            postMediaList.clear()
            val gson = Gson()
            choseMediaList.forEach {
                // media of type 3 goes to the front, the rest keep their order
                if (it.mediaType == 3) {
                    // Each type-3 item is put at index 0, so type-3 items end up in reverse order:
                    // [A3, B1, C3] becomes [C3, A3, B1].
                    postMediaList.add(0, gson.fromJson(gson.toJson(it), Media::class.java))
                } else {
                    postMediaList.add(gson.fromJson(gson.toJson(it), Media::class.java))
                }
            }
        }
    }

}
