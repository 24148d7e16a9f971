/*
 * Binds the activity's view fields by ID and wires five click listeners that forward to the
 * activity's handlers. The constructor looks up each view with a check that it exists and has the
 * right type, and it uses a single lookup when a view serves as both a field and a click target.
 * The views that receive listeners are kept in fields so that unbind can detach those listeners,
 * null the activity's fields and drop the target. Calling unbind a second time throws an
 * exception.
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
import com.cylebex.common.view.ZhXiMarqueeTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public class OpeningCeremonyVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses this to detect a second call.
   */
  public OpeningCeremonyVideoActivity target;

  /**
   * Kept only so that unbind can remove the click listeners that were attached here.
   */
  public View barView;
  public View playButton;
  public View teachButton;
  public View closeButton;
  public View backButton;

  @UiThread
  public OpeningCeremonyVideoActivity_ViewBinding(OpeningCeremonyVideoActivity target) {
    // Binds against the window's decor view, so every ID is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningCeremonyVideoActivity_ViewBinding(final OpeningCeremonyVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayerView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopClose = Utils.findRequiredViewAsType(source, R.id.ll_top_close, "field 'llTopClose'", LinearLayout.class);
    target.llTopTeach = Utils.findRequiredViewAsType(source, R.id.ll_top_teach, "field 'llTopTeach'", LinearLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.errorView = Utils.findRequiredView(source, R.id.error, "field 'errorView'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", ZhXiMarqueeTextView.class);
    target.tvVideoZhName = Utils.findRequiredViewAsType(source, R.id.tv_video_zh_name, "field 'tvVideoZhName'", ZhXiMarqueeTextView.class);
    // One lookup serves both the llVideoBar field and the clickBar handler; the description names
    // both so that a failed lookup reports what required the view.
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'clickBar'");
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    barView = view;
    // A debouncing listener, so a rapid repeat tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBar(p0);
      }
    });
    target.videoHolder = Utils.findRequiredView(source, R.id.video_holder, "field 'videoHolder'");
    view = Utils.findRequiredView(source, R.id.iv_bar_play, "field 'ivBarPlay' and method 'barPlay'");
    target.ivBarPlay = Utils.castView(view, R.id.iv_bar_play, "field 'ivBarPlay'", IconFontTextView.class);
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barPlay(p0);
      }
    });
    // The teach, close and back views are only click targets, so none of them is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_teach, "method 'teach'");
    teachButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teach(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_close, "method 'ivClose'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'ivTopBack'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTopBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningCeremonyVideoActivity target = this.target;
    // Throws if unbind is called again after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the activity's null checks, such as in
    // hideErrorAndLoading, detect that the views are gone.
    target.videoView = null;
    target.rlTopTitle = null;
    target.llTopClose = null;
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

    // Detaching the listeners stops the views from holding references back to the activity.
    barView.setOnClickListener(null);
    barView = null;
    playButton.setOnClickListener(null);
    playButton = null;
    teachButton.setOnClickListener(null);
    teachButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
