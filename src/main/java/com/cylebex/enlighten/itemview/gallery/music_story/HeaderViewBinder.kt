/*
 * Binds the gallery header: an optional banner strip, a horizontal list of recommended albums, and
 * a "more" control. onBindViewHolder picks the background and banner visibility from whether
 * bannerInfo has entries, and tells the host activity, when it implements IBaseGallery, which
 * title background to use. The recommended list gets a new MultiTypeAdapter on each bind and ends
 * in a click-listener item which, like the clickMore group, leads to onMoreClick, where the
 * gallery type selects the detail screen to open.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import cn.bingoogolapple.bgabanner.BGABanner

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.vip.VipMusicDetailActivity
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity
import com.cylebex.enlighten.adapter.CommonBannerAdapter
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.gallery.AlbumItem as Album
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.gallery.HeaderBean
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.addOnClickListener
import com.cylebex.enlighten.util.getGlobalPlayingByAlbumId

import me.drakeet.multitype.MultiTypeAdapter

import kotlin.math.min

class HeaderViewBinder(val activity: AppCompatActivity, val type: GalleryType) : BaseItemViewBinder<HeaderBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_music_gallery_header
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: HeaderBean) {
        val banner = holder.getView<View>(R.id.banner) as BGABanner
        val rootView = holder.getView<View>(R.id.rootView)
        val bannerInfo = item.bannerInfo
        // A null or empty bannerInfo gets the plain background, a GONE banner and a false title
        // flag.
        if (!bannerInfo.isNullOrEmpty()) {
            rootView.setBackgroundResource(R.drawable.bg_gallery_header_with_banner)
            banner.visibility = View.VISIBLE
            bindBanner(banner, bannerInfo)
            if (activity is IBaseGallery) {
                activity.updateTitleBackground(true)
            }
        } else {
            rootView.setBackgroundResource(R.drawable.bg_gallery_header)
            banner.visibility = View.GONE
            if (activity is IBaseGallery) {
                activity.updateTitleBackground(false)
            }
        }
        // Only a recommend with at least one album rebinds the list; otherwise the RecyclerView
        // keeps whatever adapter a reused holder already had.
        item.recommend?.let {
            if (!it.album.isNullOrEmpty()) {
                bindRecommend(holder.getView<View>(R.id.rv_recommend_music) as RecyclerView, it.album!!, it._id, it.name)
            }
        }
        val albumNameTxt = holder.getView<View>(R.id.albumNameTxt) as TextView
        // Runs even with no recommend, leaving the title text null.
        albumNameTxt.text = item.recommend?.name
        (holder.getView<View>(R.id.clickMore) as Group).addOnClickListener {
            onMoreClick(item.recommend?._id, item.recommend?.name, "ClickReMore")
        }
    }


    /**
     * eventName is logged only for STORY; MUSIC opens its screen without an event, and other types
     * do nothing.
     */
    private fun onMoreClick(id: String?, name: String?, eventName: String?) {
        when (type) {
            GalleryType.MUSIC -> {
                VipMusicDetailActivity.openVipMusicDetailActivity(activity, id, "", name)
            }
            GalleryType.STORY -> {
                BuryDataManager.getInstance().eventUb("StoryHall", eventName, "AlbumName", name
                        ?: "")
                // The story screen receives the playing entry for this album when an id exists,
                // otherwise ""; the music branch always passes "".
                VipStoryDetailActivity.openVipStoryDetailActivity(activity, id, if (id.isNullOrEmpty()) "" else getGlobalPlayingByAlbumId(PlayTypeEnum.STORY_MUSIC_INFO, id), name)
            }
            else -> {

            }
        }
    }

    private fun bindBanner(banner: BGABanner, list: List<CommonBannerInfo>) {
        banner.visibility = View.VISIBLE
        val adapter = object : CommonBannerAdapter<CommonBannerInfo>(banner, activity, 15, 4.156f, 8) {
            override fun buryOnClick(model: CommonBannerInfo?) {

            }

            override fun buryOnDisplay(urls: MutableList<String>?) {
            }
        }

        // The banner content comes entirely from the list passed in; the click and display hooks
        // above log nothing.
        adapter.refreshBanner(list)
    }

    private fun bindRecommend(view: RecyclerView, albums: List<Album>, id: String?, name: String?) {
        val adapter = MultiTypeAdapter()
        // The two binders are keyed by class: albums go to RecomAlbumViewBinder, the trailing
        // listener to RecomAlbumMoreViewBinder.
        adapter.register(Album::class.java, RecomAlbumViewBinder(activity, type))
        adapter.register(View.OnClickListener::class.java, RecomAlbumMoreViewBinder())
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // at most 6 albums, followed by a trailing "more" entry
        val count = min(albums.size, 6) + 1
        val list = ArrayList<Any>(count)
        (0 until count).mapTo(list) {
            // Only the final index becomes the listener item, so albums[it] is read only for
            // indices below min(size, 6).
            if (it == count - 1) object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onMoreClick(id, name, "ClickReAll")
                }
            } else albums[it]
        }
        adapter.items = list
        view.adapter = adapter
        // The adapter is new and its items are set before attaching, so this refresh covers the
        // whole list.
        adapter.notifyDataSetChanged()

    }
}
