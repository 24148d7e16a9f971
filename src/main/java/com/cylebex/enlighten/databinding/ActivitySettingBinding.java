/*
 * Turns the activity_setting layout into typed fields: the root RelativeLayout plus sixteen
 * required children, fourteen of them ListTile. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each child in a fixed order and hands them all to the
 * constructor, or throws on the first absent one. The class only holds references. It adds no
 * listeners and keeps no other state.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.component.ListTile;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to RelativeLayout. getRoot returns it with that
   * narrower type, so callers need no cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ListTile llAboutUs;

  @NonNull
  public final ListTile llAddress;

  @NonNull
  public final ListTile llCheckUpdate;

  @NonNull
  public final ListTile llClearCache;

  @NonNull
  public final ListTile llContactPrivacy;

  @NonNull
  public final ListTile llFeedback;

  @NonNull
  public final ListTile llFinger;

  @NonNull
  public final ListTile llLogoutAccount;

  @NonNull
  public final ListTile llMessage;

  @NonNull
  public final ListTile llMobile;

  @NonNull
  public final ListTile llSecurityCode;

  @NonNull
  public final ListTile llSwitch;

  @NonNull
  public final ListTile llWechat;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvExit;

  /**
   * All seventeen arguments are positional, and fourteen share the type ListTile. Swapping two of
   * them here or at the call in bind compiles without complaint but binds the wrong tile to a
   * field.
   */
  public ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull ListTile llAboutUs, @NonNull ListTile llAddress, @NonNull ListTile llCheckUpdate,
      @NonNull ListTile llClearCache, @NonNull ListTile llContactPrivacy,
      @NonNull ListTile llFeedback, @NonNull ListTile llFinger, @NonNull ListTile llLogoutAccount,
      @NonNull ListTile llMessage, @NonNull ListTile llMobile, @NonNull ListTile llSecurityCode,
      @NonNull ListTile llSwitch, @NonNull ListTile llWechat, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.line = line;
    this.llAboutUs = llAboutUs;
    this.llAddress = llAddress;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.llContactPrivacy = llContactPrivacy;
    this.llFeedback = llFeedback;
    this.llFinger = llFinger;
    this.llLogoutAccount = llLogoutAccount;
    this.llMessage = llMessage;
    this.llMobile = llMobile;
    this.llSecurityCode = llSecurityCode;
    this.llSwitch = llSwitch;
    this.llWechat = llWechat;
    this.rlTitle = rlTitle;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false. The caller is responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The inflater then still applies the
    // parent's layout params to the root but returns the root rather than the parent, which bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching is a separate step after inflation. It dereferences parent, so a true flag with a
    // null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in a fixed order, and the first one that returns null ends the block.
    // For example, if ll_finger is missing, the seven views before it are found, id holds
    // R.id.ll_finger, and the later lookups never run.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      ListTile llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ListTile llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      ListTile llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      ListTile llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_contact_privacy;
      ListTile llContactPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llContactPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      ListTile llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_finger;
      ListTile llFinger = ViewBindings.findChildViewById(rootView, id);
      if (llFinger == null) {
        break missingId;
      }

      id = R.id.ll_logout_account;
      ListTile llLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutAccount == null) {
        break missingId;
      }

      id = R.id.ll_message;
      ListTile llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      ListTile llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_security_code;
      ListTile llSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityCode == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      ListTile llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      ListTile llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A layout with a non-RelativeLayout
      // root passes all lookups and then fails with a ClassCastException.
      return new ActivitySettingBinding((RelativeLayout) rootView, line, llAboutUs, llAddress,
          llCheckUpdate, llClearCache, llContactPrivacy, llFeedback, llFinger, llLogoutAccount,
          llMessage, llMobile, llSecurityCode, llSwitch, llWechat, rlTitle, tvExit);
    }
    // Converts the numeric ID left in id into its full resource name, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
