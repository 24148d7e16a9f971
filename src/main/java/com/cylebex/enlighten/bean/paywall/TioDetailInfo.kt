/*
 * Describes an entry by id, name and namespace, and nests TioCategory entries that each carry
 * their own contents beside a separate CommonMedia video list.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.CommonMedia

data class TioDetailInfo(var _id: String,
                         var name: String,
                         var namespace: String,
                         var category: List<TioCategory>,
                         var videos: List<CommonMedia>)
