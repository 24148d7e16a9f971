/*
 * Builds a share dialog that says a game is finished, anchored to the bottom of the screen at full
 * width, and wires two caller-supplied click listeners plus an internal close image. The wrapper
 * owns a Dialog that is created once in the constructor and set to null when it is dismissed, so
 * getDialog returns null from then on.
 */
package com.cylebex.enlighten.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylebex.enlighten.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GameCompleteShareDialog {
    private Dialog dialog;

    public GameCompleteShareDialog(Context context, String courseName, String bellName, View.OnClickListener onCloseClickListener, View.OnClickListener onShareClickListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_game_complete, null);

        dialogView.findViewById(R.id.ll_share_wechat).setOnClickListener(onCloseClickListener);
        dialogView.findViewById(R.id.ll_share_someuse).setOnClickListener(onShareClickListener);

        TextView shareDescTv = (TextView) dialogView.findViewById(R.id.tv_share_desc);

        // courseName and bellName are concatenated in as they are, so a null argument appears as
        // the text "null".
        String text = "您和宝宝完成了游戏：《" + courseName + "》\n宝宝的「" + bellName + "」得到了发展哦。\n分享记录下宝宝的成长吧！";
        shareDescTv.setText(text);

        dialogView.findViewById(R.id.image).setOnClickListener(v -> dismiss());

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(dialogView);
        // However the dialog is dismissed, the wrapper drops its reference here, and later dismiss
        // calls then do nothing.
        dialog.setOnDismissListener(dialog1 -> dialog = null);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtil.getScreenWidth(context);
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (null != dialog) dialog.dismiss();
    }
}
