/*
 * Binds a closing row of a reading list: a click opens MrcAllBooksActivity and sends
 * ClickBottomAll with the page parameters, and each bind sets the row's bottom margin from the
 * bean's changeMargin.
 */
package com.cylebex.enlighten.itemview

import androidx.constraintlayout.widget.ConstraintLayout
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mrc.MrcAllBooksActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.ReadingShowAllBean
import com.cylebex.enlighten.util.ScreenUtils

class ReadingShowAllBookItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<ReadingShowAllBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_reading_show_all
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(inflater, parent)
        (holder.getView(R.id.ll_show_all) as LinearLayout).setOnClickListener {
            MrcAllBooksActivity.start(it.context, "","","Top")
            BuryDataManager.getInstance().eventUb(pageName, "ClickBottomAll", pageParamsMap)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ReadingShowAllBean) {
        // 104 dp when changeMargin is true, otherwise 30 dp, converted to pixels.
        val marginBottom = if (item.changeMargin) ScreenUtils.dp2px(104f) else ScreenUtils.dp2px(30f)
        // The cast requires ll_show_all to sit directly in a ConstraintLayout; assigning the
        // params back below makes the view lay out again with the new margin.
        val params = (holder.getView(R.id.ll_show_all) as LinearLayout).layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = marginBottom
        (holder.getView(R.id.ll_show_all) as LinearLayout).layoutParams = params
    }

}
