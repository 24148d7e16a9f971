/*
 * Binds a small-cover tile showing a cover image, a hot label and a name, and on click opens a
 * detail screen chosen by the gallery type. MUSIC logs an analytics event built from a map before
 * opening the music detail. STORY skips logging and passes the album's currently playing value,
 * looked up by id, to the story detail. Any other type makes the click do nothing.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.vip.VipMusicDetailActivity
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.gallery.SmallCoverBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.getGlobalPlayingByAlbumId

class SmallCoverViewBinder(val pageName: String, val type: GalleryType) :
    BaseItemViewBinder<SmallCoverBean>() {

    override fun getLayoutId(): Int = R.layout.item_music_gallery_small_cover

    override fun onBindViewHolder(holder: BaseViewHolder, item: SmallCoverBean) {
        holder.getView<SimpleDraweeView>(R.id.coverImg).apply {
            FrescoUtils.setImageUrl(this, item.cover)
        }
        // INVISIBLE rather than GONE keeps the label's space, so tiles keep the same layout
        // whether they are hot or not.
        holder.getView<TextView>(R.id.labelTxt).visibility = if (item.isHot) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(R.id.nameTxt).text = item.name
        holder.itemView.setOnClickListener {
            // Uses the clicked view's context to start the activity.
            openDetail(it.context, item._id, item.name, item.categoryName)
        }
    }

    private fun openDetail(context: Context, id: String?, name: String?, categoryName: String?) {
        when (type) {
            GalleryType.MUSIC -> {
                // The value type is Any?, so a null name or categoryName is still stored. Status
                // is always "Unlock".
                val map = ArrayMap<String, Any?>()
                map["AlbumName"] = name
                map["Status"] = "Unlock"
                map["Classification"] = categoryName
                BuryDataManager.getInstance().eventUb(pageName, "ClickMusicAlbum", map)
                VipMusicDetailActivity.openVipMusicDetailActivity(context, id, "", name)
            }
            GalleryType.STORY -> {
                // A null or empty id passes "" instead of a lookup. Otherwise
                // getGlobalPlayingByAlbumId is queried with STORY_MUSIC_INFO.
                VipStoryDetailActivity.openVipStoryDetailActivity(context, id,
                    if (id.isNullOrEmpty()) "" else getGlobalPlayingByAlbumId(PlayTypeEnum.STORY_MUSIC_INFO, id), name)
            }
            else -> {}
        }
    }

}
