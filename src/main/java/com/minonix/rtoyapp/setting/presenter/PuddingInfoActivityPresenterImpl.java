/*
 * Fetches the device detail through the SDK's DeviceManager and stores it with AccountUtil. It
 * then hands the view the stored info for the requested masterId.
 */
package com.minonix.rtoyapp.setting.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.device.DeviceManager;
import com.minonix.rtoyapp.setting.ui.view.PuddingInfoActivityView;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;

/**
 * Loads the toy's details through the toy SDK device service and shows them as info items.
 */
public class PuddingInfoActivityPresenterImpl extends BasePresenter<PuddingInfoActivityView> implements PuddingInfoActivityPresenter {

    private final DeviceManager deviceManager;

    public PuddingInfoActivityPresenterImpl(Context context) {
        deviceManager = new DeviceManager(context);
    }


    @Override
    public void getPuddingInfo(final String masterId) {
        // masterId is not sent, because the request takes only the listener; masterId is used
        // afterwards to pick the entry out of AccountUtil.
        deviceManager.getDeviceDetail( new CommonResultListener<MasterDetail>() {
            @Override
            public void onResultSuccess(MasterDetail data) {
                if (getActivityView() != null) {
                    // The detail is stored first, and only while a view is returned, so that
                    // getMasterInfo reads the fresh data.
                    AccountUtil.setMasterDetail(data);
                    getActivityView().getPuddingInfoSuccess(AccountUtil.getMasterInfo(masterId));
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().getPuddingInfoError(errorCode);
                }
            }
        });
    }
}
