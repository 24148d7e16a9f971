/*
 * Callback that passes the selected item as an int index.
 */
package com.cylebex.enlighten.view.pickerview;

public interface LoopScrollListener {
    void onItemSelect(int item);
}
