/*
 * Builds its layout in code, with no XML: three centred, equally padded text rows stacked
 * vertically. The gallery and camera rows do nothing until their setters attach a listener, while
 * the cancel row only dismisses. Picking a source leaves the dialog open, so the caller's listener
 * must dismiss it.
 */
package com.minonix.rtoyapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.utils.Util;

/**
 * Offers the two sources of a new avatar: the gallery and the camera.
 */
public class UploadAvatarDialog extends Dialog {
    private final TextView fromGallery;
    private final TextView fromCamera;

    public UploadAvatarDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView, which is why it comes first in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = Util.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        fromGallery = new TextView(context);
        fromGallery.setText("从相册选择");
        fromCamera = new TextView(context);
        fromCamera.setText("拍照");
        TextView cancel = new TextView(context);
        cancel.setText(R.string.butn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // All three rows get the same centring and the padding from Util.dip2px(context, 16) on
        // all four sides, and are added in this order from top to bottom.
        for (TextView item : new TextView[]{fromGallery, fromCamera, cancel}) {
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            root.addView(item);
        }
        setContentView(root);
    }

    /**
     * Both setters pass this dialog to the listener with a different button constant:
     * BUTTON_POSITIVE for the gallery and BUTTON_NEUTRAL for the camera. One listener can
     * therefore serve both rows and tell them apart by its which argument. Calling a setter again
     * replaces the earlier listener.
     */
    public void setFromGalleryListener(final DialogInterface.OnClickListener listener) {
        fromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(UploadAvatarDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void setFromCameraListener(final DialogInterface.OnClickListener listener) {
        fromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(UploadAvatarDialog.this, DialogInterface.BUTTON_NEUTRAL);
            }
        });
    }
}
