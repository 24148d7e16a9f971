/*
 * Binds the activity's share button, like button and like-count text to its fields, and routes
 * share and like clicks to share and praise through debouncing listeners. unbind undoes this and
 * then lets the parent binding release its own views.
 */
package com.cylebex.enlighten.activity.parentclass;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity_ViewBinding;

public class ParentClassDetailActivity_ViewBinding extends BaseMusicDetailActivity_ViewBinding {
  private ParentClassDetailActivity target;

  private View shareView;

  private View praiseView;

  /**
   * Uses the window's decor view as the root when searching for the ids.
   */
  @UiThread
  public ParentClassDetailActivity_ViewBinding(ParentClassDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentClassDetailActivity_ViewBinding(final ParentClassDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, so the layout must contain iv_share,
    // iv_praise and tv_praise_count.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", IconFontTextView.class);
    shareView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; this works on top of the activity's
    // praising guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'praise'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", IconFontTextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.praise(clicked);
      }
    });
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentClassDetailActivity target = this.target;
    // A second unbind throws, and clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.ivPraise = null;
    target.tvPraiseCount = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    shareView.setOnClickListener(null);
    shareView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;

    super.unbind();
  }
}
