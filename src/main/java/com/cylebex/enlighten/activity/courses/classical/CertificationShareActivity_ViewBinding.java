/*
 * Connects CertificationShareActivity to its layout: the constructor looks up each required view
 * by ID under a root view, stores them in the activity's fields, and attaches click listeners that
 * forward to the activity's handler methods. unbind undoes this by nulling those fields and
 * removing every listener, and refuses a second call. The clickable views are kept in this
 * object's own fields so unbind can reach them after the activity's references are cleared.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class CertificationShareActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  public CertificationShareActivity target;

  /**
   * Clickable views kept here so their listeners can be removed in unbind, including those with no
   * activity field.
   */
  public View viewPreview;

  public View viewBack;

  public View viewEdit;

  public View viewCircle;

  public View viewSession;

  public View viewTouch;

  @UiThread
  public CertificationShareActivity_ViewBinding(CertificationShareActivity target) {
    // Uses the window's decor view as the root, so every ID is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationShareActivity_ViewBinding(CertificationShareActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup stops binding with an error if the ID is missing in the layout.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_prev, "field 'rlPrev' and method 'preview'");
    target.rlPrev = Utils.castView(view, R.id.rl_prev, "field 'rlPrev'", RelativeLayout.class);
    viewPreview = view;
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks before calling
    // the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preview(v);
      }
    });
    target.sdvPreview = Utils.findRequiredViewAsType(source, R.id.sdv_prev, "field 'sdvPreview'", ImageView.class);
    target.ivBg = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'exit'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", IconFontTextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    target.shareBtnContainer = Utils.findRequiredView(source, R.id.ll_share_content_container, "field 'shareBtnContainer'");
    // The edit, share and outside-touch views are kept only for their click handlers; the activity
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.ztv_edit, "method 'editPage'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "method 'shareWithCircle'");
    viewCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_session, "method 'shareWithSession'");
    viewSession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWithSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_touch, "method 'touch'");
    viewTouch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touch(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationShareActivity target = this.target;
    // Clears target first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the views are not held after unbinding.
    target.llContent = null;
    target.rlPrev = null;
    target.sdvPreview = null;
    target.ivBg = null;
    target.ivBack = null;
    target.shareBtnContainer = null;

    // Removes listeners so the views no longer call into the activity.
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCircle.setOnClickListener(null);
    viewCircle = null;
    viewSession.setOnClickListener(null);
    viewSession = null;
    viewTouch.setOnClickListener(null);
    viewTouch = null;
  }
}
