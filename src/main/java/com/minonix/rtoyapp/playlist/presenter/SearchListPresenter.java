/*
 * Declares the search screen's presenter: loading recommended search words and running a paged
 * keyword search.
 */
package com.minonix.rtoyapp.playlist.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.playlist.ui.view.SearchListView;

public interface SearchListPresenter extends Presenter<SearchListView> {
    void loadSearchRecommend();

    void search(int searchBy, String keyword, int page);
}
