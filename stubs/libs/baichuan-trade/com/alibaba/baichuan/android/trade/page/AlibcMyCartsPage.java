// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.page;

/** The user's cart. */
public class AlibcMyCartsPage extends AlibcBasePage {
}
