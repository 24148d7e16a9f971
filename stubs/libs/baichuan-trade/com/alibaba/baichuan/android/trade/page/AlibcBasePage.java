// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.page;

/**
 * A trade page to open.
 */
public abstract class AlibcBasePage {
}
