/*
 * Shows a list of resources as ViewPager pages: position 0 gets a video player layout when its
 * type is "video", and every other page gets a cover image. instantiateItem inflates the layout,
 * binds it, adds it to the container and returns the view itself as the page key. isViewFromObject
 * matches that key by equality, and destroyItem removes it again. videoView holds the most
 * recently bound player, and a per-page click listener toggles that page's sound and icon.
 */
package com.cylebex.enlighten.adapter

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.BuyershowInfo
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.findVideoUrl
import com.cylebex.enlighten.util.toPlayerModel
import com.cylebex.videoplayer.VideoPlayerView

class BuyershowAdapter(private val mData: List<BuyershowInfo.Resource>, private val mCtx: Context, val mPageName: String) : PagerAdapter() {
    val layoutInflater: LayoutInflater = LayoutInflater.from(mCtx)
    //当前的视频播放器
    var videoView: VideoPlayerView? = null
        private set

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return mData.size
    }

    //初始化视图
    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val data = mData[position]
        val itemView: View
        // A "video" resource at any other position falls through to the picture layout and shows
        // only its cover.
        if (position == 0 && "video" == data.type) {
            itemView = layoutInflater.inflate(R.layout.item_buyer_show_video, container, false)
            //绑定播放器
            bindVideoItem(itemView, data)
        } else {
            itemView = layoutInflater.inflate(R.layout.item_buyer_show_pic, container, false)
            bindPicItem(itemView, data)
        }
        // The returned view is also the key object, so isViewFromObject compares the view with
        // itself.
        container.addView(itemView)
        return itemView
    }

    //移除当前的View
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    //绑定视频预览
    private fun bindVideoItem(view: View, data: BuyershowInfo.Resource): View {
        val url = data.findVideoUrl()
        // With an empty URL the inflated video layout is returned unbound, and videoView keeps its
        // earlier value.
        if (url.isNotEmpty()) {
            videoView = view.findViewById(R.id.video)
            videoView?.setTag(R.id.tag_page_name, mPageName)
            videoView?.controllerWindow
                    ?.withoutTitleBar()
                    ?.withoutFullScreen()
            //绑定视频播放信息
            videoView?.playWithModel(data.toPlayerModel())
            //绑定声音的切换
            val mVoiceIcon = view.findViewById<IconFontTextView>(R.id.playerVoice)
            mVoiceIcon.setOnClickListener(VoiceToggleListener(view))
        }
        return view
    }

    //绑定图片
    private fun bindPicItem(view: View, data: BuyershowInfo.Resource): View {
        val mImg = view.findViewById<SimpleDraweeView>(R.id.img)
        FrescoUtils.setImageUrl(mImg, data.cover)
        return view
    }

    //切换视频声音
    private class VoiceToggleListener(private val view: View) : View.OnClickListener {
        override fun onClick(v: View) {
            // Flips the player's current mute state; the icon then shows icon_mute when muted and
            // icon_video_voice otherwise.
            var mute = view.findViewById<VideoPlayerView>(R.id.video).mute
            mute = !mute
            //是否继续开启声音
            view.findViewById<VideoPlayerView>(R.id.video).mute = mute
            val mVoiceIcon = view.findViewById<IconFontTextView>(R.id.playerVoice)
            if (mute)
                mVoiceIcon.setText(R.string.icon_mute)
            else
                mVoiceIcon.setText(R.string.icon_video_voice)
        }
    }

}
