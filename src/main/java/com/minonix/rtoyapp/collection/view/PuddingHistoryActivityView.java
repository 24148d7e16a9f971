/*
 * Callbacks a play-history screen implements for its presenter, with success and failure methods
 * for fetching history, deleting an entry, and adding or removing a favourite. Only the fetch and
 * delete failures carry an error code.
 */
package com.minonix.rtoyapp.collection.view;

import com.minonix.rtoyapp.bean.PuddingHistory;
import com.minonix.rtoyapp.bean.PuddingHistoryData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface PuddingHistoryActivityView extends BaseView {
    void onGetPuddingHistoryError(int errorCode);

    void onGetPuddingHistorySuccess(PuddingHistoryData data);

    void onDeletePuddingHistoryError(int errorCode);

    void onDeletePuddingHistorySuccess(PuddingHistory puddingHistory);

    void onAddCollectionSuccess();

    void onDeleteCollectionSuccess();

    void onAddCollectionFailed();

    void onDeleteCollectionFailed();
}
