/*
 * Binds the "show all" footer row of a reading list. Clicking it opens the full book list from the
 * "Top" entry point with empty parent and category ids, and logs a click event. Binding only
 * adjusts the footer's bottom margin. The listener is attached once per holder and reads no item
 * data, so it behaves the same for every bound item.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcAllBooksActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ReadingShowAllBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ReadingShowAllBookItemViewBinder(
        private val pageName: String,
        private val pageParamsMap: ArrayMap<String, Any>
) : BaseItemViewBinder<ReadingShowAllBean>() {

    override fun getLayoutId(): Int = R.layout.item_reading_show_all

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.getView<LinearLayout>(R.id.ll_show_all).setOnClickListener {
            MrcAllBooksActivity.start(it.context, "", "", "Top")
            BuryDataManager.getInstance().eventUb(pageName, "ClickBottomAll", pageParamsMap)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingShowAllBean) {
        // changeMargin picks a 104dp bottom gap instead of the default 30dp, and either value is
        // converted to pixels for the current screen.
        val margin = if (item.changeMargin) ScreenUtils.dp2px(104f) else ScreenUtils.dp2px(30f)
        (holder.getView<LinearLayout>(R.id.ll_show_all).layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = margin
            holder.getView<LinearLayout>(R.id.ll_show_all).layoutParams = this
        }

    }

}
