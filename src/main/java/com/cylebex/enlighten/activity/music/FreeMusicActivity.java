/*
 * Shows a list of free music tracks fetched through the injected presenter, with an optional
 * banner header and a white background whose height follows the scroll offset. onCreate binds
 * views, registers with EventBus, injects and attaches the presenter, builds the RecyclerView
 * adapter over the shared musics list and the scroll listener, then shows a dim dialog and starts
 * the request. The presenter answers through getFreeMusicSuccess, which refills musics in place so
 * the adapter sees the new items, or through showError, which shows the error view whose click
 * retries. Tapping an item or either play-all button hands the whole list to NewMusicPlayActivity.
 */
package com.cylebex.enlighten.activity.music;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.content.NewMusicPlayActivity;
import com.cylebex.enlighten.activity.WebViewActivity;
import com.cylebex.enlighten.model.FreeMusicInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.MusicInfo;
import com.cylebex.enlighten.mvp.contract.FreeMusicContract;
import com.cylebex.enlighten.mvp.presenter.FreeMusicPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeMusicActivity extends BaseActivity implements FreeMusicContract.View {

    /**
     * Set by the member injector inside onCreate; it must be in place before attachView and
     * getFreeMusic run, which the call order in onCreate keeps.
     */
    @Inject
    FreeMusicPresenter presenter;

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
    @BindView(R.id.bg_white)
    View bgWhite;
    @BindView(R.id.line_bar)
    View lineBar;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.fl_music_banner)
    FrameLayout flMusicBanner;
    @BindView(R.id.sdv_music_banner)
    SimpleDraweeView sdvMusicBanner;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced; playAll and playMusic pass it whole to the player.
     */
    private List<MusicInfo> musics = new ArrayList<>();
    private CommonAdapter<MusicInfo> adapter;
    /**
     * Last successful response, kept for the banner click; null until the first success, so a
     * banner click before then does nothing.
     */
    private FreeMusicInfo freeMusicInfo;
    /**
     * Pixel distance between lineBar and lineBottom, measured in onWindowFocusChanged; it is 0
     * until then, so bgWhite heights set by earlier scroll events carry no offset.
     */
    private int lineGap;

    // 滚动距离差
    private int scrollThreshold = ScreenUtils.dp2px(190.5f);

    /**
     * ButterKnife.bind must run before any view field is read, and injection before
     * presenter.attachView; the EventBus registration here is balanced by unregister in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_music);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        rvMusic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvMusic.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the outer ObservableScrollView, whose
        // offsets drive the header and background changes below.
        rvMusic.setNestedScrollingEnabled(false);
        // The adapter is given musics by reference, which is what lets notifyDataSetChanged in
        // getFreeMusicSuccess show the refilled items.
        adapter = new CommonAdapter<MusicInfo>(getApplicationContext(), R.layout.list_music, musics) {
            @Override
            protected void convert(ViewHolder holder, MusicInfo musicInfo, int position) {
                bindMusicItem(holder, musicInfo, position);
            }

            protected void bindMusicItem(ViewHolder holder, final MusicInfo item, final int position) {
                SimpleDraweeView sdv = holder.getView(R.id.sdv_music);
                // One pixel size is used both in the image URL query and as Fresco resize options;
                // for example 180 gives image + "?imageView2/0/w/180/h/180/interlace/1".
                int widthHeight = ScreenUtils.dp2px(60f);
                // Prefers the square cover and falls back to cover when coverSqur is null or
                // empty; if both are empty no new controller is set and the view keeps its current
                // one.
                String image = TextUtils.isEmpty(item.coverSqur) ? item.cover : item.coverSqur;
                if (!TextUtils.isEmpty(image)) {
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image + "?imageView2/0/w/" + widthHeight + "/h/" + widthHeight + "/interlace/1"))
                            .setResizeOptions(new ResizeOptions(widthHeight, widthHeight))
                            .build();
                    // Handing over the old controller lets Fresco reuse it when a recycled cell
                    // gets a new image.
                    sdv.setController(Fresco.newDraweeControllerBuilder()
                            .setOldController(sdv.getController())
                            .setImageRequest(imageRequest)
                            .build());
                }
                holder.setText(R.id.tv_music_name, item.name);
                // The tapped item is passed together with the full list, so playback starts at
                // that item within the whole album.
                holder.getView(R.id.ll_music).setOnClickListener(v -> playMusic(item, position));
            }
        };
        rvMusic.setAdapter(adapter);
        scrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                // A positive difference means the offset t grew; a difference of zero changes
                // nothing.
                int scrollDiy = t - oldt;
                if (scrollDiy > 0) { //向下滚动
                    // At or past the threshold the floating bar rlMount replaces llBar once and
                    // bgWhite is fixed at lineGap + scrollThreshold; below it bgWhite follows t,
                    // e.g. lineGap 60 and t 100 give height 160.
                    if (t >= scrollThreshold) {
                        //悬浮遮罩
                        if (rlMount.getVisibility() == View.GONE) {
                            rlMount.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.INVISIBLE);
                            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                            layoutParams.height = lineGap + scrollThreshold;
                            bgWhite.setLayoutParams(layoutParams);
                        }
                    } else {
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = lineGap + t;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else if (scrollDiy < 0 && t <= scrollThreshold) { //向上滚动
                    if (rlMount.getVisibility() == View.VISIBLE) {
                        rlMount.setVisibility(View.GONE);
                        llBar.setVisibility(View.VISIBLE);
                    }
                    ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                    layoutParams.height = lineGap + t;
                    bgWhite.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onBottom() {

            }

            @Override
            public void onScrollStop(int l, int t) {
                // Applies the same threshold test to the offset where scrolling stopped, so the
                // final layout depends on that offset rather than on the last direction.
                if (t >= scrollThreshold) {
                    //悬浮遮罩
                    if (rlMount.getVisibility() == View.GONE) {
                        rlMount.setVisibility(View.VISIBLE);
                        llBar.setVisibility(View.INVISIBLE);
                        ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                        layoutParams.height = lineGap + scrollThreshold;
                        bgWhite.setLayoutParams(layoutParams);
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
                    layoutParams.height = lineGap + t;
                    bgWhite.setLayoutParams(layoutParams);
                }
            }
        });
        // 设置状态栏
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Loading starts only after the adapter and listeners exist, since the result handlers
        // write into them.
        mDialogHelper.showDimDialog(this, "正在加载音乐列表");
        addRequest(presenter.getFreeMusic());
        // Stores a true flag through Preferences each time this screen is created.
        Preferences.saveIsFreeMusic(true);
    }

    @Override
    public String getPageName() {
        // Fixed page name; the banner click event name below starts with the same text.
        return "MusicAlbum";
    }

    // 全部播放
    @OnClick(R.id.iv_play_whole)
    public void playWhole(View v) {
        playAll();
    }

    /**
     * The floating bar has its own play-all button; both buttons end in playAll.
     */
    @OnClick(R.id.iv_mount_play_whole)
    public void mountPlayWhole(View v) {
        playAll();
    }

    /**
     * Starts the player at the first track with the whole list; an empty list only shows a toast.
     */
    private void playAll() {
        if (musics != null && musics.size() > 0) {
            NewMusicPlayActivity.start(this, musics.get(0), musics, null);
        } else {
            ToastUtils.showErrorShortMessage("没有数据");
        }
    }

    // 播放音乐
    private void playMusic(MusicInfo item, int position) {
        NewMusicPlayActivity.start(this, item, musics, null);
    }

    /**
     * Measures lineGap once on-screen positions exist; a bgWhite height of exactly 1dp is treated
     * as unmeasured, so later focus changes skip this. Example: lineBar at y 200 and lineBottom at
     * y 260 give lineGap 60 and bgWhite height 60.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewGroup.LayoutParams layoutParams = bgWhite.getLayoutParams();
            int oneDp = ScreenUtils.dp2px(1f);
            if (layoutParams.height == oneDp) {
                int[] position = new int[2];
                lineBar.getLocationOnScreen(position);
                int[] bottom = new int[2];
                lineBottom.getLocationOnScreen(bottom);
                lineGap = bottom[1] - position[1];
                layoutParams.height = lineGap;
                bgWhite.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Hides the list and the empty view so only the clickable error view remains.
     */
    @Override
    public void showError(String errorMsg, int code) {
        super.showError(errorMsg, code);
        empty.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        rvMusic.setVisibility(View.GONE);
    }

    /**
     * Only the error view is hidden before the new request; the list stays hidden until
     * getFreeMusicSuccess shows it again.
     */
    @OnClick(R.id.error)
    public void retry(View v) {
        error.setVisibility(View.GONE);
        addRequest(presenter.getFreeMusic());
    }

    /**
     * Does nothing before a successful load; otherwise opens the banner url in WebViewActivity
     * with accountId and token query values appended, e.g. url?accountId=42&token=abc.
     */
    @OnClick(R.id.sdv_music_banner)
    public void musicBannerClick(View v) {
        if (freeMusicInfo != null) {
            pageClick("MusicAlbum_ClickBanner");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", freeMusicInfo.title);
            intent.putExtra("url", freeMusicInfo.url + "?accountId=" + Preferences.getCustomerId() + "&token=" + Preferences.getToken());
            startActivity(intent);
        }
    }

    /**
     * An empty url hides the banner even when img is set; with a url but an empty img the banner
     * frame is shown without a new image.
     */
    @Override
    public void getFreeMusicSuccess(FreeMusicInfo freeMusicInfo) {
        // 头部视图
        if (TextUtils.isEmpty(freeMusicInfo.url)) {
            flMusicBanner.setVisibility(View.GONE);
        } else {
            flMusicBanner.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(freeMusicInfo.img)) {
                sdvMusicBanner.setImageURI(freeMusicInfo.img);
            }
        }
        llBar.setVisibility(View.VISIBLE);
        bgWhite.setVisibility(View.VISIBLE);
        this.freeMusicInfo = freeMusicInfo;
        // Refilled in place because the adapter holds this list; a null freeMusicInfo.musics makes
        // addAll throw NullPointerException.
        musics.clear();
        musics.addAll(freeMusicInfo.musics);
        tvMusicCount.setText("共 " + musics.size() + " 首");
        tvMountMusicCount.setText("共 " + musics.size() + " 首");
        // Zero tracks show the empty view with its text and hide error and list; otherwise the
        // list is shown and redrawn from the refilled musics.
        if (musics.size() <= 0) {
            empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无音乐");
            error.setVisibility(View.GONE);
            rvMusic.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            error.setVisibility(View.GONE);
            rvMusic.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread; only event types 13 and 16 lead to resetMusic, every other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.type == 13
                || messageEvent.type == 16) {
            resetMusic();
        }
    }

    /**
     * Unregisters before super.onDestroy, balancing the register in onCreate so EventBus keeps no
     * reference to this activity.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
