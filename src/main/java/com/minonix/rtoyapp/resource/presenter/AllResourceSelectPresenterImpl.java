/*
 * Fetches one page of album resources for the all-resource screen and pushes the outcome into the
 * attached view. getCateOrModulesResourceData shows a loading indicator and asks ResourceManager
 * for the album list by id and page. In the callback it hides the indicator and hands either the
 * data to setData or the error code to getResourceError. A view must be attached before the call,
 * since the loading step uses it without a check.
 */
package com.minonix.rtoyapp.resource.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.resource.ui.view.AllResourceSelectView;
import com.minonix.sdk.resource.ResourceManager;

public class AllResourceSelectPresenterImpl extends BasePresenter<AllResourceSelectView> implements AllResourceSelectPresenter {
    private ResourceManager resourceManager;

    public AllResourceSelectPresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }

    @Override
    public void getModulesData(int id) {

    }

    @Override
    public void getCateOrModulesResourceData(int id, String ids, int page, int pageSize) {
        this.getActivityView().showLoading("");
        resourceManager.getAlbumList(id, page, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData data) {
                // The callback can arrive after the view has been detached, so each branch returns
                // early when no view is attached.
                if (AllResourceSelectPresenterImpl.this.getActivityView() == null) {
                    return;
                }
                AllResourceSelectPresenterImpl.this.getActivityView().hideLoading();
                // A null result only clears the loading indicator; the view gets neither data nor
                // an error.
                if (data == null) {
                    return;
                }
                AllResourceSelectPresenterImpl.this.getActivityView().setData(data);
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (AllResourceSelectPresenterImpl.this.getActivityView() == null) {
                    return;
                }
                AllResourceSelectPresenterImpl.this.getActivityView().hideLoading();
                AllResourceSelectPresenterImpl.this.getActivityView().getResourceError(errorCode);
            }
        });
    }
}
