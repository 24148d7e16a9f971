/*
 * Looks up the search screen's views by ID under a root view, stores them in the SearchActivity's
 * fields, and sends clicks on the song and album title views to target.onViewClick through
 * debouncing listeners. The one-argument constructor uses the activity window's decor view as that
 * root. unbind reverses the work: it nulls every bound field and detaches both click listeners. It
 * may run only once, because a second call finds target already cleared and throws.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the song title's click listener after the activity's own field has
   * been nulled.
   */
  private View songTitleView;

  private View albumTitleView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The activity's content must already be in its window, since each required lookup in the
    // other constructor throws when its ID is not found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.search_list_lv, "field 'mListView'", ListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.msg_empty, "field 'emptyLayout'", LinearLayout.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.empty_tip, "field 'errorMsg'", TextView.class);
    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'mRecommendView'", RecommendView.class);
    target.mSearchTitleView = Utils.findRequiredView(source, R.id.list_view_title, "field 'mSearchTitleView'");
    // One lookup serves both the field and the click handler, and the description names both so a
    // failed lookup reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.song_title, "field 'mSongTitleTV' and method 'onViewClick'");
    target.mSongTitleTV = Utils.castView(view, R.id.song_title, "field 'mSongTitleTV'", TextView.class);
    songTitleView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_title, "field 'mAlbumTitleTV' and method 'onViewClick'");
    target.mAlbumTitleTV = Utils.castView(view, R.id.album_title, "field 'mAlbumTitleTV'", TextView.class);
    albumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRecommendContainer = Utils.findRequiredView(source, R.id.recommend_container, "field 'mRecommendContainer'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'mEditText'", EditText.class);
    target.mDeleteIcon = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'mDeleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here, because the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.emptyLayout = null;
    target.errorMsg = null;
    target.mRecommendView = null;
    target.mSearchTitleView = null;
    target.mSongTitleTV = null;
    target.mAlbumTitleTV = null;
    target.mRecommendContainer = null;
    target.mEditText = null;
    target.mDeleteIcon = null;

    // Listeners are detached through the views kept in this binding, not through the activity
    // fields nulled above.
    songTitleView.setOnClickListener(null);
    songTitleView = null;
    albumTitleView.setOnClickListener(null);
    albumTitleView = null;
  }
}
