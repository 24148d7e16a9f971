/*
 * Shows one story album: album id, lock state, type, name, links, cover, color and count come from
 * the launching Intent, then MusicPresenter is asked for the album's stories, which fill a
 * RecyclerView. The presenter answers through MusicContract.View callbacks such as
 * getStoreDetailList and unlockStoreListSuccess. These refresh the shared locked flag, albumType
 * and musicList that the click handlers read. While locked, tapping a story or a play-all button
 * opens the wait-unlock dialog, whose listener methods start paid, free or invite unlocking. A
 * scroll listener sizes a white header background from the scroll offset and swaps the top bar for
 * a mounted bar past a threshold.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.content.story.StoryMusicPlayActivity;
import com.cylebex.enlighten.activity.WebViewActivity;
import com.cylebex.enlighten.model.AlbumDetailInfo;
import com.cylebex.enlighten.model.AlbumInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.model.StoreDetailInfo;
import com.cylebex.enlighten.bean.StoreMusicInfoCommon;
import com.cylebex.enlighten.mvp.contract.MusicContract;
import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ContentWaitUnlockedDialog;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.cylebex.enlighten.view.UnlockedSuccessDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the listener for the wait-unlock dialog's three unlock
 * choices.
 */
public class StoryListActivity extends BaseActivity implements MusicContract.View,
    ContentWaitUnlockedDialog.OnWaitUnlockOperateListener {

  /**
   * Both presenters are null until the component's inject call in onCreate assigns them.
   */
  @Inject
  MusicPresenter musicPresenter;
  @Inject
  UbPresenter ubPresenter;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.rv_music)
  RecyclerView rvMusic;
  @BindView(R.id.sdv_image)
  SimpleDraweeView sdvImage;
  @BindView(R.id.tv_music_name)
  TextView tvMusicName;
  @BindView(R.id.tv_music_desc)
  TextView tvMusicDesc;
  @BindView(R.id.tv_music_count)
  TextView tvMusicCount;
  @BindView(R.id.empty)
  View empty;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;
  @BindView(R.id.error)
  View error;
  @BindView(R.id.view_bg)
  View viewBg;
  @BindView(R.id.rl_mount)
  RelativeLayout rlMount;
  @BindView(R.id.tv_mount_music_count)
  TextView tvMountMusicCount;
  @BindView(R.id.scroll_view)
  ObservableScrollView scrollView;
  @BindView(R.id.ll_bar)
  LinearLayout llBar;

  /**
   * Its height follows headerHeight plus the scroll offset; onWindowFocusChanged only measures
   * while its height still equals 1dp, so the layout is expected to start it there.
   */
  @BindView(R.id.bg_white)
  View bgWhite;
  @BindView(R.id.line_bar)
  View lineBar;
  @BindView(R.id.line_bottom)
  View lineBottom;

  private UnlockedSuccessDialog unlockedDialog;
  private ContentWaitUnlockedDialog waitUnlockedDialog;
  private CommonAdapter<StoreMusicInfoCommon> storyAdapter;
  /**
   * The same list instance backs the adapter and is handed to the player, so callbacks clear and
   * refill it in place instead of reassigning it.
   */
  private List<StoreMusicInfoCommon> musicList = new ArrayList<>();

  private String preLink;
  private String friendAssist;
  private String albumId;
  private String albumType;
  private String albumName;
  /**
   * Starts from the Intent and is overwritten by each server response; every play action checks it
   * at click time.
   */
  private boolean locked;

  /**
   * Scroll offset in pixels at which the mounted bar replaces the top bar.
   */
  private int mountThreshold = ScreenUtils.dp2px(190.5f);
  /**
   * Stays 0 until onWindowFocusChanged measures it, so scroll events before that size bgWhite from
   * the offset alone.
   */
  private int headerHeight;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_music_list);
    // Views must be bound before anything below touches them, and injection must precede
    // attachView, because musicPresenter is null until inject runs.
    ButterKnife.bind(this);
    // Paired with the unregister in onDestroy, which still runs when the missing-id branch below
    // calls finish.
    EventBus.getDefault().register(this);
    MainApplication.getInstance().getBaseComponent().inject(this);
    musicPresenter.attachView(this);

    unlockedDialog = new UnlockedSuccessDialog(this);
    waitUnlockedDialog = new ContentWaitUnlockedDialog(this);

    rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    rvMusic.setHasFixedSize(true);
    // With nested scrolling off, the list moves with the outer ObservableScrollView, whose offsets
    // drive the header logic.
    rvMusic.setNestedScrollingEnabled(false);
    storyAdapter = new CommonAdapter<StoreMusicInfoCommon>(getApplicationContext(), R.layout.list_story, musicList) {
      @Override
      protected void convert(ViewHolder holder, StoreMusicInfoCommon item, int position) {
        bindItem(holder, item, position);
      }

      // Loads a 60dp thumbnail by appending the pixel size to the cover URL and passing the same
      // size as ResizeOptions; an empty cover clears the controller so a recycled row does not
      // keep the previous row's image.
      protected void bindItem(ViewHolder holder, StoreMusicInfoCommon itemData, int position) {
        SimpleDraweeView sdvImage = (SimpleDraweeView) holder.getView(R.id.sdv_music);
        int imageSize = ScreenUtils.dp2px(60);
        if (!TextUtils.isEmpty(itemData.cover)) {
          ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(itemData.cover + "?imageView2/0/w/" + imageSize + "/h/" + imageSize + "/interlace/1"))
              .setResizeOptions(new ResizeOptions(imageSize, imageSize)).build();
          DraweeController controller = Fresco.newDraweeControllerBuilder()
              .setOldController(sdvImage.getController()).setImageRequest(request).build();
          sdvImage.setController(controller);
        } else {
          sdvImage.setController(null);
        }
        holder.setText(R.id.tv_music_name, itemData.name);
        // locked is read when the row is tapped, not when it is bound, so an unlock after binding
        // takes effect without rebinding the rows.
        holder.getView(R.id.ll_music).setOnClickListener(v -> {
          if (locked) {
            waitUnlockedDialog.show(albumType, StoryListActivity.this);
          } else {
            StoryListActivity.this.pageClick("StoryTheme_ClickStory");
            playMusic(itemData, position);
          }
        });
      }
    };
    rvMusic.setAdapter(storyAdapter);

    SystemUtils.initSystemBar(llContent);
    SystemUtils.setStatusBarFullTransparent(this);
    Intent intent = getIntent();
    // Defaults to true, so a missing extra treats the album as locked until the server answers.
    locked = intent.getBooleanExtra("album_is_lock", true);
    albumType = intent.getStringExtra("album_type");
    albumId = intent.getStringExtra("album_id");
    albumName = intent.getStringExtra("album_name");
    preLink = intent.getStringExtra("pre_link");
    friendAssist = intent.getStringExtra("friend_assist");

    // Without an id no request can be made, so the screen closes before the request, the cover
    // load and the scroll listener are set up.
    if (TextUtils.isEmpty(albumId)) {
      ToastUtils.showErrorShortMessage("专辑不存在");
      finish();
      return;
    }
    String cover = intent.getStringExtra("album_cover");
    String albumColor = intent.getStringExtra("album_bg_color");
    int albumCount = intent.getIntExtra("album_count", 0);
    // For example, an album_count of 12 gives "共 12 个"; a missing extra gives 0.
    String count = "共 " + albumCount + " 个";
    if (!TextUtils.isEmpty(albumColor)) {
      int color;
      try {
        // Accepts a color with or without a leading '#', so "ff8700" and "#ff8700" both parse; an
        // unparsable value falls back to a fixed color, and an empty one leaves the layout's
        // background.
        if (albumColor.contains("#")) {
          color = Color.parseColor(albumColor);
        } else {
          color = Color.parseColor("#" + albumColor);
        }
        viewBg.setBackgroundColor(color);
      } catch (IllegalArgumentException e) {
        Log.d(TAG, "color parse exception ==> " + e.getMessage());
        viewBg.setBackgroundColor(Color.parseColor("#ff8700"));
      }
    }
    tvMusicCount.setText(count);
    tvMountMusicCount.setText(count);

    // The answer arrives later in getStoreDetailList, or in showError on failure.
    addRequest(musicPresenter.getStoreDetailList(albumId));

    // 加载图片
    if (!TextUtils.isEmpty(cover)) {
      int size = ScreenUtils.dp2px(114);
      ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(cover + "?imageView2/0/w/" + size + "/h/" + size + "/interlace/1"))
              .setResizeOptions(new ResizeOptions(size, size)).build();
      DraweeController controller = Fresco.newDraweeControllerBuilder()
              .setOldController(sdvImage.getController()).setImageRequest(request).build();
      sdvImage.setController(controller);
    }
    scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
      @Override
      public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // t is the new vertical offset; for example, with a threshold of 500px, scrolling down to
        // t=120 makes bgWhite headerHeight+120, and passing 500 shows rlMount, hides llBar and
        // pins the height at headerHeight+500.
        int dis = t - oldt;
        if (dis > 0) {
          // 手指是向上滑动
          if (t >= mountThreshold) {
            // The visibility check makes the swap happen once per crossing instead of on every
            // event past the threshold.
            if (rlMount.getVisibility() == View.GONE) {
              rlMount.setVisibility(View.VISIBLE);
              llBar.setVisibility(View.INVISIBLE);
              ViewGroup.LayoutParams params = bgWhite.getLayoutParams();
              params.height = headerHeight + mountThreshold;
              bgWhite.setLayoutParams(params);
            }
          } else {
            ViewGroup.LayoutParams params = bgWhite.getLayoutParams();
            params.height = headerHeight + t;
            bgWhite.setLayoutParams(params);
          }
        } else if (dis < 0) {
          // 手指是向下滑动
          if (t <= mountThreshold) {
            if (rlMount.getVisibility() == View.VISIBLE) {
              rlMount.setVisibility(View.GONE);
              llBar.setVisibility(View.VISIBLE);
            }

            ViewGroup.LayoutParams params = bgWhite.getLayoutParams();
            params.height = headerHeight + t;
            bgWhite.setLayoutParams(params);
          }
        }
      }

      // Applies the same threshold rule to the resting offset regardless of direction; unlike the
      // scroll-back branch, it never hides rlMount below the threshold.
      @Override
      public void onScrollStop(int l, int t) {
        if (t >= mountThreshold) {
          if (rlMount.getVisibility() == View.GONE) {
            rlMount.setVisibility(View.VISIBLE);
            llBar.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams params = bgWhite.getLayoutParams();
            params.height = headerHeight + mountThreshold;
            bgWhite.setLayoutParams(params);
          }
        } else {
          ViewGroup.LayoutParams params = bgWhite.getLayoutParams();
          params.height = headerHeight + t;
          bgWhite.setLayoutParams(params);
        }
      }

      @Override
      public void onBottom() {

      }
    });
  }

  /**
   * The top-bar and mounted-bar buttons behave the same, so play-all works whichever bar is
   * visible.
   */
  @OnClick(R.id.iv_play_whole)
  public void playWhole(View v) {
    if (locked) {
      waitUnlockedDialog.show(albumType, this);
    } else {
      playAll();
    }
  }

  @OnClick(R.id.iv_mount_play_whole)
  public void mountPlayWhole(View v) {
    if (locked) {
      waitUnlockedDialog.show(albumType, this);
    } else {
      playAll();
    }
  }

  /**
   * Starts the player at the first story with the whole list; an empty list shows a toast instead
   * of opening the player.
   */
  private void playAll() {
    pageClick("StoryTheme_ClickPlayAll");
    if (musicList != null && musicList.size() > 0) {
      StoryMusicPlayActivity.start(StoryListActivity.this, musicList.get(0), musicList, albumId);
    } else {
      ToastUtils.showErrorShortMessage("没有数据");
    }
  }

  /**
   * 播放音乐
   *
   * @param element
   */
  private void playMusic(StoreMusicInfoCommon element, int position) {
    StoryMusicPlayActivity.start(StoryListActivity.this, element, musicList, albumId);
  }

  /**
   * Measures headerHeight as the on-screen distance from lineBar to lineBottom. It only does so
   * while bgWhite still has its 1dp height, so it measures once. For example, lineBar at y=80 and
   * lineBottom at y=400 gives 320.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      ViewGroup.LayoutParams params = bgWhite.getLayoutParams();
      if (params.height == ScreenUtils.dp2px(1f)) {
        int[] barLocation = new int[2];
        lineBar.getLocationOnScreen(barLocation);
        int[] lineBottomLocation = new int[2];
        lineBottom.getLocationOnScreen(lineBottomLocation);
        headerHeight = lineBottomLocation[1] - barLocation[1];
        params.height = headerHeight;
        bgWhite.setLayoutParams(params);
      }
    }
  }

  /**
   * Hides both the list and the empty view so only the error view, which doubles as the retry
   * button, remains.
   */
  @Override
  public void showError(String errorMsg, int errorCode) {
    super.showError(errorMsg, errorCode);
    empty.setVisibility(View.GONE);
    error.setVisibility(View.VISIBLE);
    rvMusic.setVisibility(View.GONE);
  }

  @OnClick(R.id.error)
  public void retry(View v) {
    error.setVisibility(View.GONE);
    addRequest(musicPresenter.getStoreDetailList(albumId));
  }

  @Override
  public void getStoreDetailList(StoreDetailInfo storeDetailInfo) {
    locked = storeDetailInfo.isLock;
    albumType = storeDetailInfo.type;
    tvMusicName.setText(storeDetailInfo.name);
    tvMusicDesc.setText(storeDetailInfo.subTitle);

    musicList.clear();
    musicList.addAll(storeDetailInfo.album);

    // The bars and white header stay hidden until the first successful load.
    llBar.setVisibility(View.VISIBLE);
    bgWhite.setVisibility(View.VISIBLE);

    if (musicList.size() <= 0) {
      empty.setVisibility(View.VISIBLE);
      tvEmpty.setText("暂无音乐");
      error.setVisibility(View.GONE);
      rvMusic.setVisibility(View.GONE);
    } else {
      empty.setVisibility(View.GONE);
      error.setVisibility(View.GONE);
      rvMusic.setVisibility(View.VISIBLE);
      storyAdapter.notifyDataSetChanged();
      if (!locked) {
        if (!"free".equals(albumType)) {
          unlockedDialog.show(albumType, musicList.size(), "个", albumId, albumName);
        }
      } else {
        pageClick("StoryTheme_PopUnlock");
        waitUnlockedDialog.show(albumType, this);
      }
    }
  }

  @Override
  public void getAlbumListSuccess(AlbumInfo albumInfo) {

  }

  @Override
  public void getAlbumDetailList(AlbumDetailInfo albumDetailInfo) {

  }

  @Override
  public void getMusicListSuccess(List<MusicInfo> list) {

  }

  @Override
  public String getPageName() {
    return "StoryTheme";
  }

  @Override
  public void unlockStoreListSuccess(StoreDetailInfo info) {
    ToastUtils.showShortMessage("解锁成功");
    locked = false;
    tvMusicName.setText(info.name);
    tvMusicDesc.setText(info.subTitle);

    musicList.clear();
    musicList.addAll(info.album);

    llBar.setVisibility(View.VISIBLE);
    bgWhite.setVisibility(View.VISIBLE);

    if (musicList.size() <= 0) {
      empty.setVisibility(View.VISIBLE);
      tvEmpty.setText("暂无音乐");
      error.setVisibility(View.GONE);
      rvMusic.setVisibility(View.GONE);
    } else {
      empty.setVisibility(View.GONE);
      error.setVisibility(View.GONE);
      rvMusic.setVisibility(View.VISIBLE);
      storyAdapter.notifyDataSetChanged();
    }

    EventBus.getDefault().post(new MessageEvent(21));
  }

  @Override
  public void unlockAlbumListSuccess(AlbumDetailInfo albumDetailInfo) {
  }

  /**
   * Runs on the main thread, so it may touch views; types 13 and 16 call resetMusic, 14 reloads
   * the album, and any other type is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    if (event.type == 13 || event.type == 16) {
      resetMusic();
    } else if (event.type == 14) {
      addRequest(musicPresenter.getStoreDetailList(albumId));
    }
  }

  @Override
  public void onDestroy() {
    // Unregisters before super.onDestroy so no event reaches a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void payToUnlock() {
    pageClick("StoryTheme_ClickPresale");
    WebViewActivity.start(StoryListActivity.this, "",
            preLink + "?accountId=" + Preferences.getCustomerId() + "&token=" + Preferences.getToken() + "&source=story");
  }

  @Override
  public void freeToUnlock() {
    pageClick("StoryTheme_ClickFree");
    mDialogHelper.showDimDialog(this, "正在解锁...");
    addRequest(musicPresenter.unlockStoreList(albumId));
  }

  @Override
  public void inviteToUnlock() {
    pageClick("StoryTheme_ClickHelp");
    ubPresenter.ubRecord("unlock", "story");
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("url", friendAssist + "/" + Preferences.getCustomerId() + "?albumId=" + albumId + "&token=" + Preferences.getToken());
    intent.putExtra("source", "绘本故事");
    startActivity(intent);
  }
}
