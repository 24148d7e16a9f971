// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

/**
 * A payment in the shop page finished. Subscribe one to a YouzanBrowser.
 */
public abstract class AbsPaymentFinishedEvent {

    public abstract void call(Context context, TradePayFinishedModel model);
}
