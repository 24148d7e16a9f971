/*
 * Callbacks through which a presenter gives the info screen one of three results: a list of
 * InfoItem rows, an error code, or a plain load failure.
 */
package com.minonix.rtoyapp.setting.ui.view;

import com.minonix.rtoyapp.bean.InfoItem;
import com.minonix.rtoyapp.common.base.BaseView;
import java.util.List;

public interface PuddingInfoActivityView extends BaseView {
    void showLoadError();

    void getPuddingInfoSuccess(List<InfoItem> infoItems);

    void getPuddingInfoError(int errorCode);
}
