/*
 * Binds one row of a music list. The row shows a cover image, a download indicator, a name color
 * that reflects playback, and a click that is passed to the listener. The download indicator comes
 * from MusicSingleton.downloadMap when it holds this exact item; otherwise it comes from the MD5
 * hash of the downloaded file on disk. onMessageEvent is an EventBus subscriber that runs on the
 * main thread and redraws the whole adapter for some event types.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.MusicSingleton
import com.cylebex.enlighten.bean.store.Music
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.FileUtils
import com.cylebex.enlighten.util.getDownloadFileName
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.view.AnnulusCustomizeView
import com.cylebex.enlighten.view.RoundedCornersTransformation

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐列表item
 */
class MusicItemViewBinder(
    private val onMusicItemClickListener: OnMusicItemClickListener
) : BaseItemViewBinder<Music>() {

    /**
     * One options object is shared by every load. It sizes images to a 60dp square, center-crops
     * them, then rounds all corners by 1dp.
     */
    @SuppressLint("CheckResult")
    var requestOptions = RequestOptions().apply {
        override(ScreenUtils.dp2px(60F))
        transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(ScreenUtils.dp2px(1F), 0, RoundedCornersTransformation.CornerType.ALL)
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // Only these event types cause a full refresh; others are ignored. Any exception from
            // the refresh is printed and not thrown again.
            16, 13, 22, 23 -> {
                try {
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: Music) {
        super.onBindViewHolder(holder, item)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val iftDownloaded = holder.getView<IconFontTextView>(R.id.ift_downloaded)
        val acvProgress = holder.getView<AnnulusCustomizeView>(R.id.acv_progress)

        // With no cover URL, the default image is loaded directly. With a URL, the default image
        // shows as a placeholder until the URL loads.
        if (TextUtils.isEmpty(item.cover)) {
            Glide.with(holder.itemView.context).load(R.mipmap.default_cover).apply(requestOptions).into(ivCover)
        } else {
            Glide.with(holder.itemView.context).load(item.cover).placeholder(R.mipmap.default_cover).apply(requestOptions).into(ivCover)
        }

        val downloadBean = MusicSingleton.downloadMap[item._id]
        // A map entry counts only if its music equals this item. If the entry is missing, the
        // comparison with the non-null item is false, so the code falls through to the disk check.
        if (downloadBean?.music == item) {
            tvName.text = item.name.toString()
            // Progress 100 means finished. Any other value shows the progress ring, and a null
            // value shows as 0.
            if (downloadBean.progress == 100) {
                iftDownloaded.visibility = View.VISIBLE
                acvProgress.visibility = View.GONE
            } else {
                iftDownloaded.visibility = View.GONE
                acvProgress.visibility = View.VISIBLE
                acvProgress.progress = downloadBean.progress ?: 0
            }
        } else {
            val fileMD5 = FileUtils.getFileMD5(File(FileUtils.getBeginDownloadDir(), item.getDownloadFileName()))
            // The file counts as downloaded when item.md5 contains the computed hash. If the file
            // hash or item.md5 is null, the progress views are hidden.
            if (fileMD5 != null && item.md5?.contains(fileMD5) == true) {
                iftDownloaded.visibility = View.VISIBLE
                acvProgress.visibility = View.GONE
            } else {
                iftDownloaded.visibility = View.GONE
                acvProgress.visibility = View.GONE
            }
            tvName.text = item.name
        }

        val isPause = AudioController.get().isPause()
        // The name is highlighted only when playback is not paused and this item is the current
        // one, matched by id, albumId and the OFF_CRM play type.
        if (!isPause && AudioController.get().isCurrentMusic(item._id, item.albumId, PlayTypeEnum.OFF_CRM)) {
            tvName.setTextColor(Util.parseResourceColor(R.color.base_orange))
            println("___ isPlay false  $isPause  item is $item")
        } else {
            tvName.setTextColor(Util.parseResourceColor(R.color.black))
            println("___ isPause  $isPause  item is $item")
        }
        // The listener is set again on every bind, so it always captures the item currently bound
        // to this holder.
        holder.itemView.setOnClickListener {
            onMusicItemClickListener.onItemClick(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_begin_music
    }
}
