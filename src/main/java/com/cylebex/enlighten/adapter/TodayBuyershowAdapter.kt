/*
 * Builds the pages of a ViewPager, one for each GuessCommodity in data, by inflating a layout and
 * filling in its images, tag view, texts and like count. When the device is on Wi-Fi, an mp4
 * preview plays in a SimpleVideoView, a gif preview loads into the cover image, and any other case
 * shows the static cover. Each video view is stored in videoViews under its page position, so
 * callers can reach it through getVideoViewByPosition until destroyItem drops it. A tap on a page
 * goes through the companion helper to the supplied callback.
 */
package com.cylebex.enlighten.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.itemview.earlycore.CoreTodayBuyershowItemBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.NetworkUtils
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.ugcLeftTagString
import com.cylebex.enlighten.util.ugcRightTagString
import com.cylebex.enlighten.view.RoundedCornersTransformation
import com.cylebex.enlighten.view.UgcTagView
import com.cylebex.videoplayer.SimpleVideoView

class TodayBuyershowAdapter(val context: Context,
                            val data: List<GuessCommodity>,
                            private val onBuyershowClick: CoreTodayBuyershowItemBinder.OnBuyershowClick) : PagerAdapter() {
    /**
     * Converted to pixels once and shared by every rounded image load on every page.
     */
    private val cornerRadius = ScreenUtils.dp2px(8f)
    /**
     * Images are center-cropped before their corners are rounded, and the transformed result is
     * what goes to the disk cache.
     */
    private val imageRequestOptions = RequestOptions()
            .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0)))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    /**
     * Holds only mp4 previews, keyed by adapter position; pages without a video have no entry.
     */
    private val videoViews = SparseArray<SimpleVideoView>() //position.videoView

    override fun getCount() = data.size

    /**
     * The page key is the root view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container by hand at the end of
        // this method.
        val rootView = LayoutInflater.from(context).inflate(R.layout.page_item_today_buyershow, container,
                false)
        val buyershow = data[position]
        val bgImg = rootView.findViewById<ImageView>(R.id.bgImg)
        Glide.with(bgImg)
                .load(buyershow.bgImg)
                .apply(imageRequestOptions)
                .into(bgImg)
        val coverImg = rootView.findViewById<ImageView>(R.id.coverImg)
        val coverVideoView = rootView.findViewById<SimpleVideoView>(R.id.coverVideoView)
        val gifPreview = buyershow.gifPreview
        // A gif or mp4 preview is used only on Wi-Fi; with no preview or on other networks, the
        // static cover is shown.
        if (gifPreview != null && NetworkUtils.isActiveNetworkWifi(context)) { //显示动画
            when (gifPreview.type) {
                "mp4" -> { //展示视频
                    // INVISIBLE rather than GONE, so the cover image keeps its space in the
                    // layout.
                    coverImg.visibility = View.INVISIBLE
                    coverVideoView.visibility = View.VISIBLE
                    coverVideoView.setVideo(gifPreview.url, null)
                    // Registered so that getVideoViewByPosition can find this page's video later.
                    videoViews.put(position, coverVideoView)
                }
                "gif" -> { //展示gif
                    coverImg.visibility = View.VISIBLE
                    coverVideoView.visibility = View.GONE
                    Glide.with(bgImg)
                            .load(gifPreview.url)
                            .apply(imageRequestOptions)
                            .into(coverImg)
                }
                else -> { //其他类型正常展示静态
                    coverImg.visibility = View.VISIBLE
                    coverVideoView.visibility = View.GONE
                    Glide.with(bgImg)
                            .load(buyershow.cover)
                            .apply(imageRequestOptions)
                            .into(coverImg)
                }
            }
        } else { //无动画，展示静态
            coverImg.visibility = View.VISIBLE
            coverVideoView.visibility = View.GONE
            Glide.with(bgImg)
                    .load(buyershow.cover)
                    .apply(imageRequestOptions)
                    .into(coverImg)
        }
        // The play icon follows hasVideo only, not the preview type or the network.
        rootView.findViewById<IconFontTextView>(R.id.playFlagIcon).visibility = if (buyershow.hasVideo) View.VISIBLE else View.GONE
        val coverStrokeView = rootView.findViewById<View>(R.id.coverStrokeView)
        val coverStrokeBackground = coverStrokeView.background
        // Only a GradientDrawable background gets the item's border color; any other background is
        // left as the layout has it.
        if (coverStrokeBackground is GradientDrawable) {
            coverStrokeBackground.mutate() //防止颜色污染
            coverStrokeBackground.setColor(Util.parseColor(buyershow.borderColor))
            coverStrokeView.background = coverStrokeBackground
        }
        // With an empty brand, labelImg keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(buyershow.brand)) {
            val labelImg = rootView.findViewById<ImageView>(R.id.labelImg)
            GlideApp.with(labelImg)
                    .load(buyershow.brand)
                    .into(labelImg)
        }

        // ugc tag view
        val ugcTagView = rootView.findViewById<UgcTagView>(R.id.ugcTagView)
        ugcTagView.setSingleLine(true)
        ugcTagView.setThemeAndMonthAge(buyershow.theme, buyershow.age)
        // The left tag is built from theme and age, the right tag from pcModule and its tag
        // string.
        ugcTagView.setUgcTag(
                ugcLeftTagString(buyershow.theme, buyershow.age),
                ugcRightTagString(buyershow.pcModule, buyershow.pcModuleTagStr),
                buyershow.tag
        )
        val avatarImg = rootView.findViewById<ImageView>(R.id.avatarImg)
        GlideApp.with(avatarImg)
                .load(buyershow.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(avatarImg)
        val titleTxt = rootView.findViewById<TextView>(R.id.titleTxt)
        val descTxt = rootView.findViewById<TextView>(R.id.descTxt)
        val title = buyershow.title
        if (title != null && title.isNotEmpty()) { //标题
            titleTxt.visibility = View.VISIBLE
            titleTxt.text = buyershow.title
            // Runs after layout, because lineCount is 0 until then and updateDescription would
            // hide the description.
            titleTxt.post {
                updateDescription(titleTxt, descTxt, buyershow)/*判断title行数 更新descrip的visibility*/
            }
        } else { //无标题，展示描述
            titleTxt.visibility = View.GONE
            descTxt.visibility = View.VISIBLE
            // With no title, the description may take two lines instead of one.
            descTxt.maxLines = 2
            descTxt.text = buyershow.description
        }
        rootView.findViewById<TextView>(R.id.nameTxt).text = buyershow.nickName
        rootView.findViewById<TextView>(R.id.likeCountTxt).text = buyershow.vote.parseToCountStr()
        // The adapter is passed along so the companion function can reach the private callback.
        rootView.setOnClickListener { onBuyershowItemClick(buyershow, this, it) }
        container.addView(rootView)
        return rootView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the root view that instantiateItem added.
        container.removeView(obj as View)
        // Dropping the entry means a lookup for this position returns null instead of a detached
        // video view.
        videoViews.remove(position)
    }

    /**
     * Returns null when the page has no mp4 preview or has already been destroyed.
     */
    fun getVideoViewByPosition(position: Int): SimpleVideoView? = videoViews[position]

    companion object {
        private fun onBuyershowItemClick(buyershow: GuessCommodity,
                                         adapter: TodayBuyershowAdapter,
                                         v: View) {
            val gifPreview = buyershow.gifPreview
            // Depends only on the preview type and not on Wi-Fi, so it is true even when the
            // static cover was shown instead.
            val hasAnimation = gifPreview != null && (gifPreview.type == "gif" || gifPreview.type == "mp4")
            adapter.onBuyershowClick.onBuyershowClick(buyershow._id, buyershow.url, hasAnimation)
        }

        /**
         * 判断titleTxt行数 更新descTxt的visibility
         */
        private fun updateDescription(titleTxt: TextView, descTxt: TextView, buyershow: GuessCommodity) {
            // For example, a title that wraps to two lines hides the description, and one line
            // limits the description to a single line.
            if (titleTxt.lineCount == 1) { //一行，显示desc
                descTxt.maxLines = 1
                descTxt.visibility = View.VISIBLE
                descTxt.text = buyershow.description
            } else { //大于一行，不显示desc
                descTxt.visibility = View.GONE
            }
        }
    }
}
