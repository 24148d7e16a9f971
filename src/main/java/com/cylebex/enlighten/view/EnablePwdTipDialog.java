/*
 * Shows a prompt to set a security password. initView reads the page name and source from the
 * arguments, blocks outside taps and the back key, and registers a dismiss listener that stores
 * the time. The close and set buttons either notify the attached OnEnablePwdTipDialogListener or,
 * without one, log an analytics event named after pageName. The set button then opens
 * SecuritySMSCodeActivity, and both buttons finish with dismissAllowingStateLoss.
 */
package com.cylebex.enlighten.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.setting.security.SecuritySMSCodeActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.interfaces.OnEnablePwdTipDialogListener;
import com.cylebex.enlighten.util.Preferences;

public class EnablePwdTipDialog extends BaseDialogFragment {

    public static final String KEY_PAGE_NAME = "key_page_name";
    public static final String KEY_FROM = "key_from";

    public OnEnablePwdTipDialogListener listener;
    public String pageName = "";
    public int from = 0;

    @BindView(R.id.tvEnablePwd)
    TextView tvEnablePwd;

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_enable_security_pwd;
    }

    @Override
    public void initView() {
        tvEnablePwd.setOnClickListener(v -> {
            onSetButtonClick(v);
        });
        if (getArguments() != null) {
            // getString returns null when the key is absent, and the equals checks in the click
            // handlers then fall through to the generic event names.
            pageName = getArguments().getString(KEY_PAGE_NAME);
            from = getArguments().getInt(KEY_FROM);
        }
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return isBackKey(dialog,keyCode,event);
        });
        getDialog().setOnDismissListener(dialog -> {
            recordDismissTime(dialog);
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Returning true for the back key consumes both its down and up events, so back never closes
     * this dialog.
     */
    public static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * The dialog argument is ignored. The stored value is the current wall-clock time in
     * milliseconds.
     */
    public static void recordDismissTime(DialogInterface dialog) {
        Preferences.saveLastAlertEnablePwdDlgTime(System.currentTimeMillis());
    }

    @OnClick(R.id.closeBtn)
    public void close(View v) {
        if (listener != null) {
            listener.onDismiss();
        } else {
            BuryDataManager.getInstance().eventUb(pageName,
                    "NewSchedule".equals(pageName) ? "CloseMyReservationSetPasswordPop" :
                            "MiniSchedule".equals(pageName) ? "CloseScheduleSetPasswordPop" :
                                    "CloseSetPasswordPop");
        }
        dismissAllowingStateLoss();
    }

    private void onSetButtonClick(View v) {
        if (listener != null) {
            listener.onClickSetBtn();
        } else {
            BuryDataManager.getInstance().eventUb(pageName,
                    "NewSchedule".equals(pageName) ? "ClickMyReservationSetButton" :
                            "MiniSchedule".equals(pageName) ? "ClickScheduleSetButton" :
                                    "ClickSetButton");
        }
        // The activity starts before the dismiss. startActivity needs the fragment to be attached
        // to a host.
        startActivity(new Intent(getContext(), SecuritySMSCodeActivity.class));
        dismissAllowingStateLoss();
    }

    public void setOnEnablePwdTipDialogListener(OnEnablePwdTipDialogListener listener) {
        this.listener = listener;
    }
}
