/*
 * Reports for sending a verification code and resetting a password: success, or an int error code.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface ForgetPwdCodeActivityView extends BaseView {
    void sendVCodeSuccess();

    void sendVCodeError(int responseCode);

    void resetPwdSuccess();

    void resetPwdError(int responseCode);
}
