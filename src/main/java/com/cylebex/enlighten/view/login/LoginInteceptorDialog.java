/*
 * Shows a centred sign-in dialog that tells the user that the given phone and WeChat values carry
 * course data, either as a conflict or as data to merge. show() attaches the fragment and stores
 * the caller's values. initView() and onResume() later read those values to build the message,
 * buttons and window size. Each button click reports to the optional listener, logs an analytics
 * event and dismisses the dialog. In the conflict case only the confirm button stays visible.
 */
package com.cylebex.enlighten.view.login;

import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.util.RoundedCornersTransform;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.BaseDialogFragment;

public class LoginInteceptorDialog extends BaseDialogFragment {
    public static final String FLAG = "LoginInteceptorDialog";
    @BindView(R.id.iv_hint_header)
    ImageView ivHintHeader;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.view_line)
    View vLine;
    @BindView(R.id.tv_view_property)
    TextView tvViewProperty;

    /**
     * Optional; both click handlers check for null before calling it, so showing without a
     * listener still dismisses normally.
     */
    public OnLoginInterceptorListener listener;
    /**
     * Set from isConflict in show(); it drives button visibility, message text, confirm label,
     * analytics names and the value passed to onConfirm.
     */
    public boolean conflict;
    public String phone;
    public String wechat;
    /**
     * Serves both as the fragment tag and as the switch for the confirm label when there is no
     * conflict.
     */
    public String source;

    @OnClick(R.id.tv_view_property)
    public void viewProperty() {
        SchemeJumpUtil.goPropertyPage(getContext());
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        if (listener != null)
            listener.onCancel();

        BuryDataManager.getInstance().eventUb("SignIn", "ClickCancel");
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        if (listener != null)
            listener.onConfirm(!conflict);

        BuryDataManager.getInstance().eventUb("SignIn", conflict ? "ClikcOK" : "ClickGoOn");
        dismissAllowingStateLoss();
    }

    @Override
    public void initView() {
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(getContext(), ScreenUtils.dp2px(8));
        cornersTransform.setNeedCorner(true, true, false, false);

        // The override size matches the 275dp dialog width applied in onResume, so the header
        // image is loaded at the width it is shown.
        RequestOptions options = new RequestOptions()
                .transform(cornersTransform)
                .override(ScreenUtils.dp2px(275), ScreenUtils.dp2px(116));

        Glide.with(ivHintHeader)
                .load(R.drawable.ic_parentage_logo)
                .apply(options)
                .into(ivHintHeader);


        // With a conflict, hiding cancel and its divider leaves confirm as the only way out of the
        // dialog.
        tvCancel.setVisibility(conflict ? View.GONE : View.VISIBLE);
        vLine.setVisibility(conflict ? View.GONE : View.VISIBLE);

        // phone then wechat fill the two %s slots in order; String.format writes a null argument
        // as the text "null".
        tvHint.setText(String.format(conflict

                        ? "检测到您的手机号%s 和微信号%s 课程信息冲突，不能注册，请更换手机号或微信号重新尝试。"
                        : "检测到您的手机号%s 和微信号%s 带有不同课程信息，继续注册需要合并账号资产。", phone, wechat)

        );

        // Lets a long message scroll inside the fixed 366dp-high window.
        tvHint.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvConfirm.setText(conflict ? "我知道了" : "继续注册");

        // conflict takes priority; otherwise the label depends on whether the caller passed FLAG
        // as source.
        if (conflict)
            tvConfirm.setText("我知道了");
        else if (FLAG.equals(source))
            tvConfirm.setText("继续注册");
        else
            tvConfirm.setText("继续绑定");

    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null) {
            // A touch outside the window does not dismiss it, so the user must choose one of the
            // buttons.
            getDialog().setCanceledOnTouchOutside(false);

            if (getDialog().getWindow() != null) {
                int width = ScreenUtils.dp2px(275);
                int height = ScreenUtils.dp2px(366);

                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = width;
                params.height = height;
                getDialog().getWindow().setAttributes(params);
            }
        }

        // Runs on every resume, so coming back to the dialog logs the show event again.
        BuryDataManager.getInstance().eventUb("SignIn", conflict ? "ShowNotMerge" : "ShowMerge");
    }

    public void show(FragmentManager fragmentManager, String source, int mergeType, String phone, String wechat, OnLoginInterceptorListener listener) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The tag is the caller's source, so a FragmentManager lookup by tag finds the dialog
        // under that name.
        ft.add(this, source);
        ft.commitAllowingStateLoss();
        // Assigning after the commit still works from the main thread, because the commit is only
        // scheduled and initView runs later.
        this.listener = listener;
        this.source = source;
        this.conflict = isConflict(mergeType);
        this.phone = phone;
        this.wechat = wechat;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resource_merge;
    }

    /**
     * For example, mergeType 0 or 1 gives true (conflict), while 2 or -1 gives false (merge
     * allowed).
     */
    public final boolean isConflict(int mergeType) {
        if (mergeType == 0 || mergeType == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface OnLoginInterceptorListener {
        void onConfirm(boolean isMerge);

        void onCancel();
    }
}
