/*
 * Binds the view_mate_more_pop layout: a RelativeLayout root holding four LinearLayout entries.
 * inflate builds the layout and hands its root to bind. bind resolves the entries in the order
 * contract, history, intro, member, and stops at the first missing one with a NullPointerException
 * naming it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;

public final class ViewMateMorePopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llMember;

  public ViewMateMorePopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llIntro, @NonNull LinearLayout llMember) {
    this.rootView = rootView;
    this.llContract = llContract;
    this.llHistory = llHistory;
    this.llIntro = llIntro;
    this.llMember = llMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMateMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMateMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root. The parent, if any, only supplies layout params
    // until it is attached below.
    View root = inflater.inflate(R.layout.view_mate_more_pop, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMateMorePopBinding bind(@NonNull View rootView) {
    // Records the current lookup for the failure path. If ll_intro is missing, ll_contract and
    // ll_history were already found and id holds R.id.ll_intro.
    int id;
    missingId: {
      id = R.id.ll_contract;
      // Looks through all descendants of the root, so an entry may sit at any depth below it.
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four entries are found. A wrong root type then
      // throws a ClassCastException instead of the missing-id error.
      return new ViewMateMorePopBinding((RelativeLayout) rootView, llContract, llHistory, llIntro,
          llMember);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
