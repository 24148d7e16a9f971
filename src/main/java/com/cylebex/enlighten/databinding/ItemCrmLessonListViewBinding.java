/*
 * Binds R.layout.item_crm_lesson_list_view: the inflate overloads build the tree and pass it to
 * bind. bind finds a RecyclerView and a TextView by id under the ConstraintLayout root and stores
 * them with the root in final fields. A missing view stops binding with a NullPointerException
 * naming its id, so a built object always holds all three views.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemCrmLessonListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TextView tvTimeInterval;

  public ItemCrmLessonListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvClass, @NonNull TextView tvTimeInterval) {
    this.rootView = rootView;
    this.rvClass = rvClass;
    this.tvTimeInterval = tvTimeInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmLessonListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmLessonListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attaching is done by hand below so that bind gets
    // the item root and not parent.
    View root = inflater.inflate(R.layout.item_crm_lesson_list_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmLessonListViewBinding bind(@NonNull View rootView) {
    int id;
    // rv_class is checked before tv_time_interval, so if both are missing the message names
    // rv_class.
    missingId: {
      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.tv_time_interval;
      TextView tvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInterval == null) {
        break missingId;
      }

      return new ItemCrmLessonListViewBinding((ConstraintLayout) rootView, rvClass,
          tvTimeInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
