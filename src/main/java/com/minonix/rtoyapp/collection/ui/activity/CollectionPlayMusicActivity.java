/*
 * Hosts the two-tab collection music screen. A pager holds two CollectionPlayMusicFragment pages
 * built with 1 and 2; tapping the rl_single or rl_album header switches the page and recolours
 * both headers, and the fragments report their totals back through onSingle and onAlbum. The
 * isFrom launch extra picks the starting tab, and after any pause every page is asked to
 * refreshData when the activity resumes.
 */
package com.minonix.rtoyapp.collection.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.adapter.FragmentAdapter;
import com.minonix.rtoyapp.base.PlayStateActivityBase;
import com.minonix.rtoyapp.collection.ui.fragment.CollectionPlayMusicFragment;
import com.minonix.rtoyapp.common.view.MyViewPage;

/**
 * Description:我的收藏的Music分类-第一层界面
 */

public class CollectionPlayMusicActivity extends PlayStateActivityBase
    implements CollectionPlayMusicFragment.OnTotalCountInterface {
  public static final String TAG = "CollectionPlayMusicActivity";

  /**
   * Intent extra key for the launch source. Only IS_FROM_HOMEBABY changes behaviour, by opening
   * the album tab.
   */
  public static final String IS_FROM = "isFrom";
  public static final String IS_FROM_HOMEBABY = "isFromHomeBaby";
  public static final String IS_FROM_HOMERIGHT = "isFromHomeRight";

  private String fromSource;

  @BindView(R.id.viewpage) MyViewPage mViewPage;
  @BindView(R.id.tv_single_music) TextView mTvSingleMusic;
  @BindView(R.id.tv_single_music_count) TextView mTvSingleMusicTotalCount;
  @BindView(R.id.tv_album) TextView mTvAlbum;
  @BindView(R.id.tv_album_music_count) TextView mTvAlbumTotalCount;

  @BindView(R.id.line_left) View mViewSingleMusicLine;
  @BindView(R.id.line_right) View mViewAlbumLine;
  @BindView(R.id.rl_single) RelativeLayout rlSingle;
  @BindView(R.id.rl_album) RelativeLayout rlAlbum;

  private FragmentAdapter pagerAdapter;
  /**
   * Starts false so the first onResume after onCreate does no refresh; onPause sets it so that
   * each later resume reloads the pages.
   */
  private boolean needRefresh = false;

  public static void launch(Context context, String source) {
    final Intent intent = new Intent(context, CollectionPlayMusicActivity.class);
    intent.putExtra(IS_FROM, source);
    context.startActivity(intent);
  }

  @Override protected void attachPresenter() {
  }

  @Override protected void detachPresenter() {
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_collection_play_music;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before selectTab, which reads pagerAdapter's page count.
    init();

    Intent intent = getIntent();
    fromSource = intent.getStringExtra(IS_FROM);
    // Any value other than IS_FROM_HOMEBABY, null included, opens the single-music tab.
    if (fromSource != null && TextUtils.equals(fromSource, IS_FROM_HOMEBABY)) {
      selectTab(1);
      updateTabColors(R.id.rl_album);
    } else {
      selectTab(0);
      updateTabColors(R.id.rl_single);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if (needRefresh) {
      refreshFragments();
      needRefresh = false;
    }
  }

  @Override protected void onPause() {
    super.onPause();
    needRefresh = true;
  }

  public void init() {
    setActionBarTitle(R.string.my_collection);

    pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
    addFragments();

    mViewPage.setAdapter(pagerAdapter);
  }

  /***
   * 加类型
   */
  private void addFragments() {

    // Page order fixes the tab positions: index 0 is the single-music page and index 1 is the
    // album page, matching selectTab(0) and selectTab(1).
    pagerAdapter.addFragment(CollectionPlayMusicFragment.newInstance(1));
    pagerAdapter.addFragment(CollectionPlayMusicFragment.newInstance(2));
  }

  /**
   * The pager moves only when exactly two pages exist; with any other count the call does nothing.
   */
  private void selectTab(int position) {
    // Fragment count is 2
    if (pagerAdapter.getCount() == 2) {
      mViewPage.setCurrentItem(position);
    }
  }

  /**
   * target is a header view id. The chosen header gets the theme colour for its title and
   * underline, and the other header gets 4a4a4a text and a transparent underline.
   */
  @SuppressWarnings("deprecation") private void updateTabColors(int target) {
    int currentTextColor = getResources().getColor(R.color.rtoy_theme_color);
    int currentTextColor1 = getResources().getColor(R.color.color_4a4a4a);
    int currentlineColor = getResources().getColor(R.color.transparent);
    mTvSingleMusic.setTextColor(target == R.id.rl_single ? currentTextColor : currentTextColor1);
    mTvAlbum.setTextColor(target == R.id.rl_album ? currentTextColor : currentTextColor1);
    // Each count label copies its title's colour, so this must follow the two title setTextColor
    // calls above.
    mTvSingleMusicTotalCount.setTextColor(mTvSingleMusic.getCurrentTextColor());
    mTvAlbumTotalCount.setTextColor(mTvAlbum.getCurrentTextColor());

    mViewSingleMusicLine.setBackgroundColor(target == R.id.rl_single ? currentTextColor : currentlineColor);
    mViewAlbumLine.setBackgroundColor(target == R.id.rl_album ? currentTextColor : currentlineColor);
  }

  /**
   * Casts every page to CollectionPlayMusicFragment, so the adapter must hold only that type.
   */
  private void refreshFragments(){
    final int count = pagerAdapter.getCount();
    for (int i = 0; i < count; i++) {
      ((CollectionPlayMusicFragment)pagerAdapter.getItem(i)).refreshData();
    }
  }

  @Override public void onSingle(int i) {

    // For example, a count of 3 is formatted with the string "3" and shown; a count of 0 hides the
    // label.
    mTvSingleMusicTotalCount.setText(getString(R.string.collection_total_count, "" + i));
    mTvSingleMusicTotalCount.setVisibility((i == 0) ? View.GONE : View.VISIBLE);
  }

  @Override public void onAlbum(int i) {

    mTvAlbumTotalCount.setText(getString(R.string.collection_total_count, "" + i));
    mTvAlbumTotalCount.setVisibility((i == 0) ? View.GONE : View.VISIBLE);
  }

  /**
   * Both headers switch the page and recolour the tabs. Ids other than the two headers fall
   * through and do nothing.
   */
  @OnClick({ R.id.rl_single, R.id.rl_album }) public void onViewClick(View view) {
    int i = view.getId();
    if (i == R.id.rl_single) {

      selectTab(0);
      updateTabColors(view.getId());
    } else if (i == R.id.rl_album) {

      updateTabColors(view.getId());
      selectTab(1);
    }
  }
}
