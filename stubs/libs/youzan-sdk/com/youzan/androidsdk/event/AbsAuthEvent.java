// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk.event;

import android.content.Context;

/**
 * The shop page needs the user signed in. Subscribe one to a YouzanBrowser.
 */
public abstract class AbsAuthEvent {

    public abstract void call(Context context, boolean isYouzanUrl);
}
