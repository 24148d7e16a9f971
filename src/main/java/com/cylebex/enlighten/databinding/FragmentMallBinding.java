/*
 * Binds the fragment_mall layout, whose root is a ConstraintLayout, to typed fields. These cover
 * an AppBarLayout with a CollapsingToolbarLayout and Toolbar, a CoordinatorLayout, a RecyclerView,
 * a ViewPager2, and several text and icon-font views. inflate builds the layout and passes its
 * root to bind, which finds sixteen children by id in a fixed order and throws on the first
 * missing one. One field, clContent, is not looked up: bind reuses the root for it. As a result,
 * rootView and clContent refer to the same object, and a change made through one shows through the
 * other.
 */
package com.cylebex.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
import com.hjq.shape.view.ShapeView;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarTop;

  @NonNull
  public final BulletinView bvSearchKey;

  /**
   * Same object as rootView, so it can never be reported missing; anything done to the content
   * area through this field acts on the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlToolbarLayout;

  @NonNull
  public final IconFontTextView iftSearchLabel;

  @NonNull
  public final ConstraintLayout rlTitleContainer;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final ShapeView shapeSearchRealContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final IconFontTextView tvCart;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final IconFontTextView tvFav;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final View vBackTop;

  @NonNull
  public final ViewPager2 vpBottomGoods;

  /**
   * Takes the root twice, once as rootView and once as clContent. bind passes the same reference
   * for both, though nothing here checks that they match.
   */
  public FragmentMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarTop, @NonNull BulletinView bvSearchKey,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearchContainer,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout ctlToolbarLayout, @NonNull IconFontTextView iftSearchLabel,
      @NonNull ConstraintLayout rlTitleContainer, @NonNull RecyclerView rvTop,
      @NonNull ShapeView shapeSearchRealContainer, @NonNull Toolbar toolbar,
      @NonNull IconFontTextView tvCart, @NonNull TextView tvCartCount,
      @NonNull IconFontTextView tvFav, @NonNull TextView tvOrder, @NonNull View vBackTop,
      @NonNull ViewPager2 vpBottomGoods) {
    this.rootView = rootView;
    this.appBarTop = appBarTop;
    this.bvSearchKey = bvSearchKey;
    this.clContent = clContent;
    this.clSearchContainer = clSearchContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.ctlToolbarLayout = ctlToolbarLayout;
    this.iftSearchLabel = iftSearchLabel;
    this.rlTitleContainer = rlTitleContainer;
    this.rvTop = rvTop;
    this.shapeSearchRealContainer = shapeSearchRealContainer;
    this.toolbar = toolbar;
    this.tvCart = tvCart;
    this.tvCartCount = tvCartCount;
    this.tvFav = tvFav;
    this.tvOrder = tvOrder;
    this.vBackTop = vBackTop;
    this.vpBottomGoods = vpBottomGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the new root whether or not it is added. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, writing id before each lookup so the labeled break leaves it
   * naming the missing view. For example, if app_bar_top exists and bv_search_key does not, the
   * message carries bv_search_key's name and cl_search_container is never searched.
   */
  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_top;
      AppBarLayout appBarTop = ViewBindings.findChildViewById(rootView, id);
      if (appBarTop == null) {
        break missingId;
      }

      id = R.id.bv_search_key;
      // A view with this id that is not a BulletinView throws a ClassCastException at this
      // assignment, because the generic lookup result is cast to the declared type.
      BulletinView bvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (bvSearchKey == null) {
        break missingId;
      }

      // The root view itself is the content container.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The root was cast for clContent above, before the remaining lookups. A root of the wrong
      // type therefore fails with a ClassCastException even when later views are also missing.
      id = R.id.cl_search_container;
      ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar_layout;
      CollapsingToolbarLayout ctlToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ift_search_label;
      IconFontTextView iftSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (iftSearchLabel == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      ConstraintLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.shape_search_real_container;
      ShapeView shapeSearchRealContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeSearchRealContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      IconFontTextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      IconFontTextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.v_back_top;
      View vBackTop = ViewBindings.findChildViewById(rootView, id);
      if (vBackTop == null) {
        break missingId;
      }

      id = R.id.vp_bottom_goods;
      ViewPager2 vpBottomGoods = ViewBindings.findChildViewById(rootView, id);
      if (vpBottomGoods == null) {
        break missingId;
      }

      // Every lookup has passed. The second cast of rootView here cannot fail, since the same cast
      // already succeeded for clContent.
      return new FragmentMallBinding((ConstraintLayout) rootView, appBarTop, bvSearchKey,
          clContent, clSearchContainer, coordinatorLayout, ctlToolbarLayout, iftSearchLabel,
          rlTitleContainer, rvTop, shapeSearchRealContainer, toolbar, tvCart, tvCartCount, tvFav,
          tvOrder, vBackTop, vpBottomGoods);
    }
    // Reached only through a break, with id set to the first absent view; bind never hands back a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
