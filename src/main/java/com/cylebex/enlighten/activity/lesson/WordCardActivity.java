/*
 * Shows a lesson's word cards as a swipeable row of video pages above a row of watched marks, one
 * mark per card in the same order. onCreate pauses background audio, reads the card list and
 * lesson name from the intent, draws each mark from the card's saved database row, and sizes the
 * pager from the screen width. CardPagerAdapter builds one page per card, starts its video player
 * and records a weak reference to it, so onPause and onDestroy can pause or release every player
 * still alive. Starting or resuming a video turns the pager's scrolling flag off; finishing it
 * turns the flag back on and, the first time for that card, saves it as watched, animates its mark
 * and rings a bell. A white ripple hint runs until the first video starts, and that choice is
 * saved in Preferences.
 */
package com.cylebex.enlighten.activity.lesson;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.model.CardInfo;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.view.NoScrollViewPager;
import com.cylebex.enlighten.view.WaveView;
import com.cylebex.enlighten.view.ZoomOutPageTransformer;
import com.cylebex.videoplayer.OnPlayerStateListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WordCardActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.ll_watched) LinearLayout llWatched;
    @BindView(R.id.viewpager) NoScrollViewPager viewPager;
    @BindView(R.id.container) RelativeLayout container;
    @BindView(R.id.wave_view) WaveView mWaveView;

    /**
     * Order matters: a card's index is both its pager position and the index of its mark in
     * llWatched.
     */
    private List<CardInfo> cardInfos;
    /**
     * Holds one entry per page the adapter builds; weak references let a destroyed page's player
     * be collected, and entries are only cleared by releaseAllPlayers.
     */
    private List<WeakReference<VideoPlayerView>> playerRefs = new ArrayList<>();
    /**
     * Height in pixels given to every page's video view; set in onCreate before the adapter builds
     * pages.
     */
    private int itemHeight;
    /**
     * At most one bell player is live: a new one replaces and releases the previous one, and
     * onDestroy releases the last.
     */
    private MediaPlayer bellPlayer;
    private DaoSession daoSession;
    private String lessonName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_card);
        ButterKnife.bind(this);

        // 播放背景音乐时停止播放
        AudioController controller = AudioController.get();
        if (controller.isPlay()) {
            controller.onPause();
        }

        // The ripple shows only while the saved flag is true; the first video start clears the
        // flag, so later visits skip it.
        if (Preferences.getShowRipple()) {
            mWaveView.setVisibility(View.VISIBLE);
            // Each wave lasts 2000 ms, filled in opaque white, with constant speed from the linear
            // interpolator.
            mWaveView.setDuration(2000L);
            mWaveView.setStyle(Paint.Style.FILL);
            mWaveView.setColor(0xFFFFFFFF);
            mWaveView.setInterpolator(new LinearInterpolator());
            mWaveView.start();
        } else {
            mWaveView.setVisibility(View.GONE);
        }

        daoSession = MainApplication.getInstance().getDaoSession();
        // Precondition: the intent must carry a serializable card list under card_info, since the
        // loop below iterates it directly.
        cardInfos = (List<CardInfo>) getIntent().getSerializableExtra("card_info");
        lessonName = getIntent().getStringExtra("lesson_name");
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", lessonName);

        llWatched.removeAllViews();
        // Watched state comes from the database row with the same _id, not from the intent copy; a
        // card with no row shows as unwatched.
        for (CardInfo card : cardInfos) {
            View view = getLayoutInflater().inflate(R.layout.item_watch, null);
            ImageView ivWatch = (ImageView) view.findViewById(R.id.iv_watch);
            CardInfo info = daoSession.getCardInfoDao()
                    .queryBuilder().where(CardInfoDao.Properties._id.eq(card._id))
                    .build().unique();
            if (info != null && info.isWatched) {
                ivWatch.setImageResource(R.mipmap.ic_video_watch);
            } else {
                ivWatch.setImageResource(R.mipmap.ic_video_unwatch);
            }
            llWatched.addView(view);
        }

        viewPager.setAdapter(new CardPagerAdapter());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // Pager width is the screen width minus 44dp; for example 1080px at 3x density gives 1080
        // - 132 = 948px.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(44.0F);
        viewPager.setLayoutParams(params);

        // Video height is three quarters more than a third of (screen width - 60dp), a 3:4
        // portrait card; with 1080px at 3x it is 1080 - 180 = 900, then 900 * 4 / 3 = 1200px.
        itemHeight = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60.0F);
        itemHeight = (int) (4.0f * itemHeight / 3);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Keeping all other pages alive means no page, and so no player, is destroyed while
        // swiping; ViewPager raises any limit below 1, such as a single-card list's 0, to 1.
        viewPager.setOffscreenPageLimit(cardInfos.size() - 1);
        // A negative margin pulls neighbouring pages 14dp onto the current one, so their edges
        // show beside the narrower pager.
        viewPager.setPageMargin(-ScreenUtils.dp2px(14.0F));

        // The pager is narrower than its container, so touches anywhere in the container are
        // forwarded to let swipes start outside the pager's bounds.
        container.setOnTouchListener((v, event) -> WordCardActivity.this.viewPager.dispatchTouchEvent(event));
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", lessonName);
    }

    @Override
    protected void onPause() {
        // Players are paused before the visit duration is reported and before the superclass pause
        // runs.
        pauseAllPlayers();
        long pageEndTime = System.currentTimeMillis();
        // pageStartTime comes from BaseActivity; the difference is reported as this visit's time
        // on the page in milliseconds.
        long duration = pageEndTime - pageStartTime;
        BuryDataManager.getInstance().screenUb(duration, getPageName());
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only with focus, after layout, because getWidth is 0 before that; it runs again on
        // each regained focus with the same result. With a 948px width at 3x density: 948 * 4 / 3
        // = 1264, plus 390 gives 1654px.
        if (hasFocus) {
            int height = (int) (viewPager.getWidth() * 4.0f / 3) + ScreenUtils.dp2px(130.0F);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        }
    }

    @OnClick(R.id.iv_info)
    public void cardIntro(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickIntro", "LessonName", lessonName);
        SchemeJumpUtil.goCardIntro(this);
    }

    @Override
    protected void onDestroy() {
        // Players are released before the bell player and before the superclass teardown.
        releaseAllPlayers();
        if (bellPlayer != null) {
            bellPlayer.release();
            bellPlayer = null;
        }
        super.onDestroy();
    }

    private void pauseAllPlayers() {
        // Entries whose view has already been collected return null and are skipped.
        for (WeakReference<VideoPlayerView> ref : playerRefs) {
            VideoPlayerView player = ref.get();
            if (player != null) {
                player.onPause();
            }
        }
    }

    private void releaseAllPlayers() {
        for (WeakReference<VideoPlayerView> ref : playerRefs) {
            VideoPlayerView player = ref.get();
            if (player != null) {
                player.release();
            }
        }
        // Clearing drops the released players so a later call does not reach them again.
        playerRefs.clear();
    }

    /**
     * Builds pages in cardInfos order; each page reads its card's database row again, so it sees
     * any watched flag already saved.
     */
    class CardPagerAdapter extends PagerAdapter {
        LayoutInflater inflater = getLayoutInflater();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because the page is inserted into the container by hand
            // further down.
            View view = inflater.inflate(R.layout.viewpager_word_card, container, false);
            CardInfo found = daoSession.getCardInfoDao().queryBuilder()
                    .where(CardInfoDao.Properties._id.eq(cardInfos.get(position)._id))
                    .build().unique();
            // The database row is preferred so isWatched reflects saved progress and the later
            // update writes to an existing row; the intent copy is the fallback.
            final CardInfo info = found != null ? found : cardInfos.get(position);

            SimpleDraweeView sdvCordPic = (SimpleDraweeView) view.findViewById(R.id.sdv_card);
            sdvCordPic.setImageURI("file://" + info.coverPath);

            VideoPlayerView vvCordVideo = (VideoPlayerView) view.findViewById(R.id.video_view);
            // Registered so onPause and onDestroy can reach this player without keeping the page
            // alive.
            playerRefs.add(new WeakReference<VideoPlayerView>(vvCordVideo));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vvCordVideo.getLayoutParams();
            // Every page uses the same precomputed height, so all cards share the 3:4 size from
            // onCreate.
            params.height = itemHeight;
            vvCordVideo.setLayoutParams(params);
            PlayerModel playerModel = new PlayerModel(
                    "", "", "file://" + info.coverPath, "", "file://" + info.videoPath, false, null);
            vvCordVideo.setEnableCheckFlow(false);
            vvCordVideo.playWithModel(playerModel, false);
            vvCordVideo.setOnPlayerStateListener(new OnPlayerStateListener() {
                @Override
                public void onStart() {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayWord",
                            "LessonName", lessonName);
                    viewPager.setScroll(false);
                    // The ripple is stopped only on the first start while the flag is still set;
                    // the null check covers a start after the bound view is gone.
                    if (Preferences.getShowRipple()) {
                        Preferences.saveShowRipple(false);
                        if (mWaveView != null) {
                            mWaveView.stop();
                            mWaveView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {
                    // Resuming a paused video locks paging again, as onStart does.
                    viewPager.setScroll(false);
                }

                @Override
                public void onCompletion() {
                    // position is the page index captured when the page was built, which is also
                    // the index of this card's mark in llWatched.
                    viewPager.setScroll(true);
                    View view = llWatched.getChildAt(position);
                    final ImageView ivWatch = (ImageView) view.findViewById(R.id.iv_watch);
                    // Only the first completion for this card saves it, animates the mark and
                    // rings; later completions just turn scrolling back on.
                    if (!info.isWatched) {
                        info.isWatched = true;
                        daoSession.getCardInfoDao().updateInTx(info);
                        ivWatch.setImageResource(R.mipmap.ic_video_watch);
                        // The spring drives the mark's scale from 0 to 1; tension 128 with
                        // friction 10 is underdamped, so the mark briefly grows past full size
                        // before settling.
                        Spring ivScaleSpring = SpringSystem.create().createSpring();
                        ivScaleSpring.setCurrentValue(0);
                        ivScaleSpring.setSpringConfig(new SpringConfig(128, 10));
                        ivScaleSpring.addListener(new SimpleSpringListener() {
                            @Override
                            public void onSpringUpdate(Spring spring) {
                                super.onSpringUpdate(spring);
                                float value = (float) spring.getCurrentValue();
                                ivWatch.setScaleX(value);
                                ivWatch.setScaleY(value);
                            }
                        });
                        ivScaleSpring.setEndValue(1);
                        // Releasing the previous bell first keeps at most one MediaPlayer alive;
                        // create returns null when the sound cannot be prepared, so start is
                        // guarded.
                        if (bellPlayer != null) {
                            bellPlayer.release();
                        }
                        bellPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bell_ring);
                        if (bellPlayer != null) {
                            bellPlayer.start();
                        }
                    }
                }

                @Override
                public void onSeekTo(int position) {

                }
            });

            ((TextView) view.findViewById(R.id.tv_name)).setText(info.word);
            ((TextView) view.findViewById(R.id.tv_zh_name)).setText(info.mean);
            // Inserted at index 0 of the pager container; the same view object is returned as the
            // page key.
            container.addView(view, 0);
            return view;
        }

        @Override
        public int getCount() {
            // One page per card in the intent list.
            return cardInfos.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; its player's weak reference stays in playerRefs until
            // releaseAllPlayers clears it.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the page view itself, so a view matches only the object returned for
            // it.
            return view == object;
        }
    }

    @Override
    protected String getPageName() {
        // This name tags every analytics event and screen report sent from this page.
        return "LessonWord";
    }
}
