/*
 * Each method makes one ResourceManager call and relays the result to the attached PlayListView.
 * The two favourite calls pass the fixed string "device". Failures of the two load calls carry the
 * code and its message from ErrorCodeData, while the favourite calls pass only the code. A result
 * that arrives while getActivityView returns null is dropped.
 */
package com.minonix.rtoyapp.playlist.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.rtoyapp.playlist.ui.view.PlayListView;
import com.minonix.rtoyapp.bean.CollectionPlayAddRspData;
import com.minonix.rtoyapp.bean.HomeCatModluesData;
import com.minonix.rtoyapp.bean.PlayResourceData;
import com.minonix.rtoyapp.network.ErrorCodeData;
import com.minonix.sdk.resource.bean.CollectionResourceReq;
import java.util.ArrayList;

/**
 * Loads an album's or category's resources and adds or removes favourites through the toy SDK resource service.
 */
public class PlayListPresenterImpl extends BasePresenter<PlayListView> implements PlayListPresenter {

    /**
     * One ResourceManager per presenter, built from the context given at construction.
     */
    private final ResourceManager resourceManager;

    public PlayListPresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }


    @Override
    public void getCateOrModulesResourceData(String id, String act, int page, String title) {
        resourceManager.getModulesResource(id, act, page, new CommonResultListener<HomeCatModluesData>() {
            @Override
            public void onResultSuccess(HomeCatModluesData data) {
                // Checked inside each callback, because the answer arrives later and the view may
                // no longer be available.
                if (getActivityView() != null) {
                    getActivityView().getCateOrModulesResourceDataSuccess(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    // The message is resolved here; an unlisted code such as 1234 yields the
                    // param_error string followed by "(1234)".
                    getActivityView().getCateOrModulesResourceDataError(errorCode, ErrorCodeData.getErrorMsg(errorCode));
                }
            }
        });
    }

    @Override
    public void getPlayList(String act, String masterId, int id, String title, int page) {
        // ResourceManager takes the page right after the id; the title is not part of this call.
        resourceManager.getPlayList(act, masterId, id, page, new CommonResultListener<PlayResourceData>() {
            @Override
            public void onResultSuccess(PlayResourceData data) {
                if (getActivityView() != null) {
                    getActivityView().getPlayListSuccess(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().getPlayListError(errorCode, ErrorCodeData.getErrorMsg(errorCode));
                }
            }
        });
    }

    @Override
    public void deleteCollection(final ArrayList<Integer> favoriteIds) {
        resourceManager.deleteCollection(favoriteIds, "device", new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                if (getActivityView() != null) {
                    // The view gets back the ids it passed in rather than anything read from the
                    // answer.
                    getActivityView().collectionDeleteSuccess(favoriteIds);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    // Only the code is passed, with no message, unlike the two load calls.
                    getActivityView().collectionDeleteError(favoriteIds, errorCode);
                }
            }
        });
    }

    @Override
    public void collectionAdd(final ArrayList<CollectionResourceReq> resources) {
        resourceManager.addCollection(resources, "device", new CommonResultListener<CollectionPlayAddRspData>() {
            @Override
            public void onResultSuccess(CollectionPlayAddRspData data) {
                if (getActivityView() != null) {
                    // Passes both the requested resources and the answer's
                    // CollectionPlayAddRspData.
                    getActivityView().collectionAddSuccess(resources, data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    // The requested resources come back with the code, so the view knows which add
                    // failed.
                    getActivityView().collectionAddError(resources, errorCode);
                }
            }
        });
    }
}
