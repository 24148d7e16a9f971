/*
 * Gives typed access to the seven child views of the item_author_coming layout through final
 * fields, so callers skip repeated lookups. Both inflate overloads create the view tree and end in
 * bind, and bind can also take a tree inflated elsewhere. bind either finds every child under the
 * root and builds the binding, or throws. An instance returned by bind therefore never holds a
 * missing view.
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

public final class ItemAuthorComingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final MrcBookView ivLesson;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvPlay;

  public ItemAuthorComingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull MrcBookView ivLesson, @NonNull ImageView ivPlay, @NonNull TextView tvAuthorName,
      @NonNull TextView tvDesc, @NonNull TextView tvLessonName, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivLesson = ivLesson;
    this.ivPlay = ivPlay;
    this.tvAuthorName = tvAuthorName;
    this.tvDesc = tvDesc;
    this.tvLessonName = tvLessonName;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorComingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and inflate returns the item root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_author_coming, parent, false);
    // Passing true with a null parent makes the addView call throw NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorComingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break leaves id at the first child not found.
    // When several are missing, only the earliest in this order, starting at iv_author, is named.
    missingId: {
      id = R.id.iv_author;
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_lesson;
      MrcBookView ivLesson = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose type is not
      // ConstraintLayout, such as one of the item's children.
      return new ItemAuthorComingBinding((ConstraintLayout) rootView, ivAuthor, ivLesson, ivPlay,
          tvAuthorName, tvDesc, tvLessonName, tvPlay);
    }
    // Turns the numeric ID into a readable name such as "com.cylebex.enlighten:id/iv_author" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
