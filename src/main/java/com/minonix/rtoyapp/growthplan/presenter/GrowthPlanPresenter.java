/*
 * Presenter contract for loading a baby's growth plan by baby id, with GrowthPlanView as its view
 * type.
 */
package com.minonix.rtoyapp.growthplan.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.growthplan.ui.view.GrowthPlanView;

public interface GrowthPlanPresenter extends Presenter<GrowthPlanView> {
    void getGrowthPlanData(String babyId);
}
