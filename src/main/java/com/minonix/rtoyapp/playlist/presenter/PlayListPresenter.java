/*
 * Presenter contract for a play list screen: loads category or module resources and a master's
 * play list page by page, removes favourites by id, and adds resources as favourites.
 */
package com.minonix.rtoyapp.playlist.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.playlist.ui.view.PlayListView;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import java.util.ArrayList;

public interface PlayListPresenter extends Presenter<PlayListView> {
    void getCateOrModulesResourceData(String id, String act, int page, String title);

    void getPlayList(String act, String masterId, int id, String title, int page);

    void deleteCollection(ArrayList<Integer> favoriteIds);

    void collectionAdd(ArrayList<CollectionResourceReq> resources);
}
