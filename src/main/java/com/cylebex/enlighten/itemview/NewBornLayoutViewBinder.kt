/*
 * Binds a newborn section made of an optional top background, an adjustable top margin, a fixed
 * label icon and a nested grid of NewBornItem cells. onCreateViewHolder sets up the grid once per
 * holder: its own adapter, three columns and spacing. Each bind then refills that adapter with the
 * section's items. Cell clicks go to the OnGameViewClickListener given to the constructor.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.NewBornItem
import com.cylebex.enlighten.bean.vip.NewBornLayoutBean
import com.cylebex.enlighten.util.load

class NewBornLayoutViewBinder(private val onGameViewClickListener: OnGameViewClickListener) : BaseItemViewBinder<NewBornLayoutBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val recyclerView = holder.getView(R.id.rv_games) as RecyclerView
        val adapter = MultiTypeAdapter()
        // Only NewBornItem is registered, so the list given to the adapter must hold NewBornItem
        // objects.
        adapter.register(NewBornItem::class.java, GameNewBornItemViewBinder(onGameViewClickListener))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // With nested scrolling off, the grid moves with the outer list instead of scrolling on
        // its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, ScreenUtils.dp2px(10f), false))
        return holder
    }


    override fun onBindViewHolder(holder: BaseViewHolder, item: NewBornLayoutBean) {
        super.onBindViewHolder(holder, item)
        val backTop = holder.getView<View>(R.id.v_top)
        // backTopResource=null 背景隐藏
        if (item.backTopResource == null) backTop.visibility = View.GONE
        else {
            backTop.visibility = View.VISIBLE
            // margin top是负值的
            val clTopHeight = -(ScreenUtils.dp2px(40f) + ScreenUtils.getStatusBarHeight())
            (backTop.layoutParams as ConstraintLayout.LayoutParams).topMargin = clTopHeight
            // Reached only when backTopResource is non-null.
            backTop.setBackgroundResource(item.backTopResource!!)
        }

        val clRoot = holder.getView<ConstraintLayout>(R.id.cl_content)
        // 设置margin top
        item.topMargin?.let { (clRoot.layoutParams as ConstraintLayout.LayoutParams).topMargin = it }

        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_games)
        val adapter = recyclerView.adapter
        if(adapter is MultiTypeAdapter){
            // When newborns is null, the adapter keeps the items from its previous bind.
            item.newborns?.let {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }
        val mContext = holder.itemView.context
        load(ivIcon, R.drawable.img_new_born_label, mContext, corner = 8f)

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_new_born
    }
}
