/*
 * Gives each row type a shared holder and inflation path. A subclass names its layout, the base
 * inflates it and records the bound item, and rows fetch child views through a per-holder cache.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

abstract class BaseItemViewBinder<T> : ItemViewDelegate<T, BaseItemViewBinder.BaseViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseItemViewBinder.BaseViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
        return BaseViewHolder(view)
    }

    /**
     * Subclasses call super first to keep itemData pointing at the item bound last.
     */
    override fun onBindViewHolder(holder: BaseItemViewBinder.BaseViewHolder, item: T) {
        holder.itemData = item
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val views: SparseArray<View> = SparseArray()
        var itemData: Any? = null

        // Caches looked-up views by id
        fun <T : View> getView(viewId: Int): T {
            // Only the first request for an id walks the view tree; later requests for that id in
            // this holder come straight from the SparseArray.
            var view = views.get(viewId)
            if (view == null) {
                view = itemView.findViewById(viewId)
                views.put(viewId, view)
            }

            @Suppress("UNCHECKED_CAST")
            return view as T
        }
    }

}
