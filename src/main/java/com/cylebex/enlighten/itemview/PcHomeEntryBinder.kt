/*
 * Binds a full-width home entry card for the PC course: title, cover, and an optional back-to-top
 * image. Each bind logs a show event with the PC online type. A tap on the cover logs a click and
 * opens EarlyCoreNewActivity; unlike the paid-area card, there is no badge and no URL. When
 * backTop is set, the image and the row's measured height go to topScrollListener. Otherwise the
 * title gets the top offset and the back-to-top views are removed.
 */
package com.cylebex.enlighten.itemview

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.core.EarlyCoreNewActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.PcHomeEntryBean
import com.cylebex.enlighten.util.Preferences

class PcHomeEntryBinder(
        private val activity: Activity,
        private val topScrollListener: TopScrollHeightBackListener) : BaseItemViewBinder<PcHomeEntryBean>() {

    /**
     * Full span is applied once per holder, and only under StaggeredGridLayoutManager params.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        // 设置全占一行
        val viewHolder = super.onCreateViewHolder(context, parent)
        viewHolder.itemView.layoutParams.also {
            if (it is StaggeredGridLayoutManager.LayoutParams)
                it.isFullSpan = true
        }
        return viewHolder
    }

    override fun getLayoutId(): Int {
        return R.layout.item_pc_home_entry
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: PcHomeEntryBean) {
        super.onBindViewHolder(holder, item)

        // Logged on every bind, including rebinds after scrolling.
        BuryDataManager.getInstance().eventUb("NewHome", "ShowPC",
                "Status", Preferences.getPcOnlineType())

        // 设置封面
        val ivIllustration = holder.getView<ImageView>(R.id.coverImg)
        // 设置标题
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item.title

        // 封面
        if (!activity.isDestroyed) {
            Glide.with(ivIllustration).load(item.picture)
                    .transform(MultiTransformation(CenterCrop(), roundedCornersTransformation)).into(ivIllustration)
        }
        // 跳转PC课程详情
        ivIllustration.setOnClickListener { v ->
            // 数据埋点
            BuryDataManager.getInstance().eventUb("NewHome",
                    "ClickPC", "Status", Preferences.getPcOnlineType())
            // 跳转PC课程详情
            EarlyCoreNewActivity.start(activity)
        }
        val ivBackToTop = holder.getView<ImageView>(R.id.iv_back_top)
        val vBlank = holder.getView<View>(R.id.v_blank)
        // 设置上移动画
        if (!TextUtils.isEmpty(item.backTop)) {
            // The image is visible only on the first appearance; INVISIBLE keeps the space so the
            // row height stays the same.
            if (topScrollListener.isFirstTopScroll()) { // 首次出现
                ivBackToTop.visibility = View.VISIBLE
            } else {
                ivBackToTop.visibility = View.INVISIBLE
            }
            vBlank.visibility = View.VISIBLE  // 触发上滑时, 需要占位
            if (!activity.isDestroyed) {
                Glide.with(holder.itemView.context).load(item.backTop).into(ivBackToTop)
            }
            (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            // The height passed here is the last measured one, which can be 0 before the row has
            // been laid out.
            topScrollListener.onTopScrollHeightBack(ivBackToTop, holder.itemView.measuredHeight)
        } else {
            // 设置上移高度
            val marginTop = if (item.firstItem) {
                // The first row offsets the title by 48dp plus the status bar height plus 15dp;
                // other rows use 15dp.
                ScreenUtils.dp2px(48f) + ScreenUtils.getStatusBarHeight()
            } else 0
            (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = marginTop + ScreenUtils.dp2px(15f)
            ivBackToTop.visibility = View.GONE
            vBlank.visibility = View.GONE
        }
    }
}
