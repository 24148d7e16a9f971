/*
 * Holds one line of text for a SingleTxtItemViewBinder row.
 */
package com.cylebex.enlighten.itemview

class SingleTxt(val text: String)
