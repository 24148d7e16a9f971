/*
 * Attaches ChildMusicTeachActivity's five views (names, image, theme and tag) from the layout to
 * its fields, and later clears them. The base class's binding runs first, in the constructor, to
 * bind the inherited views. unbind clears this class's fields and then calls the base unbind.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public class ChildMusicTeachActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
  public ChildMusicTeachActivity target;

  @UiThread
  public ChildMusicTeachActivity_ViewBinding(ChildMusicTeachActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildMusicTeachActivity_ViewBinding(ChildMusicTeachActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZhName = Utils.findRequiredViewAsType(source, R.id.tv_zh_name, "field 'tvZhName'", TextView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvThemeName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildMusicTeachActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvZhName = null;
    target.sdvImage = null;
    target.tvThemeName = null;
    target.tvTag = null;

    // The base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
