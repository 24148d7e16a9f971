// Stand-in for the Youzan ZanIM customer-service SDK (not served by the registry): only the members this app calls.
package com.youzan.mobile.zanim.util

import android.content.Context
import android.content.Intent

/**
 * This intent when an activity can handle it, or null.
 */
fun Intent.checkActivityAvailable(context: Context): Intent? =
    if (resolveActivity(context.packageManager) != null) this else null
