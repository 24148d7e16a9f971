// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the date each time the wheels settle. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
