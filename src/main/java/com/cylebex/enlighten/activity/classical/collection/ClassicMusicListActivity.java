/*
 * Shows one classical music collection as a paged list and hands taps to a music player screen.
 * The presenter fetches the collection and calls back into onCollectionSuccess, which flattens the
 * themed groups into sourceList and appends the first page to displayList. Scrolling to the bottom
 * appends further pages after a loading row, and a marker row ends the list. Player events
 * arriving on EventBus refresh the highlighted row. onCreate must bind views and read the intent
 * before initViews, which needs both.
 */
package com.cylebex.enlighten.activity.classical.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.classical.ClassicalMusicPlayActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.model.CmMediaDetailInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.mvp.contract.ClassicMusicCollectionContract;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.TitleItemDecoration;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollHelper;
import com.cylebex.enlighten.view.headerScrollView.HeaderScrollView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 古典音乐合集列表
 */

public class ClassicMusicListActivity extends BaseActivity implements ClassicMusicCollectionContract.View,HeaderScrollHelper.ScrollableContainer{

    /**
     * Intent extra key under which open() stores the collection enum and loadArguments() reads it
     * back.
     */
    public static final String COLLECTION_TYPE = "collection_type";
    @Inject
    ClassicMusicCollectionPresenter presenter;

    @BindView(R.id.ll_content)
    LinearLayout llContent ;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView ;
    @BindView(R.id.scrollview)
    HeaderScrollView scrollView ;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage ;
    @BindView(R.id.tv_music_name)
    ZhTextView tvMusicName ;
    @BindView(R.id.tv_music_desc)
    TextView tvMusicDesc ;
    @BindView(R.id.tv_music_count)
    TextView tvMusicCount ;
    @BindView(R.id.iv_play_whole)
    ImageView mPlayAll;
    @BindView(R.id.ztv_header_title)
    ZhTextView mHeaderTitle;
    private Loading loading ;
    private List<ClassicMusicCollectionInfo.WrapperList> sourceList = new ArrayList<>() ;//全部数据
    private List<ClassicMusicCollectionInfo.WrapperList> displayList = new ArrayList<>() ;//用于界面展示
    private MusicAdapter adapter ;
    /**
     * Read from the intent. A null value is dereferenced in loadArguments and initViews, so open()
     * is the expected way to start this screen.
     */
    private ClassicalMusicCollectionActivity.CollectionEnum collectionEnum ;
    private Unbinder unbinder ;

    private LinearLayoutManager layoutManager ;

    /**
     * Ids given to synthetic rows so the adapter can draw them as a loading footer or an
     * end-of-list marker instead of a song.
     */
    private final String loadMoreTag = "load_more" ;
    private final String noMoreDataTag = "no_more_data" ;
    /**
     * Rows appended per page. With 30 songs, pages cover indices 0–13, 14–27 and then 28–29 plus
     * the marker row.
     */
    private final int pageSize = 14 ;
    /**
     * Half-open window [pageStart, pageEnd) into sourceList that the next appendPage copies into
     * displayList.
     */
    private int pageStart = 0 ;
    private int pageEnd = 0 ;
    /**
     * Size of the flattened list, not the server's total shown in the count label; paging stops
     * against this value.
     */
    private int totalCount ;
    /**
     * Set in convert when a bound row matches the playing track, and in playAt; used to redraw the
     * old highlight.
     */
    private int playingIndex = -1;//当前播放项位置
    /**
     * Stays true from the moment the loading row is added until appendPage runs, so repeated
     * scroll callbacks start only one load.
     */
    private boolean loadingMore = false ;

    /**
     * A null context is ignored. The enum travels as a Serializable extra.
     */
    public static void open(Context context, ClassicalMusicCollectionActivity.CollectionEnum collectionEnum){
        if(context != null){
            Intent intent = new Intent(context,ClassicMusicListActivity.class) ;
            intent.putExtra(COLLECTION_TYPE,collectionEnum) ;
            context.startActivity(intent);
        }
    }
    @Override
    protected String getPageName() {

        return "ClassicMusicCollection";
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic_music_collection_list);
        // Views are bound before anything else because initViews and setListeners dereference the
        // bound fields.
        unbinder = ButterKnife.bind(this) ;
        EventBus.getDefault().register(this) ;
        loading = new Loading(ClassicMusicListActivity.this);
        loadArguments();
        initViews();
        setListeners();
    }
    /**
     * Current player state; set only for collections with index 0 and replaced on each player
     * event. While null, no row is highlighted.
     */
    private GlobalMusicInfo musicInfo ;
    private void loadArguments(){
        Intent intent = getIntent() ;
        if(intent != null){
            collectionEnum = (ClassicalMusicCollectionActivity.CollectionEnum) intent.getSerializableExtra(COLLECTION_TYPE);
        }
        if(collectionEnum.index==0){
            musicInfo = AudioController.get().getMusicInfo() ;
        }
    }
    private void initViews(){
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(ClassicMusicListActivity.this);
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        mHeaderTitle.setText(collectionEnum.collectionName);
        FrescoUtils.setImageUrl(sdvImage,collectionEnum.collectionCover);
        tvMusicName.setText(collectionEnum.collectionName);
        // Only index-0 collections can play, matching onMusicClick, so the play-all button is
        // hidden for the rest.
        mPlayAll.setVisibility(collectionEnum.index == 0 ? View.VISIBLE : View.GONE);
        scrollView.setCurrentScrollableContainer(this);
        scrollView.setCanScroll(true);
        layoutManager = new LinearLayoutManager(ClassicMusicListActivity.this) ;
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MusicAdapter(ClassicMusicListActivity.this,R.layout.list_classic_music_collection,displayList);
        recyclerView.setAdapter(adapter);

        // The decoration is given the same displayList instance, so it sees every page as it is
        // appended.
        TitleItemDecoration decoration = new TitleItemDecoration<ClassicMusicCollectionInfo.WrapperList>(ClassicMusicListActivity.this,displayList) ;
        decoration.setmTitleHeight(ScreenUtils.dp2px(30));
        decoration.setTitleBgColor(Color.parseColor("#FFF0E1"));
        decoration.setTitleColor(Color.parseColor("#BF4904"));
        recyclerView.addItemDecoration(decoration);
        if(collectionEnum != null){
            addRequest(presenter.getCollection(collectionEnum.type));
        }
    }
    private void setListeners(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll step while at the bottom; loadMore filters out repeats.
                if(isScrolledToBottom()){
                    loadMore();
                }
            }
        });

        scrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t) {
                Rect visRect = new Rect();
                // getLocalVisibleRect returns false once the name view is scrolled fully out of
                // sight; the header title then takes its place.
                boolean isVis = tvMusicName.getLocalVisibleRect(visRect);
                if (!isVis) {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                } else {
                    mHeaderTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Toggles one row between the loading footer and a song row; the end marker is always hidden
     * here.
     */
    private void setLoadingState(ViewHolder holder,boolean isLoading){
        holder.getView(R.id.tv_loading).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_no_more_data).setVisibility(View.GONE);
        holder.getView(R.id.ll_music).setVisibility(isLoading ? View.GONE : View.VISIBLE);
        holder.getView(R.id.music_line).setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }
    /**
     * A row counts as playing when its id or its title equals the player's key and the player type
     * is classical music. Rows with an empty id or title never match.
     */
    private boolean isPlayingItem(ClassicMusicCollectionInfo.WrapperList t) {
        if (null != musicInfo && null != t && !TextUtils.isEmpty(t.get_id()) && !TextUtils.isEmpty(t.getTitle())) {
            return ((t.get_id().equals(musicInfo.key) || t.getTitle().equals(musicInfo.key))
                    && PlayTypeEnum.CLASSICAL_MUSIC.equals(musicInfo.typeEnum));
        }
        return false;
    }

    /**
     * Taps on collections other than index 0 are logged by the caller but otherwise do nothing.
     */
    private void onMusicClick(ClassicMusicCollectionInfo.WrapperList mediaDetailInfo,int position) {
        if (collectionEnum.index == 0) { //音乐播放
            playAt(position);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and the subscriber is unregistered before super, so a late event does
        // not reach cleared view fields.
        if (unbinder != null){
            unbinder.unbind();
        }
        if(loading != null){
            loading.destroy();
        }
        EventBus.getDefault().unregister(this) ;
        super.onDestroy();
    }

    @Override
    public void showError(String msg ,int errorType) {
        // Scrolling is turned off so the header cannot scroll over an error state with no rows.
        setScrollable(false);
        loading.withView(recyclerView).isError(errorType);
    }

    /**将按主题分组的数据展开为列表*/
    private void flattenCollection(List<com.cylebex.enlighten.model.classicMusicCollection.List> listData){
        // Replaces rather than merges, so a second success callback rebuilds sourceList from
        // scratch.
        sourceList.clear() ;
        List<ClassicMusicCollectionInfo.WrapperList> list = new ArrayList<>() ;

        // Each song is copied into a WrapperList carrying its group's theme name. Two themes of 3
        // and 4 songs give 7 rows in group order.
        for (com.cylebex.enlighten.model.classicMusicCollection.List innerItem  : listData){
            for (ClassicMusicCollectionInfo.List classicMusicCollectionInfo : innerItem.getList()) {
                ClassicMusicCollectionInfo.WrapperList wrapperList = new ClassicMusicCollectionInfo.WrapperList();
                wrapperList.set_id(classicMusicCollectionInfo.get_id());
                wrapperList.titleName = innerItem.getThemeName();
                wrapperList.setThemeName(innerItem.getThemeName());
                wrapperList.setTitle(classicMusicCollectionInfo.getTitle());
                wrapperList.setCover(classicMusicCollectionInfo.getCover());
                wrapperList.setDuration(classicMusicCollectionInfo.getDuration());
                wrapperList.setMd5(classicMusicCollectionInfo.getMd5());
                wrapperList.setSize(classicMusicCollectionInfo.getSize());
                wrapperList.setUrl(classicMusicCollectionInfo.getUrl());
                wrapperList.setBackgroundColor(classicMusicCollectionInfo.getBackgroundColor());
                wrapperList.setSubtitle(classicMusicCollectionInfo.getSubtitle());
                list.add(wrapperList);
            }
        }
        sourceList.addAll(list);
        // Paging bounds come from this count; the next appendPage starts from the current
        // pageStart and pageEnd.
        totalCount = sourceList.size() ;
    }

    //更新(加载更多)UI
    private void appendPage(){
        loadingMore = false ;
        // pageEnd is capped at totalCount so the final page may be short: with 30 songs, 42
        // becomes 30.
        pageEnd += pageSize ;
        if(pageEnd > totalCount){
            pageEnd = totalCount ;
        }
        for(int i=pageStart; i<pageEnd; i++){
            displayList.add(sourceList.get(i));
        }
        //最后一页，添加没有更多数据项
        if(pageEnd == totalCount){
            ClassicMusicCollectionInfo.WrapperList reasonCourseArrangementModuleList = new ClassicMusicCollectionInfo.WrapperList() ;
            reasonCourseArrangementModuleList.set_id(noMoreDataTag) ;
            displayList.add(reasonCourseArrangementModuleList) ;
        }

        // A first page holding fewer than pageSize songs plus its marker is shown with a full
        // refresh. Otherwise the rows of the new page, and any marker row, are inserted.
        if(displayList.size() <= pageSize){
            adapter.notifyDataSetChanged();
        }else{
            adapter.notifyItemRangeInserted(pageStart,displayList.size() - pageStart);
        }
    }

    @Override
    public void onCollectionSuccess(ClassicMusicCollectionInfo classicMusicCollectionInfo) {
        showTotalCount(classicMusicCollectionInfo);
        // A null response or a total of zero shows the empty state; the count label was already
        // set when the response is not null.
        if(classicMusicCollectionInfo != null && classicMusicCollectionInfo.getTotal() > 0){
            setScrollable(true);
            loading.withView(recyclerView).setData();
            flattenCollection(classicMusicCollectionInfo.getList());
            appendPage();
        }else{
            setScrollable(false);
            loading.withView(recyclerView).isEmpty();
        }
    }
    @Override
    public void showLoading() {
        loading.withView(recyclerView).loading();
    }


    /**
     * Renders both songs and the synthetic rows from the same layout, choosing which child views
     * to show per item.
     */
    class MusicAdapter extends CommonAdapter<ClassicMusicCollectionInfo.WrapperList>{
        public MusicAdapter(Context context, int layoutId, List<ClassicMusicCollectionInfo.WrapperList> datas){
            super(context,layoutId,datas);
        }
        @Override
        protected void convert(ViewHolder holder, final ClassicMusicCollectionInfo.WrapperList item, final int position) {
            if(item == null){
                return;
            }
            // A row is drawn as a song when its id is empty or any content field is set. Marker
            // rows carry only an id, so they fall through to the tag checks.
            if(TextUtils.isEmpty(item.get_id()) || (!(TextUtils.isEmpty(item.getCover()) && TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getSize()) &&
                    TextUtils.isEmpty(item.getTitle()) && TextUtils.isEmpty(item.getDuration()) && TextUtils.isEmpty(item.getThemeName())))){
                setLoadingState(holder,false);

                SimpleDraweeView sdvImage = holder.getView(R.id.sdv_music) ;
                int size = ScreenUtils.dp2px(60) ;
                FrescoUtils.setImageUrlWithAliyun(sdvImage,item.getCover(),size,size);
                TextView textView = holder.getView(R.id.tv_music_name) ;
                textView.setText(item.getTitle());
                // Binding is where playingIndex is discovered, so a playing song is only tracked
                // once its row has been bound.
                boolean isPlaying = isPlayingItem(item) ;
                if (isPlaying) {
                    playingIndex = position;
                }
                textView.setTextColor(getResources().getColor(isPlaying ? R.color.cylebex_orange : R.color.dark));
                holder.getView(R.id.ll_music).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryDataManager.getInstance().eventUb(getPageName(),"ClickMusic","LessonName",item.getTitle());
                        onMusicClick(item,position);
                    }
                });
            }else if(loadMoreTag.equals(item.get_id())){
                setLoadingState(holder,true);
            }else if(noMoreDataTag.equals(item.get_id())){
                holder.getView(R.id.tv_loading).setVisibility(View.GONE);
                holder.getView(R.id.tv_no_more_data).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_music).setVisibility(View.GONE);
                holder.getView(R.id.music_line).setVisibility(View.GONE);

            }
        }
    }

    /**
     * requestLayout makes the header scroll view apply the new setting at once.
     */
    private void setScrollable(boolean isScrollable){
        scrollView.setCanScroll(isScrollable);
        scrollView.requestLayout();
    }

    private void showTotalCount(ClassicMusicCollectionInfo cc){
        if (cc != null) {
            // Shows the server-reported total, which may differ from the number of rows built from
            // the lists.
            tvMusicCount.setText("共 " + cc.getTotal()+" 首");
        }
    }

    /**
     * Without the floating window permission, a dialog is shown and nothing plays. Otherwise the
     * old highlighted row is redrawn and the tapped position becomes playingIndex.
     */
    private void playAt(int position){
        if (AppUtils.getInstance().checkFloatWindowPermission()) {
            ((MainApplication) getApplication()).createView();
            if(playingIndex != -1){
                adapter.notifyItemChanged(playingIndex);
            }
            playingIndex = position ;
            playMusic(displayList.get(playingIndex));
        } else {
            showFloatWindowPermissionDialog();
        }
    }

    /**
     * The whole flattened collection is passed as the queue, not just the pages loaded so far,
     * with the chosen song as the start.
     */
    private void playMusic(ClassicMusicCollectionInfo.WrapperList mediaMusicInfo) {
        List<CmMediaDetailInfo> cmMediaDetailInfos = new ArrayList<>();
        //循环获取数据
        for (ClassicMusicCollectionInfo.WrapperList m: sourceList){
            if (m != null && !loadMoreTag.equals(m.get_id()) && !noMoreDataTag.equals(m.get_id()) ) {
                CmMediaDetailInfo cmMediaDetailInfo = toMediaDetail(m);
                if (cmMediaDetailInfo != null) {
                    cmMediaDetailInfos.add(cmMediaDetailInfo);
                }
            }
        }
        // toMediaDetail returns null only for a null item.
        ClassicalMusicPlayActivity.start(ClassicMusicListActivity.this, toMediaDetail(mediaMusicInfo), cmMediaDetailInfos); //单首歌曲
    }

    /**
     * 全部播放
     */
    @OnClick(R.id.iv_play_whole)
    public void playWhole(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickPlayAll");
        playAll();
    }
    private void playAll(){
        // With no rows loaded there is nothing to start, so a short error toast is shown instead.
        if (displayList == null || displayList.size() <= 0) {
            ToastUtils.showErrorShortMessage("没有数据");
            return;
        }
        playAt(0);
    }

    private CmMediaDetailInfo toMediaDetail(ClassicMusicCollectionInfo.WrapperList mediaMusicInfo) {
        if (mediaMusicInfo == null) {
            return null;
        }
        CmMediaDetailInfo detail = new CmMediaDetailInfo(mediaMusicInfo) ;
        return detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events of type 22 are handled; all others are ignored.
        if (messageEvent.type == 22) {
            musicInfo = AudioController.get().getMusicInfo();
            //更新UI
            int latestPlayingItemIndex = -1 ;
            // The new row is found by a case-insensitive match of the song title against the
            // player's main title, taking the first match in displayList.
            if(musicInfo != null && musicInfo.typeEnum == PlayTypeEnum.CLASSICAL_MUSIC){
                for (ClassicMusicCollectionInfo.WrapperList wrapperList : displayList) {
                    if(wrapperList.getTitle() != null && wrapperList.getTitle().equalsIgnoreCase(musicInfo.mainTitle))
                    {
                        latestPlayingItemIndex = displayList.indexOf(wrapperList);
                        break;
                    }

                }

            }
            // Both the old and the new rows are redrawn. convert then recomputes the highlight
            // from the refreshed musicInfo and updates playingIndex.
            if (playingIndex != -1) {
                adapter.notifyItemChanged(playingIndex);
            }
            if(latestPlayingItemIndex != -1){//有变化
                adapter.notifyItemChanged(latestPlayingItemIndex);
            }
        }
    }

    /**
     * 是否滑到底部
     */
    private boolean isScrolledToBottom(){
        // True when the visible extent plus the offset reaches the full content height. For
        // example, extent 800 plus offset 1200 against range 2000 counts as the bottom.
        return recyclerView != null &&recyclerView.computeVerticalScrollExtent() + recyclerView
                .computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    /**加载下一页，loadingMore 防止重复触发*/
    private void loadMore() {
        // displayList holds at most pageEnd songs, or one more once the marker is added, so this
        // check fails after the last page.
        if(displayList.size() < totalCount){
            if(loadingMore){
                return;
            }
            loadingMore = true ;
            addLoadingItem();
            // The new page starts where the previous one ended; appendPage then advances pageEnd.
            pageStart = pageEnd ;
            // After a 200 ms delay the footer is removed before the next page is appended, so the
            // page rows take the footer's index.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    removeLoadingItem();
                    appendPage();

                }
            },200);
        }
    }

    /**
     * Appends a footer row with the loading tag and notifies only that insertion.
     */
    private void addLoadingItem(){
        ClassicMusicCollectionInfo.WrapperList reasonCourseArrangementModuleList = new ClassicMusicCollectionInfo.WrapperList();
        reasonCourseArrangementModuleList.set_id(loadMoreTag) ;
        displayList.add(reasonCourseArrangementModuleList);
        adapter.notifyItemInserted(displayList.size() - 1);
    }

    private void removeLoadingItem() {
        // Assumes the last row is the loading footer added by loadMore. After removal, the size
        // equals the footer's old index.
        displayList.remove(displayList.size()-1) ;
        adapter.notifyItemRemoved(displayList.size());
    }
}
