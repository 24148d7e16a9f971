/*
 * Binds AvatarCropActivity's views from its decor view. The constructor assigns the crop view and
 * wires the cancel and OK text views to cancel and complete through DebouncingOnClickListener,
 * which ignores rapid repeat clicks. Both clickable views are kept so unbind can remove their
 * listeners. unbind clears everything and throws if called twice.
 */
package com.cylebex.enlighten.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.CropImageView;

public class AvatarCropActivity_ViewBinding implements Unbinder {
  private AvatarCropActivity target;

  private View cancelView;

  private View okView;

  @UiThread
  public AvatarCropActivity_ViewBinding(AvatarCropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarCropActivity_ViewBinding(final AvatarCropActivity target, View source) {
    this.target = target;

    View view;
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cv_crop_image, "field 'mCropImageView'", CropImageView.class);
    // findRequiredView throws when the id is absent, and the description string names the failing
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'complete'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.complete(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarCropActivity target = this.target;
    // target doubles as the bound flag, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    // Removing the listeners stops a late click from calling into the released activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
