/*
 * Binds plain text rows whose size, color and optional click handler are fixed per binder, so they
 * are applied once when a holder is created and only the text changes on bind.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R

class SingleTxtItemViewBinder(
        private val textSize: Float, private val textColor: Int,
        private val onClickListener: View.OnClickListener? = null) : BaseItemViewBinder<SingleTxt>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.getView<TextView>(R.id.titleTxt).apply {
            // The label is needed because inside apply textSize names the TextView's own property;
            // the value is in sp.
            textSize = this@SingleTxtItemViewBinder.textSize
            setTextColor(textColor)
            setOnClickListener { dispatchClick(this@SingleTxtItemViewBinder, it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SingleTxt) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.titleTxt).text = item.text
    }

    override fun getLayoutId(): Int {
        return R.layout.item_single_txt
    }

    companion object {
        @JvmStatic
        fun dispatchClick(binder: SingleTxtItemViewBinder, v: View) {
            // With no listener, taps do nothing.
            binder.onClickListener?.onClick(v)
        }
    }
}
