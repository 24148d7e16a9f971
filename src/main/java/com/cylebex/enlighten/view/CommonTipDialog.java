/*
 * Builds a confirmation dialog fragment with a title, a message, a cancel button and a confirm
 * button. Static factories and setters store texts, colours and the one-button flag in fields
 * before display, and initView copies them onto the bound views. The companion binding class fills
 * the four TextView fields and sends both button clicks to onDialogClick. Callers attach
 * RightClickListener and LeftClickListener to react; confirm only notifies, while cancel dismisses
 * first.
 */
package com.cylebex.enlighten.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.KtxKt;

import java.util.List;

public class CommonTipDialog extends BaseDialogFragment {

    public final static String DIALOG_TAG = "CommonTipDialog";
    @BindView(R.id.tv_dialog_title)
    TextView mTitle;
    @BindView(R.id.tv_dialog_content)
    TextView mContent;
    @BindView(R.id.tv_dialog_cancel)
    TextView mCancel;
    @BindView(R.id.tv_dialog_sure)
    TextView mSure;
    /**
     * Texts read by initView. A null or empty title or content hides that view, while an empty
     * button text leaves the layout's own label in place.
     */
    public String titleText;
    public String contentText;
    public String cancelText;
    public String sureText;
    /**
     * Colour ints applied only when non-zero, so the default 0 keeps the layout's colours.
     */
    public int titleColor;
    public int contentColor;
    /**
     * When true, initView hides the cancel button and leaves only confirm. Factories that take no
     * flag leave it false.
     */
    public boolean oneClickBtn = false;
    /**
     * String resource ids, set only by the int factory. 0 means unset, and initView resolves any
     * non-zero id over text set by a setter.
     */
    private int titleRes;
    private int contentRes;
    private int cancelRes;
    private int sureRes;
    /**
     * Both listeners may stay null; onDialogClick checks before calling.
     */
    public RightClickListener rightListener;
    public LeftClickListener leftListener;

    /**
     * Two-button dialog with the default cancel and confirm labels; cancelable is not touched.
     */
    public static CommonTipDialog makeCustomDialog(String title, String content) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.isOneClickBtn(false);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancel("取消");
        dialog.setSure("确定");
        return dialog;
    }

    /**
     * Single-button, non-cancelable notice built from a permission list. Only the first entry is
     * described. A null or empty list leaves content empty, so initView hides the message and only
     * the title and button show.
     */
    public static CommonTipDialog makeCustomDialog(List<String> permissionList) {
        String content = "";
        if (permissionList != null && !permissionList.isEmpty()) {
            final String authority = permissionList.get(0);
            content = KtxKt.toDescriptionContent(authority);
        }
        return makeCustomDialog("权限设置", content, "我知道了", true, false);
    }

    public static CommonTipDialog makeCustomDialog(String title, String content, boolean isCancelable) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.isOneClickBtn(false);
        dialog.setCancelable(isCancelable);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancel("取消");
        dialog.setSure("确定");
        return dialog;
    }

    public static CommonTipDialog makeCustomDialog(String title, String content, boolean isOneClickBtn, boolean isCancelable) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.isOneClickBtn(isOneClickBtn);
        dialog.setCancelable(isCancelable);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancel("取消");
        dialog.setSure("确定");
        return dialog;
    }

    /**
     * Custom confirm label; the default cancel label is still stored but is not seen when
     * isOneClickBtn is true.
     */
    public static CommonTipDialog makeCustomDialog(String title, String content, String sure, boolean isOneClickBtn, boolean isCancelable) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.isOneClickBtn(isOneClickBtn);
        dialog.setCancelable(isCancelable);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancel("取消");
        dialog.setSure(sure);
        return dialog;
    }

    /**
     * No flag is passed, so oneClickBtn keeps its false default and cancelable is left unchanged.
     */
    public static CommonTipDialog makeCustomDialog(String title, String content, String canCancel, String sure) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancel(canCancel);
        dialog.setSure(sure);
        return dialog;
    }

    public static CommonTipDialog makeCustomDialog(String title, String content, String canCancel, String sure, boolean isCancelable) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.setCancelable(isCancelable);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancel(canCancel);
        dialog.setSure(sure);
        return dialog;
    }

    public static CommonTipDialog makeCustomDialog(String title, String content, String canCancel, String sure, boolean isOneClickBtn, boolean isCancelable) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.isOneClickBtn(isOneClickBtn);
        dialog.setCancelable(isCancelable);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancel(canCancel);
        dialog.setSure(sure);
        return dialog;
    }

    /**
     * Resource-id variant. The ids are only stored here and resolved through getString in
     * initView, once the fragment has a context. Passing 0 for an id leaves that text as it was,
     * which is null for a new dialog.
     */
    public static CommonTipDialog makeCustomDialog(@StringRes int title, @StringRes int content, @StringRes int canCancel, @StringRes int sure, boolean isOneClickBtn, boolean isCancelable) {
        CommonTipDialog dialog = new CommonTipDialog();
        dialog.isOneClickBtn(isOneClickBtn);
        dialog.setCancelable(isCancelable);
        dialog.titleRes = title;
        dialog.contentRes = content;
        dialog.cancelRes = canCancel;
        dialog.sureRes = sure;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_tip_dialog_layout;
    }

    @Override
    public void initView() {
        // Resource ids are resolved before the texts are read, so a non-zero id wins. For example,
        // if titleRes is set and setTitle("A") is called later, the resource string is still
        // shown.
        if (titleRes != 0) {
            titleText = getString(titleRes);
        }
        if (contentRes != 0) {
            contentText = getString(contentRes);
        }
        if (cancelRes != 0) {
            cancelText = getString(cancelRes);
        }
        if (sureRes != 0) {
            sureText = getString(sureRes);
        }

        // GONE rather than INVISIBLE, so an empty title or content takes no space in the layout.
        if (!TextUtils.isEmpty(titleText)) {
            mTitle.setText(titleText);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contentText)) {
            mContent.setText(contentText);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mContent.setVisibility(View.GONE);
        }

        // Visibility must be set before the next check, which reads it back.
        if (oneClickBtn) {
            mCancel.setVisibility(View.GONE);
        } else {
            mCancel.setVisibility(View.VISIBLE);
        }

        // Cancel text goes only onto a visible button. An empty cancelText keeps the layout's
        // label.
        if (!TextUtils.isEmpty(cancelText) && mCancel.getVisibility() == View.VISIBLE) {
            mCancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(sureText)) {
            mSure.setText(sureText);
        }

        if (titleColor != 0) {
            mTitle.setTextColor(titleColor);
        }

        if (contentColor != 0) {
            mContent.setTextColor(contentColor);
        }

    }

    /**
     * Takes a boxed Boolean, so a null argument throws on unboxing.
     */
    public void isOneClickBtn(Boolean isOneClickBtn) {
        this.oneClickBtn = isOneClickBtn;
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    public void setContent(String content) {
        this.contentText = content;
    }

    public void setCancel(String cancel) {
        this.cancelText = cancel;
    }

    public void setSure(String sure) {
        this.sureText = sure;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setContentColor(int color) {
        this.contentColor = color;
    }

    /**
     * Both buttons arrive here. Confirm only calls rightListener and leaves the dialog open, so
     * that listener must dismiss if needed. Cancel dismisses first, then calls leftListener only
     * while the cancel button is visible, which never holds in a one-button dialog.
     */
    @OnClick({R.id.tv_dialog_sure, R.id.tv_dialog_cancel})
    public void onDialogClick(View v) {
        if (v != null) {
            if (v.getId() == R.id.tv_dialog_sure) {
                if (rightListener != null) {
                    rightListener.onRightClick();
                }
            }

            if (v.getId() == R.id.tv_dialog_cancel) {
                dismiss();
                if (leftListener != null && mCancel.getVisibility() == View.VISIBLE) {
                    leftListener.onLeftClick();
                }
            }
        }
    }

    public void setRightListener(RightClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setLeftListener(LeftClickListener leftListener) {
        this.leftListener = leftListener;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    /**
     * Called on each confirm click; the dialog stays showing unless the callback closes it.
     */
    public interface RightClickListener {
        void onRightClick();
    }

    /**
     * Called after the dialog has been dismissed from the cancel button.
     */
    public interface LeftClickListener {
        void onLeftClick();
    }
}
