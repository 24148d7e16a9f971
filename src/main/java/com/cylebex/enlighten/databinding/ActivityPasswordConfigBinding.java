/*
 * Wraps the view tree of R.layout.activity_password_config so callers reach its seven required
 * children through typed final fields. The inflate overloads inflate the layout and pass the root
 * to bind; bind can also be called directly on a tree that is already inflated. bind resolves
 * every child once and either returns a fully filled instance or throws, so no field of a returned
 * binding is null.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.enlighten.R;

public final class ActivityPasswordConfigBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind gets it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llResetPass;

  @NonNull
  public final LinearLayout llScorePay;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SwitchView scorePaySwitch;

  @NonNull
  public final View signLine;

  @NonNull
  public final View titleLine;

  /**
   * Only stores references and does no lookup or null check, so a direct caller must pass views
   * from one tree itself.
   */
  public ActivityPasswordConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llResetPass, @NonNull LinearLayout llScorePay,
      @NonNull LinearLayout llSign, @NonNull RelativeLayout rlTitle,
      @NonNull SwitchView scorePaySwitch, @NonNull View signLine, @NonNull View titleLine) {
    this.rootView = rootView;
    this.llResetPass = llResetPass;
    this.llScorePay = llScorePay;
    this.llSign = llSign;
    this.rlTitle = rlTitle;
    this.scorePaySwitch = scorePaySwitch;
    this.signLine = signLine;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; attaching happens separately below. A true attachToParent needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_password_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break skips the return below and falls through to the error path, with id still holding
    // the id whose lookup just failed.
    missingId: {
      id = R.id.ll_reset_pass;
      LinearLayout llResetPass = ViewBindings.findChildViewById(rootView, id);
      if (llResetPass == null) {
        break missingId;
      }

      id = R.id.ll_score_pay;
      LinearLayout llScorePay = ViewBindings.findChildViewById(rootView, id);
      if (llScorePay == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scorePaySwitch;
      SwitchView scorePaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (scorePaySwitch == null) {
        break missingId;
      }

      id = R.id.sign_line;
      View signLine = ViewBindings.findChildViewById(rootView, id);
      if (signLine == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityPasswordConfigBinding((ConstraintLayout) rootView, llResetPass, llScorePay,
          llSign, rlTitle, scorePaySwitch, signLine, titleLine);
    }
    // If ll_sign were absent, id would be R.id.ll_sign here and the message would carry that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
