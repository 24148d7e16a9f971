/*
 * Builds a single-choice list of SSIDs from the scan results in scan order. The entry matching
 * wifiSSID starts checked. A tap sends the tapped position to the confirm listener, if one is set,
 * and then closes the dialog. A null list gives an empty dialog.
 */
package com.minonix.rtoyapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the Wi-Fi networks found (the current one checked); picking one reports its position in
 * the list to the confirm listener as "which".
 */
public class ChoiceWifiDialog extends Dialog {
    private final ListView listView;
    private DialogInterface.OnClickListener confirmListener;

    public ChoiceWifiDialog(Context context, List<ScanResult> wifiList, String wifiSSID) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<String> names = new ArrayList<>();
        // -1 means no network in the list matches wifiSSID.
        int checked = -1;
        if (wifiList != null) {
            for (ScanResult result : wifiList) {
                if (result.SSID != null && result.SSID.equals(wifiSSID)) {
                    // The loop keeps overwriting this, so with duplicate SSIDs the last match is
                    // checked.
                    checked = names.size();
                }
                names.add(result.SSID);
            }
        }
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, so setConfirm may be called after
                // construction. which is the list position, which matches the index in wifiList,
                // not a BUTTON_ constant.
                if (confirmListener != null) {
                    confirmListener.onClick(ChoiceWifiDialog.this, position);
                }
                dismiss();
            }
        });
        setContentView(listView);
    }

    public void setConfirm(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
    }
}
