/*
 * Fetches the current master's detail and the device list through DeviceManager and stores each
 * result with AccountUtil. It then tells the view which fetch succeeded by passing 1 for the
 * detail and 2 for the list. Both callbacks return silently when no view is attached, and on a
 * null result the view gets neither success nor error.
 */
package com.minonix.rtoyapp.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.home.ui.view.MasterInfoView;
import com.minonix.rtoyapp.model.data.DeviceListData;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;
import com.minonix.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.List;

public class MasterInfoPresenterImpl extends BasePresenter<MasterInfoView> implements MasterInfoPresenter {

    private DeviceManager deviceManager;

    public MasterInfoPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }

    @Override
    public void getMasterDetailFromNet() {
        deviceManager.getDeviceDetail(new CommonResultListener<MasterDetail>() {
            @Override
            public void onResultSuccess(MasterDetail data) {
                if (null == getActivityView()) {
                    return;
                }
                if (null == data) {
                    return;
                }
                // The detail is stored and the loaded flag is set before the view is notified, so
                // the view can read both.
                AccountUtil.setMasterDetail(data);
                SharedPreferencesUtil.setMasterDetailLoaded();
                getActivityView().getMasterInfoSuccess(1);
            }

            @Override
            public void onResultFailed(int errCode) {
                if (null == getActivityView()) {
                    return;
                }
                getActivityView().getMasterInfoError(errCode);
            }
        });
    }

    @Override
    public void getMainCtrlListFromNet(){
        deviceManager.getDeviceList(true ,new CommonResultListener<DeviceListData>() {
            @Override
            public void onResultSuccess(DeviceListData data) {
                if (null == getActivityView()) {
                    return;
                }
                if (null == data) {
                    return;
                }
                List<MasterDetail> mcids = data.getMcids();
                // The current master is read before the list is rebuilt and is used only to mark
                // which entry is in use.
                MasterDetail currentMaster = AccountUtil.getCurrentMaster();
                // The list is rebuilt from scratch. If there are no mcids, it
                // stays empty and the stored login data gets an empty masters list.
                List<MasterDetail> masterDetails = new ArrayList<>(null != mcids ? mcids.size() : 0);
                if(null != mcids) {
                    // Walking from the end reverses the server order, so mcids [A, B, C] are
                    // stored as [C, B, A]. Null entries are skipped.
                    for (int i = mcids.size() - 1; i >= 0; i--) {
                        MasterDetail masterDetail = mcids.get(i);
                        if(null != masterDetail) {
                            // A nested detail, when present, replaces the outer entry, and the id
                            // comparison below uses the replacement.
                            MasterDetail detail = masterDetail.getDetail();
                            if(null != detail) {
                                masterDetail = detail;
                            }
                            if (null != currentMaster && TextUtils.equals(currentMaster.getId(), masterDetail.getId())){
                                // Only a match sets the used flag; every other entry keeps
                                // whatever flag it arrived with.
                                masterDetail.setUsed(true);
                            }
                            masterDetails.add(masterDetail);
                        }
                    }
                }
                LoginData loginData = AccountUtil.getLoginData();
                // Without stored login data the rebuilt list is discarded, yet the view is still
                // told of success.
                if(null != loginData) {
                    loginData.setMasters(masterDetails);
                    AccountUtil.setLoginData(loginData);
                }
                getActivityView().getMasterInfoSuccess(2);
            }

            @Override
            public void onResultFailed(int errCode) {
                if (null == getActivityView()) {
                    return;
                }
                getActivityView().getMasterInfoError(errCode);
            }
        });
    }

}
