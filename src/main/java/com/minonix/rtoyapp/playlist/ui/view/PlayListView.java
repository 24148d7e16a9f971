/*
 * Declares the callbacks a playlist screen receives for loading its list, loading category or
 * module data, and adding or removing favourites.
 */
package com.minonix.rtoyapp.playlist.ui.view;

import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.PlayResourceData;
import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import java.util.ArrayList;

public interface PlayListView extends BaseView {
    void getPlayListSuccess(PlayResourceData data);

    void getPlayListError(int errorNo, String errorMsg);

    void getCateOrModulesResourceDataSuccess(HomeCatModluesData data);

    void getCateOrModulesResourceDataError(int errorNo, String errorMsg);

    /**
     * The favourite callbacks receive the request list back, and a successful add also receives
     * the cloud's answer with the new favourite ids.
     */
    void collectionAddSuccess(ArrayList<CollectionResourceReq> reqData, CollectionPlayAddRspData rspData);

    void collectionAddError(ArrayList<CollectionResourceReq> reqData, int errorNo);

    void collectionDeleteSuccess(ArrayList<Integer> reqData);

    void collectionDeleteError(ArrayList<Integer> reqData, int errorNo);
}
