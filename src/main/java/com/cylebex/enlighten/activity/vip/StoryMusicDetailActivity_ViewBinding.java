/*
 * Extends the base detail-page binding with the tvName field. The super constructor binds the base
 * views first, then tvName is looked up in the same source view. unbind clears this class's field
 * and then delegates to the base unbind.
 */
package com.cylebex.enlighten.activity.vip;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public class StoryMusicDetailActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
  private StoryMusicDetailActivity target;

  @UiThread
  public StoryMusicDetailActivity_ViewBinding(StoryMusicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryMusicDetailActivity_ViewBinding(StoryMusicDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoryMusicDetailActivity target = this.target;
    // Guards against a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    // The base unbind runs last, after this subclass has released its own field.
    super.unbind();
  }
}
