/*
 * ButterKnife binding for LearnActivity. It looks up ten views from the given root and stores them
 * in the activity's fields, then attaches debouncing click listeners to seven views that forward
 * to the activity's enter* methods. Each clickable view is kept in its own field so that unbind
 * can detach its listener. unbind then nulls the activity's fields and the kept views, and throws
 * if called twice.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.ObservableScrollView;

public class LearnActivity_ViewBinding implements Unbinder {
  private LearnActivity target;

  private View colorEggView;

  private View animView;

  private View childMusicView;

  private View wordCardView;

  private View videoView;

  private View parentChildView;

  private View childMusicTeachView;

  @UiThread
  public LearnActivity_ViewBinding(LearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view's type differs from the target
    // field.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ObservableScrollView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.english_child_cover, "field 'mCover'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.english_child_title, "field 'mTitle'", BDTextView.class);
    target.mChinese = Utils.findRequiredViewAsType(source, R.id.english_child_chinese, "field 'mChinese'", ZhXiTextView.class);
    // This view is both a field and a click target. enterCartoon takes no argument, so the clicked
    // view is not passed on.
    view = Utils.findRequiredView(source, R.id.iv_coloregg, "field 'ivColoregg' and method 'enterCartoon'");
    target.ivColoregg = Utils.castView(view, R.id.iv_coloregg, "field 'ivColoregg'", ImageView.class);
    colorEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterCartoon();
      }
    });
    // rl_anim routes to the same enterCartoon as iv_coloregg, so tapping either view opens the
    // same handler.
    view = Utils.findRequiredView(source, R.id.rl_anim, "field 'rlAnim' and method 'enterCartoon'");
    target.rlAnim = Utils.castView(view, R.id.rl_anim, "field 'rlAnim'", RelativeLayout.class);
    animView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterCartoon();
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    // Unlike enterCartoon, enterChildMusicPlayer receives the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_english_child_music, "field 'llEnglishChildMusic' and method 'enterChildMusicPlayer'");
    target.llEnglishChildMusic = Utils.castView(view, R.id.ll_english_child_music, "field 'llEnglishChildMusic'", RelativeLayout.class);
    childMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterChildMusicPlayer(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This view and the three after it are bound only for clicks, with no activity field; the kept
    // references exist solely so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_word_card, "method 'enterWordCard'");
    wordCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterWordCard(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'enterVideo'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent_child, "method 'enterParentChild'");
    parentChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterParentChild(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child_music_teach, "method 'enterChildMusicTeach'");
    childMusicTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterChildMusicTeach(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten assigned fields are nulled; the click-only views have no activity field to
    // clear.
    target.llContent = null;
    target.flContent = null;
    target.mCover = null;
    target.mTitle = null;
    target.mChinese = null;
    target.ivColoregg = null;
    target.rlAnim = null;
    target.ivTopBg = null;
    target.llEnglishChildMusic = null;
    target.rlTitle = null;

    // Each listener is detached before its reference is dropped, so no view keeps pointing at the
    // activity's handlers.
    colorEggView.setOnClickListener(null);
    colorEggView = null;
    animView.setOnClickListener(null);
    animView = null;
    childMusicView.setOnClickListener(null);
    childMusicView = null;
    wordCardView.setOnClickListener(null);
    wordCardView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    parentChildView.setOnClickListener(null);
    parentChildView = null;
    childMusicTeachView.setOnClickListener(null);
    childMusicTeachView = null;
  }
}
