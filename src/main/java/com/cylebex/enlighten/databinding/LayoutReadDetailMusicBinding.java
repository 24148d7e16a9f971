/*
 * Binds layout_read_detail_music: a RelativeLayout root holding a scroll container, a web view
 * with a view-all text, a nested recycler view, title and page texts, and three punch-related
 * views. inflate creates the hierarchy and passes the root to bind, which resolves all nine
 * children by id before calling the constructor. Several fields use custom view classes, and bind
 * assigns each lookup directly to that class. A layout element of another type therefore fails
 * with ClassCastException rather than at a null check. A missing id stops bind with a
 * NullPointerException naming it.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;

public final class LayoutReadDetailMusicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPunchContainer;

  @NonNull
  public final NestInRecyclerView recyclerView;

  @NonNull
  public final ObservableScrollView svReadDetailContainer;

  @NonNull
  public final IconFontTextView tvPunch;

  @NonNull
  public final ZhTextView tvTitle;

  @NonNull
  public final TextView tvViewPage;

  /**
   * Held as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View vPunchBack;

  @NonNull
  public final NoScrollWebView webView;

  @NonNull
  public final TextView webViewViewAll;

  public LayoutReadDetailMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPunchContainer, @NonNull NestInRecyclerView recyclerView,
      @NonNull ObservableScrollView svReadDetailContainer, @NonNull IconFontTextView tvPunch,
      @NonNull ZhTextView tvTitle, @NonNull TextView tvViewPage, @NonNull View vPunchBack,
      @NonNull NoScrollWebView webView, @NonNull TextView webViewViewAll) {
    this.rootView = rootView;
    this.flPunchContainer = flPunchContainer;
    this.recyclerView = recyclerView;
    this.svReadDetailContainer = svReadDetailContainer;
    this.tvPunch = tvPunch;
    this.tvTitle = tvTitle;
    this.tvViewPage = tvViewPage;
    this.vPunchBack = vPunchBack;
    this.webView = webView;
    this.webViewViewAll = webViewViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller places getRoot into the hierarchy.
   */
  @NonNull
  public static LayoutReadDetailMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root only when
   * attachToParent is true. parent must be non-null in that case.
   */
  @NonNull
  public static LayoutReadDetailMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_detail_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadDetailMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, and id identifies which one failed.
    missingId: {
      id = R.id.fl_punch_container;
      FrameLayout flPunchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPunchContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById is generic, so its result is cast to NestInRecyclerView on assignment. A
      // different class under recycler_view throws ClassCastException here rather than returning
      // null.
      NestInRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_read_detail_container;
      ObservableScrollView svReadDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (svReadDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_punch;
      IconFontTextView tvPunch = ViewBindings.findChildViewById(rootView, id);
      if (tvPunch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZhTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_page;
      TextView tvViewPage = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPage == null) {
        break missingId;
      }

      id = R.id.v_punch_back;
      View vPunchBack = ViewBindings.findChildViewById(rootView, id);
      if (vPunchBack == null) {
        break missingId;
      }

      // The ids webView and webView_view_all must match the layout's names exactly, including
      // their mixed casing.
      id = R.id.webView;
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView_view_all;
      TextView webViewViewAll = ViewBindings.findChildViewById(rootView, id);
      if (webViewViewAll == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The root is cast to RelativeLayout, which throws
      // ClassCastException if the layout's root element is another type.
      return new LayoutReadDetailMusicBinding((RelativeLayout) rootView, flPunchContainer,
          recyclerView, svReadDetailContainer, tvPunch, tvTitle, tvViewPage, vPunchBack, webView,
          webViewViewAll);
    }
    // Turns the last attempted id into its full resource name; for example, a missing tv_view_page
    // produces a message ending in id/tv_view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
