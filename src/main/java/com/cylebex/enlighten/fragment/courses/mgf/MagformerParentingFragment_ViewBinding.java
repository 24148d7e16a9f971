/*
 * Binds the parenting fragment's course list, three tab rows with their level and title texts, the
 * course image and the description to the fragment's fields. Each tab row's click is routed to the
 * matching clickTab method through a debouncing listener. unbind clears every field it set and
 * removes the three listeners, and throws if the binding was already cleared.
 */
package com.cylebex.enlighten.fragment.courses.mgf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public class MagformerParentingFragment_ViewBinding implements Unbinder {
  public MagformerParentingFragment target;

  /**
   * The three tab rows are held here as plain views so unbind can detach their listeners after the
   * fragment's typed fields are nulled.
   */
  public View tab1View;

  public View tab2View;

  public View tab3View;

  @UiThread
  public MagformerParentingFragment_ViewBinding(final MagformerParentingFragment target,
      View source) {
    this.target = target;

    View view;
    target.courseListRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'courseListRv'", RecyclerView.class);
    // Each tab view is found once and used twice. castView checks that it is a LinearLayout for
    // the field, and the same view gets the click listener. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'llTab1' and method 'clickTab1'");
    target.llTab1 = Utils.castView(view, R.id.tab1, "field 'llTab1'", LinearLayout.class);
    tab1View = view;
    // The debouncing listener ignores clicks until it re-enables itself on the main thread, so a
    // rapid double tap does not run clickTab1 twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTab1(v);
      }
    });
    target.txtTab1Level = Utils.findRequiredViewAsType(source, R.id.tab1Level, "field 'txtTab1Level'", MDTextView.class);
    target.txtTab1Title = Utils.findRequiredViewAsType(source, R.id.tab1Title, "field 'txtTab1Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab2, "field 'llTab2' and method 'clickTab2'");
    target.llTab2 = Utils.castView(view, R.id.tab2, "field 'llTab2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTab2(v);
      }
    });
    target.txtTab2Level = Utils.findRequiredViewAsType(source, R.id.tab2Level, "field 'txtTab2Level'", MDTextView.class);
    target.txtTab2Title = Utils.findRequiredViewAsType(source, R.id.tab2Title, "field 'txtTab2Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab3, "field 'llTab3' and method 'clickTab3'");
    target.llTab3 = Utils.castView(view, R.id.tab3, "field 'llTab3'", LinearLayout.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTab3(v);
      }
    });
    target.txtTab3Level = Utils.findRequiredViewAsType(source, R.id.tab3Level, "field 'txtTab3Level'", MDTextView.class);
    target.txtTab3Title = Utils.findRequiredViewAsType(source, R.id.tab3Title, "field 'txtTab3Title'", TextView.class);
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'courseImg'", SimpleDraweeView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagformerParentingFragment target = this.target;
    // Checking and nulling target first makes a second unbind fail here rather than on the already
    // cleared tab views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseListRv = null;
    target.llTab1 = null;
    target.txtTab1Level = null;
    target.txtTab1Title = null;
    target.llTab2 = null;
    target.txtTab2Level = null;
    target.txtTab2Title = null;
    target.llTab3 = null;
    target.txtTab3Level = null;
    target.txtTab3Title = null;
    target.courseImg = null;
    target.txtDescription = null;

    // Listeners are removed through the held views, since the fragment's fields are already null
    // by this point.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
