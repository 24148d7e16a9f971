/*
 * Shows a vertical pager of word cards, each playing a local video with its word and meaning, and
 * marks a card watched once its video completes. onCreate pauses background audio, clears
 * notifications, optionally starts a ripple hint, and reads the card list and song name from the
 * intent. It then builds one watch indicator per card from the database's watched flag and sets up
 * the pager and adapter. The adapter reloads each card from the DAO by _id and tracks player views
 * weakly, so onPause and onDestroy can pause and release them. Swiping is locked while a video
 * plays and unlocked when it completes. Analytics events are sent on slide, video start, page view
 * and leaving the screen.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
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
import com.cylebex.enlighten.view.WaveView;
import com.cylebex.enlighten.view.ZoomOutPageTransformer2;
import com.cylebex.videoplayer.DefaultPlayerStateListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WordCardLandscapeActivity extends BaseActivity {
    @BindView(R.id.ll_watched)
    LinearLayout llWatched;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private DaoSession daoSession;
    /**
     * The list order defines both the pager positions and the order of indicator children in
     * llWatched, which onCompletion indexes by position.
     */
    private List<CardInfo> cards;
    private String songName;
    /**
     * Weak references keep this list from holding player views alive. An entry is appended on
     * every bind, and cleared references are skipped wherever the list is walked.
     */
    private List<WeakReference<VideoPlayerView>> playerRefs = new ArrayList<>();
    /**
     * A single bell player shared by all cards: it is replaced on each first completion and
     * released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Called from onPause, so videos stop when the activity leaves the foreground.
     */
    private void pauseVideos() {
        for (WeakReference<VideoPlayerView> wr : playerRefs) {
            VideoPlayerView videoPlayer = wr.get();
            if (videoPlayer != null) videoPlayer.onPause();
        }
    }

    private void releaseVideos() {
        for (WeakReference<VideoPlayerView> wr : playerRefs) {
            VideoPlayerView videoPlayer = wr.get();
            if (videoPlayer != null) videoPlayer.release();
        }
        // Clearing after release means a second call releases nothing.
        playerRefs.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_card_landscape);
        ButterKnife.bind(this);

        //如果正在播放背景音乐，就暂停
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        //移除所有通知
        Notifier.get().cancelAll();

        // The hint shows only while the preference is true; the first video start saves false, so
        // later launches skip it.
        boolean isShowRipple = Preferences.getShowRipple();
        if (isShowRipple) {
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
        // Only _id is used from these entries; watched state, paths and text are read fresh from
        // the database.
        cards = (List<CardInfo>) getIntent().getSerializableExtra("card_info");
        songName = getIntent().getStringExtra("song_name");

        llWatched.removeAllViews();
        for (CardInfo cardInfo : cards) {
            View view = getLayoutInflater().inflate(R.layout.item_watch, llWatched, false);
            ImageView ivWatch = view.findViewById(R.id.iv_watch);
            // Looks up the stored row so the icon reflects the persisted flag. A missing row falls
            // to the unwatched icon.
            CardInfo currentCard = daoSession.getCardInfoDao().queryBuilder().where(CardInfoDao.Properties._id.eq(cardInfo._id)).build().unique();
            if (currentCard != null && currentCard.isWatched) {
                ivWatch.setImageResource(R.mipmap.ic_video_watch);
            } else {
                ivWatch.setImageResource(R.mipmap.ic_video_unwatch);
            }
            llWatched.addView(view);
        }

        // Keeping one neighbour page bound and disabling clipping lets adjacent cards draw outside
        // the pager's padding while the transformer scales them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        ViewPager2.PageTransformer pageTransformer = new ZoomOutPageTransformer2(ScreenUtils.dp2px(40.0F), ScreenUtils.dp2px(20.0F));
        viewPager.setPageTransformer(pageTransformer);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(new WordCardAdapter());
        // Kept in a field so onDestroy can unregister this same instance.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                BuryDataManager.getInstance().eventUb(getPageName(), "SlideCard", "SongName", songName);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        SystemUtils.initSystemBar(rlTitle);

    }

    public class WordCardAdapter extends RecyclerView.Adapter<WordCardAdapter.WordCardViewHolder> {

        public LayoutInflater inflater;

        WordCardAdapter() {
            inflater = getLayoutInflater();
        }

        @NonNull
        @Override
        public WordCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewpager_word_card_landscape, parent, false);
            return new WordCardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WordCardViewHolder holder, int position) {
            // Reloading from the DAO gives onCompletion the stored entity, which updateInTx writes
            // back after isWatched is set.
            CardInfo cardInfo = daoSession.getCardInfoDao().queryBuilder().where(CardInfoDao.Properties._id.eq(cards.get(position)._id)).build().unique();
            playerRefs.add(new WeakReference<>(holder.videoView));
            PlayerModel playerModel = new PlayerModel("", "", "file://" + cardInfo.coverPath, "", "file://" + cardInfo.videoPath, false, null);
            holder.videoView.setEnableCheckFlow(false);
            holder.videoView.playWithModel(playerModel, false);
            holder.videoView.setOnPlayerStateListener(new DefaultPlayerStateListener() {
                @Override
                public void onStart() {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickCard", "SongName", songName);
                    // Locks swiping while a video plays; onResume locks it again and onCompletion
                    // unlocks it.
                    viewPager.setUserInputEnabled(false);

                    boolean isShowRipple = Preferences.getShowRipple();
                    if (isShowRipple) {
                        // Saving false here makes the hint a one-time affordance across launches.
                        Preferences.saveShowRipple(false);
                        if (mWaveView != null) {
                            mWaveView.stop();
                            mWaveView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onCompletion() {
                    viewPager.setUserInputEnabled(true);

                    // Uses the adapter position as a child index, relying on onCreate having added
                    // exactly one indicator per card in the same order.
                    ImageView imageView = llWatched.getChildAt(position).findViewById(R.id.iv_watch);

                    // Only the first completion persists the flag, animates the icon and rings the
                    // bell; a replay just unlocks swiping.
                    if (!cardInfo.isWatched) {

                        cardInfo.isWatched = true;
                        daoSession.getCardInfoDao().updateInTx(cardInfo);
                        imageView.setImageResource(R.mipmap.ic_video_watch);

                        //创建弹性效果
                        SpringSystem springSystem = SpringSystem.create();
                        Spring spring = springSystem.createSpring();
                        spring.setCurrentValue(0);
                        // The spring starts at 0 and is sent to 1, so the icon grows from nothing
                        // to full size under Rebound's tension and friction values.
                        spring.setSpringConfig(new SpringConfig(128, 10));
                        spring.addListener(new SimpleSpringListener() {
                            @Override
                            public void onSpringUpdate(Spring spring) {
                                super.onSpringUpdate(spring);
                                float mScale;
                                // The same value drives both axes, so the icon scales uniformly.
                                mScale = (float) spring.getCurrentValue();
                                imageView.setScaleX(mScale);
                                imageView.setScaleY(mScale);
                            }
                        });
                        spring.setEndValue(1.0f);

                        // This stops and releases the bell player from an earlier card before a
                        // new player is created.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }

                        // MediaPlayer.create returns null when the player cannot be prepared,
                        // which is why the start call below is guarded.
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bell_ring);

                        if (mediaPlayer != null)
                            mediaPlayer.start();
                    }
                }

                @Override
                public void onResume() {
                    viewPager.setUserInputEnabled(false);
                }
            });
            holder.wordText.setText(cardInfo.word);
            holder.meaningText.setText(cardInfo.mean);
        }

        @Override
        public int getItemCount() {
            // The page count is the size of the intent's card list.
            return cards.size();
        }

        public class WordCardViewHolder extends RecyclerView.ViewHolder {

            public SimpleDraweeView cardCover;
            public VideoPlayerView videoView;
            public TextView wordText;
            public TextView meaningText;

            public WordCardViewHolder(@NonNull View itemView) {
                super(itemView);
                cardCover = itemView.findViewById(R.id.sdv_card);
                videoView = itemView.findViewById(R.id.video_view);
                wordText = itemView.findViewById(R.id.tv_name);
                meaningText = itemView.findViewById(R.id.tv_zh_name);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Player views are released before the bell player and before the callback is
        // unregistered; super.onDestroy runs last.
        releaseVideos();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling keeps the bell player from being released twice.
            mediaPlayer = null;
        }
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        pauseVideos();
        // The screen time sent is now minus pageStartTime: a page started at 10000 ms and paused
        // at 25000 ms reports 15000 ms.
        long duration = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(duration - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // System bars are reconfigured only when the window gains focus, not when it loses it.
        if (hasFocus) {
            //隐藏导航栏和状态栏
            SystemUtils.setStatusBarFullTransparentAndHideNavi(this);
            //全透明了,状态栏的字体就看不见了，所以这里隐藏后需要设置下字体为深色
            SystemUtils.StatusBarMode(this, true);
        }
    }

    @Override
    public String getPageName() {
        // This constant tags every analytics event sent from this screen.
        return "PCWordCard";
    }

    @Override
    public void pageViewDataBury() {
        // The page-view event carries the song name received through the intent.
        BuryDataManager.getInstance().screenUb(getPageName(), "SongName", songName);
    }
}
