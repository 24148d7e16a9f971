/*
 * Binds the R.layout.activity_phone_login tree and exposes its fourteen required children,
 * including text fields, a check box and several images and labels, as typed final fields. The
 * inflate overloads inflate the layout and hand the root to bind, and bind can also take a tree
 * that is already inflated. bind looks up each child once, in the order the fields are declared,
 * and either returns a binding with every field set or throws naming the first id it could not
 * find. A caller that holds a returned binding can therefore use every field without null checks.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind obtains it by casting the view passed in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ackButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final IconFontTextView ivBack;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout protocolLl;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final ImageView wechatLoginImg;

  @NonNull
  public final TextView wechatLoginTxt;

  /**
   * Assigns all fifteen references without checking them, so the order of the arguments must match
   * the parameter list exactly; bind passes them in that order.
   */
  public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ackButton,
      @NonNull CheckBox checkBox, @NonNull TextView descTxt, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TextView getCodeBtn, @NonNull IconFontTextView ivBack,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout protocolLl,
      @NonNull TextView titleTxt, @NonNull TextView tvProtocol, @NonNull ImageView wechatLoginImg,
      @NonNull TextView wechatLoginTxt) {
    this.rootView = rootView;
    this.ackButton = ackButton;
    this.checkBox = checkBox;
    this.descTxt = descTxt;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.getCodeBtn = getCodeBtn;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.protocolLl = protocolLl;
    this.titleTxt = titleTxt;
    this.tvProtocol = tvProtocol;
    this.wechatLoginImg = wechatLoginImg;
    this.wechatLoginTxt = wechatLoginTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params at this step; adding the root to parent
    // happens below when attachToParent is true, and a null parent then throws on addView.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block to the error path below, leaving id at the value
    // that failed, so the exception names one precise child.
    missingId: {
      id = R.id.ackButton;
      TextView ackButton = ViewBindings.findChildViewById(rootView, id);
      if (ackButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      IconFontTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // line1 and line2 are typed as plain View, so any view type with these ids satisfies the
      // lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.protocolLl;
      LinearLayout protocolLl = ViewBindings.findChildViewById(rootView, id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.wechatLoginImg;
      ImageView wechatLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginImg == null) {
        break missingId;
      }

      id = R.id.wechatLoginTxt;
      TextView wechatLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginTxt == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups pass; the cast then throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, ackButton, checkBox,
          descTxt, etCode, etPhone, getCodeBtn, ivBack, line1, line2, protocolLl, titleTxt,
          tvProtocol, wechatLoginImg, wechatLoginTxt);
    }
    // For example, if et_phone and wechatLoginTxt were both missing, lookups would stop at
    // et_phone, and only its resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
