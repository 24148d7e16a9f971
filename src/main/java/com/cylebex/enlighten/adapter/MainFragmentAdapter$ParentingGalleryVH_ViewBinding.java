/*
 * Connects the views of one row layout to the fields of a MainFragmentAdapter.ParentingGalleryVH
 * holder, and later releases them. The constructor looks up 27 ids under the given root view and
 * stores each view it finds in the matching holder field. unbind then drops its reference to the
 * holder and sets each of those fields back to null. The holder passed in is the only state, so
 * unbind must come after construction, and only the first call succeeds.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;

public class MainFragmentAdapter$ParentingGalleryVH_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled in. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private MainFragmentAdapter.ParentingGalleryVH target;

  /**
   * Each lookup must find its id somewhere under source, and the typed calls must also find a view
   * of the stated class. Otherwise ButterKnife throws an IllegalStateException that names the
   * quoted field, and any fields assigned before the failing line stay set on target.
   */
  @UiThread
  public MainFragmentAdapter$ParentingGalleryVH_ViewBinding(
      MainFragmentAdapter.ParentingGalleryVH target, View source) {
    this.target = target;

    // The quoted strings are used only in error messages. Which view is found depends only on the
    // R.id value.
    target.videoFl1 = Utils.findRequiredViewAsType(source, R.id.videoFl1, "field 'videoFl1'", FrameLayout.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    target.labelTxt1 = Utils.findRequiredViewAsType(source, R.id.labelTxt1, "field 'labelTxt1'", TextView.class);
    target.videoTitle1 = Utils.findRequiredViewAsType(source, R.id.videoTitle1, "field 'videoTitle1'", TextView.class);
    // videoFl2 must be a CardView or a subclass of it, which is a narrower type than the
    // FrameLayout accepted for videoFl1.
    target.videoFl2 = Utils.findRequiredViewAsType(source, R.id.videoFl2, "field 'videoFl2'", CardView.class);
    target.coverBanner = Utils.findRequiredViewAsType(source, R.id.coverBanner, "field 'coverBanner'", BGABanner.class);
    target.videoTitle2 = Utils.findRequiredViewAsType(source, R.id.videoTitle2, "field 'videoTitle2'", TextView.class);
    target.labelTxt2 = Utils.findRequiredViewAsType(source, R.id.labelTxt2, "field 'labelTxt2'", TextView.class);
    // Three matching groups, numbered 1 to 3, follow. Each binds a ConstraintLayout, three
    // TextViews, an IconFontTextView and a SimpleDraweeView, so all three ids in each role must
    // exist in the layout.
    target.radioCl1 = Utils.findRequiredViewAsType(source, R.id.radioCl1, "field 'radioCl1'", ConstraintLayout.class);
    target.title1Txt = Utils.findRequiredViewAsType(source, R.id.title1Txt, "field 'title1Txt'", TextView.class);
    target.playCount1Txt = Utils.findRequiredViewAsType(source, R.id.playCount1Txt, "field 'playCount1Txt'", TextView.class);
    target.time1Txt = Utils.findRequiredViewAsType(source, R.id.time1Txt, "field 'time1Txt'", TextView.class);
    target.playBtn1 = Utils.findRequiredViewAsType(source, R.id.playBtn1, "field 'playBtn1'", IconFontTextView.class);
    target.playAnim1 = Utils.findRequiredViewAsType(source, R.id.playAnim1, "field 'playAnim1'", SimpleDraweeView.class);
    target.radioCl2 = Utils.findRequiredViewAsType(source, R.id.radioCl2, "field 'radioCl2'", ConstraintLayout.class);
    target.title2Txt = Utils.findRequiredViewAsType(source, R.id.title2Txt, "field 'title2Txt'", TextView.class);
    target.playCount2Txt = Utils.findRequiredViewAsType(source, R.id.playCount2Txt, "field 'playCount2Txt'", TextView.class);
    target.time2Txt = Utils.findRequiredViewAsType(source, R.id.time2Txt, "field 'time2Txt'", TextView.class);
    target.playBtn2 = Utils.findRequiredViewAsType(source, R.id.playBtn2, "field 'playBtn2'", IconFontTextView.class);
    target.playAnim2 = Utils.findRequiredViewAsType(source, R.id.playAnim2, "field 'playAnim2'", SimpleDraweeView.class);
    target.radioCl3 = Utils.findRequiredViewAsType(source, R.id.radioCl3, "field 'radioCl3'", ConstraintLayout.class);
    target.title3Txt = Utils.findRequiredViewAsType(source, R.id.title3Txt, "field 'title3Txt'", TextView.class);
    target.playCount3Txt = Utils.findRequiredViewAsType(source, R.id.playCount3Txt, "field 'playCount3Txt'", TextView.class);
    target.time3Txt = Utils.findRequiredViewAsType(source, R.id.time3Txt, "field 'time3Txt'", TextView.class);
    target.playBtn3 = Utils.findRequiredViewAsType(source, R.id.playBtn3, "field 'playBtn3'", IconFontTextView.class);
    target.playAnim3 = Utils.findRequiredViewAsType(source, R.id.playAnim3, "field 'playAnim3'", SimpleDraweeView.class);
    target.allLl = Utils.findRequiredViewAsType(source, R.id.allLl, "field 'allLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.ParentingGalleryVH target = this.target;
    // A second call finds null here and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so this object stops pointing at the
    // holder as soon as unbinding starts.
    this.target = null;

    // Every field set in the constructor is nulled here, which releases the holder's references to
    // the row's views.
    target.videoFl1 = null;
    target.coverImg = null;
    target.labelTxt1 = null;
    target.videoTitle1 = null;
    target.videoFl2 = null;
    target.coverBanner = null;
    target.videoTitle2 = null;
    target.labelTxt2 = null;
    target.radioCl1 = null;
    target.title1Txt = null;
    target.playCount1Txt = null;
    target.time1Txt = null;
    target.playBtn1 = null;
    target.playAnim1 = null;
    target.radioCl2 = null;
    target.title2Txt = null;
    target.playCount2Txt = null;
    target.time2Txt = null;
    target.playBtn2 = null;
    target.playAnim2 = null;
    target.radioCl3 = null;
    target.title3Txt = null;
    target.playCount3Txt = null;
    target.time3Txt = null;
    target.playBtn3 = null;
    target.playAnim3 = null;
    target.allLl = null;
  }
}
