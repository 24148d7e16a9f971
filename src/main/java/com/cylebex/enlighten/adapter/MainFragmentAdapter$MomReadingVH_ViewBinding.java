/*
 * Resolves twenty-six child views of a MomReadingVH from one source view and nulls all of them
 * again on unbind. By ID the views form groups: a single book with cover, texts and play controls;
 * a book list inside a ShadowRelativeLayout; a recommended block of four numbered cover-and-title
 * pairs; and a link to the book list. All groups are bound together, so the layout must contain
 * every one of these IDs, and one missing ID makes the constructor throw.
 */
package com.cylebex.enlighten.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.MrcBookView;
import com.cylebex.enlighten.view.ShadowRelativeLayout;

public class MainFragmentAdapter$MomReadingVH_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by the first unbind. A null value here is what makes a
   * second unbind throw.
   */
  private MainFragmentAdapter.MomReadingVH target;

  @UiThread
  public MainFragmentAdapter$MomReadingVH_ViewBinding(MainFragmentAdapter.MomReadingVH target,
      View source) {
    this.target = target;

    target.allLl = Utils.findRequiredViewAsType(source, R.id.allLl, "field 'allLl'", LinearLayout.class);
    // bookCoverImg and the four numbered book image fields are MrcBookView, not plain image views,
    // so the layout elements under those IDs must be that class or the lookup fails.
    target.bookCoverImg = Utils.findRequiredViewAsType(source, R.id.bookCoverImg, "field 'bookCoverImg'", MrcBookView.class);
    target.bookLabelTxt = Utils.findRequiredViewAsType(source, R.id.bookLabelTxt, "field 'bookLabelTxt'", TextView.class);
    target.bookTitleTxt = Utils.findRequiredViewAsType(source, R.id.bookTitleTxt, "field 'bookTitleTxt'", TextView.class);
    target.bookDescTxt = Utils.findRequiredViewAsType(source, R.id.bookDescTxt, "field 'bookDescTxt'", TextView.class);
    target.bookReadingCount = Utils.findRequiredViewAsType(source, R.id.bookReadingCount, "field 'bookReadingCount'", TextView.class);
    target.bookTimeTxt = Utils.findRequiredViewAsType(source, R.id.bookTimeTxt, "field 'bookTimeTxt'", TextView.class);
    // playBtn is bound as a TextView. ivPlay comes from the iv_play ID, which uses a different
    // naming style, and must be an ImageView.
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // bookListRoot must be a ShadowRelativeLayout, while bookDetailCl, recommendBookCl and
    // bookListCl are ConstraintLayouts.
    target.bookListRoot = Utils.findRequiredViewAsType(source, R.id.bookListRoot, "field 'bookListRoot'", ShadowRelativeLayout.class);
    target.bookDetailCl = Utils.findRequiredViewAsType(source, R.id.bookDetailCl, "field 'bookDetailCl'", ConstraintLayout.class);
    target.bookListTitleTxt = Utils.findRequiredViewAsType(source, R.id.bookListTitleTxt, "field 'bookListTitleTxt'", TextView.class);
    target.bookListTagTxt = Utils.findRequiredViewAsType(source, R.id.bookListTagTxt, "field 'bookListTagTxt'", TextView.class);
    target.bookListDescTxt = Utils.findRequiredViewAsType(source, R.id.bookListDescTxt, "field 'bookListDescTxt'", TextView.class);
    target.recommendBookCl = Utils.findRequiredViewAsType(source, R.id.recommendBookCl, "field 'recommendBookCl'", ConstraintLayout.class);
    // The four recommended books are bound as numbered image and title pairs. A fifth would need a
    // new layout ID, a field on the target, a lookup here and a matching null in unbind.
    target.book1Img = Utils.findRequiredViewAsType(source, R.id.book1Img, "field 'book1Img'", MrcBookView.class);
    target.book1Title = Utils.findRequiredViewAsType(source, R.id.book1Title, "field 'book1Title'", TextView.class);
    target.book2Img = Utils.findRequiredViewAsType(source, R.id.book2Img, "field 'book2Img'", MrcBookView.class);
    target.book2Title = Utils.findRequiredViewAsType(source, R.id.book2Title, "field 'book2Title'", TextView.class);
    target.book3Img = Utils.findRequiredViewAsType(source, R.id.book3Img, "field 'book3Img'", MrcBookView.class);
    target.book3Title = Utils.findRequiredViewAsType(source, R.id.book3Title, "field 'book3Title'", TextView.class);
    target.book4Img = Utils.findRequiredViewAsType(source, R.id.book4Img, "field 'book4Img'", MrcBookView.class);
    target.book4Title = Utils.findRequiredViewAsType(source, R.id.book4Title, "field 'book4Title'", TextView.class);
    // goBookListLl and goBookListBtn are separate lookups, so the layout needs both IDs even
    // though they sit together.
    target.goBookListLl = Utils.findRequiredViewAsType(source, R.id.goBookListLl, "field 'goBookListLl'", LinearLayout.class);
    target.goBookListBtn = Utils.findRequiredViewAsType(source, R.id.goBookListBtn, "field 'goBookListBtn'", TextView.class);
    target.bookListCl = Utils.findRequiredViewAsType(source, R.id.bookListCl, "field 'bookListCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentAdapter.MomReadingVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the target
    // keeps no views after unbind.
    target.allLl = null;
    target.bookCoverImg = null;
    target.bookLabelTxt = null;
    target.bookTitleTxt = null;
    target.bookDescTxt = null;
    target.bookReadingCount = null;
    target.bookTimeTxt = null;
    target.playBtn = null;
    target.ivPlay = null;
    target.bookListRoot = null;
    target.bookDetailCl = null;
    target.bookListTitleTxt = null;
    target.bookListTagTxt = null;
    target.bookListDescTxt = null;
    target.recommendBookCl = null;
    target.book1Img = null;
    target.book1Title = null;
    target.book2Img = null;
    target.book2Title = null;
    target.book3Img = null;
    target.book3Title = null;
    target.book4Img = null;
    target.book4Title = null;
    target.goBookListLl = null;
    target.goBookListBtn = null;
    target.bookListCl = null;
  }
}
