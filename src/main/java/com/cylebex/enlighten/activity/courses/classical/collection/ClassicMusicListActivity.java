/*
 * Shows one classical-music collection as a paged list under a collapsing header, and starts
 * playback from it. onCreate reads the collection enum from the intent, injects and attaches the
 * presenter, builds the adapter over displayList and requests the collection. onCollectionSuccess
 * flattens every theme's songs into musicList and appends the first page. Scrolling the list to
 * its bottom shows a loader row, then 200 ms later copies the next 14 songs from musicList into
 * displayList, ending with a no-more-data row. Row taps and the play-all button hand the displayed
 * songs to the player, and a bus event redraws the row marked as playing.
 */
package com.cylebex.enlighten.activity.courses.classical.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalMusicPlayActivity;
import com.cylebex.enlighten.adapter.Loading;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CmMediaDetailInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.classicMusicCollection.ClassicMusicCollectionInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo;
import com.cylebex.enlighten.mvp.contract.ClassicMusicCollectionContract;
import com.cylebex.enlighten.mvp.presenter.ClassicMusicCollectionPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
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
 * Title:名曲列表页面
 */
public class ClassicMusicListActivity extends BaseActivity implements HeaderScrollHelper.ScrollableContainer,
    ClassicMusicCollectionContract.View {
  /**
   * Intent extra key: open writes the collection enum under it and initData reads it back as a
   * Serializable.
   */
  public static final String COLLECTION_TYPE = "collection_type";

  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.view_hover)
  HeaderScrollView scrollView;
  @BindView(R.id.sdv_image)
  SimpleDraweeView sdvImage;
  @BindView(R.id.tv_music_name)
  ZhTextView tvMusicName;
  @BindView(R.id.tv_music_desc)
  TextView tvMusicDesc;
  @BindView(R.id.tv_music_count)
  TextView tvMusicCount;
  @BindView(R.id.iv_play_whole)
  ImageView mPlayAll;
  @BindView(R.id.ztv_header_title)
  ZhTextView mHeaderTitle;

  /**
   * Set once in initData from the intent. Its index decides whether play-all shows, whether rows
   * respond to taps and whether the current track is loaded; its name, cover and type fill the
   * header and the request.
   */
  public ClassicalMusicCollectionActivity.CollectionEnum collectionType;

  public ClassicMusicAdapter adapter;
  public Unbinder unbinder;

  /**
   * musicList holds every flattened song. displayList backs both the adapter and the title
   * decoration, and holds the songs appended so far plus at most one placeholder row at the end.
   */
  public List<ClassicMusicCollectionInfo.WrapperList> musicList = new ArrayList<>();
  public List<ClassicMusicCollectionInfo.WrapperList> displayList = new ArrayList<>();
  // 列表末尾占位项的 id
  public final String loadMoreTag = "load_more";
  /**
   * Id of the final row, added once every song has been appended.
   */
  public final String noMoreDataTag = "no_more_data";
  /**
   * Songs appended per page. It is also the size at or below which appendNextPage redraws the
   * whole list instead of notifying an inserted range.
   */
  public final int pageSize = 14;
  /**
   * The musicList slice [appendStart, appendEnd) is what the next appendNextPage copies; appendEnd
   * also counts how many songs are already shown.
   */
  public int appendStart = 0;
  public int appendEnd = 0;
  /**
   * Adapter position of the row drawn as playing, or -1. It is set in playAt and while binding a
   * row that matches the current track, and it is used to redraw the old row when playback moves.
   */
  public int playingIndex = -1;
  /**
   * Blocks a second loader row while scroll callbacks keep firing during the 200 ms delay.
   */
  public boolean loadingMore = false;
  /**
   * Number of flattened songs, not the server total; paging stops once displayList reaches it.
   */
  public int totalCount;

  public LinearLayoutManager layoutManager;

  @Inject
  public ClassicMusicCollectionPresenter classicMusicCollectionPresenter;

  public Loading loading;
  /**
   * Track reported by AudioController. It is read at start only when the collection index is 0,
   * and it is refreshed on each type-22 bus event.
   */
  public GlobalMusicInfo playingMusicInfo;

  /**
   * A null context is ignored; the enum travels as a Serializable extra.
   */
  public static void open(Context context, ClassicalMusicCollectionActivity.CollectionEnum typeEnum) {
    if (context != null) {
      Intent intent = new Intent(context, ClassicMusicListActivity.class);
      intent.putExtra(COLLECTION_TYPE, typeEnum);

      IntentExtensionKt.startActivitySafely(intent, context);
    }
  }

  @Override
  public String getPageName() {
    return "ClassicMusicCollection";
  }

  @Override
  public View getScrollableView() {
    return recyclerView;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_classic_music_collection_list);
    unbinder = ButterKnife.bind(this);

    EventBus.getDefault().register(this);
    loading = new Loading(this);

    initData();
    initView();
    setupListeners();
  }

  @Override
  public void onDestroy() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (loading != null) {
      loading.destroy();
    }
    EventBus.getDefault().unregister(this);

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Reads the collection enum from the intent. When index is 0 the current track is captured, so
   * rows matching it are drawn as playing from the first bind.
   */
  public final void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      collectionType = (ClassicalMusicCollectionActivity.CollectionEnum) intent.getSerializableExtra(COLLECTION_TYPE);
    }
    if (collectionType.index == 0) {
      playingMusicInfo = AudioController.get().getMusicInfo();
    }
  }

  public final void initView() {
    SystemUtils.initSystemBar(llContent);
    SystemUtils.setStatusBarFullTransparent(this);

    // Injection must come before attachView, because it is what fills the presenter field.
    MainApplication.getInstance().getBaseComponent().inject(this);
    classicMusicCollectionPresenter.attachView(this);

    mHeaderTitle.setText(collectionType.collectionName);

    // 数据填充
    FrescoUtils.setImageUrl(sdvImage, collectionType.collectionCover);
    tvMusicName.setText(collectionType.collectionName);

    // Play-all appears only for the collection whose index is 0, the same case in which row taps
    // start playback.
    mPlayAll.setVisibility(collectionType.index == 0 ? View.VISIBLE : View.GONE);
    scrollView.setCurrentScrollableContainer(this);
    scrollView.setCanScroll(true);
    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // The adapter and the title decoration share displayList, so every change to the list must be
    // followed by an adapter notification.
    adapter = new ClassicMusicAdapter(ClassicMusicListActivity.this,
        R.layout.list_classic_music_collection, displayList);
    recyclerView.setAdapter(adapter);

    TitleItemDecoration decoration = new TitleItemDecoration<>(this, displayList);
    decoration.setmTitleHeight(ScreenUtils.dp2px(30.0F));
    decoration.setTitleBgColor(Color.parseColor("#FFF0E1"));
    decoration.setTitleColor(Color.parseColor("#BF4904"));
    recyclerView.addItemDecoration(decoration);

    // The request is issued last, so its success callback finds the adapter and decoration already
    // attached.
    if (collectionType != null) {
      addRequest(classicMusicCollectionPresenter.getCollection(collectionType.type));
    }
  }

  public final void setupListeners() {
    // Each scroll event checks whether the list is at its end; loadMoreIfNeeded filters out
    // repeats.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (isRecyclerAtBottom()) {
          loadMoreIfNeeded();
        }
      }
    });

    // Header scrolling decides whether the small title replaces the scrolled-away collection name.
    scrollView.setOnScrollListener((l, t) -> updateHeaderVisibility(l, t));
  }

  @OnClick(R.id.iv_play_whole)
  public void playWhole(View v) {
    BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayAll");
    playAll();
  }

  /**
   * Switches a row between the loader and song layouts; the no-more-data text is hidden in both.
   */
  public final void showLoadingState(ViewHolder holder, boolean isLoadingState) {
    holder.getView(R.id.tv_loading).setVisibility(isLoadingState ? View.VISIBLE : View.GONE);
    holder.getView(R.id.tv_no_more_data).setVisibility(View.GONE);
    holder.getView(R.id.ll_music).setVisibility(isLoadingState ? View.GONE : View.VISIBLE);
    holder.getView(R.id.music_line).setVisibility(isLoadingState ? View.GONE : View.VISIBLE);
  }

  /**
   * The list is at the bottom when visible height plus scrolled distance covers the full content
   * height, e.g. extent 1200 + offset 800 >= range 2000.
   */
  public final boolean isRecyclerAtBottom() {
    return recyclerView != null
        && recyclerView.computeVerticalScrollExtent()
        + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
  }

  /**
   * Trace with 30 songs: the first page shows 14. At the bottom a loader row is added, appendStart
   * becomes 14, and 200 ms later songs 14-27 are appended. The next time, songs 28-29 and the
   * no-more row follow, making 31 rows, and 31 >= 30 stops further loads.
   */
  public final void loadMoreIfNeeded() {
    if (displayList.size() < totalCount) {
      if (!loadingMore) {
        loadingMore = true;
        addLoadMoreItem();
        appendStart = appendEnd;
        recyclerView.postDelayed(this::finishLoadMore, 200L);
      }
    }
  }

  /**
   * Added as an id-only item, so the adapter's placeholder check renders it as the loader.
   */
  public final void addLoadMoreItem() {
    ClassicMusicCollectionInfo.WrapperList loadItem = new ClassicMusicCollectionInfo.WrapperList();
    loadItem.set_id(loadMoreTag);
    displayList.add(loadItem);
    adapter.notifyItemInserted(displayList.size() - 1);
  }

  /**
   * Runs after the delay. The loader must be removed first so that the new page's insert range
   * starts at appendStart.
   */
  private void finishLoadMore() {
    removeLoadMoreItem();
    appendNextPage();
  }

  /**
   * Copies musicList[appendStart, appendEnd) into displayList, clamping appendEnd to totalCount so
   * a short last page does not index past the end. While the list has at most pageSize rows the
   * whole list is redrawn; otherwise only the rows from appendStart on, including any no-more row,
   * are notified as inserted.
   */
  public final void appendNextPage() {
    loadingMore = false;
    appendEnd += pageSize;
    if (appendEnd > totalCount) {
      appendEnd = totalCount;
    }
    for (int i = appendStart; i < appendEnd; i++) {
      displayList.add(musicList.get(i));
    }
    // Reached when the last song is in. The extra row pushes displayList past totalCount, which
    // also stops further loading.
    if (appendEnd == totalCount) {
      ClassicMusicCollectionInfo.WrapperList info = new ClassicMusicCollectionInfo.WrapperList();
      info.set_id(noMoreDataTag);
      displayList.add(info);
    }
    if (displayList.size() <= pageSize) {
      adapter.notifyDataSetChanged();
    } else {
      adapter.notifyItemRangeInserted(appendStart, displayList.size() - appendStart);
    }
  }

  /**
   * Assumes the loader row is last. After removal the size equals the old last index, which is the
   * position notified.
   */
  public final void removeLoadMoreItem() {
    displayList.remove(displayList.size() - 1);
    adapter.notifyItemRemoved(displayList.size());
  }

  /**
   * getLocalVisibleRect returns false once the collection name has scrolled fully out of view, and
   * the header title is then shown in its place.
   */
  private void updateHeaderVisibility(int l, int t) {
    Rect rect = new Rect();
    boolean visible = tvMusicName.getLocalVisibleRect(rect);
    if (!visible) {
      mHeaderTitle.setVisibility(View.VISIBLE);
    } else {
      mHeaderTitle.setVisibility(View.GONE);
    }
  }

  /**
   * Flattens the themes in order into one list of wrappers, copying each song's fields and
   * stamping it with its theme name in both titleName and themeName. musicList is cleared first,
   * so a repeated response replaces the songs rather than appending to them.
   */
  public final void flattenCollections(List<com.cylebex.enlighten.bean.classicMusicCollection.List> collections) {
    musicList.clear();
    List<ClassicMusicCollectionInfo.WrapperList> displayTemp = new ArrayList<>();
    for (com.cylebex.enlighten.bean.classicMusicCollection.List temple : collections) {
      for (ClassicMusicCollectionInfo.List list : temple.getList()) {
        ClassicMusicCollectionInfo.WrapperList info = new ClassicMusicCollectionInfo.WrapperList();
        info.set_id(list.get_id());
        info.titleName = temple.getThemeName();
        info.setThemeName(temple.getThemeName());
        info.setTitle(list.getTitle());
        info.setCover(list.getCover());
        info.setDuration(list.getDuration());
        info.setMd5(list.getMd5());
        info.setSize(list.getSize());
        info.setUrl(list.getUrl());
        info.setBackgroundColor(list.getBackgroundColor());
        info.setSubtitle(list.getSubtitle());
        displayTemp.add(info);
      }
    }
    musicList.addAll(displayTemp);
    totalCount = musicList.size();
  }

  /**
   * Starts from the first displayed row; an empty list shows an error toast instead.
   */
  public final void playAll() {
    if (displayList != null && displayList.size() > 0) {
      playAt(0);
    } else {
      ToastUtils.showErrorShortMessage("没有数据");
    }
  }

  /**
   * The count comes from the response total, not from totalCount.
   */
  public final void updateCountText(ClassicMusicCollectionInfo data) {
    if (data != null) {
      tvMusicCount.setText("共 " + data.getTotal() + " 首");
    }
  }

  /**
   * index is the adapter position captured when the row was bound.
   */
  public final void onItemClicked(ClassicMusicCollectionInfo.WrapperList item, int index) {
    if (collectionType.index == 0) {
      playAt(index);
    }
  }

  /**
   * Playback needs the floating-window permission; without it a dialog is shown and nothing plays.
   * With it, the app's floating view is created, the previously playing row is redrawn, and the
   * new index is recorded before the player starts.
   */
  public final void playAt(int index) {
    if (AppUtils.getInstance().checkFloatWindowPermission()) {
      ((MainApplication) getApplication()).createView();

      if (playingIndex != -1) {
        adapter.notifyItemChanged(playingIndex);
      }
      playingIndex = index;
      startPlayer(displayList.get(index));
    } else {
      showFloatWindowPermissionDialog();
    }
  }

  /**
   * The queue is built from displayList, skipping nulls and both placeholder rows, so it holds
   * only the songs appended so far, not the whole musicList.
   */
  public final void startPlayer(ClassicMusicCollectionInfo.WrapperList item) {
    List<CmMediaDetailInfo> mediaList = new ArrayList<>();
    for (ClassicMusicCollectionInfo.WrapperList temp : displayList) {
      if (temp == null || loadMoreTag.equals(temp.get_id()) || noMoreDataTag.equals(temp.get_id())) {
        continue;
      }
      CmMediaDetailInfo info = toMediaDetail(temp);
      if (info != null) {
        mediaList.add(info);
      }
    }
    ClassicalMusicPlayActivity.start(this, toMediaDetail(item), mediaList);
  }

  /**
   * A row counts as playing when the current track is classical music and its key equals either
   * the row's id or its title. Rows with an empty id or title never match.
   */
  public final boolean isPlayingItem(ClassicMusicCollectionInfo.WrapperList item) {
    return playingMusicInfo != null
        && item != null
        && !TextUtils.isEmpty(item.get_id())
        && !TextUtils.isEmpty(item.getTitle())
        && (item.get_id().equals(playingMusicInfo.key) || item.getTitle().equals(playingMusicInfo.key))
        && PlayTypeEnum.CLASSICAL_MUSIC.equals(playingMusicInfo.typeEnum);
  }

  public final CmMediaDetailInfo toMediaDetail(ClassicMusicCollectionInfo.WrapperList item) {
    return item == null ? null : new CmMediaDetailInfo(item);
  }

  /**
   * Only event type 22 is handled. The first displayed row whose title matches the track's
   * mainTitle, ignoring case, is found, and both that row and the previously playing row are
   * redrawn. Binding then updates playingIndex through isPlayingItem.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    if (event.type == 22) {
      playingMusicInfo = AudioController.get().getMusicInfo();
      int position = -1;
      if (playingMusicInfo != null && playingMusicInfo.typeEnum == PlayTypeEnum.CLASSICAL_MUSIC) {
        for (ClassicMusicCollectionInfo.WrapperList info : displayList) {
          if (info.getTitle() != null && info.getTitle().equalsIgnoreCase(playingMusicInfo.mainTitle)) {
            position = displayList.indexOf(info);
            break;
          }
        }
      }
      if (playingIndex != -1) {
        adapter.notifyItemChanged(playingIndex);
      }
      if (position != -1) {
        adapter.notifyItemChanged(position);
      }
    }
  }

  @Override
  public void onCollectionSuccess(ClassicMusicCollectionInfo data) {
    updateCountText(data);
    if (data != null && data.getTotal() > 0) {
      setScrollEnabled(true);
      loading.withView(recyclerView).setData();
      flattenCollections(data.getList());
      appendNextPage();
    } else {
      setScrollEnabled(false);
      loading.withView(recyclerView).isEmpty();
    }
  }

  @Override
  public void showLoading() {
    loading.withView(recyclerView).loading();
  }

  /**
   * Errors disable header scrolling, as the empty case does, and show the error view with its
   * code.
   */
  @Override
  public void showError(String msg, int code) {
    setScrollEnabled(false);
    loading.withView(recyclerView).isError(code);
  }

  /**
   * A new layout pass is requested after the flag changes.
   */
  public final void setScrollEnabled(boolean isScroll) {
    scrollView.setCanScroll(isScroll);
    scrollView.requestLayout();
  }

  /**
   * Binds each row as a song, the loader or the no-more row; binding a song also updates the
   * activity's playingIndex.
   */
  public class ClassicMusicAdapter extends CommonAdapter<ClassicMusicCollectionInfo.WrapperList> {

    public ClassicMusicAdapter(Context context, int layoutId, List<ClassicMusicCollectionInfo.WrapperList> datas) {
      super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, ClassicMusicCollectionInfo.WrapperList item, int position) {
      if (item != null) {
        // A row is a placeholder when it has an id but no cover, url, size, title, duration or
        // theme name, which is exactly what the two tag items carry.
        if (!TextUtils.isEmpty(item.get_id())
            && TextUtils.isEmpty(item.getCover())
            && TextUtils.isEmpty(item.getUrl())
            && TextUtils.isEmpty(item.getSize())
            && TextUtils.isEmpty(item.getTitle())
            && TextUtils.isEmpty(item.getDuration())
            && TextUtils.isEmpty(item.getThemeName())) {
          if (loadMoreTag.equals(item.get_id())) {
            showLoadingState(holder, true);
          }
          // The no-more row shows only its text, hiding the loader, the song layout and the
          // divider.
          if (noMoreDataTag.equals(item.get_id())) {
            holder.getView(R.id.tv_loading).setVisibility(View.GONE);
            holder.getView(R.id.tv_no_more_data).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_music).setVisibility(View.GONE);
            holder.getView(R.id.music_line).setVisibility(View.GONE);
          }
        } else {
          // Real songs reset visibility first, because a recycled view may have shown a
          // placeholder.
          showLoadingState(holder, false);

          SimpleDraweeView imageView = holder.getView(R.id.sdv_music);
          int size = ScreenUtils.dp2px(60.0F);
          FrescoUtils.setImageUrlWithAliyun(imageView, item.getCover(), size, size);
          TextView desc = holder.getView(R.id.tv_music_name);
          desc.setText(item.getTitle());
          boolean isPlaying = isPlayingItem(item);
          if (isPlaying) {
            playingIndex = position;
          }
          holder.setTextColor(R.id.tv_music_name, Util.parseResourceColor(isPlaying ? R.color.cylebex_orange : R.color.dark));
          // The click handler reuses the bound position; a tap logs the title and plays only for
          // index-0 collections.
          holder.getView(R.id.ll_music).setOnClickListener(v -> {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusic", "LessonName", item.getTitle());
            onItemClicked(item, position);
          });
        }
      }
    }
  }
}
