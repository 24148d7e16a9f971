// Stand-in for Android-PickerView (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the inflated custom layout, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
