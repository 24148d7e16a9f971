// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsOfCartModel;

/**
 * The user buys an item at once. Subscribe one to a YouzanBrowser.
 */
public abstract class AbsBuyNowEvent {

    public abstract void call(Context context, GoodsOfCartModel goods);
}
