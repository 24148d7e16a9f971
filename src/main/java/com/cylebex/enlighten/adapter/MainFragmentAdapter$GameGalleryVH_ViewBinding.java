/*
 * Fills eleven view fields of a GameGalleryVH from the source view and clears them on unbind. The
 * two video slots use different container types: videoFl1 is a FrameLayout and videoFl2 a
 * CardView, and the second slot also holds a BGABanner. The layout therefore has to supply exactly
 * these types under these IDs. The constructor is annotated to run on the UI thread, and unbind
 * succeeds only once.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class MainFragmentAdapter$GameGalleryVH_ViewBinding implements Unbinder {
  private MainFragmentAdapter.GameGalleryVH target;

  @UiThread
  public MainFragmentAdapter$GameGalleryVH_ViewBinding(MainFragmentAdapter.GameGalleryVH target,
      View source) {
    this.target = target;

    target.videoFl1 = Utils.findRequiredViewAsType(source, R.id.videoFl1, "field 'videoFl1'", FrameLayout.class);
    target.labelTxt1 = Utils.findRequiredViewAsType(source, R.id.labelTxt1, "field 'labelTxt1'", TextView.class);
    target.videoTitle1 = Utils.findRequiredViewAsType(source, R.id.videoTitle1, "field 'videoTitle1'", TextView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    // Although it is named like videoFl1, this field is typed CardView, so changing the layout
    // element under videoFl2 to a FrameLayout would make this lookup throw.
    target.videoFl2 = Utils.findRequiredViewAsType(source, R.id.videoFl2, "field 'videoFl2'", CardView.class);
    target.coverBanner = Utils.findRequiredViewAsType(source, R.id.coverBanner, "field 'coverBanner'", BGABanner.class);
    target.videoTitle2 = Utils.findRequiredViewAsType(source, R.id.videoTitle2, "field 'videoTitle2'", TextView.class);
    target.labelTxt2 = Utils.findRequiredViewAsType(source, R.id.labelTxt2, "field 'labelTxt2'", TextView.class);
    target.gameLayout1 = Utils.findRequiredViewAsType(source, R.id.gameLayout1, "field 'gameLayout1'", ConstraintLayout.class);
    target.gameLayout2 = Utils.findRequiredViewAsType(source, R.id.gameLayout2, "field 'gameLayout2'", ConstraintLayout.class);
    // The ID allLl is also looked up by the LessonAdVH and MomReadingVH bindings; each one
    // resolves it only within its own source view.
    target.allLl = Utils.findRequiredViewAsType(source, R.id.allLl, "field 'allLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.GameGalleryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the target holds no views after unbind.
    target.videoFl1 = null;
    target.labelTxt1 = null;
    target.videoTitle1 = null;
    target.coverImg = null;
    target.videoFl2 = null;
    target.coverBanner = null;
    target.videoTitle2 = null;
    target.labelTxt2 = null;
    target.gameLayout1 = null;
    target.gameLayout2 = null;
    target.allLl = null;
  }
}
