// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

/** Told the chosen date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
