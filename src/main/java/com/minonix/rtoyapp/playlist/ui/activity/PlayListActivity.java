/*
 * Shows a paged list of the child entries of one parent entry, which arrives as a Parcelable extra
 * in the launching Intent, above a header with cover, track count and a collect button. onCreate
 * first reads the extras into parentData and dataList, then builds the header, footer and
 * listeners, and setupList attaches the adapter and asks for the first page. Pages come through
 * the presenter by one of two requests, chosen by the parent's act value; each success callback
 * appends converted items to dataList and advances pageIndex. Collect taps record the item in a
 * pending add or delete list under lock, and the presenter callbacks match the reply back to that
 * item to update its favourite id and the header star.
 */
package com.minonix.rtoyapp.playlist.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.base.PlayStateActivityBase;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.PlayResourceData;
import com.minonix.rtoyapp.bean.PlayResourceEntity;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.rtoyapp.playlist.presenter.PlayListPresenter;
import com.minonix.rtoyapp.playlist.presenter.PlayListPresenterImpl;
import com.minonix.rtoyapp.playlist.ui.adapter.PlayListAdapter;
import com.minonix.rtoyapp.playlist.ui.other.PlayListDataUtils;
import com.minonix.rtoyapp.playlist.ui.view.PlayListView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayListActivity extends PlayStateActivityBase implements PlayListView {
    @BindView(R.id.playlist_lv)
    ListView mListView;
    @BindView(R.id.msg_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_tip)
    TextView errorMsg;
    private PlayListAdapter adapter;
    private View footerView;
    /**
     * Replaced in stopIconAnimation by whatever parentData.getChilds() returns (or a new list when
     * that is null), and every loaded page is appended to that same list object.
     */
    private List<HomePageCenterData> dataList = new ArrayList<>();
    private PlayListPresenter presenter;

    private PlayListHeadView headView;

    /**
     * Items whose add request has been sent but not answered; a second tap on an item already here
     * sends nothing. Created in startIconAnimation, so onCreate must run before onDestroy clears
     * them.
     */
    private List<HomePageCenterData> pendingAddList;
    /**
     * Items whose delete request is in flight, matched back by favourite id in findByFavoriteId.
     */
    private List<HomePageCenterData> pendingDeleteList;

    /**
     * The entry whose children are listed; when the Intent carries no HomePageCenterData an empty
     * instance is used, so later code reads it without null checks.
     */
    private HomePageCenterData parentData;

    /**
     * Copied from parentData in setupList; loadNextPage uses it to choose which presenter request
     * to send.
     */
    private String parentAct;


    private final static String EXTRA_PLAY_DATA = "EXTRA_PLAY_DATA";

    private final static String EXTRA_CUSTOM_ALBUM = "EXTRA_CUSTOM_ALBUM";

    /**
     * Opens the list with isCustomAlbum set to false.
     */
    public static void launch(Context context, HomePageCenterData data) {
        PlayListActivity.launch(context, data, false);
    }


    /**
     * Extras are written under the same keys stopIconAnimation reads back, so keys and types must
     * change together.
     */
    public static void launch(Context context, HomePageCenterData data, boolean isCustomAlbum) {
        Intent intent = new Intent(context, PlayListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_PLAY_DATA, data);
        bundle.putBoolean(EXTRA_CUSTOM_ALBUM, isCustomAlbum);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_playlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startIconAnimation();
        stopIconAnimation();
        setupList();
    }


    @Override
    protected void attachPresenter() {
        presenter = new PlayListPresenterImpl(this);
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        // loadNextPage and onCollection dereference presenter, so neither may run after this sets
        // it to null.
        presenter.detachView();
        presenter = null;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Builds the pending lists, title bar, footer, header and list listeners; the header's collect
     * button always acts on parentData, not on a list row.
     */
    private void startIconAnimation() {
        pendingAddList = new ArrayList<HomePageCenterData>();
        pendingDeleteList = new ArrayList<HomePageCenterData>();

        setActionBarTitle("专辑播放列表", 0, R.drawable.rtoy_title_bar_right_cd_btn);

        footerView = LayoutInflater.from(this).inflate(R.layout.listview_footer, null, false);
        headView = new PlayListHeadView(this);
        headView.setOnCollectClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PlayListActivity.this.onCollection(parentData);
            }
        });
        mListView.setOnItemClickListener(itemClickListener);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Passes when the last adapter position is on screen; totalItemCount includes the
                // header and footer rows. The child-bottom check then requires the list to be
                // scrolled fully to its end. Example: 20 items loaded, totalCount 45, not loading,
                // so page pageIndex + 1 is requested; once 45 items are loaded the count check
                // stops further requests.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastView = mListView.getChildAt(mListView.getChildCount() - 1);
                    if (lastView != null) {
                        if (lastView.getBottom() == mListView.getHeight() && !loading) {
                            if (totalCount > adapter.getCount()) {
                                loadNextPage();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The header is skipped by view identity. The footer was added without a data object, so its
     * getItem returns null and the null check skips it too. Rows open the play page for "leaf",
     * another list for "tag", and do nothing for other act values.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (view == headView) {
                return;
            }
            HomePageCenterData data = (HomePageCenterData
                    ) parent.getAdapter().getItem(position);
            if (data != null) {
                if (parentData == null) {
                    return;
                }
                if ("leaf".equalsIgnoreCase(data.getAct())) {
                    // The parent's url is copied onto the row before opening the play page, which
                    // also receives the parent's title.
                    data.setCateImageUrl(parentData.getUrl());
                    //单个资源
                    PlayPageActivity.startPlayPageActivity(PlayListActivity.this, data, parentData.getTitle(), false, true);
                } else if ("tag".equalsIgnoreCase(data.getAct())) {
                    //进入播放列表页
                    PlayListActivity.launch(PlayListActivity.this, data);
                }
            }
        }
    };




    /**
     * Reads the Intent extras: the custom-album flag and the parent entry; a Parcelable of any
     * other type is ignored, leaving the empty-parent fallback.
     */
    private void stopIconAnimation() {
        if (getIntent() != null) {
            isCustomAlbum = this.getIntent().getBooleanExtra(EXTRA_CUSTOM_ALBUM, false);
            Parcelable p = getIntent().getParcelableExtra(EXTRA_PLAY_DATA);
            if (p != null && p instanceof HomePageCenterData) {
                parentData = (HomePageCenterData) p;
            }
            if (parentData != null) {
                dataList = parentData.getChilds();
            } else {
                parentData = new HomePageCenterData();
            }
            if (dataList == null) {
                dataList = new ArrayList<HomePageCenterData>();
            }
        }
    }

    /**
     * Header and footer are added before setAdapter, as ListView requires on older platforms.
     * Until the first page arrives the header shows the parent's url and title, count 0 and an
     * empty star; then the first page is requested.
     */
    private void setupList() {
        if (parentData != null) {
            parentAct = parentData.getAct();
            mListView.addFooterView(footerView);
            mListView.addHeaderView(headView);
            adapter = new PlayListAdapter(this);
            adapter.setData(dataList);
            mListView.setAdapter(adapter);
            adapter.setParentHomedata(parentData);
            headView.updatePlayList(parentData.getUrl(), parentData.getTitle(), "", 0, false);
            loadNextPage();
        }
    }

    /**
     * Passed to the adapter only by getPlayListSuccess.
     */
    private boolean isCustomAlbum = false;
    /**
     * True from request until either callback; it blocks the scroll listener from sending a second
     * request.
     */
    private boolean loading = false;
    //item的总条数
    private int totalCount = 0;
    //当前页数
    private int pageIndex = 0;

    /**
     * Sends 1-based page numbers: the first call asks for page 1 because pageIndex starts at 0.
     * "cls" and "tag" parents, compared without case, use getPlayList with the current master id;
     * every other act uses the category/module request with the id as a string.
     */
    private void loadNextPage() {
        loading = true;
        footerView.setVisibility(View.VISIBLE);
        if ("cls".equalsIgnoreCase(parentAct) || "tag".equalsIgnoreCase(parentAct)) {
            presenter.getPlayList(parentAct, AccountUtil.getCurrentMasterId(), parentData.getId(),
                    parentData.getTitle(), pageIndex + 1);
        } else {
            presenter.getCateOrModulesResourceData("" + parentData.getId(), "", pageIndex + 1, parentData.getTitle());
        }
    }

    /**
     * Replaces the list with the empty layout and the network error text.
     */
    private void showError() {
        mListView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(R.string.not_bad_net_error);
    }

    private void showList() {
        mListView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * A null response still clears loading and hides the footer but leaves pageIndex unchanged, so
     * the next request asks for the same page again.
     */
    @Override
    public void getPlayListSuccess(PlayResourceData playResourceData) {
        showList();
        loading = false;
        footerView.setVisibility(View.GONE);
        if (playResourceData == null) {
            return;
        }
        // The response carries the parent's favourite id; the header star below is lit when it is
        // greater than 0.
        parentData.setFavoriteId(playResourceData.getFavId());
        updateCollectState(true);

        totalCount = playResourceData.getCount();
        pageIndex++;

        List<PlayResourceEntity> pageDatas = playResourceData.getList();
        List<HomePageCenterData> sourceList = new ArrayList<>();
        // Each entity is converted with the parent's id passed along.
        for (PlayResourceEntity entity : pageDatas) {
            sourceList.add(PlayListDataUtils.convertToHomePageCenterData(entity, parentData.getId()));
        }

        dataList.addAll(sourceList);
        adapter.setData(dataList, isCustomAlbum);
        adapter.notifyDataSetChanged();
        // An empty album name leaves the header title as set in setupList, and an empty category
        // hides that label; the count shown is the server total, not the number loaded.
        headView.updatePlayList(playResourceData.getImg(), "", "", playResourceData.getCount(), parentData.getFavoriteId() > 0);
    }


    @Override
    public void getPlayListError(int errorCode, String errorMessage) {
        // Toasts the mapped message for the code, or the server text inside get_failed when no
        // mapping exists. The full error view replaces the list only when nothing has been loaded;
        // otherwise rows stay and, with pageIndex unchanged, the next scroll retries the same
        // page.
        loading = false;
        footerView.setVisibility(View.GONE);
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else {
            Toaster.show(getString(R.string.get_failed, errorMessage));
        }
        if (dataList == null || dataList.size() == 0) {
            showError();
        }
    }

    @Override
    public void getCateOrModulesResourceDataSuccess(HomeCatModluesData data) {
        showList();
        loading = false;
        footerView.setVisibility(View.GONE);
        if (data != null && data.getCategories() != null) {
            List<HomePageCateItem> dataSource = data.getCategories();
            totalCount = data.getTotal();
            pageIndex++;

            for (HomePageCateItem item : dataSource) {
                HomePageCenterData centerData = item.buildHomePageCenterData();
                dataList.add(centerData);
            }

            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCateOrModulesResourceDataError(int errorCode, String errorMessage) {
        loading = false;
        footerView.setVisibility(View.GONE);
        String errorMsg = ErrorCodeData.getErrorMsg(errorCode);
        if (!TextUtils.isEmpty(errorMsg)) {
            Toaster.show(errorMsg);
        } else {
            Toaster.show(getString(R.string.get_failed, errorMessage));
        }
        if (dataList == null || dataList.size() == 0) {
            showError();
        }
    }


    @Override
    public void collectionAddSuccess(ArrayList<CollectionResourceReq> pendingSendList, CollectionPlayAddRspData rsp) {
        Toaster.show(R.string.collection_success);
        HomePageActivity.IS_REFRESH_HOMEPAGE = true;
        synchronized (lock) {
            HomePageCenterData data = findByRequest(pendingSendList);
            if (data != null) {
                pendingAddList.remove(data);
                int favId = PlayListDataUtils.getCollectionFromAddCollectionRsp(data.getId(), rsp);
                data.setFavoriteId(favId);

                if (data.getId() == parentData.getId()) {
                    parentData.setFavoriteId(favId);
                    headView.updateStar(true);
                }
            }
            updateCollectState(true);
        }
    }

    @Override
    public void collectionAddError(ArrayList<CollectionResourceReq> pendingSendList, int error) {
        Toaster.show(R.string.collection_add_failed);
        synchronized (lock) {
            HomePageCenterData data = findByRequest(pendingSendList);
            if (data != null) {
                pendingAddList.remove(data);
            }
            updateCollectState(true);
        }
    }

    @Override
    public void collectionDeleteSuccess(ArrayList<Integer> pendingSendList) {
        Toaster.show(R.string.collection_canceled_success);
        HomePageActivity.IS_REFRESH_HOMEPAGE = true;
        HomePageCenterData data = findByFavoriteId(pendingSendList);
        if (data != null) {
            pendingDeleteList.remove(data);
            data.setFavoriteId(0);
        }
        parentData.setFavoriteId(0);
        updateCollectState(true);
        headView.updateStar(false);
    }

    @Override
    public void collectionDeleteError(ArrayList<Integer> pendingSendList, int code) {
        Toaster.show(R.string.collection_canceled_failed);
        synchronized (lock) {
            HomePageCenterData data = findByFavoriteId(pendingSendList);
            if (data != null) {
                pendingDeleteList.remove(data);
            }
            updateCollectState(true);
        }
    }

    /**
     * A zero-length array used only as a monitor for the pending lists.
     */
    private final byte[] lock = new byte[0];

    /**
     * Only the first id in the sent list is used; an empty list or no pending item with that
     * favourite id gives null.
     */
    private HomePageCenterData findByFavoriteId(List<Integer> pendingSendList) {
        if (pendingSendList.size() > 0) {
            int favId = pendingSendList.get(0);
            for (HomePageCenterData target : pendingDeleteList) {
                if (target.getFavoriteId() == favId) {
                    return target;
                }
            }
        }
        return null;
    }

    /**
     * Matches the first sent request back to a pending item the way onCollection built it: rid 0
     * marks a "tag" request, matched by cid against the item id; otherwise cid and rid must equal
     * the item's pid and id. Example: a leaf with pid 7 and id 42 sends (7, 42) and matches that
     * item.
     */
    private HomePageCenterData findByRequest(List<CollectionResourceReq> pendingSendList) {
        if (pendingSendList.size() > 0) {
            CollectionResourceReq target = pendingSendList.get(0);
            for (HomePageCenterData compare : pendingAddList) {
                if (target.getRid() == 0) {
                    if (compare.getId() == target.getCid()) {
                        return compare;
                    }
                } else {
                    if (target.getCid() == compare.getPid() && target.getRid() == compare.getId()) {
                        return compare;
                    }
                }
            }
        }
        return null;
    }

    private void updateCollectState(boolean enable) {
    }


    /**
     * A favourite item sends a delete with its favourite id; otherwise an add request is built
     * from act, compared exactly and with case. "leaf" sends (pid, id), "tag" sends (id, 0), and
     * any other act sends nothing.
     */
    public void onCollection(HomePageCenterData data) {
        updateCollectState(false);
        if (data.isFavorite()) {
            synchronized (lock) {
                if (!pendingDeleteList.contains(data)) {
                    ArrayList<Integer> pendingSendList = new ArrayList<>();
                    pendingSendList.add(data.getFavoriteId());
                    pendingDeleteList.add(data);
                    presenter.deleteCollection(pendingSendList);
                }
            }
        } else {
            synchronized (lock) {
                if (!pendingAddList.contains(data)) {
                    ArrayList<CollectionResourceReq> pendingSendList = new ArrayList<>();
                    CollectionResourceReq req = null;
                    if ("leaf".equals(data.getAct())) {
                        req = new CollectionResourceReq(data.getPid(), data.getId());
                    } else if ("tag".equals(data.getAct())) {
                        req = new CollectionResourceReq(data.getId(), 0);
                    }
                    if (req == null) {
                        updateCollectState(true);
                        return;
                    }
                    pendingSendList.add(req);
                    pendingAddList.add(data);
                    presenter.collectionAdd(pendingSendList);
                }
            }
        }
    }


    /**
     * Empties the pending lists, so a callback arriving afterwards finds no match.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pendingDeleteList.clear();
        pendingAddList.clear();
    }
}
