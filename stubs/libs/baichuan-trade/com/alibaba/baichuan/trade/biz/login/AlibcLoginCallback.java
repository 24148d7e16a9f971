// Stand-in for the Alibaba Baichuan trade SDK (not served by the registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int loginResult, String openId, String userNick);

    void onFailure(int code, String msg);
}
