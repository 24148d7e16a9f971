/*
 * Declares what a play-history presenter offers its PuddingHistoryActivityView: fetching history
 * by a long id, deleting an entry, toggling a favourite, and saving, loading and deleting
 * PuddingHistory entries locally.
 */
package com.minonix.rtoyapp.collection.presenter;

import com.minonix.rtoyapp.bean.PuddingHistory;
import com.minonix.rtoyapp.collection.view.PuddingHistoryActivityView;
import com.minonix.rtoyapp.common.base.Presenter;
import java.util.List;

public interface PuddingHistoryActivityPresenter extends Presenter<PuddingHistoryActivityView> {
    void dealCollection(PuddingHistory puddingHistory);

    void deletePuddingHistory(PuddingHistory data);

    void getPuddingHistory(long id);

    void saveDatas(List<PuddingHistory> list);

    List<PuddingHistory> loadLocalData();

    void deleteByHistoryId(long hid);
}
