/*
 * Asks the user to confirm signing in to a course before it is charged. show(info, avatar,
 * pageName) stores the course and page name, fills the views, and picks the warning and button
 * text by whether a positive material fee is present, also recording signType and logging display
 * events. The sign button dismisses, logs confirmation events using the stored page name and
 * signType, and hands the stored info to the listener. The close icon and the root layout both
 * just dismiss.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;

/**
 * 课程签到确认对话框
 */

public class SignConfirmDialog extends Dialog {

    @BindView(R.id.tv_yes)
    public TextView tvSign;
    @BindView(R.id.sdv_baby_avatar)
    public SimpleDraweeView sdvBabyAvatar;
    @BindView(R.id.tv_baby_name)
    public TextView tvBabyName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_course_code)
    public TextView tvCourseCode;
    @BindView(R.id.tv_director)
    public TextView tvDirector;
    @BindView(R.id.tv_address)
    public TextView tvCenterName;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public interface OnSignConfirmClickListener {
        void onSignClicked(ReserveCourseInfo info);
    }

    /**
     * Only this listener drives the sign action; with null, tapping the sign button does nothing
     * at all.
     */
    private OnSignConfirmClickListener listener;
    /**
     * Set by show and read by onSignClicked, so the button reports null if show was never called.
     */
    private ReserveCourseInfo info;
    private String pageName;
    /**
     * Written only in show; only the value 1 changes the event name sent from onSignClicked.
     */
    private int signType =0;// 0，默认情况。1,本次签到需要支付材料费 2，本次签到会扣除课时

    /**
     * The width is the screen width minus 30dp and the height is left to the layout; the dialog is
     * centered.
     */
    public SignConfirmDialog(@NonNull Context context, OnSignConfirmClickListener listener) {
        super(context, R.style.CustomDialogDim);
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_sign_confirm, (ViewGroup) getWindow().getDecorView(), false);
        ButterKnife.bind(this, contentView);

        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @OnClick(R.id.tv_yes)
    public void onSignClicked() {
        if (listener != null) {
            this.dismiss();
            BuryDataManager.getInstance().eventUb(pageName, signType == 1 ? "ClickConfirmPaySignInButton" : "ClickConfirmSignIn");
            BuryDataManager.getInstance().eventUb("Schedule", "Schedule_ConfirmSignIn");
            listener.onSignClicked(info);
        }
    }

    @OnClick({R.id.ift_close, R.id.rl_root})
    public void close() {
        dismiss();
    }

    @OnClick(R.id.ll_sign_confirm)
    public void onSignConfirm() {

    }

    /**
     * info must be non-null; the avatar URL is loaded into a 21dp by 21dp image.
     */
    public void show(ReserveCourseInfo info, String babyAvater, String pageName) {
        this.pageName = pageName;
        this.info = info;
        FrescoUtils.setImageUrl(sdvBabyAvatar, babyAvater, false, ScreenUtils.dp2px(21), ScreenUtils.dp2px(21));
        tvBabyName.setText(info.babyRealName);
        tvTime.setText(info.startTime + " - " + info.endTime);
        tvCourseCode.setText(info.courseCode);
        tvCenterName.setText(info.centerName);
        tvDirector.setText(info.teacher + " 指导师");
        // Parsing happens only for a non-empty commission, so a non-numeric value makes
        // Float.valueOf throw NumberFormatException before the dialog shows. Example: "12.5" is
        // positive and its text is inserted as is; "0" or empty falls to the class-hours-only
        // wording.
        if (!TextUtils.isEmpty(info.commission) && (Float.valueOf(info.commission) > 0)) {
            // 本次签到需要支付XXX元课程材料费，支付后不可取消
            tvConfirm.setText(String.format("本次签到需支付 %s 元课程材料费，并会扣除课时，确认后不可取消哦。", info.commission));
            tvSign.setText("确认支付并签到");
            // 签到提示弹出
            BuryDataManager.getInstance().eventUb(pageName, "DisplayConfirmPaySignInPopup");
            // Stored before the dialog appears so the later click logs the paid variant.
            signType = 1;
            BuryDataManager.getInstance().eventUb(pageName, "DisplayConfirmSignPop", "message","1");
        } else {
            signType = 2;
            BuryDataManager.getInstance().eventUb(pageName, "DisplayConfirmSignInPopup");
            BuryDataManager.getInstance().eventUb(pageName, "DisplayConfirmSignPop", "message","2");
            // 本次签到将扣除课时，扣除课时后不可取消
            tvConfirm.setText("本次签到会扣除课时，课时扣除后不可取消哦。");
            tvSign.setText("确认签到");
        }


        // Shown last so the chosen texts are in place when it appears.
        super.show();
    }
}
