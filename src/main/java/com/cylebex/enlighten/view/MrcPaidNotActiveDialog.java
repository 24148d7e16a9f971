/*
 * A modal dialog that shows one remote image, sized from the screen width, with a close button.
 * Building it also marks the hint as shown in Preferences and loads the image. It sizes the window
 * to the full screen and makes it non-cancelable, so only the close button or a tap on the image
 * dismisses it. Each of those calls the optional listener and then dismisses.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RoundedCornersTransform;

public class MrcPaidNotActiveDialog extends Dialog {

    public MrcPaidNotActiveDialog(@NonNull Context context, String imageUrl, Listener listener) {
        super(context, R.style.CustomDialogDim);
        // Set when the dialog is constructed, even if it is never shown.
        Preferences.mrcHasShowHintForPaidNotActive(true);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The decor view is passed as the parent only so the root gets layout params. It is
        // attached through setContentView below.
        View view = inflater.inflate(R.layout.dialog_mrc_paid_not_active, (ViewGroup) getWindow().getDecorView(), false);

        ImageView ivActiveImage = view.findViewById(R.id.iv_no_active_image);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivActiveImage.getLayoutParams();
        // The image is 100 dp narrower than the screen, and its height is the width divided by
        // 0.7514. For example, a 1080 px screen at density 3 gives 780 × 1038.
        int imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100f);
        int imageHeight = (int) (imageWidth / 0.7514f);
        params.width = imageWidth;
        params.height = imageHeight;

        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), ScreenUtils.dp2px(8f));
        //是否设置四个角
        transform.setNeedCorner(true, true, true, true);


        RequestOptions options = new RequestOptions()
                .transform(transform)
                .override(imageWidth, imageHeight);

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(ivActiveImage);

        view.findViewById(R.id.tv_close).setOnClickListener(v -> onCloseClicked(listener, v));
        ivActiveImage.setOnClickListener(v -> onNaviToClicked(listener, v));

        setContentView(view);

        // Covers the whole screen. Together with the two calls below, back presses and outside
        // taps do nothing.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void onCloseClicked(Listener listener, View view) {
        // The listener may be null. The dialog still dismisses.
        if (listener != null) {
            listener.onClose();
        }
        this.dismiss();
    }

    private void onNaviToClicked(Listener listener, View view) {
        if (listener != null) {
            listener.onNaviTo();
        }
        this.dismiss();
    }

    public interface Listener {
        void onClose();
        void onNaviTo();
    }
}
