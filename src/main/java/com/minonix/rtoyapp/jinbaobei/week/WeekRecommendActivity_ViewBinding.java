/*
 * Binds WeekRecommendActivity's annotated fields to views and wires its click handler, following
 * Butterknife's Unbinder contract. The constructor looks up each required view from a root view
 * and casts it into the matching target field. It also gives each of the twelve category views a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps those views so unbind
 * can remove their listeners later. unbind nulls every bound field and listener and may run only
 * once. Binding must happen before setData or onViewClicked touch the fields.
 */
package com.minonix.rtoyapp.jinbaobei.week;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class WeekRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private WeekRecommendActivity target;

  /**
   * The twelve clickable views are remembered separately because unbind clears the target's fields
   * before it removes the listeners.
   */
  private View viewSong1;
  private View viewStory1;
  private View viewSound1;
  private View viewMusic1;
  private View viewSong2;
  private View viewStory2;
  private View viewSound2;
  private View viewMusic2;
  private View viewSong3;
  private View viewStory3;
  private View viewSound3;
  private View viewMusic3;

  @UiThread
  public WeekRecommendActivity_ViewBinding(WeekRecommendActivity target) {
    // Uses the window's decor view as the search root, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekRecommendActivity_ViewBinding(final WeekRecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the root, and the description names both the
    // field and the onViewClicked method that need the view. castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.song1, "field 'song1' and method 'onViewClicked'");
    target.song1 = Utils.castView(view, R.id.song1, "field 'song1'", TextView.class);
    viewSong1 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.story1, "field 'story1' and method 'onViewClicked'");
    target.story1 = Utils.castView(view, R.id.story1, "field 'story1'", TextView.class);
    viewStory1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound1, "field 'sound1' and method 'onViewClicked'");
    target.sound1 = Utils.castView(view, R.id.sound1, "field 'sound1'", TextView.class);
    viewSound1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.music1, "field 'music1' and method 'onViewClicked'");
    target.music1 = Utils.castView(view, R.id.music1, "field 'music1'", TextView.class);
    viewMusic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // song2 to music2 are set by setData from categories 4 to 7; they are bound even when that
    // week is later hidden.
    view = Utils.findRequiredView(source, R.id.song2, "field 'song2' and method 'onViewClicked'");
    target.song2 = Utils.castView(view, R.id.song2, "field 'song2'", TextView.class);
    viewSong2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.story2, "field 'story2' and method 'onViewClicked'");
    target.story2 = Utils.castView(view, R.id.story2, "field 'story2'", TextView.class);
    viewStory2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound2, "field 'sound2' and method 'onViewClicked'");
    target.sound2 = Utils.castView(view, R.id.sound2, "field 'sound2'", TextView.class);
    viewSound2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.music2, "field 'music2' and method 'onViewClicked'");
    target.music2 = Utils.castView(view, R.id.music2, "field 'music2'", TextView.class);
    viewMusic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // song3 to music3 receive categories 8 to 11 in setData.
    view = Utils.findRequiredView(source, R.id.song3, "field 'song3' and method 'onViewClicked'");
    target.song3 = Utils.castView(view, R.id.song3, "field 'song3'", TextView.class);
    viewSong3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.story3, "field 'story3' and method 'onViewClicked'");
    target.story3 = Utils.castView(view, R.id.story3, "field 'story3'", TextView.class);
    viewStory3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound3, "field 'sound3' and method 'onViewClicked'");
    target.sound3 = Utils.castView(view, R.id.sound3, "field 'sound3'", TextView.class);
    viewSound3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.music3, "field 'music3' and method 'onViewClicked'");
    target.music3 = Utils.castView(view, R.id.music3, "field 'music3'", TextView.class);
    viewMusic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The headings and week containers have no click handler, so they are found and cast in one
    // step and are not stored for unbind.
    target.thisWeek = Utils.findRequiredViewAsType(source, R.id.thisWeek, "field 'thisWeek'", TextView.class);
    target.lastWeek = Utils.findRequiredViewAsType(source, R.id.lastWeek, "field 'lastWeek'", TextView.class);
    target.lastlastWeek = Utils.findRequiredViewAsType(source, R.id.lastlastWeek, "field 'lastlastWeek'", TextView.class);
    target.llLastWeek = Utils.findRequiredViewAsType(source, R.id.ll_lastWeek, "field 'llLastWeek'", LinearLayout.class);
    target.llLastlastWeek = Utils.findRequiredViewAsType(source, R.id.ll_lastlastWeek, "field 'llLastlastWeek'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekRecommendActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity with no references to these views after unbinding.
    target.song1 = null;
    target.story1 = null;
    target.sound1 = null;
    target.music1 = null;
    target.song2 = null;
    target.story2 = null;
    target.sound2 = null;
    target.music2 = null;
    target.song3 = null;
    target.story3 = null;
    target.sound3 = null;
    target.music3 = null;
    target.thisWeek = null;
    target.lastWeek = null;
    target.lastlastWeek = null;
    target.llLastWeek = null;
    target.llLastlastWeek = null;

    // Removing the listeners detaches the anonymous DebouncingOnClickListener objects, each of
    // which captures target, from the views.
    viewSong1.setOnClickListener(null);
    viewSong1 = null;
    viewStory1.setOnClickListener(null);
    viewStory1 = null;
    viewSound1.setOnClickListener(null);
    viewSound1 = null;
    viewMusic1.setOnClickListener(null);
    viewMusic1 = null;
    viewSong2.setOnClickListener(null);
    viewSong2 = null;
    viewStory2.setOnClickListener(null);
    viewStory2 = null;
    viewSound2.setOnClickListener(null);
    viewSound2 = null;
    viewMusic2.setOnClickListener(null);
    viewMusic2 = null;
    viewSong3.setOnClickListener(null);
    viewSong3 = null;
    viewStory3.setOnClickListener(null);
    viewStory3 = null;
    viewSound3.setOnClickListener(null);
    viewSound3 = null;
    viewMusic3.setOnClickListener(null);
    viewMusic3 = null;
  }
}
