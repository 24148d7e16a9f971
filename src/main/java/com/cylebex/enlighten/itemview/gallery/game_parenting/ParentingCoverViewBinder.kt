/*
 * Binds a parenting category card: a large cover image plus up to three album rows (top, center,
 * bottom), each showing an album's circle image, name and radio name. Tapping the card logs a
 * ClickAlbum event and opens the category detail after the hosting IBaseGallery's VIP lock check.
 * Tapping a row logs a ClickSingleContent event and opens that album's radio item in the detail
 * screen, but only once float-window permission is granted. Both click paths share one trackParams
 * map and clear it before each event.
 */
package com.cylebex.enlighten.itemview.gallery.game_parenting

import android.text.TextUtils
import android.util.ArrayMap
import android.view.View

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.common.view.ZhTextView
import com.cylebex.enlighten.MainApplication
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.VipParentCategoryInfo
import com.cylebex.enlighten.util.AppUtils
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.util.showFloatWindowPermissionDialog
import com.cylebex.enlighten.view.vip.VipLockDialog

class ParentingCoverViewBinder(val pageName: String)
    : BaseItemViewBinder<VipParentCategoryInfo.Categories>() {
    /**
     * Shared scratch map for tracking parameters; every event clears it first, so keys from the
     * previous event are not sent again.
     */
    private val trackParams = ArrayMap<String, Any?>()
    override fun onBindViewHolder(holder: BaseViewHolder, item: VipParentCategoryInfo.Categories) {
        bindCover(holder, item)
    }

    private fun bindCover(holder: BaseViewHolder, item: VipParentCategoryInfo.Categories) {
        val width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(40f)
        // The cover keeps a width-to-height ratio of 0.877: for a width of 800px the height is 800
        // / 0.877 ≈ 912.2, truncated to 912.
        val height = (width / 0.877f).toInt()
        FrescoUtils.setImageUrl(holder.getView<SimpleDraweeView>(R.id.sdv_parent_category_cover)
                , item.imageUrl, width, height)
        val albums = item.albumDetails
        // With no albums no row is touched here, so each row keeps the visibility the layout or an
        // earlier bind gave it.
        if (!albums.isNullOrEmpty()) {
            when (albums.size) {
                1 -> {
                    val topViews = getTopViews(holder)
                    bindAlbum(topViews, item._id, item.name, albums!![0],item.isShowAge)
                    // INVISIBLE rather than GONE keeps the hidden rows taking up their space in
                    // the layout.
                    getCenterViews(holder)[0].visibility = View.INVISIBLE
                    getBottomViews(holder)[0].visibility = View.INVISIBLE
                }
                // Two albums fill the top and center rows; the bottom row is hidden.
                2 -> {
                    val topViews = getTopViews(holder)
                    bindAlbum(topViews, item._id, item.name, albums!![0],item.isShowAge)
                    val bottomViews = getCenterViews(holder)
                    bindAlbum(bottomViews, item._id, item.name, albums!![1],item.isShowAge)
                    getBottomViews(holder)[0].visibility = View.INVISIBLE
                }
                else -> {
                    // With three or more albums only the first three are shown and any further
                    // albums are ignored.
                    val topViews = getTopViews(holder)
                    bindAlbum(topViews, item._id, item.name, albums[0],item.isShowAge)
                    val centerViews = getCenterViews(holder)
                    bindAlbum(centerViews, item._id, item.name, albums[1],item.isShowAge)
                    val bottomViews = getBottomViews(holder)
                    bindAlbum(bottomViews, item._id, item.name, albums[2],item.isShowAge)
                }
            }
        }
        // Set on every bind, replacing the previous listener, so the closure captures the current
        // item.
        holder.itemView.setOnClickListener { view ->
            trackParams.clear()
            trackParams["AlbumName"] = item.name
            // The card's status is Lock only when vipLevel is 1; any other level is logged as
            // Unlock.
            trackParams["Status"] = if (item.vipLevel == 1) "Lock" else "Unlock"
            BuryDataManager.getInstance().eventUb(pageName, "ClickAlbum", trackParams)
            // The detail screen opens only when the context is an IBaseGallery and its lock check
            // reports vip as true; otherwise the click is only logged.
            if (view.context is IBaseGallery) {
                (view.context as IBaseGallery).showVipLock(item.vipLevel, object : VipLockDialog.VipLockListener {
                    override fun vipLock(vip: Boolean) {
                        if (vip) {
                            VipParentingDetailActivity.openVipMusicDetailActivity(view.context, item.name, item._id, "", item.name,
                                    null, null, null,item.isShowAge)
                        }
                    }
                })
            }
        }
    }

    /**
     * The order matters: bindAlbum expects the container at index 0, the circle image at 1, the
     * album title at 2 and the radio name at 3.
     */
    private fun getTopViews(holder: BaseViewHolder) = arrayOf(
            holder.getView<View>(R.id.fl_top_layout),
            holder.getView<SimpleDraweeView>(R.id.sdv_prompt_top),
            holder.getView<ZhTextView>(R.id.ztv_title_prompt_top),
            holder.getView<ZhTextView>(R.id.ztv_content_prompt_top)
    )

    private fun getCenterViews(holder: BaseViewHolder) = arrayOf(
            holder.getView<View>(R.id.fl_center_layout),
            holder.getView<SimpleDraweeView>(R.id.sdv_prompt_center),
            holder.getView<ZhTextView>(R.id.ztv_title_prompt_center),
            holder.getView<ZhTextView>(R.id.ztv_content_prompt_center)
    )

    private fun getBottomViews(holder: BaseViewHolder) = arrayOf(
            holder.getView<View>(R.id.fl_bottom_layout),
            holder.getView<SimpleDraweeView>(R.id.sdv_prompt_bottom),
            holder.getView<ZhTextView>(R.id.ztv_title_prompt_bottom),
            holder.getView<ZhTextView>(R.id.ztv_content_prompt_bottom)
    )

    /**
     * Fills one row from an album, casting views by position, so it relies on an array built by
     * one of the three getters above.
     */
    private fun bindAlbum(views: Array<View>?, albumId: String, albumName: String, detail: VipParentCategoryInfo.AlbumDetails?, isShowAge: Int) {
        if (detail == null) return
        // An array that isn't exactly four views is skipped, as is a null detail, and the row is
        // left as it was.
        if (views == null || views.size != 4) return
        views[0].visibility = View.VISIBLE
        val targetSize = ScreenUtils.dp2px(22f)
        FrescoUtils.setImageUrl(views[1] as SimpleDraweeView, detail.circleImg, targetSize, targetSize)
        // An empty name leaves the view's previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(detail.name)) {
            (views[2] as ZhTextView).setText(detail.name)
        }
        val radio = detail.radio
        if (radio != null) {
            if (!TextUtils.isEmpty(radio.name)) {
                (views[3] as ZhTextView).setText(radio.name)
            }
        }
        // Setting the listener on each bind lets it capture this row's detail, album id and album
        // name.
        views[0].setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                trackSingleContentClick(detail.name, albumName)
                // Without a radio item the tap is still tracked, but nothing opens.
                val item = detail.radio ?: return

                if (view!!.context is IBaseGallery) {
                    (view.context as IBaseGallery).showVipLock(item.vipLevel, object : VipLockDialog.VipLockListener {
                        override fun vipLock(vip: Boolean) {
                            if (vip) {
                                // After unlock, the app's floating view is created before the
                                // detail opens; without float-window permission the user is
                                // prompted instead and nothing opens.
                                if (AppUtils.getInstance().checkFloatWindowPermission()) {
                                    (view.context.applicationContext as MainApplication).createView()
                                    VipParentingDetailActivity.openVipMusicDetailActivity(view.context, albumName, albumId, "", detail.name,
                                            item.get_id(), detail._id, item.age,isShowAge)
                                } else {
                                    view.context.showFloatWindowPermissionDialog()
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * 单个课程点击
     * @param title
     * @param album
     */
    private fun trackSingleContentClick(title: String, album: String) {
        // Clearing first drops keys such as AlbumName and Status left over from a card click.
        trackParams.clear()
        trackParams["Title"] = title
        trackParams["Album"] = album
        BuryDataManager.getInstance().eventUb(pageName, "ClickSingleContent", trackParams)
    }

    override fun getLayoutId() = R.layout.activity_vip_parenting_category_item
}
