/*
 * Two price strings that both default to empty, so it can be built without arguments.
 */
package com.cylebex.enlighten.bean

data class BtnConfig (
    var flashDetailLinePrice: String = "",
    var commonDetailPrice: String = ""
) {

}
