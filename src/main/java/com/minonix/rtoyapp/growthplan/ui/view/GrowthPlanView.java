/*
 * View callbacks for the growth plan load: the GrowthPlanData on success, or an integer error code
 * on failure.
 */
package com.minonix.rtoyapp.growthplan.ui.view;

import com.minonix.rtoyapp.bean.GrowthPlanData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface GrowthPlanView extends BaseView {
    void getGrowthPlanDataSuccess(GrowthPlanData growthPlanData);

    void getGrowthPlanDataError(int errorCode);
}
