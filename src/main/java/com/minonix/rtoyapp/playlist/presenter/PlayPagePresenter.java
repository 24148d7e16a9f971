/*
 * Declares what the play page asks its presenter for: setting the toy's volume and adding or
 * removing favourites, with the answers delivered to PlayPageView.
 */
package com.minonix.rtoyapp.playlist.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.playlist.ui.view.PlayPageView;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import java.util.ArrayList;

public interface PlayPagePresenter extends Presenter<PlayPageView> {
    void changePuddingVolume(double volume);

    void deleteCollection(ArrayList<Integer> favoriteIds);

    void collectionAdd(ArrayList<CollectionResourceReq> resources);
}
