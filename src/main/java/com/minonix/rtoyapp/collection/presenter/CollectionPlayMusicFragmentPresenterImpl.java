/*
 * Drives the favourites screen. It asks ResourceManager for one page of single tracks or albums,
 * turns each response into a PlayMusicCollection tagged "leaf" or "tag", and hands the list to the
 * attached view. The same act values are used for a local cache in the PLAY_MUSIC_COLLECTION
 * table, which is replaced per user, capped at 20 rows per write, and read back by act. The page
 * counter, total count and the loaded and no-network flags are shared between the public calls and
 * the asynchronous callbacks. setPage or increasePage must run before loadSingleMusic or
 * loadAlbumMusic to choose which page is requested.
 */
package com.minonix.rtoyapp.collection.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.CollectionReponseData;
import com.minonix.rtoyapp.bean.CollectionResponse;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.collection.model.dao.CollectionPlayMusicManager;
import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollection;
import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollectionDao;
import com.minonix.rtoyapp.collection.view.CollectionPlayMusicFragmentView;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.model.data.LoginData;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.resource.ResourceManager;

import java.util.ArrayList;
import java.util.List;

public class CollectionPlayMusicFragmentPresenterImpl extends
        BasePresenter<CollectionPlayMusicFragmentView> implements
        CollectionPlayMusicFragmentPresenter {
    
    /**
     * Passed straight to getCollectionList as the list type, and also selects which act value and
     * view callback the response handler uses.
     */
    public final static int TYPE_SINGLE = 1;
    
    public final static int TYPE_ALBUM = 2;
    
    /**
     * Page number starting at 1, read when a load starts; the failure callback may step it back.
     */
    private int page = 1;
    
    /**
     * Server-reported total, refreshed only by responses that arrive while page is 1, or set by
     * the view through setTotalCount.
     */
    private int totalCount;
    
    /**
     * Set by a successful response or by a failure, in both cases only while a view is attached;
     * read through isLoadedDate.
     */
    private boolean dataLoaded = false;
    
    private boolean noNetwork = false;
    
    private ResourceManager resourceManager;
    
    public CollectionPlayMusicFragmentPresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }
    
    private void setNoNetwork(boolean noNetwork) {
        this.noNetwork = noNetwork;
    }
    
    @Override
    public HomePageCenterData initHomePageCenterDataByCollection(
            PlayMusicCollection collection) {
        HomePageCenterData mData = new HomePageCenterData();
        // A null collection yields an empty HomePageCenterData rather than null.
        if (collection != null) {
            mData.setId(collection.getId());
            mData.setAct(collection.getAct());
            mData.setDescription(collection.getDescription());
            mData.setPid(collection.getPid());
            mData.setPlayType(collection.getPlayType());
            mData.setThumb(collection.getThumb());
            mData.setTitle(collection.getTitle());
            mData.setUrl(collection.getUrl());
            mData.setLength(collection.getLength());
            mData.setFavoriteId(collection.getFavoriteid());
            mData.setSrc(collection.getResdb());
        }
        return mData;
    }
    
    @Override
    public void loadSingleMusic() {
        loadCollectionList(TYPE_SINGLE, page);
    }
    
    @Override
    public void loadAlbumMusic() {
        loadCollectionList(TYPE_ALBUM, page);
    }
    
    @Override
    public List<PlayMusicCollection> loadSingleMusicLocal() {
        // Keeps only cached rows whose act is "leaf" and that report isCurrentData; a failed read
        // yields an empty list.
        List<PlayMusicCollection> list = loadAllCollections();
        List<PlayMusicCollection> collections = new ArrayList<PlayMusicCollection>();
        for (PlayMusicCollection collection : list) {
            if (collection.getAct().equals("leaf")) {
                if (collection.isCurrentData()) {
                    collections.add(collection);
                }
            }
        }
        return collections;
    }
    
    @Override
    public List<PlayMusicCollection> loadAlbumMusicLocal() {
        List<PlayMusicCollection> list = loadAllCollections();
        List<PlayMusicCollection> collections = new ArrayList<PlayMusicCollection>();
        for (PlayMusicCollection collection : list) {
            if (collection.getAct().equals("tag")) {
                if (collection.isCurrentData()) {
                    collections.add(collection);
                }
            }
        }
        return collections;
    }
    
    @Override
    public void insertCacheData(List<PlayMusicCollection> list, int type) {
        
        // A null list leaves the cache untouched and an unknown type does nothing. Write errors
        // are printed and swallowed, so the old rows may already be deleted when an insert throws.
        if (list == null) {
            return;
        }
        
        switch (type) {
            case TYPE_SINGLE:
                try {
                    insertSingleMusic(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            
            case TYPE_ALBUM:
                try {
                    insertsAlbuMusic(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public int getTotalCount() {
        return totalCount;
    }
    
    @Override
    public void setTotalCount(int count) {
        this.totalCount = count;
        
    }
    
    @Override
    public boolean isNoNetwork() {
        return noNetwork;
    }
    
    @Override
    public boolean isLoadedDate() {
        return dataLoaded;
    }
    
    /**
     * 删除收藏数据
     */
    @Override
    public void deleteCollection(PlayMusicCollection deleteItem) {
        // The single favoriteid is wrapped in a list because the service takes an ArrayList, and
        // the same list object is passed to the view on success or failure.
        final ArrayList<Integer> favoriteids = new ArrayList<Integer>();
        favoriteids.add(deleteItem.getFavoriteid());
        
        resourceManager.deleteCollection(favoriteids, "device",
                new CommonResultListener() {
                    @Override
                    public void onResultSuccess(Object result) {
                        String response = (String)result;
                        handleDeleteSuccess(response);
                    }
                    
                    public void handleDeleteSuccess(String response) {
                        try {
                            // Success is reported without examining the response text, and nothing
                            // is reported if the view has gone.
                            if (getActivityView() == null) {
                                return;
                            }
                            getActivityView().onDeleteCollectioSuccess(favoriteids);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    
                    @Override
                    public void onResultFailed(int resultCode) {
                        if (getActivityView() != null) {
                            getActivityView().onDeleteCollectionFailed(favoriteids);
                        }
                    }
                    
                });
        
    }
    
    @Override
    public PlayMusicCollection getDeleteSelectionData(
            List<Integer> deleteSelection, List<PlayMusicCollection> datas) {
        // Only the first selected id is looked up. For a selection of [7, 9], this returns the
        // first item in datas whose favoriteid is 7. It returns null for an empty selection or
        // when nothing matches.
        if (deleteSelection.size() > 0) {
            int deleteId = deleteSelection.get(0);
            for (PlayMusicCollection musicCollection : datas) {
                if (musicCollection.getFavoriteid() == deleteId) {
                    return musicCollection;
                }
            }
        }
        
        return null;
    }
    
    @Override
    public void setPage(int page) {
        this.page = page;
    }
    
    @Override
    public void increasePage() {
        this.page = page + 1;
    }
    
    /**
     * page is fixed as an argument when the request is sent, while the success handler compares
     * the field as it stands when the response arrives.
     */
    private void loadCollectionList(final int type, int page) {
        resourceManager.getCollectionList(type, page, "device", new CommonResultListener() {
            @Override
            public void onResultSuccess(Object result) {
                CollectionReponseData collectionData = (CollectionReponseData)result;
                handleCollectionList(collectionData);
            }
            
            public void handleCollectionList(CollectionReponseData data) {
                try {
                    // A null response or a detached view returns early without touching
                    // dataLoaded, noNetwork or totalCount.
                    if (data == null) {
                        return;
                    }
                    if (getActivityView() == null) {
                        return;
                    }
                    if (CollectionPlayMusicFragmentPresenterImpl.this.page == 1) {
                        totalCount = data.getCount();
                    }
    
                    dataLoaded = true;
                    setNoNetwork(false);
                    List<PlayMusicCollection> finaList = null;
                    switch (type) {
                        case TYPE_SINGLE:
    
                            // A response without a list reaches the view as null, not as an empty
                            // list.
                            finaList = data.getList() == null ? null
                                    : toCollections("leaf", data.getList());
                            getActivityView().onCallBackSingleMusic(finaList);
                            break;
                        case TYPE_ALBUM:
                            finaList = data.getList() == null ? null
                                    : toCollections("tag", data.getList());
                            getActivityView().onCallBackAlbumMsic(finaList);
                            break;
    
                        default:
                            break;
                    
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onResultFailed(int resultCode) {
                if (getActivityView() == null) {
                    return;
                }
    
                // The page is stepped back only during a swipe load. After a failed load while
                // page is 3, it becomes 2, and the next increasePage asks for page 3 again.
                if (getActivityView().isSwipeViewLoading()) {
                    CollectionPlayMusicFragmentPresenterImpl.this.page--;
                }
                
                setNoNetwork(true);
                dataLoaded = true;
                getActivityView().onCollectionsError(resultCode);
            }
            
        });
    }
    
    /**
     * Each response is wrapped in a new PlayMusicCollection carrying the given act; a null input
     * gives an empty list.
     */
    private List<PlayMusicCollection> toCollections(String act,
            List<CollectionResponse> list) {
        List<PlayMusicCollection> finaList = new ArrayList<PlayMusicCollection>();
        if (list != null) {
            for (CollectionResponse response : list) {
                PlayMusicCollection collection = new PlayMusicCollection(response);
                collection.setAct(act);
                finaList.add(collection);
            }
        }
    
        return finaList;
    }
    
    /**
     * 获取本地数据列表
     *
     * @return
     */
    private List<PlayMusicCollection> loadAllCollections() {
        PlayMusicCollectionDao _dao = CollectionPlayMusicManager.getInstance(
                BaseApplication.mApp).getPlayMusicCollectionDao();
    
        List<PlayMusicCollection> list = new ArrayList<PlayMusicCollection>();
        // Read errors are printed and yield the empty list created above.
        try {
            list = _dao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return list;
    }
    
    public void insertCollectionPlayMusic(PlayMusicCollection collection) {
        if (collection == null) {
            return;
        }
        // Every cached row is stamped with version 3 before the insert.
        collection.setVersion(3);
        PlayMusicCollectionDao dao = CollectionPlayMusicManager.getInstance(BaseApplication.mApp).getPlayMusicCollectionDao();
        
        dao.insert(collection);
    }
    
    public void insertSingleMusic(List<PlayMusicCollection> list) {
        // The delete runs first so the insert replaces this user's single tracks instead of adding
        // to them. If no user id is available, the delete is skipped but the inserts still happen.
        deletesAllSingleMuisc();
        
        insertsCollectionData(list);
    }
    
    public void insertsAlbuMusic(List<PlayMusicCollection> list) {
        //先删除然后在插入全部
        deletesAllAlbuMuisc();
        
        insertsCollectionData(list);
    }
    
    public void insertsCollectionData(List<PlayMusicCollection> list) {
        if (list == null) {
            return;
        }
        List<PlayMusicCollection> _data = list;
        // Only the first 20 items are cached: a 35-item page stores items 0 to 19, and a list of
        // 20 or fewer is stored whole.
        if (list.size() > 20) {
            _data = list.subList(0, 20);
        }
    
        for (PlayMusicCollection collection : _data) {
            insertCollectionPlayMusic(collection);
        }
    }
    
    public void deletesAllSingleMuisc() {
        if (CollectionPlayMusicManager.getInstance(BaseApplication.mApp).getPlayMusicCollectionDb() != null) {
            String userId = null;
            LoginData user = AccountUtil.getLoginData();
            if (user != null) {
                userId = user.getUserId();
            }
            // Without a logged-in user with a non-empty id nothing is deleted; the USERID filter
            // limits deletion to the current user's rows.
            if(!TextUtils.isEmpty(userId)){
                CollectionPlayMusicManager.getInstance(BaseApplication.mApp).getPlayMusicCollectionDb()
                        .delete("PLAY_MUSIC_COLLECTION", "ACT = ? and USERID = ?", new String[] {
                        "leaf", userId
                });
            }
        }
    }
    
    public void deletesAllAlbuMuisc() {
        if (CollectionPlayMusicManager.getInstance(BaseApplication.mApp).getPlayMusicCollectionDb() != null) {
            String userId = null;
            LoginData user = AccountUtil.getLoginData();
            if (user != null) {
                userId = user.getUserId();
            }
            // Same as the single-track delete, but for rows with act "tag".
            if(!TextUtils.isEmpty(userId)){
                CollectionPlayMusicManager.getInstance(BaseApplication.mApp).getPlayMusicCollectionDb()
                        .delete("PLAY_MUSIC_COLLECTION", "ACT = ? and USERID = ?", new String[] {
                        "tag", userId
                });
            }
        }
    }
    
    @Override
    public void deletesLocalMuisc(String act, Integer favoriteid) {
        if (CollectionPlayMusicManager.getInstance(BaseApplication.mApp).getPlayMusicCollectionDb() != null) {
            
            String userId = null;
            LoginData user = AccountUtil.getLoginData();
            if (user != null) {
                userId = user.getUserId();
            }
            if(!TextUtils.isEmpty(userId)){
                // Narrows the delete to one favourite: rows must match act, the current user and
                // the favoriteid as text. For example, act "leaf" with 42 removes only that user's
                // single track 42.
                CollectionPlayMusicManager.getInstance(BaseApplication.mApp).getPlayMusicCollectionDb()
                        .delete("PLAY_MUSIC_COLLECTION", "ACT = ? and USERID = ? and FAVORITEID = ?", new String[] {
                        act, userId, String.valueOf(favoriteid)
                });
            }
        }
    }
}
