/*
 * Gives the bulletin view one row per hot search keyword, made by inflating the keyword layout and
 * filling it with that item's keyword text.
 */
package com.cylebex.enlighten.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SearchHotKeyItem
import com.cylebex.enlighten.view.bulletinview.adapter.BulletinAdapter

class HotSearchKeyBulletAdapter(
    context: Context?,
    private val hotSearchItems: List<SearchHotKeyItem>
) : BulletinAdapter<SearchHotKeyItem>(context, hotSearchItems) {

    override fun getView(position: Int): View {
        // Each call inflates a new view, and the position indexes hotSearchItems, the same list
        // the base adapter was given.
        val v = getRootView(R.layout.layout_hot_search_key)

        val tvHotKey = v.findViewById<TextView>(R.id.tv_content)
        tvHotKey.text = hotSearchItems[position].keyword

        return v
    }
}
