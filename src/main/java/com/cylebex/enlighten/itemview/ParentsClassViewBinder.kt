/*
 * Binds the full-width parents-class block: a live or reservation banner, a horizontal row of
 * video cards drawn by ParentsClassVideoItemViewBinder, and a ViewFlipper of album titles. The
 * nested adapter, layout manager and click listeners are created once per holder in
 * onCreateViewHolder. onBindViewHolder first hides every optional view, then shows and fills those
 * the item has data for. The flipper is started on bind, stopped on detach and restarted on
 * attach. Clicks on the detail image, title flipper or question mark open the album detail of the
 * holder's current item.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity
import com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ParentsClass
import com.cylebex.enlighten.bean.ParentsClassItemBean
import com.cylebex.enlighten.databinding.ItemSingleTxtBinding
import com.cylebex.enlighten.util.parseToCountStr

class ParentsClassViewBinder : BaseItemViewBinder<ParentsClass>() {

    override fun getLayoutId(): Int {
        return R.layout.item_family_edu_parent_class
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            val layoutParams = itemView.layoutParams
            // Full span takes effect only under a StaggeredGridLayoutManager; with any other
            // layout manager the params are left unchanged.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
            val videoContentRv: RecyclerView = getView(R.id.videoContentRv)
            // The nested adapter is built once per holder, and binding only swaps its items, so a
            // recycled holder reuses it.
            videoContentRv.adapter = MultiTypeAdapter().apply {
                register(
                    ParentsClassItemBean::class.java,
                    ParentsClassVideoItemViewBinder()
                )
            }
            videoContentRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            getView<View>(R.id.tv_view_all).setOnClickListener {
                BuryDataManager.getInstance()
                    .eventUb("NewHome", "ClickParentClass", "Position", "More")
                ParentsClassActivity.start(it.context)
            }

            intArrayOf(R.id.detailImg, R.id.radioTitleVf, R.id.questionMarkImg).forEach { resId ->
                getView<View>(resId).setOnClickListener { view ->
                    BuryDataManager.getInstance()
                        .eventUb("NewHome", "ClickParentClass", "Position", "Radio")
                    // The item is read at click time, so the listener set once at creation always
                    // acts on the item currently bound.
                    val itemData = this.itemData
                    if (itemData is ParentsClass) {
                        // When parentsClass is null, a click only sends the tracking event and
                        // opens nothing.
                        itemData.parentsClass?.let {
                            // The category name, album category id and name come from the item,
                            // isShowAge falls back to 0 when null, and the remaining string
                            // arguments are empty.
                            VipParentingDetailActivity.openVipMusicDetailActivity(
                                view.context,
                                it.categoryName,
                                it.albumCategoryId, "",
                                it.name,
                                "",
                                "",
                                "",
                                it.isShowAge ?: 0
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Detaching stops the flipper, so it is restarted here when the row scrolls back into
        // view.
        holder.getView<ViewFlipper>(R.id.radioTitleVf).startFlipping()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.getView<ViewFlipper>(R.id.radioTitleVf).stopFlipping()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: ParentsClass) {
        super.onBindViewHolder(holder, item)
        with(holder) {
            // The banner views are hidden first because a recycled holder may still show the
            // previous item's state; only the branches below make them visible again.
            val liveImg = holder.getView<ImageView>(R.id.liveImg).apply {
                isVisible = false
            }
            val liveStatusCl = holder.getView<ConstraintLayout>(R.id.liveStatusCl).apply {
                isVisible = false
            }
            val loadingLiveImg = holder.getView<ImageView>(R.id.loadingLiveImg)
            val hotPrefixIcon = holder.getView<IconFontTextView>(R.id.hotPrefixIcon).apply {
                isVisible = false
            }
            val hotTxt = holder.getView<TextView>(R.id.hotTxt).apply {
                isVisible = false
            }
            val preparationStatusTxt = getView<TextView>(R.id.preparationStatusTxt).apply {
                isVisible = false
            }

            val liveData = item.liveInfo
            if (!liveData.isNullOrEmpty()) {
                // Only the first liveInfo entry is shown; any later entries are ignored.
                val live = item.liveInfo!![0]
                liveImg.isVisible = true
                hotTxt.isVisible = true
                hotPrefixIcon.isVisible = true
                val liveContext = liveImg.context
                // Counts and covers are set only when the view's context is an Activity that is
                // not destroyed.
                if (liveContext is Activity && !liveContext.isDestroyed) {
                    // Any status other than "live", null included, is treated as a reservation.
                    // That case uses reservationCounter and reservationCover, shows the
                    // preparation text, and applies rounded corners without center-crop.
                    if (live.status == "live") {
                        hotTxt.text = live.counter.parseToCountStr().toString()
                        Glide.with(liveImg).load(live.entryCover)
                            .transform(
                                MultiTransformation(
                                    CenterCrop(),
                                    roundedCornersTransformation
                                )
                            )
                            .into(liveImg)
                        //直播中状态
                        liveStatusCl.isVisible = true
                        // The loading GIF comes from the app assets. dontTransform keeps Glide
                        // from applying its default scaling transformation to the frames.
                        Glide.with(loadingLiveImg)
                            .load("file:///android_asset/pc_live_loading.gif")
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .dontTransform()
                            .into(loadingLiveImg)
                    } else {
                        hotTxt.text = live.reservationCounter.parseToCountStr().toString()
                        //预约中状态
                        Glide.with(liveImg).load(live.reservationCover)
                            .transform(roundedCornersTransformation)
                            .into(liveImg)
                        preparationStatusTxt.isVisible = true
                    }
                }
            }

            holder.getView<RecyclerView>(R.id.videoContentRv).apply {
                val data = item.parentsVideoContents
                if (!data.isNullOrEmpty()) {
                    // The cast holds because onCreateViewHolder always installs a MultiTypeAdapter
                    // on this RecyclerView.
                    val adapter = adapter as MultiTypeAdapter
                    adapter.items = data
                    // The whole item list is replaced, so a full refresh is used instead of
                    // item-level notifications.
                    this.adapter?.notifyDataSetChanged()
                    isVisible = true
                } else {
                    // A null or empty list hides the row, so the previous item's cards are not
                    // left visible.
                    isVisible = false
                }
            }

            with(holder.getView<ViewFlipper>(R.id.radioTitleVf)) {
                // The titles of the item bound before are removed first. At most 5 album names are
                // added. A null parentsClass or album adds no titles.
                removeAllViews()
                item.parentsClass?.album?.take(5)?.forEach {
                    addView(ItemSingleTxtBinding.inflate(LayoutInflater.from(context)).apply {
                        titleTxt.text = it.name
                    }.root)
                }
                // Titles switch every 3000 ms. Flipping starts here as well, so a holder that is
                // rebound while still attached keeps animating its new titles.
                flipInterval = 3000
                startFlipping()
            }
        }
    }
}
