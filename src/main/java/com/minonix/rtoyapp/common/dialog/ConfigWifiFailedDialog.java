/*
 * Builds a CustomDialog with a fixed failure message. Confirm and cancel get retry and cancel
 * captions. An extra skip button stays hidden until setSkip gets a listener.
 */
package com.minonix.rtoyapp.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.cylebex.enlighten.R;

/**
 * Told after the toy could not join the Wi-Fi: retry (confirm), give up (cancel) or skip.
 */
public class ConfigWifiFailedDialog extends CustomDialog {
    private final Button skip;

    public ConfigWifiFailedDialog(Context context) {
        super(context);
        setMessage(R.string.config_wifi_failed);
        skip = new Button(context);
        skip.setText(R.string.skip);
        // Hidden by default, so the dialog offers only two choices unless setSkip is called with a
        // listener.
        skip.setVisibility(View.GONE);
        // Placed between the message and the button row.
        setExtraView(skip);
    }

    public void setConfirm(DialogInterface.OnClickListener listener) {
        setConfirm(R.string.butn_retry, listener);
    }

    public void setCancel(DialogInterface.OnClickListener listener) {
        setCancel(R.string.butn_cancel, listener);
    }

    public void setSkip(final DialogInterface.OnClickListener listener) {
        // A null listener hides the button again.
        skip.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip does not close the dialog itself, and the listener gets BUTTON_NEUTRAL.
                listener.onClick(ConfigWifiFailedDialog.this, DialogInterface.BUTTON_NEUTRAL);
            }
        });
    }
}
