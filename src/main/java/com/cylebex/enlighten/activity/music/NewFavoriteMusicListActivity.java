/*
 * Shows the user's favourite music as a list and starts playback of the tracks this user may play
 * through NewMusicPlayActivity. The VIP flag comes from the launching Intent. onResume rebuilds
 * both the shown list and the playable list from MainApplication.favoriteMusicInfos, and each
 * row's title colour and click action depend on the track's vip level and that flag. A white
 * background view grows with scrolling up to barHeight + scrollThreshold, where the pinned bar
 * rlMount replaces llBar. barHeight is measured in onWindowFocusChanged. Events of type 22 redraw
 * the rows of the previously and currently playing tracks.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFavoriteMusicListActivity extends BaseActivity {

    /**
     * favoriteList backs the adapter and is refilled in place on every resume. playableList holds
     * only the entries that filterPlayable keeps, and all playback starts from it.
     */
    private List<MusicInfo> favoriteList = new ArrayList<>();
    private CommonAdapter<MusicInfo> musicAdapter;
    /**
     * Snapshot of the controller's current item, taken in onCreate and refreshed on event 22. Rows
     * compare their _id against its key.
     */
    private GlobalMusicInfo playingInfo;
    /**
     * On-screen distance in pixels from lineBar to lineBottom, measured on first focus. It stays 0
     * until then.
     */
    private int barHeight;
    private List<MusicInfo> playableList = new ArrayList<>();

    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    @BindView(R.id.rv_music)
    RecyclerView rvMusic;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.bg_white)
    View bgWhite;

    @BindView(R.id.view_bg)
    View viewBg;

    @BindView(R.id.line_bar)
    View lineBar;

    @BindView(R.id.line_bottom)
    View lineBottom;

    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    @BindView(R.id.rl_mount)
    RelativeLayout rlMount;

    @BindView(R.id.tv_music_count)
    TextView tvMusicCount;

    @BindView(R.id.tv_mount_music_count)
    TextView tvMountMusicCount;

    /**
     * Scroll offset in pixels (190.5dp) at which the header switches to the pinned bar. It also
     * caps the background height at barHeight + this value.
     */
    private int scrollThreshold = ScreenUtils.dp2px(190.5f);
    /**
     * Set once barHeight has been measured, so later resumes resync the background height with a
     * real bar height.
     */
    private boolean needsHeightUpdate = false;
    /**
     * Adapter position of the row last bound as playing, or -1 for none. It is used to redraw that
     * row when playback moves elsewhere.
     */
    private int playingPosition = -1;
    private static String vipFlagExtraKey = "is_vip_flag";
    private boolean isVip;

    /**
     * Puts the VIP flag under vipFlagExtraKey. A null context starts nothing.
     */
    public static void openNewFavoriteMusicListActivity(Context context, boolean isVip) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, NewFavoriteMusicListActivity.class);
            intent.putExtra(vipFlagExtraKey, isVip);
            context.startActivity(intent);
        }
    }

    @Override
    public String getPageName() {
        return "MusicAlbum";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // isVip is read here, before the first onResume runs filterPlayable and before any row is
        // bound, since both depend on it.
        readIntentExtras();
        rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMusic.setHasFixedSize(true);
        // Nested scrolling is off, so the outer ObservableScrollView does the scrolling and
        // reports the offsets that the listener below uses.
        rvMusic.setNestedScrollingEnabled(false);
        playingInfo = AudioController.get().getMusicInfo();
        musicAdapter = new CommonAdapter<MusicInfo>(getApplicationContext(), R.layout.list_music, favoriteList) {
            @Override
            protected void convert(ViewHolder holder, MusicInfo musicInfo, int position) {
                bindItem(holder, musicInfo, position);
            }

            protected void bindItem(ViewHolder holder, MusicInfo musicInfo, int position) {
                SimpleDraweeView sdvMusic = holder.getView(R.id.sdv_music);
                int size = ScreenUtils.dp2px(60);
                // Uses the square cover when it is non-empty and falls back to cover otherwise.
                // Both are requested at 60dp square.
                FrescoUtils.setImageUrl(sdvMusic, TextUtils.isEmpty(musicInfo.coverSqur) ? musicInfo.cover : musicInfo.coverSqur, size, size);
                holder.setText(R.id.tv_music_name, musicInfo.name);
                // A row counts as playing only when the current item is of type MUSIC_INFO and its
                // key equals this track's _id. A null _id never matches.
                boolean playing = playingInfo != null && musicInfo._id != null && musicInfo._id.equals(playingInfo.key) && PlayTypeEnum.MUSIC_INFO.equals(playingInfo.typeEnum);
                if (playing) {
                    // The last playing row bound wins. Non-playing rows do not reset this value,
                    // so it keeps the old index until another playing row is bound or
                    // startPlayback sets it.
                    NewFavoriteMusicListActivity.this.playingPosition = position;
                }
                // 设置标题颜色
                TextView musicNameView = holder.getView(R.id.tv_music_name);
                updateTitleColor(musicInfo.getVipLevel(), playing, musicNameView);

                // 为整个item绑定点击事件
                View itemView = holder.getView(R.id.ll_music);
                // The position is captured at bind time. playIfAllowed then decides whether the
                // click plays the track or shows the VIP toast.
                itemView.setOnClickListener(v -> playIfAllowed(position, musicInfo));

            }

        };
        rvMusic.setAdapter(musicAdapter);
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // On downward scroll (dy > 0) below the threshold, bgWhite stretches to barHeight
                // + y. At or past the threshold it switches to the pinned bar once and fixes the
                // height at the cap. Example with barHeight 100 and threshold 500: y 300 gives
                // 400, and y 600 gives 600.
                int dy = y - oldy;
                if (dy > 0) {
                    if (y >= scrollThreshold) {
                        if (rlMount.getVisibility() == View.GONE) {
                            rlMount.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.INVISIBLE);
                            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                            layoutParams.height = barHeight + scrollThreshold;
                            bgWhite.setLayoutParams(layoutParams);
                        }
                    } else {
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = barHeight + y;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else if (dy < 0) {
                    if (y <= scrollThreshold) {
                        if (rlMount.getVisibility() == View.VISIBLE) {
                            rlMount.setVisibility(View.GONE);
                            llBar.setVisibility(View.VISIBLE);
                        }
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = barHeight + y;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onScrollStop(int x, int y) {
                if (y >= scrollThreshold) {
                    if (rlMount.getVisibility() == View.GONE) {
                        rlMount.setVisibility(View.VISIBLE);
                        llBar.setVisibility(View.INVISIBLE);
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = barHeight + scrollThreshold;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                    layoutParams.height = barHeight + y;
                    bgWhite.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onBottom() {

            }
        });
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are rebuilt on every resume, so favourites changed elsewhere show up here.
        favoriteList.clear();
        playableList.clear();
        favoriteList.addAll(MainApplication.favoriteMusicInfos);
        playableList.addAll(filterPlayable(favoriteList));
        // With no favourites the list is hidden and the empty view is shown, while both counters
        // still read 0.
        if (favoriteList.isEmpty()) {
            rvMusic.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无收藏的音乐");
        } else {
            rvMusic.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            musicAdapter.notifyDataSetChanged();
        }
        // The resync runs only after barHeight has been measured. It is posted so that the list
        // has been laid out with the new data before positions are read.
        if (needsHeightUpdate) {
            // 延迟应用高度，等待布局完成
            rvMusic.post(() -> syncBackgroundHeight());
        }
        tvMusicCount.setText("共 "+favoriteList.size()+" 首");
        tvMountMusicCount.setText("共 "+favoriteList.size()+" 首");
    }

    /**
     * Measures the on-screen gap from lineBar to lineBottom and caps it at barHeight +
     * scrollThreshold. If the gap fits under the cap while the pinned bar is showing, it switches
     * back to llBar. Example with barHeight 100 and threshold 500: a gap of 800 gives 600, and a
     * gap of 400 keeps 400 and restores llBar.
     */
    private void syncBackgroundHeight() {
        try {
            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
            int[] barLocation = new int[2];
            lineBar.getLocationOnScreen(barLocation);
            int[] bottomLocation = new int[2];
            lineBottom.getLocationOnScreen(bottomLocation);
            int height = bottomLocation[1] - barLocation[1];

            if (height > (barHeight + scrollThreshold)) {
                // 高度不超过 barHeight + scrollThreshold
                height = barHeight + scrollThreshold;
            } else if (rlMount.getVisibility() == View.VISIBLE) {
                // 如果当前是折叠状态，恢复展开状态
                rlMount.setVisibility(View.GONE);
                llBar.setVisibility(View.VISIBLE);
            }
            layoutParams.height = height;
            bgWhite.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Log.d("musiclist", e.getMessage());
        }
    }

    @OnClick({R.id.tv_music_count})
    public void playWhole(View view) {
        playAll();
    }

    @OnClick({R.id.tv_mount_music_count})
    public void mountPlayWhole(View view) {
        playAll();
    }

    /**
     * Plays from the first playable track and hands the whole playable list to the player. An
     * empty playableList, such as a non-VIP user whose favourites are all VIP tracks, shows a
     * toast instead. Without the floating-window permission, the permission dialog opens.
     */
    private void playAll() {
        if (playableList == null || playableList.isEmpty()) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            MainApplication app = (MainApplication) getApplication();
            app.createView();
            playFromList(playableList.get(0), 0);
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    /**
     * Finds the item's index in playableList with indexOf (equals) and starts the player with that
     * list and the "favorite" source. An item not in playableList starts nothing.
     */
    private void playFromList(MusicInfo playItem, int currentPos) {
        int realPos = playableList.indexOf(playItem);
        if (realPos != -1) {
            NewMusicPlayActivity.start(NewFavoriteMusicListActivity.this, playableList.get(realPos), playableList, "favorite");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
            // A 1dp height marks bgWhite as not yet sized, so normally only the first focus gain
            // measures barHeight and sets the background to it.
            if (layoutParams.height == ScreenUtils.dp2px(1)) {
                needsHeightUpdate = true; // 标记需要后续更新
                int[] barLocation = new int[2];
                lineBar.getLocationOnScreen(barLocation);
                int[] bottomLocation = new int[2];
                lineBottom.getLocationOnScreen(bottomLocation);
                barHeight = bottomLocation[1] - barLocation[1];
                layoutParams.height = barHeight;
                bgWhite.setLayoutParams(layoutParams);
                llBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // For type 22, re-reads the current item and redraws both the old playing row and the new
        // one, so bindItem recolours them. The new row is found with indexOf on a MusicInfo built
        // from mainTitle, so the match depends on MusicInfo's equals.
        if (event.type == 22) {
            playingInfo = AudioController.get().getMusicInfo();
            int realPos = -1;
            if (playingInfo != null && playingInfo.typeEnum == PlayTypeEnum.MUSIC_INFO) {
                realPos = favoriteList.indexOf(new MusicInfo(playingInfo.mainTitle));
            }
            if (playingPosition != -1) {
                musicAdapter.notifyItemChanged(playingPosition);
            }
            if (realPos != -1) {
                musicAdapter.notifyItemChanged(realPos);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate so that the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * VIP tracks (level 1.0) shown to a non-VIP user get a translucent grey. Otherwise playing
     * rows are orange and other rows dark. Levels other than exactly 1.0 or 0.0 keep the recycled
     * view's previous colour.
     */
    private void updateTitleColor(double vipLevel, boolean isPlaying, TextView titleView) {
        if (vipLevel == 1.0) { // VIP音乐
            if (isVip) { // VIP用户
                if (isPlaying) {
                    titleView.setTextColor(getResources().getColor(R.color.cylebex_orange));
                } else {
                    titleView.setTextColor(getResources().getColor(R.color.dark));
                }
            } else { // 非VIP用户
                titleView.setTextColor(Color.parseColor("#66333333"));
            }
        } else if (vipLevel == 0.0) { // 普通音乐
            if (isPlaying) {
                titleView.setTextColor(getResources().getColor(R.color.cylebex_orange));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.dark));
            }
        }
    }

    /**
     * Uses the same level rules as filterPlayable: 0.0 always plays, 1.0 plays only for VIP users,
     * and any other level does nothing.
     */
    private void playIfAllowed(int position, MusicInfo musicInfo) {
        if (musicInfo.getVipLevel() == 1.0) { // VIP音乐
            if (isVip) { // VIP用户
                startPlayback(position, musicInfo);
            } else {
                ToastUtils.showNormalShortMessage("VIP 用户才能播放哦");
            }
        } else if (musicInfo.getVipLevel() == 0.0) { // 普通音乐
            startPlayback(position, musicInfo);
        }
    }

    /**
     * Needs the floating-window permission. It redraws the old playing row before recording the
     * clicked position. The clicked row itself is not redrawn here.
     */
    private void startPlayback(int position, MusicInfo musicInfo) {
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            MainApplication app = (MainApplication) getApplication();
            app.createView();
            if (playingPosition != -1) {
                musicAdapter.notifyItemChanged(playingPosition);
            }
            playingPosition = position;
            playFromList(musicInfo, position);
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    /**
     * Keeps the original order, and null or empty input gives an empty list. Example with isVip
     * false and levels [0.0, 1.0, 0.0]: the first and third items are kept.
     */
    private List<MusicInfo> filterPlayable(List<MusicInfo> list) {
        List<MusicInfo> playable = new ArrayList<>();

        if (list == null || list.isEmpty()) {
            return playable;
        }

        for (MusicInfo item : list) {
            if (item.getVipLevel() == 1.0) { // VIP音乐
                if (isVip) { // VIP用户
                    playable.add(item);
                }
            } else if (item.getVipLevel() == 0.0) { // 普通音乐
                playable.add(item);
            }
        }

        return playable;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent != null) {
            // Falls back to non-VIP when the extra is missing.
            isVip = intent.getBooleanExtra(vipFlagExtraKey, false);
        }
    }

}
