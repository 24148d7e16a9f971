/*
 * Shows a Book as a card with a title, a description, a lesson count and a nested two-column grid
 * of some of its lessons. onCreateViewHolder builds the grid, its spacing and its own
 * MultiTypeAdapter once per holder. onBindViewHolder only swaps that adapter's items, so it
 * depends on the adapter made there. The title, description and count row each open the book list
 * detail screen and log ClickEnterList. Taps on lessons inside the grid go to
 * ReadingBookItemViewBinder, which gets the same page name and params.
 */
package com.cylebex.enlighten.itemview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.mrc.MrcBookListDetailActivity
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.Book
import com.cylebex.enlighten.bean.Lesson
import com.cylebex.enlighten.view.ShadowConstraintLayout
import com.minonix.rtoyapp.utils.DensityUtil

import me.drakeet.multitype.MultiTypeAdapter

class ReadingBookListItemViewBinder(private val pageName: String = "", private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<Book>() {
    
    private val trackParams = ArrayMap<String, Any>()
    
    override fun getLayoutId() = R.layout.item_reading_book_list
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(inflater, parent)
        val rvBookList = holder.getView(R.id.rv_book_list) as RecyclerView
        // spanCount below repeats this 2, so both must change together for the decoration to match
        // the grid's columns.
        rvBookList.layoutManager = GridLayoutManager(holder.itemView.context, 2)
        val spanCount = 2
        // A 10dp gap and a 15dp margin, converted to pixels for the screen density, are passed to
        // the decoration.
        val spacing = DensityUtil.dip2px(holder.itemView.context, 10f)
        val includeEdge = false
        val margin = DensityUtil.dip2px(holder.itemView.context, 15f)
        rvBookList.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                margin,
                includeEdge
            )
        )
        
        val adapter = MultiTypeAdapter()
        
        adapter.register(Lesson::class.java, ReadingBookItemViewBinder(pageName, pageParamsMap))
        rvBookList.adapter = adapter
        // Leaves scrolling to the outer list instead of this nested grid.
        rvBookList.isNestedScrollingEnabled = false
        
        (holder.getView(R.id.ll_book_count) as LinearLayout).setOnClickListener {
            // The Book comes from the tag set in onBindViewHolder, so the tap opens the list now
            // on screen.
            val read = holder.itemView.tag as Book
            MrcBookListDetailActivity.start(holder.itemView.context, read._id)
            trackEnterList(read.name)
        }
        
        (holder.getView(R.id.tv_book_list_desc) as TextView).setOnClickListener {
            
            val read = holder.itemView.tag as Book
            MrcBookListDetailActivity.start(holder.itemView.context, read._id)
            trackEnterList(read.name)
        }

        (holder.getView(R.id.tv_book_list_name) as TextView).setOnClickListener {

            val read = holder.itemView.tag as Book
            MrcBookListDetailActivity.start(holder.itemView.context, read._id)
            trackEnterList(read.name)
        }
        
        
        return holder
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder, bookData: Book) {
        // All three click listeners set in onCreateViewHolder read this tag.
        holder.itemView.tag = bookData
        val titleTV = holder.getView(R.id.tv_book_list_name) as TextView
        val descTV = holder.getView(R.id.tv_book_list_desc) as TextView
        val bookAllCountTV = holder.getView(R.id.tv_book_count) as TextView
        val spaceBottom = holder.getView(R.id.space_bottom) as Space
        val shadow = holder.getView(R.id.scl_root) as ShadowConstraintLayout
        
        titleTV.text = bookData.name
        descTV.text = bookData.desc
        
        // Only the last card in the list gets the extra bottom space.
        if (bookData.isLast) {
            spaceBottom.visibility = View.VISIBLE
        } else {
            spaceBottom.visibility = View.GONE
        }
        
        // The first card gets dp15 top padding and all others get dp8. Sides stay dp15 and the
        // bottom stays dp8 in both cases.
        if (bookData.isFirst) {
            shadow.setPadding(holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15),holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15), holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15), holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp8))
        } else {
            shadow.setPadding(holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15), holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp8), holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp15), holder.itemView.resources.getDimensionPixelOffset(R.dimen.dp8))
        }
        
        //设置更多
        
        if (!bookData.lessons.isNullOrEmpty()) {
            // A null or empty lessons list is handled in the else branch, which resets the count
            // and empties the grid.
            val size = bookData.lessons.size
            // The count shows the full number of lessons, even when the grid shows fewer.
            bookAllCountTV.text = String.format(holder.itemView.resources.getString(R.string.book_all_count), size)
            
            val rvBookList = holder.getView(R.id.rv_book_list) as RecyclerView
            val adapter = rvBookList.adapter as MultiTypeAdapter
            // The grid always shows whole rows of two. More than 4 lessons shows 4, 3 or 4 shows
            // 2, and 1 or 2 shows all. For example, 5 lessons show 4 cells and 3 lessons show 2,
            // while the count still reads 5 or 3.
            if (size > 4) {
                adapter.items = bookData.lessons.subList(0, 4)
            } else if (size > 2) {
                adapter.items = bookData.lessons.subList(0, 2)
            } else {
                adapter.items = bookData.lessons
            }
            // The shown items are the Book's own Lesson objects, so setting listTitle changes them
            // in the Book. ReadingBookItemViewBinder sends this value as ListTitle when a lesson
            // is tapped.
            adapter.items.forEach {
                if (it is Lesson) {
                    it.listTitle = bookData.name
                }
            }
            // Refreshes the whole grid, since its item list was replaced outright.
            adapter.notifyDataSetChanged()
        } else {
            bookAllCountTV.text = String.format(holder.itemView.resources.getString(R.string.book_all_count), 0)
            val adapter = (holder.getView(R.id.rv_book_list) as RecyclerView).adapter as MultiTypeAdapter
            // Clearing the items keeps a recycled holder from still showing the lessons of a Book
            // bound earlier.
            adapter.items = emptyList<Any>()
            adapter.notifyDataSetChanged()
        }
    }
    
    /**
     * Shared by the three list-opening listeners. The map is cleared first so no key from an
     * earlier event remains, and page params added last replace ListTitle if they hold that key.
     */
    private fun trackEnterList(bookTitle: String) {
        trackParams.clear()
        trackParams["ListTitle"] = bookTitle
        trackParams.putAll(pageParamsMap)
        BuryDataManager.getInstance().eventUb(pageName, "ClickEnterList", trackParams)
    }
    
}
