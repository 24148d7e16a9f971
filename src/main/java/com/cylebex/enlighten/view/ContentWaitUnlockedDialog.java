/*
 * Presents a locked-content dialog with three actions: pay, an alternate unlock path, or close.
 * show(unlockType, listener) stores the type and listener, sets the texts for that type, and then
 * shows. The alternate button's click reads the same stored type to pick the listener callback.
 * Each action dismisses the dialog before calling the listener.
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

import com.cylebex.enlighten.R;
import com.cylebex.common.utils.ScreenUtils;

/**
 * Description:内容待解锁对话框
 */

public class ContentWaitUnlockedDialog extends Dialog {

    @BindView(R.id.tv_invite_content) TextView tvInviteContent;
    @BindView(R.id.tv_ways_to_unlock) TextView tvWaysToUnlock;
    @BindView(R.id.tv_unlock_hint) TextView tvUnlockHint;

    private String unlockType;
    private OnWaitUnlockOperateListener unlockListener;

    public ContentWaitUnlockedDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogDim);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_content_wait_unlocked, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100);
        // Height is the width times 4/3, plus 100dp. For example, at density 3 on a 1080 px
        // screen: width 1080 - 300 = 780, height 780 / 3 * 4 + 300 = 1340.
        lp.height = (int)(((float)(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100)) / 3) * 4) + ScreenUtils.dp2px(100);
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);
    }

    @Override
    public void show () {
        super.show();
    }

    /**
     * This overload must be used, because only it sets the listener the buttons call.
     */
    public void show(String unlockType, OnWaitUnlockOperateListener unlockListener) {
        this.unlockType = unlockType;
        this.unlockListener = unlockListener;

        // A null or empty type is handled like "help". Any other type leaves the texts from the
        // layout or from an earlier show.
        if ("help".equals(unlockType) || TextUtils.isEmpty(unlockType)) {
            tvInviteContent.setText("请好友助力，解锁该模块内容");
            tvWaysToUnlock.setText("助力解锁");
        } else if ("free".equals(unlockType)) {
            tvInviteContent.setText("该模块内容今日限时免费开放");
            tvWaysToUnlock.setText("解锁限免内容");
        }

        show();
    }

    @OnClick(R.id.tv_pay_to_unlock) public void payToUnlock() {
        // Dismissing before the callback means the listener runs with the dialog already closed.
        dismiss();

        unlockListener.payToUnlock();
    }

    @OnClick(R.id.tv_ways_to_unlock) public void inviteToUnlock() {
        dismiss();

        // The branches mirror those in show: "free" goes to freeToUnlock, while "help" or an empty
        // type goes to inviteToUnlock. Any other type only dismisses.
        if ("free".equals(unlockType)) {
            unlockListener.freeToUnlock();
        } else if ("help".equals(unlockType) || TextUtils.isEmpty(unlockType)) {
            unlockListener.inviteToUnlock();
        }
    }

    @OnClick(R.id.ift_close) public void close() {
        dismiss();
    }

    /**
     * Callbacks for the three unlock actions, each called after the dialog is dismissed.
     */
    public interface OnWaitUnlockOperateListener {
        void payToUnlock();
        void inviteToUnlock();
        void freeToUnlock();
    }

}
