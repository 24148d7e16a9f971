/*
 * Binds the item_reading_lesson layout and exposes eleven child views: a MrcBookView, two
 * ImageViews, six TextViews and two plain Views. Both inflate overloads feed the tree to bind,
 * which checks the ids one after another and returns an instance only when all eleven are found.
 * The first missing id ends the search and becomes the subject of a NullPointerException; later
 * ids are never looked up.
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

public final class ItemReadingLessonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MrcBookView ivBook;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTagNew;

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

  @NonNull
  public final TextView tvTagTop;

  /**
   * vSpace and viewUnderLine are typed as View, so callers get no widget-specific methods on them
   * without casting.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final View viewUnderLine;

  /**
   * The constructor stores the eleven references as given and checks nothing; bind is the path
   * that verifies them.
   */
  public ItemReadingLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MrcBookView ivBook, @NonNull ImageView ivPlay, @NonNull ImageView ivTagNew,
      @NonNull TextView tvBookDes, @NonNull TextView tvBookName, @NonNull TextView tvHasRead,
      @NonNull TextView tvLessonDuration, @NonNull TextView tvPlay, @NonNull TextView tvTagTop,
      @NonNull View vSpace, @NonNull View viewUnderLine) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivPlay = ivPlay;
    this.ivTagNew = ivTagNew;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvHasRead = tvHasRead;
    this.tvLessonDuration = tvLessonDuration;
    this.tvPlay = tvPlay;
    this.tvTagTop = tvTagTop;
    this.vSpace = vSpace;
    this.viewUnderLine = viewUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build layout params. The explicit addView leaves attaching
    // under caller control and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reading_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor argument order. If ivBook through tvBookName resolve but
      // tv_has_read is absent, id is R.id.tv_has_read when the block is left, and the remaining
      // five ids are skipped.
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

      id = R.id.iv_tag_new;
      ImageView ivTagNew = ViewBindings.findChildViewById(rootView, id);
      if (ivTagNew == null) {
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

      id = R.id.tv_tag_top;
      TextView tvTagTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTop == null) {
        break missingId;
      }

      id = R.id.v_space;
      // Any view type satisfies this lookup, so only the id's presence is checked for the two
      // plain View fields.
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.view_under_line;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // A layout root other than ConstraintLayout makes this cast throw ClassCastException, even
      // after all lookups passed.
      return new ItemReadingLessonBinding((ConstraintLayout) rootView, ivBook, ivPlay, ivTagNew,
          tvBookDes, tvBookName, tvHasRead, tvLessonDuration, tvPlay, tvTagTop, vSpace,
          viewUnderLine);
    }
    // getResourceName converts the stored id to its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
