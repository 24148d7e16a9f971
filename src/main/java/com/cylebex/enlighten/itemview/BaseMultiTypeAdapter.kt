/*
 * A MultiTypeAdapter that also carries one untyped dataSource object, defaulting to a plain Any().
 */
package com.cylebex.enlighten.itemview

import com.drakeet.multitype.MultiTypeAdapter

class BaseMultiTypeAdapter : MultiTypeAdapter() {
    var dataSource: Any = Any()
}
