/*
 * Gates clicks so the given listener runs only when canUseFreeContentWithDialog allows it for the
 * lock state and category.
 */
package com.cylebex.enlighten.util

import android.content.Context
import android.view.View

fun performGatedClick(
    context: Context,
    isLock: Boolean?,
    categoryType: Int?,
    onClickListener: View.OnClickListener,
    v: View
) {
    if (canUseFreeContentWithDialog(context, isLock = isLock, categoryType = categoryType)) {
        onClickListener.onClick(v)
    }
}

fun View.setOnClickListenerWithAppRights(
    context: Context,
    isLock: Boolean? = null,
    categoryType: Int? = null,
    onClickListener: View.OnClickListener
) {
    // The check runs on every click rather than once here, while isLock and categoryType stay as
    // passed when the listener was set.
    setOnClickListener { v ->
        performGatedClick(context, isLock, categoryType, onClickListener, v)
    }

}
