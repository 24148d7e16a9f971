/*
 * Callbacks for master info: success carries a request type, failure an error code.
 */
package com.minonix.rtoyapp.home.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface MasterInfoView extends BaseView {
    void getMasterInfoError(int errorCode);

    void getMasterInfoSuccess(int reqType);
}
