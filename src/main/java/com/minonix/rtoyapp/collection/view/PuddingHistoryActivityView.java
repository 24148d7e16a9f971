package com.minonix.rtoyapp.collection.view;

import com.minonix.rtoyapp.bean.PuddingHistory;
import com.minonix.rtoyapp.bean.PuddingHistoryData;
import com.minonix.rtoyapp.common.base.BaseView;

public interface PuddingHistoryActivityView extends BaseView {
    void onGetPuddingHistoryError(int arg);

    void onGetPuddingHistorySuccess(PuddingHistoryData arg);

    void onDeletePuddingHistoryError(int arg);

    void onDeletePuddingHistorySuccess(PuddingHistory arg);

    void onAddCollectionSuccess();

    void onDeleteCollectionSuccess();

    void onAddCollectionFailed();

    void onDeleteCollectionFailed();
}
