/*
 * Connects WordCardActivity's four view fields to its window's views and routes taps on the info
 * icon to cardIntro through a debounced listener. The constructor fills the fields and keeps the
 * icon view, which has no activity field, so unbind can detach its listener. unbind may run only
 * once; it clears the fields and the listener.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.WaveView;

public class WordCardActivity_ViewBinding implements Unbinder {
  private WordCardActivity target;

  private View infoView;

  @UiThread
  public WordCardActivity_ViewBinding(WordCardActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordCardActivity_ViewBinding(final WordCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class.
    target.llWatched = Utils.findRequiredViewAsType(source, R.id.ll_watched, "field 'llWatched'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'cardIntro'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardIntro(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordCardActivity target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWatched = null;
    target.viewPager = null;
    target.container = null;
    target.mWaveView = null;

    infoView.setOnClickListener(null);
    infoView = null;
  }
}
