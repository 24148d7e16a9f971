/*
 * Gives typed access to three parallel tabs in the tab_magformer_course layout, each made of a
 * container, a level label and a title. inflate builds the layout and passes the new root to bind,
 * and bind can also be applied to a view inflated some other way. bind resolves the nine children
 * from tab1 to tab3, taking each tab's container before its level and title. It aborts at the
 * first missing view with a NullPointerException naming that id. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public final class TabMagformerCourseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final MDTextView tab1Level;

  @NonNull
  public final TextView tab1Title;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final MDTextView tab2Level;

  @NonNull
  public final TextView tab2Title;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final MDTextView tab3Level;

  @NonNull
  public final TextView tab3Title;

  public TabMagformerCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tab1,
      @NonNull MDTextView tab1Level, @NonNull TextView tab1Title, @NonNull LinearLayout tab2,
      @NonNull MDTextView tab2Level, @NonNull TextView tab2Title, @NonNull LinearLayout tab3,
      @NonNull MDTextView tab3Level, @NonNull TextView tab3Title) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab1Level = tab1Level;
    this.tab1Title = tab1Title;
    this.tab2 = tab2;
    this.tab2Level = tab2Level;
    this.tab2Title = tab2Title;
    this.tab3 = tab3;
    this.tab3Level = tab3Level;
    this.tab3Title = tab3Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMagformerCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMagformerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because false keeps inflate from attaching. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.tab_magformer_course, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMagformerCourseBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the failure path can report it. If tab2Level is
    // missing, the tab1 views and tab2 were already found and id holds R.id.tab2Level at the
    // break.
    int id;
    missingId: {
      id = R.id.tab1;
      // findChildViewById searches the subtree below rootView but not rootView itself. A root that
      // carries this id therefore does not satisfy the lookup.
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Level;
      MDTextView tab1Level = ViewBindings.findChildViewById(rootView, id);
      if (tab1Level == null) {
        break missingId;
      }

      id = R.id.tab1Title;
      TextView tab1Title = ViewBindings.findChildViewById(rootView, id);
      if (tab1Title == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Level;
      MDTextView tab2Level = ViewBindings.findChildViewById(rootView, id);
      if (tab2Level == null) {
        break missingId;
      }

      id = R.id.tab2Title;
      TextView tab2Title = ViewBindings.findChildViewById(rootView, id);
      if (tab2Title == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab3Level;
      MDTextView tab3Level = ViewBindings.findChildViewById(rootView, id);
      if (tab3Level == null) {
        break missingId;
      }

      id = R.id.tab3Title;
      TextView tab3Title = ViewBindings.findChildViewById(rootView, id);
      if (tab3Title == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root of the wrong type surfaces as
      // a ClassCastException only when every child exists.
      return new TabMagformerCourseBinding((LinearLayout) rootView, tab1, tab1Level, tab1Title,
          tab2, tab2Level, tab2Title, tab3, tab3Level, tab3Title);
    }
    // Converts the failing id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
