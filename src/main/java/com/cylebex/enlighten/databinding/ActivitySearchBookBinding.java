/*
 * Holds typed references to the views of the activity_search_book layout, whose root is a
 * ConstraintLayout with ten required children of mixed types. The inflate overloads create the
 * tree and pass its root to bind. bind looks up every child by ID in declaration order and stops
 * at the first one that is absent, throwing with that ID's resource name. Only a fully resolved
 * lookup reaches the constructor, so no field of a returned binding is null.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivitySearchBookBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it is given to ConstraintLayout, so a layout
   * with a different root type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNetFail;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearching;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchContent;

  /**
   * findChildViewById is generic in its return type, so the assignment in bind casts implicitly. A
   * view of another class under this ID fails with ClassCastException at that assignment rather
   * than returning null.
   */
  @NonNull
  public final IconFontTextView itvClearText;

  @NonNull
  public final IconFontTextView itvNetIcon;

  @NonNull
  public final ProgressBar pbSearch;

  @NonNull
  public final TextView tvNetHint;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Stores the given views as they are, with no checks; bind is the path that guarantees each
   * argument was found.
   */
  public ActivitySearchBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNetFail, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSearching, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearchContent, @NonNull IconFontTextView itvClearText,
      @NonNull IconFontTextView itvNetIcon, @NonNull ProgressBar pbSearch,
      @NonNull TextView tvNetHint, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.clNetFail = clNetFail;
    this.clSearch = clSearch;
    this.clSearching = clSearching;
    this.etSearch = etSearch;
    this.flSearchContent = flSearchContent;
    this.itvClearText = itvClearText;
    this.itvNetIcon = itvNetIcon;
    this.pbSearch = pbSearch;
    this.tvNetHint = tvNetHint;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it without attaching. The attach
    // step below then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBookBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after any break it names the missing view.
    int id;
    // Each failed lookup breaks out of this block and skips the remaining ones. The block ends in
    // a return, so only a break reaches the code after it.
    missingId: {
      id = R.id.cl_net_fail;
      ConstraintLayout clNetFail = ViewBindings.findChildViewById(rootView, id);
      if (clNetFail == null) {
        break missingId;
      }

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
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_content;
      FrameLayout flSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContent == null) {
        break missingId;
      }

      id = R.id.itv_clear_text;
      IconFontTextView itvClearText = ViewBindings.findChildViewById(rootView, id);
      if (itvClearText == null) {
        break missingId;
      }

      id = R.id.itv_net_icon;
      IconFontTextView itvNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (itvNetIcon == null) {
        break missingId;
      }

      id = R.id.pb_search;
      ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbSearch == null) {
        break missingId;
      }

      id = R.id.tv_net_hint;
      TextView tvNetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetHint == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      return new ActivitySearchBookBinding((ConstraintLayout) rootView, clNetFail, clSearch,
          clSearching, etSearch, flSearchContent, itvClearText, itvNetIcon, pbSearch, tvNetHint,
          tvSearchCancel);
    }
    // Example: if pb_search is absent, the seven lookups before it succeed and id holds
    // R.id.pb_search. The exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
