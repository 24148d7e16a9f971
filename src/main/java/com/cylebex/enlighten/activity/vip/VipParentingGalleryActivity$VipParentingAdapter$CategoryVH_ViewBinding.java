/*
 * Finds each of the thirteen views of a parenting category row inside a given root view, stores
 * them in the matching fields of a CategoryVH holder, and clears those fields again on unbind. The
 * constructor fills every field in one pass. unbind can run only once per binding object, because
 * the first call drops the target and a second call then throws.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class VipParentingGalleryActivity$VipParentingAdapter$CategoryVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null is what marks this
   * binding as already used.
   */
  private VipParentingGalleryActivity.VipParentingAdapter.CategoryVH target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws with the quoted field name
   * if the id is missing from source or the view has a different type. So the inflated category
   * layout must contain all thirteen ids.
   */
  @UiThread
  public VipParentingGalleryActivity$VipParentingAdapter$CategoryVH_ViewBinding(VipParentingGalleryActivity.VipParentingAdapter.CategoryVH target,
      View source) {
    this.target = target;

    target.categoryCoverImg = Utils.findRequiredViewAsType(source, R.id.sdv_parent_category_cover, "field 'categoryCoverImg'", SimpleDraweeView.class);
    target.flTopLayout = Utils.findRequiredViewAsType(source, R.id.fl_top_layout, "field 'flTopLayout'", ConstraintLayout.class);
    target.headerIconTop = Utils.findRequiredViewAsType(source, R.id.sdv_prompt_top, "field 'headerIconTop'", SimpleDraweeView.class);
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.ztv_title_prompt_top, "field 'titleTop'", ZhTextView.class);
    target.contentTop = Utils.findRequiredViewAsType(source, R.id.ztv_content_prompt_top, "field 'contentTop'", ZhTextView.class);
    target.flLayoutCenter = Utils.findRequiredViewAsType(source, R.id.fl_center_layout, "field 'flLayoutCenter'", ConstraintLayout.class);
    target.headerIconCenter = Utils.findRequiredViewAsType(source, R.id.sdv_prompt_center, "field 'headerIconCenter'", SimpleDraweeView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.ztv_title_prompt_center, "field 'titleCenter'", ZhTextView.class);
    target.contentCenter = Utils.findRequiredViewAsType(source, R.id.ztv_content_prompt_center, "field 'contentCenter'", ZhTextView.class);
    target.flBottomLayout = Utils.findRequiredViewAsType(source, R.id.fl_bottom_layout, "field 'flBottomLayout'", ConstraintLayout.class);
    target.headerIconBottom = Utils.findRequiredViewAsType(source, R.id.sdv_prompt_bottom, "field 'headerIconBottom'", SimpleDraweeView.class);
    target.titleBottom = Utils.findRequiredViewAsType(source, R.id.ztv_title_prompt_bottom, "field 'titleBottom'", ZhTextView.class);
    target.contentBottom = Utils.findRequiredViewAsType(source, R.id.ztv_content_prompt_bottom, "field 'contentBottom'", ZhTextView.class);
  }

  /**
   * The target is read into a local and this.target is cleared before the fields are nulled, so a
   * repeated call fails the null check instead of clearing twice. Nulling the fields releases the
   * holder's references to the row views. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipParentingGalleryActivity.VipParentingAdapter.CategoryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryCoverImg = null;
    target.flTopLayout = null;
    target.headerIconTop = null;
    target.titleTop = null;
    target.contentTop = null;
    target.flLayoutCenter = null;
    target.headerIconCenter = null;
    target.titleCenter = null;
    target.contentCenter = null;
    target.flBottomLayout = null;
    target.headerIconBottom = null;
    target.titleBottom = null;
    target.contentBottom = null;
  }
}
