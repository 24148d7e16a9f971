/*
 * Lists the favorite tracks held in MainApplication.favoriteMusicInfos inside an
 * ObservableScrollView. A white backdrop (bgWhite) grows with the scroll offset, and past
 * scrollThreshold a pinned bar (rlMount) takes the place of the inline bar (llBar). onCreate binds
 * the views and wires both the adapter over musicList and the scroll listener, and onResume
 * refills musicList and the count labels each time the page returns. barHeight is measured in
 * onWindowFocusChanged from the gap between lineBar and lineBottom, and needsLayoutAdjust lets
 * onResume re-run updateBgHeight only after that. Item taps and both play-all buttons open
 * NewMusicPlayActivity with the whole list.
 */
package com.cylebex.enlighten.activity;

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
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.MusicInfo;
import com.cylebex.enlighten.play.GlobalPlayTypeEnum;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    @BindView(R.id.tv_music_count)
    TextView tvMusicCount;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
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
    @BindView(R.id.bg_white)
    View bgWhite;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.line_bottom)
    View lineBottom;

    /**
     * Single backing list handed to musicAdapter; onResume mutates it in place, so the adapter
     * sees the new contents without being rebuilt.
     */
    private List<MusicInfo> musicList = new ArrayList<>();
    private CommonAdapter<MusicInfo> musicAdapter;
    /**
     * On-screen pixel distance from lineBar to lineBottom; it stays 0 until the first focus gain
     * measures it, so the scroll math before then uses the offset alone.
     */
    private int barHeight;
    /**
     * Scroll offset in pixels at which the pinned bar appears, converted from dp once per
     * instance, e.g. 381 px at a density of 2.
     */
    private int scrollThreshold = ScreenUtils.dp2px(190.5f);
    /**
     * Set once barHeight has been measured; it gates the post-layout height fix in onResume so
     * that fix never runs while barHeight is still 0.
     */
    private boolean needsLayoutAdjust = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy, and onMessageEvent receives events on the main
        // thread in the meantime.
        EventBus.getDefault().register(this);

        rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMusic.setHasFixedSize(true);
        // The list sits inside the scroll view, so its own nested scrolling is off and the outer
        // ObservableScrollView drives both the scrolling and the header effects.
        rvMusic.setNestedScrollingEnabled(false);

        musicAdapter = new CommonAdapter<MusicInfo>(getApplicationContext(), R.layout.list_music, musicList) {
            @Override
            protected void convert(ViewHolder viewHolder, MusicInfo musicInfo, int i) {
                bindMusicItem(viewHolder, musicInfo, i);
            }

            protected void bindMusicItem(ViewHolder holder, final MusicInfo item, final int position) {
                SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv_music);
                int size = ScreenUtils.dp2px(60);
                // Prefers the square cover and falls back to the plain cover; when both are empty,
                // no image request is made for the row.
                String cover = TextUtils.isEmpty(item.coverSqur) ? item.cover : item.coverSqur;
                if (!TextUtils.isEmpty(cover)) {
                    // Adds size query parameters for the 60dp thumbnail and decodes at that size,
                    // e.g. size 120 gives cover?imageView2/0/w/120/h/120/interlace/1.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(cover + "?imageView2/0/w/" + size + "/h/" + size + "/interlace/1"))
                            .setResizeOptions(new ResizeOptions(size, size)).build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(sdv.getController()).setImageRequest(imageRequest).build();
                    sdv.setController(controller);
                }
                holder.setText(R.id.tv_music_name, item.name);
                holder.getView(R.id.ll_music).setOnClickListener(view -> {
                    pageClick("MusicAlbum_Clicklist");
                    playMusic(item, position);
                });

            }
        };
        rvMusic.setAdapter(musicAdapter);
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt) {
                // dy is positive when the offset grows and negative when it shrinks; a dy of zero
                // changes nothing.
                int dy = t - oldt;
                if (dy > 0) {
                    // Past the threshold the backdrop is clamped to barHeight + scrollThreshold
                    // and the bars swap; the GONE check makes later events at that offset do no
                    // layout work.
                    if (t >= scrollThreshold) {
                        if (rlMount.getVisibility() == View.GONE) {
                            rlMount.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.INVISIBLE);
                            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                            layoutParams.height = barHeight + scrollThreshold;
                            bgWhite.setLayoutParams(layoutParams);
                        }
                    } else {
                        // Below the threshold the backdrop tracks the offset: with barHeight 200
                        // and t 100 the height becomes 300.
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        int height = barHeight + t;
                        layoutParams.height = height;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else if (dy < 0) {
                    // When the offset shrinks, the code acts only at or below the threshold,
                    // restoring the inline bar and shrinking the backdrop; above the threshold the
                    // clamped height stays.
                    if (t <= scrollThreshold) {
                        if (rlMount.getVisibility() == View.VISIBLE) {
                            rlMount.setVisibility(View.GONE);
                            llBar.setVisibility(View.VISIBLE);
                        }
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        int height = barHeight + t;
                        layoutParams.height = height;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onScrollStop(int l, int t) {
                // Applies the rules used for a growing offset to the final offset, with no split
                // on direction, so below the threshold the backdrop height always ends at
                // barHeight + t.
                if (t >= scrollThreshold) {
                    if (rlMount.getVisibility() == View.GONE) {
                        rlMount.setVisibility(View.VISIBLE);
                        llBar.setVisibility(View.INVISIBLE);
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = barHeight + scrollThreshold;
                        bgWhite.setLayoutParams(layoutParams);
                    }

                } else {
                    ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                    int height = barHeight + t;
                    layoutParams.height = height;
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
    protected void onResume() {
        super.onResume();
        // Rebuilds the list from the application-wide favorites on every resume, replacing its
        // contents rather than appending to them.
        musicList.clear();
        musicList.addAll(MainApplication.favoriteMusicInfos);
        // An empty list hides the RecyclerView and shows the empty view with its message, and the
        // count labels below then read 0.
        if (musicList.size() <= 0) {
            rvMusic.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无收藏的音乐");
        } else {
            rvMusic.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            musicAdapter.notifyDataSetChanged();
        }

        if (needsLayoutAdjust) {
            // Posted so the measurement runs after the refreshed list is laid out and the line
            // positions reflect the new content.
            rvMusic.post(this::updateBgHeight);
        }

        // Both labels carry the same count, one in the inline bar and one in the pinned bar.
        tvMusicCount.setText("共 " + musicList.size() + " 首");
        tvMountMusicCount.setText("共 " + musicList.size() + " 首");
    }

    /**
     * Sets the backdrop to the current on-screen gap between lineBar and lineBottom, capped at
     * barHeight + scrollThreshold. When the gap is at or under the cap, the inline bar is restored
     * in place of the pinned one.
     */
    private void updateBgHeight() {
        try {
            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
            int[] position1 = new int[2];
            lineBar.getLocationOnScreen(position1);
            int[] position2 = new int[2];
            lineBottom.getLocationOnScreen(position2);
            int height = position2[1] - position1[1];
            if (height > barHeight + scrollThreshold) {
                height = barHeight + scrollThreshold;
            } else {
                if (rlMount.getVisibility() == View.VISIBLE) {
                    rlMount.setVisibility(View.GONE);
                    llBar.setVisibility(View.VISIBLE);
                }
            }
            layoutParams.height = height;
            bgWhite.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Log.d("FavoriteMusicList", e.getMessage());
        }

    }

    @Override
    protected String getPageName() {
        return "MusicAlbum";
    }

    @OnClick(R.id.iv_play_whole)
    public void playWhole(View view) {
        playAll();
    }

    @OnClick(R.id.iv_mount_play_whole)
    public void mountPlayWhole(View view) {
        playAll();
    }

    private void playAll() {
        // Playback starts from the first track; with an empty list nothing opens and an error
        // toast is shown instead.
        if (musicList != null && musicList.size() > 0) {
            NewMusicPlayActivity.start(this, musicList.get(0), musicList);
        } else {
            ToastUtils.showErrorShortMessage("没有数据");
        }
    }

    private void playMusic(MusicInfo musicInfo, int position) {
        // Records the global play type before handing the tapped track and the full list to the
        // player.
        Preferences.saveGlobalMusicPlayType(GlobalPlayTypeEnum.MUSIC_INFO.getValue());
        NewMusicPlayActivity.start(this, musicInfo, musicList);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus gain is used as the point where the views have screen positions; the placeholder
        // check below stops later focus gains from re-measuring once that height has been
        // replaced.
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
            // The placeholder height of 1dp means the real height has not been measured yet
            if (layoutParams.height == ScreenUtils.dp2px(1)) {
                needsLayoutAdjust = true;
                int[] position1 = new int[2];
                lineBar.getLocationOnScreen(position1);
                int[] position2 = new int[2];
                lineBottom.getLocationOnScreen(position2);
                // Vertical screen distance between the two divider views, e.g. lineBar at y 80 and
                // lineBottom at y 280 give a barHeight of 200.
                barHeight = position2[1] - position1[1];
                layoutParams.height = barHeight;
                bgWhite.setLayoutParams(layoutParams);
                llBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 13 and 16 both call resetMusic, and every other event type is ignored.
        switch (event.type) {
            case 13:
            case 16:
                resetMusic();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity once it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
