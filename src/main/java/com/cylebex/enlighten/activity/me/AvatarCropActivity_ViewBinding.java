/*
 * Binds AvatarCropActivity's crop view field and routes debounced clicks on tv_cancel and tv_ok to
 * cancel and complete, passing the clicked view along. Both click views are kept so unbind can
 * detach their listeners after nulling mCropImageView. A second unbind throws.
 */
package com.cylebex.enlighten.activity.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.CropImageView;

public class AvatarCropActivity_ViewBinding implements Unbinder {
  public AvatarCropActivity target;

  public View cancelView;

  public View okView;

  @UiThread
  public AvatarCropActivity_ViewBinding(AvatarCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarCropActivity_ViewBinding(final AvatarCropActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup cast to CropImageView; a missing view, or a view of another type, makes
    // construction throw.
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cv_crop_image, "field 'mCropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'complete'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarCropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
