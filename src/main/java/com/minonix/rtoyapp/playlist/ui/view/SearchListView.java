/*
 * Declares the search screen's callbacks. Search results and errors carry the searchBy mode that
 * was requested, alongside callbacks for recommended words and the custom album list.
 */
package com.minonix.rtoyapp.playlist.ui.view;

import com.minonix.rtoyapp.bean.CustomAlbumData;
import com.minonix.rtoyapp.bean.SearchRecommendData;
import com.minonix.rtoyapp.bean.SearchSourceData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface SearchListView extends BaseView {
    void searchSuccess(int searchBy, SearchSourceData result);

    void searchResultError(int searchBy, int errorCode);

    void loadSearchRecommendSuccess(SearchRecommendData recommendData);

    void loadSearchRecommendFailed(int errorCode);

    void loadCustomAlbumListSuccess(CustomAlbumData data);

    void loadCustomAlbumListFailed(int errorCode);
}
