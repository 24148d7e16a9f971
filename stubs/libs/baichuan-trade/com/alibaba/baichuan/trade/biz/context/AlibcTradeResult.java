// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.context;

/**
 * The outcome of a finished trade; the stand-in never completes one.
 */
public class AlibcTradeResult {
}
