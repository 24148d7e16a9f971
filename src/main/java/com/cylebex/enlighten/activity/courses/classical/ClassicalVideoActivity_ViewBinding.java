/*
 * Binds the views of a ClassicalVideoActivity to its fields and connects five clickable views to
 * its handler methods, then undoes both on unbind. The constructor looks up every id under a root
 * view and assigns the typed views. It attaches a debouncing click listener to each clickable view
 * and also keeps that view in a field here, because unbind needs it to remove the listener after
 * the activity's own references are cleared. Construction runs on the UI thread after the layout
 * is set, and unbind may run only once.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public class ClassicalVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. Unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  public ClassicalVideoActivity target;

  /**
   * Views kept here only so unbind can remove their click listeners. tv_teach, iv_top_close and
   * iv_top_back have no field on the activity, so these fields are the only references to them.
   */
  public View videoBarView;

  public View barPlayView;

  public View teachView;

  public View topCloseView;

  public View topBackView;

  @UiThread
  public ClassicalVideoActivity_ViewBinding(ClassicalVideoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassicalVideoActivity_ViewBinding(final ClassicalVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the hierarchy. The typed lookups also throw if
    // the view is of another class. The quoted text only names the field in that error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.rlTeach = Utils.findRequiredViewAsType(source, R.id.rl_teach, "field 'rlTeach'", RelativeLayout.class);
    target.llTopTeach = Utils.findRequiredViewAsType(source, R.id.ll_top_teach, "field 'llTopTeach'", LinearLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", ZhXiTextView.class);
    target.tvVideoZhName = Utils.findRequiredViewAsType(source, R.id.tv_video_zh_name, "field 'tvVideoZhName'", ZhXiTextView.class);
    // This view is both a field and a click target, so it is fetched untyped once, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'clickBar'");
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    videoBarView = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBar(v);
      }
    });
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    view = Utils.findRequiredView(source, R.id.iv_bar_play, "field 'ivBarPlay' and method 'barPlay'");
    target.ivBarPlay = Utils.castView(view, R.id.iv_bar_play, "field 'ivBarPlay'", IconFontTextView.class);
    barPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.barPlay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teach, "method 'teach'");
    teachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.teach(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'ivClose'");
    topCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'ivTopBack'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivTopBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassicalVideoActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.rlTopTitle = null;
    target.llTopClose = null;
    target.rlTeach = null;
    target.llTopTeach = null;
    target.llTopContent = null;
    target.mWebView = null;
    target.errorView = null;
    target.loading = null;
    target.tvVideoName = null;
    target.tvVideoZhName = null;
    target.llVideoBar = null;
    target.videoHolder = null;
    target.ivBarPlay = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    videoBarView.setOnClickListener(null);
    videoBarView = null;
    barPlayView.setOnClickListener(null);
    barPlayView = null;
    teachView.setOnClickListener(null);
    teachView = null;
    topCloseView.setOnClickListener(null);
    topCloseView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
