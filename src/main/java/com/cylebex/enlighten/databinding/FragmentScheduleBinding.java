/*
 * Binds the fragment_schedule layout to typed fields: a ConstraintLayout root holding a RadioGroup
 * with two RadioButtons, a ViewPager2, a divider and a constraint Group. inflate builds the tree
 * and passes its root to bind. bind looks up the six ids in order and throws NullPointerException
 * naming the first one absent; otherwise it hands the found views and the root to the constructor.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cylebex.enlighten.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  /**
   * A ConstraintLayout Group is a helper, not a visible container. Setting its visibility applies
   * to the views it references, and those are listed in the layout, not here.
   */
  @NonNull
  public final Group groupTab;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioButton rbMate;

  @NonNull
  public final RadioButton rbStore;

  @NonNull
  public final RadioGroup rgSchedule;

  @NonNull
  public final View vDivider;

  public FragmentScheduleBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Group groupTab, @NonNull ViewPager2 pager, @NonNull RadioButton rbMate,
      @NonNull RadioButton rbStore, @NonNull RadioGroup rgSchedule, @NonNull View vDivider) {
    this.rootView_ = rootView_;
    this.groupTab = groupTab;
    this.pager = pager;
    this.rbMate = rbMate;
    this.rbStore = rbStore;
    this.rgSchedule = rgSchedule;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the inflater returns the layout root, not
    // parent. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the labeled block reports the one that
    // failed; for example, if group_tab, pager and rb_mate are found but rb_store is not, the
    // message names rb_store.
    int id;
    missingId: {
      id = R.id.group_tab;
      Group groupTab = ViewBindings.findChildViewById(rootView, id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_mate;
      RadioButton rbMate = ViewBindings.findChildViewById(rootView, id);
      if (rbMate == null) {
        break missingId;
      }

      id = R.id.rb_store;
      RadioButton rbStore = ViewBindings.findChildViewById(rootView, id);
      if (rbStore == null) {
        break missingId;
      }

      id = R.id.rg_schedule;
      RadioGroup rgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rgSchedule == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, groupTab, pager, rbMate,
          rbStore, rgSchedule, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
