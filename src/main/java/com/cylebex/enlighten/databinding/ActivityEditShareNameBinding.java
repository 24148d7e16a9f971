/*
 * Binds the activity_edit_share_name layout. inflate creates the tree and passes its root to bind,
 * which looks up two EditTexts, a LinearLayout and a TextView by id. bind then builds the holder,
 * or throws naming the first id it could not find. The holder exposes those views and the
 * RelativeLayout root as final fields for callers to read.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivityEditShareNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etBabyNickName;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the views as given without checking them; only the path through bind guarantees they
   * are non-null and belong to one tree.
   */
  public ActivityEditShareNameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etBabyNickName, @NonNull EditText etNickName,
      @NonNull LinearLayout llContent, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etBabyNickName = etBabyNickName;
    this.etNickName = etNickName;
    this.llContent = llContent;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root detached.
   */
  @NonNull
  public static ActivityEditShareNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShareNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_share_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShareNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order et_baby_nick_name, et_nick_name, ll_content, tv_save. The first
    // null breaks out with id set to that lookup's id, so only one missing view is ever reported.
    missingId: {
      id = R.id.et_baby_nick_name;
      EditText etBabyNickName = ViewBindings.findChildViewById(rootView, id);
      if (etBabyNickName == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException when the layout's root is
      // another type.
      return new ActivityEditShareNameBinding((RelativeLayout) rootView, etBabyNickName, etNickName,
          llContent, tvSave);
    }
    // Turns the numeric id into its resource name for the message; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
