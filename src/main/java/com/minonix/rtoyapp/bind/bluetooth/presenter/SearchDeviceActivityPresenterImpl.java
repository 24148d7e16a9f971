/*
 * Runs a Bluetooth LE scan through startLeScan. Each new device address is added once to a list
 * that the screen also reads, and the view is told about each new find. A main-looper timeout
 * stops the scan after SCAN_TIME and shows the empty state if nothing was found. stopScan cancels
 * the timeout and the scan together. doNextStep restarts the search when the list is empty, and
 * otherwise hands the first device found to the Wi-Fi settings step.
 */
package com.minonix.rtoyapp.bind.bluetooth.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.minonix.rtoyapp.bind.bluetooth.adapter.EspBleDevice;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SearchDeviceActivityView;
import com.minonix.rtoyapp.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for toys over Bluetooth LE. Found toys go into the list the screen's adapter shares; a scan
 * that finds nothing within SCAN_TIME shows the no-device state.
 */
public class SearchDeviceActivityPresenterImpl extends BasePresenter<SearchDeviceActivityView> {

    /**
     * Scan length in milliseconds, which is 15 seconds.
     */
    private static final long SCAN_TIME = 15000;

    private final Context context;
    /**
     * getEspBleDevices returns this same instance, so clearing or adding here changes what the
     * screen's adapter sees.
     */
    private final List<EspBleDevice> espBleDevices = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set from the return value of startLeScan, so stopScan skips stopLeScan when the start
     * failed.
     */
    private boolean scanning;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Devices are matched by address. A repeat advertisement from a known toy only
            // refreshes its rssi and does not notify the view, so three adverts from one toy give
            // one list entry and one onFindDevice call.
            for (EspBleDevice known : espBleDevices) {
                if (known.getDevice().getAddress().equals(device.getAddress())) {
                    known.setRssi(rssi);
                    return;
                }
            }
            EspBleDevice found = new EspBleDevice(device, rssi);
            espBleDevices.add(found);
            if (getActivityView() != null) {
                getActivityView().onFindDevice(found);
            }
        }
    };

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
            if (espBleDevices.isEmpty() && getActivityView() != null) {
                getActivityView().showNoDevice();
            }
        }
    };

    public SearchDeviceActivityPresenterImpl(Context context) {
        this.context = context;
    }

    public List<EspBleDevice> getEspBleDevices() {
        return espBleDevices;
    }

    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (getActivityView() != null) {
            getActivityView().showSearching();
        }
        // When Bluetooth is off the view shows searching and then no-device at once, and no
        // timeout is posted.
        if (adapter == null || !adapter.isEnabled()) {
            if (getActivityView() != null) {
                getActivityView().showNoDevice();
            }
            return;
        }
        // Cleared before the new scan so that finds from the previous run cannot be counted again.
        espBleDevices.clear();
        scanning = adapter.startLeScan(scanCallback);
        handler.postDelayed(scanTimeout, SCAN_TIME);
    }

    public void stopScan() {
        // Removing the timeout first means a manual stop cannot later be followed by a stray
        // no-device screen.
        handler.removeCallbacks(scanTimeout);
        if (scanning) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.stopLeScan(scanCallback);
            }
            scanning = false;
        }
    }

    /**
     * With one toy found it goes on to the Wi-Fi settings for it; otherwise the search starts again.
     */
    public void doNextStep() {
        stopScan();
        if (espBleDevices.isEmpty()) {
            startScan();
            return;
        }
        if (getActivityView() != null) {
            // Index 0 is the earliest device found, not the one with the strongest rssi.
            getActivityView().gotoSetWifiInfoActivity(espBleDevices.get(0).getDevice());
        }
    }
}
