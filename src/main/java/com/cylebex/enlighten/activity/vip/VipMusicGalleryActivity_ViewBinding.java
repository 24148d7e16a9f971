/*
 * Wires VipMusicGalleryActivity to its layout. The constructor looks up four view fields and three
 * clickable views by id: the save view calls clickSaveMusic, and both "more" views call clickMore.
 * unbind() reverses all of it, and the click views are kept in fields only so their listeners can
 * be detached there.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.NestInRecyclerView;

public class VipMusicGalleryActivity_ViewBinding implements Unbinder {
  private VipMusicGalleryActivity target;

  private View zhSaveView;
  private View moreView;
  private View moreArrowView;

  @UiThread
  public VipMusicGalleryActivity_ViewBinding(VipMusicGalleryActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipMusicGalleryActivity_ViewBinding(final VipMusicGalleryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message; a layout change that drops an id fails here, at bind time.
    target.mMusicRecyleView = Utils.findRequiredViewAsType(source, R.id.recycleview_music, "field 'mMusicRecyleView'", NestInRecyclerView.class);
    target.mRecommendRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_music, "field 'mRecommendRecycleView'", NestInRecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_music_banner, "field 'mBanner'", BGABanner.class);
    target.mRecommendAlbumName = Utils.findRequiredViewAsType(source, R.id.ztv_recommend_album_name, "field 'mRecommendAlbumName'", ZhTextView.class);
    view = Utils.findRequiredView(source, R.id.zh_save, "method 'clickSaveMusic'");
    zhSaveView = view;
    // DebouncingOnClickListener drops a click that comes right after another handled click, so
    // rapid double taps do not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'clickMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_arror, "method 'clickMore'");
    moreArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMusicGalleryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMusicRecyleView = null;
    target.mRecommendRecycleView = null;
    target.mBanner = null;
    target.mRecommendAlbumName = null;

    zhSaveView.setOnClickListener(null);
    zhSaveView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    moreArrowView.setOnClickListener(null);
    moreArrowView = null;
  }
}
