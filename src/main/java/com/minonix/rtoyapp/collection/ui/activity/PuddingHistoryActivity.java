/*
 * Shows the user's play history as a paged, pull-to-refresh list and acts as the view that a
 * presenter calls back with results. Refresh and load-more gestures set cursorId and ask the
 * presenter for a page; the success callback replaces or appends items depending on whether
 * cursorId is 0. Errors can fall back to locally saved history, which only the first page ever
 * fills. Swiping an item offers delete, tapping an available item opens the play page, and the
 * adapter callback forwards collection toggles to the presenter.
 */
package com.minonix.rtoyapp.collection.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.lidroid.xutils.util.LogUtils;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlayStateActivityBase;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.PuddingHistory;
import com.minonix.rtoyapp.bean.PuddingHistoryData;
import com.minonix.rtoyapp.collection.presenter.PuddingHistoryActivityPresenter;
import com.minonix.rtoyapp.collection.presenter.PuddingHistoryActivityPresenterImpl;
import com.minonix.rtoyapp.collection.ui.adapter.PuddingHistoryAdapter;
import com.minonix.rtoyapp.collection.view.PuddingHistoryActivityView;
import com.minonix.rtoyapp.common.swipelist.SwipeMenu;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuCreator;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuItem;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuListView;
import com.minonix.rtoyapp.common.view.RefreshLayout;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;

import java.util.List;

public class PuddingHistoryActivity extends PlayStateActivityBase
    implements PuddingHistoryActivityView {
  public static final String TAG = "PuddingHistoryActivity";

  @BindView(R.id.swipe) RefreshLayout mSwipeView;
  @BindView(R.id.empty_layout) LinearLayout emptyLayout;
  @BindView(R.id.error_msg) TextView errorMsg;
  @BindView(R.id.list) SwipeMenuListView mListView;

  private PuddingHistoryAdapter adapter;
  private PuddingHistoryActivityPresenter presenter;
  /**
   * Set by every presenter response, including delete results, so the first-layout listener skips
   * showing a spinner once data has arrived.
   */
  private boolean hasResponded;
  /**
   * Paging cursor: 0 requests the first page; otherwise it holds the id of the last shown item,
   * and the next page starts after it.
   */
  private long cursorId;
  /**
   * Mirrors the last page's isMore flag; loadMore checks it before sending a request.
   */
  private boolean noMoreData;

  public static void launch(Context context) {
    Intent launcher = new Intent(context, PuddingHistoryActivity.class);
    context.startActivity(launcher);
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_pudding_history;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  @Override protected void attachPresenter() {
    presenter = new PuddingHistoryActivityPresenterImpl(this);
    presenter.attachView(this);
  }

  @Override protected void detachPresenter() {
    presenter.detachView();
    presenter = null;
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  private void initView() {
    setActionBarTitle(getString(R.string.pudding_history_title));
    setupSwipeRefresh();
    // The adapter must exist before setupListView, whose listeners read items from it.
    adapter = new PuddingHistoryAdapter(this);
    adapter.setActivityCallBack(adapterCallBack);
    mListView.setAdapter(adapter);
    setupListView();
    refreshOnFirstLayout();
    refreshData();
  }

  /**
   * Created with the activity, before the presenter exists, but it reads presenter only when a
   * collection toggle fires.
   */
  private PuddingHistoryAdapter.ActivityCallBack adapterCallBack =
      new PuddingHistoryAdapter.ActivityCallBack() {
        @Override public void onCollection(PuddingHistory puddingHistory) {
          presenter.dealCollection(puddingHistory);
        }
      };

  private void setupSwipeRefresh() {
    mSwipeView.setProgressBackgroundColorSchemeResource(R.color.white);
    mSwipeView.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color);
    mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        PuddingHistoryActivity.this.refresh();
      }
    });
    mSwipeView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
      @Override public void onLoad() {
        PuddingHistoryActivity.this.loadMore();
      }
    });
  }

  private void setupListView() {
    SwipeMenuCreator creator = new SwipeMenuCreator() {
      @Override public void create(SwipeMenu menu) {
        // Only rows of view type 0 get the delete action; other view types get an empty menu.
        if (menu.getViewType() == 0) {
          addDeleteMenuItem(menu);
        }
      }
    };
    mListView.setMenuCreator(creator);
    mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        PuddingHistory puddingHistory = (PuddingHistory) adapter.getItem(position);
        presenter.deletePuddingHistory(puddingHistory);
        return false;
      }
    });
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PuddingHistory item = (PuddingHistory) adapter.getItem(i);
        // Unavailable items only show a toast and never open playback.
        if (item.isAvailable()) {
          // Copies the history entry's resource id, name, favorite id, album id and source into
          // the model the play page takes.
          HomePageCenterData model = new HomePageCenterData();
          model.setId(item.getResId());
          model.setTitle(item.getName());
          model.setFavoriteId(item.getFid());
          model.setPid(item.getAlbumId());
          model.setSrc(item.getResDb());

          PlayPageActivity.startPlayPageActivityPuddingHistory(PuddingHistoryActivity.this, model,
              "", false, false, false);
          LogUtils.d("Emoticon start service, packId: " + item.getName());
        } else {
          Toaster.show(getString(R.string.music_unavailable));
        }
      }
    });
  }

  // Shows the refresh indicator after the first layout pass unless a response already arrived.
  private void refreshOnFirstLayout() {
    final View contentView = findViewById(2131297831);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= 16) {
          contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          //noinspection deprecation
          contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        if (! hasResponded) {
          mSwipeView.setRefreshing(true);
        }
      }
    });
  }

  /**
   * Resets the cursor so the response counts as the first page and replaces the list.
   */
  public void refreshData() {
    cursorId = 0;
    requestHistory();
  }

  private void requestHistory() {
    presenter.getPuddingHistory(cursorId);
  }

  /**
   * While a load-more request is in flight, a pull only hides the refresh spinner, so the two
   * requests never race over cursorId.
   */
  public void refresh() {
    if (mSwipeView.isLoading()) {
      mSwipeView.setRefreshing(false);
    } else {
      refreshData();
    }
  }

  private void loadMore() {
    if (noMoreData) {
      showNoMoreData();
    } else {
      mSwipeView.setLoading(true);
      // If the adapter is empty, getLastItemId returns 0 and the request is treated as a
      // first-page reload.
      cursorId = getLastItemId();
      requestHistory();
    }
  }

  private long getLastItemId() {
    // For a last item with id 42, the next request sends cursor 42.
    PuddingHistory lasterItem = adapter.getLasterItem();
    if (lasterItem != null) {
      return lasterItem.getId();
    }
    return 0;
  }

  private void showNoMoreData() {
    // No toast on the first page, where an empty or single page is not news. Loading stays
    // disabled until a response reports more pages.
    if (! isFirstPage()) {
      Toaster.show(getString(R.string.collection_has_no_more_data));
    }
    mSwipeView.setLoading(false);
    mSwipeView.setCanLoad(false);
  }

  private boolean isFirstPage() {
    return cursorId == 0;
  }

  private void stopRefreshing() {
    mSwipeView.setRefreshing(false);
    mSwipeView.setLoading(false);
  }

  private void addDeleteMenuItem(SwipeMenu menu) {
    SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
    deleteItem.setBackground(R.drawable.sel_list_handle);
    deleteItem.setWidth(getResources().getDimensionPixelSize(R.dimen.item_list_handle_width));
    deleteItem.setIcon(R.drawable.icon_history_del);
    deleteItem.setTitle(R.string.delete);
    deleteItem.setTitleColor(getResources().getColor(R.color.white));
    deleteItem.setTitleSize(R.dimen.text_btn_size);
    deleteItem.setTitleLeftMargin(
        getResources().getDimensionPixelSize(R.dimen.item_list_content_left_margin));
    menu.addMenuItem(deleteItem);
  }

  private void updateEmptyView() {
    // Run after each page is applied, so the empty message follows the adapter's item count.
    emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    errorMsg.setText(
        adapter.getCount() == 0 ? getResources().getString(R.string.pudding_history_no_data) : "");
  }

  private void handleHistoryData(PuddingHistoryData data) {
    if (data != null) {
      // When isMore is false, loading stays enabled until the next pull-up, which then calls
      // showNoMoreData instead of sending a request.
      if (! data.isMore()) {
        noMoreData = true;
      } else {
        noMoreData = false;
        mSwipeView.setCanLoad(true);
      }
      // This must run before cursorId changes: with cursor 0 the page replaces the list, and with
      // any other cursor it is appended.
      if (isFirstPage()) {
        adapter.setItems(data.getList());
      } else {
        adapter.addAllItems(data.getList());
      }
      updateEmptyView();
    }
  }

  private void saveHistoryLocally(PuddingHistoryData data) {
    // Only first-page results are saved, so the local copy holds the newest page and not later
    // pages.
    if (isFirstPage() && data != null) {
      presenter.saveDatas(data.getList());
    }
  }

  private void refreshIfEmpty() {
    if (adapter.getCount() == 0) {
      // Deleting the last visible row triggers a fresh first-page request with a visible spinner.
      mSwipeView.setRefreshing(true);
      refreshData();
    }
  }

  /**
   * Shared by every list and delete response, so both spinners stop whatever the request was.
   */
  private void onRequestFinished() {
    hasResponded = true;
    stopRefreshing();
  }

  @Override public void onAddCollectionSuccess() {
    // Raises a static flag that the home page reads. The adapter is then redrawn, and the item
    // itself is not changed here.
    HomePageActivity.IS_REFRESH_HOMEPAGE = true;
    adapter.notifyDataSetChanged();
  }

  @Override public void onAddCollectionFailed() {
  }

  @Override public void onDeleteCollectionSuccess() {
    HomePageActivity.IS_REFRESH_HOMEPAGE = true;
    adapter.notifyDataSetChanged();
  }

  @Override public void onDeleteCollectionFailed() {
  }

  /**
   * handleHistoryData and saveHistoryLocally both read cursorId, which is unchanged since the
   * request, so they agree on whether this was the first page.
   */
  @Override public void onGetPuddingHistorySuccess(PuddingHistoryData data) {
    onRequestFinished();
    handleHistoryData(data);
    saveHistoryLocally(data);
  }

  @Override public void onGetPuddingHistoryError(int errorCode) {
    onRequestFinished();
    String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
    if (errorMsg != null && ! errorMsg.isEmpty()) {
      Toaster.show(errorMsg);
    }

    // Network failure with nothing shown: fall back to the locally saved history.
    if (adapter.getCount() == 0 && errorCode == -5001) {
      List<PuddingHistory> puddingHistories = presenter.loadLocalData();
      if (puddingHistories != null && puddingHistories.size() > 0) {
        // The saved page is shown without touching cursorId or noMoreData.
        adapter.setItems(puddingHistories);
      } else {
        // With no local data either, the list is hidden and only the network message remains.
        mSwipeView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        this.errorMsg.setText(R.string.not_bad_net_error);
      }
    } else if (adapter.getCount() == 0) {
      mSwipeView.setVisibility(View.VISIBLE);
      emptyLayout.setVisibility(View.VISIBLE);
      this.errorMsg.setText(R.string.pudding_history_no_data);
    }
  }

  @Override public void onDeletePuddingHistorySuccess(PuddingHistory puddingHistory) {
    onRequestFinished();
    // The item is removed from both the adapter and the local store by its history id, so a later
    // offline fallback does not show it again.
    adapter.removeItem(puddingHistory);
    presenter.deleteByHistoryId(puddingHistory.getId());
    refreshIfEmpty();
    HomePageActivity.IS_REFRESH_HOMEPAGE = true;
  }

  @Override public void onDeletePuddingHistoryError(int errorCode) {
    onRequestFinished();
  }
}
