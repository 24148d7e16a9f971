/*
 * Connects a CertificationShareActivity to its layout: the constructor looks up each view by id
 * under a root view, stores typed views in the activity's fields and routes six clickable views to
 * the activity's handler methods. Those six views are also kept in private fields so that unbind
 * can later detach their listeners and drop every reference to the activity. Each click goes
 * through ButterKnife's DebouncingOnClickListener, which ignores a further click that arrives
 * before the previous one has been handled. unbind may run once per binding; a second call throws.
 */
package com.cylebex.enlighten.activity.classical;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class CertificationShareActivity_ViewBinding implements Unbinder {
  /**
   * The bound target; unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private CertificationShareActivity activity;

  /**
   * This and the five view fields below exist only so unbind can clear the listeners it attached.
   */
  private View prevView;

  private View exitView;

  private View editView;

  private View circleShareView;

  private View sessionShareView;

  private View touchView;

  @UiThread
  public CertificationShareActivity_ViewBinding(CertificationShareActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CertificationShareActivity_ViewBinding(final CertificationShareActivity target,
      View source) {
    this.activity = target;

    View view;
    // Throws if no view with this id exists under the root or it is not a LinearLayout; the quoted
    // description is used in that error message.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // rl_prev is both a field and a click source, so it is looked up once here and then cast,
    // instead of being found twice.
    view = Utils.findRequiredView(source, R.id.rl_prev, "field 'rlPrev' and method 'preview'");
    target.rlPrev = Utils.castView(view, R.id.rl_prev, "field 'rlPrev'", RelativeLayout.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview(p0);
      }
    });
    target.sdvPreview = Utils.findRequiredViewAsType(source, R.id.sdv_prev, "field 'sdvPreview'", ImageView.class);
    // ivBg is kept as a plain View, so no type check is made for it.
    target.ivBg = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    view = Utils.findRequiredView(source, R.id.ift_return, "field 'ivBack' and method 'exit'");
    target.ivBack = Utils.castView(view, R.id.ift_return, "field 'ivBack'", IconFontTextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    target.shareBtnContainer = Utils.findRequiredView(source, R.id.ll_share_content_container, "field 'shareBtnContainer'");
    // ztv_edit, like the two share buttons and rl_touch below, has only a click handler and no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.ztv_edit, "method 'editPage'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_btn_circle, "method 'shareWithCircle'");
    circleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_btn_session, "method 'shareWithSession'");
    sessionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithSession();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_touch, "method 'touch'");
    touchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationShareActivity target = this.activity;
    // Failing here stops a second unbind from calling setOnClickListener on the views, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.llContent = null;
    target.rlPrev = null;
    target.sdvPreview = null;
    target.ivBg = null;
    target.ivBack = null;
    target.shareBtnContainer = null;

    // The anonymous listeners hold the activity, so clearing them keeps the views from holding it
    // after unbind.
    prevView.setOnClickListener(null);
    prevView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    editView.setOnClickListener(null);
    editView = null;
    circleShareView.setOnClickListener(null);
    circleShareView = null;
    sessionShareView.setOnClickListener(null);
    sessionShareView = null;
    touchView.setOnClickListener(null);
    touchView = null;
  }
}
