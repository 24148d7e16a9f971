/*
 * Binds LearnActivity's view fields to the layout and sends taps on seven views to the activity's
 * enter* methods, then undoes both in unbind. The constructor looks up each view by resource id
 * under the source view, casting where the field needs a concrete type. For every view that gets a
 * click listener it keeps a private reference, so unbind can detach the listener even when the
 * activity has no field for that view. Lookups use Butter Knife's required-view helpers, which
 * throw when an id is absent, so the layout must already be in place before construction. unbind
 * may run only once.
 */
package com.cylebex.enlighten.activity.lesson;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.BDTextView;
import com.cylebex.enlighten.view.ObservableScrollView;

public class LearnActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null means unbind has already run.
   */
  private LearnActivity target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners.
   */
  private View ivColoreggView;

  private View rlAnimView;

  private View llEnglishChildMusicView;

  private View llWordCardView;

  private View llVideoView;

  private View llParentChildView;

  private View llChildMusicTeachView;

  @UiThread
  public LearnActivity_ViewBinding(LearnActivity target) {
    // Defaults the search root to the window's decor view, so setContentView must already have run
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what the exception names if the id is missing or the view has the
    // wrong type.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ObservableScrollView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.english_child_cover, "field 'mCover'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.english_child_title, "field 'mTitle'", BDTextView.class);
    target.mChinese = Utils.findRequiredViewAsType(source, R.id.english_child_chinese, "field 'mChinese'", ZhXiTextView.class);
    // Looked up untyped first and cast separately because the same view serves both as the field
    // value and as the click source, hence the two-part description.
    view = Utils.findRequiredView(source, R.id.iv_coloregg, "field 'ivColoregg' and method 'enterCartoon'");
    target.ivColoregg = Utils.castView(view, R.id.iv_coloregg, "field 'ivColoregg'", ImageView.class);
    ivColoreggView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed, so a fast double tap calls enterCartoon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterCartoon();
      }
    });
    // The animation area routes to the same enterCartoon as the colour-egg image, so either tap
    // opens the same screen.
    view = Utils.findRequiredView(source, R.id.rl_anim, "field 'rlAnim' and method 'enterCartoon'");
    target.rlAnim = Utils.castView(view, R.id.rl_anim, "field 'rlAnim'", RelativeLayout.class);
    rlAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterCartoon();
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_english_child_music, "field 'llEnglishChildMusic' and method 'enterChildMusicPlayer'");
    target.llEnglishChildMusic = Utils.castView(view, R.id.ll_english_child_music, "field 'llEnglishChildMusic'", RelativeLayout.class);
    llEnglishChildMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike enterCartoon, this handler receives the tapped view.
        target.enterChildMusicPlayer(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The word card, video, parent-child and music-teach rows have no activity field: only a
    // listener is attached, and the view is kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.ll_word_card, "method 'enterWordCard'");
    llWordCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterWordCard(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'enterVideo'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent_child, "method 'enterParentChild'");
    llParentChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterParentChild(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child_music_teach, "method 'enterChildMusicTeach'");
    llChildMusicTeachView = view;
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
    // A second unbind fails here instead of hitting null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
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

    // Removing listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its views.
    ivColoreggView.setOnClickListener(null);
    ivColoreggView = null;
    rlAnimView.setOnClickListener(null);
    rlAnimView = null;
    llEnglishChildMusicView.setOnClickListener(null);
    llEnglishChildMusicView = null;
    llWordCardView.setOnClickListener(null);
    llWordCardView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llParentChildView.setOnClickListener(null);
    llParentChildView = null;
    llChildMusicTeachView.setOnClickListener(null);
    llChildMusicTeachView = null;
  }
}
