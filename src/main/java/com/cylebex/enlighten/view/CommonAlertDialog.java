/*
 * Generic alert with an optional title, a message and two text buttons. Callers build it through a
 * static show factory, which only fills the text fields and makes it non-cancelable; displaying it
 * is left to the caller. When the base class calls initView, the strings are copied into the bound
 * views. Taps reach onDialogClick through CommonAlertDialog_ViewBinding, where the right button
 * closes the dialog and both buttons notify the optional listener.
 */
package com.cylebex.enlighten.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;

public class CommonAlertDialog extends BaseDialogFragment {

    public final static String TAG = "CommonAlertDialog";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    public String title;
    public String content;
    public String leftText;
    public String rightText;

    public onClickListener clickListener;

    /**
     * Returns a configured instance without displaying it. setCancelable(false) keeps back presses
     * and outside taps from dismissing it, so a button must close it.
     */
    public static CommonAlertDialog show(String title, String content, String leftText, String rightText) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCancelable(false);
        commonAlertDialog.setTitleStr(title);
        commonAlertDialog.setContent(content);
        commonAlertDialog.setLeft(leftText);
        commonAlertDialog.setRight(rightText);
        return commonAlertDialog;
    }

    /**
     * Leaves title null, so initView hides the title view.
     */
    public static CommonAlertDialog show(String content, String leftText, String rightText) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCancelable(false);
        commonAlertDialog.setContent(content);
        commonAlertDialog.setLeft(leftText);
        commonAlertDialog.setRight(rightText);
        return commonAlertDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_alert;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public void initView() {
        // An empty or null title hides the title view entirely; the other views keep whatever text
        // the layout supplies when their string is empty.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
        if (!TextUtils.isEmpty(leftText)) {
            mTvLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mTvRight.setText(rightText);

        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onDialogClick(View view) {
        if (view != null) {
            // The left button reports to the listener but leaves the dialog open.
            if (view.getId() == R.id.tv_left && clickListener != null) {
                clickListener.onLeft();
            }
            if (view.getId() == R.id.tv_right) {
                // Dismisses before calling onRight, and also when no listener is set.
                dismiss();
                if (clickListener != null) {
                    clickListener.onRight();
                }
            }
        }
    }

    public void setOnClickListener(onClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * These setters only store the strings, which reach the views when initView runs, so a change
     * made after that is not shown.
     */
    public void setTitleStr(String title) {
        this.title = title;
    }

    public void setLeft(String text) {
        this.leftText = text;
    }

    public void setRight(String text) {
        this.rightText = text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface onClickListener {

        void onLeft();

        void onRight();
    }
}
