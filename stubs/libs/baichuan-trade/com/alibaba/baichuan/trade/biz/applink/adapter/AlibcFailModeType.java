// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.applink.adapter;

/** What to do when the shopping client cannot be opened. */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpDOWNLOAD
}
