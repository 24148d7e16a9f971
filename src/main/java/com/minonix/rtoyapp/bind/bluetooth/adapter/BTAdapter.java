/*
 * Shows the scanned Bluetooth devices as padded TextViews built in code, one row per device
 * labelled with its name or address. A tap on a row hands that row's device to the listener. No
 * selection state is kept. The list is held by reference, so rows change only after the caller
 * notifies the adapter.
 */
package com.minonix.rtoyapp.bind.bluetooth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The toys found by the Bluetooth scan, one line each; a tap selects the toy.
 */
public class BTAdapter extends RecyclerView.Adapter<BTAdapter.ViewHolder> {

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(EspBleDevice espBleDevice);
    }

    private final List<EspBleDevice> devices;
    private final Context context;
    private OnDeviceSelectedListener listener;

    public BTAdapter(List<EspBleDevice> devices, Context context) {
        this.devices = devices;
        this.context = context;
    }

    public void setOnDeviceSelectedListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // 12 dp in pixels, truncated: density 3.0 gives 36.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The device is captured when the row is bound. A recycled row gets a new click listener
        // on each bind, so it always reports its latest device.
        final EspBleDevice device = devices.get(position);
        holder.name.setText(device.getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeviceSelected(device);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return devices == null ? 0 : devices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
