/*
 * Inflates or wraps the item_reading_upload_new layout and holds its root ConstraintLayout with
 * nine named descendants: a MrcBookView, an ImageView, five TextViews and two plain Views. bind
 * walks the nine ids in a fixed sequence, storing each id before searching, and builds the binding
 * only when the last lookup also succeeds. Any absent id ends the walk and becomes a
 * NullPointerException carrying that id's resource name, so a partly filled binding is never
 * returned.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

public final class ItemReadingUploadNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MrcBookView ivBook;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvBookDes;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvHasRead;

  @NonNull
  public final TextView tvLessonDuration;

  @NonNull
  public final TextView tvPlay;

  /**
   * vSpace and viewUnderLine are typed View, so the only rule for them is that their ids exist.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final View viewUnderLine;

  /**
   * Parameter order must match the call at the end of bind. Several neighbours share the TextView
   * type, so a swap would still compile.
   */
  public ItemReadingUploadNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MrcBookView ivBook, @NonNull ImageView ivPlay, @NonNull TextView tvBookDes,
      @NonNull TextView tvBookName, @NonNull TextView tvHasRead, @NonNull TextView tvLessonDuration,
      @NonNull TextView tvPlay, @NonNull View vSpace, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivPlay = ivPlay;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvHasRead = tvHasRead;
    this.tvLessonDuration = tvLessonDuration;
    this.tvPlay = tvPlay;
    this.vSpace = vSpace;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the item detached. A caller that later adds it to a container without params gets that
   * container's default layout params.
   */
  @NonNull
  public static ItemReadingUploadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingUploadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent is honoured on the next line, so the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_reading_upload_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingUploadNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup. If iv_book is missing, id stays R.id.iv_book and the later
      // lookups never run.
      id = R.id.iv_book;
      MrcBookView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_book_des;
      TextView tvBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDes == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_has_read;
      TextView tvHasRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHasRead == null) {
        break missingId;
      }

      id = R.id.tv_lesson_duration;
      TextView tvLessonDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDuration == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      // This is the last lookup; reaching the return below means all nine ids were found under
      // rootView.
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      return new ItemReadingUploadNewBinding((ConstraintLayout) rootView, ivBook, ivPlay, tvBookDes,
          tvBookName, tvHasRead, tvLessonDuration, tvPlay, vSpace, viewUnderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
