// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.model;

/** How a page is opened. */
public enum OpenType {
    Auto
}
