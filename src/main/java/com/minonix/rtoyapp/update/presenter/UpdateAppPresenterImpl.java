/*
 * Checks whether a newer build of the running app exists and reports the outcome to an attached
 * UpdateAppView. checkAppVersion describes the app as a single module (package name, version name,
 * version code) inside a request that also carries the user id and network state. It hands that
 * request to UpdateModelImpl. The model's callbacks are forwarded to the view only while one is
 * still attached.
 */
package com.minonix.rtoyapp.update.presenter;

import android.content.Context;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.CheckUpdateModule;
import com.minonix.rtoyapp.bean.CheckUpdateReqData;
import com.minonix.rtoyapp.bean.CheckUpdateRspData;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.update.model.UpdateModel;
import com.minonix.rtoyapp.update.model.UpdateModelImpl;
import com.minonix.rtoyapp.update.ui.other.UpdateUtil;
import com.minonix.rtoyapp.update.ui.view.UpdateAppView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class UpdateAppPresenterImpl extends BasePresenter<UpdateAppView> implements UpdateAppPresenter {

    private UpdateModel model;

    public UpdateAppPresenterImpl(Context context){
        // The model is built from the constructor's context, but the request fields are read from
        // BaseApplication.mApp.
        model=new UpdateModelImpl(context);
    }



    @Override
    public void checkAppVersion() {
        CheckUpdateReqData checkUpdateReqData=new CheckUpdateReqData();
        checkUpdateReqData.setClientId(AccountUtil.getUserId());
        checkUpdateReqData.setNet(NetworkUtil.getNetState(BaseApplication.mApp));

        CheckUpdateModule module=new CheckUpdateModule();
        module.setName(UpdateUtil.getPackageName(BaseApplication.mApp));
        module.setVname(UpdateUtil.getVersionName(BaseApplication.mApp));
        module.setVcode(UpdateUtil.getVersionCode(BaseApplication.mApp));
        // The request holds a list with exactly one module, this app.
        List<CheckUpdateModule> moduleList=new ArrayList<>();
        moduleList.add(module);
        checkUpdateReqData.setModules(moduleList);
        model.checkUpdate(checkUpdateReqData, new CommonResultListener<List<CheckUpdateRspData>>() {
            @Override
            public void onResultSuccess(List<CheckUpdateRspData> object) {
                onCheckSuccess(object);
            }

            public void onCheckSuccess(List<CheckUpdateRspData> data) {
                // The view may have detached before the reply arrives; returning here avoids
                // calling a gone screen.
                if (getActivityView() == null) {
                    return;
                }
                // A null list is dropped, so the view then gets neither a success nor an error
                // callback.
                if (data == null) {
                    return;
                }
                getActivityView().onCheckAppSuccess(data);
            }

            @Override
            public void onResultFailed(int errCode) {
                if (getActivityView() == null) {
                    return;
                }
                getActivityView().onCheckAppError(errCode);
            }
        });

    }
}
