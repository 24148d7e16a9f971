/*
 * Creates the placeholder cell shown when the private buyer-show list is empty. In a staggered
 * grid it spans every column. Taps on its upload image go to OnEmptyUploadClickListener.
 */
package com.cylebex.enlighten.itemview.buyershow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * 空页面item
 */

class EmptyBuyershowViewBinder(val listener: OnEmptyUploadClickListener) : BaseItemViewBinder<EmptyBuyershowBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val item = super.onCreateViewHolder(context, parent)
        val layoutParams = item.itemView.layoutParams
        // Full span applies only when the parent uses StaggeredGridLayoutManager; under other
        // layout managers the check leaves the params untouched.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        item.getView<ImageView>(R.id.iv_upload).setOnClickListener { handleUploadClick(this, it) }
        return item
    }

    override fun getLayoutId()= R.layout.item_empty_buyershow

    interface OnEmptyUploadClickListener {
        fun uploadClick()
    }

    companion object {

        /**
         * The tapped view is not used; the tap only triggers uploadClick on the listener.
         */
        private fun handleUploadClick(viewBinder: EmptyBuyershowViewBinder, view: View) {
            viewBinder.listener.uploadClick()
        }
    }
}
