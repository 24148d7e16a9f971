/*
 * Shows a dialog about a VIP card the user already holds. Its text depends on the user's offline
 * and online course types, and on each resume it decides whether it may appear at all.
 * showObtainDialog creates it with a page name. initView paints the open button, and onResume
 * sizes the window and then runs checkVipDialogState, which may dismiss the dialog at once. A flag
 * kept in Preferences limits how often it appears, and shouldReportClose tells onDestroy whether
 * to report a close event; every automatic dismiss path clears it first.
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

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.view.BaseDialogFragment;

public class ObtainVipDialog extends BaseDialogFragment {

    @BindView(R.id.ll_open_layout)
    LinearLayout mOpenLayout;
    @BindView(R.id.tv_content)
    TextView mContent;

    private String pageName;
    /**
     * Reason attached to the ShowGetVip event, whose type string is the reported value.
     * updateContent always sets reason before any event reads it.
     */
    enum UnLockReason {
        Offline("Offline"),
        MusicCourse("MusicCourse"),
        Other("Other");
        String type;
        UnLockReason(String type) {
            this.type = type;
        }
    }
    private UnLockReason reason;

    private int gradientStartColor = Color.parseColor("#ffffff");
    private int gradientEndColor = Color.parseColor("#ffdfd7");
    public static final String OBTAINVIP_DIALOG_TAG = "ObtainVipDialog";

    /**
     * Starts true so that a dismissal by the user reports CloseGetVIP in onDestroy. Each automatic
     * dismiss in checkVipDialogState sets it false before dismissing.
     */
    private boolean shouldReportClose = true;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Does nothing when the manager is null. Every instance is shown under the same
     * OBTAINVIP_DIALOG_TAG, so the showing dialog can be looked up by that tag.
     */
    public static void showObtainDialog(FragmentManager supportFragmentManager, String mPageName) {
        if (supportFragmentManager == null) {
            return;
        }
        ObtainVipDialog obtainVipDialog = new ObtainVipDialog();
        obtainVipDialog.setPageName(mPageName);
        obtainVipDialog.show(supportFragmentManager, OBTAINVIP_DIALOG_TAG);

    }

    @Override
    public void initView() {
        setCancelable(true);
        // Left-to-right gradient between the two color fields. The 26 dp corner radius is
        // converted to pixels through the display metrics and truncated to int.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{gradientStartColor, gradientEndColor});
        gradientDrawable.setCornerRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics()));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mOpenLayout.setBackground(gradientDrawable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is the screen width less 46 dp, and height keeps a 0.76 width-to-height ratio
            // plus 88 dp. Example, if getScreenWidth gives 1080 and dp2px scales by 3: w = 1080 -
            // 138 = 942, h = (int)(942 / 0.76) + 264 = 1239 + 264 = 1503.
            int w = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(46);
            int h = (int) (w / 0.76f) + ScreenUtils.dp2px(88);
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = w;
            lp.height = h;
            getDialog().getWindow().setAttributes(lp);
        }

        // Runs after sizing and on every resume, so the show/hide decision and the flag updates
        // repeat each time the dialog returns to the foreground.
        checkVipDialogState();
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        shouldReportClose = true;
        dismiss();
    }

    @OnClick(R.id.ll_open_layout)
    public void clickGoOpenVip() {
        dismiss();
    }

    @Override
    public int getDialogStyle() {
        return R.style.EjectfromCenterDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_obtainvip_layout;
    }

    /**
     * Picks the text and reason from the two course types. Each type is compared as
     * "paid".equals(...), so a null type counts as not paid. A paid online type wins: paid online
     * gives MusicCourse whatever the offline type, paid offline alone gives Offline, and neither
     * gives Other. Only called after checkVipDialogState has checked personInfo for null.
     */
    private void updateContent() {
        String str = "";
        if ("paid".equals(MainApplication.personInfo.offLineType)) {
            if ("paid".equals(MainApplication.personInfo.onLineType)) {
                reason = UnLockReason.MusicCourse;
                str = MainApplication.getInstance().getResources().getString(R.string.children_obtain_vip_content);
            } else {
                reason = UnLockReason.Offline;
                str = MainApplication.getInstance().getResources().getString(R.string.underline_obtain_vip_content);
            }
        } else {
            if ("paid".equals(MainApplication.personInfo.onLineType)) {
                reason = UnLockReason.MusicCourse;
                str = MainApplication.getInstance().getResources().getString(R.string.children_obtain_vip_content);
            } else {
                reason = UnLockReason.Other;
                str = MainApplication.getInstance().getResources().getString(R.string.normal_obtain_vip_content);
            }
        }
        mContent.setText(str);
    }

    /**
     * Without personInfo, a vipCard or hadVipCard, the dialog dismisses silently. Otherwise the
     * text is set first, because every show event needs reason. Permanent card: flag 0 or 1
     * becomes 2 and reports ShowGetVip, flag 2 dismisses silently, and any other value leaves the
     * dialog up with no event. Time-limited card: 0 becomes 1 with an event, and 1 dismisses
     * silently.
     */
    private void checkVipDialogState() {
        if (MainApplication.personInfo == null || MainApplication.personInfo.vipCard == null) {
            shouldReportClose = false;
            dismiss();
            return;
        }
        if (MainApplication.personInfo.vipCard.hadVipCard) {
            updateContent();
            if (MainApplication.personInfo.vipCard.isForever) {
                //永久的
                if (Preferences.getVipDialogFlag() == 0) {
                    //第一次弹
                    Preferences.saveVipDialogFlag(2);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowGetVip", "Reason", reason.type);
                } else if (Preferences.getVipDialogFlag() == 1) {
                    //普通的弹了第二次
                    Preferences.saveVipDialogFlag(2);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowGetVip", "Reason", reason.type);
                } else if (Preferences.getVipDialogFlag() == 2){
                    //永久的，但已经弹过一轮了
                    shouldReportClose = false;
                    dismiss();
                }

            } else {
                // Resetting 2 to 0 lets a card that was permanent before and is now time-limited
                // get its first showing in this same call. Example: stored 2, so it is reset to 0,
                // then 1 is saved and ShowGetVip is reported.
                if (Preferences.getVipDialogFlag() == 2) {
                    //重置
                    Preferences.saveVipDialogFlag(0);
                }
                //非永久的，是带过期时间的会员卡
                if (Preferences.getVipDialogFlag() == 0) {
                    //第一次
                    Preferences.saveVipDialogFlag(1);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowGetVip", "Reason", reason.type);
                } else if (Preferences.getVipDialogFlag() == 1) {
                    //第二次
                    shouldReportClose = false;//第一次弹时已经用过了，重复了
                    dismiss();
                }
            }
        } else {
            //没有会员卡
            shouldReportClose = false;
            dismiss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped only when an automatic dismiss cleared the flag. Both buttons and a back or
        // outside cancel leave it true.
        if (shouldReportClose)
            BuryDataManager.getInstance().eventUb(getPageName(), "CloseGetVIP");
    }
}
