/*
 * Shows one kind of collected music, either single tracks or albums as chosen by an int argument,
 * in a pull-to-refresh list where each row can be swiped to delete. loadData picks the presenter
 * call for the type, and results come back through the view callbacks into onDataLoaded. Whether
 * the swipe view is in load-more mode decides whether a page is appended or replaces the list. A
 * delete first parks the item in a pending list so repeated swipes send one request; the success
 * and failure callbacks take it off that list, and on success the item leaves the adapter and the
 * decremented total is pushed to the host activity. The presenter exists only between
 * attachPresenter and detachPresenter, and every load and delete goes through it.
 */
package com.minonix.rtoyapp.collection.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlusBaseFragment;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollection;
import com.minonix.rtoyapp.collection.presenter.CollectionPlayMusicFragmentPresenter;
import com.minonix.rtoyapp.collection.presenter.CollectionPlayMusicFragmentPresenterImpl;
import com.minonix.rtoyapp.collection.ui.adapter.CollectionPlayMusicAdapter;
import com.minonix.rtoyapp.collection.view.CollectionPlayMusicFragmentView;
import com.minonix.rtoyapp.common.swipelist.SwipeMenu;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuCreator;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuItem;
import com.minonix.rtoyapp.common.swipelist.SwipeMenuListView;
import com.minonix.rtoyapp.common.view.RefreshLayout;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.ui.activity.PlayListActivity;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 收藏列表Fragment
 */

public class CollectionPlayMusicFragment extends PlusBaseFragment implements CollectionPlayMusicFragmentView {

    public static final String TAG = "CollectionPlayMusicFragment";
    public static final String KEY_COLLECTION_TYPE = "COLLECTION_TYPE";

    /**
     * Values stored under KEY_COLLECTION_TYPE. loadData, notifyTotalCount and the delete path
     * branch on them, and any other value makes loadData and notifyTotalCount do nothing.
     */
    public static final int TYPE_SINGLE_MUSIC = 1;
    public static final int TYPE_ALBUM = 2;

    private CollectionPlayMusicFragmentPresenter presenter;
    private CollectionPlayMusicAdapter adapter;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.error_msg)
    TextView mTvEmpty;
    @BindView(R.id.swipe)
    RefreshLayout mSwipeView;
    @BindView(R.id.list)
    SwipeMenuListView mListView;


    /**
     * Set once in onCreate from the arguments, so the fragment must be built through newInstance;
     * otherwise getArguments() returns null.
     */
    private int collectionType;

    /**
     * Stays null unless the host activity implements OnTotalCountInterface, in which case counts
     * are simply not reported.
     */
    private OnTotalCountInterface totalCountListener;

    // Items whose deletion request is pending
    private List<PlayMusicCollection> deletedItems = new ArrayList<>();


    /**
     * The type goes into the arguments Bundle rather than a field so that it is still there when
     * the framework re-creates the fragment.
     */
    public static Fragment newInstance(int collectionType) {
        CollectionPlayMusicFragment fragment = new CollectionPlayMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COLLECTION_TYPE, collectionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectionType = getArguments().getInt(KEY_COLLECTION_TYPE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_collection_play_music;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof OnTotalCountInterface) {
            totalCountListener = (OnTotalCountInterface) context;
        }
    }

    @Override
    protected void attachPresenter() {
        presenter = new CollectionPlayMusicFragmentPresenterImpl(getActivity());
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * The adapter must exist before initSwipeMenu and setAdapter, and loadData runs last so that
     * the listeners are in place before any result arrives.
     */
    private void initView(View view) {


        initSwipeRefresh();

        adapter = new CollectionPlayMusicAdapter(getActivity());
        initSwipeMenu();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlayMusicCollection item = (PlayMusicCollection) adapter.getItem(position);
                HomePageCenterData data = presenter.initHomePageCenterDataByCollection(item);
                // An act of "leaf" opens the play page for the item and "tag" opens the play list;
                // any other act is ignored.
                if ("leaf".equalsIgnoreCase(data.getAct())) {
                    PlayPageActivity.startPlayPageActivity(getActivity(), data, item.getCatetoryName(),
                            true, false, false, 7);
                } else if ("tag".equalsIgnoreCase(data.getAct())) {
                    // The play list screen is launched with the parent id copied into the id
                    // field.
                    data.setId(data.getPid());
                    PlayListActivity.launch(getActivity(), data);
                }
            }
        });
        initRefreshOnLayout(view);

        loadData();


    }

    /**
     * Resets the presenter to page 1 before loading, so the result replaces the list unless
     * load-more mode is on. It does nothing once the fragment is detached.
     */
    public void refreshData() {
        if (getActivity() == null) {
            return;
        }
        presenter.setPage(1);
        loadData();
    }

    /**
     * If a load-more is already running, the pull indicator is dropped instead of starting a
     * second, overlapping request.
     */
    public void refresh() {
        if (mSwipeView.isLoading()) {
            mSwipeView.setRefreshing(false);
            return;
        }
        refreshData();
    }

    /**
     * The loading flag is set first because onDataLoaded reads it to decide whether to append.
     * With an empty adapter there is no last item, so page 1 is requested instead, and its result
     * is appended to the empty list and then checked by updateCanLoad.
     */
    private void loadMore() {
        mSwipeView.setLoading(true);
        if (adapter.getLastCollection() == null) {
            refreshData();
        } else {
            presenter.increasePage();
            loadData();
        }
    }

    public void notifyDataSetchange() {
        if (getActivity() == null) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void initSwipeRefresh() {
        mSwipeView.setProgressBackgroundColorSchemeResource(R.color.white);
        mSwipeView.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color);
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mSwipeView.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
    }

    /**
     * A one-shot listener that removes itself on the first layout pass and, if the presenter has
     * no data yet, shows the refresh spinner. removeOnGlobalLayoutListener exists only from API
     * 16, so older devices use the deprecated name.
     */
    private void initRefreshOnLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (!presenter.isLoadedDate()) {
                    mSwipeView.setRefreshing(true);
                }
            }
        });
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Only rows of view type 0 get the delete action; other view types have no swipe
                // menu items.
                int viewType = menu.getViewType();
                if (viewType == 0) {
                    createDeleteMenuItem(menu);
                }
            }
        };

        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                PlayMusicCollection historyRecord = (PlayMusicCollection) adapter.getItem(position);
                // The pending list keeps a second swipe on the same row from sending a duplicate
                // delete request while the first is in flight.
                if (!deletedItems.contains(historyRecord)) {
                    deletedItems.add(historyRecord);
                    presenter.deleteCollection(historyRecord);
                }
                return false;
            }
        });
    }

    private void createDeleteMenuItem(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity().getApplicationContext());
        deleteItem.setBackground(R.drawable.sel_list_handle);
        deleteItem.setWidth(getResources().getDimensionPixelSize(R.dimen.item_list_handle_width));
        deleteItem.setIcon(R.drawable.icon_history_del);
        deleteItem.setTitle(R.string.delete);
        deleteItem.setTitleColor(getResources().getColor(R.color.white));
        deleteItem.setTitleSize(R.dimen.text_btn_size);
        deleteItem.setTitleLeftMargin(getResources().getDimensionPixelSize(R.dimen.item_list_content_left_margin));
        menu.addMenuItem(deleteItem);
    }


    private void loadData() {
        switch (collectionType) {
            case TYPE_SINGLE_MUSIC:
                presenter.loadSingleMusic();
                break;
            case TYPE_ALBUM:
                presenter.loadAlbumMusic();
                break;
        }
    }

    private void stopRefreshing() {
        mSwipeView.setRefreshing(false);
        mSwipeView.setLoading(false);
    }


    /**
     * Called only for appended pages. An empty page shows a toast and turns off load-more, a
     * non-empty one turns it back on, and null leaves the flag unchanged.
     */
    private void updateCanLoad(List<PlayMusicCollection> models) {

        if (models != null) {
            if (models.size() == 0) {
                Toaster.show(getString(R.string.collection_has_no_more_data));
                mSwipeView.setCanLoad(false);
            } else {
                mSwipeView.setCanLoad(true);
            }
        }
    }

    /**
     * Negative counts are reported as 0; for example, a total of 0 decremented by a delete gives
     * -1, and the listener receives 0.
     */
    private void notifyTotalCount(int count) {
        if (totalCountListener != null) {
            if (count < 0) {
                count = 0;
            }

            switch (collectionType) {
                case TYPE_SINGLE_MUSIC:
                    totalCountListener.onSingle(count);
                    break;
                case TYPE_ALBUM:
                    totalCountListener.onAlbum(count);
                    break;
            }
        }
    }

    private void showEmptyView(int strId) {
        emptyLayout.setVisibility(View.VISIBLE);
        mTvEmpty.setText(getResources().getString(strId));
    }

    /**
     * Expects at least one id, and only the first is passed to the local delete. The item is found
     * among the pending deletes, so the adapter removal must happen before removeFromPending takes
     * it off that list.
     */
    private void removeCollections(List<Integer> recordIds) {
        PlayMusicCollection collection = presenter.getDeleteSelectionData(recordIds, deletedItems);

        adapter.removeItem(collection);
        removeFromPending(recordIds);

        // For example, a total of 12 becomes 11, which is both reported and stored back in the
        // presenter.
        int count = presenter.getTotalCount() - 1;
        notifyTotalCount(count);
        presenter.setTotalCount(count);
        // When the last row goes, page 1 is reloaded to pick up anything beyond the pages already
        // loaded.
        if (adapter.getCount() == 0) {
            refreshData();
        }

        presenter.deletesLocalMuisc(collectionType == TYPE_SINGLE_MUSIC ? "leaf" : "tag", recordIds.get(0));
    }

    /**
     * Results arriving after detach are dropped. In load-more mode the page is appended and then
     * checked for emptiness; otherwise it replaces the list.
     */
    private void onDataLoaded(List<PlayMusicCollection> models) {
        if (getActivity() == null) {
            return;
        }
        if (mSwipeView.isLoading()) {
            adapter.addAllItems(models);
            stopRefreshing();
            updateCanLoad(models);
        } else {
            adapter.setItems(models);
            stopRefreshing();
        }

        // The cache receives everything the adapter now holds, not just this page. The reported
        // count is the presenter's total, not the adapter size.
        presenter.insertCacheData(adapter.getItems(), collectionType);
        notifyTotalCount(presenter.getTotalCount());
    }

    private void removeFromPending(List<Integer> recordIds) {
        PlayMusicCollection collection = presenter.getDeleteSelectionData(recordIds, deletedItems);
        if (collection != null) {
            if (deletedItems.contains(collection)) {
                deletedItems.remove(collection);
            }
        }
    }


    @Override
    public void onCallBackSingleMusic(List<PlayMusicCollection> musicCollections) {
        onDataLoaded(musicCollections);
        if (adapter.getCount() == 0) {
            showEmptyView(R.string.collection_single_no_data_content);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallBackAlbumMsic(List<PlayMusicCollection> musicCollections) {
        onDataLoaded(musicCollections);
        if (adapter.getCount() == 0) {
            showEmptyView(R.string.collection_album_no_data_content);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both indicators are stopped first so that a failed pull or load-more does not leave a
     * spinner running. The message is shown only when the error code maps to non-empty text.
     */
    @Override
    public void onCollectionsError(int errorCode) {
        stopRefreshing();
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (errorMsg != null && !errorMsg.isEmpty()) {
            Toaster.show(errorMsg);
        }
        // The cache fallback is used only when the list is empty and the code is -5001. A
        // non-empty list is left as it is, and any other code on an empty list shows the type's
        // no-data text.
        if (adapter.getCount() == 0 && errorCode == -5001) {
            // Fall back to locally cached collections
            switch (collectionType) {
                case TYPE_SINGLE_MUSIC:
                    List<PlayMusicCollection> musicCollections1 = presenter.loadSingleMusicLocal();
                    if (musicCollections1 != null && musicCollections1.size() > 0) {
                        adapter.setItems(musicCollections1);
                    } else {
                        showEmptyView(R.string.not_bad_net_error);
                    }
                    // The count reported here is the number of cached rows shown, because no
                    // server total is available.
                    notifyTotalCount(adapter != null ? adapter.getCount() : 0);
                    break;
                case TYPE_ALBUM:
                    List<PlayMusicCollection> musicCollections2 = presenter.loadAlbumMusicLocal();
                    if (musicCollections2 != null && musicCollections2.size() > 0) {
                        adapter.setItems(musicCollections2);
                    } else {
                        showEmptyView(R.string.not_bad_net_error);
                    }
                    notifyTotalCount(adapter != null ? adapter.getCount() : 0);
                    break;
            }
        }else if (adapter.getCount() == 0) {
            showEmptyView(collectionType == TYPE_SINGLE_MUSIC ? R.string.collection_single_no_data_content : R.string.collection_album_no_data_content);
        }
    }

    @Override
    public boolean isSwipeViewLoading() {
        return mSwipeView.isLoading();
    }

    /**
     * The static flag on HomePageActivity is raised before the list is updated. If
     * removeCollections has emptied the adapter, the empty view is shown while its page-1 reload
     * is in flight.
     */
    @Override
    public void onDeleteCollectioSuccess(ArrayList<Integer> ids) {
        Toaster.show(R.string.collection_canceled_success);
        HomePageActivity.IS_REFRESH_HOMEPAGE = true;
        removeCollections(ids);
        if (adapter != null && adapter.getCount() == 0) {
            showEmptyView(collectionType == TYPE_SINGLE_MUSIC ? R.string.collection_single_no_data_content : R.string.collection_album_no_data_content);
        }
    }

    /**
     * Only the pending entry is cleared, so the row stays in place and can be swiped again to
     * retry.
     */
    @Override
    public void onDeleteCollectionFailed(ArrayList<Integer> ids) {
        Toaster.show(R.string.collection_canceled_failed);
        removeFromPending(ids);
    }

    /**
     * Implemented by a host activity to receive totals, with one method per collection type.
     */
    public interface OnTotalCountInterface {
        void onSingle(int count);

        void onAlbum(int count);
    }

}
