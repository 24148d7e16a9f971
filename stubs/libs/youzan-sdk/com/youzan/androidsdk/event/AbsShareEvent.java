// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * The user wants to share an item. Subscribe one to a YouzanBrowser.
 */
public abstract class AbsShareEvent {

    public abstract void call(Context context, GoodsShareModel model);
}
