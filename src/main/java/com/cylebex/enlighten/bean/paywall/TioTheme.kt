/*
 * Every field is non-null with no default, so all three must be supplied.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.CommonMedia

data class TioTheme(
        var _id: String,
        var name: String,
        var contents: List<CommonMedia>
)
