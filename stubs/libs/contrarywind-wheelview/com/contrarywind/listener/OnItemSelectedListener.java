// Stand-in for contrarywind WheelView (not served by the registry): only the members this app calls.
package com.contrarywind.listener;

/** Told the index a WheelView settles on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
