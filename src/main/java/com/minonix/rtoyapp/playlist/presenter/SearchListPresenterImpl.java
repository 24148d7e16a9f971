/*
 * Runs keyword searches and loads recommended search words through the SDK's ResourceManager,
 * forwarding each answer or error code to SearchListView. Results are dropped when getActivityView
 * returns null at callback time.
 */
package com.minonix.rtoyapp.playlist.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.rtoyapp.playlist.ui.view.SearchListView;
import com.minonix.rtoyapp.bean.SearchRecommendData;
import com.minonix.rtoyapp.bean.SearchSourceData;

/**
 * Searches the toy cloud's resources and loads the recommended search words through the toy SDK resource service.
 */
public class SearchListPresenterImpl extends BasePresenter<SearchListView> implements SearchListPresenter {

    private final ResourceManager resourceManager;

    public SearchListPresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }


    @Override
    public void loadSearchRecommend() {
        // Takes no input, and the answer object goes to the view unchanged.
        resourceManager.getSearchRecommend( new CommonResultListener<SearchRecommendData>() {
            @Override
            public void onResultSuccess(SearchRecommendData data) {
                if (getActivityView() != null) {
                    getActivityView().loadSearchRecommendSuccess(data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().loadSearchRecommendFailed(errorCode);
                }
            }
        });
    }

    /**
     * searchBy is made final so both callbacks can hand it back, letting the view tell which
     * search mode an answer belongs to when several searches are in flight. keyword and page go to
     * the SDK as given, with no trimming or range check here.
     */
    @Override
    public void search(final int searchBy, String keyword, int page) {
        resourceManager.search(searchBy, keyword, page, new CommonResultListener<SearchSourceData>() {
            @Override
            public void onResultSuccess(SearchSourceData data) {
                if (getActivityView() != null) {
                    getActivityView().searchSuccess(searchBy, data);
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().searchResultError(searchBy, errorCode);
                }
            }
        });
    }

}
