/*
 * Shows a locally stored list of lesson videos or cartoon animations in a RecyclerView inside a
 * header scroll view, choosing between them by the "video_type" intent extra and revealing items
 * 14 at a time. The presenter's result arrives in getLocalVideoSuccess, which tags each item,
 * syncs it with the greenDAO VideoInfo table, downloads missing covers and then shows the first
 * page. Scrolling to the bottom appends a temporary "load_more" row, which is swapped for the next
 * page after 200 ms. allVideos holds the full list and displayVideos the rows shown, while
 * startIndex and endIndex mark the current page window. Placeholder rows are bare VideoInfo
 * objects whose name is a marker string, and the adapter draws them differently.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.greendao.VideoInfoDao;
import com.cylebex.enlighten.http.HttpCallback;
import com.cylebex.enlighten.http.HttpClient;
import com.cylebex.enlighten.model.ChildMusicInfo;
import com.cylebex.enlighten.model.VideoInfo;
import com.cylebex.enlighten.mvp.contract.LocalMediaContract;
import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the header scroll view's scrollable container: getScrollableView hands it the recycler
 * view, so the header knows which inner list to follow.
 */
public class LocalVideoActivity extends BaseActivity implements LocalMediaContract.View , HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.ztv_title)
    ZhTextView ztvTitle;
    @BindView(R.id.ztv_name)
    ZhTextView ztvName;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    /**
     * Wraps displayVideos by reference, so every change to that list must be followed by a notify
     * call on this adapter.
     */
    private CommonAdapter<VideoInfo> adapter;

    @BindView(R.id.scroll_view)
    HeaderScrollView mScrollView;
    private Loading loading;
    private DaoSession daoSession;
    /**
     * A value of 1 selects lesson videos and any other value selects the cartoon list. It also
     * picks the analytics names and the VideoActivity arguments.
     */
    private int videoType;
    private LinearLayoutManager layoutManager;
    /**
     * A VideoInfo whose name equals one of these markers is a placeholder row, not a video.
     */
    private final String loadMoreText = "load_more";
    private final String noMoreDataText = "no_more_data";
    /**
     * Size of allVideos after the last load; paging stops once endIndex reaches it.
     */
    private int totalCount;
    /**
     * Stops a second page from being scheduled while the 200 ms delay is pending; loadNextPage
     * clears it.
     */
    private boolean isLoadingMore = false;
    /**
     * The next loadNextPage call appends allVideos entries from startIndex up to, but not
     * including, endIndex.
     */
    private int startIndex = 0;
    private int endIndex = 0;
    private List<VideoInfo> allVideos = new ArrayList<>();
    /**
     * Rows the adapter shows: real videos plus at most a trailing load-more or no-more-data
     * placeholder.
     */
    private List<VideoInfo> displayVideos = new ArrayList<>();

    @Inject
    LocalMediaPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        // Must run before initView, which uses the bound views.
        ButterKnife.bind( this );
        daoSession = MainApplication.getInstance().getDaoSession();
        loading = new Loading(LocalVideoActivity.this);
        initView();
        addScrollListener();
    }

    private void initView() {
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection has to come before attachView, because the presenter field is null until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        tvVideoCount.setText("全部视频（0）");
        videoType = getIntent().getIntExtra("video_type", 1);
        mScrollView.setCurrentScrollableContainer(this);
        mScrollView.setCanScroll(true);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // The adapter and the title decoration get the same displayVideos list, so both see every
        // row that is added or removed.
        adapter = new LocalVideoAdapter(this, R.layout.list_local_video ,displayVideos);
        mRecycleView.setAdapter(adapter);
        TitleItemDecoration titleItemDecoration = new TitleItemDecoration<>(this, displayVideos);
        titleItemDecoration.setmTitleHeight(ScreenUtils.dp2px(30));
        titleItemDecoration.setTitleBgColor(Color.parseColor("#FFF0E1"));
        titleItemDecoration.setTitleColor(Color.parseColor("#FB8E33"));
        mRecycleView.addItemDecoration(titleItemDecoration);

        // Lesson mode shows the title and requests the local video list; otherwise it requests the
        // cartoon list. Both results arrive in getLocalVideoSuccess.
        if (videoType == 1){
            ztvTitle.setVisibility(View.VISIBLE);
            ivCover.setImageResource(R.mipmap.ic_local_video);
            ztvName.setText("视频合辑");
            addRequest(presenter.getLocalVideoInfo());
        } else {
            ztvTitle.setVisibility(View.GONE);
            ivCover.setImageResource(R.mipmap.icon_cartoon_cover);
            ztvName.setText("星光儿歌动画");
            addRequest(presenter.getLocalCartoonList());
        }
    }

    private void addScrollListener() {
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled( recyclerView, dx, dy );
                if (isAtBottom()){
                    loadMoreIfNeeded();
                }
            }
        });
    }

    private boolean isAtBottom() {
        // True when the visible extent plus the scroll offset reaches the full range. For example,
        // extent 800 plus offset 1200 against range 2000 counts as the bottom.
        return mRecycleView != null && (mRecycleView.computeVerticalScrollExtent() + mRecycleView
                .computeVerticalScrollOffset()) >= mRecycleView.computeVerticalScrollRange();
    }

    private void loadMoreIfNeeded() {
        // The size includes any trailing placeholder row.
        if (displayVideos.size() < totalCount){
            if (isLoadingMore){ return;}
            isLoadingMore = true;
            addLoadMoreItem();
            // Moves the window start to the old end, so the coming page is appended right after
            // the rows already shown.
            startIndex = endIndex;
            // The 200 ms delay keeps the loading row on screen before the page replaces it.
            mRecycleView.postDelayed( new Runnable() {
                @Override
                public void run() {
                    // The placeholder has to be removed first, so that new rows follow the last
                    // real video rather than the placeholder.
                    removeLoadMoreItem();
                    loadNextPage();
                }
            }, 200);
        }
    }

    private void addLoadMoreItem() {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setName( loadMoreText );
        displayVideos.add( videoInfo );
        adapter.notifyItemInserted(displayVideos.size() - 1);
    }

    private void removeLoadMoreItem(){
        // Assumes the last row is the placeholder from addLoadMoreItem.
        displayVideos.remove( displayVideos.size() - 1 );
        // After removal, the size equals the removed row's former position.
        adapter.notifyItemRemoved( displayVideos.size());
    }

    /**
     * Switches a row between the loading placeholder and a normal video row; the no-more-data text
     * is hidden in both cases.
     */
    private void setLoadingState(ViewHolder holder, boolean isLoading){
        holder.getView( R.id.tv_loading).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        holder.getView( R.id.tv_no_more_data).setVisibility(View.GONE);
        holder.getView( R.id.ll_album).setVisibility(isLoading ? View.GONE : View.VISIBLE);
        holder.getView( R.id.line_local_video).setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }


    @Override
    public View getScrollableView() {
        return mRecycleView;
    }

    @Override
    protected String getPageName() {
        // This name is also the page name in the adapter's click analytics event.
        return videoType == 1 ? "VideoCollection" : "AnimationCollection";
    }

    @Override
    public void showError(String error, int errorCode) {
        setScrollEnabled(false);
        loading.withView(mRecycleView).isError(errorCode);
    }

    @Override
    public void showLoading() {
        loading.withView(mRecycleView).loading();
    }

    @Override
    public void getLocalVideoSuccess(List<VideoInfo> videoInfos) {
        List<VideoInfo> tempList = new ArrayList<>(  );
        for (VideoInfo info : videoInfos) {
            info.titleName = info.getThemeName();
            // The tag joins lessonId, name and a type suffix. It is the key for the database
            // lookup below and the source of the cover file name.
            info.tag = info.lessonId
                    + info.name
                    + (videoType == 1 ? "lesson_append" : "cartoon_append");
            // Items with no video264 fall back to url.
            if (TextUtils.isEmpty(info.video264)){
                info.video264 = info.url;
            }
            tempList.add(info);
        }
        // Clearing first makes a repeated success call replace the list instead of appending to
        // it.
        allVideos.clear();
        allVideos.addAll( tempList );
        totalCount = allVideos.size();

        if (allVideos.size() <= 0){
            setScrollEnabled(false);
            loading.withView(mRecycleView).isEmpty();
        } else {
            setScrollEnabled(true);
            loading.withView(mRecycleView).setData();
            for (final VideoInfo info : allVideos) {

                // greenDAO's unique() returns null when no row has this tag and throws when
                // several do.
                final VideoInfo cachedInfo = daoSession.getVideoInfoDao().queryBuilder()
                        .where( VideoInfoDao.Properties.Tag.eq(info.tag) )
                        .build()
                        .unique();
                if (cachedInfo != null){
                    // Copies the stored cover path onto the fresh item, so the adapter can load a
                    // local file.
                    info.coverPath = cachedInfo.coverPath;
                    // Re-download the cover only when the cached file is missing
                    if (TextUtils.isEmpty(cachedInfo.coverPath) || !new File(cachedInfo.coverPath).exists()){
                        if (!TextUtils.isEmpty(info.videoCover)) {
                            // On success only the stored row gets the new path, so the displayed
                            // item picks it up on a later load.
                            HttpClient.downloadFile( info.videoCover,
                                    FileUtils.getVideoCoverDir(),
                                    FileUtils.getAlbumFileName(info.tag),
                                    new HttpCallback() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            saveCover((File) obj);
                                        }

                                        public void saveCover(File file) {
                                            cachedInfo.coverPath = file.getAbsolutePath();
                                            daoSession.getVideoInfoDao().updateInTx(cachedInfo);
                                        }

                                        @Override
                                        public void onFail(Exception e) {

                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    } );
                        }
                    }
                } else {
                    // The row is inserted before its cover arrives, and saveCover later updates
                    // this same object, so the shown item gets the path too.
                    daoSession.getVideoInfoDao().insertInTx(info);
                    if (!TextUtils.isEmpty(info.videoCover)) {
                        HttpClient.downloadFile( info.videoCover,
                                FileUtils.getVideoCoverDir(),
                                FileUtils.getAlbumFileName(info.tag),
                                new HttpCallback() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        saveCover((File) obj);
                                    }

                                    public void saveCover(File file) {
                                        info.coverPath = file.getAbsolutePath();
                                        daoSession.getVideoInfoDao().updateInTx(info);
                                    }

                                    @Override
                                    public void onFail(Exception e) {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                } );
                    }
                }
            }
        }
        tvVideoCount.setText("全部视频（" + allVideos.size() + "）");
        // Shows the first page from the current window.
        loadNextPage();

    }

    private void setScrollEnabled(boolean scrollEnabled) {
        mScrollView.setCanScroll( scrollEnabled );
        // requestLayout makes the scroll view apply the new scroll setting.
        mScrollView.requestLayout();
    }

    // Shows the next page of 14 items and appends the "no more data" footer at the end
    private void loadNextPage(){
        isLoadingMore = false;
        // With totalCount 30, endIndex becomes 14, then 28, then 30, so the third page adds 2
        // items plus the footer.
        endIndex += 14;
        if (endIndex > totalCount)
            endIndex = totalCount;
        for (int i = startIndex; i < endIndex; i++) {
            displayVideos.add( allVideos.get( i ) );
        }
        if (endIndex == totalCount) {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setName( noMoreDataText );
            displayVideos.add( videoInfo );
        }
        // A first page of 14 rows or fewer rebinds the whole list. Otherwise every row appended
        // from startIndex on is notified, including the no-more-data row.
        if (displayVideos.size() <= 14) {
            adapter.notifyDataSetChanged();
        }
        else {
            // For example, with startIndex 14 and 28 rows, 14 rows are reported inserted at
            // position 14.
            adapter.notifyItemRangeInserted( startIndex, displayVideos.size() - startIndex );
        }
    }

    @Override
    public void getLocalMusicSuccess(List<ChildMusicInfo> childMusicInfos) {

    }

    @Override
    protected void onDestroy() {
        // Releases the loading helper before the activity is torn down.
        if (loading != null){
            loading.destroy();
        }
        super.onDestroy();
    }

    /**
     * Binds each displayVideos row, sending placeholders to their own views and real videos to a
     * cover, title and click handler.
     */
    public  class LocalVideoAdapter extends CommonAdapter<VideoInfo>{

        public LocalVideoAdapter( Context context, int layoutId, List<VideoInfo> datas ) {
            super( context, layoutId, datas );
        }

        @Override
        protected void convert( ViewHolder holder, VideoInfo videoInfo, final int position ) {
            bindVideoItem(holder, videoInfo, position);
        }

        protected void bindVideoItem(ViewHolder holder, final VideoInfo info, final int position){
            if (info == null)
                return;

            // A row counts as a video unless its name is one of the placeholder names. Those go
            // to the placeholder branch.
            if (!loadMoreText.equals( info.getName() )
                    && !noMoreDataText.equals( info.getName() )) {
                setLoadingState(holder, false);
                SimpleDraweeView sdvAlbum = (SimpleDraweeView) holder.getView( R.id.sdv_album );
                holder.getView( R.id.iv_next ).setVisibility( View.GONE );

                int maxHeight = ScreenUtils.dp2px(89);
                int fixedHeight = ScreenUtils.dp2px( 50 );

                // The cached local file is preferred; the remote videoCover URL is used when the
                // path is empty or the file is gone.
                if (!TextUtils.isEmpty( info.coverPath )){
                    if (new File(info.coverPath).exists()) {
                        FrescoUtils.setImageUrl( sdvAlbum, "file://" + info.coverPath, false, maxHeight, fixedHeight );
                    } else {
                        FrescoUtils.setImageUrl( sdvAlbum, info.videoCover, maxHeight, fixedHeight);
                    }
                } else {
                    FrescoUtils.setImageUrl( sdvAlbum, info.videoCover, maxHeight, fixedHeight);
                }
                (holder.getView( R.id.ll_album )).setOnClickListener( v -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), videoType == 1 ? "ClickVideo" : "ClickAnimation", "LessonName", info.name);
                    // Lesson mode passes "MusicCourse", true and 1; cartoon mode passes
                    // "MCAnimation", false and 3.
                    VideoActivity.start( LocalVideoActivity.this, info, videoType == 1 ? "MusicCourse" : "MCAnimation", new ArrayList<>(allVideos),
                            videoType == 1, videoType == 1 ? 1 : 3, "Music", position, null, null );
                } );
                holder.setText( R.id.tv_album_name, info.name );
                holder.setText( R.id.tv_count, info.zhName );

            }
            else {
                // A load-more row shows only the loading text.
                if (loadMoreText.equals( info.getName() )){
                    setLoadingState( holder, true );
                }
                // The no-more-data row hides every view except its own text.
                if (noMoreDataText.equals( info.getName() )){
                    holder.getView( R.id.tv_loading).setVisibility(View.GONE);
                    holder.getView( R.id.tv_no_more_data).setVisibility(View.VISIBLE);
                    holder.getView( R.id.ll_album).setVisibility(View.GONE);
                    holder.getView( R.id.line_local_video).setVisibility(View.GONE);
                }
            }
        }

    }

}
