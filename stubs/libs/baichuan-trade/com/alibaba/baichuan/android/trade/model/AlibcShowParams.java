// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

/**
 * How a trade page is to be shown.
 */
public class AlibcShowParams {
    private OpenType openType = OpenType.Auto;
    private AlibcFailModeType nativeOpenFailedMode;
    private String clientType;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
        this.nativeOpenFailedMode = mode;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
