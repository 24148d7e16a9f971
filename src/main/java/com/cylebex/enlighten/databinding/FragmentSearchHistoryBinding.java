/*
 * Binds the fragment_search_history layout, a ConstraintLayout root, to typed fields for seven
 * descendant views: two ConstraintLayout containers, a FloatLayout, an IconFontTextView, a
 * RecyclerView and two TextViews. Both inflate overloads end in bind. bind resolves the ids in
 * declaration order and either returns a binding holding every view or throws NullPointerException
 * naming the first absent id. It can also be applied to a tree inflated elsewhere, as long as that
 * tree's root is a ConstraintLayout.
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

import com.cylebex.common.view.FloatLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

/**
 * Instances are immutable holders, so a new tree needs a new binding; nothing here rebinds an
 * existing one.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ConstraintLayout clSearchHot;

  @NonNull
  public final FloatLayout flSearchHistory;

  @NonNull
  public final IconFontTextView itvClearHistory;

  @NonNull
  public final RecyclerView rvSearchHot;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchHot;

  public FragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clSearchHistory, @NonNull ConstraintLayout clSearchHot,
      @NonNull FloatLayout flSearchHistory, @NonNull IconFontTextView itvClearHistory,
      @NonNull RecyclerView rvSearchHot, @NonNull TextView tvSearchHistory,
      @NonNull TextView tvSearchHot) {
    this.rootView_ = rootView_;
    this.clSearchHistory = clSearchHistory;
    this.clSearchHot = clSearchHot;
    this.flSearchHistory = flSearchHistory;
    this.itvClearHistory = itvClearHistory;
    this.rvSearchHot = rvSearchHot;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchHot = tvSearchHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root for bind. The flag
    // below decides attachment, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    // After a break, id still holds the constant whose lookup returned null, which getResourceName
    // turns into the name shown in the message.
    int id;
    missingId: {
      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.cl_search_hot;
      ConstraintLayout clSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHot == null) {
        break missingId;
      }

      id = R.id.fl_search_history;
      FloatLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.itv_clear_history;
      IconFontTextView itvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (itvClearHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_hot;
      RecyclerView rvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHot == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_hot;
      TextView tvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHot == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast of rootView to ConstraintLayout is the
      // last check and throws ClassCastException for any other root type.
      return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, clSearchHistory,
          clSearchHot, flSearchHistory, itvClearHistory, rvSearchHot, tvSearchHistory, tvSearchHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
