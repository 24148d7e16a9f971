/*
 * Collects a Wi-Fi SSID and password for a Bluetooth device and hands them on to the send screen.
 * onCreate asks the presenter for the current network. Tapping the SSID field's icon shows a
 * progress dialog and starts a scan, and both showWifiList and showOpenWifiDialog close that
 * dialog. Text watchers keep a clear icon on each field in step with whether the field holds text.
 * The connect button checks Bluetooth, the SSID, the 5 GHz band and an empty password, in that
 * order, before connectWifi builds the parameters and launches SendWifiInfoActivity.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.esp.iot.blufi.communiation.BlufiConfigureParams;
import com.espressif.libs.app.PermissionHelper;
import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.bluetooth.presenter.SetWifiInfoActivityPresenterImpl;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SetWifiInfoActivityView;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.helper.HelperActivity;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.view.CustomEditText;

import java.util.List;

public class SetWifiInfoActivity extends PlusBaseActivity
        implements SetWifiInfoActivityView {

    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";

    /**
     * Request code given to PermissionHelper for the permission requests made through it.
     */
    public static final int REQUEST_CODE = 0x001;

    /**
     * Package-private so that the view binding class can assign it.
     */
    @BindView(R.id.et_ssid)
    CustomEditText etSSID;
    @BindView(R.id.et_pwd)
    CustomEditText etPwd;

    private SetWifiInfoActivityPresenterImpl presenter;
    private BluetoothDevice device;

    private boolean changeNetwork;
    /**
     * These flags stop the show methods from setting up the icon again on every keystroke. Each
     * hide method resets its flag.
     */
    private boolean ssidClearShown;
    private boolean pwdClearShown;
    /**
     * Records what the next togglePasswordVisibility call does: true masks the password and false
     * reveals it. The call in onCreate starts from true, masks the password and leaves the flag
     * false.
     */
    private boolean passwordHidden = true;

    private ProgressDialog scanProgressDialog;
    /**
     * The scan entry last picked from the list, kept so the connect check can read its frequency.
     * It stays null until the user picks an entry.
     */
    private ScanResult selectedScanResult = null;

    private BindSuccessBroadcastReceiver bindSuccessReceiver;

    private PermissionHelper permissionHelper;

    public static void launch(Context context, BluetoothDevice device, boolean changeNetwork) {
        Intent intent = new Intent(context, SetWifiInfoActivity.class);
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra("EXTRA_CHANGE_NETWORK", changeNetwork);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_set_wifi_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeNetwork = getIntent().getBooleanExtra("EXTRA_CHANGE_NETWORK", false);
        updateActionBarTitle();
        initInputHandlers();
        // Runs once so the password starts masked, with the eye-on icon.
        togglePasswordVisibility();
        // presenter must already be set by attachPresenter when this line runs.
        presenter.getCurrentSSID(getApplicationContext());
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        permissionHelper = new PermissionHelper(this, REQUEST_CODE);
        bindSuccessReceiver = new BindSuccessBroadcastReceiver(this);
        bindSuccessReceiver.registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that follows an onCreate which stopped before the
        // receiver was created.
        if (bindSuccessReceiver != null) {
            bindSuccessReceiver.unregisterReceiver();
        }
    }

    private void updateActionBarTitle() {
        setActionBarTitle(changeNetwork ? R.string.change_network : R.string.add_device,
                          R.color.white);
    }

    @Override
    protected void attachPresenter() {
        presenter = new SetWifiInfoActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    private void initInputHandlers() {
        // 密码切换可见性
        etPwd.setInputHandleIconVisibility(View.VISIBLE);
        etPwd.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility();
            }
        });
        // The two watchers are field initialisers, which run at construction, so they are already
        // set when they are registered here.
        etPwd.addInputTextChangedListener(pwdTextWatcher);

        // SSID选择
        etSSID.setInputHandleIconVisibility(View.VISIBLE);
        etSSID.setInputHandleIconSrc(R.drawable.icon_down);
        etSSID.setInputHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created before the scan starts because the scan callbacks dismiss
                // it without a null check.
                showScanProgress();
                presenter.startScanWifi();
            }
        });
        etSSID.addInputTextChangedListener(ssidTextWatcher);
    }

    private void showScanProgress() {
        scanProgressDialog = new ProgressDialog(SetWifiInfoActivity.this);
        scanProgressDialog.setCancelable(false);
        scanProgressDialog.setMessage(getString(R.string.is_searching_wifi));
        scanProgressDialog.show();
    }

    private void showSsidClearIcon() {
        if (ssidClearShown) {
            return;
        }
        etSSID.setFirstHandleIconVisibility(View.VISIBLE);
        etSSID.setFirstHandleIconIconSrc(R.drawable.icon_clear);
        // The listener is set once per show, because the flag check above returns early while the
        // icon is shown.
        etSSID.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSSID.setText("");
            }
        });
        ssidClearShown = true;
    }

    private void hideSsidClearIcon() {
        etSSID.setFirstHandleIconVisibility(View.GONE);
        ssidClearShown = false;
    }

    private void showPwdClearIcon() {
        if (pwdClearShown) {
            return;
        }
        etPwd.setFirstHandleIconVisibility(View.VISIBLE);
        etPwd.setFirstHandleIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setText("");
            }
        });
        pwdClearShown = true;
    }

    private void hidePwdClearIcon() {
        etPwd.setFirstHandleIconVisibility(View.GONE);
        pwdClearShown = false;
    }

    private void togglePasswordVisibility() {
        if (!passwordHidden) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPwd.setInputHandleIconSrc(R.drawable.icon_eye_off);
        } else {
            // Masks the text and shows the eye-on icon. The branch above reveals the text and
            // shows eye-off.
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPwd.setInputHandleIconSrc(R.drawable.icon_eye_on);
        }
        passwordHidden = !passwordHidden;
        // Keeps the cursor at the end of the text after the switch.
        etPwd.setSelectionToEnd();
    }

    @OnClick({R.id.bt_connect, R.id.tv_helper})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_connect:

                // The checks stop at the first failure. Bluetooth must be on before the fields are
                // looked at.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    showError(getString(R.string.please_open_bluetooth));
                    return;
                }

                final String ssid = etSSID.getText();
                final String pwd = etPwd.getText();

                if (TextUtils.isEmpty(ssid)) {
                    showError(getString(R.string.please_select_wifi));
                    etSSID.requestFocus();
                    return;
                }

                // The 5 GHz check applies only while the typed SSID still equals the picked scan
                // entry's SSID. A name typed by hand, or one edited after picking, skips the
                // check. For example, picking Lab and connecting with Lab shows the tip if
                // Util.is5GHz accepts that entry's frequency.
                if (selectedScanResult != null
                    && TextUtils.equals(selectedScanResult.SSID, ssid)
                    && Util.is5GHz(selectedScanResult.frequency)) {
                    Toaster.show(getString(R.string.wifi_5g_tips));
                    return;
                }

                // An empty password is allowed but must be confirmed. The confirm button uses the
                // ssid and pwd captured when connect was pressed.
                if (pwd == null || pwd.length() == 0) {
                    CustomDialog dialog = new CustomDialog(SetWifiInfoActivity.this);
                    dialog.setMessage(R.string.password_empty);
                    dialog.setCancel(R.string.butn_cancel, null);
                    dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            connectWifi(ssid, pwd);
                        }
                    });
                    dialog.show();
                    return;
                }

                connectWifi(ssid, pwd);
                break;
            case R.id.tv_helper:
                HelperActivity.launch(SetWifiInfoActivity.this,
                                      getString(R.string.question_can_not_connect_network),
                                      getString(R.string.answer_can_not_connect_network));
                break;
            default:
                break;
        }
    }

    private void connectWifi(String ssid, String pwd) {
        // The presenter builds the parameters. This activity is not finished, so the send screen
        // closing on failure returns the user here.
        BlufiConfigureParams params = presenter.getBlufiConfigureParam(device, ssid, pwd);
        SendWifiInfoActivity.launch(SetWifiInfoActivity.this, device, params, changeNetwork);
    }

    @Override
    public void showWifiList(final List<ScanResult> scanResults) {
        // Reached only after showScanProgress has created the dialog.
        scanProgressDialog.dismiss();

        int size = scanResults.size();
        if (size == 0) {
            // On Android 6.0 (API 23) and later, a scan without either location permission returns
            // no results, so in that case the empty list is blamed on permissions.
            if (Build.VERSION.SDK_INT >= 23
                    && !permissionHelper.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && !permissionHelper.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showError(getString(R.string.tips_no_location_permission));
            } else {
                showError(getString(R.string.wifi_scanning_nothing));
            }
            return;
        }

        // Preselects the entry that matches the current SSID. With duplicate names the last match
        // wins: a list A, B, A with field text A gives index 2. No match leaves -1, which checks
        // nothing.
        int selectedIndex = -1;
        String listSelectItem = etSSID.getText().toString();
        final String[] ssids = new String[size];
        for (int i = 0; i < size; i++) {
            ScanResult sr = scanResults.get(i);
            ssids[i] = sr.SSID;
            if (listSelectItem.equals(sr.SSID)) {
                selectedIndex = i;
            }
        }

        new AlertDialog.Builder(SetWifiInfoActivity.this)
                .setSingleChoiceItems(ssids, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the whole scan result, not just the name, for the 5 GHz check at
                        // connect time.
                        selectedScanResult = scanResults.get(which);
                        etSSID.setText(ssids[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showCurrentWifi(String ssid) {
        // Removes every double quote, so a quoted "Home" shows as Home. A null SSID shows as an
        // empty field.
        etSSID.setText(ssid == null ? "" : ssid.replace("\"", ""));
    }

    @Override
    public void showOpenWifiDialog() {
        // This callback also ends a scan. The dialog offers the system Wi-Fi settings, after which
        // the user has to start a new scan.
        scanProgressDialog.dismiss();

        CustomDialog dialog = new CustomDialog(SetWifiInfoActivity.this);
        dialog.setMessage(getString(R.string.open_wifi));
        dialog.setCancel(R.string.butn_cancel, null);
        dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private TextWatcher ssidTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear icon while the field holds text and hides it once the field is
            // empty, including when the clear icon itself empties it.
            if (!TextUtils.isEmpty(s.toString())) {
                showSsidClearIcon();
            } else {
                hideSsidClearIcon();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher pwdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                showPwdClearIcon();
            } else {
                hidePwdClearIcon();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
