/*
 * Dialog built from dialog_cancel_privacy that reports its display, screen views and button taps
 * to BuryDataManager under the page name "Privacy". Its views and click handler are wired by
 * CancelPrivacyDialog_ViewBinding. The two text buttons hand control to the registered listener,
 * while the close icon dismisses the dialog itself.
 */
package com.cylebex.enlighten.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;

public class CancelPrivacyDialog extends BaseDialogFragment {

    public static final String TAG = "CancelPrivacyDialog";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * When null, taps on the two text buttons do nothing, not even the tracking event.
     */
    public onClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_privacy;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Logged once per show call, after the base class has queued the dialog.
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowCancelPop");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the show event, this fires on every resume, for example again after returning
        // from another screen.
        BuryDataManager.getInstance().screenUb(getPageName());
    }

    public final String getPageName() {
        return "Privacy";
    }

    /**
     * Neither text button dismisses the dialog; closing on those taps is left to the listener.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.iv_close})
    public void onDialogClick(View view) {
        if (view != null) {
            if (view.getId() == R.id.tv_left && clickListener != null) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickOK");
                clickListener.onLeft();
            }
            if (view.getId() == R.id.tv_right && clickListener != null) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose");
                clickListener.onRight();
            }
            // Works without a listener and is the only branch here that dismisses.
            if (view.getId() == R.id.iv_close) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose");
                dismiss();
            }
        }
    }

    public void setOnClickListener(onClickListener listener) {
        this.clickListener = listener;
    }

    public interface onClickListener {

        void onLeft();

        void onRight();
    }
}
