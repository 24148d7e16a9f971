/*
 * Shows the music stored on the device as a paged list and starts playback of a single track or of
 * the whole list. The presenter delivers the full list to getLocalMusicSuccess, which keeps it in
 * allMusic, saves each item through DaoHelper and shows the first page. Each time the list is
 * scrolled to its end, another page is copied from allMusic into displayList, which backs both the
 * adapter and the title decoration. Extra ChildMusicInfo items with only a lessonId set mark the
 * loading row and the end-of-list row. Events posted on EventBus refresh the highlighted row when
 * the global player changes track.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.ChildMusicInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.VideoInfo;
import com.cylebex.enlighten.mvp.contract.LocalMediaContract;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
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

    /**
     * Vertical layout manager; created in initView before the adapter is attached.
     */
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    private CommonAdapter<ChildMusicInfo> adapter;

    private GlobalMusicInfo musicInfo;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private Loading loadingView;
    @BindView(R.id.scroll_view)
    HeaderScrollView mScrollView;
    @BindView(R.id.tv_music_count)
    ZhXiTextView tvMusicCount;
    /**
     * Sentinel lessonId for the end-of-list row, which appendNextPage adds once the last page has
     * been copied.
     */
    public static final String NO_MORE_DATA_TAG = "no_more_data";
    /**
     * Sentinel lessonId for the temporary row shown while the next page is pending.
     */
    private final String loadMoreTag = "load_more";
    /**
     * Size of allMusic, set in getLocalMusicSuccess; paging stops once displayList reaches it.
     */
    private int totalCount;
    /**
     * True from the moment a page load is scheduled until appendNextPage runs, so scroll callbacks
     * in between queue nothing more.
     */
    private boolean loadingMore = false;
    /**
     * pageStart and pageEnd give the half-open range of allMusic indices copied by the current
     * appendNextPage call.
     */
    private int pageStart = 0;
    private int pageEnd = 0;
    /**
     * allMusic holds every track, while displayList holds only the pages shown so far plus any
     * sentinel rows.
     */
    private List<ChildMusicInfo> allMusic = new ArrayList<>();
    private List<ChildMusicInfo> displayList = new ArrayList<>();

    @Inject
    LocalMediaPresenter presenter;

    /**
     * Adapter position of the row drawn as playing, or -1 when no row is known to be playing.
     */
    private int playingPosition = -1;

    @Override
    protected String getPageName() {
        return "MusicCollection";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_music);
        // Views must be bound before initView, because initView reads them.
        ButterKnife.bind(this);
        // Balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadingView = new Loading(this);
        initView();
        setupScrollListener();
    }

    private void initView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Fills the presenter field, so this must come before attachView and the request below.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        musicInfo = AudioController.get().getMusicInfo();

        tvMusicCount.setText("全部音乐（0）");
        mScrollView.setCurrentScrollableContainer(this);
        mScrollView.setCanScroll(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // Adapter and decoration share displayList, so every change to that list must be followed
        // by an adapter notify call.
        adapter = new MusicAdapter(this, R.layout.list_local_music, displayList);
        mRecycleView.setAdapter(adapter);

        TitleItemDecoration mDecoration = new TitleItemDecoration<>(this, displayList);
        mDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
        mDecoration.setTitleBgColor(Color.parseColor("#FFF0E1"));
        mDecoration.setTitleColor(Color.parseColor("#FB8E33"));
        mRecycleView.addItemDecoration(mDecoration);

        // Starts the local music request and registers it with addRequest.
        addRequest(presenter.getLocalMusicInfo());
    }

    private void setupScrollListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pages load only after the list has been scrolled to its end.
                if (isNearBottom()) {
                    loadMoreIfNeeded();
                }
            }
        });

    }


    /**
     * True when the visible part reaches the end of the content, e.g. range 2000, extent 800,
     * offset 1200 gives 1200 + 800 >= 2000.
     */
    private boolean isNearBottom() {
        // Guards against a null list after the views have been unbound.
        if (mRecycleView == null)
            return false;
        int scrollRange = mRecycleView.computeVerticalScrollRange();
        int scrollOffset = mRecycleView.computeVerticalScrollOffset();
        int scrollExtent = mRecycleView.computeVerticalScrollExtent();
        return scrollOffset + scrollExtent >= scrollRange;
    }

    /**
     * Loads only while fewer rows than totalCount are shown. Because the end-of-list sentinel adds
     * one row, a fully shown list is never paged again.
     */
    private void loadMoreIfNeeded() {
        if (displayList.size() < totalCount) {
            if (loadingMore) {
                return;
            }
            // Appends a loading row, moves pageStart to the old pageEnd, then after 200 ms swaps
            // the loading row for the next page.
            loadingMore = true;
            addLoadingItem();
            pageStart = pageEnd;
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeLoadingItem();
                    appendNextPage();
                }
            }, 200);
        }
    }

    private void addLoadingItem() {
        ChildMusicInfo loadingItem = new ChildMusicInfo();
        loadingItem.setLessonId(loadMoreTag);
        displayList.add(loadingItem);
        adapter.notifyItemInserted(displayList.size() - 1);
    }

    /**
     * Assumes the last row is the loading row added by addLoadingItem; after removal,
     * displayList.size() is that row's old position.
     */
    private void removeLoadingItem() {
        displayList.remove(displayList.size() - 1);
        adapter.notifyItemRemoved(displayList.size());
    }

    /**
     * Resets a recycled holder: hides the end-of-list text and shows the music content only for a
     * real track.
     */
    private void updateItemState(ViewHolder holder, boolean loading) {
        holder.getView(R.id.tv_no_more_data).setVisibility(View.GONE);
        holder.getView(R.id.ll_music).setVisibility(loading ? View.GONE : View.VISIBLE);
        holder.getView(R.id.line_local_music).setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String message, int networkCode) {
        // Stops the outer scroll view from scrolling while the error view is shown.
        setListScrollable(false);
        loadingView.withView(mRecycleView).isError(networkCode);
    }

    private void setListScrollable(boolean value) {
        mScrollView.setCanScroll(value);
        mScrollView.requestLayout();
    }

    @Override
    public View getScrollableView() {
        // HeaderScrollView coordinates its own scrolling with this list.
        return mRecycleView;
    }

    @Override
    public void getLocalVideoSuccess(List<VideoInfo> videoInfos) {
    }

    private void clearPlayingState() {
        for (ChildMusicInfo musicInfo : allMusic) {
            musicInfo.isPlaying = false;
        }
    }

    @OnClick(R.id.iv_play_whole)
    public void playWhole(View view) {
        // Starts with the first track and passes the whole list to the player; without the float
        // window permission it asks for it instead.
        if (allMusic != null && allMusic.size() > 0) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayAll");
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                ((MainApplication) getApplication()).createView();

                ChildMusicInfo info1 = allMusic.get(0);
                // Clears every isPlaying flag first, so only the first track ends up marked.
                clearPlayingState();
                info1.isPlaying = true;
                NewChildMusicPlayActivity.start(this, allMusic.get(0), allMusic);
            } else {
                showFloatWindowPermissionDialog();
            }
        } else
            ToastUtils.showErrorShortMessage("没有数据");
    }

    @Override
    public void getLocalMusicSuccess(List<ChildMusicInfo> list) {
        // Fills titleName from the theme name for each item before it is stored.
        List<ChildMusicInfo> data = new ArrayList<>();
        for (ChildMusicInfo info : list) {
            info.titleName = info.getThemeName();
            data.add(info);
        }
        allMusic.clear();
        allMusic.addAll(data);
        // totalCount is reset here, but pageStart, pageEnd and displayList are not, so paging
        // continues from their current values.
        totalCount = allMusic.size();

        if (allMusic.size() <= 0) {
            setListScrollable(false);
            loadingView.withView(mRecycleView).isEmpty();
        } else {
            setListScrollable(true);
            loadingView.withView(mRecycleView).setData();
        }
        // Saves or updates each track in the local database.
        for (ChildMusicInfo childMusicInfo : allMusic) {
            DaoHelper.get().insertOrUpdate(childMusicInfo);
        }
        tvMusicCount.setText("全部音乐（" + allMusic.size() + "）");
        appendNextPage();
    }

    /**
     * Copies up to 14 more tracks and notifies the adapter. For 30 tracks, the first call shows 0
     * to 13 and refreshes everything (size 14 <= 14). The second call adds 14 to 27 with
     * notifyItemRangeInserted(14, 14). The third call adds 28 and 29 plus the end-of-list row,
     * giving notifyItemRangeInserted(28, 3). With 0 tracks, only the end-of-list row is added.
     */
    private void appendNextPage() {
        // Clears the guard set in loadMoreIfNeeded.
        loadingMore = false;
        final int pageSize = 14;

        pageEnd += pageSize;
        // Clamps the last page, so the loop below never reads past allMusic.
        if (pageEnd > totalCount) {
            pageEnd = totalCount;
        }

        for (int i = pageStart; i < pageEnd; i++) {
            displayList.add(allMusic.get(i));
        }
        if (pageEnd == totalCount) {
            ChildMusicInfo info = new ChildMusicInfo();
            info.setLessonId(NO_MORE_DATA_TAG);
            displayList.add(info);
        }
        if (displayList.size() <= pageSize) {
            adapter.notifyDataSetChanged();
        } else {
            // At this point the loading row has been removed, so displayList held exactly
            // pageStart rows before this page and the new rows start at pageStart.
            adapter.notifyItemRangeInserted(pageStart, displayList.size() - pageStart);
        }
    }

    @Override
    public void showLoading() {
        loadingView.withView(mRecycleView).loading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Acts only on events of type 22. It reloads the global track, then redraws both the
        // previously highlighted row and the row matching the new track.
        if (event.type == 22) {
            this.musicInfo = AudioController.get().getMusicInfo();
            int oldPosition = -1;
            if (this.musicInfo != null && this.musicInfo.typeEnum == PlayTypeEnum.CHILD_MUSIC_INFO) {
                // Finds the row through ChildMusicInfo equality on a probe built from the track's
                // main title.
                oldPosition = displayList.indexOf(new ChildMusicInfo(this.musicInfo.mainTitle));
            }
            if (playingPosition != -1)
                adapter.notifyItemChanged(playingPosition);
            if (oldPosition != -1)
                adapter.notifyItemChanged(oldPosition);
        }

    }

    /**
     * Binds one row each, either a real track or one of the two sentinel rows.
     */
    public class MusicAdapter extends CommonAdapter<ChildMusicInfo> {
        public MusicAdapter(Context context, int layoutId, List<ChildMusicInfo> data) {
            super(context, layoutId, data);
        }

        protected void bindItem(ViewHolder holder, ChildMusicInfo musicInfo, int position) {
            if (musicInfo != null) {
                // A row counts as a sentinel when it has a lessonId but no cover, music name or
                // zhName, which is how addLoadingItem and appendNextPage build them.
                if (!TextUtils.isEmpty(musicInfo.getLessonId()) && TextUtils.isEmpty(musicInfo.getMusicCover())
                        && TextUtils.isEmpty(musicInfo.getMusicName())
                        && TextUtils.isEmpty(musicInfo.getZhName())) {
                    if (loadMoreTag.equals(musicInfo.getLessonId())) {
                        updateItemState(holder, true);
                    }
                    if (NO_MORE_DATA_TAG.equals(musicInfo.getLessonId())) {
                        holder.getView(R.id.tv_loading).setVisibility(View.GONE);
                        holder.getView(R.id.tv_no_more_data).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_music).setVisibility(View.GONE);
                        holder.getView(R.id.line_local_music).setVisibility(View.GONE);
                    }
                } else {
                    updateItemState(holder, false);
                    SimpleDraweeView cover = (SimpleDraweeView) holder.getView(R.id.sdv_music);
                    int cornerRadius = ScreenUtils.dp2px(60);
                    // Loads the local cover file when its path exists, and otherwise uses the
                    // musicCover address.
                    if (!TextUtils.isEmpty(musicInfo.coverPath)) {
                        File file = new File(musicInfo.coverPath);
                        if (file.exists()) // 如果路径存在
                            FrescoUtils.setImageUrl(cover, "file://" + musicInfo.coverPath, false, cornerRadius,
                                    cornerRadius);
                        else
                            FrescoUtils.setImageUrl(cover, musicInfo.musicCover, cornerRadius, cornerRadius);
                    } else
                        FrescoUtils.setImageUrl(cover, musicInfo.musicCover, cornerRadius, cornerRadius);
                    holder.getView(R.id.ll_music).setOnClickListener(view -> {

                        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusic",
                                "LessonName", musicInfo.musicName);
                        if (AppUtils.getInstance().checkFloatWindowPermission()) {
                            ((MainApplication) getApplication()).createView();

                            // Redraws the previously playing row so it loses its highlight, then
                            // records this row as playing.
                            if (playingPosition != -1)
                                adapter.notifyItemChanged(playingPosition);
                            playingPosition = position;
                            NewChildMusicPlayActivity.start(LocalMusicActivity.this, musicInfo, allMusic);
                        } else {
                            showFloatWindowPermissionDialog();
                        }
                    });
                    // A row plays when its lessonId or musicName equals the global track key and
                    // the global track is a child music item.
                    boolean playingState = LocalMusicActivity.this.musicInfo != null && (musicInfo.lessonId.equals(LocalMusicActivity.this.musicInfo.key) || musicInfo.musicName.equals(LocalMusicActivity.this.musicInfo.key)) && PlayTypeEnum.CHILD_MUSIC_INFO.equals(LocalMusicActivity.this.musicInfo.typeEnum);
                    if (playingState)
                        playingPosition = position;
                    TextView tvName = (TextView) holder.getView(R.id.tv_album_name);
                    TextView tvTime = (TextView) holder.getView(R.id.tv_count);
                    tvName.setText(musicInfo.musicName);
                    tvTime.setText(musicInfo.zhName);
                    if (playingState) {
                        tvName.setTextColor(getResources().getColor(R.color.cylebex_orange));
                        tvTime.setTextColor(getResources().getColor(R.color.cylebex_orange));
                        tvName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        tvTime.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        // -1 repeats the marquee without end, and the marquee scrolls only while
                        // the TextView is selected.
                        tvName.setMarqueeRepeatLimit(-1);
                        tvTime.setMarqueeRepeatLimit(-1);
                        tvName.setSelected(true);
                        tvTime.setSelected(true);
                    } else {
                        // Restores normal colours and end ellipsis, because recycled holders may
                        // have been drawn as playing.
                        tvName.setTextColor(getResources().getColor(R.color.dark));
                        tvTime.setTextColor(getResources().getColor(R.color.warm_grey));
                        tvName.setEllipsize(TextUtils.TruncateAt.END);
                        tvTime.setEllipsize(TextUtils.TruncateAt.END);
                        tvName.setSelected(false);
                        tvTime.setSelected(false);
                    }
                }
            }
        }

        @Override
        protected void convert(ViewHolder holder, ChildMusicInfo musicInfo, int position) {
            bindItem(holder, musicInfo, position);
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the loading view, then unregisters from EventBus to balance the registration in
        // onCreate.
        if (null != loadingView)
            loadingView.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
