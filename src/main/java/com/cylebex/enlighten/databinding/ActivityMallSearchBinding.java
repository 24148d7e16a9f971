/*
 * Binds the activity_mall_search layout, whose root is a ConstraintLayout, to eight child views.
 * They are two nested ConstraintLayouts, an AppCompatEditText, a FrameLayout, two
 * IconFontTextViews, a ProgressBar and a TextView. inflate produces the view tree and bind
 * resolves each child ID in declaration order. A binding is returned only when all eight are
 * found.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityMallSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearching;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout flSearchContent;

  @NonNull
  public final IconFontTextView iftBack;

  @NonNull
  public final IconFontTextView itvClearText;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final TextView tvSearch;

  public ActivityMallSearchBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearching,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout flSearchContent,
      @NonNull IconFontTextView iftBack, @NonNull IconFontTextView itvClearText,
      @NonNull ProgressBar pbSearch, @NonNull TextView tvSearch) {
    this.root = root;
    this.clSearch = clSearch;
    this.clSearching = clSearching;
    this.etSearch = etSearch;
    this.flSearchContent = flSearchContent;
    this.iftBack = iftBack;
    this.itvClearText = itvClearText;
    this.pbSearch = pbSearch;
    this.tvSearch = tvSearch;
  }

  /**
   * Overrides getRoot with a ConstraintLayout return type, unlike the LinearLayout roots of the
   * other bindings here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless, so parent contributes layout params only.
    // Attachment happens in the addView call, which needs a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_mall_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallSearchBinding bind(@NonNull View rootView) {
    // Because id is overwritten before each of the eight lookups, a break leaves the failing ID in
    // it. For example, a missing pb_search after the six earlier views were found leaves id at
    // R.id.pb_search.
    int id;
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_searching;
      ConstraintLayout clSearching = ViewBindings.findChildViewById(rootView, id);
      if (clSearching == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_content;
      FrameLayout flSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContent == null) {
        break missingId;
      }

      id = R.id.ift_back;
      IconFontTextView iftBack = ViewBindings.findChildViewById(rootView, id);
      if (iftBack == null) {
        break missingId;
      }

      id = R.id.itv_clear_text;
      IconFontTextView itvClearText = ViewBindings.findChildViewById(rootView, id);
      if (itvClearText == null) {
        break missingId;
      }

      id = R.id.pb_search;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast here is to ConstraintLayout; binding a view whose root is another type throws
      // ClassCastException.
      return new ActivityMallSearchBinding((ConstraintLayout) rootView, clSearch, clSearching,
          etSearch, flSearchContent, iftBack, itvClearText, pbSearch, tvSearch);
    }
    // Converts the failing ID to its resource name so the NullPointerException message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
