// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsOfSettleModel;

import java.util.List;

/**
 * The user goes to checkout with these items. Subscribe one to a YouzanBrowser.
 */
public abstract class AbsAddUpEvent {

    public abstract void call(Context context, List<GoodsOfSettleModel> goods);
}
