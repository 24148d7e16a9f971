/*
 * Shows one Lesson as a cover and name, and opens the book detail screen when the cell is tapped.
 * Binding stores the Lesson in the item view's tag. The click listener, set once per holder, reads
 * that tag back, so a tap always acts on the Lesson bound last. Each tap also logs a ClickListBook
 * event, built in a map that is reused on every click.
 */
package com.cylebex.enlighten.itemview

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.model.mrc.MrcBookItem
import com.cylebex.enlighten.view.MrcBookView

class ReadingBookItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Lesson>() {
    
    private val trackParams = ArrayMap<String, Any>()
    
    override fun getLayoutId() = R.layout.item_reading_book
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(inflater, parent)
        holder.itemView.setOnClickListener {
            // The tag is set in onBindViewHolder, so this cast needs the holder to have been bound
            // first.
            val bookBean = it.tag as Lesson
            var list: ArrayList<MrcBookItem>? = null
            try {
                // playList holds JSON text. If parsing throws, list stays null and the detail
                // screen is still opened, with a null list.
                list = Gson().fromJson(bookBean.playList, object : TypeToken<ArrayList<MrcBookItem>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            println("______" + list + "___" + bookBean.playList)
            MrcBookDetailActivity.start(
                holder.itemView.context,
                bookBean._id, "NRead",
                list
            )
            // The map is cleared first so keys from an earlier click do not remain. Page params go
            // in last, so they replace BookTitle or ListTitle if they use the same key.
            trackParams.clear()
            trackParams["BookTitle"] = bookBean.name
            trackParams["ListTitle"] = bookBean.listTitle
            trackParams.putAll(pageParamsMap)
            BuryDataManager.getInstance().eventUb(pageName, "ClickListBook", trackParams)
        }
        return holder
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder, lessionBean: Lesson) {
        holder.itemView.tag = lessionBean
        val ivBook = holder.getView(R.id.iv_book) as MrcBookView
        val tvDesc = holder.getView(R.id.tv_desc) as TextView
        ivBook.setImageUrl(lessionBean.cover)
        tvDesc.text = lessionBean.name
        
    }

}
