/*
 * Declares the all-resources screen's callbacks: module data delivered as HomeCatModluesData, or
 * error codes for modules and resources.
 */
package com.minonix.rtoyapp.resource.ui.view;

import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface AllResourceSelectView extends BaseView {
    void getModulesError(int errorCode);

    void setData(HomeCatModluesData result);

    void getResourceError(int error_code);
}
