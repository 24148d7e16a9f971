/*
 * A ButterKnife Unbinder for MusicAlbumActivity. The constructor finds each required view by id in
 * the source view and assigns the activity's fields, and it hooks four click targets to
 * gotoEnglish, retry, gotoFav and close. Those four views are kept so that unbind can remove their
 * listeners after it clears the fields. Once target has been nulled, unbind cannot be called
 * again.
 */
package com.cylebex.enlighten.activity.music;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;
import com.cylebex.common.view.ZhXiTextView;

public class MusicAlbumActivity_ViewBinding implements Unbinder {
  private MusicAlbumActivity target;

  private View englishView;

  private View favView;

  private View backView;

  private View errorView;

  @UiThread
  public MusicAlbumActivity_ViewBinding(MusicAlbumActivity target) {
    // Looks up views in the window's decor view, so it only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicAlbumActivity_ViewBinding(final MusicAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.favCount = Utils.findRequiredViewAsType(source, R.id.zxtv_fav_count, "field 'favCount'", ZhXiTextView.class);
    target.englishCount = Utils.findRequiredViewAsType(source, R.id.zxtv_english_count, "field 'englishCount'", ZhXiTextView.class);
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.nrv_album, "field 'rvAlbum'", NestInRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_english, "field 'rlEnglish' and method 'gotoEnglish'");
    target.rlEnglish = Utils.castView(view, R.id.rl_english, "field 'rlEnglish'", RelativeLayout.class);
    englishView = view;
    // The DebouncingOnClickListener drops a click that comes while an earlier click is still being
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.error, "field 'errorLayout' and method 'retry'");
    target.errorLayout = view;
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    // rl_fav and iv_back have click methods but no fields, so only their View references are kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_fav, "method 'gotoFav'");
    favView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicAlbumActivity target = this.target;
    // A second call throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.favCount = null;
    target.englishCount = null;
    target.rvAlbum = null;
    target.rlEnglish = null;
    target.errorLayout = null;

    // Removing the listeners drops their references to the activity, which otherwise stay attached
    // to the views.
    englishView.setOnClickListener(null);
    englishView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    favView.setOnClickListener(null);
    favView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
