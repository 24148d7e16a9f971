/*
 * Binds the item_core_music_card layout, whose root is a ShadowConstraintLayout containing a
 * RecyclerView. Bind looks up only the RecyclerView; the root view is stored twice, in root and in
 * rootView, and getRoot returns root.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.ShadowConstraintLayout;

public final class ItemCoreMusicCardBinding implements ViewBinding {
  @NonNull
  public final ShadowConstraintLayout root;

  @NonNull
  public final RecyclerView albumRv;

  /**
   * Same object as root; bind passes one cast reference for each, so either field reaches the same
   * view.
   */
  @NonNull
  public final ShadowConstraintLayout rootView;

  public ItemCoreMusicCardBinding(@NonNull ShadowConstraintLayout root,
      @NonNull RecyclerView albumRv, @NonNull ShadowConstraintLayout rootView) {
    this.root = root;
    this.albumRv = albumRv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCoreMusicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreMusicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the card root itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_core_music_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreMusicCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.albumRv;
      RecyclerView albumRv = ViewBindings.findChildViewById(rootView, id);
      if (albumRv == null) {
        break missingId;
      }

      // rootView2 is the same reference as rootView, cast again to fill the rootView field; no
      // lookup is made for it, so only albumRv can be reported missing.
      ShadowConstraintLayout rootView2 = (ShadowConstraintLayout) rootView;

      return new ItemCoreMusicCardBinding((ShadowConstraintLayout) rootView, albumRv, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
