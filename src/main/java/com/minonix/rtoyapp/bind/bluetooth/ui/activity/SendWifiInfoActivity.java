/*
 * Shows an animated waiting screen while a presenter sends Wi-Fi settings to a Bluetooth device,
 * then sends the user on according to the outcome. The caller passes the device, the configure
 * parameters and a change-network flag through launch. onCreate reads them back and starts the
 * presenter's configure run, and the presenter's results come back through onSendWifiSuccessful or
 * onSendWifiFailure. The animation plays only between onResume and onPause, and detachPresenter
 * stops the run when the presenter is released.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.esp.iot.blufi.communiation.BlufiConfigureParams;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.bluetooth.presenter.SendWifiInfoActivityPresenterImpl;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SendWifiInfoActivityView;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;

/**
 * Use      发送WIFI信息Activity
 */

public class SendWifiInfoActivity extends PlusBaseActivity
        implements SendWifiInfoActivityView {

    /**
     * Extra keys that launch writes and onCreate reads.
     */
    public static final String EXTRA_PARAM = "EXTRA_PARAM";
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";

    private SendWifiInfoActivityPresenterImpl presenter;
    private BlufiConfigureParams params;
    private BluetoothDevice device;
    private AnimationDrawable animation;
    private CustomDialog dialog;

    /**
     * Only picks the title: true shows the change-network title, false the add-device title. It is
     * read from the intent and defaults to false.
     */
    private boolean changeNetwork;

    public static void launch(Context context, BluetoothDevice device, BlufiConfigureParams params,
                              boolean changeNetwork) {
        Intent intent = new Intent(context, SendWifiInfoActivity.class);
        // The device goes in as a Parcelable and the params as a Serializable, which matches the
        // two getters in onCreate.
        intent.putExtra(EXTRA_DEVICE, device);
        intent.putExtra(EXTRA_PARAM, params);
        intent.putExtra("EXTRA_CHANGE_NETWORK", changeNetwork);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_send_wifi_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeNetwork = getIntent().getBooleanExtra("EXTRA_CHANGE_NETWORK", false);
        updateActionBarTitle();
        ImageView iconIv = (ImageView) findViewById(R.id.iv_icon);
        iconIv.setBackgroundResource(R.drawable.anim_send_wifi);
        // The drawable comes from the background set on the line above, so this cast holds only
        // while anim_send_wifi is an animation list.
        animation = (AnimationDrawable) iconIv.getBackground();
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);
        params = (BlufiConfigureParams) getIntent().getSerializableExtra(EXTRA_PARAM);
        // presenter is created in attachPresenter, so that must already have run here or this line
        // throws.
        presenter.startConfigure(device, params);
    }

    private void updateActionBarTitle() {
        setActionBarTitle(changeNetwork ? R.string.change_network : R.string.add_device,
                          R.color.white);
    }

    @Override
    protected void attachPresenter() {
        presenter = new SendWifiInfoActivityPresenterImpl(getApplicationContext());
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        animation.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animation.stop();
    }

    @Override
    protected void detachPresenter() {
        // The view is detached, then the configure run is stopped, then the reference is dropped,
        // so presenter is null after this point.
        presenter.detachView();
        presenter.stopConfigure();
        presenter = null;
    }

    @Override
    public void onSendWifiSuccessful() {
        Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing home screen in the task,
        // including the Wi-Fi form, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // finish only schedules teardown, so this context can still send the bind-success
        // broadcast afterwards.
        sendBroadcast(new Intent("com.minonix.rtoy.jbb.BIND_SUCCESS"));
    }

    @Override
    public void onSendWifiFailure(String msg) {
        // One dialog is kept and reused. If an earlier failure is still showing, it is dismissed
        // before its message and button are replaced.
        if (dialog == null) {
            dialog = new CustomDialog(SendWifiInfoActivity.this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.setMessage(msg);
        dialog.setConfirm(R.string.butn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming closes this screen and returns to whatever launched it.
                finish();
            }
        });
        dialog.setCannotClose(true);
        dialog.show();
    }

    @OnClick(R.id.tv_tips)
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_tips:
                finish();
                break;
            default:
                break;
        }
    }
}
