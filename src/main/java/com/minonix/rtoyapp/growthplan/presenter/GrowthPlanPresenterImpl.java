/*
 * Fetches growth-plan data for a baby through AccountManager and passes the result to the attached
 * GrowthPlanView. On success it hides loading and delivers non-null data; on failure it hides
 * loading and passes the result code.
 */
package com.minonix.rtoyapp.growthplan.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.GrowthPlanData;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.growthplan.ui.view.GrowthPlanView;
import com.minonix.sdk.account.AccountManager;

public class GrowthPlanPresenterImpl extends BasePresenter<GrowthPlanView> implements GrowthPlanPresenter{


    private AccountManager accountManager;

    public GrowthPlanPresenterImpl(Context context){

        accountManager = new AccountManager(context);
    }

    @Override
    public void getGrowthPlanData(String babyId) {
        accountManager.getGrowthModel(babyId, new CommonResultListener() {
            @Override
            public void onResultSuccess(Object resultObject) {
                showGrowthPlanData((GrowthPlanData)resultObject);
            }

            public void showGrowthPlanData(GrowthPlanData response){
                // The view may have been detached before the asynchronous result arrives;
                // returning here drops the result instead of calling a null view.
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                // A null payload still hides the loading indicator but delivers nothing, so the
                // view gets neither success nor error.
                if(response==null)return;

                getActivityView().getGrowthPlanDataSuccess(response);
            }

            @Override
            public void onResultFailed(int resultCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().hideLoading();
                getActivityView().getGrowthPlanDataError(resultCode);
            }
        });
    }
}
