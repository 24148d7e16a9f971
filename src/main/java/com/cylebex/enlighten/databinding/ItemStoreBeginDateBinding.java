/*
 * Gives typed access to the item_store_begin_date layout: a RelativeLayout root holding a
 * RecyclerView and a date TextView. bind looks up rv_album and then tv_date, and returns a binding
 * only for a view tree holding both; otherwise it names the first absent ID in a
 * NullPointerException. This class only finds the RecyclerView and sets nothing on it, so anything
 * it shows comes from callers working through rvAlbum.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ItemStoreBeginDateBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvDate;

  public ItemStoreBeginDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAlbum, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rvAlbum = rvAlbum;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBeginDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBeginDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params suit that container, and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.item_store_begin_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBeginDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_album;
      RecyclerView rvAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a tree with another root type fails here with
      // ClassCastException, after both children were already found.
      return new ItemStoreBeginDateBinding((RelativeLayout) rootView, rvAlbum, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
