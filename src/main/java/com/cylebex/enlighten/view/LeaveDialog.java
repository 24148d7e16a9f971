/*
 * A centered dialog showing a message, a confirm button and an optional close icon, which reports
 * its display and closing as analytics events. show stores the reason and popup type, puts the
 * reason in the content text and sends a "Display"+type event. dismiss sends the matching
 * "Close"+type event before closing. Only the leave-forbidden type adds the reason as a "Reason"
 * parameter. Clicks reach onClose and onYes through the ButterKnife binding, and each forwards to
 * an optional listener.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;

import java.util.Map;

public class LeaveDialog extends Dialog {

    /**
     * Popup type values; each is appended to "Display" or "Close" to form an event name, such as
     * "DisplayWaitingPopup".
     */
    public static final String TYPE_CANCEL_WAIT = "CancelConfirmPopup";
    public static final String TYPE_LEAVE_FORBIDDEN_POPUP = "LeaveForbiddenPopup";
    public static final String TYPE_WAITING_POPUP = "WaitingPopup";
    public static final String TYPE_COURSE_ENDED_POPUP = "CourseEndedPopup";
    public static final String TYPE_UN_OPEN_POPUP = "UnopenPopup";
    public static final String TYPE_NOT_TODAY_POPUP = "NotTodayPopup";
    public static final String TYPE_24_HOURS = "24HoursPopup";
    public static final String TYPE_SIGN_FORBIDDEN_POP = "SignForbiddenPopup";

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.iv_close)
    IconFontTextView mClose;

    /**
     * Written by show and read again by dismiss, so the display and close events of one showing
     * share the same type and reason.
     */
    public String popupType;
    public String reason;

    /**
     * Page name sent with every analytics event.
     */
    public String pageName;
    public LeaveDialogClickListener clickListener;

    public LeaveDialog(@NonNull Context context, String pageName) {
        super(context, R.style.CustomDialogDim);
        this.pageName = pageName;
        // Inflating against the decor view with attach false gives the root layout params without
        // adding it there; setContentView attaches it afterwards.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_leave, (ViewGroup)getWindow().getDecorView(), false);
        // Binding has to happen before show, which writes to tvContent.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width less 30dp, which leaves 15dp on each side once centered.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        // The listener is told of the close before the dialog goes away.
        if (clickListener != null)
            clickListener.onCloseEvent();
        dismiss();
    }


    @Override
    public void dismiss() {
        // A null or empty type sends no event; both onClose and onYes close through this method.
        if (!TextUtils.isEmpty(popupType)) {
            if (TextUtils.equals(popupType, TYPE_LEAVE_FORBIDDEN_POPUP)) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("Reason", reason);
                BuryDataManager.getInstance().eventUb(pageName, "Close" + popupType, map);
            } else
                BuryDataManager.getInstance().eventUb(pageName, "Close" + popupType);
        }
        super.dismiss();
    }

    @OnClick(R.id.tv_yes)
    public void onYes() {
        // The dialog is dismissed first, so the close event is logged before the listener runs,
        // the reverse of onClose.
        dismiss();
        if (clickListener != null)
            clickListener.onYesEvent();
    }

    /**
     * After this, clicks no longer reach a listener, but dismissal still logs its event.
     */
    public void removeLeaveDialogClickListener() {
        if (clickListener != null)
            clickListener = null;
    }

    /**
     * The inherited show() would open the dialog without setting the text or sending the display
     * event. Here the reason is both the visible text and, for leave-forbidden, the event
     * parameter.
     */
    public void show(String reason, String popupType) {
        this.popupType = popupType;
        this.reason = reason;
        tvContent.setText(reason);
        if (!TextUtils.isEmpty(this.popupType)) {
            if (TextUtils.equals(this.popupType, TYPE_LEAVE_FORBIDDEN_POPUP)) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("Reason", this.reason);
                BuryDataManager.getInstance().eventUb(pageName, "Display" + this.popupType, map);
            } else
                BuryDataManager.getInstance().eventUb(pageName, "Display" + this.popupType);
        }
        super.show();
    }

    public void addLeaveDialogClickListener(LeaveDialogClickListener listener){
        clickListener = listener;
    }

    /**
     * GONE takes the icon out of the layout instead of only hiding it.
     */
    public void enableBottomCloseIcon(boolean enable){
        mClose.setVisibility(enable?View.VISIBLE:View.GONE);
    }

    /**
     * Callbacks for the two buttons; setting one is optional, since every call site checks for
     * null.
     */
    public interface LeaveDialogClickListener {
        void onYesEvent();
        void onCloseEvent();
    }

}
