/*
 * Fills the activity's view fields from its layout and clears them again. The constructor looks up
 * each of seven views by id in the source view, checks its type and assigns it; unbind drops all
 * seven and the target reference, so a second unbind throws.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;

public class LocalVideoActivity_ViewBinding implements Unbinder {
  private LocalVideoActivity target;

  @UiThread
  public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
    // Without an explicit source view, views are looked up under the activity window's decor view,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if a view is missing or of another
    // type, so every id here must exist in the layout with a matching type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'mScrollView'", HeaderScrollView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycleView'", RecyclerView.class);
    target.ztvTitle = Utils.findRequiredViewAsType(source, R.id.ztv_title, "field 'ztvTitle'", ZhTextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ztvName = Utils.findRequiredViewAsType(source, R.id.ztv_name, "field 'ztvName'", ZhTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoActivity target = this.target;
    // A null target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvVideoCount = null;
    target.mScrollView = null;
    target.mRecycleView = null;
    target.ztvTitle = null;
    target.ivCover = null;
    target.ztvName = null;
  }
}
