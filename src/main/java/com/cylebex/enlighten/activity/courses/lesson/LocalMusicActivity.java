/*
 * Shows the locally stored child music as a list that grows in pages of 14 as the user scrolls,
 * and highlights the track that is currently playing. After onCreate binds the views, initView
 * injects and attaches the presenter and requests the music. getLocalMusicSuccess keeps the full
 * result in allMusics, writes each item through DaoHelper and appends the first page to
 * displayedMusics, which backs both the adapter and the title decoration. Reaching the bottom
 * shows a loading footer, then after 200 ms swaps it for the next page. A no-more-data footer
 * marks the end, and playback events refresh the old and new playing rows.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.mvp.contract.LocalMediaContract;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalMusicActivity extends BaseActivity implements LocalMediaContract.View, HeaderScrollHelper.ScrollableContainer {

    @Inject
    public LocalMediaPresenter localMediaPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    public CommonAdapter<ChildMusicInfo> adapter;
    public Loading loadingView;
    @BindView(R.id.tv_music_count)
    ZhXiTextView tvMusicCount;
    @BindView(R.id.view_hover)
    HeaderScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    public GlobalMusicInfo playingInfo;
    public LinearLayoutManager layoutManager;
    /**
     * Placeholder rows carry this value, or NO_MORE_DATA_TAG, in lessonId so convert can draw them
     * as footers.
     */
    public final String loadMoreTag = "load_more";
    public static final String NO_MORE_DATA_TAG = "no_more_data";
    /**
     * Set while a loading footer is showing, so further scroll callbacks cannot queue a second
     * page.
     */
    public boolean loadingMore = false;

    /**
     * batchStart and batchEnd bound the half-open range of allMusics appended most recently;
     * totalCount is the size of allMusics.
     */
    public int totalCount;
    public int batchStart = 0;
    public int batchEnd = 0;

    @Override
    public void getLocalVideoSuccess(List<VideoInfo> list) {

    }

    @Override
    public void getLocalMusicSuccess(List<ChildMusicInfo> list) {
        List<ChildMusicInfo> newData = new ArrayList<>();
        for (ChildMusicInfo musicInfo : list) {
            musicInfo.titleName = musicInfo.getThemeName();
            newData.add(musicInfo);
        }

        // Replaces any earlier result rather than adding to it.
        allMusics.clear();
        allMusics.addAll(newData);
        totalCount = allMusics.size();

        // An empty result shows the empty state and disables header scrolling, so the header
        // cannot be dragged over an empty list.
        if (allMusics.size() <= 0) {
            setScrollEnabled(false);
            loadingView.withView(mRecycleView).isEmpty();
        } else {
            setScrollEnabled(true);
            loadingView.withView(mRecycleView).setData();
        }

        for (ChildMusicInfo info : allMusics) {
            DaoHelper.get().insertOrUpdate(info);
        }

        tvMusicCount.setText("全部音乐（" + allMusics.size() + "）");

        // The first call starts from batchStart 0 and batchEnd 0. For example, with 30 items the
        // first page is 0 to 13 and the next is 14 to 27. The third is clamped from 42 to 30,
        // giving items 28 and 29 plus the no-more footer.
        appendNextBatch();
    }

    public final void initView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection must come before attachView, since localMediaPresenter is null until injected.
        MainApplication.getInstance().getBaseComponent().inject(this);
        localMediaPresenter.attachView(this);

        // A snapshot read by convert to decide which row is highlighted; onMessageEvent replaces
        // it.
        playingInfo = AudioController.get().getMusicInfo();

        tvMusicCount.setText("全部音乐（0）");
        mScrollView.setCurrentScrollableContainer(this);
        mScrollView.setCanScroll(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The adapter and the decoration share the same displayedMusics list, so both see rows
        // appended later without being rebuilt.
        adapter = new MusicListAdapter(this, R.layout.list_local_music, displayedMusics);
        mRecycleView.setAdapter(adapter);
        TitleItemDecoration decoration = new TitleItemDecoration(LocalMusicActivity.this, displayedMusics);
        decoration.setmTitleHeight(ScreenUtils.dp2px(30.0F));
        decoration.setTitleBgColor(Color.parseColor("#FFF0E1"));
        decoration.setTitleColor(Color.parseColor("#FB8E33"));
        mRecycleView.addItemDecoration(decoration);
        // The result arrives in getLocalMusicSuccess, or in showError on failure.
        addRequest(localMediaPresenter.getLocalMusicInfo());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_music);
        // Binding must precede initView, which reads the bound views.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive playback changes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Created before initView starts the request, because the result and error callbacks use
        // it.
        loadingView = new Loading(this);
        initView();
        addScrollListener();
    }

    @Override
    public void onDestroy() {
        if (loadingView != null) {
            loadingView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View getScrollableView() {
        return mRecycleView;
    }

    public class MusicListAdapter extends CommonAdapter<ChildMusicInfo> {

        public MusicListAdapter(Context context, int layoutId, List<ChildMusicInfo> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Needs the float-window permission; without it, only the permission dialog is shown. With
         * it, the previously playing row is redrawn and the clicked position is recorded. The
         * player is then started with displayedMusics as its list.
         */
        private void onMusicClick(ChildMusicInfo item, int position, View view) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusic","LessonName",item.musicName);
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                ((MainApplication) LocalMusicActivity.this.getApplication()).createView();
                if (playingPosition != -1) {
                    notifyItemChanged(playingPosition);
                }
                playingPosition = position;
                NewChildMusicPlayActivity.start(LocalMusicActivity.this, item, displayedMusics);
            } else {
                showFloatWindowPermissionDialog();
            }
        }

        @Override
        public void convert(ViewHolder holder, ChildMusicInfo item, int position) {
            // Placeholder rows have a lessonId but no cover, music name or zhName.
            if (item == null) {
                return;
            }
            // placeholder items carry only a lesson id tag
            if (!TextUtils.isEmpty(item.getLessonId())
                    && TextUtils.isEmpty(item.getMusicCover())
                    && TextUtils.isEmpty(item.getMusicName())
                    && TextUtils.isEmpty(item.getZhName())) {
                // The loading footer hides the music row and divider through bindFooter.
                if (loadMoreTag.equals(item.getLessonId())) {
                    bindFooter(holder, true);
                }
                if (NO_MORE_DATA_TAG.equals(item.getLessonId())) {
                    // The no-more footer hides the loading text and shows the end-of-list text in
                    // the same row layout.
                    holder.getView(R.id.tv_loading).setVisibility(View.GONE);
                    holder.getView(R.id.tv_no_more_data).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_music).setVisibility(View.GONE);
                    holder.getView(R.id.line_local_music).setVisibility(View.GONE);
                }
                return;
            }

            // Real rows reset the footer visibility, because a recycled holder may last have shown
            // a footer.
            bindFooter(holder, false);
            SimpleDraweeView sdvMusic = holder.getView(R.id.sdv_music);
            // Covers are requested at a 60 dp square size.
            int imageWidth = ScreenUtils.dp2px(60.0F);
            // A local cover file is preferred when its path is set and the file exists. Otherwise
            // the remote musicCover is loaded.
            if (!TextUtils.isEmpty(item.coverPath)) {
                File file = new File(item.coverPath);
                if (file.exists()) {
                    FrescoUtils.setImageUrl(sdvMusic, "file://" + item.coverPath, false, imageWidth, imageWidth);
                } else {
                    FrescoUtils.setImageUrl(sdvMusic, item.musicCover, imageWidth, imageWidth);
                }
            } else {
                FrescoUtils.setImageUrl(sdvMusic, item.musicCover, imageWidth, imageWidth);
            }

            // The listener is set on every bind, so it captures this row's current item and
            // position.
            holder.getView(R.id.ll_music).setOnClickListener(v -> onMusicClick(item, position, v));

            boolean isPlaying = false;
            if (playingInfo != null) {
                // A row counts as playing when either its lessonId or its musicName equals the
                // player's key, and the player's type is child music.
                if ((item.lessonId.equals(playingInfo.key) || item.musicName.equals(playingInfo.key)) && PlayTypeEnum.CHILD_MUSIC_INFO.equals(playingInfo.typeEnum)) {
                    isPlaying = true;
                }
            }

            if (isPlaying) {
                // Recording the position during binding lets the next playback event refresh this
                // row, which clears its highlight.
                playingPosition = position;
            }

            TextView tvAlbumName = (TextView) holder.getView(R.id.tv_album_name);
            TextView tvCount = (TextView) holder.getView(R.id.tv_count);
            tvAlbumName.setText(item.musicName);
            tvCount.setText(item.zhName);

            if (isPlaying) {
                // A playing row turns orange and scrolls its text as a marquee. The repeat limit
                // of -1 repeats it without end, and setSelected is what starts the marquee
                // running.
                tvAlbumName.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
                tvCount.setTextColor(Util.parseResourceColor(R.color.cylebex_orange));
                tvAlbumName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvCount.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvAlbumName.setMarqueeRepeatLimit(-1);
                tvCount.setMarqueeRepeatLimit(-1);
                tvAlbumName.setSelected(true);
                tvCount.setSelected(true);
            } else {
                tvAlbumName.setTextColor(Util.parseResourceColor(R.color.dark));
                tvCount.setTextColor(Util.parseResourceColor(R.color.warm_grey));
                tvAlbumName.setEllipsize(TextUtils.TruncateAt.END);
                tvCount.setEllipsize(TextUtils.TruncateAt.END);
                tvAlbumName.setSelected(false);
                tvCount.setSelected(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 22) {
            // Re-reads the player's state, then refreshes both the last recorded playing row and
            // the row for the new track. convert then recomputes which row is highlighted.
            playingInfo = AudioController.get().getMusicInfo();
            int currentPosition = -1;

            if (playingInfo != null && playingInfo.typeEnum == PlayTypeEnum.CHILD_MUSIC_INFO) {
                // The lookup relies on ChildMusicInfo equality with an instance built from the
                // track's mainTitle. When nothing matches, it yields -1 and no new row is
                // refreshed.
                currentPosition = displayedMusics.indexOf(new ChildMusicInfo(playingInfo.mainTitle));
            }

            if (playingPosition != -1) {
                adapter.notifyItemChanged(playingPosition);
            }

            if (currentPosition != -1) {
                adapter.notifyItemChanged(currentPosition);
            }
        }
    }

    @Override
    public String getPageName() {
        return "MusicCollection";
    }

    @OnClick(R.id.iv_play_whole)
    public void playWhole(View view) {
        if (allMusics == null || allMusics.size() <= 0) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayAll");
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            ((MainApplication) getApplication()).createView();
            // Play-all clears every isPlaying flag, marks the first item, then starts the player
            // at that item with the full allMusics list, not just the displayed page.
            ChildMusicInfo item = allMusics.get(0);
            clearPlayingState();
            item.isPlaying = true;
            NewChildMusicPlayActivity.start(LocalMusicActivity.this, allMusics.get(0), allMusics);
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    /**
     * 全部音乐
     */
    public List<ChildMusicInfo> allMusics = new ArrayList<>();
    /**
     * 正在显示的音乐
     */
    public List<ChildMusicInfo> displayedMusics = new ArrayList<>();

    /**
     * 当前播放的位置
     */
    public int playingPosition = -1;

    public final void addLoadMoreItem() {
        ChildMusicInfo loadMore = new ChildMusicInfo();
        loadMore.setLessonId(loadMoreTag);
        displayedMusics.add(loadMore);
        // The footer is always added as the last element, which removeLoadMoreItem depends on.
        adapter.notifyItemInserted(displayedMusics.size() - 1);
    }

    public final void clearPlayingState() {
        for (ChildMusicInfo item : allMusics) {
            item.isPlaying = false;
        }
    }

    @Override
    public void showLoading() {
        loadingView.withView(mRecycleView)
                .loading();
    }

    @Override
    public void showError(String error, int errorCode) {
        setScrollEnabled(false);
        loadingView.withView(mRecycleView)
                .isError(errorCode);
    }

    public final boolean isScrolledToBottom() {
        // The list is at the bottom when the visible extent plus the scroll offset reaches the
        // total range. For example, an extent of 800 plus an offset of 1200 meets a range of 2000.
        return mRecycleView != null
                && mRecycleView.computeVerticalScrollExtent()
                + mRecycleView.computeVerticalScrollOffset()
                >= mRecycleView.computeVerticalScrollRange();
    }

    public final void tryLoadMore() {
        // Once every item is displayed, no further pages are loaded.
        if (displayedMusics.size() >= totalCount) {
            return;
        }
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        addLoadMoreItem();
        // The next page starts where the previous one ended.
        batchStart = batchEnd;
        // The 200 ms delay keeps the loading footer visible briefly. The footer is removed before
        // new rows are appended, so it never sits between pages.
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeLoadMoreItem();
                appendNextBatch();
            }
        }, 200);
    }

    public final void removeLoadMoreItem() {
        // Removes the last element, assumed to be the loading footer added by tryLoadMore.
        displayedMusics.remove(displayedMusics.size() - 1);
        adapter.notifyItemRemoved(displayedMusics.size());
    }

    public final void bindFooter(ViewHolder holder, boolean isLoading) {
        // Shows the music row and divider for real rows, or hides them for the loading footer, and
        // always hides the end text.
        holder.getView(R.id.tv_no_more_data).setVisibility(View.GONE);
        holder.getView(R.id.ll_music).setVisibility(isLoading ? View.GONE : View.VISIBLE);
        holder.getView(R.id.line_local_music).setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    public final void appendNextBatch() {
        // Clearing the flag here lets the next bottom reach load another page.
        loadingMore = false;
        // 每次追加14条数据
        final int pageSize = 14;
        batchEnd += pageSize;
        // 防止溢出
        if (batchEnd > totalCount) {
            batchEnd = totalCount;
        }

        // Copies the next range of allMusics into the displayed list.
        for (int i = batchStart; i < batchEnd; i++) {
            displayedMusics.add(allMusics.get(i));
        }

        // 已经加载完，添加底部item
        if (batchEnd == totalCount) {
            ChildMusicInfo noMore = new ChildMusicInfo();
            noMore.setLessonId(NO_MORE_DATA_TAG);
            displayedMusics.add(noMore);
        }

        // A first page of 14 rows or fewer, counting any footer, redraws the whole list. Later
        // pages insert only the new tail. For example, the second page of 30 inserts 14 rows at
        // position 14.
        if (displayedMusics.size() <= pageSize) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(batchStart, displayedMusics.size() - batchStart);
        }
    }

    public final void setScrollEnabled(boolean enable) {
        mScrollView.setCanScroll(enable);
        // A re-layout is requested so the header view applies the new scroll setting at once.
        mScrollView.requestLayout();
    }

    public final void addScrollListener() {
        // Every scroll event checks for the bottom; tryLoadMore's own guards stop repeated loads.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrolledToBottom()) {
                    tryLoadMore();
                }
            }
        });
    }
}
