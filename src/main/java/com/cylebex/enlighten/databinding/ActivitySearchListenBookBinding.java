/*
 * Holds typed references to the activity_search_listen_book layout: a ConstraintLayout root with a
 * required RelativeLayout and a required RecyclerView. inflate creates the tree and hands its root
 * to bind. bind resolves both IDs within that root and throws, naming the resource, when one of
 * them is absent.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ActivitySearchListenBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvListenBook;

  /**
   * bind calls this only after both views were found; a direct caller must supply non-null views
   * itself.
   */
  public ActivitySearchListenBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvListenBook) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvListenBook = rvListenBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListenBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListenBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The real attach happens just below
    // and fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_listen_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListenBookBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so that after a break it identifies the missing view.
    int id;
    missingId: {
      // IDs are resolved only beneath this root, so the same ID name used in another layout does
      // not interfere.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_listen_book;
      RecyclerView rvListenBook = ViewBindings.findChildViewById(rootView, id);
      if (rvListenBook == null) {
        break missingId;
      }

      return new ActivitySearchListenBookBinding((ConstraintLayout) rootView, rlTitle,
          rvListenBook);
    }
    // Example: if rv_listen_book is absent, rl_title is found, id holds R.id.rv_listen_book, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
