/*
 * Binds the fragment's view fields by resource id and wires each of the three tab views to its
 * click method through a DebouncingOnClickListener. The constructor fills the target's fields from
 * the source view. unbind clears those fields and removes the tab listeners, and it can succeed
 * only once per binding.
 */
package com.cylebex.enlighten.activity.magformer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MDTextView;

public class MagformerParentingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private MagformerParentingFragment target;

  /**
   * The tab views are kept here so unbind can remove their click listeners after the target's
   * fields are cleared.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;

  @UiThread
  public MagformerParentingFragment_ViewBinding(final MagformerParentingFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or has the wrong type; the message strings
    // name the field, and the method where there is one, for that error.
    target.courseListRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'courseListRv'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'llTab1' and method 'clickTab1'");
    target.llTab1 = Utils.castView(view, R.id.tab1, "field 'llTab1'", LinearLayout.class);
    tab1View = view;
    // DebouncingOnClickListener drops a click that comes right after another, so one tap cannot
    // trigger clickTab1 twice.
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
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.course_img, "field 'courseImg'", SimpleDraweeView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagformerParentingFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail later on the nulled tab views.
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

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // classes, which capture target.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
