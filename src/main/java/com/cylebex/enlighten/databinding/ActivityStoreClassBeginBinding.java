/*
 * Binds the activity_store_class_begin layout: a ConstraintLayout root holding an included title
 * bar and a RecyclerView. inflate builds the view tree and hands it to bind, which finds
 * layout_title, wraps it with ViewBaseTitleBinding, then finds rv_album. Lookups run in that
 * order, and the first one not found ends bind with a NullPointerException naming its id;
 * otherwise every field is set.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.databinding.ViewBaseTitleBinding;
import com.cylebex.enlighten.R;

public final class ActivityStoreClassBeginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The included title as its own binding, so its inner views come from that object rather than
   * from this one.
   */
  @NonNull
  public final ViewBaseTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAlbum;

  public ActivityStoreClassBeginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBaseTitleBinding layoutTitle, @NonNull RecyclerView rvAlbum) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvAlbum = rvAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreClassBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreClassBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only shapes layout params; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_store_class_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreClassBeginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Looked up as a plain View because it is handed to ViewBaseTitleBinding.bind rather than
      // stored directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewBaseTitleBinding binding_layoutTitle = ViewBaseTitleBinding.bind(layoutTitle);

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      // Reached only once both views are found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityStoreClassBeginBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rvAlbum);
    }
    // For a missing rv_album the message ends in id/rv_album, from the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
