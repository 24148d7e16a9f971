/*
 * Connects the activity_edit_punch layout to typed references. inflate builds the view tree from
 * that layout resource and hands its root to bind. bind looks up nine child views by id, then
 * either passes them all to the constructor or throws with the name of the first id it could not
 * find. The resulting object holds the root and the nine views in final fields, so callers read
 * them directly and use getRoot as the top of the tree. Lookups happen once, at bind time, and
 * nothing is searched again later.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.PasteEditText;

/**
 * When built through bind, every field refers to a view inside rootView's hierarchy and none is
 * null; the public constructor itself performs no such checks.
 */
public final class ActivityEditPunchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to RelativeLayout,
   * so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PasteEditText etPunchContent;

  /**
   * Declared as a plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llNumberIndicator;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCurrentLength;

  @NonNull
  public final IconFontTextView tvExit;

  @NonNull
  public final TextView tvNumberOver;

  @NonNull
  public final TextView tvSave;

  public ActivityEditPunchBinding(@NonNull RelativeLayout rootView,
      @NonNull PasteEditText etPunchContent, @NonNull View line,
      @NonNull LinearLayout llNumberIndicator, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvCurrentLength,
      @NonNull IconFontTextView tvExit, @NonNull TextView tvNumberOver,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPunchContent = etPunchContent;
    this.line = line;
    this.llNumberIndicator = llNumberIndicator;
    this.rlTitle = rlTitle;
    this.rvPhotos = rvPhotos;
    this.tvCurrentLength = tvCurrentLength;
    this.tvExit = tvExit;
    this.tvNumberOver = tvNumberOver;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityEditPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // parent, while parent still supplies layout params; the manual addView below then handles
    // attaching.
    View root = inflater.inflate(R.layout.activity_edit_punch, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path with id still
    // holding that lookup's id; reaching the return means every view was found.
    missingId: {
      id = R.id.et_punch_content;
      // The local's type decides the cast: if the view under this id is not a PasteEditText, the
      // assignment throws ClassCastException instead of breaking out.
      PasteEditText etPunchContent = ViewBindings.findChildViewById(rootView, id);
      if (etPunchContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_number_indicator;
      LinearLayout llNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNumberIndicator == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_current_length;
      TextView tvCurrentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLength == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so with both tv_exit and tv_save absent the failure names
      // tv_exit, the earlier one.
      id = R.id.tv_exit;
      IconFontTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_number_over;
      TextView tvNumberOver = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOver == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityEditPunchBinding((RelativeLayout) rootView, etPunchContent, line,
          llNumberIndicator, rlTitle, rvPhotos, tvCurrentLength, tvExit, tvNumberOver, tvSave);
    }
    // getResourceName turns the id into its full package:type/entry name, so a missing tv_save
    // yields a message ending in ":id/tv_save"; the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
