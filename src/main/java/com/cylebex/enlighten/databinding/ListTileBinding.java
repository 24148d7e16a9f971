/*
 * Binds the list_tile layout: a ConstraintLayout root with six children typed as IconFontTextView,
 * ImageView, SwitchView, two TextViews and a View. Inflate creates the layout and defers to bind,
 * which looks up the six ids in a fixed order. Bind stops at the first miss with a
 * NullPointerException naming that id; otherwise it returns a binding holding all six. getRoot
 * here is typed as ConstraintLayout.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ListTileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iftToGo;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final SwitchView svSwitch;

  @NonNull
  public final TextView tvEndTag;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as plain View, so any view class under v_divider_hor passes the lookup.
   */
  @NonNull
  public final View vDividerHor;

  public ListTileBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontTextView iftToGo,
      @NonNull ImageView ivLabel, @NonNull SwitchView svSwitch, @NonNull TextView tvEndTag,
      @NonNull TextView tvLabel, @NonNull View vDividerHor) {
    this.rootView = rootView;
    this.iftToGo = iftToGo;
    this.ivLabel = ivLabel;
    this.svSwitch = svSwitch;
    this.tvEndTag = tvEndTag;
    this.tvLabel = tvLabel;
    this.vDividerHor = vDividerHor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the root element are not turned into layout
    // params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTileBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups must succeed. A single absent id, say sv_switch, skips the remaining ones
    // and goes straight to the exception.
    missingId: {
      id = R.id.ift_to_go;
      IconFontTextView iftToGo = ViewBindings.findChildViewById(rootView, id);
      if (iftToGo == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.sv_switch;
      SwitchView svSwitch = ViewBindings.findChildViewById(rootView, id);
      if (svSwitch == null) {
        break missingId;
      }

      id = R.id.tv_end_tag;
      TextView tvEndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTag == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_divider_hor;
      View vDividerHor = ViewBindings.findChildViewById(rootView, id);
      if (vDividerHor == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if bind is handed a root of
      // another type.
      return new ListTileBinding((ConstraintLayout) rootView, iftToGo, ivLabel, svSwitch, tvEndTag,
          tvLabel, vDividerHor);
    }
    // Runs only through a break, so id is always one of the six ids assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
