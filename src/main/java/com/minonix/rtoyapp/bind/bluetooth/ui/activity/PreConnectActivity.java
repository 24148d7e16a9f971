/*
 * Walks the user through two pages held in a ViewFlipper before the device search. onCreate reads
 * the launch extras, requests coarse location permission and registers a receiver that finishes
 * this screen when binding succeeds. The second page's button hands a condition check to the
 * presenter, which replies through the view callbacks. Those callbacks request Bluetooth enabling,
 * offer to open location settings, or move on to SearchDeviceActivity. Bluetooth state monitoring
 * starts before the enable request and is stopped on both paths that launch the search screen.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.OnClick;

import com.espressif.libs.app.PermissionHelper;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.bluetooth.presenter.PreConnectActivityPresenterImpl;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.PreConnectActivityView;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.utils.GoBackListener;

/**
 * redirect pages when connecting.
 * there are two page, one for preparing, and another for tips on how to change rtoy from normal to bluetooth adv mode
 */
public class PreConnectActivity extends PlusBaseActivity implements PreConnectActivityView {
    /**
     * Request code for the location settings screen opened from showOpenLocationDialog.
     */
    public static final int REQUEST_OPEN_LOCATION = 2;

    private ViewFlipper viewFlipper;

    private PermissionHelper permissionHelper;
    private PreConnectActivityPresenterImpl presenter;

    /**
     * Read from the launch intent; it selects the change-network titles and is forwarded to
     * SearchDeviceActivity.
     */
    private boolean changeNetwork;
    private String netConfigMode;

    private BindSuccessBroadcastReceiver bindSuccessReceiver ;

    // Request code for enabling bluetooth
    public static final int REQUEST_ENABLE_BT = 1;


    /**
     * The extra keys here must match the ones read in onCreate: "EXTRA_CHANGE_NETWORK" and
     * "EXTRA_NET_CONFIG_MODE2".
     */
    public static void launch(Context context, boolean changeNetwork,String netConfigMode) {
        Intent intent = new Intent(context, PreConnectActivity.class);
        intent.putExtra("EXTRA_CHANGE_NETWORK", changeNetwork);
        intent.putExtra("EXTRA_NET_CONFIG_MODE2", netConfigMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        changeNetwork = getIntent().getBooleanExtra("EXTRA_CHANGE_NETWORK", false);
        initActionBar();

        //Request the location permission
        permissionHelper = new PermissionHelper(this, 3);
        permissionHelper.requestAuthorities(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});

        netConfigMode = getIntent().getStringExtra("EXTRA_NET_CONFIG_MODE2");

        // Registered here and unregistered in onDestroy, so a bind-success broadcast closes this
        // screen at any time while it exists.
        bindSuccessReceiver = new BindSuccessBroadcastReceiver(this) ;
        bindSuccessReceiver.registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bindSuccessReceiver!=null){
            bindSuccessReceiver.unregisterReceiver() ;
        }
    }

    @Override
    protected void attachPresenter() {
        presenter = new PreConnectActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void initActionBar() {
        setActionBarTitle(changeNetwork ? R.string.change_network : R.string.long_press_to_boot, R.color.white);
        setGoBackListener(new GoBackListener() {
            @Override
            public void goBack() {
                onBackPressed();
            }
        });
    }

    /**
     * On the second page, back returns to the first page and restores its title instead of leaving
     * the activity.
     */
    @Override
    public void onBackPressed() {
        // return to previous page
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.showPrevious();
            setTitle(changeNetwork ? R.string.change_network : R.string.long_press_to_boot);
        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.bt_next, R.id.bt_next2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Moves to the instructions page; onBackPressed undoes both the page change and
                // the title change.
                viewFlipper.showNext();
                setTitle(R.string.open_bind_mode);
                break;
            case R.id.bt_next2:
                // This button does not navigate itself; what happens next depends on which view
                // callback the presenter invokes.
                presenter.validConnectConditions();

                break;
        }
    }


    @Override
    public void showOpenBluetoothDialog() {
        // Monitoring starts before the system enable-Bluetooth request, so the adapter state
        // change caused by the user's choice is observed.
        presenter.startBluetoothStateChangeMonitor();
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intent, REQUEST_ENABLE_BT);
    }

    @Override
    public void showOpenLocationDialog() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(getString(R.string.hint_open_location_server));
        // Declining to open location still proceeds to the search screen, after stopping the
        // Bluetooth monitor.
        dialog.setCancel(getString(R.string.not_open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.stopBluetoothStateChangeMonitor();
                SearchDeviceActivity.launch(PreConnectActivity.this, changeNetwork);
            }
        });
        dialog.setConfirm(getString(R.string.open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the system location settings screen under REQUEST_OPEN_LOCATION; the
                // dialog offers no other way forward besides declining.
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(locationIntent, REQUEST_OPEN_LOCATION);
            }
        });
        dialog.show();
    }

    @Override
    public void gotoFindDeviceActivity() {
        presenter.stopBluetoothStateChangeMonitor();
        SearchDeviceActivity.launch(this, changeNetwork);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pre_connect;
    }
}
