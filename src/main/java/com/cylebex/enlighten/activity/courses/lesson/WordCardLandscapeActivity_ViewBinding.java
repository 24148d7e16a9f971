/*
 * Binds the activity's five annotated view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view. ButterKnife's
 * findRequiredViewAsType fails if a view is absent or of the wrong type.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.WaveView;

public class WordCardLandscapeActivity_ViewBinding implements Unbinder {
  private WordCardLandscapeActivity target;

  @UiThread
  public WordCardLandscapeActivity_ViewBinding(WordCardLandscapeActivity target) {
    // Delegates to the two-argument constructor using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordCardLandscapeActivity_ViewBinding(WordCardLandscapeActivity target, View source) {
    this.target = target;

    // The quoted field names appear in the error message when a lookup fails.
    target.llWatched = Utils.findRequiredViewAsType(source, R.id.ll_watched, "field 'llWatched'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordCardLandscapeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWatched = null;
    target.viewPager = null;
    target.container = null;
    target.mWaveView = null;
    target.rlTitle = null;
  }
}
