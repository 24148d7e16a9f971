package com.cylebex.enlighten.itemview.buyershow

/**
 * 私有宝贝秀为空的时候的空页面item
 */

class EmptyBuyershowBean
