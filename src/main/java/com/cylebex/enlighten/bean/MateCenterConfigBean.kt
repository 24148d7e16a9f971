/*
 * Pairs reservation and exchange settings; each gets its own new MateCenterConfigInnerBean unless
 * one is passed.
 */
package com.cylebex.enlighten.bean

data class MateCenterConfigBean(
    var reservation: MateCenterConfigInnerBean = MateCenterConfigInnerBean(),
    var exchange: MateCenterConfigInnerBean = MateCenterConfigInnerBean()
)
