/*
 * Shows a theme's items as pages of a ViewPager, with two stacked background images that crossfade
 * and slide as the user swipes. onCreate binds views, injects the presenter, sets up an empty
 * pager and requests the theme by id; the presenter then delivers it to getThemeInfosByIdSuccess,
 * which fills the adapter, titles and symbol. The adapter loads each item's background bitmap into
 * a map keyed by page position, and the page listener reads that map while scrolling. sdvCurrent
 * and sdvTarget swap roles each time a page change settles. The first return from a music item can
 * trigger a share guide popup, and dismissing it turns the guide off in Preferences.
 */
package com.cylebex.enlighten.activity.classical;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.CmThemeInfo;
import com.cylebex.enlighten.mvp.contract.GetThemeInfosContract;
import com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.MDTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ClassicalThemeDetailActivity extends BaseActivity implements GetThemeInfosContract.View {

  @Inject
  GetThemeInfosPresenter presenter;

  @BindView(R.id.ll_content)
  RelativeLayout llContent;
  @BindView(R.id.ztv_theme)
  ZhTextView ztvTheme;
  @BindView(R.id.mtv_en_theme)
  MDTextView mtvEnTheme;

  @BindView(R.id.iv_classical_note)
  ImageView ivSymbol;

  @BindView(R.id.sdv_current)
  ImageView sdvCurrent;
  @BindView(R.id.sdv_target)
  ImageView sdvTarget;
  @BindView(R.id.theme_pager)
  ViewPager themePager;

  private ThemePagerAdapter pagerAdapter;

  /**
   * Set by onPageSelected during a gesture and reset when the next drag begins; it decides whether
   * the two background views swap roles.
   */
  private boolean pageChanged = false;
  /**
   * The page whose background sdvCurrent shows; updated only once a scroll settles or a new drag
   * interrupts one.
   */
  private int currentPage = 0;
  private int selectedPage = 0;
  /**
   * False from the start of a drag until the pager reaches idle.
   */
  private boolean scrollSettled = true;

  private String themeId;
  private CmThemeInfo themeInfo;
  private CustomPopWindow guidePopWindow;

  private String themeTitle;

  /**
   * Set when a music item is opened and consumed in onResume, so the guide can only appear after
   * coming back from that item.
   */
  private boolean returnedFromMusic = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_classical_theme_detail);
    ButterKnife.bind(this);
    MainApplication.getInstance().getBaseComponent().inject(this);
    presenter.attachView(this);

    SystemUtils.initSystemBar(llContent);
    SystemUtils.setStatusBarFullTransparent(this);

    themeId = getIntent().getStringExtra("themeId");
    // Starts with a null list, so getCount is 0 until the theme arrives.
    pagerAdapter = new ThemePagerAdapter(null);
    themePager.setAdapter(pagerAdapter);
    themePager.setPageMargin(ScreenUtils.dp2px(20));

    // Requested with no callback, so nothing is done with the result here.
    GlideImageLoader.loadBitmapForUrlDiskSource(Preferences.getPersonAvatar(), null);
    themePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Swiping forward: positionOffset runs 0 to 1, so the target fades in as the current image
        // fades out; at 0.25 the target has alpha 0.25 and top margin -7.5dp, and the current
        // image has alpha 0.75 and margin -22.5dp.
        if (currentPage == position) {
          applyPageOffset(sdvTarget, positionOffset);
          applyPageOffset(sdvCurrent, 1 - positionOffset);
          // A bitmap is absent until its page's load finishes, and currentPage + 1 has no entry
          // past the last page; in either case the view keeps its previous image.
          Bitmap bitmap = pagerAdapter.bitmaps.get(currentPage);
          if (bitmap != null) {
            sdvCurrent.setImageBitmap(bitmap);
          }

          bitmap = pagerAdapter.bitmaps.get(currentPage + 1);
          if (bitmap != null) {
            sdvTarget.setImageBitmap(bitmap);
          }
        } else if (position == currentPage - 1) {
          applyPageOffset(sdvCurrent, positionOffset);
          applyPageOffset(sdvTarget, 1 - positionOffset);
          Bitmap bitmap = pagerAdapter.bitmaps.get(currentPage);
          if (bitmap != null) {
            sdvCurrent.setImageBitmap(bitmap);
          }

          bitmap = pagerAdapter.bitmaps.get(currentPage - 1);
          if (bitmap != null) {
            sdvTarget.setImageBitmap(bitmap);
          }
        }
      }

      @Override
      public void onPageSelected(int position) {
        // Only recorded here; the swap waits for idle so the views do not change roles in the
        // middle of the animation.
        selectedPage = position;
        pageChanged = true;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          scrollSettled = true;
          // Commits the selection and, if a new page was chosen, swaps references so sdvCurrent
          // names the view that just faded in; the alphas are then reset to fully current and
          // fully hidden.
          currentPage = selectedPage;
          if (pageChanged) {
            ImageView temp = sdvTarget;
            sdvTarget = sdvCurrent;
            sdvCurrent = temp;
          }
          sdvCurrent.setAlpha(1f);
          sdvTarget.setAlpha(0f);
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
          // A drag that begins before the previous fling reached idle commits that selection now
          // and swaps the views only if a new page was selected.
          if (!scrollSettled) {
            currentPage = selectedPage;
            if (pageChanged) {
              ImageView temp = sdvTarget;
              sdvTarget = sdvCurrent;
              sdvCurrent = temp;
            }
            sdvCurrent.setAlpha(1f);
            sdvTarget.setAlpha(0f);
          }
          // Cleared for the new gesture, so a drag that returns to the same page causes no swap.
          pageChanged = false;
          scrollSettled = false;
        }
      }
    });

    // The response arrives through getThemeInfosByIdSuccess.
    addRequest(presenter.getThemeInfosById(themeId));
  }

  private void showGuide() {
    // Dismissal by an outside touch or by tapping the popup saves false, so onResume stops showing
    // the guide after it has been dismissed once.
    View popView = getLayoutInflater().inflate(R.layout.guide_for_classical_music_share, null);
    guidePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
        .setView(popView)
        .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
        .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
        .setBgDarkAlpha(0.4F) //控制亮度
        .enableOutsideTouchableDissmiss(true) //点击外部消失
        .setTouchable(true)
        .setOnDissmissListener(() -> Preferences.saveNeedShowGuideForClassicalMusicShare(false))
        .create()
        .showAsDropDown(themePager, ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(183) - ScreenUtils.dp2px(40), -ScreenUtils.dp2px(328));
    popView.setOnClickListener(v -> {
      if (guidePopWindow != null) {
        guidePopWindow.getPopupWindow().dismiss();
      }
    });
  }

  /**
   * Sets alpha to the offset and the top margin to -30dp times the offset, for example 0.5 gives
   * alpha 0.5 and margin -15dp; the cast requires the image's parent to be a FrameLayout.
   */
  private void applyPageOffset(ImageView imageView, float offset) {
    imageView.setAlpha(offset);
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
    lp.topMargin = (int) (-ScreenUtils.dp2px(30) * offset);
    imageView.setLayoutParams(lp);
  }

  public static void start(Context context, String themeId) {
    Intent intent = new Intent(context, ClassicalThemeDetailActivity.class);
    intent.putExtra("themeId", themeId);
    context.startActivity(intent);
  }

  @Override
  public void getThemeInfosByIdSuccess(CmThemeInfo themeInfo) {
    this.themeInfo = themeInfo;
    // The first item's background goes straight into sdvCurrent so a background shows before any
    // swipe; the adapter loads the same image separately into its map.
    if (this.themeInfo.list != null && this.themeInfo.list.size() > 0) {
      GlideImageLoader.loadBitmapForUrlDiskSource(this.themeInfo.list.get(0).bgCover, new GlideImageLoader.ImageLoadCallback() {
        @Override
        public void onResourceReady(Bitmap resource) {
          sdvCurrent.setImageBitmap(resource);
        }

        @Override
        public void onException(Exception e) {

        }
      });
    }
    // setItems copies the list; a null list leaves the pager empty.
    pagerAdapter.setItems(this.themeInfo.list);

    ztvTheme.setText(themeInfo.title);
    mtvEnTheme.setText(themeInfo.subtitle);

    GlideImageLoader.loadBitmapForUrlDiskSource(themeInfo.symbol, new GlideImageLoader.ImageLoadCallback() {
      @Override
      public void onResourceReady(Bitmap resource) {
        ivSymbol.setImageBitmap(resource);
      }

      @Override
      public void onException(Exception e) {

      }
    });

    themeTitle = themeInfo.title;
    // Logs the screen view together with the theme name.
    BuryDataManager.getInstance().screenUb(getPageName(), "ThemeName", themeInfo.title);
  }

  @Override
  protected void onResume() {
    super.onResume();
    pageStartTime = System.currentTimeMillis();
    // The guide needs both the preference still set and a return from a music item.
    if (Preferences.needShowGuideForClassicalMusicShare() && returnedFromMusic) {
      returnedFromMusic = false;
      showGuide();
    }
  }

  @Override
  protected void onPause() {
    long pageEndTime = System.currentTimeMillis();
    // The time since pageStartTime, which onResume sets, is reported only when READ_PHONE_STATE is
    // granted.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
      BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
    }
    super.onPause();
  }

  @Override
  protected String getPageName() {
    return "ClassicTheme";
  }

  private void openItem(CmThemeInfo.Item item) {
    // Items of any type other than these two do nothing when tapped.
    if ("music".equals(item.type)) {
      returnedFromMusic = true;
      MusicDetailActivity.start(ClassicalThemeDetailActivity.this, themeId, item._id, item.title, item.subtitle, item.cover, item.backgroundColor);
    } else if ("creations".equals(item.type)) {
      CreationDetailActivity.start(ClassicalThemeDetailActivity.this, item.title, item.videos);
    }
  }

  public class ThemePagerAdapter extends PagerAdapter {

    private List<CmThemeInfo.Item> items;
    /**
     * Filled asynchronously by position as pages load; this class never removes entries, so a
     * destroyed page's bitmap stays available for crossfades.
     */
    public Map<Integer, Bitmap> bitmaps = new HashMap<>();

    public ThemePagerAdapter(List<CmThemeInfo.Item> items) {
      this.items = items;
    }

    public void setItems(List<CmThemeInfo.Item> items) {
      // Copies the list, so later changes to the caller's list do not alter the pager count.
      this.items = new ArrayList<>();
      if (items != null) {
        this.items.addAll(items);
      }
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // Each page's object is its root view, so identity is enough.
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      View view = getLayoutInflater().inflate(R.layout.layout_classical_music_pager_item, container, false);
      ZhTextView ztvTitle = view.findViewById(R.id.ztv_title);
      MDTextView mtvSubTitle = view.findViewById(R.id.tv_en_title);
      SimpleDraweeView sdvIcon = view.findViewById(R.id.sdv_icon);
      IconFontTextView ift_share = view.findViewById(R.id.ift_share);
      if (items != null) {
        CmThemeInfo.Item item = items.get(position);
        ztvTitle.setText(item.title);
        mtvSubTitle.setText(item.subtitle);
        FrescoUtils.setImageUrl(sdvIcon, item.cover, false, ScreenUtils.dp2px(110), ScreenUtils.dp2px(110));

        GlideImageLoader.loadBitmapForUrlDiskSource(item.bgCover, new GlideImageLoader.ImageLoadCallback() {
          @Override
          public void onResourceReady(Bitmap resource) {
            // The callback keys by the position the page was created for, which is the position
            // the scroll listener uses to look it up.
            bitmaps.put(position, resource);
          }

          @Override
          public void onException(Exception e) {

          }
        });
        // INVISIBLE rather than GONE keeps the share icon's space, so creations pages lay out the
        // same way as music pages.
        ift_share.setVisibility("creations".equals(item.type) ? View.INVISIBLE : View.VISIBLE);
        bindClicks(view, item);
        CmThemeInfo.ShareInfo shareInfo = item.share;
        if (shareInfo != null) {
          // Share background and QR code are requested without callbacks, so nothing is done with
          // them here.
          GlideImageLoader.loadBitmapForUrlDiskSource(shareInfo.shareBgCover, null);
          GlideImageLoader.loadBitmapForUrlDiskSource(shareInfo.qrcode, null);
        }
      }
      container.addView(view, 0);
      return view;
    }

    private void bindClicks(View view, CmThemeInfo.Item item) {
      // Share opens ThemeShareActivity, while the page and its icon both open the item; the icon
      // has its own listener, so a tap on it logs ClickPic instead of ClickStudy.
      view.findViewById(R.id.ift_share).setOnClickListener((v) -> {
        List<String> attrs = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        attrs.add("ThemeName");
        values.add(themeTitle);
        attrs.add("LessonName");
        values.add(item.title);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShare", attrs, values);
        ThemeShareActivity.start(ClassicalThemeDetailActivity.this, item.share, item.cover, themeInfo.title, item.title, item.subtitle);
      });
      view.setOnClickListener((v) -> {
        List<String> attrs = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        attrs.add("ThemeName");
        values.add(themeTitle);
        attrs.add("LessonName");
        values.add(item.title);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickStudy", attrs, values);
        openItem(item);
      });
      view.findViewById(R.id.sdv_icon).setOnClickListener((v) -> {
        List<String> attrs = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        attrs.add("ThemeName");
        values.add(themeTitle);
        attrs.add("LessonName");
        values.add(item.title);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPic", attrs, values);
        openItem(item);
      });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the root view that instantiateItem returned as the page object.
      container.removeView((View) object);
    }
  }
}
