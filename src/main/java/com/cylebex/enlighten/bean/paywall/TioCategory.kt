/*
 * Bundles an id, a name, a list of themes and a list of CommonMedia contents, none of which has a
 * default.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.CommonMedia

data class TioCategory(var _id: String,
                       var name: String,
                       var theme: List<TioTheme>,
                       var contents: List<CommonMedia>)
