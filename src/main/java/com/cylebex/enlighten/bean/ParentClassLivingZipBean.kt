/*
 * Bundles a ParentsClassBean and live list, defaulting to new non-null instances.
 */
package com.cylebex.enlighten.bean

data class ParentClassLivingZipBean(
    var parentsClass: ParentsClassBean? = ParentsClassBean(),
    var liveList: MutableList<LiveListBean>? = mutableListOf()
)
