/*
 * Connects the 11 view fields of a MainFragmentAdapter.ToyGalleryVH holder to views under a root
 * view, and nulls them on unbind. Lookups run in order, and any missing or wrongly typed view
 * stops the constructor with an exception, leaving earlier fields assigned. unbind clears its
 * holder reference first, so it can succeed only once.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.enlighten.R;

public class MainFragmentAdapter$ToyGalleryVH_ViewBinding implements Unbinder {
  private MainFragmentAdapter.ToyGalleryVH target;

  @UiThread
  public MainFragmentAdapter$ToyGalleryVH_ViewBinding(
      MainFragmentAdapter.ToyGalleryVH target, View source) {
    this.target = target;

    target.videoFl1 = Utils.findRequiredViewAsType(source, R.id.videoFl1, "field 'videoFl1'", FrameLayout.class);
    target.labelTxt1 = Utils.findRequiredViewAsType(source, R.id.labelTxt1, "field 'labelTxt1'", TextView.class);
    target.videoTitle1 = Utils.findRequiredViewAsType(source, R.id.videoTitle1, "field 'videoTitle1'", TextView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    // videoFl2 must be a CardView, while videoFl1 above accepts any FrameLayout.
    target.videoFl2 = Utils.findRequiredViewAsType(source, R.id.videoFl2, "field 'videoFl2'", CardView.class);
    target.coverBanner = Utils.findRequiredViewAsType(source, R.id.coverBanner, "field 'coverBanner'", BGABanner.class);
    target.videoTitle2 = Utils.findRequiredViewAsType(source, R.id.videoTitle2, "field 'videoTitle2'", TextView.class);
    target.labelTxt2 = Utils.findRequiredViewAsType(source, R.id.labelTxt2, "field 'labelTxt2'", TextView.class);
    // The two toyLesson views are fetched without a class check, so the layout may use any view
    // type for them as long as the ids exist.
    target.toyLesson1 = Utils.findRequiredView(source, R.id.toyLesson1, "field 'toyLesson1'");
    target.toyLesson2 = Utils.findRequiredView(source, R.id.toyLesson2, "field 'toyLesson2'");
    target.allLl = Utils.findRequiredViewAsType(source, R.id.allLl, "field 'allLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.ToyGalleryVH target = this.target;
    // Throws when the bindings were already cleared, so each binding object can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 11 fields that the constructor set.
    target.videoFl1 = null;
    target.labelTxt1 = null;
    target.videoTitle1 = null;
    target.coverImg = null;
    target.videoFl2 = null;
    target.coverBanner = null;
    target.videoTitle2 = null;
    target.labelTxt2 = null;
    target.toyLesson1 = null;
    target.toyLesson2 = null;
    target.allLl = null;
  }
}
