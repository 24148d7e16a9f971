/*
 * Binds the activity_opening_ceremony_video layout. Its RelativeLayout root holds
 * IconFontTextViews, LinearLayouts, two ZhXiMarqueeTextViews, a VideoPlayerView, a plain View, a
 * WebView, and two views that are wrapped in nested bindings. bind looks up sixteen children by ID
 * in a fixed order. For the error and loading IDs, it hands the found view to that layout's own
 * bind method, so callers reach those views through the error and loading fields. The first ID not
 * found ends binding with a NullPointerException naming it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiMarqueeTextView;
import com.cylebex.enlighten.R;
import com.cylebex.videoplayer.VideoPlayerView;
import com.tencent.smtt.sdk.WebView;

public final class ActivityOpeningCeremonyVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view under the error ID, not the view itself. The view
   * is reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final IconFontTextView ivBarPlay;

  @NonNull
  public final IconFontTextView ivTopBack;

  @NonNull
  public final IconFontTextView ivTopClose;

  @NonNull
  public final LinearLayout llTopClose;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final LinearLayout llTopTeach;

  @NonNull
  public final LinearLayout llVideoBar;

  /**
   * Built the same way as error, from the view found under the loading ID.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final IconFontTextView tvTeach;

  @NonNull
  public final ZhXiMarqueeTextView tvVideoName;

  @NonNull
  public final ZhXiMarqueeTextView tvVideoZhName;

  /**
   * Typed as plain View, so only the presence of this ID is checked, not the view's class.
   */
  @NonNull
  public final View videoHolder;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * This is the WebView class imported from the com.tencent.smtt.sdk package, not
   * android.webkit.WebView. A platform WebView under this ID would fail the implicit cast in bind.
   */
  @NonNull
  public final WebView webView;

  public ActivityOpeningCeremonyVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorLayoutBinding error, @NonNull IconFontTextView ivBarPlay,
      @NonNull IconFontTextView ivTopBack, @NonNull IconFontTextView ivTopClose,
      @NonNull LinearLayout llTopClose, @NonNull LinearLayout llTopContent,
      @NonNull LinearLayout llTopTeach, @NonNull LinearLayout llVideoBar,
      @NonNull LoadingLayoutBinding loading, @NonNull RelativeLayout rlTopTitle,
      @NonNull IconFontTextView tvTeach,
      @NonNull ZhXiMarqueeTextView tvVideoName, @NonNull ZhXiMarqueeTextView tvVideoZhName,
      @NonNull View videoHolder, @NonNull VideoPlayerView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.ivBarPlay = ivBarPlay;
    this.ivTopBack = ivTopBack;
    this.ivTopClose = ivTopClose;
    this.llTopClose = llTopClose;
    this.llTopContent = llTopContent;
    this.llTopTeach = llTopTeach;
    this.llVideoBar = llVideoBar;
    this.loading = loading;
    this.rlTopTitle = rlTopTitle;
    this.tvTeach = tvTeach;
    this.tvVideoName = tvVideoName;
    this.tvVideoZhName = tvVideoZhName;
    this.videoHolder = videoHolder;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpeningCeremonyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpeningCeremonyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the layout root is what gets bound; the parent supplies
    // only layout parameters. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_opening_ceremony_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpeningCeremonyVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the absent view. The order
    // below decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.error;
      // Looked up as a plain View because the included layout's root is only passed on. The null
      // check must come first so the nested bind below gets a found view.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before later IDs are checked. If a
      // later view is missing, this binding is discarded along with everything else.
      ErrorLayoutBinding bindingError = ErrorLayoutBinding.bind(error);

      id = R.id.iv_bar_play;
      IconFontTextView ivBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBarPlay == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      IconFontTextView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      IconFontTextView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_top_close;
      LinearLayout llTopClose = ViewBindings.findChildViewById(rootView, id);
      if (llTopClose == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.ll_top_teach;
      LinearLayout llTopTeach = ViewBindings.findChildViewById(rootView, id);
      if (llTopTeach == null) {
        break missingId;
      }

      id = R.id.ll_video_bar;
      LinearLayout llVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBar == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading view is wrapped in its nested binding as soon as it is found, in the same way
      // as the error view.
      LoadingLayoutBinding bindingLoading = LoadingLayoutBinding.bind(loading);

      id = R.id.rl_top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_teach;
      IconFontTextView tvTeach = ViewBindings.findChildViewById(rootView, id);
      if (tvTeach == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      ZhXiMarqueeTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_zh_name;
      ZhXiMarqueeTextView tvVideoZhName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoZhName == null) {
        break missingId;
      }

      id = R.id.video_holder;
      View videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException. Arguments follow
      // the constructor's order, and the nested bindings go in place of the raw error and loading
      // views.
      return new ActivityOpeningCeremonyVideoBinding((RelativeLayout) rootView, bindingError,
          ivBarPlay, ivTopBack, ivTopClose, llTopClose, llTopContent, llTopTeach, llVideoBar,
          bindingLoading, rlTopTitle, tvTeach, tvVideoName, tvVideoZhName, videoHolder,
          videoView, webView);
    }
    // getResourceName converts the failing numeric ID into its resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
