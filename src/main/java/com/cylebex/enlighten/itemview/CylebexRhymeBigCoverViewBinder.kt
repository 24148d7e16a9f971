/*
 * Fills an album card from an AnimBigCoverBean: a rounded background picture plus slots for the
 * first two entries of items. onCreateViewHolder sets three click listeners once per holder. Each
 * listener reads the holder's itemData when tapped, picks the album id and one item, passes them
 * to CylebexAnimationDetailActivity.start and then logs through BuryDataManager. onBindViewHolder
 * hides the items row and the right slot before binding, so a recycled holder never shows a slot
 * left over from its previous bean. bindAnimItem writes one item into the views of one slot.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexAnimationDetailActivity
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexRhymeAnimationActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.paywall.AnimBigCoverBean
import com.cylebex.enlighten.bean.paywall.AnimItem

/**
 * An album cover with up to two episode slots beneath it. The whole card and each slot open
 * CylebexAnimationDetailActivity.
 */
class CylebexRhymeBigCoverViewBinder : BaseItemViewBinder<AnimBigCoverBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)

        // pageName stays empty outside CylebexRhymeAnimationActivity, and all three listeners
        // capture this value.
        var pageName = ""
        if (baseViewHolder.itemView.context is CylebexRhymeAnimationActivity) {
            pageName = "CylebexAnimation"
        }

        // The two slot listeners below take taps inside their slots, so this handler gets taps on
        // the rest of the card.
        baseViewHolder.itemView.setOnClickListener {
            onCoverClick(baseViewHolder, pageName, it)
        }
        baseViewHolder.getView<View>(R.id.cl_left_layout).setOnClickListener {
            onLeftEpisodeClick(baseViewHolder, pageName, it)
        }
        baseViewHolder.getView<View>(R.id.cl_right_layout).setOnClickListener {
            onRightEpisodeClick(baseViewHolder, pageName, it)
        }


        return baseViewHolder
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, data: AnimBigCoverBean) {
        super.onBindViewHolder(baseViewHolder, data)
        val ivCoverImg = baseViewHolder.getView<ImageView>(R.id.iv_game_category_cover)
        // The corner radius is 14dp, converted to pixels by ScreenUtils.dp2px.
        Glide.with(ivCoverImg).load(data.bgPicture)
            .transform(RoundedCorners(ScreenUtils.dp2px(14f)))
            .into(ivCoverImg)

        val rlItemsLayout = baseViewHolder.getView<View>(R.id.rl_items_layout)
        // These resets are needed because the loop below only ever sets views to visible. Without
        // them, a holder that earlier showed two items would keep both slots for a bean with fewer
        // items.
        rlItemsLayout.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the right slot's space, so a lone left slot keeps its
        // place.
        baseViewHolder.getView<View>(R.id.cl_right_layout).visibility = View.INVISIBLE
        // Worked cases: null or empty items leave the whole row GONE, one item fills only the left
        // slot, and five items bind just the first two.
        data.items?.take(2)?.forEachIndexed { index, animItem ->
            rlItemsLayout.visibility = View.VISIBLE
            if (index == 0) {
                val ztvAnimNumberLeft = baseViewHolder.getView<TextView>(R.id.ztv_anim_number_left)
                val ztvAnimNameLeft = baseViewHolder.getView<TextView>(R.id.ztv_anim_name_left)
                val ivLeftPic = baseViewHolder.getView<ImageView>(R.id.iv_left_cover)
                val ivLeftAnimPic = baseViewHolder.getView<ImageView>(R.id.iv_left_anim)
                bindAnimItem(
                    ztvAnimNumberLeft,
                    ztvAnimNameLeft,
                    ivLeftPic,
                    ivLeftAnimPic,
                    animItem
                )
            } else {
                // Only the second item reaches this branch, and it turns the right slot back on.
                baseViewHolder.getView<View>(R.id.cl_right_layout).visibility = View.VISIBLE
                val ztvAnimNumberLeft = baseViewHolder.getView<TextView>(R.id.ztv_anim_number_right)
                val ztvAnimNameLeft = baseViewHolder.getView<TextView>(R.id.ztv_anim_name_right)
                val ivLeftPic = baseViewHolder.getView<ImageView>(R.id.iv_right_cover)
                val ivLeftAnimPic = baseViewHolder.getView<ImageView>(R.id.iv_right_anim)
                bindAnimItem(
                    ztvAnimNumberLeft,
                    ztvAnimNameLeft,
                    ivLeftPic,
                    ivLeftAnimPic,
                    animItem
                )
            }

        }
    }

    /**
     * Writes title into the number view and subtitle into the name view, hides the anim image and
     * shows the cover. These visibilities are set on every call, so they never depend on an
     * earlier bind.
     */
    private fun bindAnimItem(
        ztvAnimNumber: TextView,
        ztvAnimName: TextView,
        civLeftPic: ImageView,
        civAnimPic: ImageView,
        animItem: AnimItem
    ) {
        ztvAnimNumber.text = animItem.title
        ztvAnimName.text = animItem.subtitle
        civAnimPic.visibility = View.GONE
        civLeftPic.visibility = View.VISIBLE
        civLeftPic.let {
            Glide.with(it)
                .load(animItem.cover)
                .apply(roundedTopOptions)
                .into(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_anima_category_item
    }


    companion object {
        /**
         * A card tap sends the first item when there is one. With null or empty items, the item id
         * and category passed to start are null.
         */
        private fun onCoverClick(
            baseViewHolder: BaseViewHolder,
            pageName: String,
            bgImg: View
        ) {
            val animBigCoverBean = baseViewHolder.itemData
            if (animBigCoverBean is AnimBigCoverBean) {
                val animItem = animBigCoverBean.items?.let {
                    if (it.isNotEmpty()) {
                        it[0]
                    } else {
                        null
                    }
                }
                CylebexAnimationDetailActivity.start(
                    bgImg.context,
                    animBigCoverBean._id,
                    animItem?._id,
                    animItem?.categoryId
                )

                BuryDataManager.getInstance().eventUb(pageName, "ClickAnimationAlbum")
            }

        }

        /**
         * Picks the same item as the cover tap, but logs ClickEpisode with EpisodeName set to the
         * title, or to an empty string when there is no item or title.
         */
        private fun onLeftEpisodeClick(
            baseViewHolder: BaseViewHolder,
            pageName: String,
            bgImg: View
        ) {
            val animBigCoverBean = baseViewHolder.itemData
            if (animBigCoverBean is AnimBigCoverBean) {
                val animItem = animBigCoverBean.items?.let {
                    if (it.isNotEmpty()) {
                        it[0]
                    } else {
                        null
                    }
                }
                CylebexAnimationDetailActivity.start(
                    bgImg.context,
                    animBigCoverBean._id,
                    animItem?._id,
                    animItem?.categoryId
                )
                BuryDataManager.getInstance().eventUb(
                    pageName, "ClickEpisode",
                    "EpisodeName", animItem?.title ?: ""
                )
            }

        }

        /**
         * The right slot sits hidden while fewer than two items are bound, so this mostly runs
         * with a second item present.
         */
        private fun onRightEpisodeClick(
            baseViewHolder: BaseViewHolder,
            pageName: String,
            bgImg: View
        ) {
            val animBigCoverBean = baseViewHolder.itemData
            if (animBigCoverBean is AnimBigCoverBean) {
                val animItem = animBigCoverBean.items?.let {
                    // Index 1 is read only when at least two items exist; otherwise the ids passed
                    // to start are null and EpisodeName is empty.
                    if (it.size > 1) {
                        it[1]
                    } else {
                        null
                    }
                }
                CylebexAnimationDetailActivity.start(
                    bgImg.context,
                    animBigCoverBean._id,
                    animItem?._id,
                    animItem?.categoryId
                )
                BuryDataManager.getInstance().eventUb(
                    pageName,
                    "ClickEpisode",
                    "EpisodeName",
                    animItem?.title ?: ""
                )
            }

        }
    }
}
