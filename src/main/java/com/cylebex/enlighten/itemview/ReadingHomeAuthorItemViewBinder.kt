/*
 * Shows a list of Author entries as a three-column grid nested inside a single row.
 * onCreateViewHolder creates the grid and an adapter that passes each Author to
 * ReadingHomeAuthorLessonItemViewBinder, along with the page name and params. onBindViewHolder
 * only replaces that adapter's items.
 */
package com.cylebex.enlighten.itemview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Author

import me.drakeet.multitype.MultiTypeAdapter

class ReadingHomeAuthorItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>) : BaseItemViewBinder<List<Author>>() {
    
    override fun getLayoutId(): Int {
        return R.layout.item_reading_author
    }
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(inflater, parent)
        val rvAuthor = holder.getView(R.id.rv_author) as RecyclerView
        rvAuthor.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        // Leaves scrolling to the outer list instead of this nested grid.
        rvAuthor.isNestedScrollingEnabled = false
        
        val adapter = MultiTypeAdapter()
        
        adapter.register(Author::class.java, ReadingHomeAuthorLessonItemViewBinder(pageName, pageParamsMap))
        rvAuthor.adapter = adapter
        return holder
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder, list: List<Author>) {
        // With an empty list, the adapter keeps the authors it held before, so a recycled holder
        // still shows its earlier grid.
        if (list.isNotEmpty()) {
            val rvAuthor = holder.getView(R.id.rv_author) as RecyclerView
            val adapter = rvAuthor.adapter as MultiTypeAdapter
            adapter.items = list
            adapter.notifyDataSetChanged()
            
        }
        
    }
    
}
