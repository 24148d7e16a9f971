package com.minonix.rtoyapp.bind.bluetooth.presenter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.esp.iot.blufi.communiation.BlufiConfigureParams;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SendWifiInfoActivityView;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.model.data.MasterDetail;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.bind.BindManager;

/**
 * Hands the Wi-Fi settings to the toy and asks the toy cloud whether the toy came online bound to
 * this account. Both go through the toy SDK; the outcome reaches the view as
 * onSendWifiSuccessful / onSendWifiFailure.
 */
public class SendWifiInfoActivityPresenterImpl extends BasePresenter<SendWifiInfoActivityView> {

    private final BindManager bindManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean configuring;

    public SendWifiInfoActivityPresenterImpl(Context context) {
        bindManager = new BindManager(context);
    }

    public void startConfigure(BluetoothDevice device, BlufiConfigureParams params) {
        configuring = true;
        bindManager.configureDevice(device, params, resultListener);
    }

    public void stopConfigure() {
        configuring = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Asks for the bind result after delay ms.
     */
    public void getWifiBindResult(int delay) {
        configuring = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindManager.checkBindResult(resultListener);
            }
        }, delay);
    }

    private final ResultListener resultListener = new ResultListener() {
        @Override
        public void onSuccess(ResultSupport result) {
            // the toy bound to the account becomes the current one
            AccountUtil.setMasterDetail((MasterDetail) result.getModel("data"));
            if (configuring && getActivityView() != null) {
                getActivityView().onSendWifiSuccessful();
            }
            configuring = false;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (configuring && getActivityView() != null) {
                getActivityView().onSendWifiFailure(errorMsg);
            }
            configuring = false;
        }
    };
}
