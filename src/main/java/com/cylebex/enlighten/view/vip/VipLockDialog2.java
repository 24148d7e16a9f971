/*
 * Shows the VIP lock layout as a plain dialog built from a Context, with no analytics and no
 * listener. initViews wires the open text and the close icon to onClick, paints the open layout
 * with a 24 dp gradient and allows cancelling. setWindowManager sizes the window with the same
 * rule as VipLockDialog. Pressing the open text jumps to the scheme url and leaves the dialog
 * showing, and the close icon dismisses it.
 */
package com.cylebex.enlighten.view.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.minonix.rtoyapp.common.dialog.BaseDialog;

public class VipLockDialog2 extends BaseDialog implements View.OnClickListener {

    private String schemeUrl;

    public VipLockDialog2(Context context, String schemeUrl) {
        super(context);
        this.schemeUrl = schemeUrl;
    }

    private int gradientStartColor = Color.parseColor("#FBD093");
    private int gradientEndColor = Color.parseColor("#E8B462");

    @Override
    public void initViews() {
        super.initViews();
        // The open action is bound to tv_to_open itself; ll_open_layout only gets the gradient
        // background.
        findViewById(R.id.tv_to_open).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        setCancelable(true);
        LinearLayout mOpenLayout = (LinearLayout) findViewById(R.id.ll_open_layout);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{gradientStartColor, gradientEndColor});
        gradientDrawable.setCornerRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics()));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mOpenLayout.setBackground(gradientDrawable);
    }

    @Override
    public void setWindowManager() {
        // Without a window there is nothing to size, so the layout's default dimensions remain.
        if (getWindow() == null) {
            return;
        }
        // Same size rule as VipLockDialog.onResume: screen width less 50 dp per side, height at a
        // 0.685 ratio plus 68 dp.
        int w = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50) * 2;
        int h = (int) (w / 0.685f) + ScreenUtils.dp2px(68);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = w;
        lp.height = h;
        getWindow().setAttributes(lp);

    }

    @Override
    public void onClick(View v) {
        // Ids other than these two are ignored. The open case does not dismiss, so the dialog is
        // still up behind whatever the jump opens.
        switch (v.getId()) {
            case R.id.tv_to_open:
                SchemeJumpUtil.dealSchemeJump(getContext(), schemeUrl);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getContentResourceId() {
        return R.layout.dialog_viplock_layout;
    }
}
