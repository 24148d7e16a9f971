/*
 * Gates the start of the toy search. validConnectConditions checks, in order, that a Bluetooth
 * adapter exists and is enabled, then that GPS or network location is on. At the first failure it
 * asks the view for the matching dialog, and only when both checks pass does it move on to device
 * search. While the user turns Bluetooth on, an optional receiver re-runs the check when the
 * adapter reports STATE_ON. Start and stop of that monitor both guard on the stored receiver, so
 * repeated calls are harmless.
 */
package com.minonix.rtoyapp.bind.bluetooth.presenter;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.minonix.rtoyapp.bind.bluetooth.ui.view.PreConnectActivityView;
import com.minonix.rtoyapp.common.base.BasePresenter;

/**
 * Checks that Bluetooth and location are on before the toy search starts, and follows the
 * Bluetooth state while the screen waits for the user to turn it on.
 */
public class PreConnectActivityPresenterImpl extends BasePresenter<PreConnectActivityView> {

    private final Context context;
    private BroadcastReceiver stateReceiver;

    public PreConnectActivityPresenterImpl(Context context) {
        this.context = context;
    }

    public void validConnectConditions() {
        // With no view attached there is nothing to show, so the checks are skipped entirely.
        if (getActivityView() == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            getActivityView().showOpenBluetoothDialog();
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough. A missing LocationManager counts as location being off.
        boolean locationOn = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!locationOn) {
            getActivityView().showOpenLocationDialog();
            return;
        }
        getActivityView().gotoFindDeviceActivity();
    }

    public void startBluetoothStateChangeMonitor() {
        // Registering a second receiver would deliver every state change twice and leave one of
        // them registered for good.
        if (stateReceiver != null) {
            return;
        }
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ERROR is the fallback when the extra is missing. The turning-on and turning-off
                // states are ignored, and only STATE_ON triggers a re-check.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    validConnectConditions();
                }
            }
        };
        context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void stopBluetoothStateChangeMonitor() {
        if (stateReceiver != null) {
            // Clearing the field stops a second stop call from unregistering again, which Android
            // rejects with IllegalArgumentException.
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }
}
