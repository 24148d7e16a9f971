/*
 * Tells RecyclerView's DiffUtil how two lists of arbitrary items line up: category beans are
 * matched by id and product list, everything else by runtime class, and content changes are
 * detected with equals.
 */
package com.cylebex.enlighten.util

import androidx.recyclerview.widget.DiffUtil
import com.cylebex.enlighten.bean.GoodCategoryItemBean

/**
 * @Description: <DiffUtil 比较器>
 */

class SimpleDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {


    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {


        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // For two category beans with equal, non-zero product counts, the products are compared
        // pairwise with equals, and the items match only if the ids are equal and no product
        // differs. With unequal counts or no products, the check falls through to the class-name
        // test below.
        if (oldItem is GoodCategoryItemBean && newItem is GoodCategoryItemBean) {
            // 比较两边children的数量
            var childrenNotSame = oldItem.products?.size ?: 0 != newItem.products?.size ?: 0

            // 数量一致且不为空时，逐个比较children
            if (!childrenNotSame && oldItem.products.isNotEmpty()) {
                oldItem.products?.forEachIndexed { index, product ->
                    if (newItem.products!![index] != product) {
                        childrenNotSame = true
                        return@forEachIndexed
                    }
                }

                return oldItem.mallCategoryId == newItem.mallCategoryId
                        && !childrenNotSame
            }
        }
        return oldItem.javaClass.name == newItem.javaClass.name
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        return oldList[oldItemPosition] == newList[newItemPosition]

    }
}
