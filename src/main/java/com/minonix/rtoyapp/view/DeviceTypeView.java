/*
 * Shows a device tile by inflating a layout into this RelativeLayout and filling its background,
 * icon and name from the device styleable attributes given in XML. Nothing is kept in fields after
 * construction, so the tile cannot be changed from code.
 */
package com.minonix.rtoyapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylebex.enlighten.R;

public class DeviceTypeView extends RelativeLayout {

    public DeviceTypeView(Context context) {
        this(context, null);
    }

    public DeviceTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.view_device_type, this, true);
        // Indices 0, 1 and 2 must follow the styleable's attribute order of background, icon and
        // name. A missing attribute yields null, which is passed to the views as is.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.device);
        String mDeviceName = typedArray.getString(2);
        Drawable mDeviceIcon = typedArray.getDrawable(1);
        Drawable mSelectBg = typedArray.getDrawable(0);
        typedArray.recycle();

        ImageView ivDeviceIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tvDeviceName = (TextView) convertView.findViewById(R.id.tv_name);
        convertView.findViewById(R.id.view_root).setBackgroundDrawable(mSelectBg);
        ivDeviceIcon.setImageDrawable(mDeviceIcon);
        tvDeviceName.setText(mDeviceName);
    }

}
