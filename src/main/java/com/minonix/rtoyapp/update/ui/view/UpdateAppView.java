/*
 * Outcome of checking for app updates: the list of update entries, or the error code.
 */
package com.minonix.rtoyapp.update.ui.view;

import com.minonix.rtoyapp.bean.CheckUpdateRspData;
import com.minonix.rtoyapp.common.base.BaseView;
import java.util.List;

public interface UpdateAppView extends BaseView {
    void onCheckAppSuccess(List<CheckUpdateRspData> data);

    void onCheckAppError(int errorCode);
}
