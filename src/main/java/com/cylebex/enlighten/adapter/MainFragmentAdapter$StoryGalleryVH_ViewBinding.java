/*
 * Connects the five fields of a MainFragmentAdapter.StoryGalleryVH holder to views under a root
 * view, and nulls them again on unbind. unbind throws if it is called a second time.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;

public class MainFragmentAdapter$StoryGalleryVH_ViewBinding implements Unbinder {
  private MainFragmentAdapter.StoryGalleryVH target;

  @UiThread
  public MainFragmentAdapter$StoryGalleryVH_ViewBinding(
      MainFragmentAdapter.StoryGalleryVH target, View source) {
    this.target = target;

    target.allCl = Utils.findRequiredViewAsType(source, R.id.allCl, "field 'allCl'", ConstraintLayout.class);
    // Fields img1 to img3 are filled from ids coverImg1 to coverImg3, and each of those views must
    // be a SimpleDraweeView or the constructor throws.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.coverImg1, "field 'img1'", SimpleDraweeView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.coverImg2, "field 'img2'", SimpleDraweeView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.coverImg3, "field 'img3'", SimpleDraweeView.class);
    target.storyNameTxt = Utils.findRequiredViewAsType(source, R.id.storyNameTxt, "field 'storyNameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.StoryGalleryVH target = this.target;
    // Null here means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset, so the holder no longer holds the row's
    // views.
    target.allCl = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.storyNameTxt = null;
  }
}
