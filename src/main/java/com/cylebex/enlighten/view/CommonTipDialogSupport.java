/*
 * Does the same as CommonTipDialog, but extends BaseDialogFragmentSupport. It keeps the same
 * factories, fields, click routing and listener interfaces, and uses the same layout. Its initView
 * handles resource ids differently: an id only fills a text that is still null. Text from a setter
 * therefore wins over a resource id. Its binding class wires the views and both button clicks to
 * onDialogClick.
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

public class CommonTipDialogSupport extends BaseDialogFragmentSupport {

  /**
   * Holds the same value as CommonTipDialog.DIALOG_TAG.
   */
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
   * Read by initView: empty title or content hides that view, and empty button text keeps the
   * layout label.
   */
  public String titleText;
  public String contentText;
  public String cancelText;
  public String sureText;
  /**
   * Applied only when non-zero, so 0 keeps the layout colour.
   */
  public int titleColor;
  public int contentColor;
  /**
   * True hides the cancel button. Factories without the flag leave it false.
   */
  public boolean oneClickBtn = false;
  public RightClickListener rightListener;
  public LeftClickListener leftListener;
  /**
   * Resource ids from the int factory only; 0 means unset.
   */
  private int titleRes, contentRes, cancelRes, sureRes;

  public static CommonTipDialogSupport makeCustomDialog(String title, String content) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
    dialog.isOneClickBtn(false);
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.setCancel("取消");
    dialog.setSure("确定");
    return dialog;
  }

  /**
   * Only the first permission is described. A null or empty list gives empty content, hidden by
   * initView. The result has one button and cannot be cancelled.
   */
  public static CommonTipDialogSupport makeCustomDialog(List<String> permissionList) {
    String content = "";
    if (permissionList != null && permissionList.size() > 0) {
      final String authority = permissionList.get(0);
      content = KtxKt.toDescriptionContent(authority);
    }
    return makeCustomDialog("权限设置", content, "我知道了", true, false);
  }

  public static CommonTipDialogSupport makeCustomDialog(String title, String content, boolean isCancelable) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
    dialog.isOneClickBtn(false);
    dialog.setCancelable(isCancelable);
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.setCancel("取消");
    dialog.setSure("确定");
    return dialog;
  }

  public static CommonTipDialogSupport makeCustomDialog(String title, String content, boolean isOneClickBtn, boolean isCancelable) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
    dialog.isOneClickBtn(isOneClickBtn);
    dialog.setCancelable(isCancelable);
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.setCancel("取消");
    dialog.setSure("确定");
    return dialog;
  }

  /**
   * The default cancel label is stored but not seen when isOneClickBtn is true.
   */
  public static CommonTipDialogSupport makeCustomDialog(String title, String content, String sure, boolean isOneClickBtn, boolean isCancelable) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
    dialog.isOneClickBtn(isOneClickBtn);
    dialog.setCancelable(isCancelable);
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.setCancel("取消");
    dialog.setSure(sure);
    return dialog;
  }

  /**
   * No flag, so oneClickBtn stays false and cancelable is left unchanged.
   */
  public static CommonTipDialogSupport makeCustomDialog(String title, String content, String canCancel, String sure) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.setCancel(canCancel);
    dialog.setSure(sure);
    return dialog;
  }

  public static CommonTipDialogSupport makeCustomDialog(String title, String content, String canCancel, String sure, boolean isCancelable) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
    dialog.setCancelable(isCancelable);
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.setCancel(canCancel);
    dialog.setSure(sure);
    return dialog;
  }

  public static CommonTipDialogSupport makeCustomDialog(String title, String content, String canCancel, String sure, boolean isOneClickBtn, boolean isCancelable) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
    dialog.isOneClickBtn(isOneClickBtn);
    dialog.setCancelable(isCancelable);
    dialog.setTitle(title);
    dialog.setContent(content);
    dialog.setCancel(canCancel);
    dialog.setSure(sure);
    return dialog;
  }

  /**
   * The ids are stored and resolved in initView, when getString has a context. A 0 id leaves its
   * text null.
   */
  public static CommonTipDialogSupport makeCustomDialog(@StringRes int title, @StringRes int content, @StringRes int canCancel, @StringRes int sure, boolean isOneClickBtn, boolean isCancelable) {
    CommonTipDialogSupport dialog = new CommonTipDialogSupport();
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
    // A resource id is used only while the matching text is null. For example, with titleRes set
    // and setTitle("A") called, "A" is shown. An empty string counts as set here, and initView
    // then hides the title.
    if (titleText == null && titleRes != 0) titleText = getString(titleRes);
    if (contentText == null && contentRes != 0) contentText = getString(contentRes);
    if (cancelText == null && cancelRes != 0) cancelText = getString(cancelRes);
    if (sureText == null && sureRes != 0) sureText = getString(sureRes);
    // GONE removes the empty title or content from the layout instead of leaving a blank gap.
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

    // Visibility is set before the cancel-text check, which reads it back.
    if (oneClickBtn) {
      mCancel.setVisibility(View.GONE);
    } else {
      mCancel.setVisibility(View.VISIBLE);
    }

    // Label applied only to a visible cancel button.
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
   * Boxed parameter: null throws on unboxing.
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
   * Confirm only notifies rightListener, and the dialog stays open. Cancel dismisses, then calls
   * leftListener only if the cancel button is visible, which is never true in one-button mode.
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
   * Confirm callback; the dialog is not dismissed for it.
   */
  public interface RightClickListener {
    void onRightClick();
  }

  /**
   * Cancel callback, run after dismiss.
   */
  public interface LeftClickListener {
    void onLeftClick();
  }
}
