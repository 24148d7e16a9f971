/*
 * Holds the age-intro text and arrow icon views of one indicator row, looked up once from the
 * row's view when the holder is created.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R

class CoreLevelIntroIndicatorItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvAgeIntro: TextView = itemView.findViewById(R.id.tv_age_intro)
    val iftArrow: IconFontTextView = itemView.findViewById(R.id.ift_arrow)
}
