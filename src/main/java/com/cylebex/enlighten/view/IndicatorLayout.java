/*
 * Horizontal, centered row of page-indicator images in which one position shows the selected image
 * and the rest show the unselected one. create builds the row, and setCurrent later moves the
 * selection within it.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

public class IndicatorLayout extends LinearLayout {
  public int unselectedResId = R.mipmap.ic_play_page_indicator_unselected;
  public int selectedResId = R.mipmap.ic_play_page_indicator_selected;

  public IndicatorLayout(Context context) {
    this(context, null);
  }

  public IndicatorLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initLayout();
  }

  public final void initLayout() {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
  }

  public void create(int count) {
    // Reuses the currently stored resource ids and gives each image 3dp of horizontal padding.
    create(count, selectedResId, unselectedResId, 3);
  }

  public void create(int count, int selectedId, int unSelectedId, int padding) {
    // The ids are stored so that later setCurrent calls draw with the same pair.
    this.selectedResId = selectedId;
    this.unselectedResId = unSelectedId;

    // Old children are removed first, so a repeated create rebuilds the row rather than appending
    // to it; a count of zero leaves the row empty.
    this.removeAllViews();

    for (int i = 0; i < count; i++) {
      ImageView imageView = new ImageView(getContext());
      ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      imageView.setLayoutParams(layoutParams);
      // padding is in dp and applied to both sides, so with the default of 3, adjacent images sit
      // 6dp apart.
      int p = ScreenUtils.dp2px(padding);
      imageView.setPadding(p, 0, p, 0);
      imageView.setImageResource(i == 0 ? selectedId : unSelectedId);
      addView(imageView);
    }
  }

  public void setCurrent(int position) {
    // A position outside 0 to count-1 leaves every image unselected.
    for (int i = 0, l = getChildCount(); i < l; i++) {
      ((ImageView) getChildAt(i)).setImageResource(i == position ? selectedResId : unselectedResId);
    }
  }
}
