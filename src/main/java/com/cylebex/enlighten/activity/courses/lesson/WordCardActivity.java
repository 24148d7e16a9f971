/*
 * Shows a lesson's word cards as a paged set of video cards, each with a cover image, a local
 * video, the word and its meaning, above a row of watched markers. onCreate reads the card list
 * from the intent, marks each card watched or unwatched from its stored row, then sizes and
 * configures the pager. Each page's player listener locks paging while a video plays, unlocks it
 * on completion, and on a card's first completion stores the watched flag, springs its marker in
 * and rings a bell. Page players are tracked weakly so onPause and onDestroy can pause or release
 * them. A ripple hint shows until the first video start clears its preference.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.WaveView;
import com.cylebex.enlighten.view.ZoomOutPageTransformer;
import com.cylebex.videoplayer.DefaultPlayerStateListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WordCardActivity extends BaseActivity {
  @BindView(R.id.ll_watched) LinearLayout llWatched;
  @BindView(R.id.viewpager) NoScrollViewPager viewPager;
  @BindView(R.id.container) RelativeLayout container;
  @BindView(R.id.wave_view) WaveView mWaveView;

  /**
   * Obtained from the application in onCreate; the adapter and the watched markers both read card
   * rows through it.
   */
  public DaoSession daoSession;
  public List<CardInfo> cardInfos;
  /**
   * Height given to each page's video view; computed in onCreate before any page is created.
   */
  public int cardHeight;
  /**
   * The bell player; at most one is held, replaced on each first completion and released in
   * onDestroy.
   */
  public MediaPlayer player;
  /**
   * Weak references so this list alone does not keep a page's player alive; entries are added per
   * created page and cleared in releasePlayers.
   */
  public List<WeakReference<VideoPlayerView>> playerRefs = new ArrayList<>();
  /**
   * Sent as the LessonName attribute with every analytics screen and event from this page.
   */
  public String lessonName;

  @Override public String getPageName() {
    return "LessonWord";
  }

  @Override public void pageViewDataBury() {
    BuryDataManager.getInstance().screenUb(getPageName(),
        "LessonName", lessonName);
  }

  /**
   * The analytics event is sent before navigating, so it is recorded even if the intro screen
   * fails to open.
   */
  @OnClick(R.id.iv_info) public void cardIntro(View v) {
    BuryDataManager.getInstance().eventUb(getPageName(), "ClickIntro",
        "LessonName", lessonName);
    SchemeJumpUtil.goCardIntro(this);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because binding looks up views that only
    // exist after inflation.
    setContentView(R.layout.activity_word_card);
    ButterKnife.bind(this);
    // Pause background audio and clear its playback notifications
    if (AudioController.get().isPlay()) {
      AudioController.get().onPause();
    }
    Notifier.get().cancelAll();
    // The ripple preference stays true until some card's video starts; onStart below turns it off
    // for good.
    if (Preferences.getShowRipple()) {
      mWaveView.setVisibility(View.VISIBLE);
      mWaveView.setDuration(2000);
      mWaveView.setStyle(Paint.Style.FILL);
      mWaveView.setColor(Color.WHITE);
      mWaveView.setInterpolator(new LinearInterpolator());
      mWaveView.start();
    } else {
      mWaveView.setVisibility(View.GONE);
    }
    daoSession = MainApplication.getInstance().getDaoSession();
    // Unchecked cast: the card_info extra must be a List of CardInfo, and it must be present
    // because the loop below iterates it.
    cardInfos = (List<CardInfo>) getIntent().getSerializableExtra("card_info");

    lessonName = getIntent().getStringExtra("lesson_name");
    BuryDataManager.getInstance().screenUb(getPageName(),
        "LessonName", lessonName);

    // Markers are added in card order, so child i of llWatched always belongs to card i;
    // onCompletion looks markers up by page position on that basis.
    llWatched.removeAllViews();
    for (CardInfo cardInfo : cardInfos) {
      View view = getLayoutInflater().inflate(R.layout.item_watch, null);
      ImageView imageView = view.findViewById(R.id.iv_watch);
      // The watched state comes from the stored row matching the card's _id; a card with no stored
      // row shows as unwatched.
      CardInfo info = daoSession.getCardInfoDao().queryBuilder().where(
          CardInfoDao.Properties._id.eq(cardInfo._id)
      ).build().unique();
      if (info != null && info.isWatched) {
        imageView.setImageResource(R.mipmap.ic_video_watch);
      } else {
        imageView.setImageResource(R.mipmap.ic_video_unwatch);
      }
      llWatched.addView(view);
    }

    viewPager.setAdapter(new CardPagerAdapter());

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
    // Pager width is the screen minus 44dp; on a 1080px screen at 3x density that is 1080 - 132 =
    // 948px.
    layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(44);
    viewPager.setLayoutParams(layoutParams);
    // Video height keeps a 3:4 ratio on screen width minus 60dp; with the same screen, (1080 -
    // 180) * 4 / 3 = 1200px.
    cardHeight = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60)) * 4.0f / 3);

    viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
    // Keeping size - 1 pages offscreen keeps every card's page and player alive at once; for a
    // single card the value 0 is raised by ViewPager to its minimum of 1.
    viewPager.setOffscreenPageLimit(cardInfos.size() - 1);
    // A negative margin makes neighbouring pages overlap by 14dp, which together with the zoom-out
    // transformer shows shrunken cards at the sides.
    viewPager.setPageMargin(-ScreenUtils.dp2px(14));
    // The pager is narrower than the container, so touches in the side margins are forwarded to it
    // to let swipes there still change pages.
    container.setOnTouchListener((v, event) -> onContainerTouch(v, event));
  }

  private boolean onContainerTouch(View v, MotionEvent event) {
    // Returns whatever the pager returns, so the container consumes only the events the pager
    // handles.
    return viewPager.dispatchTouchEvent(event);
  }

  @Override public void onDestroy() {
    // Page players are released before the bell player and before super.onDestroy, while the views
    // are still attached.
    releasePlayers();
    if (player != null) {
      player.release();
      player = null;
    }
    super.onDestroy();
  }

  @Override public void onPause() {
    pausePlayers();
    // Time on page is measured from pageStartTime, which this class reads but does not set.
    long pageStayDuration = System.currentTimeMillis() - pageStartTime;
    BuryDataManager.getInstance().screenUb(pageStayDuration, getPageName());
    super.onPause();
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      // Width is known only after layout, so the height is set once the window gains focus: the
      // 3:4 card height plus 130dp, e.g. 948px wide gives 1264 + 390 = 1654px.
      int height = (int) (viewPager.getWidth() * 4.0f / 3) + ScreenUtils.dp2px(130);
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
      layoutParams.height = height;
      viewPager.setLayoutParams(layoutParams);
    }
  }

  public final void pausePlayers() {
    for (WeakReference<VideoPlayerView> weakReference : playerRefs) {
      // A cleared reference means that player was already collected, so it is skipped.
      VideoPlayerView videoPlayerView = weakReference.get();
      if (videoPlayerView != null) {
        videoPlayerView.onPause();
      }
    }
  }

  public final void releasePlayers() {
    for (WeakReference<VideoPlayerView> weakReference : playerRefs) {
      VideoPlayerView videoPlayerView = weakReference.get();
      if (videoPlayerView != null) {
        videoPlayerView.release();
      }
    }
    // Cleared after releasing so a later call never touches a released player.
    playerRefs.clear();
  }

  public class CardPagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;

    public CardPagerAdapter() {
      this.inflater = getLayoutInflater();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      // Each page's key object is its root view, as returned by instantiateItem.
      return view == object;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // Only the view is removed; its player stays in playerRefs until releasePlayers.
      container.removeView((View) object);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      View videoLayout = inflater.inflate(R.layout.viewpager_word_card, container, false);
      // Each page reloads its card row from the database; a card with no row uses the copy passed
      // in the intent.
      CardInfo found = daoSession.getCardInfoDao().queryBuilder().where(
          CardInfoDao.Properties._id.eq(cardInfos.get(position)._id)
      ).build().unique();
      // The database row wins when it exists, so the watched flag tested in onCompletion reflects
      // stored state.
      final CardInfo cardInfo = found != null ? found : cardInfos.get(position);

      SimpleDraweeView sdvCard = (SimpleDraweeView) videoLayout.findViewById(R.id.sdv_card);
      sdvCard.setImageURI("file://" + cardInfo.coverPath);
      final VideoPlayerView videoView = videoLayout.findViewById(R.id.video_view);
      // Registered so onPause and onDestroy can reach this page's player.
      playerRefs.add(new WeakReference<>(videoView));
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
      layoutParams.height = cardHeight;
      videoView.setLayoutParams(layoutParams);
      // Both the cover and the video are local file paths from the card, given as file URIs.
      PlayerModel model = new PlayerModel("","","file://" + cardInfo.coverPath,
          "","file://" + cardInfo.videoPath,false,null);
      videoView.setEnableCheckFlow(false);
      videoView.playWithModel(model,false);
      videoView.setOnPlayerStateListener(new DefaultPlayerStateListener() {
        @Override public void onStart() {
          BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayWord",
              "LessonName", lessonName);
          // Paging is locked while a video plays, so a swipe cannot leave a card mid-playback;
          // only onCompletion unlocks it.
          viewPager.setScroll(false);
          if (Preferences.getShowRipple()) {
            Preferences.saveShowRipple(false);
            // The null check covers a callback arriving after the bound views were cleared.
            if (mWaveView != null) {
              mWaveView.stop();
              mWaveView.setVisibility(View.GONE);
            }
          }
        }

        @Override public void onResume() {
          viewPager.setScroll(false);
        }

        @Override public void onCompletion() {
          viewPager.setScroll(true);
          // Uses the page position as the marker index, which holds because markers were added in
          // cardInfos order.
          final ImageView imageView = llWatched.getChildAt(position).findViewById(R.id.iv_watch);
          // Only the first completion of a card stores, animates and rings; a replay only unlocks
          // paging.
          if (!cardInfo.isWatched) {
            cardInfo.isWatched = true;
            daoSession.getCardInfoDao().updateInTx(cardInfo);
            imageView.setImageResource(R.mipmap.ic_video_watch);

            // Create a system to run the physics loop for a set of springs.
            SpringSystem springSystem = SpringSystem.create();

            // Add a spring to the system.
            Spring spring = springSystem.createSpring();
            // The marker scale runs from 0 toward 1, so it grows from nothing to full size.
            spring.setCurrentValue(0);

            // Add a listener to observe the motion of the spring.
            spring.setSpringConfig(new SpringConfig(128, 10));
            spring.addListener(new SimpleSpringListener() {
              @Override public void onSpringUpdate(Spring spring) {
                super.onSpringUpdate(spring);
                // You can observe the updates in the spring
                // state by asking its current value in onSpringUpdate.
                float scaleValue = (float) spring.getCurrentValue();
                //这个view就是需要做动画的组件了
                imageView.setScaleX(scaleValue);
                imageView.setScaleY(scaleValue);
              }
            });
            // Setting the end value is what starts the spring moving; the listener must already be
            // attached to see the first updates.
            spring.setEndValue(1);
            // Any previous bell is stopped and released before a new one is created, so only one
            // player is ever held.
            if (player != null && player.isPlaying()) {
              player.stop();
            }
            if (player != null) {
              player.release();
            }
            // MediaPlayer.create returns null when it cannot prepare the sound, hence the check
            // before start.
            player = MediaPlayer.create(getApplicationContext(), R.raw.bell_ring);
            if (player != null) {
              player.start();
            }
          }
        }
      });
      ((TextView) videoLayout.findViewById(R.id.tv_name)).setText(cardInfo.word);
      ((TextView) videoLayout.findViewById(R.id.tv_zh_name)).setText(cardInfo.mean);
      // Adding at index 0 places each new page under those already present in the container.
      container.addView(videoLayout, 0);
      return videoLayout;
    }

    @Override public int getCount() {
      // The page count follows the intent's list, matching the number of watched markers.
      return cardInfos.size();
    }
  }
}
