/*
 * Finds the twelve views of a video-album row inside a given root view, stores them in a VideoVH
 * holder's fields, and clears them on unbind. Construction binds everything at once. unbind works
 * a single time and throws if called again after the target has been cleared.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;

public class VipParentingGalleryActivity$VipParentingAdapter$VideoVH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Null after unbind, and that null is what makes a second unbind fail.
   */
  private VipParentingGalleryActivity.VipParentingAdapter.VideoVH target;

  /**
   * Every id must exist in source with the stated type, or the required-view helper throws and
   * names the field. This covers the three slot frames, their images and titles, and the row root.
   */
  @UiThread
  public VipParentingGalleryActivity$VipParentingAdapter$VideoVH_ViewBinding(VipParentingGalleryActivity.VipParentingAdapter.VideoVH target,
      View source) {
    this.target = target;

    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", SimpleDraweeView.class);
    target.videoAlbumName = Utils.findRequiredViewAsType(source, R.id.videoAlbumName, "field 'videoAlbumName'", ImageView.class);
    target.videoFl1 = Utils.findRequiredViewAsType(source, R.id.videoFl1, "field 'videoFl1'", FrameLayout.class);
    target.videoImg1 = Utils.findRequiredViewAsType(source, R.id.videoImg1, "field 'videoImg1'", SimpleDraweeView.class);
    target.videoTitle1 = Utils.findRequiredViewAsType(source, R.id.videoTitle1, "field 'videoTitle1'", ZhTextView.class);
    target.videoFl2 = Utils.findRequiredViewAsType(source, R.id.videoFl2, "field 'videoFl2'", FrameLayout.class);
    target.videoImg2 = Utils.findRequiredViewAsType(source, R.id.videoImg2, "field 'videoImg2'", SimpleDraweeView.class);
    target.videoTitle2 = Utils.findRequiredViewAsType(source, R.id.videoTitle2, "field 'videoTitle2'", ZhTextView.class);
    target.videoFl3 = Utils.findRequiredViewAsType(source, R.id.videoFl3, "field 'videoFl3'", FrameLayout.class);
    target.videoImg3 = Utils.findRequiredViewAsType(source, R.id.videoImg3, "field 'videoImg3'", SimpleDraweeView.class);
    target.videoTitle3 = Utils.findRequiredViewAsType(source, R.id.videoTitle3, "field 'videoTitle3'", ZhTextView.class);
    // root is declared as a plain View, so it is looked up without a type cast.
    target.root = Utils.findRequiredView(source, R.id.rootView, "field 'root'");
  }

  /**
   * Clears this.target before the holder's fields. A second call therefore stops at the null check
   * and throws rather than running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipParentingGalleryActivity.VipParentingAdapter.VideoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.videoAlbumName = null;
    target.videoFl1 = null;
    target.videoImg1 = null;
    target.videoTitle1 = null;
    target.videoFl2 = null;
    target.videoImg2 = null;
    target.videoTitle2 = null;
    target.videoFl3 = null;
    target.videoImg3 = null;
    target.videoTitle3 = null;
    target.root = null;
  }
}
