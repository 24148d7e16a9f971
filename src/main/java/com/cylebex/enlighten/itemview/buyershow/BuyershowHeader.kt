/*
 * Declares an empty class used only as a marker type.
 */
package com.cylebex.enlighten.itemview.buyershow

class BuyershowHeader
