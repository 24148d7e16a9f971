/*
 * Binds a parent row that shows a time interval above a nested vertical list of lessons.
 * onCreateViewHolder gives each holder its own MultiTypeAdapter. The subclass registers its
 * binders on it through registerAdapter before it is attached. onBindViewHolder then swaps in the
 * item's lesson list and refreshes the whole nested list.
 */
package com.cylebex.enlighten.itemview.common

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * 继承自[BaseItemViewBinder]中心课程列表父项基类
 */
abstract class ScheduleCenterLessonViewBinder<T> : BaseItemViewBinder<T>() {

    override fun getLayoutId(): Int = R.layout.item_crm_lesson_list_view

    override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.tv_time_interval).text = getTimeInterval(item)
        val adapter = holder.getView<RecyclerView>(R.id.rv_class).adapter
        // The type check smart-casts the adapter set in onCreateViewHolder so its items can be
        // replaced. Any other adapter is left untouched.
        if (adapter is MultiTypeAdapter) {
            adapter.items = getItemListDefineLast(item)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val recyclerView = baseViewHolder.getView<RecyclerView>(R.id.rv_class)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val adapter = MultiTypeAdapter()
        // Each class that appears in the list from getItemListDefineLast needs a binder registered
        // here, or the adapter has nothing to bind it with.
        registerAdapter(adapter)
        recyclerView.adapter = adapter
        return baseViewHolder
    }

    /**
     * 注册多类型适配器与item binder与数据类对应关系
     *
     * @param adapter 适配器
     */
    abstract fun registerAdapter(adapter: MultiTypeAdapter)

    /**
     * 填写时间间隔
     *
     * @param item 实体
     * @return 实体中时间段
     */
    abstract fun getTimeInterval(item: T):String

    /**
     * 返回中心课程列表
     *
     * @param item 实体
     * @return 实体中课程列表
     */
    abstract fun getItemListDefineLast(item: T):List<Any>
}
