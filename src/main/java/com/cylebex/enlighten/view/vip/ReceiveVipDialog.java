/*
 * Shows a dialog that cannot be cancelled, announcing a VIP card the user can receive, with title
 * and body taken from a VipCardReceiveInfo. showObtainDialog copies the info and a Listener into a
 * new instance before showing it. onResume sizes the window, reports ShowVIPPop and fills the
 * texts. Each button reports its own event, notifies the listener and dismisses.
 */
package com.cylebex.enlighten.view.vip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.fragment.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.VipCardReceiveInfo;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.view.BaseDialogFragment;

public class ReceiveVipDialog extends BaseDialogFragment {

    @BindView(R.id.ll_open_layout)
    LinearLayout mOpenLayout;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private String pageName;
    private String content;
    private String title;
    private String label;

    private int gradientStartColor = Color.parseColor("#FBD093");
    private int gradientEndColor = Color.parseColor("#E8B462");

    public static final String OBTAINVIP_DIALOG_TAG = "ReceiveVipDialog";

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public static void showObtainDialog(FragmentManager supportFragmentManager, String mPageName, VipCardReceiveInfo vipCardReceiveInfo, Listener vipDialogListener) {
        // Nothing is shown, and the listener is never called, when the manager or info is null or
        // info.isShow is false.
        if (supportFragmentManager == null || vipCardReceiveInfo == null || !vipCardReceiveInfo.isShow) {
            return;
        }
        ReceiveVipDialog receiveVipDialog = new ReceiveVipDialog();
        // Fields are assigned directly before show, so onResume finds title, content and pageName
        // in place.
        receiveVipDialog.content = vipCardReceiveInfo.content;
        receiveVipDialog.title = vipCardReceiveInfo.title;
        receiveVipDialog.label = vipCardReceiveInfo.label;
        receiveVipDialog.listener = vipDialogListener;
        receiveVipDialog.setPageName(mPageName);
        receiveVipDialog.show(supportFragmentManager, OBTAINVIP_DIALOG_TAG);

    }

    @Override
    public void initView() {
        // Back and outside touches cannot cancel it, so only the two buttons close it and reach
        // the listener.
        setCancelable(false);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{gradientStartColor, gradientEndColor});
        gradientDrawable.setCornerRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics()));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mOpenLayout.setBackground(gradientDrawable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            int w = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(46);
            // Height keeps a 0.82 ratio plus 58 dp. Example with w = 942 and dp2px scaling by 3:
            // (int)(942 / 0.82) = 1148, plus 174 gives 1322.
            int h = (int) (w / 0.82f) + ScreenUtils.dp2px(58);
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = w;
            lp.height = h;
            getDialog().getWindow().setAttributes(lp);
            // This sits inside the window check and runs on every resume, so ShowVIPPop can be
            // reported more than once for one dialog.
            BuryDataManager.getInstance().eventUb(pageName, "ShowVIPPop");
        }
        mTitle.setText(title);
        mContent.setText(content);
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        BuryDataManager.getInstance().eventUb(pageName, "CloseVIPPop");
        if (listener != null) listener.onDismiss();
        // The state-loss variant lets the dismiss go through even after the host has saved its
        // instance state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ll_open_layout)
    public void clickGoOpenVip() {
        BuryDataManager.getInstance().eventUb(pageName, "ClickVIPPop");
        if (listener != null) listener.onDismiss();
        dismissAllowingStateLoss();
    }

    @Override
    public int getDialogStyle() {
        return R.style.EjectfromCenterDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receivevip_layout;
    }
    /**
     * Set only by showObtainDialog, so it may be null; both buttons check it before calling
     * onDismiss.
     */
    private Listener listener;
    public interface Listener {
        void onDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
