/*
 * Holds typed references to the views of the activity_music_centerweek layout, so callers do not
 * repeat id lookups. Callers get an instance in one of two ways: inflate builds the layout and
 * hands its root to bind, or bind is called directly on an existing root. bind resolves seven
 * required views in a fixed order and throws for the first one it cannot find. The root must be a
 * ConstraintLayout, and every field is set once in the constructor and never reassigned.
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

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public final class ActivityMusicCenterweekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final Group groupTab;

  @NonNull
  public final IconFontTextView iftvBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioButton rbMate;

  @NonNull
  public final RadioButton rbStore;

  @NonNull
  public final RadioGroup rgSchedule;

  public ActivityMusicCenterweekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull Group groupTab,
      @NonNull IconFontTextView iftvBack, @NonNull ViewPager2 pager, @NonNull RadioButton rbMate,
      @NonNull RadioButton rbStore, @NonNull RadioGroup rgSchedule) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.groupTab = groupTab;
    this.iftvBack = iftvBack;
    this.pager = pager;
    this.rbMate = rbMate;
    this.rbStore = rbStore;
    this.rgSchedule = rgSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied and the view is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMusicCenterweekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicCenterweekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent is passed only so layout params can be generated
    // for the root, and attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_centerweek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicCenterweekBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the view that was not found. For example, if only rb_store is absent, the first
    // five lookups succeed and the error reports rb_store.
    missingId: {
      id = R.id.cl_title;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null rather than throwing when no view has the id.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.group_tab;
      Group groupTab = ViewBindings.findChildViewById(rootView, id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.iftv_back;
      IconFontTextView iftvBack = ViewBindings.findChildViewById(rootView, id);
      if (iftvBack == null) {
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

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityMusicCenterweekBinding((ConstraintLayout) rootView, clTitle, groupTab,
          iftvBack, pager, rbMate, rbStore, rgSchedule);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
