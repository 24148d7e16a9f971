/*
 * Maps view_mate_membercode_more_pop, a RelativeLayout root with two required LinearLayout
 * children, llContract and llRecord, to typed fields. inflate builds the tree unattached and
 * passes it to bind. bind looks up llContract and then llRecord, and throws NullPointerException
 * naming whichever is found missing first.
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

public final class ViewMateMembercodeMorePopBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llRecord;

  public ViewMateMembercodeMorePopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llRecord) {
    this.rootView = rootView;
    this.llContract = llContract;
    this.llRecord = llRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMateMembercodeMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMateMembercodeMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets this layout's root; attaching, if asked
    // for, happens through addView below.
    View root = inflater.inflate(R.layout.view_mate_membercode_more_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMateMembercodeMorePopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each lookup that fails breaks to the error below with id still set to that child's id.
    missingId: {
      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewMateMembercodeMorePopBinding((RelativeLayout) rootView, llContract, llRecord);
    }
    // If both children are absent, only ll_contract is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
