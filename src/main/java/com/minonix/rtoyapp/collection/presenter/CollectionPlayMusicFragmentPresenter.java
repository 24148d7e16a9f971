/*
 * Declares what a favourites-list presenter offers its CollectionPlayMusicFragmentView. It has
 * separate single and album loaders: remote variants return nothing, and local variants return
 * lists directly. It also covers cache insertion keyed by an int type, page and total-count state,
 * and deleting entries.
 */
package com.minonix.rtoyapp.collection.presenter;

import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollection;
import com.minonix.rtoyapp.collection.view.CollectionPlayMusicFragmentView;
import com.minonix.rtoyapp.common.base.Presenter;
import java.util.List;

public interface CollectionPlayMusicFragmentPresenter extends Presenter<CollectionPlayMusicFragmentView> {
    HomePageCenterData initHomePageCenterDataByCollection(PlayMusicCollection collection);

    void loadSingleMusic();

    void loadAlbumMusic();

    List<PlayMusicCollection> loadSingleMusicLocal();

    List<PlayMusicCollection> loadAlbumMusicLocal();

    void insertCacheData(List<PlayMusicCollection> list, int type);

    int getTotalCount();

    void setTotalCount(int count);

    boolean isNoNetwork();

    boolean isLoadedDate();

    void deleteCollection(PlayMusicCollection deleteItem);

    /**
     * Takes selected positions together with the list they index into, and returns one
     * PlayMusicCollection.
     */
    PlayMusicCollection getDeleteSelectionData(List<Integer> deleteSelection, List<PlayMusicCollection> datas);

    void setPage(int page);

    void increasePage();

    void deletesLocalMuisc(String act, Integer favoriteid);
}
