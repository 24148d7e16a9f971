/*
 * Binds the activity_contact_and_privacy layout. Inflate builds the view tree, and bind collects
 * the title bar include and the SwitchView from it by ID, failing with a named
 * NullPointerException if either is absent. The title bar is wrapped in its own
 * LayoutTitleBarBinding as soon as it is found, before the switch is looked up.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.SwitchView;

public final class ActivityContactAndPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final SwitchView svSwitch;

  public ActivityContactAndPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitle, @NonNull SwitchView svSwitch) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.svSwitch = svSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactAndPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // IDs are checked in the order layout_title, then sv_switch. When both are missing, only
    // layout_title is reported, because the block exits on the first null.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitle = LayoutTitleBarBinding.bind(layoutTitle);

      id = R.id.sv_switch;
      SwitchView svSwitch = ViewBindings.findChildViewById(rootView, id);
      if (svSwitch == null) {
        break missingId;
      }

      return new ActivityContactAndPrivacyBinding((ConstraintLayout) rootView, binding_layoutTitle,
          svSwitch);
    }
    // Example: if only sv_switch is absent, id still holds R.id.sv_switch, and the message ends
    // with its full resource name, of the form package:id/sv_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
