/*
 * Binds one full-width row that holds a horizontal list of course introductions above a long image
 * that opens the understanding entry. The nested list, its layout manager and a MultiTypeAdapter
 * with CoreCourseIntroductionItemBinder are built once per holder in onCreateViewHolder.
 * onBindViewHolder then only swaps the adapter's items and reloads the image. The row and every
 * inner card report to the same OnCoreIndexItemClickListener, which receives both tracking calls
 * and clicks.
 */
package com.cylebex.enlighten.itemview.earlycore.new_

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.CoreCourseUnderStandingDataBean
import com.cylebex.enlighten.bean.earlycore.CourseIntroduce
import com.cylebex.enlighten.interfaces.OnCoreIndexItemClickListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.earlycore.CoreCourseIntroductionItemBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation

class CoreCourseUnderStandingIntroduceBinder(onEarlyCorePageListener: OnCoreIndexItemClickListener) :
    BaseItemViewBinder<CoreCourseUnderStandingDataBean>() {

    /**
     * Passed on to each CoreCourseIntroductionItemBinder made in onCreateViewHolder, so inner card
     * clicks reach this same listener.
     */
    private val clickListener = onEarlyCorePageListener

    override fun getLayoutId(): Int {
        return R.layout.layout_item_core_course_understanding
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val layoutParams = holder.itemView.layoutParams
        // Only a StaggeredGridLayoutManager has spans to fill; under any other layout manager the
        // params are left as they are.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }

        val rvCourseIntro = holder.getView<RecyclerView>(R.id.rv_course_intro)

        rvCourseIntro.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)

        // With nested scrolling off, the horizontal list does not take part in the parent's
        // nested-scroll handling.
        rvCourseIntro.isNestedScrollingEnabled = false

        val adapter = MultiTypeAdapter()

        // The adapter must stay a MultiTypeAdapter, because onBindViewHolder casts
        // rvCourseIntro.adapter back to that type.
        adapter.register(
            CourseIntroduce::class.java,
            CoreCourseIntroductionItemBinder(this@CoreCourseUnderStandingIntroduceBinder.clickListener)
        )

        rvCourseIntro.adapter = adapter

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CoreCourseUnderStandingDataBean) {
        super.onBindViewHolder(holder, item)

        // A null or empty list skips this block, so no show event is sent and the adapter keeps
        // whatever items it had from an earlier bind of this holder.
        if (item.courseIntroduceList != null && !item.courseIntroduceList.isNullOrEmpty()) {
            // 如果存在课程介绍，调用埋点
            clickListener.buryOnShowLessonIntro()

            val rvCourseIntro = holder.getView<RecyclerView>(R.id.rv_course_intro)

            val adapter = rvCourseIntro.adapter
            (adapter as MultiTypeAdapter).apply {
                // The list is replaced without a diff, so notifyDataSetChanged redraws every inner
                // card.
                items = item.courseIntroduceList!!
                notifyDataSetChanged()
            }
        }

        // When understanding is null, load receives a null model and the click below passes null
        // on.
        var ivUnderstandingLong = holder.getView<ImageView>(R.id.iv_understanding_long)
        // CenterCrop runs before the 8dp rounded corners, so the corners are cut from the already
        // filled frame; RESOURCE caches only the transformed result on disk.
        GlideApp.with(holder.itemView.context).load(item.understanding?.longEntryPicture)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCornersTransformation(
                        ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.ALL
                    )
                )
            ).into(ivUnderstandingLong)

        ivUnderstandingLong.setOnClickListener {
            // Every click from this row passes false as the first argument.
            clickListener.onClickUnderstanding(false, item.understanding)
        }

    }
}
