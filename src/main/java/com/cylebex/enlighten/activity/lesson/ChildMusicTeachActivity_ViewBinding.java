/*
 * Binds the lesson screen's five views after BaseMusicDetailActivity_ViewBinding has bound the
 * base class's views, and clears them again in unbind.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public class ChildMusicTeachActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
  private ChildMusicTeachActivity target;

  @UiThread
  public ChildMusicTeachActivity_ViewBinding(ChildMusicTeachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildMusicTeachActivity_ViewBinding(ChildMusicTeachActivity target, View source) {
    // The base binding runs first, so the base class's views are set before this class's.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'tvZhName'", TextView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvThemeName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildMusicTeachActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvZhName = null;
    target.sdvImage = null;
    target.tvThemeName = null;
    target.tvTag = null;

    // This class clears its own fields before the base binding clears its fields.
    super.unbind();
  }
}
