// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk.model.goods;

/**
 * An item bought at once.
 */
public class GoodsOfCartModel {
}
