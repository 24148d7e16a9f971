/*
 * Handles the reply to a token request by storing the access token, its expiry and the logged-in
 * phone number in JbbHttp. On success it runs the waiting task only if JbbHttp.isUsefull() then
 * reports the stored token usable; otherwise, and on any failure, it stores a null token and
 * reports error -1 with an empty message to the fallback listener.
 */
package com.minonix.rtoyapp.jinbaobei;

import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.utils.AccountUtil;

public class TokenResultListener extends CommonResultListener<User> {

    private Runnable onSuccessTask;
    private ResultListener fallbackListener;

    public TokenResultListener(Runnable task, ResultListener listener) {
        onSuccessTask = task;
        fallbackListener = listener;
    }

    @Override
    public void onResultSuccess(User user) {
        if (user != null) {
            JbbHttp.setTokenAndPhone(user.access_token, user.expires_in, AccountUtil.getLoginData().getPhone());
        } else {
            JbbHttp.setTokenAndPhone(null, 0L, AccountUtil.getLoginData().getPhone());
        }
        // With no task, the token is only stored and the fallback listener is not told anything.
        if (onSuccessTask == null) {
            return;
        }
        if (JbbHttp.isUsefull()) {
            onSuccessTask.run();
        } else if (fallbackListener != null) {
            fallbackListener.onError(-1, "");
        }
    }

    @Override
    public void onResultFailed(int errorCode) {
        JbbHttp.setTokenAndPhone(null, 0L, AccountUtil.getLoginData().getPhone());
        if (fallbackListener != null) {
            fallbackListener.onError(-1, "");
        }
    }
}
