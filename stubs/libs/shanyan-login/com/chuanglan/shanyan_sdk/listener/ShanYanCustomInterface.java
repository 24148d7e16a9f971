// Stand-in for the Chuanglan Shanyan one-click login SDK (not served by the registry): only the members this app calls.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * A click on a view the app added to the sign-in page.
 */
public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
