/*
 * Gates locked content behind VIP and reports analytics for its opening, buying and closing.
 * Static show overloads fill in lock state, VIP state, a target url, text, listener, page name and
 * album before showing. onResume sizes the window and calls finishUnlocked when nothing is locked
 * or the user is VIP; otherwise the dialog stays and reports PopUnlock. The buy button reports
 * ClickBuy, calls vipLock(false), dismisses and may jump to preSaleUrl, and onDestroy reports
 * CloseUnlock while shouldReportClose is true.
 */
package com.cylebex.enlighten.view.vip;

import android.graphics.Color;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.BaseDialogFragment;

public class VipLockDialog extends BaseDialogFragment {

    @BindView(R.id.ll_open_layout)
    LinearLayout mOpenLayout;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.tv_to_open)
    TextView tv_to_open;
    private String pageName;
    /**
     * When empty, each event is sent without the AlbumName attribute; otherwise this value is
     * attached as AlbumName.
     */
    private String pageParam;
    private boolean isVip;
    private String preSaleUrl;
    private String content;

    public void setPageParam(String pageParam) {
        this.pageParam = pageParam;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public static void show(FragmentManager supportFragmentManager, boolean isLocked, boolean isVip, String goCourseUrl, String content, VipLockListener lockListener, String pageName, String albumName) {
        if (supportFragmentManager == null) {
            return;
        }
        VipLockDialog vipUnLockDialog = new VipLockDialog();
        vipUnLockDialog.setIsLocked(isLocked);
        vipUnLockDialog.setmVipLockListener(lockListener);
        vipUnLockDialog.setPreSaleUrl(goCourseUrl);
        vipUnLockDialog.setContent(content);
        vipUnLockDialog.setIsVip(isVip);
        vipUnLockDialog.setPageName(pageName);
        vipUnLockDialog.setPageParam(albumName);
        vipUnLockDialog.show(supportFragmentManager, VIPLOCK_DIALOG_TAG);

    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    /**
     * Always treats the content as locked. VIP status is read from personInfo and is false when it
     * or its card is missing. Text and album are passed empty.
     */
    public static void show(FragmentManager supportFragmentManager, String goCouseUrl, String pageName, VipLockListener lockListener) {
        boolean isVip = false;
        if (MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null) {
            isVip = MainApplication.personInfo.vipCard.hadVipCard;
        }
        show(supportFragmentManager, true, isVip, goCouseUrl, "", lockListener, pageName, "");
    }

    /**
     * Same as the overload above, but the caller supplies the lock state.
     */
    public static void show(FragmentManager supportFragmentManager, boolean isLocked, String goCouseUrl, VipLockListener lockListener, String pageName) {
        boolean isVip = false;
        if (MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null) {
            isVip = MainApplication.personInfo.vipCard.hadVipCard;
        }
        show(supportFragmentManager, isLocked, isVip, goCouseUrl, "", lockListener, pageName, "");
    }


    /**
     * Leaves page name and album empty, so events go without AlbumName. fastClickGuard is assigned
     * after show, but it is read only in goCourseBanner, which runs from a click.
     */
    public static void show(FragmentManager supportFragmentManager, boolean isLocked, boolean isVip, String goCouseUrl, String content, VipLockListener lockListener, boolean fastClickGuard) {
        if (supportFragmentManager == null) {
            return;
        }
        VipLockDialog vipUnLockDialog = new VipLockDialog();
        vipUnLockDialog.setIsLocked(isLocked);
        vipUnLockDialog.setmVipLockListener(lockListener);
        vipUnLockDialog.setPreSaleUrl(goCouseUrl);
        vipUnLockDialog.setContent(content);
        vipUnLockDialog.setIsVip(isVip);
        vipUnLockDialog.setPageName("");
        vipUnLockDialog.setPageParam("");
        vipUnLockDialog.show(supportFragmentManager, VIPLOCK_DIALOG_TAG);
        vipUnLockDialog.fastClickGuard = fastClickGuard;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    private int gradientStartColor = Color.parseColor("#FBD093");
    private int gradientEndColor = Color.parseColor("#E8B462");
    public static final String VIPLOCK_DIALOG_TAG = "VipLockDialog";

    private boolean isLocked = false;

    public void setmVipLockListener(VipLockListener vipLockListener) {
        this.vipLockListener = vipLockListener;
    }

    private VipLockListener vipLockListener;

    public void setPreSaleUrl(String preSaleUrl) {
        this.preSaleUrl = preSaleUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * True by default, so user dismissals report CloseUnlock, including the back and outside
     * cancels that setCancelable(true) allows. finishUnlocked clears it.
     */
    private boolean shouldReportClose = true;
    /**
     * When true, goCourseBanner skips the jump if UIUtils.isFastClick reports a rapid repeat. Only
     * the fastClickGuard overload sets it false.
     */
    private boolean fastClickGuard = true;

    @Override
    public void initView() {
        setCancelable(true);
        // A team year card replaces any caller text with a string resource and relabels the open
        // button.
        if (MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null && MainApplication.personInfo.vipCard.isTeamYearCard) {
            content = getString(R.string.vip_lock_dialog_content_has_team);
            tv_to_open.setText("我知道了");
        }
        // Empty content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Width is the screen less 50 dp on each side, and height keeps a 0.685 ratio plus 68
            // dp. Example with 1080 px and dp2px scaling by 3: w = 1080 - 300 = 780, h = (int)(780
            // / 0.685) + 204 = 1138 + 204 = 1342.
            int w = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50) * 2;
            int h = (int) (w / 0.685f) + ScreenUtils.dp2px(68);
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = w;
            lp.height = h;
            getDialog().getWindow().setAttributes(lp);
        }

        // Checked on every resume. Unlocked content or a VIP user closes the dialog at once, while
        // a locked, non-VIP user sees it and PopUnlock is reported each time it resumes.
        if (isLocked){
            if (isVip){
                finishUnlocked();
            }else {
                if (TextUtils.isEmpty(pageParam)) {
                    BuryDataManager.getInstance().eventUb(pageName, "PopUnlock");
                } else {
                    BuryDataManager.getInstance().eventUb(pageName, "PopUnlock", "AlbumName", pageParam);
                }
            }
        }else {
            finishUnlocked();
        }
    }

    /**
     * vipLock(true) tells the caller that access is granted. The close flag is cleared so that
     * this automatic dismiss is not reported as CloseUnlock.
     */
    private void finishUnlocked() {
        if (vipLockListener != null) vipLockListener.vipLock(true);
        shouldReportClose = false;
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        shouldReportClose = true;
        dismissAllowingStateLoss();

    }

    @OnClick(R.id.ll_open_layout)
    public void clickGoOpenVip() {
        if (TextUtils.isEmpty(pageParam)) {
            BuryDataManager.getInstance().eventUb(pageName, "ClickBuy");
        } else {
            BuryDataManager.getInstance().eventUb(pageName, "ClickBuy", "AlbumName", pageParam);
        }
        // vipLock(false) is sent before any jump. The jump happens only when personInfo and its
        // card exist and the card is not a team year card, the same case in which initView leaves
        // the button text alone.
        if (vipLockListener != null) vipLockListener.vipLock(false);
        dismissAllowingStateLoss();
        if (MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null && !MainApplication.personInfo.vipCard.isTeamYearCard)
            goCourseBanner();
    }

    public void goCourseBanner() {
        if (fastClickGuard && UIUtils.isFastClick()) return;
        if (getActivity() != null)
            SchemeJumpUtil.dealSchemeJump(getActivity(), preSaleUrl);
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_viplock_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shouldReportClose) {
            if (TextUtils.isEmpty(pageParam)) {
                BuryDataManager.getInstance().eventUb(pageName, "CloseUnlock");
            } else {
                BuryDataManager.getInstance().eventUb(pageName, "CloseUnlock", "AlbumName", pageParam);
            }
        }
    }

    /**
     * isBuyed is true when the dialog closed itself because access was already granted, and false
     * when the user pressed the buy button.
     */
    public interface VipLockListener {
        void vipLock(boolean isBuyed);
    }
}
