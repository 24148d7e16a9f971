/*
 * Connects the views of a PhotoPreviewActivity layout to the activity's fields, and routes clicks
 * on the filter, crop and next views to the activity's filter, crop and next methods. The
 * constructor looks up each id under a root view and stores the views in the activity. It also
 * keeps the three clickable views here so that unbind can detach their listeners. Calling unbind
 * clears every bound field and listener, and a second call throws.
 */
package com.cylebex.enlighten.activity.me.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated unbind.
   */
  public PhotoPreviewActivity target;

  public View filterLayout;

  public View cropLayout;

  public View nextView;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception carrying the quoted description if the id is missing or the
    // view has another type. A layout change therefore fails at bind time rather than as a later
    // null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.thumbListView = Utils.findRequiredViewAsType(source, R.id.thumbnails, "field 'thumbListView'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.tvCrop = Utils.findRequiredViewAsType(source, R.id.tv_crop, "field 'tvCrop'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", IconFontTextView.class);
    target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'ivCrop'", IconFontTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llGuide = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide'");
    // The clickable views are kept in fields of this binding because unbind needs them to remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'filter'");
    filterLayout = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crop, "method 'crop'");
    cropLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.crop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    // The field is read into a local and then nulled, so any later call finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.thumbListView = null;
    target.tvHint = null;
    target.tvFilter = null;
    target.tvCrop = null;
    target.ivFilter = null;
    target.ivCrop = null;
    target.tvNum = null;
    target.llGuide = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the cleared activity.
    filterLayout.setOnClickListener(null);
    filterLayout = null;
    cropLayout.setOnClickListener(null);
    cropLayout = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
