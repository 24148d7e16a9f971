/*
 * Binds an AuthorWrapBean into a three-column grid of author cards. The nested RecyclerView, its
 * grid layout and an adapter that draws each Author with ReadingHomeAuthorLessonItemViewBinder are
 * created once per holder. That binder receives this page's name and parameters for its own click
 * events.
 */
package com.cylebex.enlighten.itemview.readingclub

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Author
import com.cylebex.enlighten.bean.AuthorWrapBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class ReadingHomeAuthorItemViewBinder(private val pageName: String, private val pageParamsMap: ArrayMap<String, Any>)
    : BaseItemViewBinder<AuthorWrapBean>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val rvAuthor = holder.getView<RecyclerView>(R.id.rv_author)
        rvAuthor.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        rvAuthor.isNestedScrollingEnabled = false
        val adapter = MultiTypeAdapter()
        adapter.register(Author::class.java, ReadingHomeAuthorLessonItemViewBinder(pageName, pageParamsMap))
        rvAuthor.adapter = adapter
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: AuthorWrapBean) {
        val rvAuthor = holder.getView<RecyclerView>(R.id.rv_author)
        val adapter = rvAuthor.adapter as MultiTypeAdapter
        // Each bind replaces the items with the bean's author list and redraws every cell, so a
        // recycled holder keeps no authors from its previous bean.
        adapter.items = item.author
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_reading_author
    }
}
