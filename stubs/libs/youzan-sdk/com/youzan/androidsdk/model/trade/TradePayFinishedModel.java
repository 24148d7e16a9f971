// Stand-in for the Youzan shop SDK (not served by the registry): only the members this app calls.
package com.youzan.androidsdk.model.trade;

/**
 * A finished payment.
 */
public class TradePayFinishedModel {
}
