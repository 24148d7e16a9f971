/*
 * Shows a paged list of locally stored videos, either lesson videos or cartoons depending on the
 * "video_type" intent extra, and opens the player when a row is tapped. onCreate binds the views,
 * injects the presenter and requests the list, and the presenter answers through
 * getLocalVideoSuccess or showError. The full result is kept in videos, while temps holds only the
 * rows on screen plus at most one sentinel row, and temps is shared by the adapter and the title
 * decoration. Scrolling to the bottom appends the next slice of up to 14 videos after a short
 * loading row, until all are shown and an end-of-list row is added. Each video is also matched to
 * a database row by its tag, and its cover image is downloaded when no local file exists.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ChildMusicInfo;
import com.cylebex.enlighten.bean.VideoInfo;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.VideoInfoDao;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.http.HttpClient;
import com.cylebex.enlighten.mvp.contract.LocalMediaContract;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocalVideoActivity extends BaseActivity implements LocalMediaContract.View, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @Inject
    LocalMediaPresenter localMediaPresenter;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.view_hover)
    HeaderScrollView mScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.ztv_title)
    ZhTextView ztvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ztv_name)
    ZhTextView ztvName;
    private Loading loading;
    private CommonAdapter<VideoInfo> adapter;
    // 1 means lesson videos, any other value means cartoons
    private int videoType;
    private DaoSession daoSession;

    /**
     * These names mark the two sentinel rows; a sentinel is a VideoInfo holding only this name, so
     * the adapter tells it apart from a real video by comparing names.
     */
    private final String loadMoreTag = "load_more";
    private final String noMoreDataTag = "no_more_data";

    /**
     * True from the moment a loading row is added until appendNextPage runs, so scroll events in
     * between start no second load.
     */
    private boolean isLoading = false;
    /**
     * Half-open range [pageStart, pageEnd) of indices into videos covered by the latest appended
     * page; pageEnd is capped at totalCount.
     */
    private int pageStart = 0;
    private int pageEnd = 0;

    private int totalCount;
    /**
     * videos holds every item from the last presenter result; temps is the list the adapter and
     * decoration draw, a growing prefix of videos with any sentinel row at its end.
     */
    private List<VideoInfo> videos = new ArrayList<>();
    private List<VideoInfo> temps = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        ButterKnife.bind(this);
        // daoSession must be set before the list arrives, since getLocalVideoSuccess queries it
        // for each video.
        daoSession = MainApplication.getInstance().getDaoSession();
        loading = new Loading(LocalVideoActivity.this);
        initView();
        addScrollListener();
    }

    @Override
    public String getPageName() {
        return videoType == 1 ? "VideoCollection" : "AnimationCollection";
    }

    @Override
    public void onDestroy() {
        if (loading != null) {
            loading.destroy();
        }
        super.onDestroy();
    }

    private void addScrollListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This fires on every scroll callback at the bottom; loadMore itself blocks
                // repeats with isLoading and the count check.
                if (isScrolledToBottom()) {
                    loadMore();
                }
            }
        });
    }

    private void initView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection must come before attachView, which uses the injected presenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        localMediaPresenter.attachView(this);
        tvVideoCount.setText("全部视频（0）");
        // Defaults to 1 (lesson videos) when the extra is missing; it is read before the branch
        // below picks the header and the request.
        videoType = getIntent().getIntExtra("video_type", 1);
        mScrollView.setCurrentScrollableContainer(this);
        mScrollView.setCanScroll(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The adapter and decoration hold temps itself, so every later add or remove on temps must
        // be followed by an adapter notify call.
        adapter = new LocalVideoAdapter(this, R.layout.list_local_video, temps);
        mRecycleView.setAdapter(adapter);
        TitleItemDecoration decoration = new TitleItemDecoration(this, temps);
        decoration.setmTitleHeight(ScreenUtils.dp2px(30));
        decoration.setTitleBgColor(Color.parseColor("#FFF0E1"));
        decoration.setTitleColor(Color.parseColor("#FB8E33"));
        mRecycleView.addItemDecoration(decoration);

        if (videoType == 1) {
            ztvTitle.setVisibility(View.VISIBLE);
            ivCover.setImageResource(R.mipmap.ic_local_video);
            ztvName.setText("视频合辑");
            addRequest(localMediaPresenter.getLocalVideoInfo());
        } else {
            ztvTitle.setVisibility(View.GONE);
            ivCover.setImageResource(R.mipmap.icon_cartoon_cover);
            ztvName.setText("金宝儿歌动画");
            addRequest(localMediaPresenter.getLocalCartoonList());
        }
    }

    private void addLoadMoreItem() {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setName(loadMoreTag);
        temps.add(videoInfo);
        adapter.notifyItemInserted(temps.size() - 1);
    }

    private boolean isScrolledToBottom() {
        // At the bottom when visible height plus scrolled offset reaches the total content height,
        // e.g. extent 800 + offset 1200 >= range 2000; a null RecyclerView counts as not at the
        // bottom.
        return mRecycleView != null && (mRecycleView.computeVerticalScrollExtent() + mRecycleView.computeVerticalScrollOffset() >= mRecycleView.computeVerticalScrollRange());
    }

    private void loadMore() {
        // The end-of-list row is only added with the last page, so once every video is shown temps
        // holds totalCount + 1 rows and this test fails. Example with 30 videos: after the first
        // page temps has 14 and a load follows; after the third page it has 31 and loading stops.
        if (temps.size() < totalCount) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            addLoadMoreItem();
            // The next page starts where the previous one ended; the 200 ms delay keeps the
            // loading row on screen before it is replaced by real rows.
            pageStart = pageEnd;
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeLoadMoreItem();
                    appendNextPage();
                }
            }, 200);
        }
    }

    private void removeLoadMoreItem() {
        // The loading row must be the last element, which holds because it was appended just
        // before this runs; after removal, the size equals that row's old index.
        temps.remove(temps.size() - 1);
        adapter.notifyItemRemoved(temps.size());
    }

    @Override
    public void getLocalVideoSuccess(List<VideoInfo> data) {
        // Each item is changed in place: its section title comes from the theme name, and its tag
        // (lessonId + name + a suffix for the video type) becomes the database key and the cover
        // file name. An empty getVideo264 value is filled from getUrl.
        List<VideoInfo> data1 = new ArrayList<>();
        VideoInfo videoInfo;
        for (int i = 0; i < data.size(); i++) {
            videoInfo = data.get(i);
            videoInfo.titleName = videoInfo.getThemeName();
            videoInfo.setTag(videoInfo.getLessonId() + videoInfo.getName() + (videoType == 1 ? "lesson_append" : "cartoon_append"));
            if (TextUtils.isEmpty(videoInfo.getVideo264())) {
                videoInfo.setVideo264(videoInfo.getUrl());
            }
            data1.add(videoInfo);
        }

        videos.clear();
        videos.addAll(data1);
        // totalCount drives paging; an empty result shows the empty state and disables header
        // scrolling, and the appendNextPage call below then adds only the end-of-list row.
        totalCount = videos.size();

        if (videos.size() <= 0) {
            setScrollEnabled(false);
            loading.withView(mRecycleView).isEmpty();
        } else {
            setScrollEnabled(true);
            loading.withView(mRecycleView).setData();
            for (VideoInfo video : videos) {
                // Looks up the stored row with the same tag; a found row lends its cover path to
                // the in-memory video.
                VideoInfo dbVideo = daoSession.getVideoInfoDao().queryBuilder().where(VideoInfoDao.Properties.Tag.eq(video.getTag())).build().unique();
                if (dbVideo != null) {
                    video.setCoverPath(dbVideo.getCoverPath());
                    // The cover is downloaded again when no path is stored or the file is gone;
                    // the result updates only the database row, so this screen keeps the old path
                    // and the adapter falls back to the remote cover URL.
                    if (TextUtils.isEmpty(dbVideo.getCoverPath()) || !new File(dbVideo.getCoverPath()).exists()) {
                        if (!TextUtils.isEmpty(video.getVideoCover())) {
                            HttpClient.downloadFile(video.getVideoCover(), FileUtils.getVideoCoverDir(), FileUtils.getAlbumFileName(video.getTag()), new HttpCallback<File>() {
                                @Override
                                public void onSuccess(File result) {
                                    dbVideo.setCoverPath(result.getAbsolutePath());
                                    daoSession.getVideoInfoDao().updateInTx(dbVideo);
                                }

                                @Override
                                public void onFail(Exception e) {

                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }
                    }
                } else {
                    // New videos are inserted first so the download callback can later update the
                    // same row with the saved file path; a failed download leaves the row without
                    // a path.
                    daoSession.getVideoInfoDao().insertInTx(video);
                    if (!TextUtils.isEmpty(video.getVideoCover())) {
                        HttpClient.downloadFile(video.getVideoCover(), FileUtils.getVideoCoverDir(), FileUtils.getAlbumFileName(video.getTag()), new HttpCallback<File>() {
                            @Override
                            public void onSuccess(File result) {
                                video.setCoverPath(result.getAbsolutePath());
                                daoSession.getVideoInfoDao().updateInTx(video);
                            }

                            @Override
                            public void onFail(Exception e) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                }
            }
        }

        tvVideoCount.setText("全部视频（" + videos.size() + "）");
        // First page: pageStart and pageEnd are still 0 here, so this shows videos 0 to 13.
        appendNextPage();
    }

    /**
     * flag true turns the row into the loading indicator, hiding the video content and its
     * divider; false shows a normal video row. The end-of-list text is hidden in both cases.
     */
    private void setLoadingState(ViewHolder holder, boolean flag) {
        holder.getView(R.id.tv_loading).setVisibility(flag ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_no_more_data).setVisibility(View.GONE);
        holder.getView(R.id.ll_album).setVisibility(flag ? View.GONE : View.VISIBLE);
        holder.getView(R.id.line_local_video).setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    // Shows the next page of up to 14 videos and marks the end of the list when all are shown
    private void appendNextPage() {
        // Worked example with 30 videos: the first call gives pageEnd 14 and a full refresh; the
        // next gives pageStart 14 and pageEnd 28 and inserts 14 rows at 14; the last caps pageEnd
        // from 42 to 30, then adds 2 videos plus the end row and inserts 3 rows at 28.
        isLoading = false;
        pageEnd = pageEnd + 14;
        if (pageEnd > totalCount) {
            pageEnd = totalCount;
        }

        for (int i = pageStart; i < pageEnd; i++) {
            temps.add(videos.get(i));
        }

        if (pageEnd == totalCount) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setName(noMoreDataTag);
            temps.add(videoInfo);
        }

        // With 14 rows or fewer a full refresh is done; otherwise only the rows from pageStart
        // onward are announced as inserted, the end row included.
        if (temps.size() <= 14) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(pageStart, temps.size() - pageStart);
        }
    }

    /**
     * Music results are not used here, since this screen only requests video or cartoon lists.
     */
    @Override
    public void getLocalMusicSuccess(List<ChildMusicInfo> data) {

    }

    @Override
    public void showLoading() {
        loading.withView(mRecycleView).loading();
    }

    @Override
    public void showError(String error, int showType) {
        // An error disables header scrolling, as the empty case does.
        setScrollEnabled(false);
        loading.withView(mRecycleView).isError(showType);
    }

    private void setScrollEnabled(boolean enabled) {
        mScrollView.setCanScroll(enabled);
        mScrollView.requestLayout();
    }

    /**
     * Binds temps to rows of list_local_video, drawing each entry either as a video with its cover
     * or as a sentinel row.
     */
    public class LocalVideoAdapter extends CommonAdapter<VideoInfo> {

        public LocalVideoAdapter(Context context, int layoutId, List<VideoInfo> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, VideoInfo videoInfo, final int position) {
            if (videoInfo != null) {
                // Every row is a video except the sentinel rows, which carry only their tag as name
                // and fall to the else branch.
                if (!loadMoreTag.equals(videoInfo.getName()) && !noMoreDataTag.equals(videoInfo.getName())) {
                    setLoadingState(holder, false);

                    final SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_album);
                    final ImageView ivNext = holder.getView(R.id.iv_next);
                    ivNext.setVisibility(View.GONE);
                    int imgWidth = ScreenUtils.dp2px(89);
                    int imgHeight = ScreenUtils.dp2px(50);
                    // A local cover file is shown when its path is set and the file exists;
                    // otherwise the remote cover URL is loaded, both at 89 by 50 dp.
                    if (!TextUtils.isEmpty(videoInfo.getCoverPath())) {
                        if (new File(videoInfo.getCoverPath()).exists()) {
                            FrescoUtils.setImageUrl(simpleDraweeView, "file://" + videoInfo.getCoverPath(), false, imgWidth, imgHeight);
                        } else {
                            FrescoUtils.setImageUrl(simpleDraweeView, videoInfo.getVideoCover(), imgWidth, imgHeight);
                        }
                    } else {
                        FrescoUtils.setImageUrl(simpleDraweeView, videoInfo.getVideoCover(), imgWidth, imgHeight);
                    }
                    // position is the row's index in temps, which equals the video's index in
                    // videos because sentinels only ever sit after the last video.
                    holder.getView(R.id.ll_album).setOnClickListener(v -> openVideo(videoInfo, position, v));

                    holder.setText(R.id.tv_album_name, videoInfo.getName());
                    holder.setText(R.id.tv_count, videoInfo.getZhName());
                } else {
                    if (loadMoreTag.equals(videoInfo.getName())) {
                        setLoadingState(holder, true);
                    }

                    if (noMoreDataTag.equals(videoInfo.getName())) {
                        holder.getView(R.id.tv_loading).setVisibility(View.GONE);
                        holder.getView(R.id.tv_no_more_data).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ll_album).setVisibility(View.GONE);
                        holder.getView(R.id.line_local_video).setVisibility(View.GONE);
                    }
                }
            }
        }

        private void openVideo(VideoInfo videoInfo, int position, View view) {
            BuryDataManager.getInstance().eventUb(getPageName(), videoType == 1?"ClickVideo":"ClickAnimation", "LessonName", videoInfo.getName());
            // The player receives a copy of the full list, not only the rows shown, along with the
            // tapped index; the label, flag and number arguments switch on videoType as well.
            VideoActivity.start(LocalVideoActivity.this, videoInfo, videoType == 1?"MusicCourse":"MCAnimation", new ArrayList<>(videos), videoType == 1, videoType == 1 ? 1 : 3, "Music", position, null, null);
        }
    }

    @Override
    public View getScrollableView() {
        return mRecycleView;
    }
}
