/*
 * Inflates or wraps the item_reading_new_book_this_week layout and exposes its root
 * ConstraintLayout plus nine child views as final fields. inflate builds the view tree and passes
 * it to bind. bind resolves the nine ids one after another and calls the constructor only once all
 * are found, so a layout lacking any of them fails with a NullPointerException instead of yielding
 * null fields.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;

public final class ItemReadingNewBookThisWeekBinding implements ViewBinding {
  /**
   * This is the view bind was given and the one getRoot returns. clRoot is looked up among the
   * children, so it is a separate view from this one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MrcBookView ivBook;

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

  /**
   * Typed as plain View, so the layout may use any view class for v_space without a cast failing.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final Space viewHolder;

  /**
   * Stores the given views as they are. Callers outside bind must supply a ConstraintLayout root
   * and non-null children themselves, as nothing here checks them.
   */
  public ItemReadingNewBookThisWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull MrcBookView ivBook, @NonNull ImageView ivTagNew,
      @NonNull TextView tvBookDes, @NonNull TextView tvBookName, @NonNull TextView tvHasRead,
      @NonNull TextView tvLessonDuration, @NonNull View vSpace, @NonNull Space viewHolder) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBook = ivBook;
    this.ivTagNew = ivTagNew;
    this.tvBookDes = tvBookDes;
    this.tvBookName = tvBookName;
    this.tvHasRead = tvHasRead;
    this.tvLessonDuration = tvLessonDuration;
    this.vSpace = vSpace;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingNewBookThisWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingNewBookThisWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time and is not joined until addView
    // below. The returned root is therefore the item view and never the parent.
    View root = inflater.inflate(R.layout.item_reading_new_book_this_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingNewBookThisWeekBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be reported
    // below.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_book;
      // A found view whose class is not MrcBookView makes this assignment throw ClassCastException
      // rather than break out.
      MrcBookView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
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

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.view_holder;
      Space viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // All nine ids resolved; the root cast requires the inflated layout's top view to be a
      // ConstraintLayout.
      return new ItemReadingNewBookThisWeekBinding((ConstraintLayout) rootView, clRoot, ivBook,
          ivTagNew, tvBookDes, tvBookName, tvHasRead, tvLessonDuration, vSpace, viewHolder);
    }
    // For example, a layout without view_holder passes the first eight lookups, breaks at the
    // ninth, and the message names view_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
