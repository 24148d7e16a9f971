/*
 * Callbacks a favourites screen implements for its presenter: delivery of single and album lists,
 * an int error code, a query for whether a swipe load is running, and delete outcomes carrying the
 * affected ids.
 */
package com.minonix.rtoyapp.collection.view;

import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollection;
import com.minonix.rtoyapp.common.base.BaseView;
import java.util.ArrayList;
import java.util.List;

public interface CollectionPlayMusicFragmentView extends BaseView {
    void onCallBackSingleMusic(List<PlayMusicCollection> musicCollections);

    void onCallBackAlbumMsic(List<PlayMusicCollection> musicCollections);

    void onCollectionsError(int errorCode);

    boolean isSwipeViewLoading();

    void onDeleteCollectioSuccess(ArrayList<Integer> ids);

    void onDeleteCollectionFailed(ArrayList<Integer> ids);
}
